/*
 * Runs work on a Handler's thread. It runs inline when the caller is already on that looper's
 * thread and posts otherwise, so calls made from the handler's own thread complete synchronously.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class MiuiBubblesExecutor implements Executor {
    public final Handler mHandler;

    public MiuiBubblesExecutor(Handler handler) {
        this.mHandler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        if (this.mHandler.getLooper().isCurrentThread()) {
            runnable.run();
        } else {
            this.mHandler.post(runnable);
        }
    }
}
