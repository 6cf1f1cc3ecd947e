/*
 * Animates a dim alpha between two fixed values and owns the color-layer surface that shows it.
 * applyTransformation only stores the interpolated alpha in mCurrentAlpha. dim() creates the layer
 * on first use, places it, sets its alpha and shows it. stopDim() hides and removes the layer and
 * resets its per-layer state. Both dim() and stopDim() lock on the instance, so creation and
 * removal do not interleave.
 */
package com.android.wm.shell.common.transition;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class DefaultTransitionDimmer extends Animation {

    public final float mFromAlpha;
    /**
     * Last alpha either computed by applyTransformation or passed to dim(); it starts at 0 until
     * one of those runs.
     */
    public float mCurrentAlpha = 0;
    public final float mToAlpha;
    public final SurfaceControl mHost;
    public SurfaceControl mDimLayer;
    public boolean isVisible;
    public Rect mClipRect;
    public float mCornerRadius = 0;
    /**
     * Read only when the layer is created, so it must be set before the first dim() to take
     * effect.
     */
    public boolean isFloatWindow = false;

    /**
     * Constructor.
     *
     * @param from alpha value of dimmer at the start of animation.
     * @param to alpha value of dimmer at the end of animation.
     * @param clipRect the clip rect kept for the dim layer.
     * @param host surface the dim layer is attached to or layered relative to.
     */
    public DefaultTransitionDimmer(float from, float to, Rect clipRect, SurfaceControl host) {
        mFromAlpha = from;
        mToAlpha = to;
        mHost = host;
        mClipRect = clipRect;
    }

    public DefaultTransitionDimmer(float from, float to, Rect clipRect, SurfaceControl host, float cornerRadius) {
        this(from, to, clipRect, host);
        mCornerRadius = cornerRadius;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Linear interpolation between the two end values, e.g. from 0 to 0.6 at interpolatedTime
        // 0.5 gives 0.3; the Transformation is left untouched, so the value is only available
        // through mCurrentAlpha.
        final float alpha = mFromAlpha + (mToAlpha - mFromAlpha) * interpolatedTime;
        mCurrentAlpha = alpha;
    }

    public final void dim(SurfaceControl.Transaction t, int midLayer, float alpha) {
        synchronized (this) {
            // The layer is built lazily on the first call and reused on later calls until
            // stopDim() clears it.
            if (mDimLayer == null) {
                if (isFloatWindow) {
                    makeDimLayerForFloatWindow();
                } else {
                    makeDimLayer();
                }
            }

            if (mDimLayer != null) {
                if (mHost != null) {
                    t.setRelativeLayer(mDimLayer, mHost, midLayer);
                } else {
                    t.setLayer(mDimLayer, Integer.MAX_VALUE);
                }
                // Corner radius is applied only when it differs from zero by more than a small
                // tolerance, so the default 0 leaves the layer's corners alone.
                if (Math.abs(mCornerRadius) > 0.000001) {
                    t.setCornerRadius(mDimLayer, mCornerRadius);
                }
                t.setAlpha(mDimLayer, alpha);
                isVisible = true;
                // Overwrites any value from applyTransformation with the alpha actually applied to
                // the surface.
                mCurrentAlpha = alpha;
                t.show(mDimLayer);
            }
        }
    }

    /**
     * Creates the dim layer as a child of the host.
     */
    public final void makeDimLayer() {
        // Without a host no layer is built, so dim() then skips every surface change.
        if (mHost != null) {
            mDimLayer = new SurfaceControl.Builder()
                    .setParent(mHost)
                    .setColorLayer()
                    .setName("DefaultTransition Dim Layer for - " + mHost.toString())
                    .build();
        } else {
            mDimLayer = null;
        }
    }

    /**
     * Like makeDimLayer, but the builder is given no parent.
     */
    public final void makeDimLayerForFloatWindow() {
        if (mHost != null) {
            mDimLayer = new SurfaceControl.Builder()
                    .setColorLayer()
                    .setName("FloatWindow Transition Dim Layer for - " + mHost.toString())
                    .build();
        } else {
            mDimLayer = null;
        }
    }


    public final void stopDim(SurfaceControl.Transaction t) {
        synchronized (this) {
            // Resetting these fields makes the next dim() build a fresh layer, with no corner
            // radius and through the child-of-host path unless isFloatWindow is set again.
            if (mDimLayer != null && mDimLayer.isValid()) {
                t.hide(mDimLayer);   // ensure that dim layer is hidden before removal
                t.remove(mDimLayer);
                mDimLayer = null;
                isVisible = false;
                mClipRect = null;
                mCornerRadius = 0;
                isFloatWindow = false;
            }
        }
    }
}
