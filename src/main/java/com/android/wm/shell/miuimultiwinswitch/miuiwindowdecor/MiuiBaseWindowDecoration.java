/*
 * Draws two overlay captions for one task: a top dot view and a bottom bar. Each sits on a
 * container layer parented to the task surface and is hosted by a SurfaceControlViewHost on a
 * windowless window manager. relayout(...) runs these steps in order: adopt the new task info;
 * rebuild the views when density or display changes, or wait for the display through a listener;
 * decide which captions are needed; add or remove caption-bar insets on the
 * WindowContainerTransaction; then, on the start transaction, position the surfaces and apply the
 * freeform background color, focus, sampling and visibility. The surfaces, view hosts, insets
 * flags and visibility flags persist across relayouts, and mHasSetColor holds back freeform
 * visibility until a color set from a transition-ready relayout has been committed. close() undoes
 * the insets, the dot flag and the color, and subclasses supply the single-argument relayout.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import static android.app.WindowConfiguration.WINDOWING_MODE_FREEFORM;
import static android.app.WindowConfiguration.WINDOWING_MODE_FULLSCREEN;
import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;

import android.app.ActivityManager;
import android.app.TaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Debug;
import android.util.Slog;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.SurfaceControl;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowlessWindowManager;
import android.window.WindowContainerTransaction;

import com.android.internal.policy.SystemBarUtils;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.common.split.SplitUtilsStub;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinSwitchConfig;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sosc.SoScUtils;
import com.xiaomi.screenprojection.IMiuiScreenProjectionStub;

import java.io.PrintWriter;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Subclasses implement relayout(taskInfo), which onDisplayAdded calls back once the task's display
 * is known; close() must be called to remove the insets sources this decoration owns.
 */
public abstract class MiuiBaseWindowDecoration implements AutoCloseable {

    /**
     * Package and activity property read through getBooleanProperty; a lookup that throws
     * NameNotFoundException counts as enabled, so only an explicit false hides the top dot.
     */
    private static final String PROPERTY_DOT_ENABLE = "miui.window.DOT_ENABLED";
    /**
     * In dp, converted with dpToPx in updateTopCaption when a split task does not start at the
     * display top; it moves both the dot and its sampling rect up by that amount.
     */
    private static final int DOT_CENTER_OFFSETY_IN_BOTTOM_SPLIT = 8;
    private static final String TAG = MiuiBaseWindowDecoration.class.getSimpleName();
    /**
     * In dp, used as the top caption offset for the bottom stage of a non-vertical split when the
     * controller reports no divider touch bottom (zero or less).
     */
    private static final int CAPTION_SPLIT_BOTTOM_OFFSETY = 8;

    /**
     * Scratch RGB buffer reused by updateTaskColor, so a color update allocates nothing; each
     * entry is a channel value scaled to 0..1.
     */
    private final float[] mTmpColor = new float[3];

    /**
     * Registered only by obtainDisplayOrRegisterListener when the task's display is not yet known;
     * it fires a single relayout once that display appears, and the other callbacks do nothing.
     */
    private final DisplayController.OnDisplaysChangedListener mOnDisplaysChangedListener = new DisplayController.OnDisplaysChangedListener() {
        @Override
        public void onDisplayAdded(int i) {
            // Removing the listener before relayout means it fires at most once, and a relayout
            // that still finds no display registers it again.
            if (mTaskInfo.displayId != i) return;
            mDisplayController.removeDisplayWindowListener(this);
            relayout(mTaskInfo);
        }

        @Override
        public void onDisplayConfigurationChanged(int i, Configuration configuration) {
        }

        @Override
        public void onDisplayRemoved(int i) {
        }

        @Override
        public void onKeepClearAreasChanged(int i, Set<Rect> set, Set<Rect> set2) {
        }
    };

    final Context mContext;
    final DisplayController mDisplayController;
    final SurfaceControlViewHostFactory mSurfaceControlViewHostFactory;
    final ShellExecutor mMainExecutor;
    /**
     * Can be null until the display is found; relayout compares its id with the task's display id
     * to detect a display move.
     */
    Display mDisplay;
    protected final MiuiMultiWinSwitchConfig mMiuiMultiWinSwitchConfig;
    final ShellTaskOrganizer mTaskOrganizer;
    /**
     * Replaced by each relayout given a non-null task info; the listener, close() and the
     * visibility setters read the latest value.
     */
    ActivityManager.RunningTaskInfo mTaskInfo;
    final SurfaceControl mTaskSurface;
    final Supplier<SurfaceControl.Builder> mSurfaceControlBuilderSupplier;
    final Supplier<SurfaceControl.Transaction> mSurfaceControlTransactionSupplier;
    final Supplier<WindowContainerTransaction> mWindowContainerTransactionSupplier;
    /**
     * Container layer for the top dot, parented to mTaskSurface; non-null means the top caption
     * exists, and releaseCaptionViews queues its removal and clears it.
     */
    SurfaceControl mCaptionContainerSurface;
    /**
     * Built lazily against mCaptionContainerSurface and cleared on release, so a new container
     * always gets a new window manager.
     */
    private WindowlessWindowManager mCaptionWindowManager;
    SurfaceControlViewHost mViewHost;
    protected SoScSplitScreenController mSplitScreenController;
    protected final MiuiWindowDecorViewModel mWindowDecorViewModel;
    protected final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    /**
     * These three flags, like the drag and animation flags on the view model, turn off both
     * sampling helpers in updateSampling whenever any of them is true.
     */
    boolean mFreeformIsHandlingEvent;
    boolean mFreeformHideEvent;
    boolean mFreeformAvoid;
    /**
     * Requested top visibility; updateVisibility ANDs it with the animation state, and it starts
     * true.
     */
    private boolean mCaptionVisibility;
    /**
     * Tracks whether insets source 0 is on the task, so updateInsets sends a removal only once
     * after the top caption goes away.
     */
    private boolean mCaptionInsetsAdded;
    private final Rect mCaptionInsetsRect;
    private boolean mBottomCaptionVisibility;
    private boolean mBottomCaptionInsetsAdded;
    private final Rect mBottomCaptionInsetsRect;
    /**
     * Owner token for insets sources 0 (top) and 1 (bottom); additions in updateInsets and
     * removals in close() must use this same instance to match.
     */
    private final Binder mOwner;
    /**
     * Chooses the touchability flags in getLayoutParamsFlags; shouldHideCaption clears it whenever
     * the captions are hidden.
     */
    protected boolean mIsDecorationImmersive;
    /**
     * When true, the visibility setters apply changes at once on mTransaction instead of leaving
     * them for the next updateVisibility.
     */
    protected boolean mDeferRelayout;
    /**
     * Used only by the two visibility setters, which apply it immediately; relayout work goes
     * through the caller's start transaction instead.
     */
    private final SurfaceControl.Transaction mTransaction;
    SurfaceControlViewHost mBottomViewHost;
    /**
     * Set only by the commit listener in updateTaskColor and cleared when the color is unset;
     * while false, freeform visibility updates outside the transition-ready path are skipped.
     */
    private boolean mHasSetColor;
    SurfaceControl mBottomCaptionContainerSurface;
    private WindowlessWindowManager mBottomCaptionWindowManager;
    /**
     * Width used to place the bottom bar on the home task in split states 0 and 1; it stays 0
     * until setSoScHomeWidth is called.
     */
    private int mSoScHomeWidth;

    /**
     * Delegates with default factories: new builders, transactions and WindowContainerTransactions
     * per call, plus the default view host factory.
     */
    public MiuiBaseWindowDecoration(Context context, DisplayController displayController, ShellTaskOrganizer shellTaskOrganizer,
                                ActivityManager.RunningTaskInfo runningTaskInfo, SurfaceControl surfaceControl,
                                SoScSplitScreenController splitScreenController, MiuiWindowDecorViewModel windowDecorViewModel,
                                MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository,
                                MiuiMultiWinSwitchConfig miuiMultiWinSwitchConfig,
                                ShellExecutor mainExecutor) {
        this(context, displayController, shellTaskOrganizer, runningTaskInfo, surfaceControl,
                (Supplier<SurfaceControl.Builder>) SurfaceControl.Builder::new, SurfaceControl.Transaction::new,
                WindowContainerTransaction::new, new MiuiBaseWindowDecoration.SurfaceControlViewHostFactory() {}, splitScreenController,
                windowDecorViewModel, miuiFreeformModeTaskRepository, miuiMultiWinSwitchConfig, mainExecutor);
    }

    /**
     * Only stores collaborators and initial state; no surfaces or views exist until the first
     * relayout.
     */
    public MiuiBaseWindowDecoration(Context context, DisplayController displayController,
                         ShellTaskOrganizer shellTaskOrganizer,
                         ActivityManager.RunningTaskInfo runningTaskInfo, SurfaceControl surfaceControl,
                         Supplier<SurfaceControl.Builder> builderFactory, Supplier<SurfaceControl.Transaction> transactionFactory,
                         Supplier<WindowContainerTransaction> wctFactory,
                         SurfaceControlViewHostFactory surfaceControlViewHostFactory,
                         SoScSplitScreenController splitScreenController, MiuiWindowDecorViewModel windowDecorViewModel,
                         MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository,
                         MiuiMultiWinSwitchConfig miuiMultiWinSwitchConfig, ShellExecutor mainExecutor) {
        mCaptionVisibility = true;
        mCaptionInsetsRect = new Rect();
        mBottomCaptionVisibility = true;
        mBottomCaptionInsetsRect = new Rect();
        mOwner = new Binder();
        mTransaction = new SurfaceControl.Transaction();
        mCaptionInsetsAdded = false;
        mBottomCaptionInsetsAdded = false;
        mHasSetColor = false;
        mIsDecorationImmersive = false;
        mContext = context;
        mDisplayController = displayController;
        mTaskOrganizer = shellTaskOrganizer;
        mMainExecutor = mainExecutor;
        mTaskInfo = runningTaskInfo;
        mTaskSurface = surfaceControl;
        mSurfaceControlBuilderSupplier = builderFactory;
        mSurfaceControlTransactionSupplier = transactionFactory;
        mWindowContainerTransactionSupplier = wctFactory;
        mSurfaceControlViewHostFactory = surfaceControlViewHostFactory;
        // Can return null, in which case the first visible relayout goes through
        // obtainDisplayOrRegisterListener and may defer.
        mDisplay = mDisplayController.getDisplay(mTaskInfo.displayId);
        mSplitScreenController = splitScreenController;
        mWindowDecorViewModel = windowDecorViewModel;
        mMiuiFreeformModeTaskRepository = miuiFreeformModeTaskRepository;
        mMiuiMultiWinSwitchConfig = miuiMultiWinSwitchConfig;
    }

    /**
     * Returns how far below the task's top edge the top caption starts, in pixels. The result is 0
     * for freeform tasks, with no display, with no top cutout, or when the centered caption rect
     * does not meet the cutout. The controller is dereferenced on every path except freeform and
     * no-display, so it must be non-null there.
     */
    public static int calCulateCaptionOffsetY(Context context, TaskInfo taskInfo, int dotWidth, int captionHeight, boolean isForceBlack,
            SoScSplitScreenController controller) {
        if (taskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM) return 0;

        Display display = context.getDisplay();
        if (display == null) return 0;

        Rect bounds = taskInfo.getConfiguration().windowConfiguration.getBounds();
        boolean verticalSplit = SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(null);
        // In the bottom stage of a non-vertical split with the split fully open, the caption sits
        // one pixel below the divider's touch area. Example: divider touch bottom 1300 and
        // bounds.top 1250 give 1300 - 1250 + 1 = 51.
        if (!verticalSplit && isSoScFullOpen(controller) && controller.isTaskInSoScRightOrBottomScreen(taskInfo.taskId)) {
            int dividerTouchBottom = controller.getDividerTouchBottom();
            if (dividerTouchBottom > 0) {
                return dividerTouchBottom - bounds.top + 1;
            } else {
                return MiuiMultiWinSwitchUtils.dip2px(context, CAPTION_SPLIT_BOTTOM_OFFSETY);
            }
        }

        // Without a non-empty top cutout rect there is nothing to avoid, so no offset applies.
        DisplayCutout displayCutout = display.getCutout();
        if (displayCutout == null || displayCutout.getBoundingRectTop() == null ||
                    displayCutout.getBoundingRectTop().isEmpty()) return 0;
        // Both dimensions are loaded by resource id through loadDimensionPixelSize, which yields 0
        // for ID_NULL.
        int statusBarHeight = loadDimensionPixelSize(context.getResources(), 2131165915);
        int extraHotAreaSizeFromStatusBarHeight = loadDimensionPixelSize(context.getResources(), 2131165916);
        // For fullscreen, a forced black top returns the status bar height outright. Otherwise a
        // dot-wide rect centered on the task, captionHeight tall from the top edge, is tested
        // against the cutout. Rect.intersect rewrites the rect it is called on, which is harmless
        // here because the rect is not read again.
        if (taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN) {
            if (isForceBlack) {
                return SystemBarUtils.getStatusBarHeight(context);
            }
            // Example: left 0, width 1080, dotWidth 100 gives left (int)(540 - 50) = 490 and right
            // 590.
            Rect captionBounds = new Rect((int) (bounds.left + bounds.width() / 2f - dotWidth / 2f), bounds.top,
                    (int) (bounds.left + bounds.width() / 2f + dotWidth / 2f), bounds.top + captionHeight);
            Rect topBounds = displayCutout.getBoundingRectTop();
            if (captionBounds.intersect(topBounds)) {
                return getCaptionOffsetY(topBounds, captionHeight, statusBarHeight, extraHotAreaSizeFromStatusBarHeight);
            }
        } else {
            // For split tasks, a caption rect is centered in each stage using the stage bounds the
            // controller writes into these two out rects.
            Rect topBounds = displayCutout.getBoundingRectTop();
            Rect leftOrTopBounds = new Rect();
            Rect rightOrBottomBounds = new Rect();
            controller.getStageBounds(leftOrTopBounds, rightOrBottomBounds);
            Rect leftOrTopCaptionBounds = new Rect((int) (leftOrTopBounds.left + leftOrTopBounds.width() / 2f - dotWidth / 2f),
                    leftOrTopBounds.top, (int) (leftOrTopBounds.left + leftOrTopBounds.width() / 2f + dotWidth / 2f),
                    leftOrTopBounds.top + captionHeight);
            Rect rightOrBottomCaptionBounds = new Rect(
                    (int) (rightOrBottomBounds.left + rightOrBottomBounds.width() / 2f - dotWidth / 2f), rightOrBottomBounds.top,
                    (int) (rightOrBottomBounds.left + rightOrBottomBounds.width() / 2f + dotWidth / 2f), rightOrBottomBounds.top + captionHeight);
            // In a fully open vertical split, either stage's caption hitting the cutout offsets
            // the caption. Otherwise only the stage that holds this task is tested.
            if (verticalSplit && isSoScFullOpen(controller)) {
                if (leftOrTopCaptionBounds.intersect(topBounds) || rightOrBottomCaptionBounds.intersect(topBounds)) {
                    return getCaptionOffsetY(topBounds, captionHeight, statusBarHeight, extraHotAreaSizeFromStatusBarHeight);
                }
            } else if ((controller.isTaskInSoScLeftOrTopScreen(taskInfo.taskId) ?
                    leftOrTopCaptionBounds.intersect(topBounds) : rightOrBottomCaptionBounds.intersect(topBounds))) {
                return getCaptionOffsetY(topBounds, captionHeight, statusBarHeight, extraHotAreaSizeFromStatusBarHeight);
            }
        }
        return 0;
    }

    /**
     * Places the caption so that its bottom ends below the cutout by the extra hot area plus twice
     * the loaded height. Example: cutout bottom 80, extra 10, height 30, caption 60 gives 80 + 10
     * + 60 - 60 = 90.
     */
    private static int getCaptionOffsetY(Rect topBounds, int captionHeight,
            int statusBarHeight, int extraHotAreaSizeFromStatusBarHeight) {
        return topBounds.bottom + extraHotAreaSizeFromStatusBarHeight + 2 * statusBarHeight - captionHeight;
    }

    public boolean isDecorationImmersive() {
        return mIsDecorationImmersive;
    }

    /**
     * Both modes are non-focusable; immersive also adds not-touchable, so touches pass through to
     * the task.
     */
    public int getLayoutParamsFlags(boolean isImmersive) {
        return isImmersive
                ? WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    /**
     * Compares the display's owner package against three fixed names; getDisplay must return a
     * display for this id because its result is dereferenced.
     */
    private boolean isExcludeDisplay(int displayId) {
        String ownerName = mDisplayController.getDisplay(displayId).getOwnerPackageName();
        return "com.xiaomi.mirror".equals(ownerName) || "com.miui.carlink".equals(ownerName)
                || "com.xiaomi.ucar.minimap".equals(ownerName);
    }

    /**
     * The listener is removed first, so a late display-added callback cannot relayout a closed
     * decoration. Both insets sources and the dot flag are then cleared in one
     * WindowContainerTransaction, whatever the added flags say, and the task color is unset on a
     * transaction applied at once.
     */
    public void close() {
        Slog.d(TAG, "close taskId=" + mTaskInfo.taskId);
        mDisplayController.removeDisplayWindowListener(mOnDisplaysChangedListener);
        releaseViews();

        WindowContainerTransaction wct = mWindowContainerTransactionSupplier.get();
        wct.removeInsetsSource(mTaskInfo.token, mOwner, 0, WindowInsets.Type.captionBar());
        wct.removeInsetsSource(mTaskInfo.token, mOwner, 1, WindowInsets.Type.captionBar());
        MiuiFrameworkExtras.setHasDot(wct, mTaskInfo.token, false);
        mTaskOrganizer.applyTransaction(wct);

        SurfaceControl.Transaction transaction = mSurfaceControlTransactionSupplier.get();
        transaction.unsetColor(mTaskSurface);
        transaction.apply();
        mHasSetColor = false;
    }

    /**
     * Prints task state, then one nested section per caption; each section appears only when its
     * host holds the expected view type.
     */
    public void dump(PrintWriter pw, String prefix) {
        final String innerPrefix = prefix + "  ";
        pw.println(innerPrefix + "mFreeformIsHandlingEvent: " + mFreeformIsHandlingEvent);
        if (mTaskInfo != null) {
            pw.println(innerPrefix + "TaskInfo: " + mTaskInfo);
            pw.println(innerPrefix + "Task Bounds: " + mTaskInfo.getConfiguration().windowConfiguration.getBounds());
        } else {
            pw.println(innerPrefix + "TaskInfo: null");
        }

        if (mViewHost != null && mViewHost.getView() != null && mViewHost.getView() instanceof MiuiDotView) {
            MiuiDotView dotView = (MiuiDotView) mViewHost.getView();
            String innerPrefix2 = innerPrefix + "  ";
            pw.println(innerPrefix + "TopCaption: ");
            pw.println(innerPrefix2 + "mCaptionVisibility: " + mCaptionVisibility);
            pw.println(innerPrefix2 + "mCaptionInsetsAdded: " + mCaptionInsetsAdded);
            pw.println(innerPrefix2 + "mCaptionInsetsRect: " + mCaptionInsetsRect);
            if (dotView.mSamplingHelper != null) {
                pw.println(innerPrefix2 + "mSamplingHelper:");
                dotView.mSamplingHelper.dump(pw, innerPrefix2);
            } else {
                pw.println(innerPrefix2 + "mSamplingHelper: null");
            }
        } else {
            pw.println(innerPrefix + "TopCaption: null");
        }

        if (mBottomViewHost != null && mBottomViewHost.getView() != null
                && mBottomViewHost.getView() instanceof MiuiBottomBarView) {
            MiuiBottomBarView bottomBarView = (MiuiBottomBarView) mBottomViewHost.getView();
            String innerPrefix2 = innerPrefix + "  ";
            pw.println(innerPrefix + "BottomCaption: ");
            pw.println(innerPrefix2 + "mBottomCaptionVisibility: " + mBottomCaptionVisibility);
            pw.println(innerPrefix2 + "mBottomCaptionInsetsAdded: " + mBottomCaptionInsetsAdded);
            pw.println(innerPrefix2 + "mBottomCaptionInsetsRect: " + mBottomCaptionInsetsRect);
            if (bottomBarView.mSamplingHelper != null) {
                pw.println(innerPrefix2 + "mSamplingHelper:");
                bottomBarView.mSamplingHelper.dump(pw, innerPrefix2);
            } else {
                pw.println(innerPrefix2 + "mSamplingHelper: null");
            }
        } else {
            pw.println(innerPrefix + "BottomCaption: null");
        }

        pw.println(innerPrefix + "mIsDecorationImmersive: " + mIsDecorationImmersive);
    }

    public boolean getCaptionVisibility() {
        return mCaptionVisibility;
    }

    public abstract void relayout(ActivityManager.RunningTaskInfo taskInfo);

    /**
     * captionView and captionBottomView are reused when non-null, otherwise new views are made.
     * Surface changes go to startT and insets plus the dot flag to wct, and the caller applies
     * both. relayoutResult carries the chosen views and positions back to the caller.
     */
    public void relayout(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl.Transaction startT,
            SurfaceControl.Transaction finishT, WindowContainerTransaction wct, View captionView,
            View captionBottomView, RelayoutResult relayoutResult, boolean fromOnTransitionReady) {
        // Clearing first ensures an early return reports no views.
        relayoutResult.reset();

        // Captured before mTaskInfo is replaced, so the density comparison below sees the old and
        // new values.
        final Configuration oldConfiguration = mTaskInfo.getConfiguration();
        if (taskInfo != null) {
            mTaskInfo = taskInfo;
        }
        Slog.d(TAG, "relayout"
                + " taskId=" + mTaskInfo.taskId
                + ", visible=" + mTaskInfo.isVisible
                + ", bounds=" + mTaskInfo.getConfiguration().windowConfiguration.getBounds()
                + ", focused=" + mTaskInfo.isFocused
                + ", should immersive=" + MiuiFrameworkExtras.isImmersive(mTaskInfo)
                + ", isImmersive=" + mIsDecorationImmersive
                + ", windowMode=" + mTaskInfo.getWindowingMode()
                + ", activityType=" + mTaskInfo.getActivityType()
                + ", displayId=" + mTaskInfo.displayId
                + ", baseActivity=" + mTaskInfo.baseActivity
                + ", topActivity=" + mTaskInfo.topActivity
                + ", callers=" + Debug.getCallers(5));
        final Configuration newConfiguration = mTaskInfo.getConfiguration();

        // A density change, a missing display or a display move makes the current hosts stale. The
        // passed-in views are then dropped too, so fresh views get built for the new display.
        if (mTaskInfo.isVisible
                && (oldConfiguration.densityDpi != newConfiguration.densityDpi
                || mDisplay == null
                || mDisplay.getDisplayId() != mTaskInfo.displayId)) {
            releaseViews();
            // If the display is still unknown, the method stops with no views and no insets
            // changes, and the listener calls relayout again once the display is added.
            if (!obtainDisplayOrRegisterListener()) {
                relayoutResult.mRootView = null;
                relayoutResult.mBottomRootView = null;
                return;
            }
            captionView = null;
            captionBottomView = null;
        }
        // Views are decided before insets because updateInsets keys off the chosen root views and
        // also stores the caption offset that updateTopCaption reads.
        updateViews(relayoutResult, captionView, captionBottomView, wct);
        updateInsets(relayoutResult, wct);
        // For a hidden task the insets are still updated above, but the surfaces are released, and
        // a freeform task's color is unset so the next transition-ready relayout sets it again.
        if (!mTaskInfo.isVisible) {
            if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM
                    && mTaskSurface != null && mTaskSurface.isValid()) {
                startT.unsetColor(mTaskSurface);
                mHasSetColor = false;
            }
            releaseViews();
            return;
        }

        // Surfaces are created or updated before the remaining steps, because updateVisibility
        // returns early when both container surfaces are null.
        updateTopCaption(relayoutResult, startT);
        updateBottomCaption(relayoutResult, startT);

        updateTaskColor(startT, fromOnTransitionReady);

        // Focus is pushed to the views only when the task is not immersive.
        if (!MiuiFrameworkExtras.isImmersive(mTaskInfo)) {
            updateFocus(relayoutResult);
        }
        updateSampling(relayoutResult);
        updateVisibility(startT, fromOnTransitionReady);
    }

    /**
     * Repositions existing surfaces for new bounds without a full relayout, centering each
     * horizontally. Example: width 1000 and dot width 120 put the dot at x 440, and the bottom bar
     * sits at bounds.height() minus the bottom caption height.
     */
    public void relayoutWhileInfiniteModeResizing(SurfaceControl.Transaction transaction, Rect bounds) {
        if (mCaptionContainerSurface != null && mViewHost != null) {
            float dotWidth;
            if (mViewHost.getView() instanceof MiuiDotView) {
                dotWidth = ((MiuiDotView) mViewHost.getView()).getDotSurfaceWidth();
            } else {
                dotWidth = mContext.getResources().getDimension(2131165818);
            }
            transaction.setPosition(mCaptionContainerSurface,
                    (bounds.width() - dotWidth) / 2.0f,
                    0
            );
        }

        if (mBottomCaptionContainerSurface != null && mBottomViewHost != null) {
            float bottomCaptionWidth;
            if (mBottomViewHost.getView() instanceof MiuiBottomBarView) {
                bottomCaptionWidth = ((MiuiBottomBarView) mBottomViewHost.getView()).getBottomBarSurfaceWidth();
            } else {
                bottomCaptionWidth =  bounds.width();
            }
            int bottomCaptionHeight =  mWindowDecorViewModel.getBottomCaptionHeight();
            transaction.setPosition(mBottomCaptionContainerSurface,
                    (bounds.width() - bottomCaptionWidth) / 2.0f,
                    bounds.height() - bottomCaptionHeight);
        }
    }

    /**
     * One transaction covers both releases and is applied only when a container removal was
     * actually queued.
     */
    public void releaseViews() {
        final SurfaceControl.Transaction transaction = mSurfaceControlTransactionSupplier.get();
        final boolean hasReleasedTop = releaseCaptionViews(transaction);
        final boolean hasReleasedBottom = releaseBottomCaptionViews(transaction);
        if (hasReleasedTop || hasReleasedBottom) {
            transaction.apply();
        }
    }

    /**
     * A resource id of ID_NULL returns 0 instead of querying Resources.
     */
    public static float loadDimension(Resources resources, int resourceId) {
        return resourceId == Resources.ID_NULL ? 0f : resources.getDimension(resourceId);
    }

    public static int loadDimensionPixelSize(Resources resources, int resourceId) {
        return resourceId == Resources.ID_NULL ? 0 : resources.getDimensionPixelSize(resourceId);
    }

    /**
     * The dot fills its host window, and its accessibility description comes from a string
     * resource.
     */
    private MiuiDotView createTopCaption() {
        MiuiDotView dotView = new MiuiDotView(mContext);
        dotView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dotView.setContentDescription(mContext.getResources().getString(2131953738));
        return dotView;
    }

    private MiuiBottomBarView createBottomCaption() {
        MiuiBottomBarView miuiBottomBarView = new MiuiBottomBarView(mContext);
        miuiBottomBarView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return miuiBottomBarView;
    }

    /**
     * Releases the host, forgets the window manager and queues the container removal on the given
     * transaction, which the caller must apply. It returns true only when a removal was queued.
     */
    private boolean releaseCaptionViews(SurfaceControl.Transaction transaction) {
        if (mViewHost != null) {
            mViewHost.release();
            mViewHost = null;
        }
        mCaptionWindowManager = null;
        if (mCaptionContainerSurface != null) {
            transaction.remove(mCaptionContainerSurface);
            mCaptionContainerSurface = null;
            Slog.d(TAG, "Release caption views");
            return true;
        }
        return false;
    }

    /**
     * Same as the top release but for the bottom bar objects, with the same return rule.
     */
    private boolean releaseBottomCaptionViews(SurfaceControl.Transaction transaction) {
        if (mBottomViewHost != null) {
            mBottomViewHost.release();
            mBottomViewHost = null;
        }
        mBottomCaptionWindowManager = null;
        if (mBottomCaptionContainerSurface != null) {
            transaction.remove(mBottomCaptionContainerSurface);
            mBottomCaptionContainerSurface = null;
            Slog.d(TAG, "Release bottom caption views");
            return true;
        }
        return false;
    }

    /**
     * Refreshes mDisplay. If it is still null, the display listener is registered and false is
     * returned so relayout can stop.
     */
    private boolean obtainDisplayOrRegisterListener() {
        mDisplay = mDisplayController.getDisplay(mTaskInfo.displayId);
        if (mDisplay == null) {
            mDisplayController.addDisplayWindowListener(mOnDisplaysChangedListener);
            return false;
        }
        return true;
    }

    /**
     * Only for screen types 0 and 1 are captions hidden: for fullscreen tasks, and for tasks in a
     * split stage while the split is not fully open. Other screen types always return false, and
     * hiding also clears the immersive flag.
     */
    private boolean shouldHideCaption() {
        final int screenType = MiuiMultiWinUtils.getScreenType(mContext);
        final boolean isFullscreen =  mTaskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN;
        final boolean openSoSc = isSoScFullOpen(mSplitScreenController);
        final boolean isTaskInSoSc =
                (mSplitScreenController.isTaskInSoScLeftOrTopScreen(mTaskInfo.taskId) ||
                        mSplitScreenController.isTaskInSoScRightOrBottomScreen(mTaskInfo.taskId));
        boolean shouldHideCaption = false;
        if (screenType == 0 || screenType == 1) {
            shouldHideCaption = isFullscreen || (!openSoSc && isTaskInSoSc);
        }
        Slog.d(TAG, "shouldHideCaption=" + shouldHideCaption
                + ", screenType=" + screenType
                + ", isFullscreen=" + isFullscreen
                + ", isSoScFullOpen=" + openSoSc
                + ", isTaskInSoSc=" + isTaskInSoSc);
        if (shouldHideCaption) {
            mIsDecorationImmersive = false;
        }
        return shouldHideCaption;
    }

    /**
     * Fully open means split state 2 or the controller's full-mode flag.
     */
    private static boolean isSoScFullOpen(SoScSplitScreenController controller) {
        return controller.getSoScState() == 2
                || controller.isInSoScFullMode();
    }

    /**
     * The top dot needs every one of these to hold: captions not hidden; not the home task; base
     * and top activity known; the dot property not false for the package or the activity; neither
     * blacklist matching; and an allowed display. The null checks come before the getPackageName
     * calls.
     */
    private void updateViews(RelayoutResult relayoutResult, View captionView, View captionBottomView,
            WindowContainerTransaction wct) {
        final boolean shouldHideCaption = shouldHideCaption();
        final boolean needCaption = !shouldHideCaption;
        final boolean needTopCaption = needCaption && !SoScUtils.getInstance().isHome(mTaskInfo) &&
                mTaskInfo.baseActivity != null && mTaskInfo.topActivity != null &&
                getBooleanProperty(PROPERTY_DOT_ENABLE, mTaskInfo.baseActivity.getPackageName()) &&
                getBooleanProperty(PROPERTY_DOT_ENABLE, mTaskInfo.topActivity) &&
                !mMiuiMultiWinSwitchConfig.getDotBlackList().contains(mTaskInfo.baseActivity.getPackageName()) &&
                !mMiuiMultiWinSwitchConfig.getActivityDotBlackList().contains(mTaskInfo.topActivity) &&
                !isExcludeDisplay(mTaskInfo.displayId);
        // The bottom bar needs captions not hidden, plus either the split navigation handle or
        // freeform mode.
        final boolean needBottomCaption = needCaption &&
                (needShowSoScNavigationHandle() || mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM);
        relayoutResult.mRootView = needTopCaption ? (captionView != null ? captionView : createTopCaption()) : null;
        relayoutResult.mBottomRootView =
                needBottomCaption ? (captionBottomView != null ? captionBottomView : createBottomCaption()) : null;
        // The framework is told on every relayout whether this task has a dot, matching
        // needTopCaption.
        MiuiFrameworkExtras.setHasDot(wct, mTaskInfo.token, needTopCaption);
        Slog.d(TAG, "updateViews needCaption=" + needCaption
                + ", needTopCaption=" + needTopCaption
                + ", needBottomCaption=" + needBottomCaption
                + ", topCaptionView=" + relayoutResult.mRootView
                + ", bottomCaptionView=" + relayoutResult.mBottomRootView);
    }

    /**
     * The caption offset is computed even without a top view and stored for updateTopCaption. Each
     * insets source is re-added on every relayout while needed, so its rect follows the bounds.
     * Blacklisted packages never get an insets source, and one added earlier is removed.
     */
    private void updateInsets(RelayoutResult relayoutResult, WindowContainerTransaction wct) {
        final Rect displayBounds = mTaskInfo.getConfiguration().windowConfiguration.getBounds();
        final int dotWidth = loadDimensionPixelSize(mContext.getResources(), 2131165818);
        final int captionHeight = mWindowDecorViewModel
                .getCaptionHeight(mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM);
        final int bottomCaptionHeight = mWindowDecorViewModel.getBottomCaptionHeight(mTaskInfo);

        relayoutResult.mCaptionOffsetY = calCulateCaptionOffsetY(mContext, mTaskInfo, dotWidth, captionHeight,
                mWindowDecorViewModel.isForceBlack(), mSplitScreenController);
        if (relayoutResult.mRootView != null && !inTopCaptionInsetsBlackList()) {
            mCaptionInsetsRect.set(displayBounds);
            // A split task below the display top reserves only the status bar height. Otherwise
            // the inset spans the offset plus the caption. Example: top 0, offset 90 and height 60
            // give bottom 150.
            boolean needOffset = mTaskInfo.getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW &&
                    displayBounds.top > 0;
            if (needOffset) {
                mCaptionInsetsRect.bottom = displayBounds.top + SystemBarUtils.getStatusBarHeight(mContext);
            } else {
                mCaptionInsetsRect.bottom =
                        displayBounds.top + relayoutResult.mCaptionOffsetY + captionHeight;
            }

            wct.addInsetsSource(mTaskInfo.token, mOwner, 0, WindowInsets.Type.captionBar(), mCaptionInsetsRect, null);
            mCaptionInsetsAdded = true;
            Slog.d(TAG, "Add caption insets: " + mCaptionInsetsRect);
        } else if (mCaptionInsetsAdded) {
            wct.removeInsetsSource(mTaskInfo.token, mOwner, 0, WindowInsets.Type.captionBar());
            mCaptionInsetsAdded = false;
            Slog.d(TAG, "Remove caption insets");
        }

        // The home task showing the split navigation handle also reserves bottom insets even when
        // no bottom view was chosen.
        final boolean needShowSoScNavigationHandle = SoScUtils.getInstance().isHome(mTaskInfo) &&
                SoScUtils.getInstance().needSupportNavigationHandle();
        if ((relayoutResult.mBottomRootView != null || needShowSoScNavigationHandle) && !inBottomCaptionInsetsBlackList()) {
            mBottomCaptionInsetsRect.set(displayBounds);
            // Bottom insets cover the last bottomCaptionHeight pixels of the task bounds.
            mBottomCaptionInsetsRect.top = displayBounds.bottom - bottomCaptionHeight;
            wct.addInsetsSource(mTaskInfo.token, mOwner, 1, WindowInsets.Type.captionBar(), mBottomCaptionInsetsRect, null);
            mBottomCaptionInsetsAdded = true;
            Slog.d(TAG, "Add bottom caption insets: " + mBottomCaptionInsetsRect);
        } else if (mBottomCaptionInsetsAdded) {
            wct.removeInsetsSource(mTaskInfo.token, mOwner, 1, WindowInsets.Type.captionBar());
            mBottomCaptionInsetsAdded = false;
            Slog.d(TAG, "Remove bottom caption insets");
        }
    }

    /**
     * Applies only to freeform tasks. The first color comes only from a transition-ready relayout,
     * and once that commits, every freeform relayout refreshes it, for example after a night mode
     * switch.
     */
    private void updateTaskColor(SurfaceControl.Transaction startT, boolean fromOnTransitionReady) {
        boolean shouldUpdateColor = mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM
                && (mHasSetColor || fromOnTransitionReady);
        if (!shouldUpdateColor) {
            return;
        }
        int color = 0xffffff;
        if (mContext.getResources() != null
                && mContext.getResources().getConfiguration() != null
                && (mContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == 0x20) {
            color = 0x191919;
        }
        Slog.d(TAG, "updateTaskColor color=" + color
                + ", mHasSetColor=" + mHasSetColor
                + ", fromOnTransitionReady=" + fromOnTransitionReady);
        // Each channel is scaled to 0..1. Example: 0x191919 gives 25 / 255 ≈ 0.098 per channel,
        // and 0xffffff gives 1.0.
        mTmpColor[0] = Color.red(color) / 255f;
        mTmpColor[1] = Color.green(color) / 255f;
        mTmpColor[2] = Color.blue(color) / 255f;
        startT.setColor(mTaskSurface, mTmpColor);
        if (fromOnTransitionReady) {
            // Marks the color as set once the transaction has been committed.
            startT.addTransactionCommittedListener(mMainExecutor, () -> {
                // Only a task still visible at commit marks the color as set, so a task hidden
                // meanwhile keeps its visibility held back.
                if (mTaskInfo.isVisible) {
                    mHasSetColor = true;
                    Slog.d(TAG, "setColor finished, taskId=" + mTaskInfo.taskId);
                }
            });
        }
    }

    /**
     * With no top view, the old surfaces are released into startT. Otherwise the root view must be
     * a MiuiDotView, because it is cast here.
     */
    private void updateTopCaption(RelayoutResult relayoutResult, SurfaceControl.Transaction startT) {
        if (relayoutResult.mRootView == null) {
            releaseCaptionViews(startT);
            return;
        }
        MiuiDotView dotView = (MiuiDotView) relayoutResult.mRootView;
        dotView.setWindowingMode(mTaskInfo.getWindowingMode());

        final Rect displayBounds = mTaskInfo.getConfiguration().windowConfiguration.getBounds();
        final Resources resources = mContext.getResources();
        int captionWidth = (int) dotView.getDotSurfaceWidth();
        int captionHeight = mWindowDecorViewModel.getCaptionHeight(
                mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM);

        boolean needOffset = mTaskInfo.getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW &&
                displayBounds.top > 0;
        int captionBottomPadding = 0;
        // Non-freeform tasks at the display top get extra crop height below the dot, taken from a
        // dimension resource.
        if (mTaskInfo.getWindowingMode() != WINDOWING_MODE_FREEFORM && !needOffset) {
            captionBottomPadding = loadDimensionPixelSize(resources, 2131165815);
        }

        // Example: width 1080 and caption width 120 give x 540 - 60 = 480.
        relayoutResult.mCaptionX = displayBounds.width() / 2 - captionWidth / 2;
        relayoutResult.mCaptionY = relayoutResult.mCaptionOffsetY;
        relayoutResult.mSamplingOffsetY = relayoutResult.mCaptionOffsetY;

        int dotY;
        // When a non-freeform task at the display top has a cutout offset, the dot is drawn lower
        // in the window and sampling moves by the same amount past the center. Example: caption 60
        // and dimension 20 give dotY 40 and a sampling shift of 40 - 30 = 10.
        if (mTaskInfo.getWindowingMode() != WINDOWING_MODE_FREEFORM && displayBounds.top == 0 &&
                relayoutResult.mCaptionOffsetY != 0 && (mTaskInfo.getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW
                        || !mWindowDecorViewModel.isForceBlack())) {
            dotY = captionHeight - loadDimensionPixelSize(resources, 2131165915);
            relayoutResult.mSamplingOffsetY = relayoutResult.mSamplingOffsetY +
                    (dotY - captionHeight / 2);
        } else if (needOffset) {
            int dotOffset = MiuiMultiWinUtils.dpToPx(mContext, DOT_CENTER_OFFSETY_IN_BOTTOM_SPLIT);
            relayoutResult.mSamplingOffsetY = relayoutResult.mSamplingOffsetY - dotOffset;
            dotY = captionHeight / 2 - dotOffset;
        } else {
            dotY = captionHeight / 2;
        }
        dotView.setDotY(dotY);

        Slog.d(TAG, "updateTopCaption captionWidth=" + captionWidth
                + ", captionHeight=" + captionHeight
                + ", captionBottomPadding=" + captionBottomPadding
                + ", captionOffsetY=" + relayoutResult.mCaptionOffsetY
                + ", dotY=" + dotY
                + ", samplingOffsetY=" + relayoutResult.mSamplingOffsetY);
        // The container is built once and kept across relayouts; it is a trusted overlay at layer
        // 20000 above the task's own content.
        if (mCaptionContainerSurface == null) {
            SurfaceControl.Builder captionContainerSurfaceBuilder = mSurfaceControlBuilderSupplier.get();
            mCaptionContainerSurface = captionContainerSurfaceBuilder
                    .setName("Caption container of Task=" + mTaskInfo.taskId)
                    .setContainerLayer()
                    .setParent(mTaskSurface)
                    .build();
            startT.setTrustedOverlay(mCaptionContainerSurface, true)
                    .setLayer(mCaptionContainerSurface, 20000);
        }
        // The screen projection flag is reapplied on every relayout, including for a container
        // that already exists.
        MiuiFrameworkExtras.setScreenProjection(mCaptionContainerSurface,
                IMiuiScreenProjectionStub.getInstance().getExtraScreenProjectFlag());
        // The crop includes the bottom padding, so the window and its surface are cropped to the
        // same height.
        startT.setPosition(mCaptionContainerSurface, relayoutResult.mCaptionX,
                    relayoutResult.mCaptionY)
                    .setWindowCrop(mCaptionContainerSurface, captionWidth,
                                captionHeight + captionBottomPadding);

        // The window manager is created once per container, and its configuration is refreshed
        // from the task on every relayout.
        if (mCaptionWindowManager == null) {
            mCaptionWindowManager = new WindowlessWindowManager(mTaskInfo.getConfiguration(),
                        mCaptionContainerSurface, null /* hostInputToken */);
        }
        mCaptionWindowManager.setConfiguration(mTaskInfo.configuration);

        WindowManager.LayoutParams lp =
                new WindowManager.LayoutParams(captionWidth, captionHeight + captionBottomPadding,
                            WindowManager.LayoutParams.TYPE_APPLICATION,
                            getLayoutParamsFlags(mIsDecorationImmersive),
                            PixelFormat.TRANSPARENT);
        lp.setTitle("Miui Caption of Task=" + mTaskInfo.taskId);
        lp.setTrustedOverlay();

        // A new host gets its view and, for a visible freeform caption, the current freeform
        // scale. An existing host only takes the new layout params.
        if (mViewHost == null) {
            mViewHost = mSurfaceControlViewHostFactory.create(mContext, mDisplay, mCaptionWindowManager);
            mViewHost.setView(relayoutResult.mRootView, lp);
            if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM
                    && relayoutResult.mRootView instanceof MiuiDotView
                    && MiuiFrameworkExtras.getMiuiFreeFormStackInfo(mTaskInfo) != null && mCaptionVisibility) {
                ((MiuiDotView) relayoutResult.mRootView)
                        .onMiuiFreeformScaleChange(MiuiFrameworkExtras.getMiuiFreeFormStackInfo(mTaskInfo).freeFormScale);
            }
        } else {
            mViewHost.relayout(lp);
        }
    }

    /**
     * Without a bottom view the old bottom surfaces are released. Otherwise the view must be a
     * MiuiBottomBarView, and its width is recomputed for the windowing mode before positioning.
     */
    private void updateBottomCaption(RelayoutResult relayoutResult,
            SurfaceControl.Transaction startT) {
        if (relayoutResult.mBottomRootView == null) {
            releaseBottomCaptionViews(startT);
            return;
        }
        MiuiBottomBarView miuiBottomBarView = (MiuiBottomBarView) relayoutResult.mBottomRootView;
        final Rect displayBounds = mTaskInfo.getConfiguration().windowConfiguration.getBounds();
        int bottomBarHeight = mWindowDecorViewModel.getBottomCaptionHeight(mTaskInfo);
        miuiBottomBarView.updateWidth(mTaskInfo.getWindowingMode(), SoScUtils.getInstance().isHome(mTaskInfo));
        float bottomBarWidth = miuiBottomBarView.getBottomBarSurfaceWidth();
        float bottomBarX = (displayBounds.width() - bottomBarWidth) / 2f;
        // For the home task, split state 0 centers the bar in the rightmost mSoScHomeWidth pixels
        // and state 1 in the leftmost. Example: width 2000, home width 800, bar 200 gives 400 +
        // 1200 - 100 = 1500, or 400 - 100 = 300.
        if (SoScUtils.getInstance().isHome(mTaskInfo)) {
            int soScState = mSplitScreenController.getSoScState();
            if (soScState == 0) {
                bottomBarX = mSoScHomeWidth / 2f + (displayBounds.width() - mSoScHomeWidth) - bottomBarWidth / 2f;
            }
            if (soScState == 1) {
                bottomBarX = mSoScHomeWidth / 2f - bottomBarWidth / 2f;
            }
        }
        Slog.d(TAG, "updateBottomCaption bottomCaptionWidth=" + bottomBarWidth
                + ", bottomCaptionHeight=" + bottomBarHeight);

        // Unlike the top container, the layer is set on every relayout below rather than only at
        // creation.
        if (mBottomCaptionContainerSurface == null) {
            SurfaceControl.Builder captionContainerSurfaceBuilder = mSurfaceControlBuilderSupplier.get();
            mBottomCaptionContainerSurface = captionContainerSurfaceBuilder
                    .setName("Bottom Caption container of Task=" + mTaskInfo.taskId)
                    .setContainerLayer()
                    .setParent(mTaskSurface)
                    .build();
        }
        relayoutResult.mBottomCaptionX = (int) bottomBarX;
        // The bar sits flush with the task's bottom edge, in task-relative coordinates.
        relayoutResult.mBottomCaptionY = displayBounds.height() - bottomBarHeight;
        startT.setPosition(mBottomCaptionContainerSurface, bottomBarX,
                        relayoutResult.mBottomCaptionY)
                        .setLayer(mBottomCaptionContainerSurface, 20000);

        if (mBottomCaptionWindowManager == null) {
            mBottomCaptionWindowManager = new WindowlessWindowManager(mTaskInfo.getConfiguration(),
                    mBottomCaptionContainerSurface, /* hostInputToken= */ null);
        }
        mBottomCaptionWindowManager.setConfiguration(mTaskInfo.configuration);

        WindowManager.LayoutParams lp =
                new WindowManager.LayoutParams((int) bottomBarWidth, bottomBarHeight,
                        WindowManager.LayoutParams.TYPE_APPLICATION, getLayoutParamsFlags(mIsDecorationImmersive),
                        PixelFormat.TRANSPARENT);
        lp.setTitle("Miui Bottom Caption of Task=" + mTaskInfo.taskId);
        lp.setTrustedOverlay();

        // As for the top host: the first creation sets the view and any freeform scale, and later
        // calls only relayout.
        if (mBottomViewHost == null) {
            mBottomViewHost = mSurfaceControlViewHostFactory.create(mContext, mDisplay, mBottomCaptionWindowManager);
            mBottomViewHost.setView(relayoutResult.mBottomRootView, lp);

            if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM
                    && MiuiFrameworkExtras.getMiuiFreeFormStackInfo(mTaskInfo) != null && mBottomCaptionVisibility) {
                miuiBottomBarView.onMiuiFreeformScaleChange(MiuiFrameworkExtras.getMiuiFreeFormStackInfo(mTaskInfo).freeFormScale);
            }
        } else {
            mBottomViewHost.relayout(lp);
        }
    }

    /**
     * A null base activity never matches, so insets are kept.
     */
    private boolean inTopCaptionInsetsBlackList() {
        return mTaskInfo.baseActivity != null
                && mMiuiMultiWinSwitchConfig.getTopCaptionInsetsBlackList()
                .contains(mTaskInfo.baseActivity.getPackageName());
    }

    private boolean inBottomCaptionInsetsBlackList() {
        return mTaskInfo.baseActivity != null
                && mMiuiMultiWinSwitchConfig.getBottomCaptionInsetsBlackList()
                .contains(mTaskInfo.baseActivity.getPackageName());
    }

    /**
     * The top root view must implement MiuiTaskFocusStateConsumer, since it is cast without a
     * check; the bottom view is updated only when it is a MiuiBottomBarView.
     */
    private void updateFocus(RelayoutResult relayoutResult) {
        if (relayoutResult.mRootView != null) {
            ((MiuiTaskFocusStateConsumer) relayoutResult.mRootView)
                    .setTaskFocusState(mTaskInfo.isFocused);
        }
        if (relayoutResult.mBottomRootView instanceof MiuiBottomBarView) {
            ((MiuiBottomBarView)relayoutResult.mBottomRootView)
                    .setTaskFocusState(mTaskInfo.isFocused);
        }
    }

    /**
     * Sampling stays off during rotation or multi-window switch animations, dot or recents drags,
     * and the freeform event flags. Rects are in display coordinates scaled by freeformScale. The
     * top rect's vertical offset is not scaled, but its height is.
     */
    public void updateSampling(float freeformScale, RelayoutResult relayoutResult) {
        final Rect displayBounds = mTaskInfo.getConfiguration().windowConfiguration.getBounds();
        boolean shouldEnableSampling = !mWindowDecorViewModel.mRotationAnimationRunning
                && !mWindowDecorViewModel.mMultiWinSwitchAnimationRunning
                && !mFreeformIsHandlingEvent
                && !mFreeformHideEvent
                && !mFreeformAvoid
                && !mWindowDecorViewModel.mIsDraggingDot
                && !mWindowDecorViewModel.mIsDraggingRecents;

        // These casts require the root views to be a MiuiDotView and a MiuiBottomBarView or null.
        final MiuiDotView rootView = (MiuiDotView) relayoutResult.mRootView;
        final MiuiBottomBarView bottomRootView = (MiuiBottomBarView) relayoutResult.mBottomRootView;
        boolean topSamplingEnabled = shouldEnableSampling && mCaptionVisibility && rootView != null;
        boolean bottomSamplingEnabled = shouldEnableSampling && mBottomCaptionVisibility
                && bottomRootView != null;
        Slog.d(TAG, "updateSampling taskId=" + mTaskInfo.taskId
                + ", taskBounds=" + displayBounds
                + ", scale=" + freeformScale
                + ", samplingOffsetY=" + relayoutResult.mSamplingOffsetY
                + ", shouldEnableSampling=" + shouldEnableSampling
                + ", topSamplingEnabled=" + topSamplingEnabled
                + ", bottomSamplingEnabled=" + bottomSamplingEnabled
                + ", captionVisibility=" + mCaptionVisibility
                + ", bottomCaptionVisibility=" + mBottomCaptionVisibility
                + ", rotationAnimationRunning=" + mWindowDecorViewModel.mRotationAnimationRunning
                + ", multiWinSwitchAnimationRunning=" + mWindowDecorViewModel.mMultiWinSwitchAnimationRunning
                + ", freeformIsHandlingEvent=" + mFreeformIsHandlingEvent
                + ", mFreeformHideEvent=" + mFreeformHideEvent
                + ", mFreeformAvoid=" + mFreeformAvoid
                + ", isDraggingDot=" + mWindowDecorViewModel.mIsDraggingDot
                + ", isDraggingRecents=" + mWindowDecorViewModel.mIsDraggingRecents
                + ", topView=" + rootView
                + ", bottomView=" + bottomRootView);
        if (rootView != null) {
            if (topSamplingEnabled) {
                int captionWidth = (int) rootView.getDotWidth();
                int captionHeight = mWindowDecorViewModel
                        .getCaptionHeight(mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM);
                // 按比例截窗显示的小图
                Rect samplingRect =
                        new Rect(displayBounds.left + (int) (displayBounds.width() * freeformScale - captionWidth) / 2,
                                displayBounds.top + relayoutResult.mSamplingOffsetY,
                                displayBounds.left + (int) (displayBounds.width() * freeformScale + captionWidth) / 2,
                                displayBounds.top + relayoutResult.mSamplingOffsetY +
                                        (int) (captionHeight * freeformScale));
                rootView.mSamplingHelper.setSamplingRect(samplingRect);
            }
            // The enabled flag is pushed even when false, so a helper that was on stops. A new
            // rect is set only while sampling is on.
            rootView.mSamplingHelper.setSamplingEnabled(topSamplingEnabled);
        }

        if (bottomRootView != null) {
            if (bottomSamplingEnabled) {
                int bottomBarWidth = (int) bottomRootView.getBottomBarWidth();
                int bottomBarHeight = mWindowDecorViewModel.getBottomCaptionHeight(mTaskInfo);
                int bottomBarX =
                        displayBounds.left + (int) (displayBounds.width() * freeformScale - bottomBarWidth) / 2;
                // Home task positions match updateBottomCaption and do not add displayBounds.left
                // or apply the scale.
                if (SoScUtils.getInstance().isHome(mTaskInfo)) {
                    int soScState = mSplitScreenController.getSoScState();
                    if (soScState == 0) {
                        bottomBarX = (int) (mSoScHomeWidth / 2f + (displayBounds.width() - mSoScHomeWidth)
                                - bottomBarWidth / 2f);
                    }
                    if (soScState == 1) {
                        bottomBarX = (int) (mSoScHomeWidth / 2f - bottomBarWidth / 2f);
                    }
                }
                // Example: top 200, height 2000, bar 60, scale 0.5 gives y 200 + 970 = 1170 and
                // bottom 200 + 1000 = 1200, a rect 30 px tall.
                int bottomBarY =
                        displayBounds.top + (int) (freeformScale * (displayBounds.height() - bottomBarHeight));

                Rect samplingRect =
                        new Rect(bottomBarX, bottomBarY, bottomBarX + bottomBarWidth,
                                displayBounds.top + (int) (displayBounds.height() * freeformScale));
                bottomRootView.mSamplingHelper.setSamplingRect(samplingRect);
            }
            bottomRootView.mSamplingHelper.setSamplingEnabled(bottomSamplingEnabled);
        }
    }

    /**
     * The scale is 1 unless the task is freeform and the repository has an entry for it.
     */
    public void updateSampling(RelayoutResult relayoutResult) {
        float freeformScale = 1;
        if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo =
                    mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(mTaskInfo.taskId);
            if (miuiFreeformTaskInfo != null) {
                freeformScale = miuiFreeformTaskInfo.getFreeformScale();
            }
        }
        updateSampling(freeformScale, relayoutResult);
    }

    /**
     * With no container surfaces there is nothing to show. A freeform task waits until its
     * background color has committed, unless this call is itself from the transition-ready path.
     */
    public void updateVisibility(SurfaceControl.Transaction startT, boolean fromOnTransitionReady) {
        if (mCaptionContainerSurface == null && mBottomCaptionContainerSurface == null) {
            return;
        }
        if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM
                && !fromOnTransitionReady && !mHasSetColor) {
            Slog.d(TAG, "updateVisibility is deferred until startTransaction of onTransitionReady is applied");
            return;
        }
        // 旋转动画过程中，不要显示 dot 和 底部 handle
        boolean captionVisible = !mWindowDecorViewModel.mRotationAnimationRunning;
        Slog.d(TAG, "updateVisibility captionVisible=" + captionVisible
                + ", mRotationAnimationRunning=" + mWindowDecorViewModel.mRotationAnimationRunning);
        if (mCaptionContainerSurface != null) {
            // The top dot is also hidden while a multi-window switch animation runs, or when it
            // was requested hidden.
            boolean topCaptionVisible = captionVisible && mCaptionVisibility
                    && !mWindowDecorViewModel.mMultiWinSwitchAnimationRunning;
            startT.setVisibility(mCaptionContainerSurface, topCaptionVisible);
            Slog.d(TAG, "topCaptionVisible=" + topCaptionVisible
                    + ", mCaptionVisibility=" + mCaptionVisibility
                    + ", mMultiWinSwitchAnimationRunning=" + mWindowDecorViewModel.mMultiWinSwitchAnimationRunning);
        }
        if (mBottomCaptionContainerSurface != null) {
            boolean bottomCaptionVisible = captionVisible && mBottomCaptionVisibility;
            // A multi-window task shows its bottom bar only while the split state is not -1.
            if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW) {
                bottomCaptionVisible = bottomCaptionVisible
                    && mSplitScreenController.getSoScState() != -1;
            }
            startT.setVisibility(mBottomCaptionContainerSurface, bottomCaptionVisible);
            Slog.d(TAG, "bottomCaptionVisible=" + bottomCaptionVisible
                    + ", mBottomCaptionVisibility=" + mBottomCaptionVisibility);
        }
    }

    /**
     * Requires navigation handle support. Any multi-window task then qualifies, and the home task
     * qualifies only in split states 0 and 1.
     */
    private boolean needShowSoScNavigationHandle() {
        if (!SoScUtils.getInstance().needSupportNavigationHandle()) return false;
        if (mTaskInfo.getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW) return true;
        int soScState = mSplitScreenController.getSoScState();
        if (SoScUtils.getInstance().isHome(mTaskInfo)) {
            return soScState == 0 || soScState == 1;
        }
        return false;
    }

    /**
     * Used by the next updateBottomCaption and updateSampling; nothing is repositioned here.
     */
    public void setSoScHomeWidth(int width) {
        mSoScHomeWidth = width;
    }

    /**
     * An unchanged value is ignored. Otherwise the value is stored for updateVisibility, and when
     * relayout is deferred it is also applied at once; that direct path skips the rotation and
     * animation checks.
     */
    public void setCaptionVisibility(boolean visible) {
        if (mCaptionVisibility == visible) return;
        mCaptionVisibility = visible;
        if (mDeferRelayout && mCaptionContainerSurface != null) {
            mTransaction.setVisibility(mCaptionContainerSurface, visible).apply();
        }
        Slog.d(TAG, "setCaptionVisibility visibility=" + visible
                + ", taskId=" + mTaskInfo.taskId
                + ", mDeferRelayout=" + mDeferRelayout
                + ", callers=" + Debug.getCallers(5));
    }

    /**
     * Same rules as setCaptionVisibility, applied to the bottom bar container.
     */
    public void setBottomCaptionVisibility(boolean visible) {
        if (mBottomCaptionVisibility == visible) return;
        mBottomCaptionVisibility = visible;
        if (mDeferRelayout && mBottomCaptionContainerSurface != null) {
            mTransaction.setVisibility(mBottomCaptionContainerSurface, visible).apply();
        }
        Slog.d(TAG, "setBottomCaptionVisibility visibility=" + visible
                + ", taskId=" + mTaskInfo.taskId
                + ", mDeferRelayout=" + mDeferRelayout
                + ", callers=" + Debug.getCallers(5));
    }

    /**
     * Output of one relayout pass: the chosen views and positions in task coordinates.
     * mCaptionOffsetY is written by updateInsets and read by updateTopCaption, and
     * mSamplingOffsetY feeds the top sampling rect.
     */
    static class RelayoutResult {
        int mCaptionX;
        int mCaptionY;
        int mSamplingOffsetY;
        int mCaptionOffsetY;
        View mRootView;

        int mBottomCaptionX;
        int mBottomCaptionY;
        View mBottomRootView;

        public RelayoutResult() {
        }

        /**
         * The bottom positions are not cleared; updateBottomCaption rewrites them whenever a
         * bottom view exists.
         */
        public void reset() {
            mCaptionX = 0;
            mCaptionY = 0;
            mSamplingOffsetY = 0;
            mCaptionOffsetY = 0;
            mRootView = null;
            mBottomRootView = null;
        }

        public void setCaptionPosition(int x, int y) {
            mCaptionX = x;
            mCaptionY = y;
        }
    }

    /**
     * The default host uses a fixed tag; the constructor accepts other implementations that create
     * hosts differently.
     */
    interface SurfaceControlViewHostFactory {
        default SurfaceControlViewHost create(Context c, Display d, WindowlessWindowManager wwm) {
            return new SurfaceControlViewHost(c, d, wwm, "MiuiWindowDecoration");
        }
    }

    /**
     * A NameNotFoundException from the package manager makes the property count as true, so the
     * feature stays enabled unless it is explicitly set to false.
     */
    private boolean getBooleanProperty(String name, ComponentName componentName) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageManager.Property property = pm.getProperty(name, componentName);
            return property.getBoolean();
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    private boolean getBooleanProperty(String name, String packageName) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageManager.Property property = pm.getProperty(name, packageName);
            return property.getBoolean();
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
