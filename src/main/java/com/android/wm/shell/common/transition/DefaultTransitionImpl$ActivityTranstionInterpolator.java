/*
 * Evaluates a damped spring for view animations: the constructor turns a response time and a
 * damping ratio into decay rate, damped frequency and amplitude, and getInterpolation evaluates
 * the motion from 0 toward 1.
 */
package com.android.wm.shell.common.transition;

import android.view.animation.Interpolator;


/**
 * Damped spring curve driven by a response and a damping ratio.
 */
public final class DefaultTransitionImpl$ActivityTranstionInterpolator implements Interpolator {
    public float amplitudeCoefficient = 1.0f;
    public float decayRate = 1.0f;
    public float dampedFrequency = 1.0f;
    public float dampingCoefficient = 1.0f;
    public float initial = 1.0f;
    public float initialOffset = 1.0f;
    public float mDamping = 1.0f;
    public float mResponse = 1.0f;

    public DefaultTransitionImpl$ActivityTranstionInterpolator(float response, float damping) {
        mDamping = damping;
        mResponse = response;
        initial = -1.0f;
        float stiffness = (float) (Math.pow(6.283185307179586d / response, 2.0d) * 1.0d);
        float coefficient = (float) (mDamping * 12.566370614359172d * 1.0d / mResponse);
        dampingCoefficient = coefficient;
        // This equals (2π/response)·sqrt(1 − damping²), so damping must stay below 1; for (0.8,
        // 0.95) it is about 2.45, with a decay rate of about −7.46.
        float frequency = ((float) Math.sqrt((stiffness * 4.0f) - (coefficient * coefficient))) / 2.0f;
        dampedFrequency = frequency;
        float rate = -(dampingCoefficient / 2.0f * 1.0f);
        decayRate = rate;
        float start = initial;
        initialOffset = start;
        amplitudeCoefficient = (0.0f - rate * start) / frequency;
    }

    @Override
    public final float getInterpolation(float input) {
        // At input 0 the bracket is initialOffset (−1), so the curve starts at 0; at input 1 with
        // rate −7.46 the envelope is about 0.0006, so the result is close to 1.
        return (float) (((Math.sin(dampedFrequency * input) * amplitudeCoefficient) + (initialOffset * Math.cos(dampedFrequency * input))) * Math.pow(2.718281828459045d, decayRate * input) + 1.0d);
    }
}
