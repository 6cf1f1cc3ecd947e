/*
 * Eases along a damped spring curve, 1 + e^(r×t)×(c2×sin(w×t) − cos(w×t)), with constants fixed in
 * the constructor; it is 0 at t=0.
 */
package com.miui.utils.animation;

import android.view.animation.Interpolator;

public final class PhysicBasedInterpolator implements Interpolator {
    public final float c2;
    public final float r;
    public final float w;

    public PhysicBasedInterpolator(float damping, float response) {
        double responseValue = response;
        float stiffness = (float) (Math.pow(6.283185307179586d / responseValue, 2.0d) * 1.0f);
        float dampingCoefficient = (float) (damping * 12.566370614359172d * 1.0f / responseValue);
        // Reduces to sqrt(stiffness)×sqrt(1−damping²), so damping must stay below 1: at 1 w is
        // zero and c2 divides by it, above 1 the root is NaN.
        float angularFrequency = (float) Math.sqrt((double) (stiffness * 4.0f) - (double) dampingCoefficient * dampingCoefficient) / 2.0f;
        this.w = angularFrequency;
        float decay = -(dampingCoefficient / 2 * 1.0f);
        this.r = decay;
        // Reduces to r/w, which makes the slope zero at t=0.
        this.c2 = (0 - decay * -1.0f) / angularFrequency;
    }

    @Override
    public final float getInterpolation(float f) {
        double t = f;
        double pow = Math.pow(2.718281828459045d, this.r * t);
        return (float) ((Math.sin(this.w * t) * this.c2 + Math.cos(this.w * t) * -1.0d) * pow + 1.0f);
    }
}
