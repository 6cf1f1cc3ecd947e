/*
 * Abstract entry point for analytics tracking; callers get the implementation through getInstance,
 * which MiuiStubUtil resolves once when this class is initialized.
 */
package com.miui.analytics;

import android.content.Context;

import com.android.wm.shell.common.ShellExecutor;
import com.miui.base.MiuiStubUtil;

public abstract class MiuiTrackManagerStub {
    public abstract void init(Context context, ShellExecutor bgExecutor);

    public abstract void trackEvent(String appId, String pkg, String e);

    /**
     * Resolved during static initialization, so every getInstance call returns the same object.
     */
    private static MiuiTrackManagerStub mStub = (MiuiTrackManagerStub)
            MiuiStubUtil.getImpl(MiuiTrackManagerStub.class);

    public static MiuiTrackManagerStub getInstance() {
        return mStub;
    }
}
