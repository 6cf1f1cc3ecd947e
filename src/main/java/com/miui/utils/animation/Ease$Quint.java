package com.miui.utils.animation;

public abstract class Ease$Quint {
    /**
     * Shared instance. kind 5 selects the quint ease-out branch.
     */
    public static final EaseInterpolator easeOut = new EaseInterpolator(5);
}
