/*
 * Runs a callback when an Animator ends, recording in mCanceled whether onAnimationCancel came
 * first; because the constructor sets acceptCancel to true, the check in onAnimationEnd passes
 * either way, so the callback runs after a cancel as well as after a normal end.
 */
package com.miui.utils.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnAnimatorEndsListener extends AnimatorListenerAdapter {
    public final boolean acceptCancel;
    public final Function1<? super Animator, Unit> callback;
    public boolean mCanceled;

    public OnAnimatorEndsListener(Function1<? super Animator, Unit> callback) {
        this.acceptCancel = true;
        this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        this.mCanceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (!this.mCanceled || this.acceptCancel) {
            this.callback.invoke(animator);
        }
    }
}
