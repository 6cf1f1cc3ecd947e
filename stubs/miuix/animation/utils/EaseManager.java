// Stand-in for the maker's animation library: the ease curves.
package miuix.animation.utils;

/** Makes ease styles: -2 is a spring (damping, response in seconds); others run for factors[0] ms. */
public class EaseManager {
    public static final int SPRING = -2;

    /** A curve: its type and its factors. */
    public static class EaseStyle {
        public final int style;
        public final float[] factors;

        public EaseStyle(int style, float... factors) {
            this.style = style;
            this.factors = factors != null ? factors : new float[0];
        }

        public boolean isSpring() {
            return style == SPRING;
        }

        /** The spring's damping ratio. */
        public float damping() {
            return factors.length > 0 ? factors[0] : 0.95f;
        }

        /** The spring's response (period) in seconds. */
        public float response() {
            return factors.length > 1 ? factors[1] : 0.35f;
        }

        /** The run time of a timed curve, in ms. */
        public long duration() {
            return factors.length > 0 ? (long) factors[0] : 300L;
        }

        /** The timed curve's progress for the fraction of time passed. */
        public float interpolate(float t) {
            if (style == 0 || style == 1) {
                return t;
            }
            return 1f - (1f - t) * (1f - t);
        }
    }

    public static EaseStyle getStyle(int style, float... factors) {
        return new EaseStyle(style, factors);
    }
}
