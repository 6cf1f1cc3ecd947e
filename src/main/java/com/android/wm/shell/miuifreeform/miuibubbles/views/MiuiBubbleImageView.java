/*
 * Draws a bubble as a rounded, filled rectangle with a centered icon. The drawn content may be
 * larger than the laid-out view, and it is shifted by an offset chosen from the scale gravity. The
 * same offset feeds the outline, so the platform shadow follows the drawn shape. Edge state lives
 * in a DragState. Setting it adds the bound bubble to, or removes it from, the shared
 * active-bubble settings, and touches only start while the state is PINNED.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Slog;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.android.wm.shell.R;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubble;
import com.android.wm.shell.miuifreeform.miuibubbles.animation.MiuiBubbleAnimator;
import com.android.wm.shell.miuifreeform.miuibubbles.data.EdgeState;
import com.android.wm.shell.miuifreeform.miuibubbles.data.MiuiFreeformMode;
import com.android.wm.shell.miuifreeform.miuibubbles.settings.MiuiBubbleSettings;

import miuix.animation.Folme;
import miuix.animation.controller.AnimState;
import miuix.animation.property.ViewProperty;

import miui.window.MiuiFrameworkExtras;

public class MiuiBubbleImageView extends ImageView {

    /**
     * When run, fades this view to 40% alpha through Folme, using the shared bubble alpha config.
     */
    public final Runnable mDelayAlpha;
    public final Paint mPaint;
    /**
     * Layer alpha in the range 0..255, used by onDraw and set by setAlpha from a 0..1 float; for
     * example, 0.4 gives 102.
     */
    public int mAlpha;
    public float mBubbleCornerRadius;
    public final RectF mBubbleBounds;
    public final DragState mDragState;
    public Bitmap mIconBitmap;
    /**
     * Gravity constant that picks the content offset: CENTER shifts both axes, CENTER_HORIZONTAL
     * shifts only x, and any other value shifts neither.
     */
    public int mScaleCenterType;
    public final int mShadowRadiusBig;
    public MiuiBubble mBubble;
    /**
     * Size of the drawn content, reset to the view size by onSizeChanged; while it differs from
     * mWidth, the shadow uses its scaled values.
     */
    public int mScaledWidth;
    public int mScaledHeight;
    public int mWidth;
    public int mHeight;
    public boolean toEdge;

    /**
     * Offset that keeps the scaled content anchored inside the unchanged view bounds.
     */
    private float getDelX() {
        // Centers wider content over the view: with mWidth 100 and mScaledWidth 140, the offset is
        // -20, so 20 px spill over each side.
        if (mScaleCenterType == Gravity.CENTER || mScaleCenterType == Gravity.CENTER_HORIZONTAL) {
            return -(mScaledWidth - mWidth) / 2f;
        }
        return 0;
    }

    private float getDelY() {
        // Only full CENTER shifts vertically; CENTER_HORIZONTAL keeps the content top-aligned, so
        // it grows downward.
        if (mScaleCenterType == Gravity.CENTER) {
            return -(mScaledHeight - mHeight) / 2f;
        }
        return 0;
    }

    private int getShadowAlpha() {
        // Mini mode while scaled gets a darker shadow, 0x7F instead of 0x66 out of 0xFF.
        if (mBubble.bubbleEntry.mFreeformMode == MiuiFreeformMode.MODE_MINI && mScaledWidth != mWidth) {
            return 0x7F;
        }
        return 0x66;
    }

    private int getShadowDelY() {
        // A vertical shadow offset exists only while scaled, with separate dimensions for freeform
        // and mini; unscaled views get none.
        if (mBubble.bubbleEntry.mFreeformMode == MiuiFreeformMode.MODE_FREEFORM && mScaledWidth != mWidth) {
            return getResources().getDimensionPixelOffset(R.dimen.bubble_shadow_freeform_dy_scaled);
        } else if (mBubble.bubbleEntry.mFreeformMode == MiuiFreeformMode.MODE_MINI && mScaledWidth != mWidth) {
            return getResources().getDimensionPixelOffset(R.dimen.bubble_shadow_dy_scaled);
        } else {
            return 0;
        }
    }

    private int getShadowRadius() {
        // Same mode and scale split as getShadowDelY, but the unscaled case falls back to the
        // default shadow radius instead of zero.
        if (mBubble.bubbleEntry.mFreeformMode == MiuiFreeformMode.MODE_FREEFORM && mScaledWidth != mWidth) {
            return getResources().getDimensionPixelOffset(R.dimen.bubble_shadow_freeform_radius_scaled);
        } else if (mBubble.bubbleEntry.mFreeformMode == MiuiFreeformMode.MODE_MINI && mScaledWidth != mWidth) {
            return getResources().getDimensionPixelOffset(R.dimen.bubble_shadow_radius_scaled);
        } else {
            return getResources().getDimensionPixelOffset(R.dimen.bubble_shadow_radius);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        Slog.d("MiuiBubbleImageView", "dispatchTouchEvent " + action);
        // A DOWN is dispatched only while PINNED. Returning false otherwise declines the gesture,
        // so its following MOVE and UP events are not delivered to this view.
        if (action == MotionEvent.ACTION_DOWN) {
            return isEdgeState(EdgeState.PINNED) && super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public MiuiBubbleImageView(Context context) {
        this(context, null);
    }

    public MiuiBubbleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiuiBubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MiuiBubbleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mBubbleBounds = new RectF();
        // Flag 1 is ANTI_ALIAS_FLAG; this paint fills the background and also draws the icon
        // bitmap in onDraw.
        mPaint = new Paint(1);
        Paint mPrivacyPaint = new Paint(1);
        toEdge = false;
        mDelayAlpha = () -> Folme.useAt(MiuiBubbleImageView.this).state().
                to(new AnimState().add(ViewProperty.ALPHA, 0.4f), MiuiBubbleAnimator.ALPHA_ANIM_CONFIG);
        this.setFocusable(true);
        this.setClickable(true);
        this.setScaleType(ScaleType.CENTER);
        this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        mScaleCenterType = Gravity.CENTER;
        mDragState = new DragState();
        // A new view starts with edge state UNDEFINE and a previous mode of MODE_EDGE.
        mDragState.preMode = MiuiFreeformMode.MODE_EDGE;

        Resources res = context.getResources();
        mShadowRadiusBig = res.getDimensionPixelSize(R.dimen.bubble_shadow_radius_big);
        mBubbleCornerRadius = res.getDimensionPixelSize(R.dimen.bubble_window_corner_radius);
        mPaint.setColor(res.getColor(R.color.freeform_background_color));
        mPaint.setStyle(Paint.Style.FILL);
        mPrivacyPaint.setStyle(Paint.Style.FILL);
        mPrivacyPaint.setColor(Color.TRANSPARENT);
        mPrivacyPaint.setStrokeWidth(0F);
        mPrivacyPaint.setAlpha(0);
        // The layer is fully opaque until setAlpha is called.
        mAlpha = 0xFF;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the same offset as onDraw and is at least the view size. For example, with
                // a 100-wide view, scaled width 140 and CENTER, the outline runs from -20 to 120,
                // matching the drawn round rect.
                outline.setRoundRect((int) getDelX(), (int) getDelY(), (int) (getDelX() + Math.max(mScaledWidth, view.getWidth())), (int) (getDelY() + Math.max(mScaledHeight, view.getHeight())), mBubbleCornerRadius);
            }
        });
    }

    public Rect getBounds() {
        Rect bounds = new Rect();
        // The rect starts at the translation alone, ignoring layout left and top, and keeps the
        // unscaled width and height.
        int dx = (int) MiuiBubbleImageView.this.getTranslationX();
        int dy = (int) MiuiBubbleImageView.this.getTranslationY();
        bounds.set(dx, dy, dx + this.getWidth(), dy + this.getHeight());
        return bounds;
    }

    public float getBubbleCornerRadius() {
        return mBubbleCornerRadius;
    }

    public DragState getDragState() {
        return mDragState;
    }

    public EdgeState getEdgeState() {
        return mDragState.edgeState;
    }

    public final float getFinalCornerRadius(boolean force) {
        // With force, or before a bubble is bound, this returns the default resource radius.
        // Otherwise it returns the window corner scaled by its x scale, e.g. 40 * 0.5 = 20.
        if (force || mBubble == null) {
            return this.getContext().getResources().getDimensionPixelSize(R.dimen.bubble_window_corner_radius);
        }

        return mBubble.bubbleEntry.windowRoundCorner * mBubble.bubbleEntry.windowScaleX;

    }

    public int getScaledHeight() {
        return mScaledHeight;
    }

    public int getScaledWidth() {
        return mScaledWidth;
    }

    public final boolean isEdgeState(EdgeState edgeState) {
        if (mDragState != null) {
            Slog.d("MiuiBubbleImageView", "isEdgeState: " + mDragState.edgeState);
            return mDragState.edgeState == edgeState;
        }
        return false;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Reloads the background color, so a configuration change that swaps color resources is
        // drawn with the new value.
        int color = getResources().getColor(R.color.freeform_background_color);
        mPaint.setColor(color);
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {

        mBubbleBounds.set(0, 0, mScaledWidth, mScaledHeight);

        // Shadow parameters are recomputed on every draw, so a mode or scale change shows at the
        // next invalidate.
        MiuiFrameworkExtras.setMiShadow(this, Color.argb(getShadowAlpha(), 0, 0, 0), 0, getShadowDelY(), getShadowRadius(), 1f);

        // The layer applies mAlpha to everything drawn inside it. Its bounds reach
        // mShadowRadiusBig past the content on three sides, and on the left by max(mScaledWidth /
        // 2, 200 + mShadowRadiusBig).
        int sc = canvas.saveLayerAlpha(mBubbleBounds.left - Math.max(mScaledWidth / 2, 200 + mShadowRadiusBig), mBubbleBounds.top - mShadowRadiusBig, mBubbleBounds.right + mShadowRadiusBig, mBubbleBounds.bottom + mShadowRadiusBig, mAlpha);

        // The translation happens inside the saved layer, so restoreToCount below undoes it as
        // well.
        canvas.translate(getDelX(), getDelY());
        canvas.drawRoundRect(mBubbleBounds, mBubbleCornerRadius, mBubbleCornerRadius, mPaint);

        if (mIconBitmap != null) {
            // Centers the icon in the scaled content: a 140x140 content area and a 100x100 icon
            // give dx = dy = 20, before the content offset is applied.
            int dx = (mScaledWidth - mIconBitmap.getWidth()) / 2;
            int dy = (mScaledHeight - mIconBitmap.getHeight()) / 2;
            canvas.drawBitmap(mIconBitmap, dx, dy, mPaint);
        }

        canvas.restoreToCount(sc);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // A new layout size drops any scale. The scaled size equals the view size again, so
        // getDelX and getDelY return 0 and the unscaled shadow values apply.
        mWidth = w;
        mHeight = h;
        mScaledWidth = w;
        mScaledHeight = h;
    }

    @Override
    public final boolean postDelayed(Runnable run, long delayMillis) {
        Slog.d("MiuiBubbleImageView", "postDelayed: " + run);
        return super.postDelayed(run, delayMillis);
    }

    @Override
    public void setAlpha(float alpha) {
        // Stores the alpha for the draw layer instead of calling super, so the View alpha property
        // itself stays unchanged.
        mAlpha = (int) (alpha * 255F);
        this.invalidate();
    }

    public void setBubbleCornerRadius(float radius) {
        // Takes effect at the next draw or outline update, since nothing is invalidated here.
        mBubbleCornerRadius = radius;
    }

    public void setEdgeState(EdgeState edgeState) {
        Slog.i("MiuiBubbleImageView", "setEdgeState " + edgeState);
        if (mDragState != null) {
            mDragState.edgeState = edgeState;
        }

        Slog.i("MiuiBubbleImageView", "setEdgeState, bubble is inflated " + (mBubble != null && mBubble.mIconView != null));
        // Active-bubble bookkeeping runs only once the bubble and its icon view exist: PINNED adds
        // the bubble and notifies, and any other state removes it.
        if (mBubble != null && mBubble.mIconView != null) {
            if (edgeState == EdgeState.PINNED) {
                MiuiBubbleSettings.mActiveBubbles.add(mBubble);
                MiuiBubbleSettings.notifyNotificationBubblesChanged(getContext());
            } else {
                MiuiBubbleSettings.removeActiveBubble(getContext(), mBubble);
            }
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        Slog.i("MiuiBubbleImageView", "setEnabled: " + enable);
        super.setEnabled(enable);
    }

    public void setIconBitmap(Bitmap bitmap) {
        mIconBitmap = bitmap;
        this.invalidate();
    }

    public void setRenderedBubble(MiuiBubble bubble, Bitmap icon) {
        mBubble = bubble;
        mIconBitmap = icon;
        // Freeform bubbles anchor horizontally and grow downward when scaled, while other modes
        // grow evenly around the center; no redraw is requested here.
        mScaleCenterType = bubble.bubbleEntry.mFreeformMode == MiuiFreeformMode.MODE_FREEFORM ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
    }

    public void setShadowAlpha(float alpha) {
        this.invalidate();
    }


    /**
     * Mutable drag state, shared by reference through getDragState.
     */
    public static final class DragState {
        public EdgeState edgeState = EdgeState.UNDEFINE;
        public MiuiFreeformMode preMode;

        public DragState() {
        }
    }
}
