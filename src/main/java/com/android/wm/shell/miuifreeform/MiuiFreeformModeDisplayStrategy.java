package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.content.Context;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.splitscreen.SplitScreenController;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.Optional;

import miui.window.MiuiFrameworkExtras;

public class MiuiFreeformModeDisplayStrategy {
    private static final String TAG = "MiuiFreeformModeDisplayStrategy";
    private final Context mContext;
    /**
     * Returned when neither an embedded task nor a visible split screen lowers the limit.
     */
    private int mDefaultMaxFreeformCount = 2;
    private final Optional<SplitScreenController> mSplitScreenController;

    public MiuiFreeformModeDisplayStrategy(Context context, Optional<SplitScreenController> splitScreenControllerOptional) {
        this.mContext = context;
        this.mSplitScreenController = splitScreenControllerOptional;
    }

    /**
     * Desktop mode allows 4 and no multi-freeform support allows 1. Otherwise the limit follows
     * getTotalMem() in GB: at 7 or more it is 2 (an embedded task or a visible split screen, else
     * the default, also 2); from 5 to 6 it is 1 for an embedded task or a visible split screen,
     * else the default; from 3 to 4 it is 1; below 3 it is 0.
     */
    public int getMaxMiuiFreeFormTaskCount(ActivityManager.RunningTaskInfo taskInfo) {
        if (MiuiDesktopModeStatus.isActive()) {
            return 4;
        }
        if (!MiuiFreeformStub.getInstance().multiFreeFormSupported(this.mContext)) {
            return 1;
        }
        int mem = MiuiFreeformStub.getInstance().getTotalMem();
        if (mem >= 7) {
            if (taskInfo != null && MiuiFrameworkExtras.isEmbedded(taskInfo)) {
                return 2;
            }
            if (this.mSplitScreenController.isPresent() && this.mSplitScreenController.get().isSplitScreenVisible()) {
                return 2;
            }
            return this.mDefaultMaxFreeformCount;
        } else if (mem >= 5) {
            if (taskInfo != null && MiuiFrameworkExtras.isEmbedded(taskInfo)) {
                return 1;
            }
            if (this.mSplitScreenController.isPresent() && this.mSplitScreenController.get().isSplitScreenVisible()) {
                return 1;
            }
            return this.mDefaultMaxFreeformCount;
        } else if (mem >= 3) {
            return 1;
        } else {
            return 0;
        }
    }
}
