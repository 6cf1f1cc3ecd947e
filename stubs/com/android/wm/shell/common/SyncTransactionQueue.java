// Stand-in for the open-source window-manager shell library's SyncTransactionQueue.
package com.android.wm.shell.common;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

import com.android.wm.shell.ShellTaskOrganizer;

import java.util.ArrayList;

/**
 * Sends window container transactions to the window manager one at a time, and runs the surface
 * work queued with runInSync once no transaction is in flight.
 */
public final class SyncTransactionQueue {
    private final TransactionPool mTransactionPool;
    private final ShellExecutor mMainExecutor;
    private ShellTaskOrganizer mTaskOrganizer;
    private final ArrayList<SyncCallback> mQueue = new ArrayList<>();
    private SyncCallback mInFlight;
    private final ArrayList<TransactionRunnable> mRunnables = new ArrayList<>();

    /** Surface work that runs in sync with the queued transactions. */
    public interface TransactionRunnable {
        void runWithTransaction(SurfaceControl.Transaction t);
    }

    public SyncTransactionQueue(TransactionPool pool, ShellExecutor mainExecutor) {
        mTransactionPool = pool;
        mMainExecutor = mainExecutor;
    }

    /** The organizer that sends the transactions; set when the shell starts. */
    public void setTaskOrganizer(ShellTaskOrganizer taskOrganizer) {
        mTaskOrganizer = taskOrganizer;
    }

    public void queue(WindowContainerTransaction wct) {
        if (wct.isEmpty()) {
            return;
        }
        SyncCallback cb = new SyncCallback(wct);
        synchronized (mQueue) {
            mQueue.add(cb);
            if (mQueue.size() == 1) {
                cb.send();
            }
        }
    }

    /** Runs the work at once when nothing is in flight, else after the queue drains. */
    public void runInSync(TransactionRunnable runnable) {
        synchronized (mQueue) {
            if (!mQueue.isEmpty()) {
                mRunnables.add(runnable);
                return;
            }
        }
        SurfaceControl.Transaction t = mTransactionPool.acquire();
        runnable.runWithTransaction(t);
        t.apply();
        mTransactionPool.release(t);
    }

    private void onTransactionReceived(SurfaceControl.Transaction t) {
        int n = mRunnables.size();
        for (int i = 0; i < n; ++i) {
            mRunnables.get(i).runWithTransaction(t);
        }
        mRunnables.subList(0, n).clear();
    }

    private class SyncCallback extends WindowContainerTransactionCallback {
        final WindowContainerTransaction mWCT;

        SyncCallback(WindowContainerTransaction wct) {
            mWCT = wct;
        }

        void send() {
            mInFlight = this;
            mTaskOrganizer.applySyncTransaction(mWCT, this);
        }

        @Override
        public void onTransactionReady(int id, SurfaceControl.Transaction t) {
            mMainExecutor.execute(() -> {
                synchronized (mQueue) {
                    if (mInFlight != this) {
                        throw new IllegalStateException("Sync Transactions must happen in order.");
                    }
                    mInFlight = null;
                    t.apply();
                    mQueue.remove(this);
                    onTransactionReceived(t);
                    t.close();
                    if (!mQueue.isEmpty()) {
                        mQueue.get(0).send();
                    }
                }
            });
        }
    }
}
