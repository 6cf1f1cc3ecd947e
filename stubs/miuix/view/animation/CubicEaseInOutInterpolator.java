// Stand-in for the UI library's cubic ease-in-out curve (miuix.view.animation).
package miuix.view.animation;

import android.view.animation.Interpolator;

public class CubicEaseInOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        if (t < 0.5f) {
            return 4 * t * t * t;
        }
        float f = 2 * t - 2;
        return 0.5f * f * f * f + 1;
    }
}
