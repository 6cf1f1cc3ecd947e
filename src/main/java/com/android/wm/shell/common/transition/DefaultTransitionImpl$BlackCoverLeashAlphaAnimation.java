/*
 * Fade driver for the swap cover layer: applyTransformation only stores 1 − progress in mAlpha,
 * and applySwapAnimationTransformation copies that value onto the outer instance's cover leash.
 */
package com.android.wm.shell.common.transition;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class DefaultTransitionImpl$BlackCoverLeashAlphaAnimation extends Animation {
    public float mAlpha = 1.0f;
    public final DefaultTransitionImpl outer;

    public DefaultTransitionImpl$BlackCoverLeashAlphaAnimation(DefaultTransitionImpl outer) {
        this.outer = outer;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        this.mAlpha = 1.0f - f;
    }
}
