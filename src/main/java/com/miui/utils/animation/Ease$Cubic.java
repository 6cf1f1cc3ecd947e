package com.miui.utils.animation;

public abstract class Ease$Cubic {
    /**
     * Shared instance. kind 3 selects the cubic ease-in-out branch.
     */
    public static final EaseInterpolator easeInOut = new EaseInterpolator(3);
}
