/*
 * Provides shared interpolator instances, one cubic ease-in-out and one exponential ease-out, so
 * callers need not allocate their own.
 */
package com.miui.utils;

import miuix.view.animation.CubicEaseInOutInterpolator;
import miuix.view.animation.ExponentialEaseOutInterpolator;

public abstract class MiuiInterpolators {
    public static final CubicEaseInOutInterpolator CUBIC_EASE_IN_OUT = new CubicEaseInOutInterpolator();
    public static final ExponentialEaseOutInterpolator EXP_EASE_OUT = new ExponentialEaseOutInterpolator();
}
