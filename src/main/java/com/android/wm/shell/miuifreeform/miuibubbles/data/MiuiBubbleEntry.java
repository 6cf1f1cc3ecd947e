/*
 * Copies a freeform task's details into a bubble record. Identity fields such as the key, package,
 * user and top activity are read once from the task state. The bounds are instead recomputed from
 * the task's current bounds and scale by updateFreeformBounds, which the constructor calls and
 * callers may call again later.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.data;

import android.content.ComponentName;
import android.graphics.Rect;
import android.service.notification.StatusBarNotification;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;

public final class MiuiBubbleEntry {
    /**
     * Task id of the wrapped task, used as the entry's key.
     */
    public final int key;
    public final String packageName;
    public final Rect pinFloatingWindowPos;
    public final int userId;
    public final MiuiFreeformMode mFreeformMode;
    public final MiuiFreeformModeTaskInfo mFreeformTaskInfo;
    public final ComponentName mTopActivity;
    public final float windowScaleX;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public StatusBarNotification mSbn;
    /**
     * Replaced rather than changed by each updateFreeformBounds call, so references taken earlier
     * keep the old values.
     */
    public Rect mFreeformBounds;
    public float windowRoundCorner;

    public MiuiBubbleEntry(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        this.mFreeformTaskInfo = miuiFreeformModeTaskInfo;
        this.key = miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId;
        // Uses the package name from the task info, and falls back to the package of the task's
        // real activity when that name is empty.
        this.packageName = miuiFreeformModeTaskInfo.getPackageName().equals("") ?
                miuiFreeformModeTaskInfo.getState().mTaskInfo.realActivity.getPackageName() :
                miuiFreeformModeTaskInfo.getPackageName();
        this.pinFloatingWindowPos = miuiFreeformModeTaskInfo.mPinFloatingWindowPos;
        this.userId = miuiFreeformModeTaskInfo.getState().mTaskInfo.userId;
        this.mTopActivity = miuiFreeformModeTaskInfo.getState().mTaskInfo.topActivity;
        // Must run after mFreeformTaskInfo is assigned, because it reads bounds and scale from it.
        updateFreeformBounds();
        // Mode value 3 maps to MODE_MINI and every other value to MODE_FREEFORM, so MODE_EDGE is
        // never chosen here.
        MiuiFreeformMode freeformMode = miuiFreeformModeTaskInfo.getMode() == 3 ? MiuiFreeformMode.MODE_MINI : MiuiFreeformMode.MODE_FREEFORM;
        this.mFreeformMode = freeformMode;
        this.windowScaleX = miuiFreeformModeTaskInfo.getDestinationScaleX();
        miuiFreeformModeTaskInfo.getDestinationScaleY();
        this.windowRoundCorner = miuiFreeformModeTaskInfo.getDestinationRadius();
        // Fall back to a default corner radius for the mode when none is given
        if (this.windowRoundCorner <= (float) 0) {
            // The default depends on the mode resolved above, so the mode must be set first.
            this.windowRoundCorner = freeformMode == MiuiFreeformMode.MODE_FREEFORM ? 50.1768F :
                    39.17198F;
        }
    }

    /**
     * Copies the bounds so scaling leaves the task info's rect untouched, scales every edge, then
     * moves the rect back so its top-left matches the unscaled bounds; for example, bounds
     * (100,200,500,1000) at scale 0.5 become (50,100,250,500) and then (100,200,300,600).
     */
    public final void updateFreeformBounds() {
        Rect freeformBounds = new Rect(this.mFreeformTaskInfo.getBounds());
        this.mFreeformBounds = freeformBounds;
        freeformBounds.scale(this.mFreeformTaskInfo.getFreeformScale());
        this.mFreeformBounds.offsetTo(this.mFreeformTaskInfo.getBounds().left,
                this.mFreeformTaskInfo.getBounds().top);
    }

}
