package com.android.wm.shell.sosc;

import android.animation.Animator;

public final class SoScAnimatorCanceller implements Runnable {
    public final int kind;
    public final Animator animator;

    public SoScAnimatorCanceller(Animator animator, int kind) {
        this.kind = kind;
        this.animator = animator;
    }

    @Override
    public final void run() {
        // Always cancels the captured animator. The kind is stored but never read here.
        this.animator.cancel();
    }
}
