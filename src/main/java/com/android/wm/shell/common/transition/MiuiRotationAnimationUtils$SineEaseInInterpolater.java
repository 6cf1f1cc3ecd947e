/*
 * Applies one of four easing curves, picked by an integer fixed at construction; each maps 0 to 0
 * and 1 to 1.
 */
package com.android.wm.shell.common.transition;

import android.view.animation.Interpolator;

public final class MiuiRotationAnimationUtils$SineEaseInInterpolater implements Interpolator {
    public final int easingType;

    public MiuiRotationAnimationUtils$SineEaseInInterpolater(int type) {
        this.easingType = type;
    }

    @Override
    public final float getInterpolation(float input) {
        // Any type other than 0, 1 or 2 uses the default branch.
        switch (this.easingType) {
            case 0:
                // sine ease-in
                return 1.0f - ((float) Math.cos(input * 1.5707963267948966d));
            case 1:
                // quartic ease-out
                float shifted = input - 1.0f;
                // For example, input 0.5 gives shifted -0.5, a fourth power of 0.0625 and a result
                // of 0.9375.
                return 1.0f - (((shifted * shifted) * shifted) * shifted);
            case 2:
                // sine ease-in-out
                return (((float) Math.cos((input * 3.141592653589793d) / 1.0d)) + (-1.0f)) * (-0.5f);
            default:
                // sine ease-out
                return (float) Math.sin(input * 1.5707963267948966d);
        }
    }
}
