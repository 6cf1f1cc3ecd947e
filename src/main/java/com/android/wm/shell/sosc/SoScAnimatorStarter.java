package com.android.wm.shell.sosc;

import android.animation.ValueAnimator;

public final /* synthetic */ class SoScAnimatorStarter implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ValueAnimator f$0;

    public /* synthetic */ SoScAnimatorStarter(int i, ValueAnimator valueAnimator) {
        this.$r8$classId = i;
        this.f$0 = valueAnimator;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        ValueAnimator valueAnimator = this.f$0;
        // The switch has only a default branch, so $r8$classId never changes the outcome and the
        // animator is always started.
        switch (i) {
            default:
                valueAnimator.start();
                return;
        }
    }
}
