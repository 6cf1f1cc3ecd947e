/*
 * Holds back shutdown or reboot until the user unlocks, when the device is locked and a secure
 * setting enables this. In that case it shows the bouncer and registers, for all users, a receiver
 * for USER_PRESENT that is built from the status bar service and both flags. It then returns true.
 * When the feature is off it returns false and does nothing. The static receiver is shared state:
 * it is created at most once, and the dismiss action unregisters it and clears it.
 */
package com.miui.systemui.util;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.UserHandle;
import android.provider.Settings;
import android.util.Slog;

import com.android.internal.statusbar.IStatusBarService;
import com.android.systemui.SystemUIApplication;
import com.android.systemui.statusbar.phone.StatusBarKeyguardViewManager;

public abstract class ShutDownPasswordUtils {
    /**
     * Null means no receiver is registered. Only exeShutDownOrReboot sets it, and only its dismiss
     * action clears it.
     */
    public static BroadcastReceiver mLocalReceiver;

    public static boolean exeShutDownOrReboot(IStatusBarService iStatusBarService,
        final StatusBarKeyguardViewManager statusBarKeyguardViewManager, final boolean z,
        final boolean z2) {
        final Context context = SystemUIApplication.sContext;
        if (!isShutDownPasswordEnabled(context)) {
            return false;
        }
        // If a receiver is already registered, it stays, with the flags from the earlier call. The
        // z and z2 from this call are not used.
        if (mLocalReceiver == null) {
            mLocalReceiver =
                new ShutDownPasswordUtils$LocalReceiver(iStatusBarService, z, z2);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.USER_PRESENT");
            context.registerReceiverAsUser(mLocalReceiver, UserHandle.ALL, intentFilter, null,
                null);
        }
        statusBarKeyguardViewManager.showBouncer(true);
        // Once the keyguard is dismissed, this action unregisters and clears the receiver, so the
        // next call registers a fresh one with fresh flags.
        statusBarKeyguardViewManager.dismissWithAction(null, new Runnable() {
            @Override
            public final void run() {
                BroadcastReceiver broadcastReceiver = ShutDownPasswordUtils.mLocalReceiver;
                if (broadcastReceiver != null) {
                    context.unregisterReceiver(broadcastReceiver);
                    ShutDownPasswordUtils.mLocalReceiver = null;
                }
            }
        }, true, null);
        StringBuilder sb = new StringBuilder();
        sb.append("shutdown: ");
        // Only z is logged; z2 is not.
        sb.append(z);
        Slog.i("ShutDownPasswordUtils", sb.toString());
        return true;
    }

    public static boolean isShutDownPasswordEnabled(Context context) {
        // Both conditions are checked for the same user handle: the device must be locked, and the
        // setting must be exactly 1. A missing setting reads as 0.
        if (((KeyguardManager) context.getSystemService("keyguard"))
            .isDeviceLocked(-2)) {
            if (Settings.Secure.getIntForUser(context.getContentResolver(),
                "miui_shut_down_password_enabled", 0, -2) == 1) {
                return true;
            }
        }
        return false;
    }
}
