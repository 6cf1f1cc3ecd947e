/*
 * A plain View that shows only a blurred backdrop, with no children, using the binder that every
 * backdrop container shares. It needs no setWillNotDraw call because a plain View draws by
 * default, and its lifecycle callbacks set the binder's attached and visible flags and then re-run
 * evaluateUserVisibility.
 */
package com.miui.blur.sdk.backdrop;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class BackdropBlurView extends View implements ViewBlurDrawInfo {

    public final BackdropBlurViewBinder mBlurViewBinder = new BackdropBlurViewBinder(this, this);

    public BackdropBlurView(Context context) {
        this(context, null);
    }

    public BackdropBlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackdropBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void damageInParent() {
        super.damageInParent();
        invalidate();
    }

    @Override
    public final void draw(Canvas canvas) {
        // The blur is painted first, so any background set on this view lands over it.
        mBlurViewBinder.onDraw(canvas);
        super.draw(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mBlurViewBinder.mAttachedToWindow = true;
        mBlurViewBinder.evaluateUserVisibility();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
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

    /**
     * Turning blur off stops onDraw from painting and, through evaluateUserVisibility, also
     * releases this view's slot in the blur layer.
     */
    public void setBlurEnabled(boolean enable) {
        mBlurViewBinder.mBlurEnabled = enable;
        mBlurViewBinder.evaluateUserVisibility();
        postInvalidateOnAnimation();
    }
}
