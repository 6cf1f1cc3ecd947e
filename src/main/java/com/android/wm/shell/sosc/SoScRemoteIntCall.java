package com.android.wm.shell.sosc;

import java.util.function.Consumer;

public final class SoScRemoteIntCall implements Consumer {
    public final int kind;
    public final int value;

    /**
     * The value to forward comes first and the selector second, the reverse of the field order.
     */
    public SoScRemoteIntCall(int i, int kind) {
        this.kind = kind;
        this.value = i;
    }

    @Override
    public final void accept(Object obj) {
        // Ids 0 through 4 each map to their own helper, and 5 or any other unmatched id reaches
        // the last one. Every branch gets value and the controller.
        switch (this.kind) {
            case 0:
                ((SoScSplitScreenController) obj).exitSplitScreen(this.value, 0);
                return;
            case 1:
                ((SoScSplitScreenController) obj).onGestureEnd(this.value);
                return;
            case 2:
                ((SoScSplitScreenController) obj).onGestureStart(this.value);
                return;
            case 3:
                ((SoScSplitScreenController) obj).removeFromSideStage(this.value);
                return;
            case 4:
                ((SoScSplitScreenController) obj).removeTaskFromSplit(this.value);
                return;
            default:
                ((SoScSplitScreenController) obj).snapSplitToNextRatio(this.value);
                return;
        }
    }
}
