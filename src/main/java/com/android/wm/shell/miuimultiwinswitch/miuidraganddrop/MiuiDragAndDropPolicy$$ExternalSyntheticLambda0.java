package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

import android.os.Handler;

public final class MiuiDragAndDropPolicy$$ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final Object target;
    public final Runnable runnable;

    public MiuiDragAndDropPolicy$$ExternalSyntheticLambda0(Object obj, Runnable runnable, int classId) {
        this.classId = classId;
        this.target = obj;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // classId picks the call. For 0 and 1, target is cast to Handler, and for any other value
        // to MiuiDragAndDropPolicy. A target of the wrong type throws ClassCastException only when
        // run.
        switch (this.classId) {
            case 0:
                MiuiDragAndDropPolicy.$r8$lambda$JigccJyfGi1Wuw2jMwjfRyiJvwM((Handler) this.target, this.runnable);
                return;
            case 1:
                MiuiDragAndDropPolicy.$r8$lambda$9xrJw0iilkNM8fti6DvHo0WX2t0((Handler) this.target, this.runnable);
                return;
            default:
                MiuiDragAndDropPolicy.$r8$lambda$RwhdxtDpfwJ1dEc9MQ2BIQEY0TE((MiuiDragAndDropPolicy) this.target, this.runnable);
                return;
        }
    }
}
