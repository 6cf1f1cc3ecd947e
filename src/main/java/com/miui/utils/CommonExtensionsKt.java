/*
 * Static helpers: a process-wide click-interval check, and a way to run an action on a Handler's
 * thread, inline when already on that thread.
 */
package com.miui.utils;

import android.os.Handler;
import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

public abstract class CommonExtensionsKt {
    /**
     * Shared by every caller of checkFastDoubleClick, so clicks on different views throttle each
     * other.
     */
    public static long mLastClickTime;

    /**
     * Returns true only when more than j ms have passed since the previous call; the timestamp is
     * reset even on false, so calls spaced under j apart keep returning false.
     */
    public static final boolean checkFastDoubleClick(long j) {
        boolean intervalPassed = SystemClock.elapsedRealtime() - mLastClickTime > j;
        mLastClickTime = SystemClock.elapsedRealtime();
        return intervalPassed;
    }

    public static final void runOrPost(Handler handler, Function0 action) {
        // Running inline on the looper's own thread avoids a needless post delay; otherwise the
        // action is queued.
        if (handler.getLooper().isCurrentThread()) {
            action.invoke();
        } else {
            handler.post(() -> action.invoke());
        }
    }
}
