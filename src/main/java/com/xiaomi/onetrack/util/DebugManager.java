package com.xiaomi.onetrack.util;

import android.content.Context;

/** The SDK's debug switches: the receiver that sets them and the context it shows hints in. */
public final class DebugManager {
    public final Context context;

    public DebugManager(Context context) {
        this.context = context;
    }
}
