/*
 * Base hook for app-pair tracking, whose trackEvent does nothing. getInstance returns the
 * registered implementation when MiuiTrackUtils.isCanOneTrack() is true, and otherwise a lazily
 * created shared no-op stub.
 */
package com.miui.analytics;

import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;

import com.miui.base.MiuiStubUtil;

public class MiuiAppPairsTrackStub {
    public static final String ACTION_EXIT_APPPAIRS = "action_exit_apppairs";
    public static final String ACTION_EXIT_SPLIT = "action_exit_split";
    public static final String ACTION_THREE_GESTURE = "action_three_gesture";
    private static MiuiAppPairsTrackStub mStub;

    public static MiuiAppPairsTrackStub getInstance() {
        // This is checked on every call, so the object returned can differ between calls if that
        // flag changes.
        if (MiuiTrackUtils.isCanOneTrack()) {
            return (MiuiAppPairsTrackStub) MiuiStubUtil.getImpl(MiuiAppPairsTrackStub.class);
        }
        if (mStub == null) {
            mStub = new MiuiAppPairsTrackStub();
        }
        return mStub;
    }

    /**
     * No-op default that the implementation overrides to send events.
     */
    public void trackEvent(String action, Context context, boolean rightSwipe, RunningTaskInfo firstTask, RunningTaskInfo secondTask, float duration) {
    }
}
