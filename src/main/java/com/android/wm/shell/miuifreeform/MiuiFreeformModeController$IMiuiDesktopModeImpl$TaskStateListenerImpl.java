package com.android.wm.shell.miuifreeform;

import android.util.Slog;

/**
 * While the desktop windows elude, a freeform window that appears eludes with them, the way the
 * resize-end callback eludes a window that was resizing when the elude started.
 */
class MiuiFreeformModeController$IMiuiDesktopModeImpl$TaskStateListenerImpl
        implements MiuiInfinityModeTaskRepository.TaskStateListener {
    final MiuiFreeformModeController$IMiuiDesktopModeImpl mImpl;

    MiuiFreeformModeController$IMiuiDesktopModeImpl$TaskStateListenerImpl(
            MiuiFreeformModeController$IMiuiDesktopModeImpl impl) {
        mImpl = impl;
    }

    @Override
    public void onTaskAppeared(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        if (mImpl.isFreeformInElude() && miuiFreeformModeTaskInfo.isNormalState()
                && !miuiFreeformModeTaskInfo.isFreeformEludeAnimation()) {
            Slog.d("MiuiFreeformModeController", "freeformToElude on task appeared: " + miuiFreeformModeTaskInfo);
            mImpl.mOwnerController.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation()
                    .startGestureAnimation(14, miuiFreeformModeTaskInfo);
        }
    }
}
