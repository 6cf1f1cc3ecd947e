package com.android.wm.shell.common.splitmode;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.android.wm.shell.common.transition.DefaultTransitionDimmer;

/**
 * The dim over the pane that goes under in a split-mode slide: an animation that records the dim
 * alpha it steps through, with the dim layer of a DefaultTransitionDimmer on the leash.
 */
public class SplitDimmer extends Animation {
    private final DefaultTransitionDimmer mDimmer;

    public SplitDimmer(float from, float to, Rect clipRect, SurfaceControl host) {
        mDimmer = new DefaultTransitionDimmer(from, to, clipRect, host);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        mDimmer.applyTransformation(interpolatedTime, t);
    }

    public boolean isVisible() {
        return mDimmer.isVisible;
    }

    /** Shows the dim layer just above the surface, at the start alpha. */
    public void dimAbove(SurfaceControl.Transaction t, SurfaceControl surface) {
        mDimmer.dim(t, 1, mDimmer.mFromAlpha);
        if (mDimmer.mDimLayer != null && surface != null && surface != mDimmer.mHost) {
            t.setRelativeLayer(mDimmer.mDimLayer, surface, 1);
        }
    }

    /** Sets the alpha the animation has reached on the dim layer. */
    public void stepTransitionDim(SurfaceControl.Transaction t) {
        synchronized (mDimmer) {
            if (mDimmer.isVisible && mDimmer.mDimLayer != null && mDimmer.mDimLayer.isValid()) {
                t.setAlpha(mDimmer.mDimLayer, mDimmer.mCurrentAlpha);
            }
        }
    }

    public void stopDim(SurfaceControl.Transaction t) {
        mDimmer.stopDim(t);
    }
}
