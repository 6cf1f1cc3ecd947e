/*
 * Draws a row of three dots whose color, opacity and size come from a Folme value animator running
 * over a FolmeControl holder. Focus changes, immersive mode, menu open and close, and freeform
 * resize or scale events each animate toward new targets. Every animation update calls invalidate,
 * so onDraw repaints from the current animated values. A MiuiSamplingHelper reports whether the
 * background is dark, and the dot color switches between white and near-black to match. Callers
 * set the vertical position with setDotY and supply the menu offset and windowing mode, which
 * affect the scaling pivot and the reported surface width.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Debug;
import android.util.AttributeSet;
import android.util.Slog;
import android.view.View;

import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper;

import java.util.Collection;

import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;

public class MiuiDotView extends View implements MiuiTaskFocusStateConsumer {
    private static final String TAG = MiuiDotView.class.getSimpleName();
    /**
     * Folme state bound to mFolmeControl; each to/setTo call names one of its fields ("dotAlpha",
     * "dotScale", "scale", "alphaScale").
     */
    private final IStateStyle mAnimator;
    private final int mDotMargin;
    private final int mDotRadius;
    private int mDotY;
    private boolean mFocused;
    private final FolmeControl mFolmeControl;
    private boolean mIsImmersive;
    private float mMenuYOffset;
    private final Paint mPaint;
    private boolean mResizing;
    final MiuiSamplingHelper mSamplingHelper;
    /**
     * Resource dimension returned by getDotWidth and, outside windowing mode 5, by
     * getDotSurfaceWidth.
     */
    private final float mWidth;
    private int mWindowingMode;

    public MiuiDotView(Context context) {
        this(context, null);
    }

    public MiuiDotView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MiuiDotView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Paint paint = new Paint();
        this.mPaint = paint;
        this.mFocused = true;
        this.mResizing = false;
        this.mIsImmersive = false;
        // The int argument is ignored; the private constructor sets the starting values (all
        // scales 1, dotAlpha 138), and the holder must exist before useValue binds to it.
        FolmeControl folmeControl = new FolmeControl(0);
        this.mFolmeControl = folmeControl;
        this.mAnimator = Folme.useValue(folmeControl);
        this.mSamplingHelper = new MiuiSamplingHelper(this, new MiuiSamplingHelper.SamplingCallback() {
            @Override
            public final void onDarknessChanged() {
                MiuiDotView.this.updateColor();
            }
        });
        this.mWidth = context.getResources().getDimension(2131165818);
        // The view has not been laid out yet, so getHeight() is 0 and the dots sit at y 0 until
        // setDotY is called.
        this.mDotY = getHeight() / 2;
        // Rounded to the nearest pixel: at density 2.75, 4dp gives 11 px and 2dp gives 6 px.
        this.mDotMargin = dpToPx(context, 4);
        this.mDotRadius = dpToPx(context, 2);
        paint.setStyle(Paint.Style.FILL);
        updateColor();
    }

    private AnimConfig createAnimConfig() {
        return new AnimConfig().addListeners(new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override
            public void onUpdate(Object obj, Collection collection) {
                MiuiDotView.this.invalidate();
            }
        }, "FF_UI/MULTI_TASK_TYPE_MWS"));
    }

    private int getTargetAlpha() {
        // Immersive takes priority over focus: 31 when immersive, otherwise 138 if focused and 77
        // if not, all on the 0–255 paint alpha scale.
        return this.mIsImmersive ? 31 : this.mFocused ? 138 : 77;
    }

    private void updateColor() {
        this.mPaint.setColor(this.mSamplingHelper.isDark() ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#FF191919"));
        invalidate();
    }

    public void animateToTargetAlpha(boolean z) {
        // Set before getTargetAlpha runs so the new target reflects it; the dotAlpha special ease
        // below uses 600 when entering immersive and 200 when leaving.
        this.mIsImmersive = z;
        this.mAnimator.to("dotAlpha", Integer.valueOf(getTargetAlpha()), new AnimConfig().setEase(-2, 0.95f, 0.2f).setSpecial("dotAlpha", (AnimSpecialConfig) new AnimSpecialConfig().setEase(16, z ? 600.0f : 200.0f)).addListeners(new TransitionListener() {
            @Override
            public void onUpdate(Object obj, Collection collection) {
                MiuiDotView.this.invalidate();
            }
        }));
    }

    public int dpToPx(Context context, int i) {
        return (int) ((i * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public float getDotSurfaceWidth() {
        // In windowing mode 5 the width comes from the dot geometry: with an 8 px margin and a 4
        // px radius it is (32 + 8) * 4 = 160 px; in every other mode it is mWidth.
        return this.mWindowingMode == 5 ? ((this.mDotMargin * 4) + (this.mDotRadius * 2)) * 4 : this.mWidth;
    }

    public float getDotWidth() {
        return this.mWidth;
    }

    public float getDotY() {
        return this.mDotY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Opacity is dotAlpha times alphaScale, clamped to 0..255, so a resize fade (alphaScale 0)
        // hides the dots whatever the focus alpha; for example, 138 * 0.5 gives 69.
        this.mPaint.setAlpha(Math.max(Math.min(255, (int) (this.mFolmeControl.dotAlpha * this.mFolmeControl.alphaScale)), 0));
        float f = this.mFolmeControl.dotScale;
        // Menu scaling grows the dots around the horizontal center and a y pivot of (mDotY -
        // mMenuYOffset) * scale; save/restore keep this transform from reaching later drawing.
        canvas.scale(f, f, getWidth() / 2.0f, (this.mDotY - this.mMenuYOffset) * this.mFolmeControl.scale);
        // Middle dot; the next two sit 2 * margin * scale to its left and right, and every radius
        // is multiplied by scale.
        canvas.drawCircle(getWidth() / 2.0f, this.mDotY, this.mDotRadius * this.mFolmeControl.scale, this.mPaint);
        canvas.drawCircle((getWidth() / 2.0f) - ((this.mDotMargin * 2) * this.mFolmeControl.scale), this.mDotY, this.mDotRadius * this.mFolmeControl.scale, this.mPaint);
        canvas.drawCircle((getWidth() / 2.0f) + (this.mDotMargin * 2 * this.mFolmeControl.scale), this.mDotY, this.mDotRadius * this.mFolmeControl.scale, this.mPaint);
        canvas.restore();
    }

    public void onMiuiFreeformResizeStart() {
        Slog.d(TAG, "onMiuiFreeformResizeStart");
        // Flags the resize so the next scale change jumps to its value instead of animating.
        this.mResizing = true;
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/MULTI_TASK_TYPE_MWS");
        this.mAnimator.to("alphaScale", Float.valueOf(0.0f), createAnimConfig());
    }

    public void onMiuiFreeformScaleChange(float f) {
        String str = TAG;
        Slog.d(str, "onMiuiFreeformScaleChange scale=" + f + ", mResizing=" + this.mResizing + ", callers=" + Debug.getCallers(10));
        // A floor of 0.25 caps the drawn scale at 4: f = 0.5 gives scale 2, and f = 0.1 is treated
        // as 0.25, giving 4.
        float max = Math.max(f, 0.25f);
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/MULTI_TASK_TYPE_MWS");
        if (this.mResizing) {
            // First scale change after a resize start clears the flag, sets the new scale
            // instantly while the dots are faded out, then fades alphaScale back to 1.
            this.mResizing = false;
            this.mAnimator.setTo("scale", Float.valueOf(1.0f / max)).to("alphaScale", Float.valueOf(1.0f), createAnimConfig());
            return;
        }
        this.mAnimator.to("scale", Float.valueOf(1.0f / max), createAnimConfig());
    }

    public void setDotY(int i) {
        this.mDotY = i;
        invalidate();
    }

    public void setMenuYOffset(float f) {
        // No invalidate here; the new offset only takes effect at the next draw.
        this.mMenuYOffset = f;
    }

    @Override
    public void setTaskFocusState(boolean z) {
        // An unchanged focus returns early so no animation is restarted.
        if (this.mFocused == z) {
            return;
        }
        this.mFocused = z;
        this.mAnimator.to("dotAlpha", Integer.valueOf(getTargetAlpha()), new AnimConfig().setEase(-2, 0.95f, 0.2f).addListeners(new TransitionListener() {
            @Override
            public void onUpdate(Object obj, Collection collection) {
                MiuiDotView.this.invalidate();
            }
        }));
    }

    public void setWindowingMode(int i) {
        this.mWindowingMode = i;
    }

    public void startMenuAnimation(boolean z) {
        if (!z) {
            // Closing the menu leaves immersive mode, so the dots return to the focus-based alpha.
            this.mIsImmersive = false;
        }
        AnimConfig listeners = new AnimConfig().setSpecial("dotScale", (AnimSpecialConfig) new AnimSpecialConfig().setEase(-2, 0.95f, 0.3f)).setSpecial("dotAlpha", (AnimSpecialConfig) new AnimSpecialConfig().setEase(16, 50.0f)).addListeners(new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override
            public void onUpdate(Object obj, Collection collection) {
                MiuiDotView.this.invalidate();
            }
        }, "FF_UI/MULTI_TASK_TYPE_MWS"));
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/MULTI_TASK_TYPE_MWS");
        // Opening (z true) doubles dotScale and fades dotAlpha to 0; closing returns to scale 1
        // and the target alpha.
        this.mAnimator.to("dotScale", Float.valueOf(z ? 2.0f : 1.0f), "dotAlpha", Integer.valueOf(z ? 0 : getTargetAlpha()), listeners);
    }

    @Override
    public String toString() {
        return "MiuiDotView#" + hashCode();
    }

    // Values animated by Folme, looked up by field name.
    static class FolmeControl {
        /**
         * Multiplier on dotAlpha in onDraw; animated to 0 at resize start and back to 1
         * afterwards.
         */
        float alphaScale;
        int dotAlpha;
        float dotScale;
        /**
         * Set to 1/f from freeform scale changes; multiplies dot radius, spacing and pivot.
         */
        float scale;

        private FolmeControl() {
            this.scale = 1.0f;
            this.dotScale = 1.0f;
            this.dotAlpha = 138;
            this.alphaScale = 1.0f;
        }

        public FolmeControl(int i) {
            this();
        }
    }
}
