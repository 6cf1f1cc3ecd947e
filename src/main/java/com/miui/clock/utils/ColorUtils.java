package com.miui.clock.utils;

/**
 * Colour helpers of the clocks.
 */
public abstract class ColorUtils {
    /**
     * The colour a member blends with the blurred wallpaper: the colour at 60 % of its alpha, so the
     * blur shows through.
     */
    public static int blendColor(int color) {
        int alpha = ((color >>> 24) * 153) / 255;
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
