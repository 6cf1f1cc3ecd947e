package com.miui.clock.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Tints the clocks' one-colour art.
 */
public abstract class SvgUtils {
    /** Tints a copy of the drawable with the colour; null stays null. */
    public static Drawable initSvgColor(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        tinted.setTintMode(PorterDuff.Mode.SRC_IN);
        return tinted;
    }
}
