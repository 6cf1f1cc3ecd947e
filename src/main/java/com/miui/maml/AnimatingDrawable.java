package com.miui.maml;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * An icon that animates: a plain drawable, a fancy (markup-driven) one, or both. With both it
 * draws the plain one under the fancy one; with the fancy one alone its work is only the fancy
 * drawable's.
 */
public class AnimatingDrawable extends Drawable {
    private final Drawable mFancyDrawable;
    private final Drawable mPlainDrawable;

    public AnimatingDrawable(Drawable plainDrawable, Drawable fancyDrawable) {
        mPlainDrawable = plainDrawable;
        mFancyDrawable = fancyDrawable;
    }

    public Drawable getFancyDrawable() {
        return mFancyDrawable;
    }

    public boolean isOnlyFancyWork() {
        return mFancyDrawable != null && mPlainDrawable == null;
    }

    @Override
    public void draw(Canvas canvas) {
        for (Drawable d : new Drawable[] {mPlainDrawable, mFancyDrawable}) {
            if (d != null) {
                d.setBounds(getBounds());
                d.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
