/*
 * Maps progress f to eased progress with the curve chosen by the kind fixed at construction; each
 * curve gives 0 at f=0 and 1 at f=1.
 */
package com.miui.utils.animation;

import android.animation.TimeInterpolator;

public final class EaseInterpolator implements TimeInterpolator {
    public final int kind;

    public EaseInterpolator(int kind) {
        this.kind = kind;
    }

    // kind 3: cubic ease-in-out, 5: quint ease-out, otherwise sine ease-in-out
    @Override
    public final float getInterpolation(float f) {
        float f3;
        switch (kind) {
            case 3:
                // Doubling f splits the curve at half time: f=0.25 gives 0.0625, and f=0.75 gives
                // f5=-0.5 and so 0.9375.
                float f4 = f / 0.5f;
                if (f4 < 1.0f) {
                    f3 = 0.0f + (0.5f * f4 * f4 * f4);
                } else {
                    float f5 = f4 - 2.0f;
                    f3 = 0.0f + (((f5 * f5 * f5) + 2.0f) * 0.5f);
                }
                return f3;
            case 5:
                // For f=0.5, f6 is -0.5, giving 1-0.03125=0.96875.
                float f6 = (f / 1.0f) - 1.0f;
                f3 = ((f6 * f6 * f6 * f6 * f6) + 1.0f) * 1.0f + 0.0f;
                return f3;
            default:
                f3 = ((((float) Math.cos(((f * 3.141592653589793d) / 1.0d))) - 1.0f) * -0.5f) + 0.0f;
                return f3;
        }
    }
}
