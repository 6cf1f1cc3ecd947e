package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.RemoteAnimationAdapter;
import android.window.RemoteTransition;

import java.util.function.Consumer;

public final class SoScRemoteStartIntentAndTaskCall implements Consumer {
    public final int kind;
    public final PendingIntent f$0;
    public final int f$1;
    public final Bundle f$2;
    public final int f$3;
    public final Bundle f$4;
    public final int f$5;
    public final float f$6;
    public final Parcelable f$7;

    /**
     * The arguments run: a PendingIntent with its int and Bundle, then an int and a Bundle, an
     * int, a float, the parcelable, and last the selector.
     */
    public SoScRemoteStartIntentAndTaskCall(PendingIntent pendingIntent, int i, Bundle bundle, int i2, Bundle bundle2, int i3, float f, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.f$0 = pendingIntent;
        this.f$1 = i;
        this.f$2 = bundle;
        this.f$3 = i2;
        this.f$4 = bundle2;
        this.f$5 = i3;
        this.f$6 = f;
        this.f$7 = parcelable;
    }

    @Override
    public final void accept(Object obj) {
        // Id 0 treats f$7 as a RemoteAnimationAdapter and any other id as a RemoteTransition. The
        // other seven values pass through untouched.
        switch (this.kind) {
            case 0:
                ((SoScSplitScreenController) obj).startIntentAndTaskWithLegacyTransition(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, ((RemoteAnimationAdapter) this.f$7), SoScSplitScreenController.instanceId);
                return;
            default:
                ((SoScSplitScreenController) obj).startIntentAndTask(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, ((RemoteTransition) this.f$7), SoScSplitScreenController.instanceId);
                return;
        }
    }
}
