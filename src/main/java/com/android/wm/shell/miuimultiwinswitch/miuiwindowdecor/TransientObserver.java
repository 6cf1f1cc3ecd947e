/*
 * Holds one shared flag saying whether something transient is showing, readable and writable from
 * any thread.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

public class TransientObserver {
    /**
     * The field is volatile, so a write on one thread is seen by reads on other threads without
     * locking.
     */
    private volatile boolean mTransientShowing = false;

    public boolean isTransientShowing() {
        return this.mTransientShowing;
    }

    public void setTransientShowing(boolean transientShowing) {
        this.mTransientShowing = transientShowing;
    }
}
