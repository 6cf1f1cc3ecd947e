/*
 * Draws one bitmap, optionally over a background bitmap, scaled about the view's center and then
 * shifted by the translate offsets. The drawing state lives in public fields that onDraw reads on
 * every draw. clearAnimationSurface resets those fields and requests a redraw.
 */
package com.miui.keyguard.biometrics.fod;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

class MiuiGxzwAnimationView extends View {

    public Bitmap mBackgroundBitmap;
    public Bitmap mBitmap;
    public float mScale;
    public int mTranslateX;
    public int mTranslateY;

    public MiuiGxzwAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a foreground bitmap the canvas is only cleared, so a background bitmap is never
        // drawn on its own.
        if (mBitmap == null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            return;
        }
        Matrix matrix = configureDrawMatrix(mBitmap, mScale);
        // This translation comes after centering, so the offsets move the bitmap away from the
        // centered position in view pixels.
        matrix.postTranslate(mTranslateX, mTranslateY);
        // Clearing to transparent first means nothing from an earlier frame shows through
        // transparent pixels of the new one.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // The background is drawn first with the same scale and offsets, so the main bitmap lies
        // on top of it.
        if (mBackgroundBitmap != null) {
            Matrix backgroundMatrix = configureDrawMatrix(mBackgroundBitmap, mScale);
            backgroundMatrix.postTranslate(mTranslateX, mTranslateY);
            canvas.drawBitmap(mBackgroundBitmap, backgroundMatrix, null);
        }
        canvas.drawBitmap(mBitmap, matrix, null);
    }

    /**
     * Scale is reset to 0, which would shrink any bitmap to nothing unless a new scale is set
     * before it is drawn.
     */
    public final void clearAnimationSurface() {
        mBitmap = null;
        mBackgroundBitmap = null;
        mScale = 0.0f;
        mTranslateY = 0;
        mTranslateX = 0;
        invalidate();
    }

    // Scales the bitmap and centers the scaled result within the view.
    public final Matrix configureDrawMatrix(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int viewWidth = getWidth();
        int bitmapHeight = bitmap.getHeight();
        int viewHeight = getHeight();
        // Example: a view 200 wide, a bitmap 100 wide and a scale of 1.5 give dx = round((200 -
        // 150) * 0.5) = 25; a scaled bitmap wider than the view gives a negative dx.
        float dx = Math.round((viewWidth - bitmapWidth * scale) * 0.5f);
        float dy = Math.round((viewHeight - bitmapHeight * scale) * 0.5f);
        matrix.setScale(scale, scale);
        // The translation is applied after the scale, so dx and dy are in view pixels and are not
        // scaled.
        matrix.postTranslate(dx, dy);
        return matrix;
    }
}
