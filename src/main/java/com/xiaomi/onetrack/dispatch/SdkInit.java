/*
 * Stamps the start time and sets the flag on the first call only; later calls change nothing.
 */
package com.xiaomi.onetrack.dispatch;

import com.xiaomi.onetrack.startup.AppContext;

/** Marks the SDK set up, once. */
public abstract class SdkInit {
    public static synchronized void init() {
        if (!AppContext.initialized) {
            AppContext.startTime = System.currentTimeMillis();
            AppContext.initialized = true;
        }
    }
}
