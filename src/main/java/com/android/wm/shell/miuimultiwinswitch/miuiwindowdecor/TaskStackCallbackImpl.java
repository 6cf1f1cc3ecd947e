/*
 * Task stack listener whose only state change is tracking lock task mode on the model. Every other
 * callback is either empty or forwards to another overload in this class. The RunningTaskInfo
 * forms of move-to-front and move-to-back pass the task id to the int overloads. The
 * secondary-display forms call their no-argument versions. As a result, a change to the narrower
 * method covers both entry points. onTaskSnapshotChanged returns false.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.util.Slog;
import android.window.TaskSnapshot;

import com.android.wm.shell.common.TaskStackListenerCallback;

/**
 * The model reference is used only to write mIsInLockTaskMode.
 */
class TaskStackCallbackImpl implements TaskStackListenerCallback {
    final MiuiWindowDecorViewModel model;

    public TaskStackCallbackImpl(MiuiWindowDecorViewModel model) {
        this.model = model;
    }

    /**
     * Empty, so stack changes cause no action from this listener.
     */
    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onTaskStackChanged() {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onTaskStackChangedBackground() {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onTaskProfileLocked(ActivityManager.RunningTaskInfo runningTaskInfo, int i) {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onTaskDisplayChanged(int i, int i2) {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onRecentTaskListUpdated() {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onRecentTaskListFrozenChanged(boolean z) {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onTaskDescriptionChanged(ActivityManager.RunningTaskInfo runningTaskInfo) {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onBackPressedOnTaskRoot(ActivityManager.RunningTaskInfo runningTaskInfo) {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public boolean onTaskSnapshotChanged(int i, TaskSnapshot taskSnapshot) {
        // Always false, so this listener never claims a snapshot change.
        return false;
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onActivityPinned(String str, int i, int i2, int i3) {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onActivityUnpinned() {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onActivityRestartAttempt(ActivityManager.RunningTaskInfo runningTaskInfo, boolean z, boolean z2, boolean z3) {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onTaskCreated(int i, ComponentName componentName) {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onTaskRemoved(int i) {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onTaskMovedToBack(ActivityManager.RunningTaskInfo runningTaskInfo) {
        // Passes only the task id to the int overload, which is empty, so a task moved to back
        // changes nothing.
        onTaskMovedToBack(runningTaskInfo.taskId);
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onTaskMovedToFront(ActivityManager.RunningTaskInfo runningTaskInfo) {
        // Same pattern as onTaskMovedToBack: the id goes to the empty int overload.
        onTaskMovedToFront(runningTaskInfo.taskId);
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onTaskMovedToBack(int i) {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onTaskMovedToFront(int i) {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onActivityDismissingDockedStack() {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onActivityLaunchOnSecondaryDisplayFailed() {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onActivityLaunchOnSecondaryDisplayFailed(ActivityManager.RunningTaskInfo runningTaskInfo) {
        // Drops the task info and calls the no-argument overload, which is empty.
        onActivityLaunchOnSecondaryDisplayFailed();
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onActivityLaunchOnSecondaryDisplayRerouted() {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onActivityLaunchOnSecondaryDisplayRerouted(ActivityManager.RunningTaskInfo runningTaskInfo) {
        // Same as the failed-launch case: the info is dropped and the empty no-argument form runs.
        onActivityLaunchOnSecondaryDisplayRerouted();
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onActivityRequestedOrientationChanged(int i, int i2) {
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onLockTaskModeChanged(int i) {
        // Modes 1 and 2 set the flag. Every other value, including 0, clears it.
        if (i == 1 || i == 2) {
            // Sets the flag and returns early, so the exit log below is skipped. No relayout is
            // requested here.
            this.model.mIsInLockTaskMode = true;
            Slog.d("MiuiWindowDecorViewModel", "in locktask mode");
            return;
        }
        // Reached for 0 and for any value other than 1 or 2, such as 3. It logs an exit even when
        // the flag was already false.
        this.model.mIsInLockTaskMode = false;
        Slog.d("MiuiWindowDecorViewModel", "exit locktask mode");
    }

    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onActivityForcedResizable(String str, int i, int i2) {
    }

    /**
     * Empty, like the other callbacks that this listener ignores.
     */
    @Override // com.android.wm.shell.common.TaskStackListenerCallback
    public void onActivityRotation(int i) {
    }
}
