package com.android.wm.shell.sosc;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.RemoteAnimationAdapter;
import android.window.RemoteTransition;

import java.util.function.Consumer;

public final class SoScRemoteStartTasksCall implements Consumer {
    public final int kind;
    public final int f$0;
    public final Bundle f$1;
    public final int f$2;
    public final Bundle f$3;
    public final int f$4;
    public final float f$5;
    public final Parcelable f$6;

    /**
     * The selector is the last constructor argument. The two int and Bundle pairs, the int and the
     * float are forwarded unchanged in capture order.
     */
    public SoScRemoteStartTasksCall(int i, Bundle bundle, int i2, Bundle bundle2, int i3, float f, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.f$0 = i;
        this.f$1 = bundle;
        this.f$2 = i2;
        this.f$3 = bundle2;
        this.f$4 = i3;
        this.f$5 = f;
        this.f$6 = parcelable;
    }

    @Override
    public final void accept(Object obj) {
        // Id 0 needs f$6 to be a RemoteAnimationAdapter, and any other id needs a
        // RemoteTransition, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((SoScSplitScreenController) obj).mStageCoordinator.startTasksWithLegacyTransition(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, ((RemoteAnimationAdapter) this.f$6), SoScSplitScreenController.instanceId);
                return;
            default:
                ((SoScSplitScreenController) obj).mStageCoordinator.startTasks(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, ((RemoteTransition) this.f$6), SoScSplitScreenController.instanceId);
                return;
        }
    }
}
