package com.miui.clock.utils;

import android.graphics.Color;

/**
 * Colours for the always-on display, which shows only dimmed, low-saturation colours.
 */
public abstract class GlobalColorUtils {
    /** Keeps the hue, halves the saturation and caps the brightness at 80 %. */
    public static int transformAodColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = hsv[1] * 0.5f;
        hsv[2] = Math.min(hsv[2], 0.8f);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /** The smart-frame capsule keeps more colour: saturation at 80 %, brightness capped at 80 %. */
    public static int transformSmartFrameAodColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = hsv[1] * 0.8f;
        hsv[2] = Math.min(hsv[2], 0.8f);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
