/*
 * Keeps a private copy of the layout of display 0, plus IME state and a bottom margin, and uses
 * them to work out the area freeform windows may move within. Display-added, configuration,
 * rotation and insets callbacks refresh that copy or forward the change to the freeform
 * controller. A rotation between different orientations sets rotatedStatus to ROTATING. The next
 * onTransitionFinished call that carries a transaction clears it and flushes the repository's
 * pending avoid tasks, so that pair of calls must come in that order for pending tasks to be
 * handled.
 */
package com.android.wm.shell.miuifreeform;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.Slog;
import android.view.InsetsSourceControl;
import android.view.InsetsState;
import android.view.SurfaceControl;
import android.view.inputmethod.ImeTracker;
import android.window.TransitionInfo;

import com.android.wm.shell.common.DisplayChangeController;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayInsetsController;
import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Set;

public class MiuiFreeformModeDisplayInfo implements Transitions.TransitionObserver {
    private static final String TAG = "MiuiFreeformModeDisplayInfo";

    private final Context mContext;
    private final DisplayController mDisplayController;
    private MiuiFreeformModeController mMiuiFreeformModeController;
    private final DisplayInsetsController mDisplayInsetsController;
    private final Transitions mTransitions;
    /**
     * Final and refreshed in place through set(), so the object returned by getDisplayLayout stays
     * the same instance across updates.
     */
    private final DisplayLayout mDisplayLayout = new DisplayLayout();
    /**
     * Starts false and is read or written only on fold devices, where a change in its value, not
     * in size, triggers a bounds adjustment.
     */
    private boolean mLastIsWideScreen;

    public static final int ACCESSABLE_MARGIN_DIP = 6;
    public static final int ACCESSABLE_MARGIN_DIP_PAD = 20;

    public static final int UNDEFINED = 0;
    public static final int ROTATING = 1;
    /**
     * Holds ROTATING from a real rotation until the next onTransitionFinished that carries a
     * transaction, then returns to UNDEFINED.
     */
    private int rotatedStatus = UNDEFINED;

    private boolean mIsImeShowing;
    private int mImeHeight;
    private final InsetsState mInsetsState = new InsetsState();
    /**
     * Acts as a floor on the bottom inset in getMoveableBounds, and updateDisplayStableInsets
     * swaps it between two constants.
     */
    private int mBottomMargin = MiuiFreeformModeUtils.PAD_FREEFORM_ACCESSIBLE_AREA_BOTTOM_MARGIN;

    public MiuiFreeformModeDisplayInfo(DisplayController displayController, MiuiFreeformModeController controller, Transitions transitions, Context context, DisplayInsetsController displayInsetsController, ShellInit shellInit) {
        this.mContext = context;
        this.mDisplayController = displayController;
        this.mMiuiFreeformModeController = controller;
        this.mTransitions = transitions;
        displayController.addDisplayWindowListener(this.mOnDisplaysChangedListener);
        // Seeds the copy from the context's own display so bounds can be computed before any
        // display callback arrives.
        this.mDisplayLayout.set(new DisplayLayout(this.mContext, context.getDisplay()));
        this.mDisplayInsetsController = displayInsetsController;
        this.mDisplayInsetsController.addInsetsChangedListener(0, this.mOnInsetsChangedListener);
        // Registering the rotation listener and the transition observer waits for shell init, so
        // neither can fire before the shell is initialised.
        shellInit.addInitCallback(this, () -> {
            this.mDisplayController.addDisplayChangingController(this.mRotationController);
            this.mTransitions.mObservers.add(this);
        });
    }

    public int getRotation() {
        return this.mDisplayLayout.mRotation;
    }

    public DisplayLayout getDisplayLayout() {
        return this.mDisplayLayout;
    }

    public int getDisplayHeight() {
        return this.mDisplayLayout.mHeight;
    }

    public int getDisplayWidth() {
        return this.mDisplayLayout.mWidth;
    }

    public int getImeHeight() {
        return this.mImeHeight;
    }

    public MiuiFreeformModeController getMiuiFreeformModeController() {
        return this.mMiuiFreeformModeController;
    }

    public DisplayController getDisplayController() {
        return this.mDisplayController;
    }

    public boolean isImeShowing() {
        return this.mIsImeShowing;
    }

    /**
     * Starts from the base moveable rect, shrinks left and right by inset and top and bottom by
     * insetY, then raises the bottom by bottomInset more; for example, base (18,80,1062,2300) with
     * (10,20,30) gives (28,100,1052,2250).
     */
    public Rect getMoveableBounds(int inset, int insetY, int bottomInset) {
        Rect rect = new Rect();
        getMoveableBounds(rect);
        rect.inset(inset, insetY);
        rect.bottom -= bottomInset;
        return rect;
    }

    public Rect getMoveableBoundsByDx(int inset) {
        return getMoveableBounds(inset, 0, 0);
    }

    public Rect getMoveableBoundsByDy(int inset) {
        return getMoveableBounds(0, inset, 0);
    }

    /**
     * Left and right edges sit at least a dip-based margin from the screen edges, larger on pads.
     * The bottom edge sits at least mBottomMargin above the bottom, and the top follows the stable
     * top inset unless it is cleared below.
     */
    public void getMoveableBounds(Rect rect) {
        int applyDip2Px;
        if (MiuiFreeformStub.getInstance().isPadScreen(this.mContext)) {
            applyDip2Px = (int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, ACCESSABLE_MARGIN_DIP_PAD);
        } else {
            applyDip2Px = (int) MiuiFreeformModeUtils.applyDip2Px(this.mContext, ACCESSABLE_MARGIN_DIP);
        }
        Rect stableInsets = this.mDisplayLayout.mStableInsets;
        // Works on a copy so that clearing the top edge never alters the layout's own stable
        // insets.
        Rect insets = new Rect(stableInsets.left, stableInsets.top, stableInsets.right, stableInsets.bottom);
        // In landscape without a visible status bar the top area is usable.
        if (getDisplayWidth() > getDisplayHeight() &&
                !MiuiFreeformModeUtils.showingStatusBar(this.mContext) &&
                MiuiFreeformStub.getInstance().getScreenType(this.mContext) <= 1) {
            insets.top = 0;
        }
        // With width 1080, stable left and right insets of 0 and an 18px margin, left is 18 and
        // right is 1062.
        rect.set(Math.max(insets.left, applyDip2Px), insets.top, this.mDisplayLayout.mWidth - Math.max(insets.right, applyDip2Px), this.mDisplayLayout.mHeight - Math.max(insets.bottom, this.mBottomMargin));
    }

    DisplayController.OnDisplaysChangedListener mOnDisplaysChangedListener = new DisplayController.OnDisplaysChangedListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            Slog.d(MiuiFreeformModeDisplayInfo.TAG, " onDisplayAdded: displayId: " + displayId);
            // Only the default display, id 0, refreshes the cached layout.
            if (displayId != 0) {
                return;
            }
            Slog.d(MiuiFreeformModeDisplayInfo.TAG, "onDisplayAdded updateDisplayLayout");
            MiuiFreeformModeDisplayInfo.this.updateDisplayLayout();
        }

        @Override
        public void onDisplayRemoved(int displayId) {
        }

        @Override
        public void onDisplayConfigurationChanged(int displayId, Configuration newConfig) {
            Slog.d(MiuiFreeformModeDisplayInfo.TAG, " onDisplayConfigurationChanged: displayId: " + displayId + " newConfig: " + newConfig);
            if (displayId != 0) {
                return;
            }
            // Reads the controller's current layout for display 0 and compares it with the cached
            // copy instead of reading newConfig directly.
            DisplayLayout displayLayout = MiuiFreeformModeDisplayInfo.this.mDisplayController.getDisplayLayout(0);
            int newWidth = displayLayout.mWidth;
            int newHeight = displayLayout.mHeight;
            // On fold devices the size check is skipped, and the controller is notified only when
            // the wide-screen state flips.
            if (MiuiFreeformStub.getInstance().isFoldScreenDevice()) {
                boolean isWideScreen = MiuiFreeformStub.getInstance().isWideScreen(newConfig);
                if (MiuiFreeformModeDisplayInfo.this.mLastIsWideScreen != isWideScreen) {
                    MiuiFreeformModeDisplayInfo.this.mLastIsWideScreen = isWideScreen;
                    MiuiFreeformModeDisplayInfo.this.mMiuiFreeformModeController.adjustFreeformBoundsAndScaleIfNeed(newConfig);
                    return;
                }
                return;
            }
            // On other devices an unchanged width and height means there is nothing to adjust.
            if (newWidth == getDisplayWidth() && newHeight == getDisplayHeight()) {
                return;
            }
            Slog.d(MiuiFreeformModeDisplayInfo.TAG, " onDisplayConfigurationChanged: newWidth: " + displayLayout.mWidth + " newHeight: " + displayLayout.mHeight);
            MiuiFreeformModeDisplayInfo.this.mMiuiFreeformModeController.adjustFreeformBoundsAndScaleIfNeed(newConfig);
        }

        @Override
        public void onFixedRotationStarted(int displayId, int newRotation) {
        }

        @Override
        public void onFixedRotationFinished(int displayId) {
        }

        @Override
        public void onKeepClearAreasChanged(int displayId, Set<Rect> restricted, Set<Rect> unrestricted) {
        }
    };
    private final DisplayChangeController.OnDisplayChangingListener mRotationController = (displayId, fromRotation, toRotation, displayAreaInfo, transaction) -> {
        // A change that keeps the same rotation is ignored. Otherwise getRotatedStatus reports
        // ROTATING from here until the transition finishes.
        if (fromRotation != toRotation) {
            rotatedStatus = ROTATING;
            MiuiFreeformModeDisplayInfo.this.mMiuiFreeformModeController.onDisplayChange(displayId, fromRotation, toRotation, displayAreaInfo, transaction);
        }
    };

    private final DisplayInsetsController.OnInsetsChangedListener mOnInsetsChangedListener = new DisplayInsetsController.OnInsetsChangedListener() {
        public void insetsChanged(InsetsState insetsState) {
            // Identical insets return early, so the layout recalculation and the controller call
            // run only on a real change.
            if (MiuiFreeformModeDisplayInfo.this.mInsetsState.equals(insetsState)) {
                return;
            }
            MiuiFreeformModeDisplayInfo.this.mInsetsState.set(insetsState);
            // Captures the bounds from before the new insets apply, so the old and new bottom
            // edges can be compared afterwards.
            Rect rect = new Rect();
            MiuiFreeformModeDisplayInfo.this.getMoveableBounds(rect);
            DisplayLayout displayLayout = MiuiFreeformModeDisplayInfo.this.mDisplayLayout;
            Resources resources = MiuiFreeformModeDisplayInfo.this.mContext.getResources();
            // Points the cached layout at this listener's own InsetsState and recomputes its
            // insets from the current resources.
            displayLayout.mInsetsState = MiuiFreeformModeDisplayInfo.this.mInsetsState;
            displayLayout.recalcInsets(resources);
            // When the controller has a layout for display 0, this then overwrites the cached
            // copy, so the new bounds use that layout's insets.
            updateDisplayLayout();
            Rect newBounds = new Rect();
            MiuiFreeformModeDisplayInfo.this.getMoveableBounds(newBounds);
            // Hands over the bottom edges from before and after the change for the controller to
            // decide whether windows must move.
            MiuiFreeformModeDisplayInfo.this.mMiuiFreeformModeController.avoidForInsetsBottomChangedIfNeed(rect.bottom, newBounds.bottom);
        }

        public void insetsControlChanged(InsetsState insetsState, InsetsSourceControl[] insetsSourceControlArr) {
        }

        public void showInsets(int types, boolean fromIme, ImeTracker.Token token) {
        }

        public void hideInsets(int types, boolean fromIme, ImeTracker.Token token) {
        }

        public void topFocusedWindowChanged(ComponentName componentName, int taskId) {
        }
    };

    @Override
    public void onTransitionReady(IBinder iBinder, TransitionInfo transitionInfo, SurfaceControl.Transaction transaction, SurfaceControl.Transaction finishTransaction) {
    }

    @Override
    public void onTransitionStarting(IBinder iBinder) {
    }

    @Override
    public void onTransitionMerged(IBinder iBinder, IBinder playing) {
    }

    @Override
    public void onTransitionFinished(IBinder iBinder, boolean aborted) {
    }

    /**
     * Only this overload with a transaction acts. Each task queued while rotating is reported with
     * state 4 on that transaction, then the queue is cleared so each task is handled once per
     * rotation.
     */
    @Override
    public void onTransitionFinished(IBinder iBinder, boolean aborted, SurfaceControl.Transaction transaction) {
        if (this.rotatedStatus != UNDEFINED) {
            this.rotatedStatus = UNDEFINED;
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository = this.mMiuiFreeformModeController.getmMiuiFreeformModeTaskRepository();
            Iterator<Integer> it = miuiFreeformModeTaskRepository.mAvoidTasksPending.iterator();
            while (it.hasNext()) {
                miuiFreeformModeTaskRepository.onTaskStateChanged(it.next().intValue(), 4, transaction);
            }
            miuiFreeformModeTaskRepository.mAvoidTasksPending.clear();
        }
    }

    public int getRotatedStatus() {
        return this.rotatedStatus;
    }

    /**
     * Stores the values as given, with no check; isImeShowing and getImeHeight return them
     * unchanged.
     */
    public void setImeVisibility(boolean imeShowing, int imeHeight) {
        this.mIsImeShowing = imeShowing;
        this.mImeHeight = imeHeight;
    }

    public void updateDisplayLayout() {
        // A null layout from the controller leaves the cached copy as it was.
        DisplayLayout displayLayout = this.mDisplayController.getDisplayLayout(0);
        if (displayLayout != null) {
            this.mDisplayLayout.set(displayLayout);
        }
    }

    /**
     * The flag only picks between the desktop and default bottom margins that getMoveableBounds
     * later enforces.
     */
    public void updateDisplayStableInsets(boolean suggestedMoveToDesktop) {
        this.mBottomMargin = suggestedMoveToDesktop ? MiuiFreeformModeUtils.PAD_FREEFORM_ACCESSIBLE_AREA_BOTTOM_MARGIN_DESKTOP
                : MiuiFreeformModeUtils.PAD_FREEFORM_ACCESSIBLE_AREA_BOTTOM_MARGIN;
    }

    /**
     * Prints the cached display size and IME state under the given prefix, with members indented
     * two more spaces.
     */
    public void dump(PrintWriter printWriter, String prefix) {
        printWriter.println(prefix + TAG);
        String innerPrefix = prefix + "  ";
        printWriter.println(innerPrefix + "displayWidth=" + getDisplayWidth());
        printWriter.println(innerPrefix + "displayheight=" + getDisplayHeight());
        printWriter.println(innerPrefix + "isImeShowing=" + this.mIsImeShowing);
        printWriter.println(innerPrefix + "imeHeight=" + this.mImeHeight);
    }
}
