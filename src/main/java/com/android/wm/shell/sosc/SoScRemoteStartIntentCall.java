/*
 * Captures a single-intent launch (intent, user id, fill-in intent, position, options) and replays
 * it on the controller passed to accept. kind decides which controller method receives the values.
 */
package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import java.util.function.Consumer;

public final class SoScRemoteStartIntentCall implements Consumer {
    public final int kind;
    public final PendingIntent pendingIntent;
    public final int userId;
    public final Intent fillInIntent;
    public final int position;
    public final Bundle options;

    /**
     * kind comes last in the argument list. For example, (pi, 0, fillIn, 1, opts, 0) is a
     * startIntent call at position 1.
     */
    public SoScRemoteStartIntentCall(PendingIntent pendingIntent, int i, Intent intent, int i2, Bundle bundle, int kind) {
        this.kind = kind;
        this.pendingIntent = pendingIntent;
        this.userId = i;
        this.fillInIntent = intent;
        this.position = i2;
        this.options = bundle;
    }

    @Override
    public final void accept(Object obj) {
        // Only id 0 appends the static instanceId. Every other id calls startMultipleTaskForHome
        // with just the five captured values.
        switch (this.kind) {
            case 0:
                ((SoScSplitScreenController) obj).startIntent(this.pendingIntent, this.userId, this.fillInIntent, this.position, this.options, SoScSplitScreenController.instanceId);
                return;
            default:
                ((SoScSplitScreenController) obj).startMultipleTaskForHome(this.pendingIntent, this.userId, this.fillInIntent, this.position, this.options);
                return;
        }
    }
}
