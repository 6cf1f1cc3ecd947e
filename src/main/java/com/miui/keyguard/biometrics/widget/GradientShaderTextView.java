/*
 * Animates a sweep across the text by shifting a LinearGradient's local matrix right by mDelta
 * pixels on each draw and scheduling the next draw after mIntervalDuration ms. The sweep runs only
 * while mAnimation is true and mLinerGradient is set, and this class sets neither itself. It stops
 * once the offset passes the wider of the view width and the last measured text width. A size
 * change halts it and rewinds the offset to zero.
 */
package com.miui.keyguard.biometrics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientShaderTextView extends AppCompatTextView {
    /**
     * Pixels the gradient moves per frame.
     */
    public int mDelta = 20;
    public boolean mDarkStyle = false;
    public int mTextWidth;
    public final Paint mPaint;
    public final int mMaxWidth;
    public final Matrix mMatrix;
    public int mTranslate;
    public LinearGradient mLinerGradient;
    public boolean mAnimation;
    public float mGradientColorWidth = 0;
    public boolean mIsRTL;
    public long mIntervalDuration = 10;

    public GradientShaderTextView(Context context) {
        this(context, null);
    }

    public GradientShaderTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GradientShaderTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.mPaint = this.getPaint();
        this.mMatrix = new Matrix();
        // Upper bound for getScrollWidth, read once from a dimension resource.
        this.mMaxWidth = this.getResources().getDimensionPixelOffset(2131166211);
    }

    public int getScrollWidth() {
        // Caches the measured width for onDraw's stop bound; e.g. text of 300 px with a 250 px cap
        // returns 250 but keeps 300 in mTextWidth.
        this.mTextWidth = (int) mPaint.measureText(this.getText().toString());
        return Math.min(this.mTextWidth, this.mMaxWidth);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = Math.max(this.getWidth(), this.mTextWidth);
        this.getHeight();
        if (!this.mAnimation || this.mLinerGradient == null) return;
        int n2 = this.mTranslate;
        // With a 200 px bound and 20 px steps the offset runs 0, 20 … 200, 220, and the draw that
        // sees 220 stops reposting.
        if (n2 > n) return;
        if (n2 < 0) return;
        // Shift the gradient step by step and redraw until it has passed the text
        this.mTranslate = n2 + this.mDelta;
        this.mMatrix.setTranslate((float) this.mTranslate, 0);
        this.mLinerGradient.setLocalMatrix(this.mMatrix);
        this.postInvalidateDelayed(this.mIntervalDuration);
    }

    @Override
    public final void onSizeChanged(int n, int n2, int n3, int n4) {
        super.onSizeChanged(n, n2, n3, n4);
        // Stops the sweep; it stays off until mAnimation is set true again.
        this.mAnimation = false;
        this.mTranslate = 0;
        this.mGradientColorWidth = 0;
    }

    public void setDarkStyle(boolean mDarkStyle) {
        this.mDarkStyle = mDarkStyle;
    }
}
