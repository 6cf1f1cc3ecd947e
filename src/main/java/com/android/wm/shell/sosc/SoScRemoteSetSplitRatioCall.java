package com.android.wm.shell.sosc;

import java.util.function.Consumer;

/**
 * Passes the captured ratio to setSplitRatio of the controller given to accept.
 */
public final class SoScRemoteSetSplitRatioCall implements Consumer {
    public final float f$0;

    public SoScRemoteSetSplitRatioCall(float f) {
        this.f$0 = f;
    }

    @Override
    public final void accept(Object obj) {
        ((SoScSplitScreenController) obj).setSplitRatio(this.f$0);
    }
}
