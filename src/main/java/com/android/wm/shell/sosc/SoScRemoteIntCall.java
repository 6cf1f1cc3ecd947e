package com.android.wm.shell.sosc;

import java.util.function.Consumer;

public final class SoScRemoteIntCall implements Consumer {
    public final int kind;
    public final int f$0;

    /**
     * The value to forward comes first and the selector second, the reverse of the field order.
     */
    public SoScRemoteIntCall(int i, int kind) {
        this.kind = kind;
        this.f$0 = i;
    }

    @Override
    public final void accept(Object obj) {
        // Ids 0 through 4 each map to their own helper, and 5 or any other unmatched id reaches
        // the last one. Every branch gets f$0 and the controller.
        switch (this.kind) {
            case 0:
                ((SoScSplitScreenController) obj).exitSplitScreen(this.f$0, 0);
                return;
            case 1:
                ((SoScSplitScreenController) obj).onGestureEnd(this.f$0);
                return;
            case 2:
                ((SoScSplitScreenController) obj).onGestureStart(this.f$0);
                return;
            case 3:
                ((SoScSplitScreenController) obj).removeFromSideStage(this.f$0);
                return;
            case 4:
                ((SoScSplitScreenController) obj).removeTaskFromSplit(this.f$0);
                return;
            default:
                ((SoScSplitScreenController) obj).snapSplitToNextRatio(this.f$0);
                return;
        }
    }
}
