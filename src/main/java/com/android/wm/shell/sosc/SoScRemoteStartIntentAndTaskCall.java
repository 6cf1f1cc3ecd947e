/*
 * Captures the arguments of a split request that starts an intent beside an existing task, then
 * replays them on the controller passed to accept. kind picks the legacy or the transition-based
 * entry point, and both receive the eight captured values plus the controller's static instanceId.
 */
package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.RemoteAnimationAdapter;
import android.window.RemoteTransition;

import java.util.function.Consumer;

public final class SoScRemoteStartIntentAndTaskCall implements Consumer {
    public final int kind;
    public final PendingIntent pendingIntent;
    public final int userId;
    public final Bundle options1;
    public final int taskId;
    public final Bundle options2;
    public final int splitPosition;
    public final float splitRatio;
    public final Parcelable adapterOrTransition;

    /**
     * kind is the last parameter but is assigned first. Callers pass the intent, user id, first
     * options, task id, second options, position, ratio, the adapter or transition, and then kind.
     */
    public SoScRemoteStartIntentAndTaskCall(PendingIntent pendingIntent, int i, Bundle bundle, int i2, Bundle bundle2, int i3, float f, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.pendingIntent = pendingIntent;
        this.userId = i;
        this.options1 = bundle;
        this.taskId = i2;
        this.options2 = bundle2;
        this.splitPosition = i3;
        this.splitRatio = f;
        this.adapterOrTransition = parcelable;
    }

    @Override
    public final void accept(Object obj) {
        // Id 0 treats adapterOrTransition as a RemoteAnimationAdapter and any other id as a RemoteTransition. The
        // other seven values pass through untouched.
        switch (this.kind) {
            // instanceId is read from the static field each time accept runs, not captured here. A
            // change to that field between construction and accept is therefore picked up.
            case 0:
                ((SoScSplitScreenController) obj).startIntentAndTaskWithLegacyTransition(this.pendingIntent, this.userId, this.options1, this.taskId, this.options2, this.splitPosition, this.splitRatio, ((RemoteAnimationAdapter) this.adapterOrTransition), SoScSplitScreenController.instanceId);
                return;
            default:
                ((SoScSplitScreenController) obj).startIntentAndTask(this.pendingIntent, this.userId, this.options1, this.taskId, this.options2, this.splitPosition, this.splitRatio, ((RemoteTransition) this.adapterOrTransition), SoScSplitScreenController.instanceId);
                return;
        }
    }
}
