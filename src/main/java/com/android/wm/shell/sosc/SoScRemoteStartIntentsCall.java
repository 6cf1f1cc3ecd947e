/*
 * Captures a two-app split launch in which each side has a pending intent, user id, shortcut info
 * and options, together with a shared position and ratio. accept replays all of it on the
 * controller it receives. kind picks the legacy-adapter path or the remote-transition path, and
 * each path also receives the controller's static instanceId as read at that moment.
 */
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
    public final PendingIntent pendingIntent1;
    /**
     * userId1 pairs with pendingIntent1, shortcutInfo1 and options1. The fields ending in 2 form
     * the matching group for the other side.
     */
    public final int userId1;
    /**
     * adapterOrTransition is declared before shortcutInfo1 yet holds the last captured value. It is either a
     * RemoteAnimationAdapter or a RemoteTransition, depending on kind.
     */
    public final Parcelable adapterOrTransition;
    public final ShortcutInfo shortcutInfo1;
    public final Bundle options1;
    public final PendingIntent pendingIntent2;
    public final int userId2;
    public final ShortcutInfo shortcutInfo2;
    public final Bundle options2;
    public final int splitPosition;
    public final float splitRatio;

    /**
     * Takes twelve arguments: the four first-side values, the four second-side values, the
     * position, the ratio, the adapter or transition, and then kind. Reordering them at a call
     * site compiles silently whenever the types still match, as with the two int user ids.
     */
    public SoScRemoteStartIntentsCall(PendingIntent pendingIntent, int i, ShortcutInfo shortcutInfo, Bundle bundle, PendingIntent pendingIntent2, int i2, ShortcutInfo shortcutInfo2, Bundle bundle2, int i3, float f, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.pendingIntent1 = pendingIntent;
        this.userId1 = i;
        this.shortcutInfo1 = shortcutInfo;
        this.options1 = bundle;
        this.pendingIntent2 = pendingIntent2;
        this.userId2 = i2;
        this.shortcutInfo2 = shortcutInfo2;
        this.options2 = bundle2;
        this.splitPosition = i3;
        this.splitRatio = f;
        this.adapterOrTransition = parcelable;
    }

    @Override
    public final void accept(Object obj) {
        // Id 0 casts adapterOrTransition to RemoteAnimationAdapter, and every other id casts it to
        // RemoteTransition. The first ten values pass through unchanged.
        switch (this.kind) {
            // Like the default branch, this one reads instanceId from the static field at call
            // time. Both branches therefore use whatever value is current when accept runs.
            case 0:
                ((SoScSplitScreenController) obj).startIntentsWithLegacyTransition(this.pendingIntent1, this.userId1, this.shortcutInfo1, this.options1, this.pendingIntent2, this.userId2, this.shortcutInfo2, this.options2, this.splitPosition, this.splitRatio, ((RemoteAnimationAdapter) this.adapterOrTransition), SoScSplitScreenController.instanceId);
                return;
            default:
                ((SoScSplitScreenController) obj).startIntents(this.pendingIntent1, this.userId1, this.shortcutInfo1, this.options1, this.pendingIntent2, this.userId2, this.shortcutInfo2, this.options2, this.splitPosition, this.splitRatio, ((RemoteTransition) this.adapterOrTransition), SoScSplitScreenController.instanceId);
                return;
        }
    }
}
