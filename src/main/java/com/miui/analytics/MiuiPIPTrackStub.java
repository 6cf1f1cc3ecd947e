/*
 * Entry point for picture-in-picture tracking. When isCanOneTrack is true, getInstance returns the
 * object from MiuiStubUtil.getImpl; otherwise it returns a lazily made base instance.
 */
package com.miui.analytics;

import android.app.ActivityManager;
import android.content.Context;

import com.miui.base.MiuiStubUtil;

public class MiuiPIPTrackStub {
    private static MiuiPIPTrackStub mStub;
    public static final String ACTION_CLICK_FUNCTION = "action_click_function";
    public static final String ACTION_ENTER_PIP = "action_enter_pip";

    public static MiuiPIPTrackStub getInstance() {
        if (MiuiTrackUtils.isCanOneTrack()) {
            return (MiuiPIPTrackStub) MiuiStubUtil.getImpl(MiuiPIPTrackStub.class);
        }
        if (mStub == null) {
            mStub = new MiuiPIPTrackStub();
        }
        return mStub;
    }

    /**
     * Does nothing in this class, so while isCanOneTrack is false every call is dropped.
     */
    public void trackEvent(String action, Context context, ActivityManager.RunningTaskInfo rootTaskInfo, CharSequence title) {
    }
}
