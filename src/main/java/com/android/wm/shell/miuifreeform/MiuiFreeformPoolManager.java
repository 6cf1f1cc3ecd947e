package com.android.wm.shell.miuifreeform;

import android.content.Context;

/** Holds the context that freeform helpers without one of their own use; the start sets it. */
public class MiuiFreeformPoolManager {
    private static final MiuiFreeformPoolManager sInstance = new MiuiFreeformPoolManager();
    public Context mContext;

    public static MiuiFreeformPoolManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
    }
}
