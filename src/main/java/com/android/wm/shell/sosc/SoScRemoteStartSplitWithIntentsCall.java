package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.os.Bundle;
import android.window.RemoteTransition;

import java.util.function.Consumer;

/**
 * Two PendingIntents, a Bundle and a RemoteTransition go to one helper, first intent first,
 * together with the controller passed to accept.
 */
public final class SoScRemoteStartSplitWithIntentsCall implements Consumer {
    public final PendingIntent f$0;
    public final PendingIntent f$1;
    public final Bundle f$2;
    public final RemoteTransition f$3;

    public SoScRemoteStartSplitWithIntentsCall(PendingIntent pendingIntent, PendingIntent pendingIntent2, Bundle bundle, RemoteTransition remoteTransition) {
        this.f$0 = pendingIntent;
        this.f$1 = pendingIntent2;
        this.f$2 = bundle;
        this.f$3 = remoteTransition;
    }

    @Override
    public final void accept(Object obj) {
        ((SoScSplitScreenController) obj).startSplitWithIntentsForMiui(this.f$0, this.f$1, this.f$2, this.f$3);
    }
}
