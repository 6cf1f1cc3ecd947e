/*
 * Drives the caption decoration of one task window: a caption dot view and a bottom bar that the
 * base relayout builds into mResult, a pop-up handle menu drawn on its own surface, and timed
 * fading of both bars in immersive tasks. Each relayout attaches listeners and accessibility to
 * newly created views, then advances the immersive state from focus and mIsDecorationImmersive. A
 * caption click goes through handleCaptionClicked, which works out the current mode and calls
 * createHandleMenu; that places the menu, wraps it in an AdditionalWindow through addWindow and
 * animates it open. Touch helpers map event points into caption, bottom-bar or menu space.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import static android.app.WindowConfiguration.WINDOWING_MODE_FREEFORM;
import static android.app.WindowConfiguration.WINDOWING_MODE_FULLSCREEN;
import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Slog;
import android.view.Choreographer;
import android.view.DisplayCutout;
import android.view.IWindowManager;
import android.view.MotionEvent;
import android.view.SurfaceControl;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowlessWindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.common.HandlerExecutor;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper;
import com.android.wm.shell.common.split.SplitUtilsStub;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinSwitchConfig;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinTrackUtils;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.MiuiMultiWinShadowHelper;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sosc.SoScUtils;

import java.util.Collection;
import java.util.function.Supplier;

import miui.app.MiuiFreeFormManager;

import miuix.animation.Folme;
import miuix.animation.IHoverStyle;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

/**
 * The base class supplies mTaskInfo, the view hosts, the caption surface, mIsDecorationImmersive
 * and mDeferRelayout used here. mMainExecutor is cast to HandlerExecutor wherever a delayed post
 * or removal is needed, so it must be one.
 */
public class MiuiWindowDecoration extends MiuiBaseWindowDecoration {

    /**
     * Hover offset in dp for each menu button; setupHandleMenuHoverAnimation converts it with
     * applyDip2Px.
     */
    private static final float HANDLE_VIEW_HOVER_ANIMATION_OFFSET = 1.2f;
    /**
     * Hover feedback radius in dp for the menu buttons, converted with dpToPx.
     */
    private static final int CAPTION_HANDLE_CONTAINER_RADIUS = 40;
    private static final String TAG = "MiuiWindowDecoration";
    /**
     * A menu whose center is closer than this to the top cutout's center moves below the cutout
     * instead of sideways.
     */
    private static final int MENU_HORIZONTAL_OFFSET_THRESHOLD = 3; // dp
    /**
     * Milliseconds before the bars of an immersive task fade, used by onDecorationImmersive and
     * the delayed branch of onDecorationImmersiveCheckNoDelay.
     */
    private static final int TIME_DELAY_IMMERSIVE = 3000;
    /**
     * Maps an accessibility click on the caption dot to handleCaptionClicked; relayout sets it on
     * the dot view each time.
     */
    private final View.AccessibilityDelegate mAccessibilityDelegate;
    private final Choreographer mChoreographer;
    /**
     * Latest task info received while relayout is deferred; only the last one is kept, and
     * continueRelayout replays it.
     */
    private ActivityManager.RunningTaskInfo mDeferTaskInfo;
    /**
     * Focus state seen by the previous visible immersive relayout, so focus handling reacts only
     * to a change.
     */
    private boolean mLastIsFocused = false;
    private final Handler mHandler;
    /**
     * Output of the base relayout: caption and bottom-bar views with their offsets. Views held
     * here are compared across relayouts to detect replacement.
     */
    private final RelayoutResult mResult;
    private final RootTaskDisplayAreaOrganizer mRootTDAOrganizer;
    private final SyncTransactionQueue mSyncQueue;
    private final IWindowManager mWindowManager;
    /**
     * Open handle menu window or null; isHandleMenuActive tests only this. It is cleared at once
     * on close, even while the closing animation still runs.
     */
    MiuiWindowDecoration.AdditionalWindow mHandleMenu;
    private MiuiMultiWinSwitchUtils mMiuiMultiWinSwitchUtils;
    /**
     * Set by setCaptionListeners; the click listener goes on each menu button and the touch
     * listener on each new freeform caption dot.
     */
    private View.OnClickListener mOnCaptionButtonClickListener;
    private View.OnTouchListener mOnCaptionTouchListener;
    /**
     * Counts bottom-bar taps and shows a tip view after three quick ones. Timestamps sit in a ring
     * of three slots indexed by clickCount modulo 3, so the array always holds the newest three
     * taps.
     */
    private final View.OnClickListener mOnBottomBarClickListener = new View.OnClickListener() {
        private static final int MAX_CLICK_INTERVAL = 300;
        private final long[] clickTimestamps = new long[3];
        // Taps in the current run; set back to 0 once the tip shows, so the next tip needs a fresh
        // run of three.
        private int clickCount = 0;

        @Override
        public void onClick(View v) {
            long l8 = System.currentTimeMillis();
            long[] clickTimestamps = this.clickTimestamps;
            int clickCount = this.clickCount;
            // Example: taps at 1000, 1200 and 1400 ms arrive with clickCount 0, 1 and 2 and fill
            // slots 0, 1 and 2. On the third, l1 is slot 1 (1200), l2 slot 0 (1000) and l3 slot 2
            // (1400); both gaps are 200 ms, so the tip shows.
            clickTimestamps[clickCount % 3] = l8;

            // With clickCount below 2 fewer than three taps exist, so the tap is only counted.
            if (clickCount >= 2) {
                long l1 = this.clickTimestamps[(clickCount + 2) % 3];
                long l2 = this.clickTimestamps[(clickCount + 1) % 3];
                long l3 = this.clickTimestamps[clickCount % 3];
                // Read relative to clickCount, the slots hold the last three taps, oldest first.
                // Both gaps (oldest to middle and middle to newest) must be under 300 ms.
                if (l1 - l2 < 300 && l3 - l1 < 300) {
                    if (MiuiFrameworkExtras.getMiuiFreeFormStackInfo(mTaskInfo) != null) {
                        // Stack bounds hold the unscaled size, so width and height are multiplied
                        // by freeFormScale. Example: bounds at (100, 200) sized 800x1000 with
                        // scale 0.5 give right 500 and bottom 700; a 40 px bottom caption then
                        // puts the tip at x 300 and y 700 + 10 minus 4 dp in pixels.
                        float scaleBar = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(mTaskInfo).freeFormScale;
                        int captionHeight = mWindowDecorViewModel.getBottomCaptionHeight();
                        Rect mTaskBound = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(mTaskInfo).bounds;
                        Rect bounds = new Rect(mTaskBound);
                        bounds.right = (int) (bounds.left + bounds.width() * scaleBar);
                        bounds.bottom = (int) (bounds.top + bounds.height() * scaleBar);
                        int scaleY = (int) (captionHeight * scaleBar / 2 + bounds.bottom - MiuiMultiWinSwitchUtils.dip2px(mContext, 4.0f));
                        MiuiFreeFormManager.showFreeFormTipView(
                                7,
                                (bounds.left + bounds.right) / 2,
                                scaleY,
                                0
                        );
                        // Starts a new run, so the next tip again needs three quick taps.
                        clickCount = 0;
                    } else {
                        Slog.e(TAG, "showTimpView mTaskInfo.getMiuiFreeFormStackInfo() is null");
                    }
                } else {
                    // A gap was too long; the tap is counted and the next tap checks the newest
                    // three again.
                    clickCount += 1;
                }
            } else {
                clickCount += 1;
            }
            // The method works on a local copy of the counter and stores it back once here.
            this.clickCount = clickCount;
        }
    };
    /**
     * Screen position of the menu's top-left, set by createHandleMenu and read by the touch tests,
     * tip positions and hover setup.
     */
    private final Point mHandleMenuPosition = new Point();
    final SurfaceControl.Transaction mRelayoutTransaction = new SurfaceControl.Transaction();
    /**
     * The single runnable posted for immersive fading; posting and removal both use this instance,
     * so removeImmersiveCallback can cancel a pending run.
     */
    private Runnable mRunnableImmersive = () -> {
        handleDecorationImmersive(true);
    };

    /**
     * Stores collaborators only; listeners arrive later through setCaptionListeners, and mResult
     * stays empty until the first relayout fills it.
     */
    public MiuiWindowDecoration(Context context,
            DisplayController displayController,
            ShellTaskOrganizer taskOrganizer,
            ActivityManager.RunningTaskInfo taskInfo,
            SurfaceControl taskSurface,
            Handler handler,
            Choreographer choreographer,
            SyncTransactionQueue syncQueue,
            SoScSplitScreenController splitScreenController,
            MiuiWindowDecorViewModel windowDecorViewModel,
            RootTaskDisplayAreaOrganizer rootTDAOrganizer,
            MiuiMultiWinSwitchUtils miuiMultiWinSwitchUtils,
            IWindowManager winManager,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository,
            MiuiMultiWinSwitchConfig miuiMultiWinSwitchConfig,
            ShellExecutor shellExecutor) {
        super(context, displayController, taskOrganizer, taskInfo,
                taskSurface, splitScreenController, windowDecorViewModel, miuiFreeformModeTaskRepository,
                miuiMultiWinSwitchConfig, shellExecutor);
        mResult = new MiuiBaseWindowDecoration.RelayoutResult();

        mAccessibilityDelegate = new View.AccessibilityDelegate() {
            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    handleCaptionClicked();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            }
        };

        mHandler = handler;
        mChoreographer = choreographer;
        mSyncQueue = syncQueue;
        mRootTDAOrganizer = rootTDAOrganizer;
        mMiuiMultiWinSwitchUtils = miuiMultiWinSwitchUtils;
        mWindowManager = winManager;
    }

    /**
     * Builds, positions and opens the handle menu. selectedPos marks the current mode's button,
     * supportMultiInstance adds one button outside kid space, desktop mode drops two, and oldMode
     * only goes to tracking. mResult.mRootView must be a MiuiDotView, since the dot's Y and its
     * menu animation are used.
     */
    private void createHandleMenu(int selectedPos, boolean supportMultiInstance, boolean isInDesktopMode, String oldMode) {
        final SurfaceControl.Transaction t = new SurfaceControl.Transaction();

        // Configuration bounds at scale 1 by default; freeform tasks use the repository's
        // destination bounds and scale when an entry exists.
        Rect taskBounds = mTaskInfo.getConfiguration().windowConfiguration.getBounds();
        //pixels
        float scale = 1.0F;
        // Get taskBounds in freefrom mode.
        if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
            MiuiFreeformModeTaskInfo taskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(mTaskInfo.taskId);
            if (taskInfo != null) {
                taskBounds = taskInfo.getDestinationBounds();
                scale = taskInfo.getDestinationScaleX();
            } else {
                scale = 1.0F;
            }
        }

        boolean inKidSpace = MiuiMultiWinUtils.inKidSpace(mContext);
        // Handle up to supportMultiInstance multi-window.
        int i6 = 0;
        if (!inKidSpace && supportMultiInstance) {
            i6 = 1;
        }
        int windowLeft = 2;
        // Button count is 5, or 6 with the multi-instance button, and 3 or 4 in desktop mode.
        // menuWidth below is count times button width plus one radius; with 100 px buttons, a 20
        // px radius and 5 buttons it is 520 px.
        int length = windowLeft + 3 + i6;
        if (isInDesktopMode) {
            length -= 2;
        }
        // pixels
        int handleMenuRadius = mContext.getResources().getDimensionPixelSize(2131165574);
        // pixels
        int handleMenuButtonWidth = mContext.getResources().getDimensionPixelSize(2131165576);
        // pixels
        int handleMenuButtonHeight = mContext.getResources().getDimensionPixelSize(2131165572);
        // pixels
        final int menuWidth = length * handleMenuButtonWidth + handleMenuRadius;
        // pixels
        final int menuHeight = handleMenuButtonHeight + handleMenuRadius;
        // pixels
        int menuTopVerticalSpacing = mContext.getResources().getDimensionPixelSize(2131165577);

        // Freeform: center the menu over the scaled task width, then clamp. Example: task left 10,
        // width 300, scale 1 and a 520 px menu give x = 10 + 150 - 260 = -100, so the menu aligns
        // to left plus spacing. If the right edge passes display 0's width, the menu right-aligns
        // to the scaled task right minus spacing.
        if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
            int maybeNegativeX = (int) (taskBounds.left
                    + (taskBounds.width() * scale) / 2
                    - menuWidth / 2f);

            int right = (int) (taskBounds.left + taskBounds.width() * scale / 2 + menuWidth / 2f);
            int menuCoordinateY = taskBounds.top;

            DisplayLayout displayLayout = mDisplayController.getDisplayLayout(0);

            if (maybeNegativeX < 0) {
                maybeNegativeX =  taskBounds.left + menuTopVerticalSpacing;
            } else if (right > displayLayout.mWidth) {
                maybeNegativeX =
                        (int) (taskBounds.left + taskBounds.width() * scale - menuWidth
                                - menuTopVerticalSpacing);
            }
            mHandleMenuPosition.set(maybeNegativeX, menuCoordinateY + menuTopVerticalSpacing);
        } else {
            // Other modes center on the unscaled bounds and add the caption offset from the last
            // relayout below the task top plus spacing.
            int maybeNegativeX = (int) (taskBounds.left + taskBounds.width() / 2f - menuWidth / 2f);
            //pixel, plus mCaptionOffsetY if mResult is not null.
            int relativeCaptionOffsetY = mResult != null ? mResult.mCaptionOffsetY : 0;
            //pixel
            int menuCoordinateY = taskBounds.top + menuTopVerticalSpacing + relativeCaptionOffsetY;
            // In SoSc state 2 with the left/right flag false and the task in the right or bottom
            // screen, the caption offset is left out, so the menu sits at task top plus spacing.
            if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW
                    && mSplitScreenController.getSoScState() == 2
                    && !SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(null)
                    && mSplitScreenController.isTaskInSoScRightOrBottomScreen(mTaskInfo.taskId)) {
                //pixel
                menuCoordinateY = taskBounds.top + menuTopVerticalSpacing;
            }
            mHandleMenuPosition.set(maybeNegativeX, menuCoordinateY);
        }

        //handle cutout area
        DisplayCutout cutout = mContext.getDisplay().getCutout();
        //pixel
        int left = mHandleMenuPosition.x;
        int top = mHandleMenuPosition.y;
        Rect menuWindowBounds = new Rect(left, top, left + menuWidth, top + menuHeight);
        // Only the top cutout is checked, and only when the menu rectangle overlaps it.
        if (cutout != null && !cutout.getBoundingRectTop().isEmpty()
                && Rect.intersects(menuWindowBounds, cutout.getBoundingRectTop())) {
            //handle caption menu view top cutout
            int topPosition = cutout.getBoundingRectTop().bottom + menuTopVerticalSpacing;
            // A menu centered within 3 dp of the cutout's center drops below the cutout plus
            // spacing. Otherwise the rectangle moves to the cutout's side its center lies on,
            // keeping its top.
            if (Math.abs(menuWindowBounds.centerX() - cutout.getBoundingRectTop().centerX()) < MiuiMultiWinUtils.dpToPx(mContext, MENU_HORIZONTAL_OFFSET_THRESHOLD)) {
                mHandleMenuPosition.y = topPosition;
            } else {
                // handle caption menu view right overlap cutout
                if (menuWindowBounds.centerX() >= cutout.getBoundingRectTop().centerX()) {
                    menuWindowBounds.offsetTo(cutout.getBoundingRectTop().right, menuWindowBounds.top);
                } else { // caption menu view left overlap cutout
                    menuWindowBounds.offsetTo(cutout.getBoundingRectTop().left - menuWidth, menuWindowBounds.top);
                }

                DisplayLayout displayLayout = mDisplayController
                        .getDisplayLayout(0);
                Rect displayBounds = new Rect (0, 0, displayLayout.mWidth, displayLayout.mHeight);

                // The sideways shift is kept only if the whole menu fits on display 0; then x
                // changes and y stays.
                if (displayBounds.contains(menuWindowBounds)) {
                    mHandleMenuPosition.x = menuWindowBounds.left;
                } else { // shifted menu would leave the display, move it below the cutout
                    mHandleMenuPosition.y = topPosition;
                }
            }
        }

        // Menu root; setupHandleMenu and the hover setup treat each child as one button.
        final CaptionHandleContainerView handleMenuView = new CaptionHandleContainerView(mContext);

        // is support split
        boolean isSupportSplit = !inKidSpace && MiuiMultiWinUtils.supportedSplit(mTaskInfo);

        // is left/right or top/bottom edge split.
        boolean isLeftRightSplit = SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(mContext);

        // is support freeform
        boolean isSupportFreeform = !inKidSpace && mMiuiMultiWinSwitchUtils.isSupportFreeform(mTaskInfo.taskId);

        // init with params
        Slog.d(TAG, "handleMenuView.init: inKidSpace=" + inKidSpace
                + ", isSupportMultiInstance=" + (i6 != 0)
                + ", isSupportSplit=" + isSupportSplit
                + ", isSupportFreeform=" + isSupportFreeform
                + ", isLeftRightSplit=" + isLeftRightSplit
                + ", inDesktopMode=" + isInDesktopMode);
        // init gets the capability flags that decide which buttons exist, then the current mode's
        // button is marked.
        handleMenuView.init(i6 != 0, isSupportSplit, isSupportFreeform, isLeftRightSplit, isInDesktopMode);

        handleMenuView.setSelectedPos(selectedPos);

        // Tracking gets the same flags as init. The animation pivot computed next is the caption
        // dot relative to the menu origin: the scaled task center minus menu x (task left 10,
        // width 300, scale 1, menu x 100 give 60), and task top plus caption Y plus scaled dot Y
        // minus menu y. The dot's menu offset below uses that same dot Y.
        MiuiMultiWinTrackUtils.trackWindowControlExpose(i6 != 0, isSupportSplit, isSupportFreeform, isLeftRightSplit, isInDesktopMode, oldMode);

        //pixel
        final int handleMenuAnimCenterX = (int) (taskBounds.left
                + taskBounds.width() * scale / 2
                - mHandleMenuPosition.x);
        //pixel
        final int handleMenuAnimCenterY = (int) (taskBounds.top + mResult.mCaptionY
                + (((MiuiDotView) mResult.mRootView).getDotY() * scale)
                - mHandleMenuPosition.y);
        //create menu float window
        mHandleMenu = addWindow(handleMenuView, "Caption Menu", t,
                mHandleMenuPosition.x, mHandleMenuPosition.y,
                menuWidth, menuHeight, handleMenuAnimCenterX, handleMenuAnimCenterY);

        //handle dot animation
        ((MiuiDotView) mResult.mRootView).setMenuYOffset(mHandleMenuPosition.y + menuHeight / 2f
                - (taskBounds.top + mResult.mCaptionY
                + (((MiuiDotView) mResult.mRootView).getDotY() * scale)));
        ((MiuiDotView) mResult.mRootView).startMenuAnimation(true);

        //handle bottom bar immersive
        if (MiuiFrameworkExtras.isImmersive(mTaskInfo)) {
            // In an immersive task the pending fade is cancelled and the bottom bar animates
            // visible while the menu is open; closeHandleMenu schedules the fade again.
            removeImmersiveCallback();
            View bottomView = mResult.mBottomRootView;
            if (bottomView != null && bottomView instanceof MiuiBottomBarView) {
                ((MiuiBottomBarView) bottomView).animateToTargetAlpha(false);
            }
        }

        // The menu's surface changes go through the sync queue in order with other transactions; t
        // is closed after the merge.
        mSyncQueue.runInSync(transaction -> {
            transaction.merge(t);
            t.close();
        });

        // With the multi-instance button, a tip shows once after the first layout; the listener
        // removes itself, so later layouts do not repeat it.
        if (!inKidSpace && supportMultiInstance) {
            final int height = menuHeight;
            final int buttonWidth = handleMenuButtonWidth;
            final int buttonMargin = handleMenuRadius;
            final int buttonCount = length;
            final View rootView = handleMenuView;
            ((LinearLayout) handleMenuView).getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (rootView != null) {
                                int x;
                                // RTL points at the second button from the left, LTR at the second
                                // from the right, each shifted by half the margin. Example: menu x
                                // 100, 100 px buttons, 20 px margin and 6 buttons give LTR x = 100
                                // + 500 - 50 + 10 = 560; y is 4 dp below the menu bottom.
                                if (rootView.isLayoutRtl()) {
                                    x = mHandleMenuPosition.x + buttonWidth / 2 + buttonWidth + buttonMargin / 2;
                                } else {
                                    x = mHandleMenuPosition.x + buttonWidth * (buttonCount - 1) - buttonWidth / 2 + buttonMargin / 2;
                                }
                                int y = mHandleMenuPosition.y + height + MiuiMultiWinSwitchUtils.dip2px(mContext, 4.0f);
                                MiuiFreeFormManager.showFreeFormTipView(
                                        9,
                                        x,
                                        y,
                                        8
                                );
                                ((LinearLayout) rootView).getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
        }
        // Clicks and hover are wired last; the click listener is whatever setCaptionListeners
        // stored, null if it was never called.
        setupHandleMenu(handleMenuView);
        setupHandleMenuHoverAnimation(handleMenuView);
    }

    /**
     * Subtracts the task's (or parent task's) position in its parent, then the caption offset from
     * the last relayout. Example: event (500, 320), position (100, 300) and caption at (200, 0)
     * give (200, 20). The organizer must know the task id.
     */
    private PointF offsetCaptionLocation(MotionEvent ev, boolean useParentTask) {
        final PointF localPoint = new PointF(ev.getX(), ev.getY());
        final Point positionInParent = mTaskOrganizer.getRunningTaskInfo(
                useParentTask ? mTaskInfo.parentTaskId : mTaskInfo.taskId).positionInParent;
        localPoint.offset(-positionInParent.x, -positionInParent.y);
        localPoint.offset(-mResult.mCaptionX, -mResult.mCaptionY);
        return localPoint;
    }

    /**
     * Schedules the fade at once if the top activity's package is in the configured no-delay list,
     * else after 3000 ms.
     */
    private void onDecorationImmersiveCheckNoDelay() {
        boolean isNoDelay = false;
        for (String name : mMiuiMultiWinSwitchConfig.getDecorationImmersiveNoDelayList()) {
            if (mTaskInfo.topActivity != null && name.equals(mTaskInfo.topActivity.getPackageName())) {
                isNoDelay = true;
                break;
            }
        }
        Slog.d(TAG, "onDecorationImmersiveCheckNoDelay: handleDecorationImmersive " + this + ", isNoDelay=" + isNoDelay);
        // always remove callback before, avoid callback repeatedly
        removeImmersiveCallback();

        if (isNoDelay) {
            ((HandlerExecutor) mMainExecutor).execute(mRunnableImmersive);
        } else {
            ((HandlerExecutor) mMainExecutor).executeDelayed(mRunnableImmersive, TIME_DELAY_IMMERSIVE);
        }
    }

    /**
     * Inclusive on every edge, using the view's own left, top, right and bottom; a null view never
     * matches.
     */
    private boolean pointInView(View v, float x, float y) {
        return v != null && v.getLeft() <= x && v.getRight() >= x && v.getTop() <= y
                && v.getBottom() >= y;
    }

    private void setupHandleMenu(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); ++i) {
            root.getChildAt(i).setOnClickListener(mOnCaptionButtonClickListener);
        }
    }

    /**
     * add hover animation to each caption menu button
     *
     * @param root handle menu view
     */
    private void setupHandleMenuHoverAnimation(ViewGroup root) {
        // Each child is cast to ViewGroup, so every menu child must be one. Hover members are set
        // by name, including the menu's screen position, so the menu must already be placed.
        for (int i = 0; i < root.getChildCount(); ++i) {
            ViewGroup icon = (ViewGroup) root.getChildAt(i);
            MiuiFrameworkExtras.setViewHoverMember(icon, "setMagicView", true);
            MiuiFrameworkExtras.setViewHoverMember(icon, "setPointerHide", true);
            MiuiFrameworkExtras.setViewHoverMember(icon, "setWrapped", true);
            MiuiFrameworkExtras.setViewHoverMember(icon, "setXOffset", (int) MiuiMultiWinUtils.applyDip2Px(mContext, HANDLE_VIEW_HOVER_ANIMATION_OFFSET));
            MiuiFrameworkExtras.setViewHoverMember(icon, "setYOffset", (int) MiuiMultiWinUtils.applyDip2Px(mContext, HANDLE_VIEW_HOVER_ANIMATION_OFFSET));
            MiuiFrameworkExtras.setViewHoverMember(icon, "setFeedbackRadius", MiuiMultiWinUtils.dpToPx(mContext, CAPTION_HANDLE_CONTAINER_RADIUS));
            MiuiFrameworkExtras.setViewHoverMember(icon, "setMiuiFreeformHandleMenuPositionX", mHandleMenuPosition.x);
            MiuiFrameworkExtras.setViewHoverMember(icon, "setMiuiFreeformHandleMenuPositionY", mHandleMenuPosition.y);
            Folme.useAt(icon).hover().setEffect(IHoverStyle.HoverEffect.FLOATED_WRAPPED).handleHoverOf(icon, new AnimConfig[0]);
        }
    }

    /**
     * Creates a floating window above the task: a named container layer attached to display 0's
     * display area, a windowless view host drawing into it, and an AdditionalWindow whose
     * constructor starts the open animation. All surface changes go into t, which the caller must
     * apply or merge. A null root returns null.
     */
    public AdditionalWindow addWindow(View root, String title, SurfaceControl.Transaction t, int x, int y, int width, int height, int horizontalCenter, int verticalCenter) {
        if (root == null) {
            return null;
        }
        SurfaceControl.Builder builder = (SurfaceControl.Builder) mSurfaceControlBuilderSupplier.get();
        builder.setName(title + " of Task=" + mTaskInfo.taskId)
                .setContainerLayer();
        mRootTDAOrganizer.attachToDisplayArea(0 /* displayId */, builder);
        SurfaceControl nullController = builder.build();
        // Layer 1000, and a corner radius of height / 2 + 1 fully rounds the ends; a 120 px tall
        // menu gets radius 61.
        t.setPosition(nullController, x, y)
                .setWindowCrop(nullController, width, height)
                .setLayer(nullController, 1000)
                .setCornerRadius(nullController, height / 2 + 1)
                .show(nullController);

        // The shadow shares the surface's corner radius.
        MiuiMultiWinShadowHelper.setShadow(t,
                nullController, 0x60000000,
                0,
                MiuiMultiWinUtils.dpToPx(mContext, 10),
                MiuiMultiWinUtils.dpToPx(mContext, 50),
                1,
                height / 2 + 1, new RectF());

        // Not focusable, so the menu does not take key focus; transparent format lets the rounded
        // corners show through.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                width /* width */,
                height /* height */,
                WindowManager.LayoutParams.TYPE_APPLICATION /* layoutType */,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE /* flags */,
                PixelFormat.TRANSPARENT /* format */);
        lp.setTitle("Additional window of Task=" + mTaskInfo.taskId);
        lp.setTrustedOverlay();
        // The windowless manager places the view's surface under the container layer, with no host
        // input token.
        WindowlessWindowManager wwm = new WindowlessWindowManager(mTaskInfo.configuration,
                nullController, null /* hostInputToken */);
        final SurfaceControlViewHost viewHost = mSurfaceControlViewHostFactory.create(mContext,
                mDisplay, wwm);
        viewHost.setView(root, lp);
        return new AdditionalWindow(nullController, viewHost, mWindowManager,
                mWindowDecorViewModel, mSurfaceControlTransactionSupplier, horizontalCenter,
                verticalCenter, x, y);
    }

    /**
     * Starts the closing animation and clears mHandleMenu right away, so isHandleMenuActive is
     * false during the animation; the window releases itself when the animation ends or is
     * cancelled.
     */
    public void closeHandleMenu() {
        if (!isHandleMenuActive()) {
            return;
        }
        mHandleMenu.releaseViewWithAnim();
        mHandleMenu = null;
        // restore the caption dot from its menu state
        if (mResult != null && mResult.mRootView != null) {
            ((MiuiDotView) mResult.mRootView).startMenuAnimation(false);
        }
        // Schedules again the fade that createHandleMenu cancelled.
        if (MiuiFrameworkExtras.isImmersive(mTaskInfo)) {
            onDecorationImmersive();
        }
    }

    public void closeHandleMenuIfNeeded(MotionEvent ev) {
        if (!isHandleMenuActive()) {
            return;
        }

        // check if view's width > 0
        if (mHandleMenu.mWindowViewHost.getView().getWidth() == 0) {
            // Zero width means no layout yet; every point would look outside, so nothing closes.
            return;
        }

        // The event is taken in the same space as mHandleMenuPosition and shifted into menu space.
        // Example: menu at (100, 300) and touch at (90, 310) give (-10, 10), outside the view, so
        // the menu closes.
        final PointF inputPoint = new PointF(ev.getX(), ev.getY());

        if (!pointInView(mHandleMenu.mWindowViewHost.getView(), inputPoint.x - mHandleMenuPosition.x, inputPoint.y - mHandleMenuPosition.y)) {
            closeHandleMenu();
        }
    }

    /**
     * close handle menu with no animation
     */
    public void closeHandleMenuNoAnim() {
        // Releases the surfaces at once with no closing animation and clears mHandleMenu.
        if (!isHandleMenuActive()) {
            return;
        }
        mHandleMenu.releaseView();
        mHandleMenu = null;
        if (MiuiFrameworkExtras.isImmersive(mTaskInfo)) {
            onDecorationImmersive();
        }
    }

    /**
     * Clears the deferral and replays the stored task info through the full relayout once; with
     * none stored nothing runs.
     */
    public void continueRelayout() {
        mDeferRelayout = false;
        if (mDeferTaskInfo != null) {
            relayout(mDeferTaskInfo);
            mDeferTaskInfo = null;
        }
    }

    /**
     * Only the single-argument relayout checks this flag; the overloads taking transactions still
     * run at once.
     */
    public void deferRelayout() {
        mDeferRelayout = true;
    }

    public void handleCaptionClickInTalkback() {
        if (mResult.mRootView != null) {
            ((MiuiDotView) mResult.mRootView).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Opens the menu past several guards: no switch animation running, a caption view present, no
     * menu open, no animating visible freeform window, SoSc not minimized, and no bottom split
     * task behind the IME in a top/bottom split. The mode value becomes the selected button and
     * the label goes to tracking.
     */
    public void handleCaptionClicked() {
        if (mWindowDecorViewModel.mMultiWinSwitchAnimationRunning) {
            Slog.d(TAG, "MultiWinSwitchAnimationRunning, do not respond to clicks");
            return;
        }
        if (mResult.mRootView == null) {
            Slog.d(TAG, "mResult.mRootView is null, do not respond to clicks");
            return;
        }
        if (isHandleMenuActive()) {
            Slog.d(TAG, "isHandleMenuActive, do not respond to clicks");
            return;
        }

        // Fullscreen gives 0; freeform 1 in desktop mode, else 3; multi-window 1 for left or top
        // and 2 for right or bottom. Any other case stays -1 with an empty label.
        int curWindowMode = -1;
        String curTrackMode = "";
        boolean isInDesktopMode = MiuiDesktopModeStatus.isActive();
        if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN) {
            curWindowMode = 0;
            curTrackMode = "全屏";
        } else if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
            curWindowMode = isInDesktopMode ? 1 : 3;
            curTrackMode = "小窗";
            if (mMiuiFreeformModeTaskRepository != null) {
                final MiuiFreeformModeTaskInfo info = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(mTaskInfo.taskId);
                if (info != null && info.getState().mTaskInfo.isVisible() && info.isInAnimating()) {
                    Slog.d(TAG, "handleCaptionClicked: freeform window is animating, do not response");
                    return;
                }
            }
        } else if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW) {
            if (SoScUtils.getInstance().inSoScMinimizedMode()) {
                Slog.d(TAG, "handleCaptionClicked: inSoScMinimizedMode");
                return;
            }
            boolean isLeftRightSplit = SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(null);
            if (mSplitScreenController.isTaskInSoScLeftOrTopScreen(mTaskInfo.taskId)) {
                curWindowMode = 1;
                curTrackMode = isLeftRightSplit ? "左分屏" : "上分屏";
            } else if (mSplitScreenController.isTaskInSoScRightOrBottomScreen(mTaskInfo.taskId)) {
                curWindowMode = 2;
                curTrackMode = isLeftRightSplit ? "右分屏" : "下分屏";
            }
        }

        // Outside desktop mode, do not show the menu of the bottom split task while ime is showing in top/bottom split
        if (!isInDesktopMode && curWindowMode == 2
                && (mWindowDecorViewModel.mIsImeShowing || mWindowDecorViewModel.mIsImeAnimating)
                && mWindowDecorViewModel.isTopBottomFullSplit()) {
            Slog.d(TAG, "handleCaptionClicked: isImeShowing=" + mWindowDecorViewModel.mIsImeShowing
                    + ", isImeAnimating=" + mWindowDecorViewModel.mIsImeAnimating);
            return;
        }

        // Decides the extra menu button; one package name uses its own setting check, every other
        // task asks about its base activity.
        boolean supportMultiInstance = false;
        if (mTaskInfo.baseActivity != null && "cn.wps.moffice_eng".equals(mTaskInfo.baseActivity.getPackageName())) {
            // WPS uses a dedicated check for multiple task support
            supportMultiInstance = MiuiMultiWinUtils.checkWPSMultipleTaskEnabled(mContext.getPackageManager());
        } else {
            supportMultiInstance = MiuiFrameworkExtras.supportMultipleTask(mTaskInfo.baseActivity);
        }

        createHandleMenu(curWindowMode, supportMultiInstance, isInDesktopMode, curTrackMode);
    }

    /**
     * Animate the caption and bottom bar into or out of the immersive state.
     *
     * @param isDecorationImmersive true immersive status ,false reverse
     */
    public void handleDecorationImmersive(boolean isDecorationImmersive) {
        // mIsDecorationImmersive changes only when at least one bar view exists; each bar's alpha
        // animates, then window flags are updated to match.
        Slog.d(TAG, "handleDecorationImmersive: " + this + ", isImmersive=" + isDecorationImmersive);
        if (mResult.mRootView != null) {
            mIsDecorationImmersive = isDecorationImmersive;
            ((MiuiDotView) mResult.mRootView).animateToTargetAlpha(isDecorationImmersive);
        }

        if (mResult.mBottomRootView != null) {
            mIsDecorationImmersive = isDecorationImmersive;
            if (mResult.mBottomRootView instanceof MiuiBottomBarView) {
                ((MiuiBottomBarView) mResult.mBottomRootView).animateToTargetAlpha(isDecorationImmersive);
            }
        }
        updateDecorationParamsFlags(isDecorationImmersive);
    }

    /**
     * Hide the caption decor surface for a task.
     */
    public void hideCaption() {
        // Applied at once on its own transaction, not through the sync queue.
        if (mCaptionContainerSurface != null) {
            Slog.d(TAG, "hideCaption taskId=" + mTaskInfo.taskId);
            final SurfaceControl.Transaction t = new SurfaceControl.Transaction();
            t.hide(mCaptionContainerSurface);
            t.apply();
        }
    }

    public boolean isFocused() {
        return mTaskInfo.isFocused;
    }

    public boolean isHandleMenuActive() {
        return mHandleMenu != null;
    }

    /**
     * False when the task or caption cannot show: not visible or not requested visible, SoSc
     * minimized in multi-window, no attached laid-out caption view, or no valid caption surface.
     * Otherwise the point is mapped into caption space and hit-tested.
     */
    public boolean isTouchedInCaption(MotionEvent ev, boolean useParentTask) {
        if (((!mTaskInfo.isVisible)
                || (!mTaskInfo.isVisibleRequested)
                || (mTaskInfo.getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW
                && SoScUtils.getInstance().inSoScMinimizedMode()))
                || mViewHost == null
                || mViewHost.getView() == null
                || !mViewHost.getView().isAttachedToWindow()
                || mViewHost.getView().getWidth() <= 0
                || mCaptionContainerSurface == null
                || !mCaptionContainerSurface.isValid()) {
            return false;
        }

        PointF offsetCaptionLocation = offsetCaptionLocation(ev, useParentTask);

        return pointInView(mViewHost.getView(), offsetCaptionLocation.x, offsetCaptionLocation.y);
    }

    /**
     * Same menu-space test as closeHandleMenuIfNeeded, only reporting the result; a menu not yet
     * laid out reports false.
     */
    public boolean isTouchedInHandleMenu(MotionEvent ev) {
        if (!isHandleMenuActive()) {
            return false;
        }
        if (mHandleMenu.mWindowViewHost.getView().getWidth() == 0) {
            return false;
        }
        final PointF inputPoint = new PointF(ev.getX(), ev.getY());
        return pointInView(mHandleMenu.mWindowViewHost.getView(), inputPoint.x - mHandleMenuPosition.x, inputPoint.y - mHandleMenuPosition.y);
    }

    /**
     * Hit-tests the bottom caption using the parent task's position and the bottom caption offset.
     */
    public boolean isTouchedInSplitBottomCaption(MotionEvent ev) {
        if (mBottomViewHost == null) {
            return false;
        }
        final View rootView = mBottomViewHost.getView();
        if (rootView == null) {
            return false;
        }
        final PointF localPoint = new PointF(ev.getX(), ev.getY());
        final Point positionInParent = mTaskOrganizer.getRunningTaskInfo(mTaskInfo.parentTaskId).positionInParent;
        localPoint.offset(-positionInParent.x, -positionInParent.y);
        localPoint.offset(-mResult.mBottomCaptionX, -mResult.mBottomCaptionY);
        return pointInView(rootView, localPoint.x, localPoint.y);
    }

    /**
     * Always waits 3000 ms, unlike onDecorationImmersiveCheckNoDelay; a pending fade is replaced.
     */
    public void onDecorationImmersive() {
        Slog.d(TAG, "onDecorationImmersive: delay to handleDecorationImmersive " + this);
        removeImmersiveCallback();
        ((HandlerExecutor) mMainExecutor).executeDelayed(mRunnableImmersive, TIME_DELAY_IMMERSIVE);
    }

    /**
     * Forwards to the dot and, when it is a MiuiBottomBarView, to the bottom bar.
     */
    public void onMiuiFreeformResizeStart() {
        if (mResult.mRootView != null) {
            ((MiuiDotView) mResult.mRootView).onMiuiFreeformResizeStart();
        }

        if (mResult.mBottomRootView != null && mResult.mBottomRootView instanceof MiuiBottomBarView) {
            ((MiuiBottomBarView) mResult.mBottomRootView).onMiuiFreeformResizeStart();
        }
    }

    /**
     * Both bars get the new scale before sampling is recomputed for it.
     */
    public void onMiuiFreeformScaleChanged(float scale) {
        if (mResult.mRootView != null) {
            ((MiuiDotView) mResult.mRootView).onMiuiFreeformScaleChange(scale);
        }

        if (mResult.mBottomRootView != null && mResult.mBottomRootView instanceof MiuiBottomBarView) {
            ((MiuiBottomBarView) mResult.mBottomRootView).onMiuiFreeformScaleChange(scale);
        }
        updateSampling(scale, mResult);
    }

    /**
     * The force_black setting changed. The caption offset reads it from the view model, so the
     * decoration is laid out again.
     */
    public void setForceBlack(boolean forceBlack) {
        // Goes through the deferral check like any single-argument relayout.
        relayout(mTaskInfo);
    }

    @Override
    public void relayout(ActivityManager.RunningTaskInfo taskInfo) {
        // While deferred, only the newest task info is stored and nothing is laid out.
        if (mDeferRelayout) {
            mDeferTaskInfo = taskInfo;
            return;
        }

        // One transaction serves as both transaction arguments and joins the sync queue once the
        // relayout has filled it.
        final SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        relayout(taskInfo, t, t);
        mSyncQueue.runInSync(transaction -> {
            transaction.merge(t);
            t.close();
        });
    }

    public void relayout(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl.Transaction t, SurfaceControl.Transaction t2) {
        relayout(taskInfo, t, t2, false /* autoLeftRightSplit */);
    }

    /**
     * Runs the base relayout, applies its window container changes, wires views, then updates
     * immersive state. Listeners go only on freeform decorations and only when the base relayout
     * replaced a view.
     */
    public void relayout(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl.Transaction t, SurfaceControl.Transaction t2, boolean autoLeftRightSplit) {
        int curWindowMode;
        if (taskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
            curWindowMode = 1;
        } else {
            curWindowMode = 0;
        }
        final WindowContainerTransaction wct = new WindowContainerTransaction();
        // save old rootView
        final MiuiDotView oldRootView = (MiuiDotView) mResult.mRootView;
        final View oldBottomRootView = mResult.mBottomRootView;
        // The old views are captured before this call because it may replace them in mResult.
        relayout(taskInfo, t, t2, wct, oldRootView, oldBottomRootView, mResult, autoLeftRightSplit);

        mTaskOrganizer.applyTransaction(wct);

        if (curWindowMode != 0) {
            if (mResult.mRootView != null && (oldRootView != mResult.mRootView)) {
                ((MiuiDotView) mResult.mRootView).setOnTouchListener(mOnCaptionTouchListener);
            }
            if (mResult.mBottomRootView != null && (oldBottomRootView != mResult.mBottomRootView)) {
                mResult.mBottomRootView.setOnClickListener(mOnBottomBarClickListener);
            }
        }

        // Clickability and the accessibility delegate are set on every relayout, in every mode.
        if (mResult.mRootView != null) {
            ((MiuiDotView) mResult.mRootView).setClickable(true);
            ((MiuiDotView) mResult.mRootView).setAccessibilityDelegate(mAccessibilityDelegate);
        }

        // Immersive handling is skipped for invisible tasks, leaving any pending fade in place.
        if (!mTaskInfo.isVisible) {
            return;
        }

        if (MiuiFrameworkExtras.isImmersive(taskInfo)) {
            // On a focus change, gaining focus while faded shows the bars and schedules a new
            // fade; losing focus while shown cancels the timer and fades at once.
            if (mTaskInfo.isFocused != mLastIsFocused) {
                if (mTaskInfo.isFocused && mIsDecorationImmersive) {
                    Slog.d(TAG, "Current state is focused and immersive, taskId=" + taskInfo.taskId);
                    handleDecorationImmersive(false);
                    onDecorationImmersive();
                } else if (!mTaskInfo.isFocused && !mIsDecorationImmersive) {
                    Slog.d(TAG, "Current state is no-focused and no-immersive, taskId=" + taskInfo.taskId);
                    removeImmersiveCallback();
                    handleDecorationImmersive(true);
                }
            }
            mLastIsFocused = mTaskInfo.isFocused;
            // Bars still shown in an immersive task get a fade scheduled unless a decoration drag
            // runs. After the focus-gain branch this also runs, replacing its timer with the
            // no-delay check.
            if (!mIsDecorationImmersive && !mWindowDecorViewModel.mIsDecorationDragging) {
                Slog.d(TAG, "Current state is immersive, taskId=" + taskInfo.taskId);
                onDecorationImmersiveCheckNoDelay();
            }
        } else {
            // Non-immersive task: a faded state is undone, otherwise a pending fade is dropped.
            if (mIsDecorationImmersive) {
                Slog.d(TAG, "Last state is immersive but current not, restore it, taskId " + taskInfo.taskId);
                handleDecorationImmersive(false);
            } else {
                removeImmersiveCallback();
            }
        }
    }

    @Override
    public void releaseViews() {
        // Closes the menu and cancels the fade timer before the base class releases the views, and
        // detaches the bottom-bar tap listener.
        closeHandleMenu();
        removeImmersiveCallback();
        if (mResult.mBottomRootView != null && mResult.mBottomRootView instanceof MiuiBottomBarView) {
            mResult.mBottomRootView.setOnClickListener(null);
        }
        super.releaseViews();
    }

    /**
     * Removal happens only when the handler reports the runnable as pending.
     */
    public void removeImmersiveCallback() {
        if (((HandlerExecutor) mMainExecutor).mHandler.hasCallbacks(mRunnableImmersive))  {
            ((HandlerExecutor) mMainExecutor).removeCallbacks(mRunnableImmersive);
        }
    }

    /**
     * Needs to run before relayout or createHandleMenu, which copy these listeners onto views when
     * they create them.
     */
    public void setCaptionListeners(View.OnClickListener onCaptionButtonClickListener, View.OnTouchListener onCaptionTouchListener) {
        mOnCaptionButtonClickListener = onCaptionButtonClickListener;
        mOnCaptionTouchListener = onCaptionTouchListener;
    }

    /**
     * For each bar, recomputes window flags from the immersive state and relayouts its view host
     * only when they differ, editing the existing layout params in place.
     */
    public void updateDecorationParamsFlags(boolean isDecorationImmersive) {
        if (mResult.mRootView != null && mViewHost != null) {
            final View rootView = mResult.mRootView;
            final SurfaceControlViewHost viewHost = mViewHost;
            final WindowManager.LayoutParams lp = (WindowManager.LayoutParams) rootView.getLayoutParams();
            final int newFlags = getLayoutParamsFlags(isDecorationImmersive);
            if (newFlags != lp.flags) {
                lp.flags = newFlags;
                viewHost.relayout(lp);
            }
        }
        if (mResult.mBottomRootView != null && mBottomViewHost != null) {
            final View rootView = mResult.mBottomRootView;
            final SurfaceControlViewHost viewHost = mBottomViewHost;
            final WindowManager.LayoutParams lp = (WindowManager.LayoutParams) rootView.getLayoutParams();
            final int newFlags = getLayoutParamsFlags(isDecorationImmersive);
            if (newFlags != lp.flags) {
                lp.flags = newFlags;
                viewHost.relayout(lp);
            }
        }
    }

    public void updateSampling() {
        updateSampling(mResult);
    }

    /**
     * Base visibility update into a local transaction, applied through the sync queue like
     * relayout.
     */
    public void updateVisibility() {
        final SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        updateVisibility(t, false);
        mSyncQueue.runInSync(transaction -> {
            transaction.merge(t);
            t.close();
        });
    }

    /**
     * A floating surface with a windowless view host that scales and fades about a pivot on open
     * and close. Animated values live in a FolmeControl; each frame writes a matrix and alpha into
     * one transaction. Construction starts the open animation.
     */
    static class AdditionalWindow {
        SurfaceControl mWindowSurface;
        SurfaceControlViewHost mWindowViewHost;

        private final MiuiWindowDecoration.AdditionalWindow.FolmeControl mFolmeControl;
        /**
         * Scale pivot, relative to the window's top-left.
         */
        private int mCaptionHorizontalCenter;
        private int mCaptionVerticalCenter;
        private IStateStyle mAnimator;
        private final IWindowManager mWindowManager;
        private final MiuiWindowDecorViewModel mWindowDecorViewModel;
        private final Supplier mTransactionSupplier;
        /**
         * Reused every frame; mTempFloat9 is the scratch array setMatrix takes.
         */
        private Matrix mMatrix = new Matrix();
        private float[] mTempFloat9 = new float[9];
        /**
         * Window top-left on screen; each frame's matrix translates to it.
         */
        private int mXPos;
        private int mYPos;

        private AdditionalWindow(SurfaceControl windowSurface,
                                SurfaceControlViewHost windowViewHost,
                                IWindowManager winManager,
                                MiuiWindowDecorViewModel windowDecorViewModel,
                                Supplier transactionPool,
                                int horizontalCenter,
                                int verticalCenter,
                                int xPos,
                                int yPos) {
            mFolmeControl = new FolmeControl();
            mAnimator = Folme.useValue(mFolmeControl);
            mWindowSurface = windowSurface;
            mWindowViewHost = windowViewHost;
            mWindowManager = winManager;
            mWindowDecorViewModel = windowDecorViewModel;
            mTransactionSupplier = transactionPool;
            mCaptionHorizontalCenter = horizontalCenter;
            mCaptionVerticalCenter = verticalCenter;
            mXPos = xPos;
            mYPos = yPos;

            createAdditionalWindowAnim();
        }

        private void createAdditionalWindowAnim() {
            startAdditionalWindowAnim(false /* toClose */);
        }

        private void hideCurrentInputMethod() {
            if (mWindowDecorViewModel.isImeShowing()) {
                try {
                    MiuiFrameworkExtras.hideCurrentInputMethod(mWindowManager);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Animates scale and alpha to 1 on open or 0 on close. Each frame scales about the pivot,
         * then translates to (mXPos, mYPos). Example: scale 0.5, pivot (260, 40) and position
         * (100, 300) map the pivot to (360, 340) and the window origin to (230, 320).
         */
        private void startAdditionalWindowAnim(boolean toClose) {
            // One transaction is taken per animation and reapplied on every frame.
            final SurfaceControl.Transaction transaction = (SurfaceControl.Transaction)mTransactionSupplier.get();
            Runnable updateMatrix = () -> {
                if (mWindowSurface != null) {
                    mMatrix.reset();
                    mMatrix.setScale(mFolmeControl.scale, mFolmeControl.scale, mCaptionHorizontalCenter, mCaptionVerticalCenter);
                    mMatrix.postTranslate(mXPos, mYPos);
                    MiuiFrameworkExtras.deferAnimation(transaction, mWindowSurface, 3);
                    transaction.setMatrix(mWindowSurface, mMatrix, mTempFloat9);
                    transaction.setAlpha(mWindowSurface, mFolmeControl.alpha);
                    transaction.apply();
                }
            };
            AnimConfig animConfig = new AnimConfig().setEase(-2, 0.95f, 0.3f);
            animConfig.addListeners(
                    new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
                        @Override
                        public void onCancel(Object toTag) {
                            // A cancelled animation counts as completed, so a cancelled close
                            // still releases the window.
                            onComplete(toTag);
                        }

                        @Override
                        public void onComplete(Object toTag) {
                            // End of close releases the window; end of open hides the IME if it is
                            // showing.
                            if (toClose) {
                                releaseView();
                            } else {
                                hideCurrentInputMethod();
                            }
                        }

                        @Override
                        public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                            updateMatrix.run();
                        }
                    }, "FF_UI/MULTI_TASK_TYPE_MWS")
            );
            MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/MULTI_TASK_TYPE_MWS");
            // Targets are reached from the current values; FolmeControl starts at 0, so opening
            // grows from nothing.
            mAnimator.to(
                    "scale", toClose ? 0.0f : 1.0f,
                    "alpha", toClose ? 0.0f : 1.0f,
                    animConfig);
            // Applies the current values at once, before the first animation frame.
            updateMatrix.run();
        }

        /**
         * Releases the view host, removes the surface in one applied transaction, and removes the
         * tip view for the value 9 that createHandleMenu passed for the multi-instance tip.
         */
        public void releaseView() {
            mWindowViewHost.getWindowlessWM();
            if (mWindowViewHost != null) {
                mWindowViewHost.release();
                mWindowViewHost = null;
            }
            SurfaceControl.Transaction t = (SurfaceControl.Transaction) mTransactionSupplier.get();
            boolean removed = false;
            if (mWindowSurface != null) {
                t.remove(mWindowSurface);
                removed = true;
                mWindowSurface = null;
            }
            // The transaction is applied only when a surface was removed.
            if (removed) {
                t.apply();
            }
            MiuiFreeFormManager.removeFreeFormTipView(9);
        }

        public void releaseViewWithAnim() {
            startAdditionalWindowAnim(true /* toClose */);
        }

        /**
         * Holds the two values read by each frame update; both start at 0, so a new window begins
         * scaled down and transparent.
         */
        private static class FolmeControl {
            float alpha;
            float scale;

            private FolmeControl() {
                this.scale = 0.0f;
                this.alpha = 0.0f;
            }
        }
    }

    /**
     * Passes every argument straight to the constructor, in the same order.
     */
    static class Factory {
        public Factory() {
        }

        public MiuiWindowDecoration create(Context context, DisplayController displayController,
                                    ShellTaskOrganizer taskOrganizer,
                                    ActivityManager.RunningTaskInfo taskInfo,
                                    SurfaceControl taskSurface, Handler handler, Choreographer choreographer,
                                    SyncTransactionQueue syncQueue,
                                    SoScSplitScreenController splitScreenController,
                                    MiuiWindowDecorViewModel windowDecorViewModel,
                                    RootTaskDisplayAreaOrganizer rootTDAOrganizer,
                                    MiuiMultiWinSwitchUtils miuiMultiWinSwitchUtils,
                                    IWindowManager winManager,
                                    MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository,
                                    MiuiMultiWinSwitchConfig miuiMultiWinSwitchConfig,
                                    ShellExecutor shellExecutor) {
            return new MiuiWindowDecoration(context, displayController, taskOrganizer, taskInfo,
                    taskSurface, handler, choreographer, syncQueue, splitScreenController, windowDecorViewModel,
                    rootTDAOrganizer, miuiMultiWinSwitchUtils, winManager,
                    miuiFreeformModeTaskRepository, miuiMultiWinSwitchConfig, shellExecutor);
        }
    }
}
