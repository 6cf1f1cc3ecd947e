/*
 * Animation-finished callback that forwards the finish call's string and task info, together with
 * the supervisor fixed at construction, to one of two supervisor post methods chosen by kind. Both
 * arguments pass through unchanged.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.animator.MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback;

public final class MiuiInfinityModeSupervisorFinishedCallback implements MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback {
    public final int kind;
    public final MiuiInfinityModeAnimatorSupervisor supervisor;

    @Override // com.android.wm.shell.miuifreeform.infinitymode.animator.MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback
    public final void onAnimationFinished(String str, MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        // Id 0 routes to postFluidAnimationReported. Every other id routes to
        // postAutoResizeFinished.
        switch (this.kind) {
            case 0:
                MiuiInfinityModeAnimatorSupervisor.postFluidAnimationReported(this.supervisor, str, miuiInfinityModeTaskWrapperInfo);
                return;
            default:
                MiuiInfinityModeAnimatorSupervisor.postAutoResizeFinished(this.supervisor, str, miuiInfinityModeTaskWrapperInfo);
                return;
        }
    }

    /**
     * The kind is only stored here. Because any non-zero value falls through to
     * postAutoResizeFinished, a callback built with 1 behaves exactly like one built with 7.
     */
    public MiuiInfinityModeSupervisorFinishedCallback(MiuiInfinityModeAnimatorSupervisor miuiInfinityModeAnimatorSupervisor, int kind) {
        this.kind = kind;
        this.supervisor = miuiInfinityModeAnimatorSupervisor;
    }
}
