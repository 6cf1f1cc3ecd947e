// Stand-in for miuix.view.animation.SineEaseOutInterpolator (the maker's UI library): sine ease-out timing.
package miuix.view.animation;

import android.view.animation.Interpolator;

public class SineEaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        return (float) Math.sin(t * Math.PI / 2);
    }
}
