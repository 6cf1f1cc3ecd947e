/*
 * Only a static initializer exists, building a DecelerateInterpolator with factor 2.5 when the
 * class loads.
 */
package com.miui.utils;

import android.view.animation.DecelerateInterpolator;

public abstract class ViewAnimUtils {
    static {
        new DecelerateInterpolator(2.5f);
    }
}
