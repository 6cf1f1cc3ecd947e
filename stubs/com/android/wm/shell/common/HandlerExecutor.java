// Stand-in for the open-source window-manager shell library's HandlerExecutor.
package com.android.wm.shell.common;

import android.os.Handler;

/** A ShellExecutor that posts to a Handler and runs at once when already on its thread. */
public class HandlerExecutor implements ShellExecutor {
    public final Handler mHandler;

    public HandlerExecutor(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        if (mHandler.getLooper().isCurrentThread()) {
            runnable.run();
        } else if (!mHandler.post(runnable)) {
            throw new RuntimeException(mHandler + " is probably exiting");
        }
    }

    @Override
    public void executeDelayed(Runnable runnable, long delayMillis) {
        if (!mHandler.postDelayed(runnable, delayMillis)) {
            throw new RuntimeException(mHandler + " is probably exiting");
        }
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }
}
