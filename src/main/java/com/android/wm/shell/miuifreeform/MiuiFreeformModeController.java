/*
 * Coordinates the shell side of freeform windows. It ties together a task repository, display
 * info, an avoid and auto-layout algorithm, and a gesture handler whose animation object runs
 * every visible move. Repository callbacks, focus changes, IME visibility, insets and rotation all
 * arrive here. Each computes destination bounds, scales and restore rects on
 * MiuiFreeformModeTaskInfo objects, then either applies a WindowContainerTransaction through the
 * root display-area organizer or starts an animation. For display changes, friction must be
 * captured against the old stable bounds before the layout is rotated or updated, and re-applied
 * afterwards by adjustBoundsAndScalePostUpdate.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.util.ArraySet;
import android.util.Slog;
import android.util.SparseArray;
import android.view.InputMonitor;
import android.view.MotionEvent;
import android.view.SurfaceControl;
import android.window.DisplayAreaInfo;
import android.window.DisplayAreaOrganizer;
import android.window.TaskOrganizer;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.internal.util.FastMath;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayInsetsController;
import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.common.ExternalInterfaceBinder;
import com.android.wm.shell.common.HandlerExecutor;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper$Booster;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeController;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubbleNotification;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiWindowDecorViewModel;
import com.android.wm.shell.recents.RecentTasksController;
import com.android.wm.shell.sysui.ConfigurationChangeListener;
import com.android.wm.shell.sysui.ShellCommandHandler;
import com.android.wm.shell.sysui.ShellController;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

import miuix.animation.Folme;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

/**
 * Serves three listener roles. The constructor registers it for focus changes, while onInit adds
 * it as the repository's active-task listener and as a shell configuration listener, so focus
 * callbacks can arrive before the other two.
 */
public class MiuiFreeformModeController implements ConfigurationChangeListener,
        MiuiFreeformModeTaskRepository.ActiveTaskListener, ShellTaskOrganizer.FocusListener {
    /**
     * Key under which onInit publishes the state supplier through ShellController's external
     * interfaces.
     */
    public static final String KEY_EXTRA_SHELL_MIUI_DESKTOP_MODE = "extra_shell_miui_desktop_mode";
    private static final String TAG = "MiuiFreeformModeController";
    /**
     * Written only by updateAutoLayoutModeStatus. onDisplayChange and
     * adjustBoundsAndScalePostUpdate read it through isAutoLayoutMode to decide whether
     * auto-layout results override the friction-based position.
     */
    private boolean autoLayoutModeOn = false;
    private final Context mContext;
    private final DisplayInsetsController mDisplayInsetsController;
    private final MiuiFreeformModeController$IMiuiDesktopModeImpl mIMiuiDesktopModeImpl;
    /**
     * addFFBoosters casts this to HandlerExecutor, so the injected executor must be one; the
     * booster setup posted there records that executor's thread.
     */
    final ShellExecutor mMainExecutor;
    /**
     * Has no value until setMiuiDesktopModeController is called; nothing in this class reads it
     * except the getter.
     */
    MiuiDesktopModeController mMiuiDesktopModeController;
    final MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    private final MiuiFreeformModeController$MiuiFreeformModeControlImpl mMiuiFreeformModeControlImpl;
    private final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;
    private final MiuiFreeformModeDisplayStrategy mMiuiFreeformModeDisplayStrategy;
    final MiuiFreeformModeGestureHandler mMiuiFreeformModeGestureHandler;
    private final MiuiFreeformModeObserver mMiuiFreeformModeObserver;
    private final MiuiFreeformModeShadowHelper mMiuiFreeformModeShadowHelper;
    final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    /**
     * Not final, but assigned only in the constructor; onInit hands it back-references to this
     * controller and to the avoid algorithm.
     */
    private MiuiInfinityModeController mMiuiInfinityModeController;
    /**
     * Optional recent-tasks controller, consulted only when a known freeform task appears.
     */
    private final Optional mRecentTasks;
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final ShellCommandHandler mShellCommandHandler;
    private final ShellController mShellController;
    private final ShellTaskOrganizer mShellTaskOrganizer;
    private final Transitions mTransitions;
    final WindowDecorViewModel mWindowDecorationViewModel;

    /**
     * Builds the helper objects in dependency order and stores shared collaborators, but defers
     * cross-wiring to an init callback registered with shellInit.
     */
    public MiuiFreeformModeController(Context context, SyncTransactionQueue syncQueue, ShellInit shellInit, ShellController shellController, ShellTaskOrganizer shellTaskOrganizer, RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer, Transitions shellTransitions, Optional desktopTasksController, MiuiFreeformModeTaskRepository taskRepository, MiuiInfinityModeController freeformModeInfinityController, Handler mainHandler, ShellExecutor mMainExecutor2, ShellExecutor mBgExecutor, DisplayController displayController, WindowDecorViewModel windowDecorationViewModel, DisplayInsetsController displayInsetsController, Optional recentTasks, ShellCommandHandler shellCommandHandler) {
        Handler handler = mainHandler;
        WindowDecorViewModel windowDecorViewModel = windowDecorationViewModel;
        this.mContext = context;
        this.mShellController = shellController;
        this.mShellTaskOrganizer = shellTaskOrganizer;
        this.mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        this.mTransitions = shellTransitions;
        this.mMiuiFreeformModeTaskRepository = taskRepository;
        this.mMiuiInfinityModeController = freeformModeInfinityController;
        this.mMainExecutor = mMainExecutor2;
        this.mDisplayInsetsController = displayInsetsController;
        // Display info is built first because both the avoid algorithm and the gesture handler
        // take it as a constructor argument.
        MiuiFreeformModeDisplayInfo miuiFreeformModeDisplayInfo = new MiuiFreeformModeDisplayInfo(displayController, this, this.mTransitions, this.mContext, this.mDisplayInsetsController, shellInit);
        this.mMiuiFreeformModeDisplayInfo = miuiFreeformModeDisplayInfo;
        MiuiFreeformModeAvoidAlgorithm miuiFreeformModeAvoidAlgorithm = new MiuiFreeformModeAvoidAlgorithm(this.mContext, this.mMiuiFreeformModeTaskRepository, this.mMiuiFreeformModeDisplayInfo, this, this.mMainExecutor);
        this.mMiuiFreeformModeAvoidAlgorithm = miuiFreeformModeAvoidAlgorithm;
        // The gesture handler is built after the avoid algorithm, which it receives, and it gets
        // this controller so it can call back into it.
        MiuiFreeformModeGestureHandler miuiFreeformModeGestureHandler = new MiuiFreeformModeGestureHandler(this.mMiuiFreeformModeTaskRepository, this.mRootTaskDisplayAreaOrganizer, this.mContext, this.mMiuiFreeformModeDisplayInfo, this.mTransitions, shellInit, windowDecorViewModel, handler, this.mMiuiFreeformModeAvoidAlgorithm, syncQueue, this);
        this.mMiuiFreeformModeGestureHandler = miuiFreeformModeGestureHandler;
        this.mMiuiFreeformModeDisplayStrategy = new MiuiFreeformModeDisplayStrategy(this.mContext, desktopTasksController);
        this.mWindowDecorationViewModel = windowDecorViewModel;
        shellInit.addInitCallback(this, new MiuiFreeformModeController$DispatchRunnable(0, this));
        this.mIMiuiDesktopModeImpl = new MiuiFreeformModeController$IMiuiDesktopModeImpl(this, this);
        this.mMiuiFreeformModeControlImpl = new MiuiFreeformModeController$MiuiFreeformModeControlImpl(this, 0);
        this.mMiuiFreeformModeShadowHelper = new MiuiFreeformModeShadowHelper();
        this.mMiuiFreeformModeObserver = new MiuiFreeformModeObserver(this.mContext, handler, this);
        this.mRecentTasks = recentTasks;
        this.mShellCommandHandler = shellCommandHandler;
        // Registered here rather than in onInit, so onFocusTaskChanged can already fire before
        // initialization completes.
        this.mShellTaskOrganizer.addFocusListener(this);
        // Stores the background executor in a static field of the tracking stub, shared by every
        // user of that stub.
        MiuiFreeFormTrackStub.mBgExecutor = mBgExecutor;
    }

    /**
     * Finishes wiring once the shell initializes. Back-references go to the infinity controller
     * and decoration view model first; then come the dump callback, performance boosters and
     * framework registration. The repository and configuration listeners are added last, and the
     * freeform status is refreshed last of all.
     */
    void onInit() {
        this.mMiuiInfinityModeController.setMiuiFreeformModeController(this);
        this.mMiuiInfinityModeController.setMiuiFreeformModeAvoidAlgorithm(this.mMiuiFreeformModeAvoidAlgorithm);
        this.mWindowDecorationViewModel.setMiuiFreeformModeController(this);
        this.mShellCommandHandler.addDumpCallback(new MiuiFreeformModeController$DumpConsumer(this), this);
        addFFBoosters();
        // Registers the control implementation with the framework, keyed by this shell task
        // organizer.
        MiuiFrameworkExtras.registerMiuiFreeformModeControl((TaskOrganizer) this.mShellTaskOrganizer, this.mMiuiFreeformModeControlImpl);
        this.mShellController.addExternalInterface(KEY_EXTRA_SHELL_MIUI_DESKTOP_MODE, new MiuiFreeformModeController$StateSupplier(this), this);
        // From here on, the repository delivers onTaskAppeared, onTaskVanished, onTaskModeChanged
        // and onTaskStateChanged to this object.
        this.mMiuiFreeformModeTaskRepository.addActiveTaskListener(this);
        this.mShellController.addConfigurationChangeListener(this);
        MiuiFreeformModeStatus.updateStatus(this.mContext);
    }

    public MiuiFreeformModeGestureHandler getMiuiFreeformModeGestureHandler() {
        return this.mMiuiFreeformModeGestureHandler;
    }

    public MiuiFreeformModeTaskRepository getmMiuiFreeformModeTaskRepository() {
        return this.mMiuiFreeformModeTaskRepository;
    }

    public MiuiFreeformModeDisplayInfo getMiuiFreeformModeDisplayInfo() {
        return this.mMiuiFreeformModeDisplayInfo;
    }

    public MiuiInfinityModeController getmMiuiInfinityModeController() {
        return this.mMiuiInfinityModeController;
    }

    public MiuiDesktopModeController getMiuiDesktopModeController() {
        return this.mMiuiDesktopModeController;
    }

    public void setMiuiDesktopModeController(MiuiDesktopModeController desktopModeController) {
        this.mMiuiDesktopModeController = desktopModeController;
    }

    /**
     * Walks every change in a transition that no handler claimed. Changes carrying flag bit 2, and
     * changes without a real task (null info or task id -1), are skipped; the rest go to the
     * animation object, which updates the freeform surfaces through the start and finish
     * transactions.
     */
    public void syncFreeformSurfaceState(TransitionInfo info, SurfaceControl.Transaction startT, SurfaceControl.Transaction finishT) {
        List<TransitionInfo.Change> changes = info.getChanges();
        for (TransitionInfo.Change change : changes) {
            if ((change.getFlags() & 2) == 0) {
                ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
                if (!(taskInfo == null || taskInfo.taskId == -1)) {
                    this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().updateFreeformForUnhandledTransition(change, startT, finishT);
                }
            }
        }
    }

    /**
     * Only full configuration changes are acted on; the narrower configuration callbacks below are
     * left empty.
     */
    @Override
    public void onDensityOrFontScaleChanged() {
    }

    @Override
    public void onSmallestScreenWidthChanged() {
    }

    @Override
    public void onThemeChanged() {
    }

    @Override
    public void onLocaleOrLayoutDirectionChanged() {
    }

    /**
     * Forwards the whole new configuration to the gesture handler, which owns any
     * configuration-driven relayout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        this.mMiuiFreeformModeGestureHandler.onConfigurationChanged(newConfig);
    }

    /**
     * The auto-layout preparation step runs only if the repository knows the task and then uses
     * its current bounds and scale, but the unchecked layout pass runs either way with -1 as its
     * second argument.
     */
    public void autoLayoutIfNeed(int taskId) {
        MiuiFreeformModeTaskInfo freeformInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
        if (freeformInfo != null) {
            this.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(taskId, freeformInfo.getBounds(), freeformInfo.getFreeformScale(), false, false);
        }
        this.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(taskId, -1);
    }

    /**
     * Clears the task's front-stack flag in the framework first, then prepares layout with the
     * scaled-down variant before running the unchecked pass.
     */
    public void autoLayoutOthersIfNeed(int taskId) {
        MiuiFreeFormManager.setFrontFreeFormStackInfo(taskId, false);
        this.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(taskId, true);
        this.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(taskId, -1);
    }

    public boolean autolayoutInOrder(int taskId) {
        return this.mMiuiFreeformModeAvoidAlgorithm.autoLayoutInorder(taskId);
    }

    /**
     * Starts an exit shell transition for each task in the repository's z-order list that still
     * has freeform info; ids without info are skipped.
     */
    public void freeformKillAll() {
        MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository = this.mMiuiFreeformModeTaskRepository;
        // The repository field is final, so this guard only matters if a null repository was
        // injected; it logs and does nothing.
        if (miuiFreeformModeTaskRepository == null) {
            Slog.w("MiuiFreeformModeController", "mMiuiFreeformModeTaskRepository is null");
            return;
        }
        ArrayList<Integer> tasksInZorder = miuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < tasksInZorder.size(); i++) {
            int taskId = tasksInZorder.get(i).intValue();
            MiuiFreeformModeTaskInfo freeformInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (freeformInfo != null) {
                this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startExitFreeformShellTransition(freeformInfo);
            }
        }
    }

    /**
     * Asks the activity task manager service to screenshot one task; a RemoteException is printed
     * and swallowed, so callers never see it.
     */
    public void screenshotTask(int taskId, boolean ignoreLayerLimit) {
        try {
            MiuiFrameworkExtras.screenshotTask(ActivityTaskManager.getService(), taskId, ignoreLayerLimit);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void snapshotAllFreeform() {
        Slog.d("MiuiFreeformModeController", "snapshotAllFreeform");
        // The try block wraps the whole loop, so any exception other than the RemoteException
        // already swallowed per task stops the screenshots for the remaining tasks.
        try {
            ArrayList<Integer> tasksInZorder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
            for (int i = 0; i < tasksInZorder.size(); i++) {
                MiuiFreeformModeTaskInfo freeformInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(tasksInZorder.get(i).intValue());
                if (freeformInfo != null) {
                    screenshotTask(freeformInfo.getState().mTaskInfo.taskId, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pins every known freeform task with one shared transaction. Tasks not yet pinned get base
     * params, and the pin handler's preparation is written into the shared transaction. Tasks are
     * then split by foreground-pin status: background ones share an all-pin shell transition that
     * carries the transaction, and foreground ones are animated individually. With three tasks of
     * which one is foreground-pinned, two enter the shell transition and one goes to the per-task
     * consumer.
     */
    public void pinAllFreeForm() {
        Slog.d("MiuiFreeformModeController", "pinAllFreeform");
        ArrayList<Integer> freeformInZorder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        ArrayList<MiuiFreeformModeTaskInfo> allStoppingFreeformInfo = new ArrayList<>();
        ArrayList<MiuiFreeformModeTaskInfo> foregroundPinNeedApply = new ArrayList<>();
        WindowContainerTransaction wct = new WindowContainerTransaction();
        for (int i = 0; i < freeformInZorder.size(); i++) {
            int taskID = freeformInZorder.get(i).intValue();
            MiuiFreeformModeTaskInfo info = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskID);
            if (info != null) {
                // Already pinned tasks keep their base params and add nothing to the transaction,
                // but they are still sorted into one of the two lists below.
                if (!info.isInPinMode()) {
                    info.setBaseParams();
                    this.mMiuiFreeformModeGestureHandler.getMiuiFreeformModePinHandler().prepareFreeFormToPin(info, wct);
                }
                if (info.isForegroundPin()) {
                    foregroundPinNeedApply.add(info);
                } else {
                    allStoppingFreeformInfo.add(info);
                }
            }
        }
        // When no background task exists, the transaction is applied directly, so preparation
        // recorded for foreground-pinned tasks still reaches the window manager.
        if (!allStoppingFreeformInfo.isEmpty()) {
            this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startAllPinShellTransition(allStoppingFreeformInfo, wct);
        } else {
            ((DisplayAreaOrganizer) this.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
        }
        if (!foregroundPinNeedApply.isEmpty()) {
            foregroundPinNeedApply.stream().forEach(new MiuiFreeformModeController$TaskInfoConsumer(this));
        }
    }

    void pinFreeformForeground(MiuiFreeformModeTaskInfo freeformInfo) {
        this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().applyForeGroundPinAnimation(freeformInfo);
    }

    /**
     * Exits each known freeform task immediately through the animation object, without any
     * animation, in z-order.
     */
    public void exitAllFreeform() {
        Slog.d("MiuiFreeformModeController", "exitAllFreeform");
        ArrayList<Integer> freeformInZorder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < freeformInZorder.size(); i++) {
            int taskID = freeformInZorder.get(i).intValue();
            MiuiFreeformModeTaskInfo info = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskID);
            if (info != null) {
                this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().exitFreeformWithoutAnimation(info);
            }
        }
    }

    /**
     * Shrinks all qualifying freeform windows to mini form in two passes. The first pass fixes
     * each task's destination and applies its mode change at once, letting avoidance move other
     * mini tasks out of the way. The second pass notifies the repository, records tracking and
     * starts animation 11 per moved task. Tasks displaced by avoidance that are not themselves
     * being shrunk are collected separately and animated with type 12.
     */
    public void allFreeformFromFreeformToMini() {
        Slog.d("MiuiFreeformModeController", "allFreeformFromFreeformToMini");
        ArrayList<MiuiFreeformModeTaskInfo> allMovedFreeformInfo = new ArrayList<>();
        ArraySet arraySet = new ArraySet();
        ArrayList<Integer> freeformInZorder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < freeformInZorder.size(); i++) {
            int taskID = freeformInZorder.get(i).intValue();
            MiuiFreeformModeTaskInfo info = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskID);
            // Only visible tasks in normal state that are not running the elude animation are
            // shrunk; all others are left alone.
            if (info != null && info.isNormalState() && info.getState().mTaskInfo.isVisible && !info.isFreeformEludeAnimation()) {
                allMovedFreeformInfo.add(info);
                info.setBaseParams();
                MiuiFreeformStub mMiuiFreeformStub = MiuiFreeformStub.getInstance();
                // Remembers the current destination scale so the task can later be restored from
                // mini form to its previous size.
                info.setMiniRestoreScaleX(info.getDestinationScaleX());
                info.setMiniRestoreScaleY(info.getDestinationScaleY());
                float miuiScale = mMiuiFreeformStub.getMiniFreeformScale(this.mContext, info.isLandcapeFreeform(), info.getBounds(), info.getPackageName());
                // The base radius is divided by the mini scale so the corner looks the same after
                // the surface is scaled. For example, a 16 px radius at scale 0.5 is stored as 32,
                // which shows as 16 on screen.
                info.setBasedRadius(MiuiFreeformModeUtils.applyDip2Px(this.mContext, info.getCornerRadius()) / miuiScale);
                Rect basicBounds = info.getBasedBounds();
                Rect bounds = new Rect(basicBounds);
                Rect movableBounds = this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(20, 20, 0);
                float radius = MiuiFreeformModeUtils.applyDip2Px(this.mContext, info.getCornerRadius(true, 1)) / miuiScale;
                // Chooses the corner by the window's visual centre, left plus scaled width over
                // two, against half the display width. With left 600, width 800 and based scale
                // 0.5, the centre is 800; on a 1080-wide display that is at least 540, so the
                // window goes to the top-right corner.
                if (((((float) bounds.width()) * info.getBasedScaleX()) / 2.0f) + ((float) bounds.left) >= ((float) (this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2))) {
                    // Bounds keep their unscaled size, so the offset subtracts the scaled width;
                    // this puts the visual right edge on the movable area's right edge.
                    bounds.offsetTo(movableBounds.right - ((int) (((float) bounds.width()) * miuiScale)), movableBounds.top);
                } else {
                    bounds.offsetTo(movableBounds.left, movableBounds.top);
                }
                // The sidebar check needs the visual, scaled rectangle, so a scaled copy is
                // checked and only its adjusted top-left is copied back onto the unscaled bounds.
                Rect scaleBounds = MiuiFreeformModeUtils.scaleBounds(new Rect(bounds), miuiScale);
                Rect adjustBounds = this.mMiuiFreeformModeAvoidAlgorithm.adjustBoundsForSidebarIfNeed(scaleBounds, movableBounds);
                bounds.offsetTo(adjustBounds.left, adjustBounds.top);
                info.setDestinationBounds(bounds);
                info.setDestinationScaleX(miuiScale);
                info.setDestinationScaleY(miuiScale);
                info.setDestinationRadius(radius);
                // Both captions are hidden before the mode switch so they do not remain on the
                // shrunken window.
                this.mWindowDecorationViewModel.setCaptionVisibility(info.getState().mTaskInfo, false);
                this.mWindowDecorationViewModel.setBottomCaptionVisibility(info.getState().mTaskInfo, false);
                // Mode 1 is recorded locally and sent to the framework in a per-task transaction
                // applied at once, so the framework sees each task's new mode and scale before
                // avoidance runs for the next task.
                info.setMode(1);
                WindowContainerTransaction wct = new WindowContainerTransaction();
                MiuiFreeFormManager.MiuiFreeFormInfoChange infoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
                infoChange.setMiuiFreeformMode(1).setMiuiFreeformScale(miuiScale);
                MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, info.getState().mTaskInfo.token, infoChange);
                ((DisplayAreaOrganizer) this.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
                // Avoidance returns the tasks it moved, each with a new position. Only the
                // top-left is taken from each entry, and the size comes from the task's own
                // bounds. Tasks already in the moved list are excluded because they will animate
                // with type 11 instead.
                MiuiFreeformModeAvoidAlgorithm.AvoidResult avoidResult = this.mMiuiFreeformModeAvoidAlgorithm.avoidForActiveMiniTask(info);
                if (avoidResult != null) {
                    for (MiuiFreeformModeTaskInfo task : (Set<MiuiFreeformModeTaskInfo>) avoidResult.combination.keySet()) {
                        task.setBaseBound();
                        Rect rect = new Rect((Rect) avoidResult.combination.get(task));
                        Rect taskBounds = task.getBounds();
                        taskBounds.offsetTo(rect.left, rect.top);
                        task.setDestinationBounds(taskBounds);
                        if (!allMovedFreeformInfo.contains(task)) {
                            arraySet.add(task);
                        }
                    }
                    // A non-empty active position means avoidance also relocated the task being
                    // shrunk, so its destination is moved there while its size is kept.
                    if (!avoidResult.activeTaskPos.isEmpty()) {
                        Rect sourceBounds = info.getDestinationBounds();
                        sourceBounds.offsetTo(avoidResult.activeTaskPos.left, avoidResult.activeTaskPos.top);
                        info.setDestinationBounds(sourceBounds);
                    }
                }
            }
        }
        // Runs only after every destination is fixed, so the repository change and animation for
        // each task see final positions.
        Iterator<MiuiFreeformModeTaskInfo> it = allMovedFreeformInfo.iterator();
        while (it.hasNext()) {
            MiuiFreeformModeTaskInfo info2 = it.next();
            this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(info2, 0, 1);
            MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = MiuiFreeFormTrackStub.loadFrom(info2);
            trackObj.context = this.mContext;
            // The count is the repository's whole z-order list, including tasks just moved to mini
            // form.
            trackObj.freeformAppCount = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder().size();
            trackObj.enterWay = "小窗";
            trackObj.quitWay = "进入迷你窗";
            MiuiFreeFormTrackStub.getInstance().trackMiniEnterEvent(trackObj);
            MiuiFreeFormTrackStub.getInstance().trackFreeFormExitEvent(trackObj);
            this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(11, info2);
        }
        // Tasks pushed aside by avoidance animate to their new destinations with type 12.
        Iterator it2 = arraySet.iterator();
        while (it2.hasNext()) {
            this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(12, (MiuiFreeformModeTaskInfo) it2.next());
        }
        // Restore-mini rects are discarded only when at least one task actually moved.
        if (!allMovedFreeformInfo.isEmpty()) {
            this.mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
        }
    }

    /**
     * The three methods below forward desktop-mode transition animations to the animation object
     * unchanged, together with the caller's transactions and finish callback.
     */
    public void startMiuiFreeformEnteringDktAnimation(MiuiFreeformModeTaskInfo freeformInfo, TransitionInfo.Change taskChange, SurfaceControl.Transaction t, SurfaceControl.Transaction finishT, Transitions.TransitionFinishCallback finishCallback, Float cornerRadius) {
        this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startMiuiFreeformEnteringDktAnimation(freeformInfo, taskChange, t, finishT, finishCallback, cornerRadius);
    }

    public void startMiuiDesktopFullScreenToFreeformAnimation(MiuiFreeformModeTaskInfo freeformInfo, TransitionInfo.Change taskChange, SurfaceControl.Transaction t, SurfaceControl.Transaction finishT, Transitions.TransitionFinishCallback finishCallback, TransitionInfo info) {
        this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startMiuiDesktopFullScreenToFreeformAnimation(freeformInfo, taskChange, t, finishT, finishCallback, info);
    }

    public void startMiuiDesktopMaximizeAnimation(MiuiFreeformModeTaskInfo freeformInfo, TransitionInfo.Change taskChange, SurfaceControl.Transaction t, SurfaceControl.Transaction finishT, Transitions.TransitionFinishCallback finishCallback, TransitionInfo info) {
        this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startMiuiDesktopMaximizeAnimation(freeformInfo, taskChange, t, finishT, finishCallback, info);
    }

    /**
     * Recomputes one task's size, scale and position after the display layout has changed.
     * Friction must already have been captured with calculateFriction against the old stable
     * bounds, and the display info must already reflect the new layout. Bounds, scale changes and
     * leash position/scale are written into the caller's transaction, which this method does not
     * apply. Any running animation on the task is then snapped to the new destination.
     */
    private void adjustBoundsAndScalePostUpdate(WindowContainerTransaction wct, Rect stableBounds, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo2 = miuiFreeformModeTaskInfo;
        // With the infinite-radio feature off, the size is reset to the stub's possible bounds for
        // the current orientation; portrait is assumed whenever the display height exceeds its
        // width.
        Rect bounds = miuiFreeformModeTaskInfo.getBounds();
        if (!this.mMiuiInfinityModeController.isMiuiInfiniteRadioFeatureEnable()) {
            MiuiFreeformStub.getInstance().getPossibleBounds(this.mContext, this.mMiuiFreeformModeDisplayInfo.getDisplayHeight() > this.mMiuiFreeformModeDisplayInfo.getDisplayWidth(), miuiFreeformModeTaskInfo.isLandcapeFreeform(), miuiFreeformModeTaskInfo.getPackageName(), miuiFreeformModeTaskInfo.isNormalFreeForm()).round(bounds);
        }
        int maxWidth;
        // The width cap comes from the task's size level when the infinite-radio feature is on and
        // a level exists; otherwise getMaxWidth derives it from possible bounds, original scale
        // and the scaling maximum.
        MiuiInfinityModeSizeLevel sizeLevel = this.mMiuiInfinityModeController.isMiuiInfiniteRadioFeatureEnable() ? this.mMiuiInfinityModeController.getSizeLevelByTask(miuiFreeformModeTaskInfo2.getState().mTaskInfo) : null;
        if (sizeLevel != null) {
            maxWidth = FastMath.round(sizeLevel.getMaxWidth());
        } else {
            maxWidth = getMaxWidth(this.mContext, miuiFreeformModeTaskInfo.isLandcapeFreeform(), this.mMiuiFreeformModeDisplayInfo.getDisplayHeight() > this.mMiuiFreeformModeDisplayInfo.getDisplayWidth(), miuiFreeformModeTaskInfo.getPackageName(), miuiFreeformModeTaskInfo.isNormalFreeForm());
        }
        Rect moveableBounds = new Rect();
        this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(moveableBounds);
        // Normal and normal-pinned tasks keep their scale unless it no longer fits the movable
        // area. Mini tasks get a freshly computed mini scale, and their saved restore scale is
        // capped instead, so a later restore also fits.
        if (miuiFreeformModeTaskInfo.isNormalState() || miuiFreeformModeTaskInfo.isNormalPinedState()) {
            float scale = scaleDownIfNeeded(miuiFreeformModeTaskInfo2.getDestinationScaleX(), bounds, moveableBounds, maxWidth);
            miuiFreeformModeTaskInfo2.setDestinationScaleX(scale);
            miuiFreeformModeTaskInfo2.setDestinationScaleY(scale);
        } else if (miuiFreeformModeTaskInfo.isMiniState() || miuiFreeformModeTaskInfo.isMiniPinedState()) {
            float scale2 = MiuiFreeformStub.getInstance().getMiniFreeformScale(this.mContext, miuiFreeformModeTaskInfo.isLandcapeFreeform(), bounds, miuiFreeformModeTaskInfo.getPackageName());
            miuiFreeformModeTaskInfo2.setDestinationScaleX(scale2);
            miuiFreeformModeTaskInfo2.setDestinationScaleY(scale2);
            float miniScale = scaleDownIfNeeded(miuiFreeformModeTaskInfo.getMiniRestoreScaleX(), bounds, moveableBounds, maxWidth);
            miuiFreeformModeTaskInfo2.setMiniRestoreScaleX(miniScale);
            miuiFreeformModeTaskInfo2.setMiniRestoreScaleY(miniScale);
        }
        // The framework is told the new destination scale through the same transaction as the
        // bounds.
        MiuiFreeFormManager.MiuiFreeFormInfoChange info = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        info.setMiuiFreeformScale(miuiFreeformModeTaskInfo.getDestinationScaleX());
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, miuiFreeformModeTaskInfo2.getState().mTaskInfo.token, info);
        // Friction places the window relative to the new stable bounds; the clamp then keeps its
        // visual rectangle inside the movable bounds, which may be tighter.
        Rect currentBounds = applyFriction(miuiFreeformModeTaskInfo, stableBounds, bounds);
        offsetBoundsByStableBounds(miuiFreeformModeTaskInfo, currentBounds, moveableBounds);
        // In desktop mode the last-bounds rect is cleared, and with auto layout on, a stored
        // auto-layout destination overrides the position while keeping the size; no stored result
        // leaves the friction position.
        if (MiuiDesktopModeStatus.isActive()) {
            miuiFreeformModeTaskInfo2.setLastBounds(new Rect());
            if (isAutoLayoutMode()) {
                Rect boundsAfterAutoLayout = getDestinationAfterAutoLayout(miuiFreeformModeTaskInfo2.getState().mTaskInfo.taskId);
                if (boundsAfterAutoLayout != null) {
                    currentBounds.offsetTo(boundsAfterAutoLayout.left, boundsAfterAutoLayout.top);
                }
            }
        }
        miuiFreeformModeTaskInfo2.setDestinationBounds(currentBounds);
        // A restore-normal rect exists only while the task is shifted for the IME, so it is
        // refreshed only then; otherwise it stays empty.
        if (!miuiFreeformModeTaskInfo.getRestoreNormalBounds().isEmpty()) {
            miuiFreeformModeTaskInfo2.setRestoreNormalBounds(currentBounds);
        }
        // Mini tasks are re-checked against other mini tasks. Every task the avoidance moves,
        // except this one, gets its bounds and leash position set in the transaction immediately,
        // with no animation.
        if (miuiFreeformModeTaskInfo.isMiniState()) {
            ArraySet<MiuiFreeformModeTaskInfo> neeedResetTasks = new ArraySet<>();
            MiuiFreeformModeAvoidAlgorithm.AvoidResult result = this.mMiuiFreeformModeAvoidAlgorithm.avoidForActiveMiniTask(miuiFreeformModeTaskInfo);
            if (result != null) {
                for (MiuiFreeformModeTaskInfo task : (Set<MiuiFreeformModeTaskInfo>) result.combination.keySet()) {
                    task.setBaseBound();
                    Rect rect = new Rect((Rect) result.combination.get(task));
                    Rect taskBounds = task.getBounds();
                    taskBounds.offsetTo(rect.left, rect.top);
                    task.setDestinationBounds(taskBounds);
                    // This task is excluded because its own bounds are written after this block.
                    if (miuiFreeformModeTaskInfo2 != task) {
                        neeedResetTasks.add(task);
                    }
                }
                if (!result.activeTaskPos.isEmpty()) {
                    Rect sourceBounds = miuiFreeformModeTaskInfo.getDestinationBounds();
                    sourceBounds.offsetTo(result.activeTaskPos.left, result.activeTaskPos.top);
                    miuiFreeformModeTaskInfo2.setDestinationBounds(sourceBounds);
                    currentBounds.offsetTo(sourceBounds.left, sourceBounds.top);
                }
            }
            Iterator<MiuiFreeformModeTaskInfo> it = neeedResetTasks.iterator();
            while (it.hasNext()) {
                MiuiFreeformModeTaskInfo tmp = it.next();
                wct.setBounds(tmp.getState().mTaskInfo.token, tmp.getDestinationBounds());
                tmp.setBounds(tmp.getDestinationBounds());
                SurfaceControl.Transaction bct = new SurfaceControl.Transaction();
                bct.setPosition(tmp.getState().mLeash, (float) tmp.getDestinationBounds().left, (float) tmp.getDestinationBounds().top);
                float scale3 = tmp.getFreeformScale();
                // A NaN scale skips only the leash scale and the bounds-change transaction for
                // that task; its window bounds were already written above.
                if (Float.isNaN(scale3)) {
                    Slog.e("MiuiFreeformModeController", "adjustBoundsAndScalePostUpdate scale is NaN! task=" + tmp);
                    continue;
                }
                bct.setScale(tmp.getState().mLeash, scale3, scale3);
                wct.setBoundsChangeTransaction(tmp.getState().mTaskInfo.token, bct);
            }
        }
        // Written last, so any position avoidance gave this task is included.
        wct.setBounds(miuiFreeformModeTaskInfo2.getState().mTaskInfo.token, currentBounds);
        miuiFreeformModeTaskInfo2.setBounds(currentBounds);
        miuiFreeformModeTaskInfo2.setScale(miuiFreeformModeTaskInfo.getDestinationScaleX());
        // Only normal and mini tasks get a leash position and scale; pinned tasks receive window
        // bounds only.
        if (miuiFreeformModeTaskInfo.isNormalState() || miuiFreeformModeTaskInfo.isMiniState()) {
            SurfaceControl.Transaction bct2 = new SurfaceControl.Transaction();
            bct2.setPosition(miuiFreeformModeTaskInfo2.getState().mLeash, (float) currentBounds.left, (float) currentBounds.top);
            float scale4 = miuiFreeformModeTaskInfo.getFreeformScale();
            if (Float.isNaN(scale4)) {
                Slog.e("MiuiFreeformModeController", "adjustBoundsAndScalePostUpdate scale is NaN!miuiFreeformModeTaskInfo=" + miuiFreeformModeTaskInfo2);
            } else {
                bct2.setScale(miuiFreeformModeTaskInfo2.getState().mLeash, scale4, scale4);
                wct.setBoundsChangeTransaction(miuiFreeformModeTaskInfo2.getState().mTaskInfo.token, bct2);
            }
        }
        Slog.d("MiuiFreeformModeController", "adjustBoundsAndScalePostUpdate bounds: " + currentBounds + " scale: " + miuiFreeformModeTaskInfo.getDestinationScaleX() + " miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo2);
        // Running animations would otherwise keep driving toward old targets, so they are
        // interrupted against the new destination.
        interruptAnimationConfigurationChanged(miuiFreeformModeTaskInfo2);
    }

    /**
     * Only looks the task up and logs whether it was found; it returns true exactly when the
     * repository has no freeform info for the id and changes nothing.
     */
    public boolean adjustBoundsAndScaleIfNeeded(int taskId) {
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
        StringBuilder sb = new StringBuilder();
        sb.append("adjustBoundsAndScaleIfNeeded: taskId= ").append(taskId).append(" ;miuiFreeformModeTaskInfo == null? ");
        boolean z = true;
        Slog.d("MiuiFreeformModeController", sb.append(miuiFreeformModeTaskInfo == null).toString());
        if (miuiFreeformModeTaskInfo != null) {
            z = false;
        }
        return z;
    }

    /**
     * Stops an in-flight animation so a display change does not fight it. Tasks with enter state 1
     * are left alone. Depending on animation type and state, the animating bounds and scales are
     * reset, the type goes back to 0, and Folme values are snapped to the destination position,
     * and for most branches also to the destination scale.
     */
    private void interruptAnimationConfigurationChanged(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        if (miuiFreeformModeTaskInfo != null && miuiFreeformModeTaskInfo.getEnterState() != 1) {
            // For type 12 only the position values are snapped; the animating scales are not reset
            // here.
            if (miuiFreeformModeTaskInfo.getAnimationType() == 12) {
                miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
                miuiFreeformModeTaskInfo.setAnimationType(0);
                Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()}).setTo(new Object[]{"folmePosX", Float.valueOf((float) miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf((float) miuiFreeformModeTaskInfo.getDestinationBounds().top)});
            } else if (!miuiFreeformModeTaskInfo.isMiniState() || (miuiFreeformModeTaskInfo.getAnimationType() != 11 && miuiFreeformModeTaskInfo.getAnimationType() != 3)) {
                // Type 19 has its animation fields reset but gets no Folme snap.
                if (miuiFreeformModeTaskInfo.getAnimationType() == 19) {
                    miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
                    miuiFreeformModeTaskInfo.setAnimatingscaleX(-1.0f);
                    miuiFreeformModeTaskInfo.setAnimatingscaleY(-1.0f);
                    miuiFreeformModeTaskInfo.setAnimationType(0);
                } else if (miuiFreeformModeTaskInfo.getAnimationType() == 4 || miuiFreeformModeTaskInfo.getAnimationType() == 23) {
                    miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
                    miuiFreeformModeTaskInfo.setAnimatingscaleX(-1.0f);
                    miuiFreeformModeTaskInfo.setAnimatingscaleY(-1.0f);
                    miuiFreeformModeTaskInfo.setAnimationType(0);
                    Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()}).setTo(new Object[]{"folmePosX", Float.valueOf((float) miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf((float) miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY())});
                } else if (miuiFreeformModeTaskInfo.isFreeformEludeAnimation()) {
                    Slog.d("MiuiFreeformModeController", "onDisplayChange in elude task need not to show anim.");
                    miuiFreeformModeTaskInfo.setFreeformEludeAnimation(false);
                } else if (MiuiDesktopModeStatus.isActive() && (miuiFreeformModeTaskInfo.getAnimationType() == 1 || miuiFreeformModeTaskInfo.getAnimationType() == 15 || miuiFreeformModeTaskInfo.getAnimationType() == 20)) {
                    miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
                    miuiFreeformModeTaskInfo.setAnimatingscaleX(-1.0f);
                    miuiFreeformModeTaskInfo.setAnimatingscaleY(-1.0f);
                    miuiFreeformModeTaskInfo.setAnimationType(0);
                    Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()}).setTo(new Object[]{"folmePosX", Float.valueOf((float) miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf((float) miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY())});
                }
            } else {
                // Mini task in type 11 or 3: full reset and snap of position and scale.
                miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
                miuiFreeformModeTaskInfo.setAnimatingscaleX(-1.0f);
                miuiFreeformModeTaskInfo.setAnimatingscaleY(-1.0f);
                miuiFreeformModeTaskInfo.setAnimationType(0);
                Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()}).setTo(new Object[]{"folmePosX", Float.valueOf((float) miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf((float) miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY())});
            }
        }
    }

    /**
     * Handles a configuration change in two passes over the z-ordered tasks. The first records
     * each task's friction against the old stable bounds. The display layout is then updated, and
     * the second pass recomputes every task into one transaction that is applied once at the end.
     * Tasks with enter state 1 are skipped in both passes.
     */
    public void adjustFreeformBoundsAndScaleIfNeed(Configuration newConfig) {
        Slog.d("MiuiFreeformModeController", "adjustFreeformBoundsAndScaleIfNeed newConfig: " + newConfig);
        WindowContainerTransaction wct = new WindowContainerTransaction();
        ArrayList<Integer> tasksInZorder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        DisplayLayout displayLayout = this.mMiuiFreeformModeDisplayInfo.getDisplayLayout();
        Rect stableBounds = new Rect();
        displayLayout.getStableBounds(stableBounds);
        for (int i = 0; i < tasksInZorder.size(); i++) {
            MiuiFreeformModeTaskInfo freeformInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(tasksInZorder.get(i).intValue());
            if (freeformInfo != null && freeformInfo.getEnterState() != 1) {
                calculateFriction(freeformInfo, stableBounds);
            }
        }
        Slog.d("MiuiFreeformModeController", "adjustFreeformBoundsAndScaleIfNeed updateDisplayLayout");
        // Must run between the two passes; the first pass needs the old stable bounds and the
        // second the new ones.
        this.mMiuiFreeformModeDisplayInfo.updateDisplayLayout();
        Rect newStableBounds = new Rect();
        // Reads the stable bounds again from the same DisplayLayout reference fetched before the
        // update.
        displayLayout.getStableBounds(newStableBounds);
        for (int i2 = 0; i2 < tasksInZorder.size(); i2++) {
            MiuiFreeformModeTaskInfo freeformInfo2 = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(tasksInZorder.get(i2).intValue());
            if (freeformInfo2 != null && freeformInfo2.getEnterState() != 1) {
                adjustBoundsAndScalePostUpdate(wct, newStableBounds, freeformInfo2);
            }
        }
        ((DisplayAreaOrganizer) this.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
    }

    /**
     * These forwarders store, remove and read auto-layout parameters in the repository;
     * adjustBoundsAndScalePostUpdate and onDisplayChange use them during display changes.
     */
    public void addFreeformParamsForAutoLayout(int taskID, Rect bounds, float scale) {
        this.mMiuiFreeformModeTaskRepository.addFreeformParamsForAutoLayout(taskID, bounds, scale);
    }

    public void removeFreeformParamsForAutoLayout(int taskID) {
        this.mMiuiFreeformModeTaskRepository.removeFreeformParamsForAutoLayout(taskID);
    }

    /**
     * May return null when no auto-layout result is stored for the task;
     * adjustBoundsAndScalePostUpdate checks for that.
     */
    public Rect getDestinationAfterAutoLayout(int taskID) {
        return this.mMiuiFreeformModeTaskRepository.getDestinationAfterAutoLayout(taskID);
    }

    public float getScaleAfterAutoLayout(int taskID) {
        return this.mMiuiFreeformModeTaskRepository.getScaleAfterAutoLayout(taskID);
    }

    public boolean preAutoLayout(int taskID, boolean beScaledDown) {
        return this.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(taskID, beScaledDown);
    }

    /**
     * The algorithm writes every task's auto-layout result into one transaction, applied here in a
     * single call.
     */
    public void updateBoundsToAutoLayoutResult() {
        WindowContainerTransaction wct = new WindowContainerTransaction();
        this.mMiuiFreeformModeAvoidAlgorithm.updateBoundsToAutoLayoutResult(wct);
        ((DisplayAreaOrganizer) this.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
    }

    /**
     * Computes where a task lands when it enters desktop mode and returns its scale, writing
     * unscaled bounds into outBounds. A null task returns 1.0 and leaves outBounds untouched.
     * Without a size level, or with a zero width or height, the result comes from
     * getFreeFormBoundsEnteringDesktop. Otherwise the level's size is fitted to the previous
     * bounds, centred on them and clamped into the movable area.
     */
    public float adjustFreeFormBoundsEnteringDesktop(ActivityManager.RunningTaskInfo taskInfo, Rect outBounds, Rect preBounds) {
        if (taskInfo == null) {
            Slog.d("MiuiFreeformModeController", "adjustFreeFormBoundsEnteringDesktop taskInfo is null");
            return 1.0f;
        }
        MiuiInfinityModeSizeLevel sizeLevel = this.mMiuiInfinityModeController.getSizeLevelEnteringDesktop(taskInfo);
        float freeformScale = 1.0f;
        float width = 0.0f;
        float height = 0.0f;
        float maxHeight = 0.0f;
        if (sizeLevel != null) {
            width = sizeLevel.getWidth();
            height = sizeLevel.getHeight();
            maxHeight = sizeLevel.getMaxHeight();
            freeformScale = sizeLevel.getScale();
            Slog.d("MiuiFreeformModeController", "adjustFreeFormBoundsEnteringDesktop sizeLevel:" + sizeLevel + " w:" + width + " h:" + height);
        }
        if (width == 0.0f || height == 0.0f) {
            return getFreeFormBoundsEnteringDesktop(taskInfo, outBounds, preBounds);
        }
        // The previous window's size drives the diagonal match below.
        int preWidth = preBounds.width();
        int preHeight = preBounds.height();
        float freeformWidth = width;
        RectF visualBounds = new RectF(0.0f, 0.0f, freeformWidth, height);
        Rect miuiFreeFormMoveableBounds = new Rect();
        this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(miuiFreeFormMoveableBounds);
        // Windowing mode 5 is the platform's freeform mode. Tasks already in it keep the level's
        // scale; all others are resized from the previous bounds.
        if (taskInfo.getWindowingMode() != 5) {
            // RectF.scale multiplies every coordinate, and the rect starts at the origin, so this
            // scales the size so the diagonal matches the previous bounds. A level of 800x600
            // (diagonal 1000) and previous bounds of 1600x1200 (diagonal 2000) give a factor of 2,
            // that is 1600x1200.
            visualBounds.scale((float) Math.sqrt(((float) ((preHeight * preHeight) + (preWidth * preWidth))) / ((height * height) + (freeformWidth * freeformWidth))));
            // Continuing the example with a maximum height of 1000: 1200 exceeds it, so the rect
            // is scaled by 1000/1200 to about 1333x1000.
            if (visualBounds.height() > maxHeight) {
                visualBounds.scale(maxHeight / visualBounds.height());
            }
            // The fit ratio is capped at 1 so the rect can only shrink. With a movable area of
            // 2000x900 and 1333x1000, the ratio is min(0.9, 1.5, 1) = 0.9.
            float scaleRatio = Math.min(Math.min(((float) miuiFreeFormMoveableBounds.height()) / visualBounds.height(), ((float) miuiFreeFormMoveableBounds.width()) / visualBounds.width()), 1.0f);
            // The rect is centred on the previous bounds before the fit ratio is applied.
            visualBounds.offset(preBounds.exactCenterX() - visualBounds.centerX(), preBounds.exactCenterY() - visualBounds.centerY());
            MiuiFreeformModeUtils.scaleBounds(visualBounds, scaleRatio);
            // The returned scale is the visual width over the rounded level width; a visual width
            // of 1200 against a level width of 800 gives 1.5.
            freeformScale = visualBounds.width() / ((float) ((int) (width + 0.5f)));
        } else {
            visualBounds.offset(preBounds.exactCenterX() - visualBounds.centerX(), preBounds.exactCenterY() - visualBounds.centerY());
            MiuiFreeformModeUtils.scaleBounds(visualBounds, freeformScale);
        }
        // Left and top are clamped first and right and bottom last, so if the rect is larger than
        // the movable area its right and bottom edges win.
        if (visualBounds.left < ((float) miuiFreeFormMoveableBounds.left)) {
            visualBounds.offsetTo((float) miuiFreeFormMoveableBounds.left, visualBounds.top);
        }
        if (visualBounds.top < ((float) miuiFreeFormMoveableBounds.top)) {
            visualBounds.offsetTo(visualBounds.left, (float) miuiFreeFormMoveableBounds.top);
        }
        if (visualBounds.right > ((float) miuiFreeFormMoveableBounds.right)) {
            visualBounds.offsetTo(((float) miuiFreeFormMoveableBounds.right) - visualBounds.width(), visualBounds.top);
        }
        if (visualBounds.bottom > ((float) miuiFreeFormMoveableBounds.bottom)) {
            visualBounds.offsetTo(visualBounds.left, ((float) miuiFreeFormMoveableBounds.bottom) - visualBounds.height());
        }
        // Only the top-left comes from the visual rect, rounded half-up. The size stays the
        // level's unscaled width and height, because the surface scale supplies the visual size.
        outBounds.set((int) (visualBounds.left + 0.5f), (int) (visualBounds.top + 0.5f), (int) (visualBounds.left + width + 0.5f), (int) (visualBounds.top + height + 0.5f));
        Slog.d("MiuiFreeformModeController", "adjustFreeFormBoundsEnteringDesktop freeformScale:" + freeformScale + " outBounds:" + outBounds + " visualBounds:" + visualBounds + " preBounds:" + preBounds);
        return freeformScale;
    }

    /**
     * Fallback sizing from the stub's possible bounds. The rect is fitted to the previous bounds'
     * diagonal, shrunk to fit the movable area, centred on the previous bounds and clamped, then
     * its top-left is combined with the unscaled possible size. The returned scale is the visual
     * width over the final bounds' width.
     */
    private float getFreeFormBoundsEnteringDesktop(ActivityManager.RunningTaskInfo taskInfo, Rect outBounds, Rect preBounds) {
        String packageNameByCm;
        int i = this.mMiuiFreeformModeDisplayInfo.getDisplayLayout().getOrientation();
        boolean displayInPortrait = true;
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; any other value is treated as
        // landscape.
        if (i != 1) {
            displayInPortrait = false;
        }
        boolean isLandscape = false;
        // Without a top activity the task is treated as portrait content; without a real activity
        // the package name is empty.
        if (taskInfo.topActivityInfo != null) {
            isLandscape = MiuiFreeformStub.getInstance().isOrientationLandscape(taskInfo.topActivityInfo.screenOrientation);
        }
        if (taskInfo.realActivity == null) {
            packageNameByCm = "";
        } else {
            packageNameByCm = taskInfo.realActivity.getPackageName();
        }
        boolean isNormalFreeform = MiuiFreeformStub.getInstance().isNormalFreeForm(this.mContext, packageNameByCm, taskInfo);
        RectF freeformStartBounds = MiuiFreeformStub.getInstance().getPossibleBounds(this.mContext, displayInPortrait, isLandscape, packageNameByCm, isNormalFreeform);
        float freeformStartScale = MiuiFreeformStub.getInstance().getOriFreeformScale(this.mContext, isLandscape, isNormalFreeform);
        Slog.d("MiuiFreeformModeController", "getFreeFormBoundsEnteringDesktop freeformStartBounds:" + freeformStartBounds + " freeformStartScale:" + freeformStartScale);
        float startBoundsWidth = freeformStartBounds.width();
        float startBoundsHeight = freeformStartBounds.height();
        int preWidth = preBounds.width();
        int preHeight = preBounds.height();
        RectF visualBounds = new RectF(0.0f, 0.0f, startBoundsWidth, startBoundsHeight);
        // Same diagonal match as on the size-level path, for example possible bounds of 600x800
        // (diagonal 1000) and previous bounds of 1200x1600 (diagonal 2000) give a factor of 2.
        visualBounds.scale((float) Math.sqrt(((float) ((preHeight * preHeight) + (preWidth * preWidth))) / ((startBoundsHeight * startBoundsHeight) + (startBoundsWidth * startBoundsWidth))));
        Rect miuiFreeFormMoveableBounds = new Rect();
        this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(miuiFreeFormMoveableBounds);
        // The fit ratio is capped at 1, so the rect is never enlarged to fill the movable area.
        visualBounds.scale(Math.min(Math.min(((float) miuiFreeFormMoveableBounds.height()) / visualBounds.height(), ((float) miuiFreeFormMoveableBounds.width()) / visualBounds.width()), 1.0f));
        visualBounds.offset(preBounds.exactCenterX() - visualBounds.centerX(), preBounds.exactCenterY() - visualBounds.centerY());
        if (visualBounds.left < ((float) miuiFreeFormMoveableBounds.left)) {
            visualBounds.offsetTo((float) miuiFreeFormMoveableBounds.left, visualBounds.top);
        }
        if (visualBounds.top < ((float) miuiFreeFormMoveableBounds.top)) {
            visualBounds.offsetTo(visualBounds.left, (float) miuiFreeFormMoveableBounds.top);
        }
        if (visualBounds.right > ((float) miuiFreeFormMoveableBounds.right)) {
            visualBounds.offsetTo(((float) miuiFreeFormMoveableBounds.right) - visualBounds.width(), visualBounds.top);
        }
        if (visualBounds.bottom > ((float) miuiFreeFormMoveableBounds.bottom)) {
            visualBounds.offsetTo(visualBounds.left, ((float) miuiFreeFormMoveableBounds.bottom) - visualBounds.height());
        }
        // The size is the unscaled possible width and height rounded half-up; the visual rect
        // contributes only the top-left.
        outBounds.set((int) (visualBounds.left + 0.5f), (int) (visualBounds.top + 0.5f), (int) (visualBounds.left + startBoundsWidth + 0.5f), (int) (visualBounds.top + startBoundsHeight + 0.5f));
        // With a visual width of 1200 and an out width of 600, the scale is 2.0.
        float freeformScale = visualBounds.width() / outBounds.width();
        Slog.d("MiuiFreeformModeController", "getFreeFormBoundsEnteringDesktop freeformScale:" + freeformScale + " outBounds:" + outBounds + " visualBounds:" + visualBounds);
        return freeformScale;
    }

    /**
     * Used by onDisplayChange for auto layout. It returns the task's friction-based scale for the
     * new display and writes the matching unscaled bounds into destinationBounds. The size comes
     * from possible bounds when the infinite-radio feature is off, the scale is capped by width
     * and by the bounds argument, and the position comes from the stored friction inside the
     * stable bounds.
     */
    private float getScaleAfterFriction(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect stableBounds, Rect bounds, Rect destinationBounds) {
        Rect currentBounds = miuiFreeformModeTaskInfo.getBounds();
        if (!this.mMiuiInfinityModeController.isMiuiInfiniteRadioFeatureEnable()) {
            MiuiFreeformStub.getInstance().getPossibleBounds(this.mContext, this.mMiuiFreeformModeDisplayInfo.getDisplayHeight() > this.mMiuiFreeformModeDisplayInfo.getDisplayWidth(), miuiFreeformModeTaskInfo.isLandcapeFreeform(), miuiFreeformModeTaskInfo.getPackageName(), miuiFreeformModeTaskInfo.isNormalFreeForm()).round(currentBounds);
        }
        // The cap from getMaxWidth is replaced by the size level's maximum width only when the
        // feature is on and a level exists.
        int minWidthLimit = getMaxWidth(this.mContext, miuiFreeformModeTaskInfo.isLandcapeFreeform(), this.mMiuiFreeformModeDisplayInfo.getDisplayHeight() > this.mMiuiFreeformModeDisplayInfo.getDisplayWidth(), miuiFreeformModeTaskInfo.getPackageName(), miuiFreeformModeTaskInfo.isNormalFreeForm());
        if (this.mMiuiInfinityModeController.isMiuiInfiniteRadioFeatureEnable()) {
            MiuiInfinityModeSizeLevel sizeLevel = this.mMiuiInfinityModeController.getSizeLevelByTask(miuiFreeformModeTaskInfo.getState().mTaskInfo);
            if (sizeLevel != null) {
                minWidthLimit = FastMath.round(sizeLevel.getMaxWidth());
            }
        }
        // The second Rect argument, the movable bounds from onDisplayChange, limits the visual
        // width and height.
        float scale = scaleDownIfNeeded(miuiFreeformModeTaskInfo.getFreeformScale(), currentBounds, bounds, minWidthLimit);
        destinationBounds.set(currentBounds);
        int afterScaleWidth = (int) (((float) currentBounds.width()) * scale);
        // A rect of the scaled size at the origin lets the task info compute the allowed range
        // inside the stable bounds; the stored friction then picks a point in that range.
        PointF visualPosition = miuiFreeformModeTaskInfo.applyFriction(miuiFreeformModeTaskInfo.getBoundsRange(stableBounds, new Rect(0, 0, afterScaleWidth, (int) (((float) currentBounds.height()) * scale)), 0), miuiFreeformModeTaskInfo.getFriction());
        destinationBounds.offsetTo((int) visualPosition.x, (int) visualPosition.y);
        return scale;
    }

    /**
     * Returns a scale that makes the visual size fit a width cap and the area's height, shrinking
     * only. For bounds of 1000x2000 at 0.5 (visual 500x1000), a cap of 400 and an area of
     * 1080x800, the factor is min(400/500, 800/1000) = 0.8 and the result is 0.4. If the visual
     * size already fits, the input scale is returned unchanged.
     */
    private static float scaleDownIfNeeded(float scale, Rect originBounds, Rect stableBounds, int minWidthLimit) {
        float originWidth = ((float) originBounds.width()) * scale;
        float originHeight = ((float) originBounds.height()) * scale;
        float finalScale = scale;
        // The effective width limit is the smaller of the cap and the area width.
        if (originWidth > ((float) Math.min(minWidthLimit, stableBounds.width())) || originHeight > ((float) stableBounds.height())) {
            float scaleDown = Math.min(((float) Math.min(minWidthLimit, stableBounds.width())) / originWidth, ((float) stableBounds.height()) / originHeight);
            finalScale = scale * scaleDown;
            Slog.d("MiuiFreeformModeController", "onDisplayChange scaleDown: " + scaleDown + " maxMinWidth: " + minWidthLimit + " currentVisualWidth: " + originWidth + " currentVisualHeight: " + originHeight + " stableBounds: " + stableBounds + ", finalScale=" + finalScale);
        }
        return finalScale;
    }

    /**
     * Maximum visual width: the possible width times the original freeform scale, times the stub's
     * scaling maximum, truncated to an int.
     */
    private static int getMaxWidth(Context context, boolean isLandscape, boolean shouldUsePortraitScale, String packageName, boolean isNormalFreeform) {
        float width = MiuiFreeformStub.getInstance().getPossibleBounds(context, shouldUsePortraitScale, isLandscape, packageName, isNormalFreeform).width();
        float screenScale = MiuiFreeformStub.getInstance().getOriFreeformScale(context, isLandscape, isNormalFreeform);
        return (int) (MiuiFreeformStub.getInstance().getScalingMaxValue(context, shouldUsePortraitScale, isLandscape) * (screenScale * width));
    }

    /**
     * Moves a normal-state freeform through a rotation and throws IllegalArgumentException for any
     * other state. The passed DisplayLayout is rotated to the old rotation to capture friction,
     * then left rotated to the new one. The task's destination scale, scale and destination bounds
     * are all written before the new bounds are returned.
     */
    public static Rect calculateBoundsAfterScreenRotation(Context context, MiuiFreeformModeTaskInfo freeformInfo, DisplayLayout displayLayout, int preRotation, int rotation) {
        if (freeformInfo.isNormalState()) {
            displayLayout.rotateTo(preRotation, context.getResources());
            Rect preStableBounds = new Rect();
            displayLayout.getStableBounds(preStableBounds);
            calculateFriction(freeformInfo, preStableBounds);
            displayLayout.rotateTo(rotation, context.getResources());
            Rect currentStableBounds = new Rect();
            displayLayout.getStableBounds(currentStableBounds);
            // Rotations 0 and 2 (Surface.ROTATION_0 and ROTATION_180) count as portrait.
            RectF possibleBounds = MiuiFreeformStub.getInstance().getPossibleBounds(context, rotation == 0 || rotation == 2, freeformInfo.isLandcapeFreeform(), freeformInfo.getPackageName(), freeformInfo.isNormalFreeForm());
            Rect currentBounds = new Rect();
            possibleBounds.round(currentBounds);
            float matchScale = scaleDownIfNeeded(freeformInfo.getFreeformScale(), currentBounds, currentStableBounds, getMaxWidth(context, freeformInfo.isLandcapeFreeform(), rotation == 0 || rotation == 2, freeformInfo.getPackageName(), freeformInfo.isNormalFreeForm()));
            freeformInfo.setDestinationScaleX(matchScale);
            freeformInfo.setDestinationScaleY(matchScale);
            freeformInfo.setScale(freeformInfo.getDestinationScaleX());
            // Friction is re-applied against the new stable bounds, then the visual rect is
            // clamped inside them.
            Rect afterFriction = applyFriction(freeformInfo, currentStableBounds, currentBounds);
            offsetBoundsByStableBounds(freeformInfo, afterFriction, currentStableBounds);
            freeformInfo.setDestinationBounds(afterFriction);
            return afterFriction;
        }
        throw new IllegalArgumentException("Freeform should be in normal state");
    }

    /**
     * Clamps a rect so its visual size, rounded up, stays inside the stable bounds, changing only
     * position. Bottom and right are fixed before left and top, so an oversize window ends up
     * aligned to the top-left. For example, stable bottom 2000, top 1800 and visual height 400
     * move the top to 1600.
     */
    private static void offsetBoundsByStableBounds(MiuiFreeformModeTaskInfo freeformInfo, Rect currentBounds, Rect stableBounds) {
        int animatedBoundsWidth = (int) Math.ceil(((float) currentBounds.width()) * freeformInfo.getDestinationScaleX());
        int animatedBoundsHeight = (int) Math.ceil(((float) currentBounds.height()) * freeformInfo.getDestinationScaleY());
        if (currentBounds.top + animatedBoundsHeight > stableBounds.bottom) {
            currentBounds.offsetTo(currentBounds.left, stableBounds.bottom - animatedBoundsHeight);
        }
        if (currentBounds.left + animatedBoundsWidth > stableBounds.right) {
            currentBounds.offsetTo(stableBounds.right - animatedBoundsWidth, currentBounds.top);
        }
        if (currentBounds.left < stableBounds.left) {
            currentBounds.offsetTo(stableBounds.left, currentBounds.top);
        }
        if (currentBounds.top < stableBounds.top) {
            currentBounds.offsetTo(currentBounds.left, stableBounds.top);
        }
    }

    /**
     * Moves freeform tasks away from the IME or back when it hides. Mini tasks are lifted to sit
     * above the IME, and other mini tasks are pushed aside. A focused normal task overlapping the
     * IME is lifted. Pre-move positions are saved in restore rects and used once the IME
     * disappears. Affected tasks are then animated, or deferred while the display is rotating or
     * being drag-resized.
     */
    void onImeVisibilityChanged(boolean imeVisible, int imeHeight) {
        Slog.d("MiuiFreeformModeController", "onImeVisibilityChanged imeVisible: " + imeVisible + " imeHeight: " + imeHeight);
        // Display info is updated first so other code sees the new IME state during this pass.
        this.mMiuiFreeformModeDisplayInfo.setImeVisibility(imeVisible, imeHeight);
        ArrayList<MiuiFreeformModeTaskInfo> needAvoidTaskInfos = new ArrayList<>();
        ArraySet<MiuiFreeformModeTaskInfo> needAvoidTaskInfosByImeByActiveMiniTask = new ArraySet<>();
        ArrayList<Integer> freeformTasksInZorder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < freeformTasksInZorder.size(); i++) {
            int taskId = freeformTasksInZorder.get(i).intValue();
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (miuiFreeformModeTaskInfo != null && miuiFreeformModeTaskInfo.isMiniState()) {
                DisplayLayout displayLayout = this.mMiuiFreeformModeDisplayInfo.getDisplayLayout();
                Rect stableBounds = new Rect();
                displayLayout.getStableBounds(stableBounds);
                Rect scaledBounds = miuiFreeformModeTaskInfo.getScaledBounds();
                // The IME top keeps a 20-pixel gap. With stable bottom 2400 and IME height 900,
                // the line is 1480, so a mini window 400 high would go to top 1080.
                int imeTopInset = (stableBounds.bottom - imeHeight) - 20;
                // A mini task moves only when the IME is visible, its top lies below the target
                // line, and the target top stays below the stable top; otherwise it stays put, or
                // is restored when the IME has hidden.
                if (!imeVisible || scaledBounds.top <= imeTopInset - scaledBounds.height() || imeTopInset - scaledBounds.height() <= stableBounds.top) {
                    if (!imeVisible && !miuiFreeformModeTaskInfo.getRestoreMiniBounds().isEmpty()) {
                        miuiFreeformModeTaskInfo.setBaseBound();
                        miuiFreeformModeTaskInfo.setDestinationBounds(miuiFreeformModeTaskInfo.getRestoreMiniBounds());
                        miuiFreeformModeTaskInfo.setRestoreMiniBounds(new Rect());
                        needAvoidTaskInfos.add(miuiFreeformModeTaskInfo);
                    }
                } else {
                    // The pre-IME destination is saved before any move, so the restore can bring
                    // the mini window back.
                    needAvoidTaskInfos.add(miuiFreeformModeTaskInfo);
                    miuiFreeformModeTaskInfo.setRestoreMiniBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
                    miuiFreeformModeTaskInfo.setBaseBound();
                    Rect destinationBoundsForIme = miuiFreeformModeTaskInfo.getBounds();
                    destinationBoundsForIme.offsetTo(destinationBoundsForIme.left, imeTopInset - scaledBounds.height());
                    miuiFreeformModeTaskInfo.setDestinationBounds(destinationBoundsForIme);
                    // Other mini tasks that would overlap the lifted one are moved. Each saves its
                    // restore rect only once, so repeated IME events keep the earliest position.
                    MiuiFreeformModeAvoidAlgorithm.AvoidResult result = this.mMiuiFreeformModeAvoidAlgorithm.avoidForActiveMiniTask(miuiFreeformModeTaskInfo);
                    if (result != null) {
                        for (MiuiFreeformModeTaskInfo task : (Set<MiuiFreeformModeTaskInfo>) result.combination.keySet()) {
                            if (task.getRestoreMiniBounds().isEmpty()) {
                                task.setRestoreMiniBounds(task.getDestinationBounds());
                            }
                            task.setBaseBound();
                            Rect rect = new Rect((Rect) result.combination.get(task));
                            Rect taskBounds = task.getBounds();
                            taskBounds.offsetTo(rect.left, rect.top);
                            task.setDestinationBounds(taskBounds);
                            // Tasks already scheduled in the main list are not added again to the
                            // displaced set.
                            if (!needAvoidTaskInfos.contains(task)) {
                                needAvoidTaskInfosByImeByActiveMiniTask.add(task);
                            }
                        }
                        if (!result.activeTaskPos.isEmpty()) {
                            Rect sourceBounds = miuiFreeformModeTaskInfo.getDestinationBounds();
                            sourceBounds.offsetTo(result.activeTaskPos.left, result.activeTaskPos.top);
                            miuiFreeformModeTaskInfo.setDestinationBounds(sourceBounds);
                        }
                    }
                }
            } else if (miuiFreeformModeTaskInfo != null && miuiFreeformModeTaskInfo.isNormalState() && miuiFreeformModeTaskInfo.getEnterState() != 2) {
                // Normal tasks with enter state 2 are skipped.
                DisplayLayout displayLayout2 = this.mMiuiFreeformModeDisplayInfo.getDisplayLayout();
                Rect stableBounds2 = new Rect();
                displayLayout2.getStableBounds(stableBounds2);
                Rect scaledBounds2 = miuiFreeformModeTaskInfo.getScaledBounds();
                int imeTopInset2 = (stableBounds2.bottom - imeHeight) - 20;
                // A normal task moves only if the IME is visible, its scaled bottom crosses the
                // IME line and the task is focused; unfocused tasks are never lifted.
                if (!imeVisible || scaledBounds2.bottom <= imeTopInset2 || !miuiFreeformModeTaskInfo.getState().mTaskInfo.isFocused) {
                    if (!imeVisible && !miuiFreeformModeTaskInfo.getRestoreNormalBounds().isEmpty()) {
                        needAvoidTaskInfos.add(miuiFreeformModeTaskInfo);
                        miuiFreeformModeTaskInfo.setBaseBound();
                        miuiFreeformModeTaskInfo.setDestinationBounds(miuiFreeformModeTaskInfo.getRestoreNormalBounds());
                        miuiFreeformModeTaskInfo.setRestoreNormalBounds(new Rect());
                    }
                } else {
                    needAvoidTaskInfos.add(miuiFreeformModeTaskInfo);
                    // The restore rect is set only when empty, so a task that is already lifted
                    // keeps its original position.
                    if (miuiFreeformModeTaskInfo.getRestoreNormalBounds().isEmpty()) {
                        miuiFreeformModeTaskInfo.setRestoreNormalBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
                    }
                    miuiFreeformModeTaskInfo.setBaseBound();
                    Rect destinationBoundsForIme2 = miuiFreeformModeTaskInfo.getDestinationBounds();
                    // The new top never goes above the stable top, so a very tall window is pinned
                    // at the top rather than pushed off screen.
                    destinationBoundsForIme2.offsetTo(destinationBoundsForIme2.left, Math.max(imeTopInset2 - scaledBounds2.height(), stableBounds2.top));
                    miuiFreeformModeTaskInfo.setDestinationBounds(destinationBoundsForIme2);
                }
            }
            // When the IME hides, any leftover restore rects are cleared from every task,
            // including ones that were not moved this time.
            if (!imeVisible && miuiFreeformModeTaskInfo != null) {
                if (!miuiFreeformModeTaskInfo.getRestoreNormalBounds().isEmpty()) {
                    miuiFreeformModeTaskInfo.setRestoreNormalBounds(new Rect());
                }
                if (!miuiFreeformModeTaskInfo.getRestoreMiniBounds().isEmpty()) {
                    miuiFreeformModeTaskInfo.setRestoreMiniBounds(new Rect());
                }
            }
        }
        // While the display reports rotated status 1, task ids are queued once in the repository's
        // pending list instead of animated. Tasks in a drag-resize animation are flagged to avoid
        // the IME later. All others animate now with type 12.
        Iterator<MiuiFreeformModeTaskInfo> it = needAvoidTaskInfos.iterator();
        while (it.hasNext()) {
            MiuiFreeformModeTaskInfo tmp = it.next();
            if (this.mMiuiFreeformModeDisplayInfo.getRotatedStatus() == 1) {
                int taskId2 = tmp.getTaskId();
                if (!this.mMiuiFreeformModeTaskRepository.mAvoidTasksPending.contains(Integer.valueOf(taskId2))) {
                    this.mMiuiFreeformModeTaskRepository.mAvoidTasksPending.add(Integer.valueOf(taskId2));
                }
            } else if (tmp.isInDragTaskResizeAnim()) {
                tmp.setNeedImeToAvoid(true);
            } else {
                this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(12, tmp);
            }
        }
        // Mini tasks displaced by the lifted one are dispatched under the same three rules.
        Iterator<MiuiFreeformModeTaskInfo> it2 = needAvoidTaskInfosByImeByActiveMiniTask.iterator();
        while (it2.hasNext()) {
            MiuiFreeformModeTaskInfo tmp2 = it2.next();
            if (this.mMiuiFreeformModeDisplayInfo.getRotatedStatus() == 1) {
                int taskId3 = tmp2.getTaskId();
                if (!this.mMiuiFreeformModeTaskRepository.mAvoidTasksPending.contains(Integer.valueOf(taskId3))) {
                    this.mMiuiFreeformModeTaskRepository.mAvoidTasksPending.add(Integer.valueOf(taskId3));
                }
            } else if (tmp2.isInDragTaskResizeAnim()) {
                tmp2.setNeedImeToAvoid(true);
            } else {
                this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(12, tmp2);
            }
        }
    }

    /**
     * Re-applies the stored friction: builds the visual size at the origin, gets the range it may
     * occupy in the stable bounds and places it there. The result keeps the unscaled size of
     * currentBounds, and its position is truncated to ints.
     */
    private static Rect applyFriction(MiuiFreeformModeTaskInfo info, Rect stableBounds, Rect currentBounds) {
        Rect result = new Rect(currentBounds);
        int scaleWidth = (int) (((float) currentBounds.width()) * info.getDestinationScaleX());
        PointF visualPosition = info.applyFriction(info.getBoundsRange(stableBounds, new Rect(0, 0, scaleWidth, (int) (((float) currentBounds.height()) * info.getDestinationScaleY())), 0), info.getFriction());
        result.offsetTo((int) visualPosition.x, (int) visualPosition.y);
        Slog.d("MiuiFreeformModeController", "applyFriction finalBounds: " + result + " stableBounds: " + stableBounds + " friction: " + info.getFriction());
        return result;
    }

    /**
     * Inverse of applyFriction: derives the task's relative position inside the allowed range of
     * the stable bounds from its current scaled bounds and stores it on the task, so a later
     * applyFriction against new stable bounds keeps the same relative spot.
     */
    private static void calculateFriction(MiuiFreeformModeTaskInfo info, Rect stableBounds) {
        Rect currentBounds = info.getScaledBounds();
        Rect result = info.getBoundsRange(stableBounds, currentBounds, 0);
        PointF friction = info.getFriction(result, currentBounds);
        info.setFriction(friction);
        Slog.d("MiuiFreeformModeController", "calculateFriction currentBounds: " + currentBounds + " stableBounds: " + stableBounds + " friction: " + friction + " boundsRange: " + result + " currentBounds: " + currentBounds);
    }

    /**
     * Routes a touch event. When the infinite-radio feature is on, that controller gets it first
     * and, if it consumes it, the event stops there. Otherwise the gesture handler decides. The
     * return value tells the caller whether the event was consumed.
     */
    public boolean handleTouchEvent(MotionEvent event, InputMonitor inputMonitor) {
        boolean isEventBelongInfinite = this.mMiuiInfinityModeController != null && this.mMiuiInfinityModeController.isMiuiInfiniteRadioFeatureEnable();
        if (isEventBelongInfinite && this.mMiuiInfinityModeController.onTouchEvent(event, inputMonitor)) {
            // Action 0 is MotionEvent.ACTION_DOWN; on a consumed down event, the freeform task
            // under the touch point becomes the decoration model's current task.
            if (event.getAction() == 0) {
                MiuiFreeformModeTaskInfo activeTask = this.mMiuiFreeformModeGestureHandler.findActiveMiuiFreeformTask(event.getX(), event.getY());
                if (activeTask != null) {
                    this.mWindowDecorationViewModel.setMiuiFreeformWinTaskId(activeTask.getTaskId());
                }
            }
            return true;
        } else if (this.mMiuiFreeformModeGestureHandler.handleMotionEvents(event, inputMonitor)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same implementation object is returned on every call.
     */
    ExternalInterfaceBinder createExternalInterface() {
        return this.mIMiuiDesktopModeImpl;
    }

    /**
     * Runs only for tasks the repository tracks as freeform. The task id goes to the recent-tasks
     * controller when one exists, the enter time is stamped for normal-state tasks, a shadow style
     * matching the mode is set, and the enter state is reset to 0.
     */
    @Override
    public void onTaskAppeared(int taskId) {
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
        if (miuiFreeformModeTaskInfo != null) {
            Optional optional = this.mRecentTasks;
            optional.ifPresent(new MiuiFreeformModeController$RecentTasksConsumer(taskId));
            if (miuiFreeformModeTaskInfo.isNormalState()) {
                miuiFreeformModeTaskInfo.mEnterFreeFormTime = System.currentTimeMillis();
            }
            // When shadow V2 is supported, mode 1 gets the small shadow and every other mode the
            // normal one; otherwise the older helper sets the shadow.
            if (MiuiFreeformModeUtils.isSupportMiuiShadowV2()) {
                if (miuiFreeformModeTaskInfo.getMode() == 1) {
                    MiuiFreeformModeShadowHelper.setMiuiSmallFreeformShadowV2(miuiFreeformModeTaskInfo, this.mContext);
                } else {
                    MiuiFreeformModeShadowHelper.setMiuiFreeformShadowV2(miuiFreeformModeTaskInfo, this.mContext);
                }
            } else {
                this.mMiuiFreeformModeShadowHelper.setMiuiFreeformShadow(miuiFreeformModeTaskInfo);
            }
            miuiFreeformModeTaskInfo.setEnterState(0);
        }
    }

    /**
     * Drops any split pairing of the task from recent tasks so it no longer appears as part of a
     * split.
     */
    static void removeSplitPairOnTaskAppeared(int taskId, RecentTasksController recentTasks) {
        Slog.i(TAG, "Remove splitPair when task " + taskId + " appeared.");
        recentTasks.removeSplitPair(taskId);
    }

    /**
     * The pin handler is told about every vanished task id first, even ids the repository does not
     * track. For known tasks, an exit event matching the state is tracked unless the bottom
     * caption action mode is 2. Then the enter time is cleared and the shadow removed.
     */
    @Override
    public void onTaskVanished(int taskId) {
        this.mMiuiFreeformModeGestureHandler.getMiuiFreeformModePinHandler().onTaskVanished(taskId);
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
        if (miuiFreeformModeTaskInfo != null) {
            if (miuiFreeformModeTaskInfo.getBottomCaptionActionMode() != 2) {
                MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = MiuiFreeFormTrackStub.loadFrom(miuiFreeformModeTaskInfo);
                trackObj.context = this.mContext;
                if (miuiFreeformModeTaskInfo.isMiniState()) {
                    trackObj.quitWay = "其他";
                    MiuiFreeFormTrackStub.getInstance().trackMiniExitEvent(trackObj);
                } else if (miuiFreeformModeTaskInfo.isNormalState()) {
                    trackObj.quitWay = miuiFreeformModeTaskInfo.getExitFreeFormReason();
                    MiuiFreeFormTrackStub.getInstance().trackFreeFormExitEvent(trackObj);
                } else if (miuiFreeformModeTaskInfo.isMiniPinedState()) {
                    MiuiFreeFormTrackStub trackStub = MiuiFreeFormTrackStub.getInstance();
                    // Pinned duration is the time since the stored pin start, in milliseconds.
                    trackObj.useDuration = System.currentTimeMillis() - miuiFreeformModeTaskInfo.mPinedStartTime;
                    trackStub.trackMiniPinExitEvent(trackObj);
                } else if (miuiFreeformModeTaskInfo.isNormalPinedState()) {
                    MiuiFreeFormTrackStub trackStub = MiuiFreeFormTrackStub.getInstance();
                    trackObj.useDuration = System.currentTimeMillis() - miuiFreeformModeTaskInfo.mPinedStartTime;
                    trackStub.trackFreeFormPinExitEvent(trackObj);
                }
            }
            miuiFreeformModeTaskInfo.mEnterFreeFormTime = 0;
            if (MiuiFreeformModeUtils.isSupportMiuiShadowV2()) {
                MiuiFreeformModeShadowHelper.unsetMiuiFreeformShadowV2(miuiFreeformModeTaskInfo, this.mContext);
            } else {
                this.mMiuiFreeformModeShadowHelper.resetMiuiFreeformShadow(miuiFreeformModeTaskInfo);
            }
        }
    }

    /**
     * Reacts only to changes that start from mode 0 or 1. Entering mode 0 stamps the enter time
     * and sets the normal V2 shadow. Entering mode 1 clears the time and sets the small V2 shadow.
     * Other target modes do nothing.
     */
    @Override
    public void onTaskModeChanged(MiuiFreeformModeTaskInfo freeformInfo, int oldMode, int newMode, boolean isExitApp) {
        if (freeformInfo != null && (oldMode == 1 || oldMode == 0)) {
            if (newMode != 0) {
                if (newMode == 1) {
                    freeformInfo.mEnterFreeFormTime = 0;
                    MiuiFreeformModeShadowHelper.setMiuiSmallFreeformShadowV2(freeformInfo, this.mContext);
                }
            } else {
                freeformInfo.mEnterFreeFormTime = System.currentTimeMillis();
                MiuiFreeformModeShadowHelper.setMiuiFreeformShadowV2(freeformInfo, this.mContext);
            }
        }
    }

    /**
     * Stores the task's new enter state. In state 3, a normal task is lifted above a showing IME
     * or restored once it is gone, using the IME state kept in display info. In state 4 the task
     * snaps to its base bounds, with its leash positioned in the finish transaction, and animates
     * with type 12.
     */
    @Override
    public void onTaskStateChanged(int taskId, int newState, SurfaceControl.Transaction finishT) {
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
        if (miuiFreeformModeTaskInfo != null) {
            Slog.d("MiuiFreeformModeController", "onTaskStateChanged miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo + " newState: " + newState);
            miuiFreeformModeTaskInfo.setEnterState(newState);
            if (newState == 3 && miuiFreeformModeTaskInfo.isNormalState()) {
                DisplayLayout displayLayout = this.mMiuiFreeformModeDisplayInfo.getDisplayLayout();
                Rect stableBounds = new Rect();
                displayLayout.getStableBounds(stableBounds);
                Rect scaledBounds = miuiFreeformModeTaskInfo.getScaledBounds();
                // Same 20-pixel gap above the IME as in onImeVisibilityChanged, but the height
                // comes from the stored display info.
                int imeTopInset = (stableBounds.bottom - this.mMiuiFreeformModeDisplayInfo.getImeHeight()) - 20;
                if (this.mMiuiFreeformModeDisplayInfo.isImeShowing() && scaledBounds.bottom > imeTopInset && miuiFreeformModeTaskInfo.getState().mTaskInfo.isFocused) {
                    if (miuiFreeformModeTaskInfo.getRestoreNormalBounds().isEmpty()) {
                        miuiFreeformModeTaskInfo.setRestoreNormalBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
                    }
                    miuiFreeformModeTaskInfo.setBaseBound();
                    Rect destinationBoundsForIme = miuiFreeformModeTaskInfo.getBounds();
                    destinationBoundsForIme.offsetTo(destinationBoundsForIme.left, Math.max(imeTopInset - scaledBounds.height(), stableBounds.top));
                    miuiFreeformModeTaskInfo.setDestinationBounds(destinationBoundsForIme);
                    this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(12, miuiFreeformModeTaskInfo);
                } else if (!this.mMiuiFreeformModeDisplayInfo.isImeShowing() && !miuiFreeformModeTaskInfo.getRestoreNormalBounds().isEmpty()) {
                    miuiFreeformModeTaskInfo.setBaseBound();
                    miuiFreeformModeTaskInfo.setDestinationBounds(miuiFreeformModeTaskInfo.getRestoreNormalBounds());
                    miuiFreeformModeTaskInfo.setRestoreNormalBounds(new Rect());
                    this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(12, miuiFreeformModeTaskInfo);
                }
            }
            if (newState == 4) {
                miuiFreeformModeTaskInfo.setBaseBound();
                // finishT may be null, in which case only the animation moves the surface.
                if (finishT != null) {
                    finishT.setPosition(miuiFreeformModeTaskInfo.getState().mLeash, (float) miuiFreeformModeTaskInfo.getBasedBounds().left, (float) miuiFreeformModeTaskInfo.getBasedBounds().top);
                }
                this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(12, miuiFreeformModeTaskInfo);
            }
        }
    }

    /**
     * On a focus change, the focused normal task is lifted above a showing IME if it overlaps.
     * While the reported task is focused, every other normal task with a saved restore rect is
     * then returned to it. All collected tasks animate with type 12. In desktop mode the focused
     * normal task also runs corner avoidance.
     */
    @Override
    public void onFocusTaskChanged(ActivityManager.RunningTaskInfo taskInfo) {
        Slog.d("MiuiFreeformModeController", "onFocusTaskChanged taskInfo: " + taskInfo);
        MiuiFreeformModeTaskInfo activeInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
        ArrayList<MiuiFreeformModeTaskInfo> needAvoidTaskInfos = new ArrayList<>();
        // The IME check requires all four conditions: known task, normal state, IME showing and
        // focus.
        if (activeInfo != null && activeInfo.isNormalState() && this.mMiuiFreeformModeDisplayInfo.isImeShowing() && taskInfo.isFocused) {
            DisplayLayout displayLayout = this.mMiuiFreeformModeDisplayInfo.getDisplayLayout();
            Rect stableBounds = new Rect();
            displayLayout.getStableBounds(stableBounds);
            Rect scaledBounds = activeInfo.getScaledBounds();
            int imeTopInset = (stableBounds.bottom - this.mMiuiFreeformModeDisplayInfo.getImeHeight()) - 20;
            if (scaledBounds.bottom > imeTopInset) {
                needAvoidTaskInfos.add(activeInfo);
                if (activeInfo.getRestoreNormalBounds().isEmpty()) {
                    activeInfo.setRestoreNormalBounds(activeInfo.getDestinationBounds());
                }
                activeInfo.setBaseBound();
                Rect destinationBoundsForIme = activeInfo.getBounds();
                // Lifted to 20 pixels above the IME, but never above the stable top.
                destinationBoundsForIme.offsetTo(destinationBoundsForIme.left, Math.max(imeTopInset - scaledBounds.height(), stableBounds.top));
                activeInfo.setDestinationBounds(destinationBoundsForIme);
            }
        }
        ArrayList<Integer> freeformTaskids = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < freeformTaskids.size(); i++) {
            MiuiFreeformModeTaskInfo otherTask = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(freeformTaskids.get(i).intValue());
            // Restores previously lifted tasks that are not the one just lifted; a task already in
            // the list is skipped.
            if (taskInfo.isFocused && !needAvoidTaskInfos.contains(otherTask) && otherTask.isNormalState() && !otherTask.getRestoreNormalBounds().isEmpty()) {
                needAvoidTaskInfos.add(otherTask);
                otherTask.setBaseBound();
                otherTask.setDestinationBounds(otherTask.getRestoreNormalBounds());
                otherTask.setRestoreNormalBounds(new Rect());
            }
        }
        Iterator<MiuiFreeformModeTaskInfo> it = needAvoidTaskInfos.iterator();
        while (it.hasNext()) {
            this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(12, it.next());
        }
        if (MiuiDesktopModeStatus.isActive() && activeInfo != null && activeInfo.isNormalState() && taskInfo.isFocused) {
            this.mMiuiFreeformModeAvoidAlgorithm.doAvoidanceOfCorner(activeInfo, true, true);
        }
    }

    /**
     * Only in desktop mode: hides other mode-0 front freeform tasks that are not already hidden,
     * with animation 16, then records this task in the repository as the full-screen app.
     */
    public void hideOtherFreeform(MiuiFreeformModeTaskInfo freeformInfo) {
        if (MiuiDesktopModeStatus.isActive()) {
            ArrayList<Integer> freeformTaskids = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
            for (int i = 0; i < freeformTaskids.size(); i++) {
                int taskId = freeformTaskids.get(i).intValue();
                if (taskId != freeformInfo.getState().mTaskInfo.taskId) {
                    MiuiFreeformModeTaskInfo otherInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
                    // The framework's front-stack flag and the local hidden flag both gate the
                    // hide, so a task is never hidden twice.
                    if (otherInfo != null && otherInfo.getMode() == 0 && MiuiFreeFormManager.isFrontFreeFormStackInfo(taskId) && !otherInfo.isHideStackFromFullScreen()) {
                        Slog.d("MiuiFreeformModeController", "hideOtherFreeform " + otherInfo.getPackageName());
                        this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(16, otherInfo);
                    }
                }
            }
            this.mMiuiFreeformModeTaskRepository.addFullScreenApp(freeformInfo);
        }
    }

    /**
     * Reverses hideOtherFreeform: in desktop mode, hidden mode-0 front tasks other than taskId
     * reappear with animation 17, and taskId is removed from the full-screen app record.
     */
    public void showOtherFreeform(int taskId) {
        if (MiuiDesktopModeStatus.isActive()) {
            ArrayList<Integer> freeformTaskids = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
            for (int i = 0; i < freeformTaskids.size(); i++) {
                int otherTaskId = freeformTaskids.get(i).intValue();
                MiuiFreeformModeTaskInfo otherInfo2 = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(otherTaskId);
                if (otherInfo2 != null && otherInfo2.getMode() == 0 && MiuiFreeFormManager.isFrontFreeFormStackInfo(otherTaskId) && otherInfo2.isHideStackFromFullScreen() && otherTaskId != taskId) {
                    Slog.d("MiuiFreeformModeController", "showOtherFreeform " + otherInfo2.getPackageName());
                    this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(17, otherInfo2);
                }
            }
            this.mMiuiFreeformModeTaskRepository.removeFullScreenApp(taskId);
        }
    }

    /**
     * Shows one hidden front task with animation 17; unlike the methods around it, this one is not
     * limited to desktop mode.
     */
    public void showShowFreeform(int taskId) {
        MiuiFreeformModeTaskInfo otherInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
        if (otherInfo != null && otherInfo.getMode() == 0 && MiuiFreeFormManager.isFrontFreeFormStackInfo(taskId) && otherInfo.isHideStackFromFullScreen()) {
            Slog.d("MiuiFreeformModeController", "showShowFreeform " + otherInfo.getPackageName());
            this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(17, otherInfo);
        }
    }

    /**
     * In desktop mode, shows every hidden mode-0 front task. Tasks whose animation type is already
     * 13 are skipped so that animation is not replaced.
     */
    public void showAllHiddenFreeform() {
        if (MiuiDesktopModeStatus.isActive()) {
            ArrayList<Integer> freeformTaskids = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
            for (int i = 0; i < freeformTaskids.size(); i++) {
                int otherTaskId = freeformTaskids.get(i).intValue();
                MiuiFreeformModeTaskInfo otherInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(otherTaskId);
                if (otherInfo != null && otherInfo.getMode() == 0 && MiuiFreeFormManager.isFrontFreeFormStackInfo(otherTaskId) && otherInfo.isHideStackFromFullScreen()) {
                    Slog.d("MiuiFreeformModeController", "showAllHiddenFreeform " + otherInfo.getPackageName());
                    if (otherInfo.getAnimationType() != 13) {
                        this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(17, otherInfo);
                    }
                }
            }
        }
    }

    /**
     * In desktop mode, tells the framework, through an applied transaction, that the infinite
     * resize of the running task is finished; unknown tasks are ignored.
     */
    public void onInfiniteModeResizingFinished(int runningTaskId) {
        if (MiuiDesktopModeStatus.isActive()) {
            MiuiFreeformModeTaskInfo activeInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(runningTaskId);
            if (activeInfo != null) {
                MiuiFreeFormManager.MiuiFreeFormInfoChange info = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
                WindowContainerTransaction wct = new WindowContainerTransaction();
                info.infiniteResizeFinish();
                MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, activeInfo.getState().mTaskInfo.token, info);
                ((DisplayAreaOrganizer) this.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
            }
        }
    }

    /**
     * Posted to the main executor so the booster setup runs on that executor's thread rather than
     * the caller's.
     */
    public void addFFBoosters() {
        ((HandlerExecutor) this.mMainExecutor).execute(new MiuiFreeformModeController$ReleaseRunnable());
    }

    /**
     * Registers two performance boosters for the calling thread and process. Thread ids and the
     * looper come from whatever thread runs this, so it must run on the thread meant to be
     * boosted. Existing map entries with the same names are replaced.
     */
    static void addFFBoosterTask() {
        List<Integer> noUiThreads = Arrays.asList(new Integer[]{Integer.valueOf(Process.myTid()), Integer.valueOf(Process.myPid())});
        String noUiName = "FF_NoUI";
        HashMap boosterHashMap = MiuiMultitaskingPerformanceHelper.mBoosterHashMap;
        // The first booster covers only the current thread and process ids.
        boosterHashMap.put(noUiName, new MiuiMultitaskingPerformanceHelper$Booster(noUiName, new ArrayList<>(noUiThreads), Looper.myLooper(), false));
        // A render thread id of 0 means none was found. The second booster then omits it, and its
        // final flag is true only in that case.
        int renderId = MiuiMultitaskingPerformanceHelper.getRenderThreadId(Process.myPid());
        Integer tid = Integer.valueOf(Process.myTid());
        Integer pid = Integer.valueOf(Process.myPid());
        List<Integer> ls;
        if (renderId == 0) {
            ls = Arrays.asList(new Integer[]{tid, pid});
        } else {
            ls = Arrays.asList(new Integer[]{tid, pid, Integer.valueOf(renderId)});
        }
        String uiName = "FF_UI";
        boosterHashMap.put(uiName, new MiuiMultitaskingPerformanceHelper$Booster(uiName, new ArrayList<>(ls), Looper.myLooper(), renderId == 0));
    }

    public boolean isInInfiniteDragTaskResizeAnim(int taskId) {
        return getmMiuiInfinityModeController().isInDragTaskResizing(taskId);
    }

    /**
     * Handles an orientation request from a mode-0 freeform task. When the infinite-radio feature
     * is on, the repository handles the change first. Requests that the utils mark as ignorable do
     * nothing more; otherwise a portrait/landscape flip updates the task's flag and, unless the
     * repository already treated it as an infinite change, starts the orientation animation.
     */
    void setRequestedOrientation(int taskId, int requestedOrientation) {
        MiuiFreeformModeTaskInfo taskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
        if (taskInfo != null && taskInfo.getMode() == 0) {
            boolean isInfiniteChange = false;
            if (MiuiInfinityModeStatus.isMiuiInfiniteRadioFeatureEnable()) {
                isInfiniteChange = this.mMiuiFreeformModeTaskRepository.onAppOrientationChanged(taskId, requestedOrientation);
            }
            if (!MiuiFreeformModeUtils.shouldIgnoreRequestOrientation(requestedOrientation)) {
                boolean landcapeFreeform = MiuiFreeformModeUtils.isOrientationLandscape(requestedOrientation);
                if (landcapeFreeform != taskInfo.isLandcapeFreeform()) {
                    Slog.d("MiuiFreeformModeController", "setRequestedOrientation taskId: " + taskId + " requestedOrientation: " + requestedOrientation + "miuiFreeformModeTaskInfo.isLandcapeFreeform(): " + taskInfo.isLandcapeFreeform());
                    taskInfo.setIsLandcapeFreeform(landcapeFreeform);
                    // The landscape flag is updated even when the repository took the change; only
                    // the animation is skipped.
                    if (!isInfiniteChange) {
                        this.mMiuiFreeformModeGestureHandler.startRequestedOrientationAnimation(taskInfo);
                    }
                }
            }
        }
    }

    /**
     * Turning auto layout off always resets the repository's auto-layout arrays, even if it was
     * already off. The field, the framework and the log are updated only when the value actually
     * changes, which is what the XOR tests.
     */
    public void updateAutoLayoutModeStatus(boolean isAutolayout) {
        boolean z = false;
        if (!isAutolayout) {
            this.mMiuiFreeformModeTaskRepository.resetArraysForAutoLayout();
        }
        if (this.autoLayoutModeOn ^ isAutolayout) {
            this.autoLayoutModeOn = isAutolayout;
            MiuiFreeFormManager.updateAutoLayoutModeStatus(isAutolayout);
            StringBuilder logStr = new StringBuilder().append("Updated auto layout mode is ");
            if (this.autoLayoutModeOn) {
                z = true;
            }
            Slog.d("MiuiFreeformModeController", logStr.append(z).toString());
        }
    }

    /**
     * Logs on every read, and display-change paths call it once per change.
     */
    public boolean isAutoLayoutMode() {
        boolean z = false;
        StringBuilder logStr = new StringBuilder().append("Current auto layout mode is ");
        if (this.autoLayoutModeOn) {
            z = true;
        }
        Slog.d("MiuiFreeformModeController", logStr.append(z).toString());
        return this.autoLayoutModeOn;
    }

    /**
     * Returns true if any tracked freeform task has the same id and is invisible. It also returns
     * true if any tracked task shares the package and originating uid with the given task,
     * whatever its visibility. A null task returns false.
     */
    public boolean isNotVisibleFreeform(ActivityManager.RunningTaskInfo taskInfo) {
        if (taskInfo == null) {
            return false;
        }
        ArrayList<Integer> freeformTaskids = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < freeformTaskids.size(); i++) {
            MiuiFreeformModeTaskInfo otherInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(freeformTaskids.get(i).intValue());
            if ((!otherInfo.getState().mTaskInfo.isVisible && otherInfo.getTaskId() == taskInfo.taskId) || (otherInfo.getPackageName() != null && otherInfo.getPackageName().equals(MiuiFreeformModeUtils.getRunningTaskPackageName(taskInfo)) && MiuiFrameworkExtras.getOriginatingUid(otherInfo.getState().mTaskInfo) == MiuiFrameworkExtras.getOriginatingUid(taskInfo))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the other freeform tasks that are both visible and in normal state; the given task is
     * excluded by identity.
     */
    public int getFrontFreeformNum(MiuiFreeformModeTaskInfo freeformInfo) {
        ArrayList<Integer> freeformTaskids = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        ArrayList<Integer> frontTaskids = new ArrayList<>();
        for (int i = 0; i < freeformTaskids.size(); i++) {
            int taskId = freeformTaskids.get(i).intValue();
            MiuiFreeformModeTaskInfo otherInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (otherInfo != null && otherInfo != freeformInfo && otherInfo.isNormalState() && otherInfo.getState().mTaskInfo.isVisible()) {
                frontTaskids.add(Integer.valueOf(taskId));
            }
        }
        Slog.d("MiuiFreeformModeController", "Front freeform nums = " + frontTaskids.size() + "exclude " + freeformInfo);
        return frontTaskids.size();
    }

    /**
     * Returns the first task in z-order list order whose package and user id match, or null if
     * none does.
     */
    public MiuiFreeformModeTaskInfo getMiuiFreeFormModeTask(String packageName, int userId) {
        ArrayList<Integer> freeformTaskids = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < freeformTaskids.size(); i++) {
            MiuiFreeformModeTaskInfo freeformInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(freeformTaskids.get(i).intValue());
            if (freeformInfo.getPackageName() != null && freeformInfo.getPackageName().equals(packageName) && freeformInfo.getState().mTaskInfo.userId == userId) {
                return freeformInfo;
            }
        }
        return null;
    }

    public void updateMiuiFreeformModeDisplayInfo(boolean onFold) {
        this.mMiuiFreeformModeDisplayInfo.updateDisplayStableInsets(onFold);
    }

    public MiuiBubbleNotification asMiuiBubbleNotification() {
        return this.mMiuiFreeformModeGestureHandler.getMiuiFreeformModePinHandler().asMiuiBubbleNotification();
    }

    public int getMaxMiuiFreeFormTaskCount(ActivityManager.RunningTaskInfo taskInfo) {
        return this.mMiuiFreeformModeDisplayStrategy.getMaxMiuiFreeFormTaskCount(taskInfo);
    }

    /**
     * Leaving desktop mode first invalidates the elude state through the desktop-mode interface;
     * in both directions the infinity controller is then told.
     */
    public void updateMiuiDesktopModeChange(boolean toEnter) {
        if (!toEnter) {
            eludeAndShowInvalidate();
        }
        this.mMiuiInfinityModeController.onDesktopModeChange(toEnter);
    }

    /**
     * Rotates freeform windows for a display change. Old stable bounds are captured, IME restore
     * rects and tip views cleared, and friction recorded per task before the layout rotates. With
     * auto layout on in desktop mode, tasks are re-laid out. Each task is then recomputed into the
     * caller's transaction, which this method does not apply. Tasks with enter state 1 are
     * skipped.
     */
    public void onDisplayChange(int displayId, int fromRotation, int curRotation, DisplayAreaInfo displayAreaInfo, WindowContainerTransaction wct) {
        ArrayList<Integer> tasksInZorder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        Slog.d("MiuiFreeformModeController", "onDisplayChange fromRotation: " + fromRotation + "toRotation: " + curRotation + " tasksInZorder: " + tasksInZorder);
        DisplayLayout displayLayout = this.mMiuiFreeformModeDisplayInfo.getDisplayLayout();
        Rect beforeStableBounds = new Rect();
        displayLayout.getStableBounds(beforeStableBounds);
        // IME restore positions belong to the old geometry, so they are dropped rather than
        // re-applied after rotation.
        this.mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
        this.mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreNormalBounds();
        // Removes framework tip views of kinds 0, 7 and 3.
        MiuiFreeFormManager.removeFreeFormTipView(0);
        MiuiFreeFormManager.removeFreeFormTipView(7);
        MiuiFreeFormManager.removeFreeFormTipView(3);
        for (int i = 0; i < tasksInZorder.size(); i++) {
            MiuiFreeformModeTaskInfo freeformInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(tasksInZorder.get(i).intValue());
            if (!(freeformInfo == null || freeformInfo.getEnterState() == 1)) {
                calculateFriction(freeformInfo, beforeStableBounds);
            }
        }
        // Rotates the shared display layout; stable and movable bounds read after this reflect the
        // new rotation.
        displayLayout.rotateTo(curRotation, this.mContext.getResources());
        Rect newStableBounds = new Rect();
        displayLayout.getStableBounds(newStableBounds);
        Rect moveableBounds = new Rect();
        this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(moveableBounds);
        if (MiuiDesktopModeStatus.isActive() && isAutoLayoutMode()) {
            // The pending auto-layout map is cloned before the reset, so the loop can still tell
            // which tasks were waiting.
            SparseArray<Rect> doNotNeedAutolayout = this.mMiuiFreeformModeTaskRepository.getRectWaitForAutoLayout().clone();
            this.mMiuiFreeformModeTaskRepository.resetArraysForAutoLayout();
            for (int i2 = 0; i2 < tasksInZorder.size(); i2++) {
                int taskId = tasksInZorder.get(i2).intValue();
                MiuiFreeformModeTaskInfo tmp = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
                boolean needAddToAutolayout = doNotNeedAutolayout.get(taskId) != null;
                // Normal tasks that were pending or are visible are re-added with bounds and scale
                // derived from their friction in the new geometry.
                if (tmp != null && tmp.isNormalState() && (needAddToAutolayout || tmp.getState().mTaskInfo.isVisible())) {
                    Rect curBounds = new Rect();
                    addFreeformParamsForAutoLayout(taskId, curBounds, getScaleAfterFriction(tmp, newStableBounds, moveableBounds, curBounds));
                }
            }
            // Lays out all re-added tasks in order; -1 names no particular task.
            autolayoutInOrder(-1);
        }
        // Runs after auto layout so adjustBoundsAndScalePostUpdate can pick up the stored
        // auto-layout destinations.
        for (int i3 = 0; i3 < tasksInZorder.size(); i3++) {
            MiuiFreeformModeTaskInfo freeformInfo2 = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(tasksInZorder.get(i3).intValue());
            if (freeformInfo2 != null && freeformInfo2.getEnterState() != 1) {
                adjustBoundsAndScalePostUpdate(wct, newStableBounds, freeformInfo2);
            }
        }
    }

    private void eludeAndShowInvalidate() {
        Slog.d("MiuiFreeformModeController", "eludeAndShowInvalidate.");
        this.mIMiuiDesktopModeImpl.invalidate();
    }

    public void freeformToElude() {
        Slog.d("MiuiFreeformModeController", "freeformToElude.");
        this.mIMiuiDesktopModeImpl.freeformToElude();
    }

    public void freeformEludeToShow() {
        Slog.d("MiuiFreeformModeController", "freeformEludeToShow.");
        this.mIMiuiDesktopModeImpl.freeformEludeToShow();
    }

    /**
     * When the movable bottom shrinks, shifts each normal or mini task up by the amount its scaled
     * bottom exceeds the new bottom. The first argument is the previous bottom. For example,
     * previous 2300, new 2200 and a task bottom of 2250 move that task up 50 pixels; if the bottom
     * grows, nothing happens.
     */
    public void avoidForInsetsBottomChangedIfNeed(int bottomInsets, int moveableBottom) {
        Slog.d("MiuiFreeformModeController", "avoidForInsetsBottomChangedIfNeed oldMoveableBottom: " + bottomInsets + " newMoveableBounds: " + moveableBottom);
        if (bottomInsets - moveableBottom > 0) {
            ArrayList<Integer> freeformTaskids = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
            for (int i = 0; i < freeformTaskids.size(); i++) {
                MiuiFreeformModeTaskInfo otherInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(freeformTaskids.get(i).intValue());
                if (otherInfo != null && (otherInfo.isNormalState() || otherInfo.isMiniState())) {
                    int bottom = otherInfo.getScaledBounds().bottom;
                    if (bottom > moveableBottom) {
                        adjustFreeformBoundsAndScale(otherInfo, bottom - moveableBottom);
                    }
                }
            }
        }
    }

    /**
     * Shifts a task's destination up by deltaY and applies bounds and leash position immediately
     * in its own transaction, without animation; the leash scale is left unchanged. Mini tasks
     * then run avoidance so they do not overlap other mini windows.
     */
    private void adjustFreeformBoundsAndScale(MiuiFreeformModeTaskInfo otherInfo, int deltaY) {
        Rect bounds = otherInfo.getDestinationBounds();
        bounds.offset(0, -deltaY);
        otherInfo.setDestinationBounds(bounds);
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setBounds(otherInfo.getState().mTaskInfo.token, bounds);
        otherInfo.setBounds(bounds);
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        transaction.setPosition(otherInfo.getState().mLeash, (float) bounds.left, (float) bounds.top);
        wct.setBoundsChangeTransaction(otherInfo.getState().mTaskInfo.token, transaction);
        ((DisplayAreaOrganizer) this.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
        if (otherInfo.isMiniState()) {
            this.mMiuiFreeformModeAvoidAlgorithm.miniFreeformAvoidIfNeed(otherInfo);
        }
    }

    /**
     * Prints the controller name, the display info, the task count and each task's own dump in
     * z-order.
     */
    public void dump(PrintWriter pw, String prefix) {
        pw.println(prefix + TAG);
        this.mMiuiFreeformModeDisplayInfo.dump(pw, prefix);
        ArrayList<Integer> freeformTaskids = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        pw.println(prefix + "freeform task nums : " + freeformTaskids.size());
        for (int i = 0; i < freeformTaskids.size(); i++) {
            this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(freeformTaskids.get(i).intValue()).dump(pw, prefix);
        }
    }

    /**
     * The three methods below cast the decoration view model to MiuiWindowDecorViewModel, so they
     * require that implementation to be injected.
     */
    public void switchSplitToDesktop(int taskId, int secondId, List appId, boolean isLandcapeSplit) {
        ((MiuiWindowDecorViewModel) this.mWindowDecorationViewModel).switchSplitToDesktop(taskId, secondId, appId, isLandcapeSplit);
    }

    void freeformFullscreenTask(int taskId) {
        ((MiuiWindowDecorViewModel) this.mWindowDecorationViewModel).freeformFullscreenTask(taskId);
    }

    void fromSoscToFreeform(int taskId) {
        ((MiuiWindowDecorViewModel) this.mWindowDecorationViewModel).switchSplitToFreeform(taskId);
    }

    /**
     * Single-task version of the shrink to mini form. Only a normal-state task that is not eluding
     * is handled. The restore scale comes from the based scale while a continuous animation runs,
     * since the destination scale may still be moving. After the mode change is applied and
     * reported, avoidance is run by miniFreeformAvoidIfNeed instead of collecting displaced tasks
     * here, and the task animates with type 11.
     */
    void fromFreeformToMini(int taskId) {
        MiuiFreeformModeTaskInfo activeInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
        Slog.d("MiuiFreeformModeController", "allFreeformFromFreeformToMini activeTask： " + activeInfo);
        if (activeInfo != null && activeInfo.isNormalState() && !activeInfo.isFreeformEludeAnimation()) {
            activeInfo.setBaseParams();
            if (activeInfo.isRunningContinuousAnimation()) {
                activeInfo.setMiniRestoreScaleX(activeInfo.getBasedScaleX());
                activeInfo.setMiniRestoreScaleY(activeInfo.getBasedScaleY());
            } else {
                activeInfo.setMiniRestoreScaleX(activeInfo.getDestinationScaleX());
                activeInfo.setMiniRestoreScaleY(activeInfo.getDestinationScaleY());
            }
            // The mini scale depends on orientation, current bounds and package; the corner radius
            // is divided by it so the visible radius stays constant after scaling.
            float miuiScale = MiuiFreeformStub.getInstance().getMiniFreeformScale(this.mContext, activeInfo.isLandcapeFreeform(), activeInfo.getBounds(), activeInfo.getPackageName());
            activeInfo.setBasedRadius(MiuiFreeformModeUtils.applyDip2Px(this.mContext, activeInfo.getCornerRadius()) / miuiScale);
            Rect tmpBounds = activeInfo.getBasedBounds();
            Rect destinationBounds = new Rect(tmpBounds);
            Rect miuiFreeFormMoveableBounds = this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(20, 20, 0);
            float radiusDp = MiuiFreeformModeUtils.applyDip2Px(this.mContext, activeInfo.getCornerRadius(true, 1)) / miuiScale;
            // Same corner choice as the multi-task path: the visual centre at or right of the
            // display's middle sends the window to the top-right corner, otherwise top-left.
            if (((((float) destinationBounds.left) + ((((float) destinationBounds.width()) * activeInfo.getBasedScaleX()) / 2.0f)) >= ((float) (this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2)))) {
                destinationBounds.offsetTo(miuiFreeFormMoveableBounds.right - ((int) (((float) destinationBounds.width()) * miuiScale)), miuiFreeFormMoveableBounds.top);
            } else {
                destinationBounds.offsetTo(miuiFreeFormMoveableBounds.left, miuiFreeFormMoveableBounds.top);
            }
            // The sidebar check runs on the scaled visual rect; only its top-left is copied back
            // onto the unscaled destination.
            Rect sidebarBounds = this.mMiuiFreeformModeAvoidAlgorithm.adjustBoundsForSidebarIfNeed(MiuiFreeformModeUtils.scaleBounds(new Rect(destinationBounds), miuiScale), miuiFreeFormMoveableBounds);
            destinationBounds.offsetTo(sidebarBounds.left, sidebarBounds.top);
            activeInfo.setDestinationBounds(destinationBounds);
            activeInfo.setDestinationScaleX(miuiScale);
            activeInfo.setDestinationScaleY(miuiScale);
            activeInfo.setDestinationRadius(radiusDp);
            this.mWindowDecorationViewModel.setCaptionVisibility(activeInfo.getState().mTaskInfo, false);
            this.mWindowDecorationViewModel.setBottomCaptionVisibility(activeInfo.getState().mTaskInfo, false);
            activeInfo.setMode(1);
            WindowContainerTransaction wct = new WindowContainerTransaction();
            MiuiFreeFormManager.MiuiFreeFormInfoChange infoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
            infoChange.setMiuiFreeformMode(1).setMiuiFreeformScale(miuiScale);
            MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, activeInfo.getState().mTaskInfo.token, infoChange);
            ((DisplayAreaOrganizer) this.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
            // The repository is notified before avoidance so the task is already counted as mini
            // when other windows are moved.
            this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(activeInfo, 0, 1);
            this.mMiuiFreeformModeAvoidAlgorithm.miniFreeformAvoidIfNeed(activeInfo);
            MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = MiuiFreeFormTrackStub.loadFrom(activeInfo);
            trackObj.context = this.mContext;
            trackObj.freeformAppCount = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder().size();
            trackObj.enterWay = "控制中心";
            trackObj.quitWay = "进入迷你窗";
            MiuiFreeFormTrackStub.getInstance().trackMiniEnterEvent(trackObj);
            MiuiFreeFormTrackStub.getInstance().trackFreeFormExitEvent(trackObj);
            this.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startGestureAnimation(11, activeInfo);
            // Restore-mini rects are cleared after the move, as in the multi-task path.
            this.mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
        }
    }

    /**
     * Forwards the home transition to the gesture handler.
     */
    public void startHomeTransition() {
        this.mMiuiFreeformModeGestureHandler.startHomeTransition();
    }

    /**
     * Empty; a call has no effect.
     */
    public void switchFullscreenToFreeform() {
    }
}
