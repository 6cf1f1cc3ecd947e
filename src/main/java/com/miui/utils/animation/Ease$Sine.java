package com.miui.utils.animation;

public abstract class Ease$Sine {
    /**
     * kind 8 has no case of its own, so it gets the sine default.
     */
    public static final EaseInterpolator easeInOut = new EaseInterpolator(8);
}
