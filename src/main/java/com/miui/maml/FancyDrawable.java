package com.miui.maml;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable driven by a markup root. While the root is animating it has no quiet (still) frame;
 * once one is given, that frame is what it draws.
 */
public class FancyDrawable extends Drawable {
    private Drawable mQuietDrawable;
    private final ScreenElementRoot mRoot;

    public FancyDrawable(ScreenElementRoot root, Drawable quietDrawable) {
        mRoot = root;
        mQuietDrawable = quietDrawable;
    }

    public ScreenElementRoot getRoot() {
        return mRoot;
    }

    /** The still frame, or null while only the root's animation can show it. */
    public Drawable getQuietDrawable() {
        return mQuietDrawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mQuietDrawable != null) {
            mQuietDrawable.setBounds(getBounds());
            mQuietDrawable.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mQuietDrawable == null ? -1 : mQuietDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mQuietDrawable == null ? -1 : mQuietDrawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        if (mQuietDrawable != null) {
            mQuietDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (mQuietDrawable != null) {
            mQuietDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
