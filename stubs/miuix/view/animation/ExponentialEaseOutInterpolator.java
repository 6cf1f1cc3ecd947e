// Stand-in for the UI library's exponential ease-out curve (miuix.view.animation).
package miuix.view.animation;

import android.view.animation.Interpolator;

public class ExponentialEaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        return t >= 1.0f ? 1.0f : (float) (1 - Math.pow(2, -10 * t));
    }
}
