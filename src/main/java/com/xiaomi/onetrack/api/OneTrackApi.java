package com.xiaomi.onetrack.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.onetrack.appconfig.NetworkState;
import com.xiaomi.onetrack.dispatch.EventDispatcher;
import com.xiaomi.onetrack.dispatch.EventManager;
import com.xiaomi.onetrack.net.NetworkUtil;

/** The SDK's shared state: whether it is ready and the receiver that follows the network. */
public final class OneTrackApi {
    private static final OneTrackApi sInstance = new OneTrackApi();
    public static volatile boolean networkReceiverRegistered;

    public volatile boolean ready;

    /** On a change the new state is stored; when the network comes up the queued events go out. */
    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connected = NetworkUtil.isNetworkConnected();
            NetworkState.connected = connected;
            if (connected) {
                EventDispatcher.post(() -> EventManager.instance().upload());
            }
        }
    };

    public static OneTrackApi getInstance() {
        return sInstance;
    }
}
