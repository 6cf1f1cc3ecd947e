package com.miui.maml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * What a markup root runs in: the Android context and the main-thread handler that delayed
 * commands are posted to.
 */
public class ScreenContext {
    public final Context mContext;
    public final Handler mHandler;

    public ScreenContext(Context context) {
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
    }
}
