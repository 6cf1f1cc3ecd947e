/*
 * Queues visual changes for freeform window surfaces onto a caller's SurfaceControl.Transaction;
 * each method adds its change and returns this, so calls chain and the caller applies the
 * transaction. Position, crop, alpha, scale and visibility go straight to the transaction.
 * Strokes, corner tips and buffer holds go through MiuiFrameworkExtras, while shadows and rotation
 * are invoked by name through MiuiFreeformModeUtils.callObjectMethod. The tip color and alpha
 * start at built-in values until loadColors replaces them from a color resource, and the tip,
 * round-corner and removal calls read them, so loadColors should run first to get the themed
 * color.
 */
package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceControl;

import miui.window.MiuiFrameworkExtras;

public class MiuiFreeformModeSurfaceTransactionHelper {
    private static final String TAG = "MiuiFreeformModeSurfaceTransactionHelper";
    /**
     * Tip color as red, green and blue fractions from 0 to 1; loadColors overwrites the entries in
     * place.
     */
    private float[] mTipsColors = {0.074f, 0.074f, 0.074f};
    /**
     * Alpha from 0 to 1; the tip calls multiply their thickness argument by it, and setRoundCorner
     * also uses it as the stroke alpha.
     */
    private float mTipsColorsAlpha = 0.8f;

    public MiuiFreeformModeSurfaceTransactionHelper defAnimationBufferCache(SurfaceControl.Transaction transaction, SurfaceControl leach) {
        // defAnimationAfter undoes this with the same call, passing 0 where this passes 3.
        MiuiFrameworkExtras.deferAnimation(transaction, leach, 3);
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper hide(SurfaceControl.Transaction transaction, SurfaceControl leach) {
        transaction.hide(leach);
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper show(SurfaceControl.Transaction transaction, SurfaceControl leach) {
        transaction.show(leach);
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper setPostion(SurfaceControl.Transaction transaction, SurfaceControl leach, float x, float y) {
        transaction.setPosition(leach, x, y);
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper setWindowCrop(SurfaceControl.Transaction transaction, SurfaceControl leach, int w, int h) {
        transaction.setWindowCrop(leach, w, h);
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper setWindowCrop(SurfaceControl.Transaction transaction, SurfaceControl leach, Rect r) {
        transaction.setWindowCrop(leach, r);
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper setCornerRadius(SurfaceControl.Transaction transaction, SurfaceControl leach, float f) {
        transaction.setCornerRadius(leach, f);
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper setAlpha(SurfaceControl.Transaction transaction, SurfaceControl leach, float alpha) {
        transaction.setAlpha(leach, alpha);
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper setScale(SurfaceControl.Transaction transaction, SurfaceControl leach, float scale) {
        // Writes a 2x2 matrix with zero skew terms, so a scale of 0.5 halves both axes and any
        // rotation or skew already in the surface's matrix is dropped.
        transaction.setMatrix(leach, scale, 0.0f, 0.0f, scale);
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper setScaleXY(SurfaceControl.Transaction transaction, SurfaceControl leach, float scaleX, float scaleY) {
        transaction.setMatrix(leach, scaleX, 0.0f, 0.0f, scaleY);
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper setStrokeThickness(SurfaceControl.Transaction transaction, SurfaceControl leach, float widthPx, float[] color, float alpha) {
        MiuiFrameworkExtras.setSurfaceStroke(transaction, leach, color, widthPx, alpha);
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper setLeftBottomCornerTip(SurfaceControl.Transaction transaction, SurfaceControl leach, float radius, float thickness, float verts, float horicontal, float alpha) {
        // The thickness handed on is the loaded alpha times the argument, so thickness 5 with the
        // default 0.8 becomes 4; the position goes vertical first, then horizontal.
        MiuiFrameworkExtras.setLeftBottomCornerTip(transaction, leach, radius, this.mTipsColors, this.mTipsColorsAlpha * thickness, verts, horicontal, alpha);
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper setRightBottomCornerTip(SurfaceControl.Transaction transaction, SurfaceControl leach, float radius, float thickness, float verts, float horicontal, float alpha) {
        MiuiFrameworkExtras.setRightBottomCornerTip(transaction, leach, radius, this.mTipsColors, this.mTipsColorsAlpha * thickness, verts, horicontal, alpha);
        return this;
    }

    public void loadColors(Context context) {
        // Unpacks an ARGB int into fractions from 0 to 1; for example 0xCC131313 gives alpha
        // 204/255 = 0.8 and each channel 19/255 ≈ 0.074.
        int c = context.getColor(2131099952);
        // Masking with 255 after the shift drops the sign bits an arithmetic shift copies in,
        // keeping alpha between 0 and 1.
        this.mTipsColorsAlpha = ((float) ((c >> 24) & 255)) / 255.0f;
        this.mTipsColors[0] = ((float) ((c >> 16) & 255)) / 255.0f;
        this.mTipsColors[1] = ((float) ((c >> 8) & 255)) / 255.0f;
        float[] fArr = this.mTipsColors;
        fArr[2] = ((float) ((c >> 0) & 255)) / 255.0f;
    }

    public MiuiFreeformModeSurfaceTransactionHelper setShadowAlpha(SurfaceControl.Transaction transaction, SurfaceControl leash, float alpha, boolean isFocused, Context context) {
        // The V2 shadow is chosen when both kinds are supported; when neither is, nothing is
        // queued.
        if (MiuiFreeformModeUtils.isSupportMiuiShadowV2()) {
            // The alpha becomes the top byte of a color whose RGB is zero: alpha 0.5 gives 127.5,
            // which rounds to 128, giving 0x80000000.
            int colorAlpha = Math.round(255.0f * alpha) << 24;
            // Focused windows pass sizes of 25 dp and 80 dp, unfocused ones 40 dp and 60 dp, each
            // converted to pixels; the other arguments match.
            if (isFocused) {
                MiuiFreeformModeShadowHelper.setMiShadow(leash, colorAlpha, MiuiFreeformModeUtils.applyDip2Px(context, 0.0f), MiuiFreeformModeUtils.applyDip2Px(context, 25.0f), MiuiFreeformModeUtils.applyDip2Px(context, 80.0f), 1.0f, transaction, false);
            } else {
                MiuiFreeformModeShadowHelper.setMiShadow(leash, colorAlpha, MiuiFreeformModeUtils.applyDip2Px(context, 0.0f), MiuiFreeformModeUtils.applyDip2Px(context, 40.0f), MiuiFreeformModeUtils.applyDip2Px(context, 60.0f), 1.0f, transaction, false);
            }
        } else if (MiuiFreeformModeUtils.isSupportMiuiShadow()) {
            // Looked up by name with the listed parameter types, which must match the method's
            // signature; the color array is black with the requested alpha last.
            MiuiFreeformModeUtils.callObjectMethod(transaction, SurfaceControl.Transaction.class, "setShadowSettings", new Class[]{SurfaceControl.class, Float.TYPE, float[].class, Float.TYPE, Float.TYPE, Float.TYPE, Integer.TYPE}, leash, Float.valueOf(400.0f), new float[]{0.0f, 0.0f, 0.0f, alpha}, 0, 0, 0, 1);
        }
        return this;
    }

    public MiuiFreeformModeSurfaceTransactionHelper setSurfaceRotation(SurfaceControl.Transaction transaction, SurfaceControl leash, float[] dsdx, float[] dtdx, float[] dtdy, float x, float y) {
        // Also looked up by name; x and y are boxed as Float so they can travel in the argument
        // list to the float parameters.
        MiuiFreeformModeUtils.callObjectMethod(transaction, SurfaceControl.Transaction.class, "setSurfaceRotation", new Class[]{SurfaceControl.class, float[].class, float[].class, float[].class, Float.TYPE, Float.TYPE}, leash, dsdx, dtdx, dtdy, Float.valueOf(x), Float.valueOf(y));
        return this;
    }

    /**
     * Draws a held window's outline and both corner tips from the animated values: the stroke,
     * then each tip's radius, thickness, position and alpha (the degree range is not drawn).
     */
    public MiuiFreeformModeSurfaceTransactionHelper setRoundCorner(SurfaceControl.Transaction transaction, SurfaceControl leach, float strokeThickness,
            float lCornerX, float lCornerY, float lAlpha, float lRadius, float lDegreeRange, float lThickness,
            float rCornerX, float rCornerY, float rAlpha, float rRadius, float rDegreeRange, float rThickness) {
        // The outline uses the loaded tip color and alpha, not a caller color; only its width
        // comes from the caller.
        MiuiFrameworkExtras.setSurfaceStroke(transaction, leach, this.mTipsColors, strokeThickness, this.mTipsColorsAlpha);
        // Each tip receives its Y before its X, since the tip helpers take the vertical position
        // before the horizontal one.
        setLeftBottomCornerTip(transaction, leach, lRadius, lThickness, lCornerY, lCornerX, lAlpha);
        setRightBottomCornerTip(transaction, leach, rRadius, rThickness, rCornerY, rCornerX, rAlpha);
        return this;
    }

    /** Takes the outline and both corner tips off the window. */
    public MiuiFreeformModeSurfaceTransactionHelper removeRoundCorner(SurfaceControl.Transaction transaction, SurfaceControl leach) {
        MiuiFrameworkExtras.setSurfaceStroke(transaction, leach, this.mTipsColors, 0.0f, 0.0f);
        setLeftBottomCornerTip(transaction, leach, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        setRightBottomCornerTip(transaction, leach, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        return this;
    }

    /** Holds the buffers of the change's surface and of the task's surface while an animation starts. */
    public MiuiFreeformModeSurfaceTransactionHelper defAnimationBefore(SurfaceControl.Transaction transaction, SurfaceControl changeLeash, SurfaceControl taskLeash) {
        // defAnimationAfter takes a single surface, so it has to be called once for each of the
        // two surfaces held here.
        defAnimationBufferCache(transaction, changeLeash);
        defAnimationBufferCache(transaction, taskLeash);
        return this;
    }

    /** Lets the surface's buffers through again once the animation is over. */
    public MiuiFreeformModeSurfaceTransactionHelper defAnimationAfter(SurfaceControl.Transaction transaction, SurfaceControl leach) {
        MiuiFrameworkExtras.deferAnimation(transaction, leach, 0);
        return this;
    }
}
