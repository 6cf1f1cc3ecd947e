package com.android.wm.shell.transition;

/** The init callback that ShellInit runs. */
public final /* synthetic */ class TransitionsInitCallback implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Transitions f$0;

    public /* synthetic */ TransitionsInitCallback(int classId, Transitions transitions) {
        this.$r8$classId = classId;
        this.f$0 = transitions;
    }

    @Override
    public final void run() {
        this.f$0.onInit();
    }
}
