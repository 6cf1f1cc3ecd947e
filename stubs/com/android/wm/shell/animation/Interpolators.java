// Stand-in for the open-source shell library's interpolators.
package com.android.wm.shell.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** Interpolators of shell animations. */
public class Interpolators {
    /** Fade in: starts slow, then fast. */
    public static final Interpolator ALPHA_IN = new PathInterpolator(0.4f, 0f, 1f, 1f);
    /** Fade out: starts fast, then slow. */
    public static final Interpolator ALPHA_OUT = new PathInterpolator(0f, 0f, 0.8f, 1f);
}
