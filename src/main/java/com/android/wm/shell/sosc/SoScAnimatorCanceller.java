package com.android.wm.shell.sosc;

import android.animation.Animator;

public final /* synthetic */ class SoScAnimatorCanceller implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Animator f$0;

    public /* synthetic */ SoScAnimatorCanceller(Animator animator, int i) {
        this.$r8$classId = i;
        this.f$0 = animator;
    }

    @Override
    public final void run() {
        // Always cancels the captured animator. $r8$classId is stored but never read here.
        this.f$0.cancel();
    }
}
