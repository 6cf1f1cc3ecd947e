/*
 * Adds a backdrop blur to a RelativeLayout through the same binder pattern as the other backdrop
 * containers. The binder tracks three flags (attached, aggregated visible and blur enabled), which
 * this class sets from the matching callbacks before calling evaluateUserVisibility.
 */
package com.miui.blur.sdk.backdrop;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BackdropBlurRelativeLayout extends RelativeLayout implements ViewBlurDrawInfo {

    public final BackdropBlurViewBinder mBlurViewBinder = new BackdropBlurViewBinder(this, this);

    public BackdropBlurRelativeLayout(Context context) {
        this(context, null);
    }

    public BackdropBlurRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackdropBlurRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    public final void damageInParent() {
        super.damageInParent();
        // Forces a redraw of this view whenever damage is pushed to the parent, so draw() runs
        // again and the binder repaints the blur with it.
        invalidate();
    }

    @Override
    public final void draw(Canvas canvas) {
        mBlurViewBinder.onDraw(canvas);
        super.draw(canvas);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        mBlurViewBinder.mAttachedToWindow = true;
        mBlurViewBinder.evaluateUserVisibility();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag after detach makes the binder drop this view from its blur layer, and
        // the layer is destroyed once no views remain in it.
        mBlurViewBinder.mAttachedToWindow = false;
        mBlurViewBinder.evaluateUserVisibility();
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        mBlurViewBinder.mVisibilityAggregated = isVisible;
        mBlurViewBinder.evaluateUserVisibility();
        postInvalidateOnAnimation();
    }

    public void setBlurEnabled(boolean enable) {
        mBlurViewBinder.mBlurEnabled = enable;
        mBlurViewBinder.evaluateUserVisibility();
        postInvalidateOnAnimation();
    }
}
