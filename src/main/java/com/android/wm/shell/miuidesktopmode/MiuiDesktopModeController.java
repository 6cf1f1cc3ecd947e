package com.android.wm.shell.miuidesktopmode;

import android.app.ActivityManager;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.provider.Settings;
import android.provider.SettingsStub;
import android.util.Slog;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.TaskStackListenerCallback;
import com.android.wm.shell.common.TaskStackListenerImpl;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sysui.KeyguardChangeListener;
import com.android.wm.shell.sysui.ShellController;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;

import java.util.ArrayList;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

/**
 * Owns desktop mode: whether it is on (the desktop-mode setting), the keyguard state, the full-screen
 * tasks in z-order, and the task housekeeping of MiuiDesktopTasksController, which hears of freeform
 * tasks that appear and vanish through the desktop task repository. It starts the transitions that
 * enter and leave desktop mode, which MiuiDesktopModeAnimation plays.
 */
public class MiuiDesktopModeController implements KeyguardChangeListener, TaskStackListenerCallback,
        MiuiFreeformModeTaskRepository.ActiveTaskListener {
    private static final String TAG = "MiuiDesktopModeController";

    private final Context mContext;
    private final ShellController mShellController;
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final TaskStackListenerImpl mTaskStackListener;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final Transitions mTransitions;
    private final MiuiDesktopModeAnimation mMiuiDesktopModeAnimation;
    public boolean mKeyguardShowing;
    public final MiuiFreeformModeController mMiuiFreeformModeController;
    public final ShellTaskOrganizer mShellTaskOrganizer;
    public final MiuiDesktopModeTaskRepository mMiuiDesktopModeTaskRepository = new MiuiDesktopModeTaskRepository();
    public final MiuiDesktopTasksController mMiuiDesktopTasksController;

    public MiuiDesktopModeController(Context context, ShellInit shellInit, ShellController shellController,
            ShellTaskOrganizer shellTaskOrganizer, RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer,
            TaskStackListenerImpl taskStackListener, Transitions transitions,
            SoScSplitScreenController soScSplitScreenController, MiuiFreeformModeController miuiFreeformModeController,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository, MiuiDesktopModeAnimation miuiDesktopModeAnimation) {
        mContext = context;
        mShellController = shellController;
        mShellTaskOrganizer = shellTaskOrganizer;
        mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        mTaskStackListener = taskStackListener;
        mMiuiFreeformModeController = miuiFreeformModeController;
        mMiuiFreeformModeTaskRepository = miuiFreeformModeTaskRepository;
        mTransitions = transitions;
        mMiuiDesktopModeAnimation = miuiDesktopModeAnimation;
        mMiuiDesktopTasksController = new MiuiDesktopTasksController(context, rootTaskDisplayAreaOrganizer, transitions,
                soScSplitScreenController, miuiFreeformModeController, miuiFreeformModeTaskRepository,
                mMiuiDesktopModeTaskRepository, this);
        shellInit.addInitCallback(this, this::onInit);
    }

    private void onInit() {
        mShellController.addKeyguardChangeListener(this);
        mTaskStackListener.addListener(this);
        mMiuiFreeformModeTaskRepository.addActiveTaskListener(this);
        mMiuiFreeformModeController.setMiuiDesktopModeController(this);
        mContext.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(SettingsStub.get().getMiuiDesktopModeSetting()), false,
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        updateDesktopActive();
                    }
                }, UserHandle.USER_ALL);
        updateDesktopActive();
    }

    /**
     * Reads the desktop-mode setting; a change is told to the freeform task listeners, and the
     * windows enter or leave desktop mode.
     */
    private void updateDesktopActive() {
        boolean active = MiuiDesktopModeStatus.isActive(mContext);
        if (active == MiuiDesktopModeStatus.mDesktopActive) {
            return;
        }
        MiuiDesktopModeStatus.mDesktopActive = active;
        mMiuiFreeformModeTaskRepository.onDesktopModeChanged(active);
        if (active) {
            enterDesktopMode();
        } else {
            exitDesktopMode();
        }
    }

    /**
     * Each normal freeform window takes its desktop bounds and scale, growing from its own scale
     * (21001). The split or single-open tasks are laid out and switched to the desktop, the freeform
     * windows kept above them; without split the top full-screen app becomes a freeform window (21000).
     */
    private void enterDesktopMode() {
        ArrayList<ActivityManager.RunningTaskInfo> freeformTasks = new ArrayList<>();
        for (Integer taskId : (ArrayList<Integer>) mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder()) {
            MiuiFreeformModeTaskInfo info = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            // The list goes bottom to top, so the switch reorders the top window last.
            freeformTasks.add(0, info.getState().mTaskInfo);
            if (info.isNormalState()) {
                mMiuiDesktopModeAnimation.mPendingMiuiFreeformEnteringDkt.put(taskId, info);
                mMiuiDesktopModeAnimation.mFreeformStartScale.put(taskId, info.getFreeformScale());
                info.setScale(startEnteringDesktop(21001, info.getState().mTaskInfo, new WindowContainerTransaction()));
            }
        }
        SoScSplitScreenController split = mMiuiDesktopTasksController.mSoScSplitScreenController;
        if (split != null && split.isSplitScreenVisible()) {
            // SoSc state 1 shows the right or bottom side alone, 2 both sides.
            int state = split.getSoScState();
            ActivityManager.RunningTaskInfo task = split.getTaskInfo(state == 1 ? 1 : 0);
            ActivityManager.RunningTaskInfo other = state == 2 ? split.getTaskInfo(1) : null;
            mMiuiDesktopTasksController.autoLayoutBeforeEnteringDkt(task);
            if (other != null) {
                mMiuiDesktopTasksController.autoLayoutBeforeEnteringDkt(other);
            }
            mMiuiDesktopTasksController.switchSplitToDesktop(freeformTasks, task.taskId, other != null ? other.taskId : -1);
            return;
        }
        ArrayList<Integer> fullscreen = mMiuiDesktopModeTaskRepository.fullscreenTasksInZOrder;
        ActivityManager.RunningTaskInfo top = fullscreen.isEmpty() ? null : mShellTaskOrganizer.getRunningTaskInfo(fullscreen.get(0));
        if (top != null && top.getWindowingMode() == 1 && top.getActivityType() != 2) {
            mMiuiDesktopModeAnimation.mPendingTaskInfo.put(top.taskId, top);
            WindowContainerTransaction wct = new WindowContainerTransaction();
            wct.setWindowingMode(top.token, 5);
            startEnteringDesktop(21000, top, wct);
        }
    }

    /** The top normal freeform window is maximized (21000). */
    private void exitDesktopMode() {
        for (Integer taskId : (ArrayList<Integer>) mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder()) {
            MiuiFreeformModeTaskInfo info = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
            if (info.isNormalState()) {
                ActivityManager.RunningTaskInfo task = info.getState().mTaskInfo;
                WindowContainerTransaction wct = new WindowContainerTransaction();
                wct.setBounds(task.token, null);
                wct.setWindowingMode(task.token, 0);
                MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, task.token,
                        new MiuiFreeFormManager.MiuiFreeFormInfoChange().setMiuiFreeformMode(-1).setMiuiFreeformScale(1.0f));
                mMiuiDesktopModeAnimation.mPendingMaximizeMiuiFreeform.put(taskId, info);
                startDesktopTransition(21000, wct);
                return;
            }
        }
    }

    /** The task's desktop bounds and scale go with the transition; the scale is returned. */
    private float startEnteringDesktop(int type, ActivityManager.RunningTaskInfo task, WindowContainerTransaction wct) {
        Rect bounds = new Rect();
        float scale = mMiuiFreeformModeController.adjustFreeFormBoundsEnteringDesktop(task, bounds,
                task.configuration.windowConfiguration.getBounds());
        wct.setBounds(task.token, bounds);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, task.token,
                new MiuiFreeFormManager.MiuiFreeFormInfoChange().setMiuiFreeformScale(scale));
        startDesktopTransition(type, wct);
        return scale;
    }

    /** The desktop animation plays the transition: its token is pending there. */
    private void startDesktopTransition(int type, WindowContainerTransaction wct) {
        mMiuiDesktopModeAnimation.mPendingTransitionTokens.add(mTransitions.startTransition(type, wct, mMiuiDesktopModeAnimation));
    }

    @Override
    public void onKeyguardVisibilityChanged(boolean visible, boolean occluded, boolean animatingDismiss) {
        mKeyguardShowing = visible;
    }

    @Override
    public void onTaskAppeared(int taskId) {
        mMiuiDesktopModeTaskRepository.activeTasks.add(taskId);
        mMiuiDesktopModeTaskRepository.mActiveListener.forEach(new ActiveTaskListenerNotifier(taskId, 1));
        // A freeform task opened: the mini and pinned windows beyond the limit leave freeform.
        mMiuiDesktopTasksController.checkMiuiFreeFormStacksNum(mShellTaskOrganizer.getRunningTaskInfo(taskId));
    }

    @Override
    public void onTaskVanished(int taskId) {
        mMiuiDesktopModeTaskRepository.activeTasks.remove(taskId);
        mMiuiDesktopModeTaskRepository.mActiveListener.forEach(new ActiveTaskListenerNotifier(taskId, 0));
    }

    /** A full-screen task comes to the top of the full-screen z-order. */
    @Override
    public void onTaskMovedToFront(ActivityManager.RunningTaskInfo taskInfo) {
        ArrayList<Integer> order = mMiuiDesktopModeTaskRepository.fullscreenTasksInZOrder;
        order.remove((Integer) taskInfo.taskId);
        if (taskInfo.getWindowingMode() == 1) {
            order.add(0, taskInfo.taskId);
        }
    }

    /** A closed task leaves the z-order; a full-screen app of desktop mode reports its quit. */
    @Override
    public void onTaskRemoved(int taskId) {
        mMiuiDesktopModeTaskRepository.fullscreenTasksInZOrder.remove((Integer) taskId);
        mMiuiDesktopTasksController.trackFullscreenQuitEvent(taskId);
    }

    /**
     * Ends the temporary full screen of desktop mode: the full-screen tasks (not home) go behind
     * home, so the desktop and its freeform tasks show again.
     */
    public void exitTemporaryFullscreen() {
        WindowContainerTransaction wct = new WindowContainerTransaction();
        for (Integer taskId : (ArrayList<Integer>) mMiuiDesktopModeTaskRepository.fullscreenTasksInZOrder) {
            ActivityManager.RunningTaskInfo taskInfo = mShellTaskOrganizer.getRunningTaskInfo(taskId);
            if (taskInfo == null || taskInfo.getWindowingMode() != 1 || taskInfo.getActivityType() == 2) {
                continue;
            }
            wct.reorder(taskInfo.token, false);
            mMiuiDesktopTasksController.mFullScreenTasksBehindHome.add(taskId);
        }
        Slog.d(TAG, "exitTemporaryFullscreen behindHome=" + mMiuiDesktopTasksController.mFullScreenTasksBehindHome);
        if (!wct.isEmpty()) {
            mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
        }
    }
}
