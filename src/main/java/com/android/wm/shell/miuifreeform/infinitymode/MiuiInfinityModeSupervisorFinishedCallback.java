package com.android.wm.shell.miuifreeform.infinitymode;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.animator.MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback;

/**
 * Animation-finished callback bound to one supervisor. The name string and task info arrive
 * unchanged from the caller.
 */
public final class MiuiInfinityModeSupervisorFinishedCallback implements MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback {
    public final int $r8$classId;
    public final MiuiInfinityModeAnimatorSupervisor f$0;

    @Override // com.android.wm.shell.miuifreeform.infinitymode.animator.MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback
    public final void onAnimationFinished(String str, MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        // Id 0 routes to $r8$lambda$k2gs2XpIl8lk7omn5rndX5lcf4E. Every other id routes to
        // $r8$lambda$rhRJ71Nt2GGVlxYKr5F14tyt6BY.
        switch (this.$r8$classId) {
            case 0:
                MiuiInfinityModeAnimatorSupervisor.$r8$lambda$k2gs2XpIl8lk7omn5rndX5lcf4E(this.f$0, str, miuiInfinityModeTaskWrapperInfo);
                return;
            default:
                MiuiInfinityModeAnimatorSupervisor.$r8$lambda$rhRJ71Nt2GGVlxYKr5F14tyt6BY(this.f$0, str, miuiInfinityModeTaskWrapperInfo);
                return;
        }
    }

    public MiuiInfinityModeSupervisorFinishedCallback(MiuiInfinityModeAnimatorSupervisor miuiInfinityModeAnimatorSupervisor, int i) {
        this.$r8$classId = i;
        this.f$0 = miuiInfinityModeAnimatorSupervisor;
    }
}
