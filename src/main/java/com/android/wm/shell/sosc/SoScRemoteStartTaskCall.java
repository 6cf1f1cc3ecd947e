package com.android.wm.shell.sosc;

import android.os.Bundle;

import java.util.function.Consumer;

/**
 * Forwards two ints and a Bundle in capture order to startTask of the controller passed to
 * accept.
 */
public final class SoScRemoteStartTaskCall implements Consumer {
    public final int f$0;
    public final int f$1;
    public final Bundle f$2;

    public SoScRemoteStartTaskCall(int i, int i2, Bundle bundle) {
        this.f$0 = i;
        this.f$1 = i2;
        this.f$2 = bundle;
    }

    @Override
    public final void accept(Object obj) {
        ((SoScSplitScreenController) obj).startTask(this.f$0, this.f$1, this.f$2);
    }
}
