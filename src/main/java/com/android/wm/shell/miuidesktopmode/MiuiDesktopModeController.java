package com.android.wm.shell.miuidesktopmode;

import android.app.ActivityManager;
import android.content.Context;
import android.database.ContentObserver;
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
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sysui.KeyguardChangeListener;
import com.android.wm.shell.sysui.ShellController;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;

import java.util.ArrayList;

/**
 * Owns desktop mode: whether it is on (the desktop-mode setting), the keyguard state, the full-screen
 * tasks in z-order, and the task housekeeping of MiuiDesktopTasksController, which hears of freeform
 * tasks that appear and vanish through the desktop task repository.
 */
public class MiuiDesktopModeController implements KeyguardChangeListener, TaskStackListenerCallback,
        MiuiFreeformModeTaskRepository.ActiveTaskListener {
    private static final String TAG = "MiuiDesktopModeController";

    private final Context mContext;
    private final ShellController mShellController;
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final TaskStackListenerImpl mTaskStackListener;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    public boolean mKeyguardShowing;
    public final MiuiFreeformModeController mMiuiFreeformModeController;
    public final ShellTaskOrganizer mShellTaskOrganizer;
    public final MiuiDesktopModeTaskRepository mMiuiDesktopModeTaskRepository = new MiuiDesktopModeTaskRepository();
    public final MiuiDesktopTasksController mMiuiDesktopTasksController;

    public MiuiDesktopModeController(Context context, ShellInit shellInit, ShellController shellController,
            ShellTaskOrganizer shellTaskOrganizer, RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer,
            TaskStackListenerImpl taskStackListener, Transitions transitions,
            SoScSplitScreenController soScSplitScreenController, MiuiFreeformModeController miuiFreeformModeController,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository) {
        mContext = context;
        mShellController = shellController;
        mShellTaskOrganizer = shellTaskOrganizer;
        mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        mTaskStackListener = taskStackListener;
        mMiuiFreeformModeController = miuiFreeformModeController;
        mMiuiFreeformModeTaskRepository = miuiFreeformModeTaskRepository;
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

    /** Reads the desktop-mode setting; a change is told to the freeform task listeners. */
    private void updateDesktopActive() {
        boolean active = MiuiDesktopModeStatus.isActive(mContext);
        if (active == MiuiDesktopModeStatus.mDesktopActive) {
            return;
        }
        MiuiDesktopModeStatus.mDesktopActive = active;
        mMiuiFreeformModeTaskRepository.onDesktopModeChanged(active);
    }

    @Override
    public void onKeyguardVisibilityChanged(boolean visible, boolean occluded, boolean animatingDismiss) {
        mKeyguardShowing = visible;
    }

    @Override
    public void onTaskAppeared(int taskId) {
        mMiuiDesktopModeTaskRepository.activeTasks.add(taskId);
        mMiuiDesktopModeTaskRepository.mActiveListener.forEach(new MiuiDesktopModeTaskRepository$$ExternalSyntheticLambda0(taskId, 1));
    }

    @Override
    public void onTaskVanished(int taskId) {
        mMiuiDesktopModeTaskRepository.activeTasks.remove(taskId);
        mMiuiDesktopModeTaskRepository.mActiveListener.forEach(new MiuiDesktopModeTaskRepository$$ExternalSyntheticLambda0(taskId, 0));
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

    @Override
    public void onTaskRemoved(int taskId) {
        mMiuiDesktopModeTaskRepository.fullscreenTasksInZOrder.remove((Integer) taskId);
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
