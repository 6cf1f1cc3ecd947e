/*
 * Adapts an Animator.AnimatorListener to a TransitionListener: onBegin, onCancel and onComplete
 * each run the superclass handler first, then call the wrapped listener's start, cancel or end
 * method with a null Animator, so that listener must not depend on its argument.
 */
package com.miui.utils.animation;

import android.animation.Animator;

import miuix.animation.listener.TransitionListener;

public final class AnimationListenerFolmeConverter extends TransitionListener {
    public final Animator.AnimatorListener listener;

    public AnimationListenerFolmeConverter(Animator.AnimatorListener animatorListener) {
        this.listener = animatorListener;
    }

    @Override
    public final void onBegin(Object target) {
        super.onBegin(target);
        this.listener.onAnimationStart(null);
    }

    @Override
    public final void onCancel(Object target) {
        super.onCancel(target);
        this.listener.onAnimationCancel(null);
    }

    @Override
    public final void onComplete(Object target) {
        super.onComplete(target);
        this.listener.onAnimationEnd(null);
    }
}
