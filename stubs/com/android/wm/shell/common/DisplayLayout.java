// Stand-in for the open-source window-manager shell library's DisplayLayout.
package com.android.wm.shell.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.InsetsState;
import android.view.Surface;
import android.view.WindowInsets;

/** The size, rotation, density and stable insets of one display. */
public class DisplayLayout {
    public int mWidth;
    public int mHeight;
    public int mRotation;
    public int mDensityDpi;
    public final Rect mStableInsets = new Rect();
    public InsetsState mInsetsState = new InsetsState();
    /** The thickness of the navigation bar, from the insets state. */
    public int mNavBarFrameHeight;

    public DisplayLayout() {
    }

    public DisplayLayout(Context context, Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        mRotation = display.getRotation();
        mDensityDpi = metrics.densityDpi;
        recalcInsets(context.getResources());
    }

    public DisplayLayout(DisplayLayout dl) {
        set(dl);
    }

    public void set(DisplayLayout dl) {
        mWidth = dl.mWidth;
        mHeight = dl.mHeight;
        mRotation = dl.mRotation;
        mDensityDpi = dl.mDensityDpi;
        mStableInsets.set(dl.mStableInsets);
        mNavBarFrameHeight = dl.mNavBarFrameHeight;
        mInsetsState = new InsetsState(dl.mInsetsState, true);
    }

    public int width() {
        return mWidth;
    }

    public int height() {
        return mHeight;
    }

    public boolean isLandscape() {
        return mWidth > mHeight;
    }

    public int getOrientation() {
        return isLandscape() ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }

    /** The display's bounds less the stable (system bar) insets. */
    public void getStableBounds(Rect outBounds) {
        outBounds.set(0, 0, mWidth, mHeight);
        outBounds.inset(mStableInsets);
    }

    public void setInsets(Resources res, InsetsState state) {
        mInsetsState = state;
        recalcInsets(res);
    }

    public InsetsState getInsetsState() {
        return mInsetsState;
    }

    /** Recomputes the stable insets from the system bars in the insets state. */
    public void recalcInsets(Resources res) {
        Rect frame = new Rect(0, 0, mWidth, mHeight);
        Insets insets = mInsetsState.calculateInsets(frame, WindowInsets.Type.systemBars()
                | WindowInsets.Type.displayCutout(), true);
        mStableInsets.set(insets.left, insets.top, insets.right, insets.bottom);
        Insets nav = mInsetsState.calculateInsets(frame, WindowInsets.Type.navigationBars(), true);
        mNavBarFrameHeight = Math.max(nav.bottom, Math.max(nav.left, nav.right));
    }

    /**
     * Where freeform windows of a portrait layout go: the stable bounds in portrait, and in
     * landscape a centred strip as wide as a portrait screen of this height would be.
     */
    public Rect figurePortraitAreaFreeformDisplayBounds() {
        Rect bounds = new Rect();
        getStableBounds(bounds);
        if (isLandscape()) {
            int width = bounds.height() * mHeight / Math.max(1, mWidth);
            int left = bounds.centerX() - width / 2;
            bounds.set(left, bounds.top, left + width, bounds.bottom);
        }
        return bounds;
    }

    /** Turns the layout to the rotation: the sides swap on a quarter turn and the insets turn too. */
    public void rotateTo(int toRotation, Resources res) {
        int delta = ((toRotation - mRotation) + 4) % 4;
        Rect insets = new Rect(mStableInsets);
        for (int i = 0; i < delta; i++) {
            insets.set(insets.top, insets.right, insets.bottom, insets.left);
        }
        if (delta % 2 != 0) {
            int w = mWidth;
            mWidth = mHeight;
            mHeight = w;
        }
        mRotation = toRotation;
        mStableInsets.set(insets);
    }
}
