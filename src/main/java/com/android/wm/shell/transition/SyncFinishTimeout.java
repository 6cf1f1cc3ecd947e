/*
 * Captures the three values at creation, so the delayed run passes exactly those to
 * Transitions.finishForSync.
 */
package com.android.wm.shell.transition;

/** Sync timeout: forces the blocking transition on the track to finish. */
public final class SyncFinishTimeout implements Runnable {
    public final Transitions transitions;
    public final Transitions.ActiveTransition sync;
    /**
     * Index of the track whose blocker is to be finished; passed through unchanged.
     */
    public final int track;
    public final Transitions.ActiveTransition blocker;

    public SyncFinishTimeout(Transitions transitions, Transitions.ActiveTransition sync, int track, Transitions.ActiveTransition blocker) {
        this.transitions = transitions;
        this.sync = sync;
        this.track = track;
        this.blocker = blocker;
    }

    @Override
    public final void run() {
        this.transitions.finishForSync(this.sync, this.track, this.blocker);
    }
}
