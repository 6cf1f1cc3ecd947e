package com.miui.systemui.functions;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

public final class SmallWindowStateObserver extends ContentObserver {
    public final MiuiTopActivityObserver outer;

    public SmallWindowStateObserver(MiuiTopActivityObserver miuiTopActivityObserver, Handler handler) {
        super(handler);
        this.outer = miuiTopActivityObserver;
    }

    @Override
    public void onChange(boolean z) {
        // A missing setting or -1 means not in a small window; any other value means in one.
        boolean z2 = true;
        if (Settings.Secure.getInt(this.outer.mContext.getContentResolver(), "freeform_window_state", -1) == -1) {
            z2 = false;
        }
        // Stored before updating and notifying, so both steps can read the new state.
        this.outer.mInSmallWindow = z2;
        this.outer.updateTopActivity();
        this.outer.notifyListeners();
    }
}
