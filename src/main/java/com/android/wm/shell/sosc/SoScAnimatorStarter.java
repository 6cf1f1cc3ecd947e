package com.android.wm.shell.sosc;

import android.animation.ValueAnimator;

public final class SoScAnimatorStarter implements Runnable {
    public final int kind;
    public final ValueAnimator animator;

    public SoScAnimatorStarter(int kind, ValueAnimator valueAnimator) {
        this.kind = kind;
        this.animator = valueAnimator;
    }

    @Override
    public final void run() {
        ValueAnimator valueAnimator = this.animator;
        // The switch has only a default branch, so kind never changes the outcome and the
        // animator is always started.
        switch (this.kind) {
            default:
                valueAnimator.start();
                return;
        }
    }
}
