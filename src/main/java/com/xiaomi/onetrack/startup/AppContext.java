/*
 * Holds process-wide static SDK state and hands out a Context that can be used before the user
 * unlocks the device. It creates a device-protected storage context once and caches it.
 */
package com.xiaomi.onetrack.startup;

import android.content.Context;

import com.xiaomi.onetrack.util.ContextUtil;
import com.xiaomi.onetrack.util.Logger;

public abstract class AppContext {

    public static Context context;
    public static Context safeContext;
    public static long startTime;
    public static volatile boolean initialized;
    public static String packageName;
    public static int mode;
    public static String userId;

    /**
     * Returns the origin context when it can be used directly, otherwise a lazily created
     * device-protected storage context.
     */
    public static Context getSafeContext() {
        // While the user is unlocked, the origin context is returned on every call; context must
        // be set before this is first called.
        if (ContextUtil.isUserUnlocked(context)) {
            return context;
        }
        if (safeContext != null) {
            return safeContext;
        }
        // Double-checked creation tests the unlock state again inside the lock. If the user
        // unlocked in the meantime, the origin context is cached instead of a device-protected
        // one, and later locked-state calls return that cached value.
        synchronized (AppContext.class) {
            if (safeContext == null) {
                Context ctx = context;
                if (ContextUtil.isUserUnlocked(ctx)) {
                    Logger.debug("FbeUtil", "getSafeContext return origin ctx");
                } else {
                    Logger.debug("FbeUtil", "getSafeContext , create the safe ctx");
                    ctx = ctx.createDeviceProtectedStorageContext();
                }
                safeContext = ctx;
            }
        }
        return safeContext;
    }

}
