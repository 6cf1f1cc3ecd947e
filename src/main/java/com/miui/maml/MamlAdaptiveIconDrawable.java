package com.miui.maml;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/**
 * An adaptive icon whose layers may be markup-driven (FancyDrawable or AnimatingDrawable).
 */
public class MamlAdaptiveIconDrawable extends AdaptiveIconDrawable {
    public MamlAdaptiveIconDrawable(Drawable backgroundDrawable, Drawable foregroundDrawable) {
        super(backgroundDrawable, foregroundDrawable);
    }
}
