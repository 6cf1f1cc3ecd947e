/*
 * Receives broadcasts, and on the user-present action only, asks the status bar service to shut
 * down or reboot according to the two flags fixed at construction. Shutdown wins when both flags
 * are set, and with neither set the receiver does nothing. A RemoteException from the service is
 * logged and swallowed, so the broadcast always completes.
 */
package com.miui.systemui.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Slog;

import com.android.internal.statusbar.IStatusBarService;

/** Once the user has entered the password (USER_PRESENT), shuts down or reboots as asked. */
public final class ShutDownPasswordUtils$LocalReceiver extends BroadcastReceiver {
    public final IStatusBarService mStatusBarService;
    public final boolean mShutdown;
    public final boolean mReboot;

    public ShutDownPasswordUtils$LocalReceiver(IStatusBarService statusBarService, boolean shutdown, boolean reboot) {
        mStatusBarService = statusBarService;
        mShutdown = shutdown;
        mReboot = reboot;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so a wider intent filter triggers nothing here.
        if (!"android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            return;
        }
        try {
            if (mShutdown) {
                mStatusBarService.shutdown();
            } else if (mReboot) {
                mStatusBarService.reboot(false);
            }
        } catch (RemoteException e) {
            Slog.e("ShutDownPasswordUtils", "shutdown or reboot failed", e);
        }
    }
}
