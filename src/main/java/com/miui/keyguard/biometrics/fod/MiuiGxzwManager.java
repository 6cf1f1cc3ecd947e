/*
 * Keeps a list of touch callbacks and passes sensor touch-down and touch-up events to each of
 * them. The binder is tagged with the fingerprint callback descriptor. The lockout-view flag is
 * only stored here.
 */
package com.miui.keyguard.biometrics.fod;

import android.content.Context;
import android.os.Binder;

import java.util.ArrayList;
import java.util.List;

/**
 * The under-display (GXZW) fingerprint manager. It is published to the fingerprint service as the
 * "android.app.fod.ICallback" binder, and tells its callbacks about touches on the sensor.
 */
public class MiuiGxzwManager extends Binder implements IFingerPrintManager {
    public static final String DESCRIPTOR = "android.app.fod.ICallback";
    public final Context mContext;
    public final List<MiuiGxzwCallback> mCallbacks = new ArrayList<>();
    public boolean mShowLockoutView;

    public MiuiGxzwManager(Context context) {
        mContext = context;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    public void registerCallback(MiuiGxzwCallback callback) {
        // Null and already-registered callbacks are ignored, so a callback gets at most one call
        // per event.
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    @Override
    public void removeCallback(com.android.keyguard.AwesomeLockScreen$4 callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void notifyGxzwTouchDown() {
        // Looping over a copy lets a callback register or remove callbacks during dispatch without
        // a ConcurrentModificationException. Such changes take effect from the next event.
        for (MiuiGxzwCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onGxzwTouchDown();
        }
    }

    @Override
    public void notifyGxzwTouchUp() {
        for (MiuiGxzwCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onGxzwTouchUp();
        }
    }

    @Override
    public void setShowLockoutView(boolean show) {
        mShowLockoutView = show;
    }
}
