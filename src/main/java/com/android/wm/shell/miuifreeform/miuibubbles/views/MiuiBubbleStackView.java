/*
 * Keeps each bubble icon at its pinned rect by setting its translation inside the full-size
 * mBubbleContainer, and whenever an icon moves, stores the new rect in the positioner and, for a
 * drag or a region change, reports it to the controller's pin handler. The handler, bubble data
 * and positioner are the controller's own, read once in the constructor. The get...Runnable
 * methods build tasks that read the bubble's state only when they run. updateBubblesInRegion and
 * avoidPinningRect are run by UpdateBubblesInRegionRunnable and AvoidPinningRectRunnable.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.views;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Slog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubble;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubbleController;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubbleData;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubblePositioner;
import com.android.wm.shell.miuifreeform.miuibubbles.animation.MiuiBubbleAnimator;
import com.android.wm.shell.miuifreeform.miuibubbles.data.EdgeState;

/**
 * The bubble window's content: the bubble icons in mBubbleContainer, each placed by translation
 * at its pinned rect on a screen edge, and their flyouts beside them. A tap on a bubble restores
 * its window; a drag moves it along the edges.
 */
public class MiuiBubbleStackView extends FrameLayout {
    private static final String TAG = "MiuiBubbleStackView";

    public final Handler mHandler;
    public final MiuiBubbleController mController;
    public final MiuiBubbleData mBubbleData;
    public final MiuiBubblePositioner mBubblePositioner;
    public final FrameLayout mBubbleContainer;
    /**
     * Cleared by mViewUpdater on the next pre-draw.
     */
    public boolean mViewUpdatedRequested;

    public final ViewTreeObserver.OnPreDrawListener mViewUpdater = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // The listener removes itself, so it fires on one pre-draw only; returning true lets
            // that frame draw.
            getViewTreeObserver().removeOnPreDrawListener(this);
            mViewUpdatedRequested = false;
            return true;
        }
    };

    public final View.OnClickListener mBubbleClickListener = view -> {
        // Views that belong to no bubble are ignored; the flyout is hidden before the window is
        // restored.
        MiuiBubble bubble = getBubbleData().getBubbleWithView(view);
        if (bubble != null) {
            bubble.mMessageView.hideFlyout();
            unpin(bubble);
        }
    };

    /** Drags a pinned bubble; on release it docks at the nearer side edge where it overlaps no other. */
    public final RelativeTouchListener mBubbleTouchListener = new RelativeTouchListener() {
        @Override
        public boolean onDown(View v, MotionEvent ev) {
            // Only views tied to a bubble take the gesture, so RelativeTouchListener reports
            // nothing else for other views.
            return getBubbleData().getBubbleWithView(v) != null;
        }

        @Override
        public void onMove(View v, float viewInitialX, float viewInitialY, float dx, float dy, float velX, float velY) {
            ((MiuiBubbleImageView) v).setEdgeState(EdgeState.DRAGGING);
            // The offset is added to the translation at touch down, so the icon follows the finger
            // and does not jump to it.
            v.setTranslationX(viewInitialX + dx);
            v.setTranslationY(viewInitialY + dy);
        }

        @Override
        public void onUp(View v, float viewInitialX, float viewInitialY, float dx, float dy, float velX, float velY) {
            MiuiBubble bubble = getBubbleData().getBubbleWithView(v);
            if (bubble == null) {
                return;
            }
            MiuiBubbleImageView iconView = (MiuiBubbleImageView) v;
            Rect region = mBubblePositioner.mAvailableRegion;
            Rect rect = new Rect(bubble.bubbleEntry.pinFloatingWindowPos);
            // Clamps the top into the region, e.g. region top 100, bottom 2000, rect height 150
            // and translationY 1950 give min(1950, 1850) = 1850, then max(100, 1850) = 1850.
            int top = Math.max(region.top, Math.min((int) v.getTranslationY(), region.bottom - rect.height()));
            // The bubble docks at the nearer side, hanging past that edge as it did past its own.
            boolean toLeft = v.getTranslationX() + rect.width() / 2f < region.centerX();
            boolean wasLeft = rect.centerX() < region.centerX();
            // Mirrors the rect across the region, e.g. region 0..1080 and rect 1000..1100 give
            // left 0 + 1080 - 1100 = -20, hanging 20 past the left edge as it hung 20 past the
            // right.
            int left = toLeft == wasLeft ? rect.left : region.left + region.right - rect.right;
            rect.offsetTo(left, top);
            // The rect is settled before it is stored, reported and animated, so the positioner,
            // the pin handler and the animation all get the same final rect; dy >= 0 passes
            // whether the drag ended moving down.
            mBubblePositioner.adjustEdgeToAvoidIntersect(bubble, rect, dy >= 0, false, null);
            mBubblePositioner.setBubbleRect(bubble, rect);
            mController.mPinHandler.updatePinFloatingWindowPos(rect, bubble.bubbleEntry.key, true);
            // ANIMATING lasts until the end callback sets PINNED.
            iconView.setEdgeState(EdgeState.ANIMATING);
            MiuiBubbleAnimator.animMoveBubbleTo(iconView, MiuiBubbleAnimator.ANIM_CONFIG_TO_EDGE, () -> iconView.setEdgeState(EdgeState.PINNED), rect.left, rect.top);
        }
    };

    private final MiuiBubbleMessageView.Callback mFlyoutCallback = new MiuiBubbleMessageView.Callback() {
        @Override
        public void onBubbleAppLaunched(MiuiBubble bubble) {
            // Launching the app from the flyout restores the window just as a tap on the icon
            // does.
            unpin(bubble);
        }

        @Override
        public void onFlyoutCollapsed() {
        }

        @Override
        public void onFlyoutExpanded() {
        }
    };

    public MiuiBubbleStackView(Context context, MiuiBubbleController controller) {
        super(context);
        mController = controller;
        mHandler = controller.mHandler;
        mBubbleData = controller.mBubbleData;
        mBubblePositioner = controller.mBubblePositioner;
        // With clipping off, icons and flyouts whose translation puts them past the view's bounds
        // still draw.
        setClipChildren(false);
        mBubbleContainer = new FrameLayout(context);
        mBubbleContainer.setClipChildren(false);
        // -1 is MATCH_PARENT, so the container fills the stack.
        addView(mBubbleContainer, new FrameLayout.LayoutParams(-1, -1));
    }

    private MiuiBubbleData getBubbleData() {
        return mBubbleData;
    }

    private void unpin(MiuiBubble bubble) {
        // A copy of the rect is passed, so the pin handler does not hold the entry's own Rect.
        mController.mPinHandler.unPinFloatingWindow(new Rect(bubble.bubbleEntry.pinFloatingWindowPos), bubble.bubbleEntry.key, true);
    }

    /** Hangs the bubble's flyout in the stack, beside its icon. */
    public void updateBubblesPosition(MiuiBubble bubble) {
        MiuiBubbleMessageView messageView = bubble.mMessageView;
        if (messageView != null) {
            messageView.setUp(this, bubble);
            messageView.setCallback(mFlyoutCallback);
        }
    }

    /** Settles a newly added bubble at its rect, where it takes touches. */
    public Runnable getDelayPositionByBubble(MiuiBubble bubble) {
        return () -> {
            // The rect is read when the task runs, not when it is built; a bubble with no icon
            // view yet is skipped.
            MiuiBubbleImageView iconView = bubble.mIconView;
            if (iconView == null) {
                return;
            }
            Rect rect = bubble.bubbleEntry.pinFloatingWindowPos;
            iconView.setTranslationX(rect.left);
            iconView.setTranslationY(rect.top);
            iconView.setEdgeState(EdgeState.PINNED);
        };
    }

    /** Brings the icon's background back to the icon's own size. */
    public Runnable getDelayTaskRemoveScaleAnimation(MiuiBubbleImageView iconView) {
        return () -> {
            // Sets the scaled size to the view's current size; the outline is rebuilt and the view
            // redrawn so the change shows.
            iconView.mScaledWidth = iconView.getWidth();
            iconView.mScaledHeight = iconView.getHeight();
            iconView.invalidateOutline();
            iconView.invalidate();
        };
    }

    /** Pops the bubble's flyout with its message, beside the icon. */
    public Runnable getDelaySetAppIconToFlyoutTask(MiuiBubble bubble) {
        return () -> {
            MiuiBubbleMessageView messageView = bubble.mMessageView;
            // Nothing is shown without both a message view and a message.
            if (messageView == null || bubble.mFlyoutMessage == null) {
                return;
            }
            // The view is set up and given its callback before the flyout starts.
            updateBubblesPosition(bubble);
            Rect rect = bubble.bubbleEntry.pinFloatingWindowPos;
            // The flyout starts at the rect's top-left corner and is given a callback that
            // collapses it.
            messageView.setupFlyoutStarting(bubble.mFlyoutMessage, new PointF(rect.left, rect.top), () -> messageView.animateFlyoutCollapsed(false));
        };
    }

    /** Puts each bubble back inside the available region, as after the region changed. */
    void updateBubblesInRegion() {
        Rect region = mBubblePositioner.mAvailableRegion;
        for (MiuiBubble bubble : mBubbleData.getBubbles()) {
            MiuiBubbleImageView iconView = bubble.mIconView;
            if (iconView == null) {
                continue;
            }
            Rect rect = new Rect(bubble.bubbleEntry.pinFloatingWindowPos);
            // Same clamp as a drag, e.g. a region bottom moved from 2000 to 1600 takes a rect at
            // top 1500, height 150, to min(1500, 1450) = 1450.
            int top = Math.max(region.top, Math.min(rect.top, region.bottom - rect.height()));
            // The edge is adjusted and the pin handler told only when the top moved; every bubble
            // is still stored and placed, so the icons match their rects afterwards.
            if (top != rect.top) {
                rect.offsetTo(rect.left, top);
                mBubblePositioner.adjustEdgeToAvoidIntersect(bubble, rect, true, false, null);
                mController.mPinHandler.updatePinFloatingWindowPos(rect, bubble.bubbleEntry.key, false);
            }
            mBubblePositioner.setBubbleRect(bubble, rect);
            iconView.setTranslationX(rect.left);
            iconView.setTranslationY(rect.top);
        }
        Slog.d(TAG, "updateBubblesInRegion: " + region);
    }

    /** Moves the bubbles that a window being pinned at rect would cover. */
    void avoidPinningRect(Rect rect) {
        for (MiuiBubble bubble : mBubbleData.getBubbles()) {
            MiuiBubbleImageView iconView = bubble.mIconView;
            // Compared by reference: the bubble whose entry holds this very Rect is the window
            // being pinned and is skipped.
            if (iconView == null || bubble.bubbleEntry.pinFloatingWindowPos == rect) {
                continue;
            }
            Rect bubbleRect = new Rect(bubble.bubbleEntry.pinFloatingWindowPos);
            // Only bubbles that overlap the rect, and for which adjustEdgeToAvoidIntersect returns
            // true, are stored and animated; unlike a drag, the pin handler is not told here.
            if (Rect.intersects(bubbleRect, rect) && mBubblePositioner.adjustEdgeToAvoidIntersect(bubble, bubbleRect, true, true, rect)) {
                mBubblePositioner.setBubbleRect(bubble, bubbleRect);
                MiuiBubbleAnimator.animMoveBubbleTo(iconView, MiuiBubbleAnimator.ANIM_CONFIG_MOVE, null, bubbleRect.left, bubbleRect.top);
            }
        }
    }
}
