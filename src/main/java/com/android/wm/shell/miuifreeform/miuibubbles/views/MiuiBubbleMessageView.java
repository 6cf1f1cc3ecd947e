/*
 * A notification preview (icon, title and text) shown beside a bubble inside the stack view, on
 * the side given by the bubble's position. setUp attaches it to the stack; setupFlyoutStarting
 * fills in the content and posts a FlyoutRunnable that places it once it is laid out;
 * animateFlyoutCollapsed(false) grows it into view and animateFlyoutCollapsed(true) shrinks it to
 * GONE. A touch listener lets the user drag it sideways, and the release either springs it back
 * with a 5 s auto-hide or collapses it. A tap hides it, sends the notification's content intent
 * and reports to the Callback. mRestingTranslationX is the shared horizontal anchor that placement
 * and dragging write and the animations read.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.views;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.service.notification.StatusBarNotification;
import android.util.Slog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.wm.shell.R;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubble;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubble.FlyoutMessage;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubblePositioner;
import com.android.wm.shell.miuifreeform.miuibubbles.animation.MiuiBubbleAnimator;
import com.android.wm.shell.miuifreeform.miuibubbles.data.MiuiBubbleEntry;
import com.android.wm.shell.miuifreeform.miuibubbles.data.MiuiFreeformMode;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.controller.AnimState;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.animation.property.ViewProperty;
import miuix.animation.utils.EaseManager.EaseStyle;

import org.json.JSONException;
import org.json.JSONObject;

import src.com.miui.analytics.MiuiFreeFormTrackStub;
import src.com.miui.analytics.MiuiFreeFormTrackStub.FreeFormTrackObj;

import java.util.Collection;

public class MiuiBubbleMessageView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "MiuiBubbleMessageView";

    /**
     * This is assigned only in setUp, when the view moves to a new parent. onClick and the
     * tracking calls dereference it.
     */
    public MiuiBubble mHostBubble;
    /**
     * This holds 0..255 taken from the last setAlpha call, and onDraw uses it as the layer alpha
     * for the shadow.
     */
    public int mAlpha;
    public Callback mCallback;
    /**
     * This is copied from the positioner in setupFlyoutStarting, and is used in the horizontal
     * placement and the vertical centring.
     */
    public int mBubbleSize;
    public FlyoutMessage mFlyoutMessage;
    public final RelativeTouchListener mFlyoutTouchListener;
    /**
     * This is the horizontal translation the view returns to. updateFlyoutX and dragging write it,
     * and the collapse and expand animations take their edge anchors from it.
     */
    public float mRestingTranslationX = 0;
    /**
     * FlyoutRunnable sets this from the sign of the bubble x. It selects the background, the pivot
     * side, the drag damping direction and the side the animations anchor to.
     */
    public boolean isOnLeft = true;
    /**
     * This is posted 5 s after a spring-back and removed on touch down. It collapses the flyout
     * and tracks the event with the timeout flag true.
     */
    public final Runnable mHideFlyout = () -> {
        animateFlyoutCollapsed(true/* collapsed */);
        MiuiFreeFormTrackStub.getInstance().trackBubbleMessageCollapsed(getContext(),
                mHostBubble.bubbleEntry.mFreeformMode == MiuiFreeformMode.MODE_FREEFORM,
                mHostBubble.bubbleEntry.packageName, true);
    };
    public final int mArrowWidth;

    public final Paint mShadowPaint;
    public final RectF mShadowBounds = new RectF();

    /**
     * FlyoutRunnable fills this with the container's measured size. Only y (height) is read, as
     * part of the collapsed width.
     */
    public final Point mMessageViewSize = new Point(0, 0);

    public final TextView mTitleView;

    public final MiuiBubblePositioner mPositioner;
    public final ViewGroup mMessageContainer;
    public final ImageView mIconView;
    public final TextView mMessageView;

    /**
     * The hashCode suffix gives each instance its own Folme value-target name for the show and
     * collapse animations.
     */
    public final String mMessageAnimName;

    public MiuiBubbleMessageView(Context context, MiuiBubblePositioner positioner) {
        super(context);
        setClipChildren(false);
        mPositioner = positioner;
        LayoutInflater.from(context).inflate(R.layout.miui_freeform_bubbles_view_flyout, this /* parent */, true /* attachToRoot */);
        mMessageContainer = (ViewGroup) findViewById(R.id.bubble_freeform_message_container);
        mTitleView = findViewById(R.id.bubble_freeform_msg_title);
        mIconView = findViewById(R.id.bubble_freeform_msg_img);
        mMessageView = mMessageContainer.findViewById(R.id.bubble_freeform_msg_content);

        // FrameLayout normally skips onDraw, and this view needs onDraw to paint its shadow.
        setWillNotDraw(false);
        setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        setOnClickListener(this);
        RelativeTouchListener relativeTouchListener = new RelativeTouchListener() {
            @Override
            public boolean onDown(View v, MotionEvent ev) {
                // This cancels the pending auto-hide while a finger is down. Returning true claims
                // the gesture.
                v.removeCallbacks(mHideFlyout);
                return true;
            }

            @Override
            public void onMove(@NonNull View view, float x, float y, float dx, float dy,
                               float velX, float velY) {
                // Dragging away from the screen edge (rightward when on the left) is damped: the
                // magnitude goes through Folme.afterFrictionValue against the available width, is
                // scaled by 0.1 and keeps its original sign.
                if ((isOnLeft && dx > 0) || (!isOnLeft && dx < 0)) {
                    final float sign = dx < 0 ? -1 : 1;
                    final float deltaScaled = Folme.afterFrictionValue(Math.abs(dx), mPositioner.mAvailableRegion.width());
                    dx = deltaScaled * 0.1f * sign;
                    setAlpha(1f);
                } else {
                    // Dragging the other way is not damped. Alpha becomes 1 minus
                    // Folme.perFromValue(dx, 0, 150), clamped to the range [0, 1].
                    final float alphaProgress = Math.max(Math.min(Folme.perFromValue(dx, 0, 150), 1), 0);
                    Folme.useAt(MiuiBubbleMessageView.this)
                            .state()
                            .setTo(ViewProperty.ALPHA, 1.0f - alphaProgress);
                }
                // The resting position is x plus the possibly damped dx, so later animations start
                // from where the finger left the view.
                mRestingTranslationX = x + dx;
                setTranslationX(mRestingTranslationX);
            }

            @Override
            public void onUp(@NonNull View view, float x, float y, float dx, float dy,
                             float velX, float velY) {
                final boolean shouldFlingBack;
                if (isOnLeft) {
                    // On the left the view springs back unless it was dragged more than 150 px
                    // left or flung left faster than 1000. For example, dx -100 with velX -500
                    // springs back, while dx -200 collapses. The right side mirrors this.
                    shouldFlingBack = velX > -1000 && dx > -150;
                } else {
                    shouldFlingBack = velX < 1000 && dx < 150;
                }

                if (shouldFlingBack) {
                    AnimConfig config = MiuiBubbleAnimator.ANIM_CONFIG_TO_EDGE;
                    Folme.useAt(view)
                            .state()
                            .to(new AnimState()
                                    .add(ViewProperty.TRANSLATION_X, x)
                                    .add(ViewProperty.ALPHA, 1f), new AnimConfig[]{new AnimConfig().setEase(-2, new float[]{0.9f, 0.25f}).setSpecial(ViewProperty.TRANSLATION_X, -2L, new float[]{0.65f, 0.25f})});
                    // After a spring-back x is the resting position again. The old auto-hide is
                    // removed before a new one is posted, so only one is ever pending.
                    mRestingTranslationX = x;
                    removeCallbacks(mHideFlyout);
                    postDelayed(mHideFlyout, 5000L);
                } else {
                    // When released past the threshold, the flyout collapses and is tracked with
                    // false, unlike the timeout path.
                    animateFlyoutCollapsed(true/* collapsed */);
                    MiuiFreeFormTrackStub.getInstance().trackBubbleMessageCollapsed(
                            getContext(),
                            mHostBubble.bubbleEntry.mFreeformMode == MiuiFreeformMode.MODE_FREEFORM,
                            mHostBubble.bubbleEntry.packageName, false);
                }
            }
        };
        mFlyoutTouchListener = relativeTouchListener;
        setOnTouchListener(relativeTouchListener);
        mArrowWidth = getResources().getDimensionPixelSize(R.dimen.miui_freeform_bubble_arrow_width);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setColor(Color.TRANSPARENT);
        mShadowPaint.setStrokeWidth(0.0f);
        mShadowPaint.setAlpha(0);
        mAlpha = 0xFF;
        mMessageAnimName = "bubbles_message_show_" + hashCode();
    }

    public void setCallback(Callback callback2) {
        mCallback = callback2;
    }

    public interface Callback {
        void onBubbleAppLaunched(MiuiBubble bubble);

        void onFlyoutCollapsed();

        void onFlyoutExpanded();
    }

    /**
     * This acts only when a parent is given and differs from the current one, so a repeated call
     * with the same parent leaves mHostBubble unchanged. The view is detached from any old parent,
     * hidden, and added at index 0 with wrap-content size.
     */
    public void setUp(MiuiBubbleStackView viewParent, MiuiBubble bubble) {
        if (viewParent != null && getParent() != viewParent) {
            View[] views = new View[1];
            views[0] = this;
            for (View view : views) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
            setVisibility(View.GONE);
            mHostBubble = bubble;
            viewParent.addView(this, 0, new FrameLayout.LayoutParams(-2, -2));
        }
    }

    /**
     * This changes visibility immediately, with no animation and no callback.
     */
    public final void hideFlyout() {
        setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View view) {
        hideFlyout();

        // Without a message, the callback is not notified and nothing is tracked.
        if (this.mFlyoutMessage == null) {
            return;
        }
        StatusBarNotification sbn = this.mFlyoutMessage.sbn;
        if (sbn != null) {
            try {
                Slog.i(TAG, "startNotificationIntent: " + sbn.getPackageName());
                if (sbn.getNotification().contentIntent != null) {
                    sbn.getNotification().contentIntent.send(getContext(), 0, null, null, null, null, null);
                    FreeFormTrackObj obj = MiuiFreeFormTrackStub.getInstance().loadFrom(this.mHostBubble.bubbleEntry.mFreeformTaskInfo);
                    obj.enterWay = "点击贴边气泡";
                    MiuiFreeFormTrackStub.getInstance().trackFreeFormEnterEvent(obj);
                }
            } catch (PendingIntent.CanceledException | NullPointerException e) {
                Slog.e(TAG, "startNotificationIntent: ", e);
            }
        }
        mCallback.onBubbleAppLaunched(this.mHostBubble);
        MiuiFreeFormTrackStub trackStub = MiuiFreeFormTrackStub.getInstance();
        MiuiBubbleEntry bubbleEntry = mHostBubble.bubbleEntry;
        boolean isFreeform = bubbleEntry.mFreeformMode == MiuiFreeformMode.MODE_FREEFORM;
        try {
            JSONObject object = new JSONObject();
            // The tip value is chosen by whether the bubble's entry is in freeform mode.
            object.put("tip", isFreeform ? "621.1.3.1.21755" : "621.2.2.1.21756");
            object.put("EVENT_NAME", "hide_window_notification_click");
            object.put("app_package_name", bubbleEntry.packageName);
            object.put("app_display_name", "");
            trackStub.trackEvent(view.getContext(), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Slog.i(TAG, "onConfigurationChanged: ....BubbleMessageView");
        Resources res = getResources();
        mTitleView.setTextColor(res.getColor(R.color.miui_freeform_bubble_message_title_text_color));
        mMessageView.setTextColor(res.getColor(R.color.miui_freeform_bubble_message_text_color));
        mMessageView.setMaxWidth(res.getDimensionPixelOffset(R.dimen.miui_freeform_bubble_message_text_maxWidth));
        // View.setBackgroundResource ignores a call that repeats the current id. Clearing it to 0
        // first forces the drawable to reload under the new configuration.
        mMessageContainer.setBackgroundResource(0);
        mMessageContainer
                .setBackgroundResource(isOnLeft ? R.drawable.miui_freeform_bg_message_edge_left :
                        R.drawable.miui_freeform_bg_message_edge_right);
    }

    /**
     * The content is bound right away, while placement is posted so it runs after layout, when the
     * container's size is known.
     */
    public void setupFlyoutStarting(MiuiBubble.FlyoutMessage flyoutMessage, PointF point, Runnable onLayout) {
        mBubbleSize = mPositioner.mBubbleSize;
        mFlyoutMessage = flyoutMessage;
        updateFlyoutMessage(flyoutMessage);
        post(new FlyoutRunnable(this, point, onLayout));
    }

    /**
     * Icon priority is sender avatar first, then largeIconDrawable when largeIcon is set, and
     * otherwise the app icon.
     */
    public final void updateFlyoutMessage(MiuiBubble.FlyoutMessage message) {
        if (message.senderAvatar != null) {
            mIconView.setImageDrawable(message.senderAvatar);
        } else if (message.largeIcon != null) {
            mIconView.setImageDrawable(message.largeIconDrawable);
        } else {
            mIconView.setImageDrawable(message.appIcon);
        }
        mTitleView.setText(message.title);
        mMessageView.setText(message.message);
    }

    /**
     * On the left the view sits past the bubble's right side. For example, afterX -20, bubble 100
     * and gap 10 give 90. On the right its right side sits left of the bubble: afterX 1000, width
     * 400 and gap 10 give 590. Because this reads getWidth, it needs a laid-out view.
     */
    public final void updateFlyoutX(float afterX) {
        int dotPosition = getResources().getDimensionPixelSize(R.dimen.miui_freeform_bubble_abit_gap);
        mRestingTranslationX = isOnLeft ? (afterX + ((float) mBubbleSize)) + ((float) dotPosition)
                : (afterX - ((float) getWidth())) - ((float) dotPosition);
        setTranslationX(mRestingTranslationX);
    }


    /**
     * Passing true restores WRAP_CONTENT (-2) on the root, the text and the title. Passing false
     * pins all three to their current pixel widths; the animations do this before driving the
     * root's width and undo it on completion.
     */
    public final void fixedWidthOrWrapContent(boolean wrapContent) {
        getLayoutParams().width = wrapContent ? -2 : getWidth();
        mMessageView.getLayoutParams().width = wrapContent ? -2 : mMessageView.getWidth();
        mTitleView.getLayoutParams().width = wrapContent ? -2 : mTitleView.getWidth();
    }

    public final void animateFlyoutCollapsed(boolean collapsed) {
        // The pivot sits at the side next to the bubble, at mid-height, so scaling shrinks the
        // view toward the bubble.
        setPivotX(isOnLeft ? 0 : getWidth());
        setPivotY(((float) getHeight()) / 2.0f);
        Slog.i(TAG, "animateFlyoutCollapsed: collapsed=" + collapsed + "\tthis=" + this);
        // The edges are taken from the resting translation before any change, and they stay fixed
        // as anchors for the whole animation.
        float flyoutRight = mRestingTranslationX + ((float) getWidth());
        float flyoutLeft = mRestingTranslationX;
        if (collapsed) {
            fixedWidthOrWrapContent(false/* wrapContent */);
            // The collapse animates from the current values to a width of arrow width plus
            // container height (for example 12 + 48 = 60), with alpha 0, scale 0.6 and an offset
            // of 20.
            Folme.useValue(mMessageAnimName)
                    .setTo("width", getWidth(),
                            "translationDeltaX", 0,
                            "alpha", getAlpha(),
                            "scaleX", getScaleX(),
                            "scaleY", getScaleY()
                    ).to("width", mArrowWidth + mMessageViewSize.y,
                            "alpha", 0f,
                            "translationDeltaX", 20,
                            "scaleX", 0.6f,
                            "scaleY", 0.6f,
                            new AnimConfig().setEase(-2, new float[]{0.90f, 0.20f}).addListeners(
                                    new TransitionListener() {
                                        @Override
                                        public void onComplete(Object toTag) {
                                            // The view is hidden first, then the widths are
                                            // released, so the next showing is measured to wrap
                                            // content again.
                                            setVisibility(GONE);
                                            fixedWidthOrWrapContent(true);
                                        }

                                        @Override
                                        public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                                            UpdateInfo width = UpdateInfo.findByName(updateList, "width");
                                            UpdateInfo translationDeltaX = UpdateInfo.findByName(updateList, "translationDeltaX");
                                            if (width != null) {
                                                getLayoutParams().width = width.getIntValue();

                                                // On the right the right side stays at flyoutRight
                                                // plus the offset. For example, flyoutRight 900,
                                                // offset 20 and width 60 give 900 + 20 - 60 = 860.
                                                // On the left the left side moves left by the
                                                // offset.
                                                if (!isOnLeft) {
                                                    if (translationDeltaX != null) {
                                                        setTranslationX((flyoutRight + translationDeltaX.getIntValue()) - getLayoutParams().width);
                                                    } else {
                                                        setTranslationX(flyoutRight - ((float) getLayoutParams().width));
                                                    }
                                                } else if (translationDeltaX != null) {
                                                    setTranslationX(flyoutLeft - translationDeltaX.getIntValue());
                                                }
                                            }
                                            setPivotX(isOnLeft ? 0f : getLayoutParams().width);
                                            UpdateInfo scalex = UpdateInfo.findByName(updateList, "scaleX");
                                            UpdateInfo scaley = UpdateInfo.findByName(updateList, "scaleY");
                                            if (scalex != null && scaley != null) {
                                                setScaleX(scalex.getFloatValue());
                                                setScaleY(scaley.getFloatValue());
                                            }
                                            UpdateInfo alpha = UpdateInfo.findByName(updateList, "alpha");
                                            if (alpha != null) {
                                                setAlpha(alpha.getFloatValue());
                                            }
                                            requestLayout();
                                        }
                                    })
                    );
            // The callback runs when the animation starts, not when it finishes.
            if (mCallback != null) {
                mCallback.onFlyoutCollapsed();
            }
        } else {
            // The collapsed width is the same one the collapse animation ends at, so expanding
            // starts from where collapsing stops.
            float width = (float) (mArrowWidth + mMessageViewSize.y);
            // The view first jumps to the collapsed look, shifted 20 px toward the bubble side to
            // match a starting offset of 20.
            Folme.useAt(this)
                    .state()
                    .setTo(new AnimState("show_start")
                            .add(ViewProperty.TRANSLATION_X, isOnLeft ? flyoutLeft - 20f : (flyoutRight - width) + 20f)
                            .add(ViewProperty.SCALE_X, 0.6f)
                            .add(ViewProperty.SCALE_Y, 0.6f)
                            .add(ViewProperty.WIDTH, width)
                            .add(ViewProperty.ALPHA, 0f));
            fixedWidthOrWrapContent(false/* wrapContent */);
            final float finalFlyoutLeft = flyoutLeft;
            final float finalFlyoutRight = flyoutRight;
            // Each property gets its own easing. onBegin makes the view visible only once motion
            // starts.
            AnimConfig config = new AnimConfig().setEase(-2, new float[]{0.9f, 0.25f}).setSpecial("translationDeltaX", new EaseStyle(-2, new float[]{0.85f, 0.25f}), new float[0]).setSpecial("width", new EaseStyle(-2, new float[]{0.75f, 0.25f}), new float[0]).setSpecial("scaleX", new EaseStyle(-2, new float[]{0.9f, 0.25f}), new float[0]).setSpecial("scaleY", new EaseStyle(-2, new float[]{0.9f, 0.25f}), new float[0]).addListeners(new TransitionListener() {
                @Override
                public void onBegin(Object toTag) {
                    setVisibility(View.VISIBLE);
                }

                @Override
                public void onComplete(Object toTag) {
                    fixedWidthOrWrapContent(true/* wrapContent */);
                }

                @Override
                public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                    UpdateInfo width = UpdateInfo.findByName(updateList, "width");
                    UpdateInfo translationDeltaX = UpdateInfo.findByName(updateList, "translationDeltaX");
                    if (width != null) {
                        getLayoutParams().width = width.getIntValue();
                        requestLayout();
                        if (!isOnLeft) {
                            if (translationDeltaX != null) {
                                // These are the same anchoring rules as in collapse, with float
                                // offsets, so the side next to the bubble stays still while the
                                // width grows.
                                setTranslationX((finalFlyoutRight + translationDeltaX.getFloatValue()) - ((float) getLayoutParams().width));
                            } else {
                                setTranslationX(finalFlyoutRight - ((float) getLayoutParams().width));
                            }
                        } else if (translationDeltaX != null) {
                            setTranslationX(finalFlyoutLeft - translationDeltaX.getFloatValue());
                        }
                    }
                    setPivotX(isOnLeft ? 0 : getLayoutParams().width);
                    UpdateInfo scalex = UpdateInfo.findByName(updateList, "scaleX");
                    UpdateInfo scaley = UpdateInfo.findByName(updateList, "scaleY");
                    UpdateInfo alpha = UpdateInfo.findByName(updateList, "alpha");
                    if (scalex != null && scaley != null) {
                        setScaleX(scalex.getFloatValue());
                        setScaleY(scaley.getFloatValue());
                    }
                    if (alpha != null) {
                        setAlpha(alpha.getFloatValue());
                    }
                }
            });
            // The target width is getWidth at the moment of the call, which
            // fixedWidthOrWrapContent(false) has just pinned.
            Folme.useValue(mMessageAnimName)
                    .setTo("width", mArrowWidth + mMessageViewSize.y,
                            "translationDeltaX", 20,
                            "alpha", 0f,
                            "scaleX", 0.6f,
                            "scaleY", 0.6f
                    ).to("width", getWidth(),
                            "translationDeltaX", 0,
                            "alpha", 1f,
                            "scaleX", 1f,
                            "scaleY", 1f,
                            config
                    );
            // This is also fired at the start of the animation.
            if (mCallback != null) {
                mCallback.onFlyoutExpanded();
            }
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // The shadow is drawn only while the container is more than half opaque.
        if (mMessageContainer.getAlpha() > 0.5f) {
            mShadowBounds.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            // The layer extends 300 px past each side so the blurred shadow is not clipped, and
            // mAlpha fades it together with the container.
            int count = canvas.saveLayerAlpha(mShadowBounds.left - 300.0f, mShadowBounds.top - 300.0f, mShadowBounds.right + 300.0f, mShadowBounds.bottom + 300.0f, mAlpha);
            canvas.drawRect(mShadowBounds, mShadowPaint);
            Resources res = getResources();
            int shadowRadius = res.getDimensionPixelSize(R.dimen.miui_freeform_message_view_spot_shadow_radius);
            int shadowColor = res.getColor(R.color.freeform_bubble_shadow);
            int keyShadowDistance = res.getDimensionPixelSize(R.dimen.miui_freeform_message_view_key_shadow_distance);
            // There are two passes with the same vertical offset: first the spot shadow, then a
            // second one whose radius comes from the ambient dimension.
            mShadowPaint.setShadowLayer((float) shadowRadius, 0.0f, (float) keyShadowDistance, shadowColor);
            float radius = (float) res.getDimensionPixelSize(R.dimen.miui_freeform_bubble_view_corner_radius);
            canvas.drawRoundRect(mShadowBounds, radius, radius, mShadowPaint);
            mShadowPaint.setShadowLayer((float) res.getDimensionPixelSize(R.dimen.miui_freeform_message_view_ambent_shadow_radius), 0.0f, (float) keyShadowDistance, res.getColor(2131099770));
            canvas.drawRoundRect(mShadowBounds, radius, radius, mShadowPaint);
            canvas.restoreToCount(count);
        }
        super.onDraw(canvas);
    }

    @Override
    public void setAlpha(float alpha) {
        // Only the container's alpha changes; the root view's own alpha is untouched. mAlpha
        // stores the 0..255 equivalent, for example 0.5 becomes 127.
        mMessageContainer.setAlpha(alpha);
        mAlpha = (int) (alpha * 255.0f);
    }
}
