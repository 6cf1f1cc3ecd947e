/*
 * Handler bound to the given Looper that shows a toast with the "hint" string from a message's
 * data when the message code is 100; it ignores other codes.
 */
package com.xiaomi.onetrack.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public final class ToastHandler extends Handler {

    private static final int MSG_SHOW_TOAST = 100;
    /**
     * Passed as the toast duration; 1 is the value of Toast.LENGTH_LONG.
     */
    private static final int TOAST_DURATION = 1;
    public final DebugManager manager;

    public ToastHandler(DebugManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_SHOW_TOAST) {
            DebugManager manager = this.manager;
            String hint = msg.getData().getString("hint");
            // The toast uses the DebugManager's context and is shown on this handler's looper
            // thread.
            Toast.makeText(manager.context, hint, TOAST_DURATION).show();
        }
    }
}
