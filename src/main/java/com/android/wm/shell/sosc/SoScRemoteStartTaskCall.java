package com.android.wm.shell.sosc;

import android.os.Bundle;

import java.util.function.Consumer;

/**
 * Forwards two ints and a Bundle in capture order to startTask of the controller passed to
 * accept.
 */
public final class SoScRemoteStartTaskCall implements Consumer {
    public final int taskId;
    public final int position;
    public final Bundle options;

    public SoScRemoteStartTaskCall(int i, int i2, Bundle bundle) {
        this.taskId = i;
        this.position = i2;
        this.options = bundle;
    }

    @Override
    public final void accept(Object obj) {
        ((SoScSplitScreenController) obj).startTask(this.taskId, this.position, this.options);
    }
}
