/*
 * Watches a secure setting and, on each change, sets the observer's small-window flag, then
 * refreshes the top activity and notifies listeners.
 */
package com.miui.systemui.functions;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

public final class SmallWindowStateObserver extends ContentObserver {
    public final MiuiTopActivityObserver observer;

    public SmallWindowStateObserver(MiuiTopActivityObserver observer, Handler handler) {
        super(handler);
        this.observer = observer;
    }

    @Override
    public void onChange(boolean selfChange) {
        boolean inSmallWindow = true;
        // A missing setting reads as -1 and means not in a small window; any other value, 0
        // included, counts as in one.
        if (Settings.Secure.getInt(this.observer.mContext.getContentResolver(), "freeform_window_state", -1) == -1) {
            inSmallWindow = false;
        }
        this.observer.mInSmallWindow = inSmallWindow;
        this.observer.updateTopActivity();
        this.observer.notifyListeners();
    }
}
