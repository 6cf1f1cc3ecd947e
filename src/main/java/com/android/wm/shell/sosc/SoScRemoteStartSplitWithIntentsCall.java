/*
 * Captures two pending intents, options and a remote transition, and forwards them to the
 * controller's startSplitWithIntentsForMiui whenever accept is called.
 */
package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.os.Bundle;
import android.window.RemoteTransition;

import java.util.function.Consumer;

public final class SoScRemoteStartSplitWithIntentsCall implements Consumer {
    public final PendingIntent pendingIntent1;
    public final PendingIntent pendingIntent2;
    public final Bundle options;
    public final RemoteTransition remoteTransition;

    public SoScRemoteStartSplitWithIntentsCall(PendingIntent pendingIntent, PendingIntent pendingIntent2, Bundle bundle, RemoteTransition remoteTransition) {
        this.pendingIntent1 = pendingIntent;
        this.pendingIntent2 = pendingIntent2;
        this.options = bundle;
        this.remoteTransition = remoteTransition;
    }

    /**
     * There is no kind selector and no instanceId, so every accept makes the same call with the
     * four values in constructor order.
     */
    @Override
    public final void accept(Object obj) {
        ((SoScSplitScreenController) obj).startSplitWithIntentsForMiui(this.pendingIntent1, this.pendingIntent2, this.options, this.remoteTransition);
    }
}
