/*
 * Holds the split-screen tracking entry points and the state they share: the action names, the
 * executor and context set by init, and a getInstance that picks the implementation.
 */
package com.miui.analytics;

import android.content.Context;

import com.android.wm.shell.common.ShellExecutor;
import com.miui.base.MiuiStubUtil;

public class MiuiSoScTrackStub {

    public static final String ACTION_ENTER_SINGLE = "action_enter_single";
    public static final String ACTION_EXIT_SINGLE = "action_exit_single";
    public static final String ACTION_ENTER_BOTH = "action_enter_both";
    public static final String ACTION_EXIT_BOTH = "action_exit_both";
    public static final String ACTION_EXIT_APPPAIR = "action_exit_apppair";

    /**
     * Resolved once at class load through MiuiStubUtil, and returned only when isCN is true.
     */
    private static MiuiSoScTrackStub sInstance = (MiuiSoScTrackStub) MiuiStubUtil.getImpl(MiuiSoScTrackStub.class);
    private static MiuiSoScTrackStub mStub;

    /**
     * Outside CN, a plain stub is created on the first call and then reused. Its trackEvent
     * methods do nothing, so events are dropped.
     */
    public static MiuiSoScTrackStub getInstance() {
        if (MiuiTrackUtils.isCN()) {
            return sInstance;
        } else {
            if (mStub == null) {
                mStub = new MiuiSoScTrackStub();
            }
            return mStub;
        }
    }

    protected Context mContext;
    protected ShellExecutor mBgExecutor;

    /**
     * Must run before trackEvent, because the implementation skips its work while the executor or
     * the context is null.
     */
    public void init(ShellExecutor bgExecutor, Context context) {
        mBgExecutor = bgExecutor;
        mContext = context;
    }

    public void trackEvent(String action, String primaryPackage, String secondaryPackage, int closeType) {
    }

    public void trackEvent(String action, String primaryPackage, String secondaryPackage, int orientation, int multiEnterWay) {
    }
}
