// Stand-in for the open-source window-manager shell library's TransactionPool.
package com.android.wm.shell.common;

import android.util.Pools;
import android.view.SurfaceControl;

/** A pool of SurfaceControl transactions, reused after release. */
public class TransactionPool {
    private final Pools.SynchronizedPool<SurfaceControl.Transaction> mPool =
            new Pools.SynchronizedPool<>(4);

    public SurfaceControl.Transaction acquire() {
        SurfaceControl.Transaction t = mPool.acquire();
        return t != null ? t : new SurfaceControl.Transaction();
    }

    public void release(SurfaceControl.Transaction t) {
        if (!mPool.release(t)) {
            t.close();
        }
    }
}
