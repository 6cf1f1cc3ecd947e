package com.android.wm.shell.miuifreeform.infinitymode;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;

import java.util.function.Consumer;

public final class MiuiInfinityModeInfoCallbackConsumer implements Consumer {
    public final int kind;
    public final MiuiInfinityModeTaskWrapperInfo info;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // kind 0 goes to notifyAutoResizeStart. Every other value,
        // including negatives, goes to notifyAutoResizeFinishEnd.
        switch (this.kind) {
            case 0:
                MiuiInfinityModeAnimatorSupervisor.notifyAutoResizeStart(this.info, (MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback) obj);
                return;
            default:
                MiuiInfinityModeAnimatorSupervisor.notifyAutoResizeFinishEnd(this.info, (MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback) obj);
                return;
        }
    }

    /**
     * The int is stored once as kind and picks the target for every later accept.
     */
    public MiuiInfinityModeInfoCallbackConsumer(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, int kind) {
        this.kind = kind;
        this.info = miuiInfinityModeTaskWrapperInfo;
    }
}
