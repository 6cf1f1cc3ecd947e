package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import java.util.function.Consumer;

public final class SoScRemoteStartIntentCall implements Consumer {
    public final int kind;
    public final PendingIntent f$0;
    public final int f$1;
    public final Intent f$2;
    public final int f$3;
    public final Bundle f$4;

    /**
     * The selector is the last argument but is stored first. The PendingIntent, int, Intent, int
     * and Bundle keep their order.
     */
    public SoScRemoteStartIntentCall(PendingIntent pendingIntent, int i, Intent intent, int i2, Bundle bundle, int kind) {
        this.kind = kind;
        this.f$0 = pendingIntent;
        this.f$1 = i;
        this.f$2 = intent;
        this.f$3 = i2;
        this.f$4 = bundle;
    }

    @Override
    public final void accept(Object obj) {
        // Both branches receive identical arguments. Only the id, 0 or anything else, decides
        // which helper runs.
        switch (this.kind) {
            case 0:
                ((SoScSplitScreenController) obj).startIntent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, SoScSplitScreenController.instanceId);
                return;
            default:
                ((SoScSplitScreenController) obj).startMultipleTaskForHome(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4);
                return;
        }
    }
}
