/*
 * Replays a two-task split launch on the controller passed to accept. Unlike the intent variants,
 * it calls the controller's mStageCoordinator directly instead of a controller method. kind
 * selects the legacy-adapter or remote-transition launch, and both receive the controller's static
 * instanceId.
 */
package com.android.wm.shell.sosc;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.RemoteAnimationAdapter;
import android.window.RemoteTransition;

import java.util.function.Consumer;

public final class SoScRemoteStartTasksCall implements Consumer {
    public final int kind;
    public final int taskId1;
    public final Bundle options1;
    public final int taskId2;
    public final Bundle options2;
    public final int splitPosition;
    public final float splitRatio;
    public final Parcelable adapterOrTransition;

    /**
     * kind is the final parameter. The parcelable before it must match the type that kind selects,
     * or accept fails on the cast.
     */
    public SoScRemoteStartTasksCall(int i, Bundle bundle, int i2, Bundle bundle2, int i3, float f, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.taskId1 = i;
        this.options1 = bundle;
        this.taskId2 = i2;
        this.options2 = bundle2;
        this.splitPosition = i3;
        this.splitRatio = f;
        this.adapterOrTransition = parcelable;
    }

    @Override
    public final void accept(Object obj) {
        // Id 0 needs adapterOrTransition to be a RemoteAnimationAdapter, and any other id needs a
        // RemoteTransition, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((SoScSplitScreenController) obj).mStageCoordinator.startTasksWithLegacyTransition(this.taskId1, this.options1, this.taskId2, this.options2, this.splitPosition, this.splitRatio, ((RemoteAnimationAdapter) this.adapterOrTransition), SoScSplitScreenController.instanceId);
                return;
            default:
                ((SoScSplitScreenController) obj).mStageCoordinator.startTasks(this.taskId1, this.options1, this.taskId2, this.options2, this.splitPosition, this.splitRatio, ((RemoteTransition) this.adapterOrTransition), SoScSplitScreenController.instanceId);
                return;
        }
    }
}
