package com.android.wm.shell.miuifreeform;

import android.util.ArrayMap;

/**
 * The shell services that freeform code reaches without holding them, by type. The start
 * registers them.
 */
public class MiuiFreeformModeServices {
    private static final MiuiFreeformModeServices sInstance = new MiuiFreeformModeServices();
    private final ArrayMap<Class<?>, Object> mServices = new ArrayMap<>();

    public static MiuiFreeformModeServices getInstance() {
        return sInstance;
    }

    public synchronized <T> void registerService(Class<T> type, T service) {
        mServices.put(type, service);
    }

    public synchronized Object getService(Class<?> type) {
        return mServices.get(type);
    }
}
