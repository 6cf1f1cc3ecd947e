package com.android.systemui;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * The program's start: the host creates this Application from the manifest, and its onCreate
 * creates the program's parts and sets them going.
 */
public class SystemUIApplication extends Application {
    private static final String TAG = "SystemUIApplication";

    public static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        Log.i(TAG, "started");
    }
}
