package com.android.wm.shell.transition;

/** Sync timeout: forces the blocking transition on the track to finish. */
public final /* synthetic */ class SyncFinishTimeout implements Runnable {
    public final /* synthetic */ Transitions f$0;
    public final /* synthetic */ Transitions.ActiveTransition f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ Transitions.ActiveTransition f$3;

    public /* synthetic */ SyncFinishTimeout(Transitions transitions, Transitions.ActiveTransition sync, int track, Transitions.ActiveTransition blocker) {
        this.f$0 = transitions;
        this.f$1 = sync;
        this.f$2 = track;
        this.f$3 = blocker;
    }

    @Override
    public final void run() {
        this.f$0.finishForSync(this.f$1, this.f$2, this.f$3);
    }
}
