/*
 * Routes system broadcasts to its MiuiClockController, with the kind given at construction picking
 * the action: a time zone change posts a ClockUpdateRunnable to the controller's handler, a user
 * switch records the new user id and refreshes clock info, and any other broadcast posts the
 * controller's time update runnable.
 */
package com.miui.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * One receiver class for several broadcasts, selected by kind.
 */
public final class ClockBroadcastReceiver extends BroadcastReceiver {
    // 0: time zone change, 1: user switch, otherwise time change
    public final int kind;
    public final MiuiClockController owner;

    public ClockBroadcastReceiver(MiuiClockController controller, int kind) {
        super();
        this.kind = kind;
        this.owner = controller;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // Kind 1 on ClockUpdateRunnable selects its time zone branch, which reaches the
                // controller back through this receiver.
                this.owner.mHandler.post(new ClockUpdateRunnable(1, this));
                return;
            case 1:
                Log.i("MiuiClockController", "onReceive User Switch Broadcast");
                if (intent != null && "android.intent.action.USER_SWITCHED".equals(intent.getAction())) {
                    this.owner.setCurrentUserId(intent.getIntExtra("android.intent.extra.user_handle", 0));
                    MiuiClockController._access$1800(this.owner, true, true);
                }
                return;
            default:
                this.owner.mHandler.post(this.owner.mUpdateTimeRunnable);
                return;
        }
    }
}
