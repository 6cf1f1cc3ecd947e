/*
 * Tracks the global force_black and force_black_v2 settings and notifies registered callbacks on
 * the main handler when either cached value changes. A content observer running on the second
 * handler reads both settings, moves a set v2 flag over to force_black, may reset force_black
 * depending on the device, and then compares the result with the cached volatile fields. Callbacks
 * are held by weak reference in a list guarded by its own monitor, so addCallback and dispatch can
 * run on different threads.
 */
package com.miui.systemui.controller;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.provider.MiuiSettings;
import android.provider.Settings;
import android.util.Log;

import com.miui.utils.configs.MiuiConfigs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ForceBlackObserver {

    /**
     * Weak references in insertion order. Entries whose referent has been collected stay in the
     * list and are skipped during dispatch.
     */
    public final ArrayList mCallbacks = new ArrayList();
    public final Context mContext;
    /**
     * Written on the observer handler and read on the main handler, hence volatile.
     */
    public volatile boolean mForceBlack;
    public volatile boolean mForceBlackV2;
    public final Handler mMainHandler;

    public ForceBlackObserver(Context context, Handler handler, Handler handler2) {
        mContext = context;
        mMainHandler = handler;
        ContentObserver contentObserver = new ContentObserver(handler2) {
            @Override
            public final void onChange(boolean z) {
                boolean global = MiuiSettings.Global.getBoolean(mContext.getContentResolver(), "force_black");
                boolean global2 = MiuiSettings.Global.getBoolean(mContext.getContentResolver(), "force_black_v2");
                // A set force_black_v2 is moved over to force_black
                if (global2) {
                    MiuiSettings.Global.putBoolean(mContext.getContentResolver(), "force_black_v2", false);
                    MiuiSettings.Global.putBoolean(mContext.getContentResolver(), "force_black", true);
                    global = true;
                    global2 = false;
                }
                // force_black is reset unless this is a notch device other than odin or cetus
                if (global) {
                    if (MiuiConfigs.IS_NOTCH) {
                        String str = Build.DEVICE;
                        if ("odin".equals(str) || "cetus".equals(str)) {
                            MiuiSettings.Global.putBoolean(mContext.getContentResolver(), "force_black", false);
                        }
                    } else {
                        MiuiSettings.Global.putBoolean(mContext.getContentResolver(), "force_black", false);
                    }
                }
                Log.d("ForceBlackObserver", "onChange: mForceBlack = " + global + ", mForceBlackV2 = " + global2);
                // A dispatch is posted only when a flag differs from the cache. For example,
                // force_black going from false to true posts once, while a repeated notification
                // with the same values posts nothing.
                if (global != mForceBlack || global2 != mForceBlackV2) {
                    mForceBlack = global;
                    mForceBlackV2 = global2;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            // Reads the field when the task runs, not when it was posted, so every
                            // queued dispatch reports the latest cached value.
                            boolean forceBlack = mForceBlack;
                            synchronized (mCallbacks) {
                                int size = mCallbacks.size();
                                // Walks from the last index down to zero while holding the list's
                                // lock, so newer callbacks hear first and addCallback waits until
                                // dispatch ends. With three entries it visits 2, 1 and 0, then
                                // returns.
                                while (true) {
                                    int i = size - 1;
                                    if (i < 0) {
                                        return;
                                    }
                                    ForceBlackObserver$Callback callback = (ForceBlackObserver$Callback) ((WeakReference) mCallbacks.get(i)).get();
                                    if (callback != null) {
                                        callback.onForceBlackChange(forceBlack);
                                    }
                                    size = i;
                                }
                            }
                        }
                    });
                }
            }
        };
        // The cache is seeded before registration, so the first onChange dispatches only if the
        // rules below change these values.
        mForceBlack = MiuiSettings.Global.getBoolean(context.getContentResolver(), "force_black");
        mForceBlackV2 = MiuiSettings.Global.getBoolean(context.getContentResolver(), "force_black_v2");
        // One observer instance handles both keys, registered for all users (-1).
        context.getContentResolver().registerContentObserver(Settings.Global.getUriFor("force_black_v2"), false, contentObserver, -1);
        context.getContentResolver().registerContentObserver(Settings.Global.getUriFor("force_black"), false, contentObserver, -1);
        // Runs the observer once on its own handler, so the v2 move and the device reset also
        // apply to the values present at startup.
        handler2.post(new Runnable() {
            @Override
            public final void run() {
                contentObserver.onChange(false);
            }
        });
    }

    /**
     * Null is ignored. The same callback added twice gets two entries and is notified twice per
     * change.
     */
    public final void addCallback(ForceBlackObserver$Callback callback) {
        if (callback == null) {
            return;
        }
        synchronized (mCallbacks) {
            mCallbacks.add(new WeakReference(callback));
        }
    }
}
