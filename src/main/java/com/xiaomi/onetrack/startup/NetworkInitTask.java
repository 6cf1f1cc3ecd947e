/*
 * Background setup step that initializes the SDK, marks the API ready, registers a connectivity
 * receiver once per process and creates the shared EventManager if none exists. These steps run in
 * that order on a TaskExecutor thread.
 */
package com.xiaomi.onetrack.startup;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import com.xiaomi.onetrack.api.OneTrackApi;
import com.xiaomi.onetrack.appconfig.NetworkState;
import com.xiaomi.onetrack.dispatch.EventManager;
import com.xiaomi.onetrack.dispatch.SdkInit;
import com.xiaomi.onetrack.net.NetworkUtil;
import com.xiaomi.onetrack.util.Logger;

public final class NetworkInitTask implements Runnable {

    public final Context mContext;

    public NetworkInitTask(Context context) {
        mContext = context;
    }

    @Override
    public void run() {
        SdkInit.init();

        OneTrackApi.getInstance().ready = true;

        OneTrackApi api = OneTrackApi.getInstance();
        // register the connectivity receiver only once
        if (!OneTrackApi.networkReceiverRegistered) {
            // The flag is set before registering. If registration throws, the flag is cleared
            // again so a later run can retry.
            OneTrackApi.networkReceiverRegistered = true;
            boolean connected = NetworkUtil.isNetworkConnected();
            Logger.debug("BroadcastManager",
                    "Get network status for the first time, isNetworkConnected: " + connected);
            // Seeds the stored connectivity state before the receiver is attached, so the state
            // has a value before the first broadcast arrives.
            NetworkState.connected = connected;
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers on AppContext.context, so that field must already be set when this
                // runs.
                AppContext.context.registerReceiver(api.networkReceiver, filter);
                Log.d(Logger.wrapTag("BroadcastManager"), "register net receiver");
            } catch (Throwable e) {
                OneTrackApi.networkReceiverRegistered = false;
            }
        }

        // Double-checked locking on the EventManager class creates at most one instance even when
        // several of these tasks race.
        if (EventManager.instance == null) {
            synchronized (EventManager.class) {
                if (EventManager.instance == null) {
                    EventManager.instance = new EventManager();
                }
            }
        }
    }
}
