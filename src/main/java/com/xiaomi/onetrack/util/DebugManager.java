package com.xiaomi.onetrack.util;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Message;

/** The SDK's debug switches: the receiver that sets them and the handler that shows its hints. */
public final class DebugManager {
    /**
     * The first commit names no action for the debug broadcast: this is the plainest one in the
     * SDK's package.
     */
    public static final String ACTION_DEBUG = "com.xiaomi.onetrack.DEBUG";

    public final Context context;
    public final ToastHandler toastHandler;

    public DebugManager(Context context) {
        this.context = context;
        toastHandler = new ToastHandler(this, Looper.getMainLooper());
        context.registerReceiver(new DebugReceiver(this), new IntentFilter(ACTION_DEBUG), Context.RECEIVER_EXPORTED);
    }

    /** The hint shows as a toast on the main thread. */
    public void showHint(String hint) {
        Message message = toastHandler.obtainMessage(100);
        message.getData().putString("hint", hint);
        message.sendToTarget();
    }
}
