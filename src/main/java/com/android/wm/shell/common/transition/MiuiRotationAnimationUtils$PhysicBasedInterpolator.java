/*
 * Turns a damping ratio and a response period into constants of an underdamped spring, then
 * evaluates its closed-form position at each input.
 */
package com.android.wm.shell.common.transition;

import android.view.animation.Interpolator;


/** Damped oscillation that starts at 0 and settles at 1. */
public final class MiuiRotationAnimationUtils$PhysicBasedInterpolator implements Interpolator {
    public final float c2;
    public final float r;
    public final float w;

    public MiuiRotationAnimationUtils$PhysicBasedInterpolator(float damping, float response) {
        double period = response;
        // Stiffness is (2π/response)² and the damping coefficient is 4π·damping/response; damping
        // below 1 keeps 4·stiffness above the coefficient squared, so omega is a positive real.
        float stiffness = (float) (Math.pow(6.283185307179586d / period, 2.0d) * 1.0d);
        float dampingCoefficient = (float) (((damping * 12.566370614359172d) * 1.0d) / period);
        float omega = ((float) Math.sqrt(stiffness * 4.0f - dampingCoefficient * dampingCoefficient)) / 2.0f;
        this.w = omega;
        float decayRate = -((dampingCoefficient / 2.0f) * 1.0f);
        this.r = decayRate;
        // c2 equals r/omega, which makes the slope zero at input 0.
        this.c2 = (0.0f - decayRate * -1.0f) / omega;
    }

    @Override
    public final float getInterpolation(float input) {
        // r is negative, so this envelope shrinks the oscillation toward the final 1.
        double envelope = Math.pow(2.718281828459045d, this.r * input);
        return (float) (((Math.sin(this.w * input) * this.c2) + (Math.cos(this.w * input) * -1.0d)) * envelope + 1.0d);
    }
}
