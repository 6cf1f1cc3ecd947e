package com.android.wm.shell.sosc;

import java.util.function.Consumer;

/**
 * Passes the captured ratio to setSplitRatio of the controller given to accept.
 */
public final class SoScRemoteSetSplitRatioCall implements Consumer {
    public final float splitRatio;

    public SoScRemoteSetSplitRatioCall(float f) {
        this.splitRatio = f;
    }

    @Override
    public final void accept(Object obj) {
        ((SoScSplitScreenController) obj).setSplitRatio(this.splitRatio);
    }
}
