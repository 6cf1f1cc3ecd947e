/*
 * Keeps the shell's record of freeform tasks: state objects keyed by task id, a z-ordered id list
 * with the top task at index 0, lists of fullscreen and fullscreen-to-freeform tasks, and pending
 * auto-layout bounds and scales per task. New tasks enter through putOrUpdateMiuiFreeformTaskInfo,
 * which stores the state, puts the id on top of the z-order and then notifies the registered
 * ActiveTaskListeners. Most of the other on* methods only fan events out to those listeners.
 * Putting an id into the z-order for the first time also sends usage analytics through
 * MiuiFreeFormTrackStub. Several getters return the live collections, so callers' changes show up
 * here.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.UserHandle;
import android.provider.Settings.Secure;
import android.provider.Settings.System;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Slog;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.view.SurfaceControl.Transaction;
import android.window.TransitionInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

public class MiuiFreeformModeTaskRepository {
    private static final String TAG = "MiuiFreeformModeTaskRepository";
    private final Context mContext;
    /**
     * Set by setLastCloseFreeformTaskInfo; it holds the state object itself, so it stays readable
     * after the task's entry is removed from mTasks.
     */
    private MiuiFreeformModeTaskInfo lastCloseFreeformTaskInfo;
    private List mTempFullScreenTaskInfoList = new ArrayList<>();
    private ArrayList mFullscreenToFreeformTaskList = new ArrayList<>();
    /**
     * Target bounds per task id; mFreeformScalesForAutoLayout holds the matching scale under the
     * same key, and the methods below add, remove and clear both together.
     */
    private SparseArray mRectWaitForAutoLayout = new SparseArray();
    private SparseArray mFreeformScalesForAutoLayout = new SparseArray();

    /**
     * Every method has a default body, so an implementer overrides only the events it cares about.
     * The boolean callbacks default to false, which lets the repository move on to the next
     * listener.
     */
    public interface ActiveTaskListener {
        default boolean onAppTransition(TransitionInfo transitionInfo) {
            return false;
        }

        default boolean onAppOrientationChanged(int requestingTaskId, int requestingTaskOrientation) {
            return false;
        }

        default void onTaskModeChanged(MiuiFreeformModeTaskInfo freeformTaskInfo,
                int lastMode, int mode, boolean deferred) {
        }

        default void onTaskOperatorChanged(MiuiFreeformModeTaskInfo freeformTaskInfo,
                int operationStart, boolean mode) {
        }

        default void onTaskAppeared(int taskId) {
        }

        default void onTaskAppeared(MiuiFreeformModeTaskInfo freeformTaskInfo) {
        }

        default void onTaskVanished(int taskId) {
        }

        default void onTaskStateChanged(int taskId, int type, Transaction t) {
        }

        default void onDesktopModeChanged(boolean isDesktopMode) {
        }
    }

    public ArrayList mAvoidTasksPending = new ArrayList<>();
    private ArrayList mFreeformTasksInZOrder = new ArrayList();
    /**
     * Listeners are called in registration order; adding the same listener twice makes it receive
     * each event twice.
     */
    private List<ActiveTaskListener> mActiveListener = new ArrayList<>();
    /**
     * Task id to MiuiFreeformModeTaskInfo; entries are created only in
     * putOrUpdateMiuiFreeformTaskInfo and dropped only in removeMiuiFreeformTaskInfo.
     */
    private final SparseArray mTasks = new SparseArray<>();

    public MiuiFreeformModeTaskRepository(Context context) {
        this.lastCloseFreeformTaskInfo = null;
        this.mContext = context;
    }

    private void onTaskAppeared(int taskId) {
        mActiveListener.forEach(listener -> listener.onTaskAppeared(taskId));
    }

    private void onTaskAppeared(MiuiFreeformModeTaskInfo freeformTaskInfo) {
        mActiveListener.forEach(listener -> listener.onTaskAppeared(freeformTaskInfo));
    }

    private void onTaskVanished(int taskId) {
        mActiveListener.forEach(listener -> listener.onTaskVanished(taskId));
    }

    /**
     * Listeners hear of the removal while the entry is still in mTasks, so they can still look it
     * up. The id is left in the z-order list; removeFreeformTask drops it from there.
     */
    public void removeMiuiFreeformTaskInfo(int taskId) {
        onTaskVanished(taskId);
        mTasks.remove(taskId);
    }

    public void putOrUpdateMiuiFreeformTaskInfo(int taskId, SurfaceControl leash,
            RunningTaskInfo taskInfo, boolean canAssignedAsMainTask) {
        // A key that maps to null counts as absent and gets a fresh state object. Updating an
        // existing task leaves its z-order position unchanged.
        if (mTasks.contains(taskId) && mTasks.get(taskId) != null) {
            ((MiuiFreeformModeTaskInfo) mTasks.get(taskId)).setState(leash, taskInfo);
        } else {
            MiuiFreeformModeTaskInfo freeformTaskInfo =
                    new MiuiFreeformModeTaskInfo(leash, taskInfo, mContext);
            mTasks.put(taskId, freeformTaskInfo);
            addOrMoveFreeformTaskToTop(taskId, "putOrUpdateMiuiFreeformTaskInfo");
            // Both appeared callbacks fire, the id overload first, and only after the state is
            // stored and on top of the z-order.
            onTaskAppeared(taskId);
            onTaskAppeared(freeformTaskInfo);
        }
        Slog.d(TAG, "putOrUpdateMiuiFreeformTaskInfo taskId: " + taskId);
    }

    public void addOrMoveFreeformTaskToTop(int taskId, String reason) {
        // The id is boxed here, and the removal below passes an Integer so ArrayList removes by
        // value rather than by index; an id already present is taken out and re-added at the top.
        if (mFreeformTasksInZOrder.contains(taskId)) {
            mFreeformTasksInZOrder.remove(Integer.valueOf(taskId));
        } else {
            MiuiFreeFormTrackStub instance = MiuiFreeFormTrackStub.getInstance();
            Context context = this.mContext;
            // Captured before the report so it can become the new reference time once the report
            // is sent.
            long currentTimeMillis = java.lang.System.currentTimeMillis();
            // Report the notification and recommend switch states once per day
            if (!DateUtils.isToday(MiuiFreeFormTrackStub.firstEnterTime)) {
                boolean notificationSwitchOn = Secure.getIntForUser(context.getContentResolver(),
                        "miui_bubbles_notification_switch", 1, UserHandle.myUserId()) == 1;
                boolean needRecommedFreeform =
                        System.getInt(context.getContentResolver(), "MiuiMultiWindowRecommendSwitch", -1)
                                == 1;
                PackageManager packageManager = context.getPackageManager();
                String bubbleAppSettings =
                        Secure.getString(
                                context.getContentResolver(), "miui_bubble_app_settings");
                JSONArray appSwitchStatus = new JSONArray();
                // An empty or missing setting still sends the event, with an empty per-app array.
                if (!TextUtils.isEmpty(bubbleAppSettings)) {
                    // Entries are "packageName:switchState" separated by commas
                    for (String appSetting : bubbleAppSettings.split(",")) {
                        if (!TextUtils.isEmpty(appSetting)) {
                            String[] parts = appSetting.split(":");
                            // Entries that do not split into exactly two parts are skipped.
                            if (parts.length == 2) {
                                // Any failure, such as a package that cannot be resolved for the
                                // current user, drops only that entry and the loop continues.
                                try {
                                    JSONObject appStatus = new JSONObject();
                                    String displayName = (String) packageManager
                                            .getApplicationInfoAsUser(parts[0], 0, UserHandle.myUserId())
                                            .loadLabel(packageManager);
                                    appStatus.put(
                                            "app_package_name",
                                            parts[0]);
                                    appStatus.put(
                                            "app_display_name",
                                            displayName);
                                    appStatus.put(
                                            "if_open_app_notification_switch",
                                            parts[1].equals("1") ? "是" : "否");
                                    appSwitchStatus.put(appStatus);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                try {
                    JSONObject statusEvent = new JSONObject();
                    statusEvent.put("tip", "621.5.1.1.21759");
                    statusEvent.put("EVENT_NAME", "notification_switch_status");
                    statusEvent.put("if_open_notification_switch", notificationSwitchOn ? "是" : "否");
                    statusEvent.put("app_notification_switch_status", appSwitchStatus);
                    statusEvent.put("if_open_recommend_switch", needRecommedFreeform ? "是" : "否");
                    instance.trackEvent(context, statusEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // firstEnterTime is static, so the once-per-day check is shared by every
                // repository in the process and restarts only after it is reported again.
                MiuiFreeFormTrackStub.firstEnterTime = currentTimeMillis;
            }
            // The size is read before this task is inserted, so nothing is sent for the first
            // freeform window. With two tasks already listed, window_num is 3.
            if (mFreeformTasksInZOrder.size() >= 1) {
                MiuiFreeFormTrackStub enterTracker = MiuiFreeFormTrackStub.getInstance();
                int windowCount = mFreeformTasksInZOrder.size();
                try {
                    JSONObject enterEvent = new JSONObject();
                    enterEvent.put("tip", "621.4.0.1.21745");
                    enterEvent.put("EVENT_NAME", "enter");
                    enterEvent.put("window_num", windowCount + 1);
                    enterTracker.trackEvent(this.mContext, enterEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Index 0 is the top of the z-order, whether the id is new or was moved.
        mFreeformTasksInZOrder.add(0, taskId);
        Slog.d(TAG, "addOrMoveFreeformTaskToTop taskId: " + taskId + " reason= " + reason);
    }

    public MiuiFreeformModeTaskInfo getMiuiFreeformTaskInfo(int taskId) {
        return (MiuiFreeformModeTaskInfo) mTasks.get(taskId);
    }

    public void onTaskModeChanged(MiuiFreeformModeTaskInfo freeformTaskInfo, int windowMode,
            int layoutMode) {
        mActiveListener.forEach(listener -> listener.onTaskModeChanged(freeformTaskInfo, windowMode,
                layoutMode, false));
    }

    public void onTaskModeChanged(MiuiFreeformModeTaskInfo freeformTaskInfo, int windowMode,
            int layoutMode, boolean deferred) {
        mActiveListener.forEach(listener -> listener.onTaskModeChanged(freeformTaskInfo, windowMode,
                layoutMode, deferred));
    }

    public void onTaskOperatorChanged(MiuiFreeformModeTaskInfo freeformTaskInfo,
            int oldOperation, boolean newOperation) {
        mActiveListener.forEach(listener -> listener.onTaskOperatorChanged(freeformTaskInfo,
                oldOperation, newOperation));
    }

    /**
     * An animation or a bounds change of the task has ended: once no animation of its type runs
     * any more, the task no longer counts as animating that type.
     */
    public void notifyAnimationOrChangeCompleted(MiuiFreeformModeTaskInfo taskInfo) {
        // A null task returns at once, without logging.
        if (taskInfo == null) {
            return;
        }
        int animationType = taskInfo.getAnimationType();
        if (animationType != 0 && !taskInfo.isInRunningAnimatingList(animationType)) {
            taskInfo.setAnimationType(0);
        }
        Slog.d(TAG, "notifyAnimationOrChangeCompleted taskId: " + taskInfo.getTaskId());
    }

    public void onTaskStateChanged(int taskId, int type, Transaction t) {
        mActiveListener.forEach(listener -> listener.onTaskStateChanged(taskId, type, t));
    }

    public void onDesktopModeChanged(boolean isDesktopMode) {
        mActiveListener.forEach(listener -> listener.onDesktopModeChanged(isDesktopMode));
    }

    /**
     * Listeners are asked in registration order and the first one that returns true ends the loop,
     * so later listeners never see that transition.
     */
    public boolean onAppTransition(TransitionInfo transitionInfo) {
        for (ActiveTaskListener taskListener : mActiveListener) {
            if (taskListener.onAppTransition(transitionInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same first-true-wins rule as onAppTransition.
     */
    public boolean onAppOrientationChanged(int requestingTaskId, int requestingTaskOrientation) {
        for (ActiveTaskListener taskListener : mActiveListener) {
            if (taskListener.onAppOrientationChanged(requestingTaskId, requestingTaskOrientation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether the id was present. Only the z-order list changes; mTasks and the listeners
     * are not touched.
     */
    public boolean removeFreeformTask(int taskId) {
        return mFreeformTasksInZOrder.remove(Integer.valueOf(taskId));
    }

    /**
     * Returns the fullscreen list itself, not the freeform map.
     */
    public List getMiuiFreeformModeTaskInfoList() {
        return mTempFullScreenTaskInfoList;
    }

    public void addFullScreenApp(MiuiFreeformModeTaskInfo taskInfo) {
        mTempFullScreenTaskInfoList.add(taskInfo);
    }

    public void removeFullScreenApp(int taskId) {
        for (int i = 0; i < mTempFullScreenTaskInfoList.size(); i++) {
            if (((MiuiFreeformModeTaskInfo) mTempFullScreenTaskInfoList.get(i))
                    .getState().mTaskInfo.taskId == taskId) {
                // Stepping i back after a removal keeps the element that slid into slot i from
                // being skipped, so every entry with this id is removed.
                mTempFullScreenTaskInfoList.remove(i--);
            }
        }
    }

    public MiuiFreeformModeTaskInfo getFullScreenApp(int taskId) {
        for (int i = 0; i < mTempFullScreenTaskInfoList.size(); i++) {
            if (((MiuiFreeformModeTaskInfo) mTempFullScreenTaskInfoList.get(i))
                    .getState().mTaskInfo.taskId == taskId) {
                // The first matching entry wins; null means the id is not listed.
                return (MiuiFreeformModeTaskInfo) mTempFullScreenTaskInfoList.get(i);
            }
        }
        return null;
    }

    public void addToFullscreenToFreeformTaskList(int taskId) {
        // No duplicate check, so the same id can be listed twice and one removal then leaves a
        // copy behind.
        mFullscreenToFreeformTaskList.add(taskId);
    }

    public void removeFromFullscreenToFreeformTaskList(int taskId) {
        // Boxing forces removal by value; only the first occurrence goes.
        mFullscreenToFreeformTaskList.remove(Integer.valueOf(taskId));
    }

    public boolean isFullscreenToFreeformTask(int taskId) {
        return mFullscreenToFreeformTaskList.contains(taskId);
    }

    /**
     * An id not in mTasks clears the field rather than keeping the earlier value.
     */
    public void setLastCloseFreeformTaskInfo(int taskId) {
        MiuiFreeformModeTaskInfo taskInfo = getMiuiFreeformTaskInfo(taskId);
        if (taskInfo != null) {
            this.lastCloseFreeformTaskInfo = taskInfo;
        } else {
            this.lastCloseFreeformTaskInfo = null;
        }
    }

    public MiuiFreeformModeTaskInfo getLastCloseFreeformTaskInfo() {
        return this.lastCloseFreeformTaskInfo;
    }

    public void addActiveTaskListener(ActiveTaskListener listener) {
        mActiveListener.add(listener);
    }

    public void removeActiveTaskListener(ActiveTaskListener listener) {
        mActiveListener.remove(listener);
    }

    public ArrayList getfreeformTasksInZOrder() {
        return mFreeformTasksInZOrder;
    }

    public SparseArray getRectWaitForAutoLayout() {
        return mRectWaitForAutoLayout;
    }

    public void addFreeformParamsForAutoLayout(int autoPinTaskId, Rect dest, float scale) {
        // The bounds are stored as a copy, so later edits to dest by the caller do not change the
        // pending layout.
        mRectWaitForAutoLayout.put(autoPinTaskId, new Rect(dest));
        mFreeformScalesForAutoLayout.put(autoPinTaskId, scale);
        Slog.d(TAG, "addFreeformParamsForAutoLayout taskId: " + autoPinTaskId);
    }

    public void removeFreeformParamsForAutoLayout(int taskId) {
        mRectWaitForAutoLayout.remove(taskId);
        mFreeformScalesForAutoLayout.remove(taskId);
        Slog.d(TAG, "removeFreeformParamsForAutoLayout taskId: " + taskId);
    }

    /**
     * Clears both arrays together so that no scale is left without bounds under the same key, or
     * the other way round.
     */
    public void resetArraysForAutoLayout() {
        mRectWaitForAutoLayout.clear();
        mFreeformScalesForAutoLayout.clear();
    }

    public Rect getDestinationAfterAutoLayout(int taskId) {
        // Returns null when no bounds are pending for the task; the stored Rect itself is
        // returned, so changing it changes the pending entry.
        Rect rect = (Rect) getRectWaitForAutoLayout().get(taskId);
        Slog.d(TAG, "getDestinationAfterAutoLayout : " + rect);
        return rect;
    }

    public float getScaleAfterAutoLayout(int taskId) {
        Float freeformScale = (Float) mFreeformScalesForAutoLayout.get(taskId);
        // A task with no pending scale reports 1.0, meaning unscaled.
        return freeformScale != null ? freeformScale : 1.0f;
    }

    public SparseArray getFreeformScalesForAutoLayout() {
        return mFreeformScalesForAutoLayout;
    }
}
