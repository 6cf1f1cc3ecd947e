package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.RemoteAnimationAdapter;
import android.window.RemoteTransition;

import java.util.function.Consumer;

public final class SoScRemoteStartIntentsCall implements Consumer {
    public final int kind;
    public final PendingIntent f$0;
    public final int f$1;
    /**
     * f$10 is declared before f$2 yet holds the last captured value. It is either a
     * RemoteAnimationAdapter or a RemoteTransition, depending on kind.
     */
    public final Parcelable f$10;
    public final ShortcutInfo f$2;
    public final Bundle f$3;
    public final PendingIntent f$4;
    public final int f$5;
    public final ShortcutInfo f$6;
    public final Bundle f$7;
    public final int f$8;
    public final float f$9;

    /**
     * Two groups of PendingIntent, int, ShortcutInfo and Bundle come first, then an int, a float,
     * the parcelable, and finally the selector.
     */
    public SoScRemoteStartIntentsCall(PendingIntent pendingIntent, int i, ShortcutInfo shortcutInfo, Bundle bundle, PendingIntent pendingIntent2, int i2, ShortcutInfo shortcutInfo2, Bundle bundle2, int i3, float f, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.f$0 = pendingIntent;
        this.f$1 = i;
        this.f$2 = shortcutInfo;
        this.f$3 = bundle;
        this.f$4 = pendingIntent2;
        this.f$5 = i2;
        this.f$6 = shortcutInfo2;
        this.f$7 = bundle2;
        this.f$8 = i3;
        this.f$9 = f;
        this.f$10 = parcelable;
    }

    @Override
    public final void accept(Object obj) {
        // Id 0 casts f$10 to RemoteAnimationAdapter, and every other id casts it to
        // RemoteTransition. The first ten values pass through unchanged.
        switch (this.kind) {
            case 0:
                ((SoScSplitScreenController) obj).startIntentsWithLegacyTransition(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, ((RemoteAnimationAdapter) this.f$10), SoScSplitScreenController.instanceId);
                return;
            default:
                ((SoScSplitScreenController) obj).startIntents(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, ((RemoteTransition) this.f$10), SoScSplitScreenController.instanceId);
                return;
        }
    }
}
