package com.android.wm.shell.miuifreeform.infinitymode;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;

import java.util.function.Consumer;

public final class MiuiInfinityModeInfoCallbackConsumer implements Consumer {
    public final int $r8$classId;
    public final MiuiInfinityModeTaskWrapperInfo f$0;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // $r8$classId 0 goes to $r8$lambda$NjrWljjYD50oWqMCQ8EoIgAYgNk. Every other value,
        // including negatives, goes to $r8$lambda$yDQLSWEwrnNm93DDPRLgj0FoQxk.
        switch (this.$r8$classId) {
            case 0:
                MiuiInfinityModeAnimatorSupervisor.$r8$lambda$NjrWljjYD50oWqMCQ8EoIgAYgNk(this.f$0, (MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback) obj);
                return;
            default:
                MiuiInfinityModeAnimatorSupervisor.$r8$lambda$yDQLSWEwrnNm93DDPRLgj0FoQxk(this.f$0, (MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback) obj);
                return;
        }
    }

    /**
     * The int is stored once as $r8$classId and picks the target for every later accept.
     */
    public MiuiInfinityModeInfoCallbackConsumer(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, int i) {
        this.$r8$classId = i;
        this.f$0 = miuiInfinityModeTaskWrapperInfo;
    }
}
