// Stand-in for the open-source window-manager shell library's ShellTaskOrganizer.
package com.android.wm.shell;

import android.app.ActivityManager;
import android.content.res.Configuration;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.ITaskOrganizerController;
import android.window.TaskAppearedInfo;
import android.window.TaskOrganizer;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

import com.android.wm.shell.common.ShellExecutor;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the tasks that the window manager hands to the shell, routes their changes to the task
 * listeners and sends the shell's window container transactions to the window manager. The window
 * manager (the host) calls onTaskAppeared, onTaskInfoChanged and onTaskVanished.
 */
public class ShellTaskOrganizer extends TaskOrganizer {
    /** Listens to the tasks of a windowing mode, or of one task id. */
    public interface TaskListener {
        default void onTaskAppeared(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash) {}

        default void onTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {}

        default void onTaskVanished(ActivityManager.RunningTaskInfo taskInfo) {}

        default void onBackPressedOnTaskRoot(ActivityManager.RunningTaskInfo taskInfo) {}

        default boolean supportCompatUI() {
            return true;
        }

        default void attachChildSurfaceToTask(int taskId, SurfaceControl.Builder b) {
            throw new IllegalStateException("This task listener doesn't support child surface attachment.");
        }

        default void reparentChildSurfaceToTask(int taskId, SurfaceControl sc, SurfaceControl.Transaction t) {
            throw new IllegalStateException("This task listener doesn't support child surface reparent.");
        }

        default void dump(PrintWriter pw, String prefix) {}
    }

    /** Told when the focused task changes. */
    public interface FocusListener {
        void onFocusTaskChanged(ActivityManager.RunningTaskInfo taskInfo);
    }

    /** Told when a task enters or leaves a split screen. */
    public interface SplitScreenListener {
    }

    private final ShellExecutor mMainExecutor;
    public final SparseArray<TaskAppearedInfo> mTasks = new SparseArray<>();
    private final SparseArray<TaskListener> mTaskListeners = new SparseArray<>();
    private final ArrayMap<IBinder, TaskListener> mLaunchCookieToListener = new ArrayMap<>();
    private final CopyOnWriteArrayList<FocusListener> mFocusListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<SplitScreenListener> mSplitScreenListener = new CopyOnWriteArrayList<>();
    private final ArrayList<WindowContainerTransaction> mAppliedTransactions = new ArrayList<>();
    private final ArrayList<TaskListener> mPendingRootTaskListeners = new ArrayList<>();
    private ActivityManager.RunningTaskInfo mLastFocusedTaskInfo;

    public ShellTaskOrganizer(ShellExecutor mainExecutor) {
        // The window manager's task organizer service is not here: a default controller answers.
        super(new ITaskOrganizerController.Default(), mainExecutor);
        mMainExecutor = mainExecutor;
    }

    public void addListenerForType(TaskListener listener, int windowingMode) {
        TaskListener existing = mTaskListeners.get(windowingMode);
        mTaskListeners.put(windowingMode, existing == null || existing == listener
                ? listener : new PairedTaskListener(existing, listener));
        for (int i = 0; i < mTasks.size(); i++) {
            TaskAppearedInfo info = mTasks.valueAt(i);
            if (info.getTaskInfo().getWindowingMode() == windowingMode) {
                listener.onTaskAppeared(info.getTaskInfo(), info.getLeash());
            }
        }
    }

    public void addFocusListener(FocusListener listener) {
        mFocusListeners.remove(listener);
        mFocusListeners.add(listener);
        if (mLastFocusedTaskInfo != null) {
            listener.onFocusTaskChanged(mLastFocusedTaskInfo);
        }
    }

    /**
     * Asks the window manager for a root task; the host answers with onTaskAppeared, which goes to
     * the given listener.
     */
    public void createRootTask(int displayId, int windowingMode, TaskListener listener) {
        mPendingRootTaskListeners.add(listener);
    }

    private TaskListener getTaskListener(ActivityManager.RunningTaskInfo info) {
        TaskListener listener = mTaskListeners.get(-info.taskId - 1);
        if (listener == null && info.launchCookies != null) {
            for (IBinder cookie : info.launchCookies) {
                listener = mLaunchCookieToListener.remove(cookie);
                if (listener != null) {
                    mTaskListeners.put(-info.taskId - 1, listener);
                    break;
                }
            }
        }
        if (listener == null && info.hasParentTask() == false && !mPendingRootTaskListeners.isEmpty()
                && info.getWindowingMode() == 6) {
            listener = mPendingRootTaskListeners.remove(0);
            mTaskListeners.put(-info.taskId - 1, listener);
        }
        if (listener == null && info.hasParentTask()) {
            // A child of a root task created for a listener goes to that listener.
            listener = mTaskListeners.get(-info.parentTaskId - 1);
        }
        return listener != null ? listener : mTaskListeners.get(info.getWindowingMode());
    }

    /** The host hands a task to the shell. */
    @Override
    public void onTaskAppeared(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash) {
        mTasks.put(taskInfo.taskId, new TaskAppearedInfo(taskInfo, leash));
        TaskListener listener = getTaskListener(taskInfo);
        if (listener != null) {
            listener.onTaskAppeared(taskInfo, leash);
        }
        notifyFocus(taskInfo);
    }

    /** The host reports a change of a task. */
    @Override
    public void onTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
        TaskAppearedInfo old = mTasks.get(taskInfo.taskId);
        SurfaceControl leash = old != null ? old.getLeash() : null;
        mTasks.put(taskInfo.taskId, new TaskAppearedInfo(taskInfo, leash));
        TaskListener listener = getTaskListener(taskInfo);
        TaskListener oldListener = old != null ? getTaskListener(old.getTaskInfo()) : listener;
        if (oldListener != listener) {
            // The task changed windowing mode: it leaves the old mode's listener for the new one's.
            if (oldListener != null) {
                oldListener.onTaskVanished(taskInfo);
            }
            if (listener != null) {
                listener.onTaskAppeared(taskInfo, leash);
            }
        } else if (listener != null) {
            listener.onTaskInfoChanged(taskInfo);
        }
        notifyFocus(taskInfo);
    }

    /** Two listeners of one windowing mode: both are told, the first one first. */
    private static final class PairedTaskListener implements TaskListener {
        private final TaskListener mFirst;
        private final TaskListener mSecond;

        PairedTaskListener(TaskListener first, TaskListener second) {
            mFirst = first;
            mSecond = second;
        }

        @Override
        public void onTaskAppeared(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash) {
            mFirst.onTaskAppeared(taskInfo, leash);
            mSecond.onTaskAppeared(taskInfo, leash);
        }

        @Override
        public void onTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
            mFirst.onTaskInfoChanged(taskInfo);
            mSecond.onTaskInfoChanged(taskInfo);
        }

        @Override
        public void onTaskVanished(ActivityManager.RunningTaskInfo taskInfo) {
            mFirst.onTaskVanished(taskInfo);
            mSecond.onTaskVanished(taskInfo);
        }
    }

    /** The host takes a task back. */
    @Override
    public void onTaskVanished(ActivityManager.RunningTaskInfo taskInfo) {
        mTasks.remove(taskInfo.taskId);
        TaskListener listener = getTaskListener(taskInfo);
        mTaskListeners.remove(-taskInfo.taskId - 1);
        if (listener != null) {
            listener.onTaskVanished(taskInfo);
        }
    }

    private void notifyFocus(ActivityManager.RunningTaskInfo taskInfo) {
        if (!taskInfo.isFocused) {
            return;
        }
        if (mLastFocusedTaskInfo != null && mLastFocusedTaskInfo.taskId == taskInfo.taskId) {
            mLastFocusedTaskInfo = taskInfo;
            return;
        }
        mLastFocusedTaskInfo = taskInfo;
        for (FocusListener listener : mFocusListeners) {
            listener.onFocusTaskChanged(taskInfo);
        }
    }

    public ActivityManager.RunningTaskInfo getRunningTaskInfo(int taskId) {
        TaskAppearedInfo info = mTasks.get(taskId);
        return info != null ? info.getTaskInfo() : null;
    }

    /** The visible tasks on the display. */
    public ArrayList<ActivityManager.RunningTaskInfo> getRunningTasks(int displayId) {
        ArrayList<ActivityManager.RunningTaskInfo> result = new ArrayList<>();
        for (int i = 0; i < mTasks.size(); i++) {
            ActivityManager.RunningTaskInfo info = mTasks.valueAt(i).getTaskInfo();
            if (info.displayId == displayId && info.isVisible) {
                result.add(info);
            }
        }
        return result;
    }

    /** The root tasks on the display, leaving out the given activity types. */
    @Override
    public List<ActivityManager.RunningTaskInfo> getRootTasks(int displayId, int[] activityTypes) {
        ArrayList<ActivityManager.RunningTaskInfo> result = new ArrayList<>();
        outer:
        for (int i = 0; i < mTasks.size(); i++) {
            ActivityManager.RunningTaskInfo info = mTasks.valueAt(i).getTaskInfo();
            if (info.displayId != displayId || info.hasParentTask()) {
                continue;
            }
            if (activityTypes != null) {
                for (int type : activityTypes) {
                    if (info.getActivityType() == type) {
                        continue outer;
                    }
                }
            }
            result.add(info);
        }
        return result;
    }

    /** Sends the transaction to the window manager. */
    @Override
    public void applyTransaction(WindowContainerTransaction t) {
        mAppliedTransactions.add(t);
    }

    /** Sends the transaction to the window manager, which answers the callback when it is applied. */
    @Override
    public int applySyncTransaction(WindowContainerTransaction t, WindowContainerTransactionCallback callback) {
        mAppliedTransactions.add(t);
        int syncId = mAppliedTransactions.size();
        mMainExecutor.execute(() -> callback.onTransactionReady(syncId, new SurfaceControl.Transaction()));
        return syncId;
    }

    /** The transactions sent to the window manager so far (read by the host side). */
    public List<WindowContainerTransaction> getAppliedTransactions() {
        return mAppliedTransactions;
    }

    /** Changes the task's configuration through the window manager. */
    public void applyConfigurationChange(WindowContainerToken token, Configuration configuration) {
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setBounds(token, configuration.windowConfiguration.getBounds());
        applyTransaction(wct);
    }

    /** Tells the task's listener that its configuration changed. */
    public void notifyConfigurationChange(ActivityManager.RunningTaskInfo taskInfo, Configuration configuration) {
        taskInfo.configuration.setTo(configuration);
        onTaskInfoChanged(taskInfo);
    }
}
