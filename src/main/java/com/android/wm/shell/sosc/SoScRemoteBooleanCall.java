package com.android.wm.shell.sosc;

import java.util.function.Consumer;

public final class SoScRemoteBooleanCall implements Consumer {
    public final int kind;
    public final boolean flag;

    public SoScRemoteBooleanCall(int kind, boolean z) {
        this.kind = kind;
        this.flag = z;
    }

    @Override
    public final void accept(Object obj) {
        // The captured flag goes to one of two controller methods. Id 0 picks the first, and any
        // other id the second.
        switch (this.kind) {
            case 0:
                ((SoScSplitScreenController) obj).exitSplitScreenOnHide(this.flag);
                return;
            default:
                ((SoScSplitScreenController) obj).updateDividerFixedState(this.flag);
                return;
        }
    }
}
