/*
 * Draws a rounded pill-shaped bar centred in the view, with size, colour and opacity that follow
 * the window state. A sampling helper reports whether the background is dark and calls
 * updateColor. Focus, immersive and resize events push target values into a FolmeControl holder
 * through mAnimator. Every animation frame calls invalidate, and onDraw reads the current holder
 * values to paint the bar.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.android.wm.shell.R;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;

import java.util.Collection;

import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;

public class MiuiBottomBarView extends View implements MiuiTaskFocusStateConsumer {
    final MiuiSamplingHelper mSamplingHelper;
    private final Context mContext;
    private final float mBarHeight;
    private float mBarWidth;
    private final float mBarCornerRadius;
    private final Paint mPaint = new Paint();
    private boolean mFocused = true;
    private boolean mResizing = false;
    private boolean mIsImmersive = false;
    private int mWindowingMode;

    private final FolmeControl mFolmeControl = new FolmeControl();
    /**
     * Animates the fields of mFolmeControl by the property names "barAlpha", "scale" and
     * "alphaScale", which onDraw reads on each frame.
     */
    private final IStateStyle mAnimator = Folme.useValue(mFolmeControl);

    public MiuiBottomBarView(Context context) {
        this(context, null);
    }

    public MiuiBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSamplingHelper = new MiuiSamplingHelper(this, this::updateColor);
        mContext = context;
        if (MiuiMultiWinUtils.IS_TABLET) {
            mBarWidth = context.getResources().getDimension(R.dimen.bottom_bar_width_tablet);
        } else {
            mBarWidth = context.getResources().getDimension(R.dimen.bottom_bar_width_dimension);
        }
        mBarHeight = context.getResources().getDimension(R.dimen.bottom_bar_height);
        mBarCornerRadius = context.getResources().getDimension(R.dimen.bottom_bar_corner_radius);
        mPaint.setStyle(Paint.Style.FILL);
        updateColor();
    }

    private void updateColor() {
        // Paint is white on a dark background and near-black otherwise. setColor also resets the
        // paint alpha, but onDraw sets the alpha again before each draw.
        mPaint.setColor(mSamplingHelper.isDark() ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#FF191919"));
        invalidate();
    }

    /**
     * Immersive mode overrides both focus and background. Otherwise, for example, dark and
     * unfocused gives 0x59 (89 of 255), and light and focused gives 0xCC (204).
     */
    private int getTargetAlpha() {
        if (mIsImmersive) {
            return 0x1F;
        }
        if (mSamplingHelper.isDark()) {
            return mFocused ? 0xB3 : 0x59;
        }
        return mFocused ? 0xCC : 0x4D;
    }

    @Override
    public void setTaskFocusState(boolean focused) {
        // Skips a repeated state so a running alpha animation is not restarted toward the same
        // target.
        if (mFocused == focused) {
            return;
        }
        mFocused = focused;

        AnimConfig animConfig = new AnimConfig()
                .setEase(-2, new float[]{0.95f, 0.2f})
                .addListeners(new TransitionListener() {
                    @Override
                    public void onUpdate(Object target, Collection properties) {
                        invalidate();
                    }
                });

        mAnimator.to("barAlpha", getTargetAlpha(), animConfig);
    }

    /**
     * Fullscreen width is used in multi-window mode or when hadApplyConfig is set. Otherwise the
     * tablet or phone width is chosen as in the constructor. mWindowingMode is stored for
     * getBottomBarSurfaceWidth.
     */
    public void updateWidth(int windowingMode, boolean hadApplyConfig) {
        mWindowingMode = windowingMode;
        if (windowingMode == WINDOWING_MODE_MULTI_WINDOW || hadApplyConfig) {
            mBarWidth = mContext.getApplicationContext().getResources().getDimension(
                    R.dimen.bottom_bar_width_fullscreen);
        } else if (MiuiMultiWinUtils.IS_TABLET) {
            mBarWidth = mContext.getResources().getDimension(R.dimen.bottom_bar_width_tablet);
        } else {
            mBarWidth = mContext.getResources().getDimension(R.dimen.bottom_bar_width_dimension);
        }
        invalidate();
    }

    public float getBottomBarWidth() {
        return mBarWidth;
    }

    public float getBottomBarSurfaceWidth() {
        // Outside multi-window mode the surface is four bar widths wide. Four is the largest value
        // the inverse scale can reach, since onMiuiFreeformScaleChange clamps the scale at 0.25.
        return mBarWidth * (mWindowingMode == WINDOWING_MODE_MULTI_WINDOW ? 1 : 4);
    }

    public float getBottomBarHeight() {
        return mBarHeight;
    }

    /**
     * Records the immersive flag first, because getTargetAlpha reads it. Immersive uses 600
     * instead of 200 in the barAlpha-specific ease.
     */
    public void animateToTargetAlpha(boolean isImmersive) {
        mIsImmersive = isImmersive;
        AnimConfig animConfig = new AnimConfig()
                .setEase(-2, new float[]{0.95f, 0.2f})
                .setSpecial("barAlpha", (AnimSpecialConfig) new AnimSpecialConfig()
                        .setEase(16, isImmersive ? 600 : 200))
                .addListeners(new TransitionListener() {
                    @Override
                    public void onUpdate(Object target, Collection properties) {
                        invalidate();
                    }
                });

        mAnimator.to("barAlpha", getTargetAlpha(), animConfig);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clamp keeps the product within 0..255. For example, barAlpha 204 times alphaScale
        // 0.5 gives 102.
        int alpha = Math.max(Math.min(255, (int) (mFolmeControl.barAlpha * mFolmeControl.alphaScale)), 0);
        mPaint.setAlpha(alpha);
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        // Bar size and corner radius grow with the inverse-scale factor around the view centre.
        // For example, a window scale of 0.5 gives a factor of 2 and a bar twice as wide.
        float halfWidth = mBarWidth * mFolmeControl.scale / 2;
        float halfHeight = mBarHeight * mFolmeControl.scale / 2;
        canvas.drawRoundRect(
                cx - halfWidth,
                cy - halfHeight,
                cx + halfWidth,
                cy + halfHeight,
                mBarCornerRadius * mFolmeControl.scale,
                mBarCornerRadius * mFolmeControl.scale,
                mPaint);
    }

    // The bar is drawn with the inverse of the window scale.
    public void onMiuiFreeformScaleChange(float scale) {
        // Clamping at 0.25 caps the inverse factor at 4 and prevents division by zero.
        scale = Math.max(scale, 0.25f);
        // After a resize the bar is hidden (alphaScale 0). The new scale is set immediately
        // instead of animated, and only the fade back to 1 is animated.
        if (mResizing) {
            mResizing = false;
            mAnimator.setTo("scale", 1f / scale)
                    .to("alphaScale", 1f, createAnimConfig());
        } else {
            mAnimator.to("scale", 1f / scale, createAnimConfig());
        }
    }

    public void onMiuiFreeformResizeStart() {
        mResizing = true;
        mAnimator.to("alphaScale", 0f, createAnimConfig());
    }

    private AnimConfig createAnimConfig() {
        return new AnimConfig().addListeners(new TransitionListener() {
            @Override
            public void onUpdate(Object target, Collection properties) {
                invalidate();
            }
        });
    }

    @Override
    public String toString() {
        return "MiuiBottomBarView#" + hashCode();
    }

    private static class FolmeControl {
        float scale = 1f;
        /**
         * Starts at the focused, light-background target. mFocused also starts true.
         */
        int barAlpha = 0xCC;
        float alphaScale = 1f;
    }
}
