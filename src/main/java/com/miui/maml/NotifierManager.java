/*
 * Keeps one Notifier per type string in a map: the first acquireNotifier for a type creates and
 * registers it with the system, and a releaseNotifier that takes away its last listener
 * unregisters it and drops it from the map. System callbacks arrive on a main-looper handler and
 * fan out through dispatch to a copy of the listener list. The map and every listener list are
 * guarded by the manager's monitor, which dispatch also takes while copying.
 */
package com.miui.maml;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shares the system listeners of all markup roots of an application: one notifier a type, held
 * while a listener uses it. TYPE_WIFI_STATE follows the Wi-Fi state, scan and network broadcasts;
 * TYPE_MOBILE_DATA the mobile data setting; any other type is a broadcast action.
 */
public class NotifierManager {
    public static final String TYPE_MOBILE_DATA = "MobileData";
    public static final String TYPE_WIFI_STATE = "WifiState";
    private static NotifierManager sInstance;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final HashMap<String, Notifier> mNotifiers = new HashMap<>();

    public interface OnNotifyListener {
        void onNotify(Context context, Intent intent, Object o);
    }

    private NotifierManager(Context context) {
        mContext = context;
    }

    /** The manager of the given context's application. */
    public static synchronized NotifierManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A call with a different application context replaces the shared instance, so the manager
        // returned is the one of the context asked for most recently.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new NotifierManager(app);
        }
        return sInstance;
    }

    public synchronized void acquireNotifier(String type, OnNotifyListener listener) {
        Notifier notifier = mNotifiers.get(type);
        if (notifier == null) {
            notifier = new Notifier(type);
            mNotifiers.put(type, notifier);
            notifier.register();
        }
        // A listener that acquires the same type twice is kept once, so a single release removes
        // it.
        if (!notifier.mListeners.contains(listener)) {
            notifier.mListeners.add(listener);
        }
    }

    public synchronized void releaseNotifier(String type, OnNotifyListener listener) {
        Notifier notifier = mNotifiers.get(type);
        // Unregisters only when this call really removed the listener and it was the last one;
        // releasing an unknown type or a listener never added changes nothing.
        if (notifier != null && notifier.mListeners.remove(listener) && notifier.mListeners.isEmpty()) {
            notifier.unregister();
            mNotifiers.remove(type);
        }
    }

    private final class Notifier {
        final ArrayList<OnNotifyListener> mListeners = new ArrayList<>();
        private final String mType;
        private ContentObserver mObserver;
        private BroadcastReceiver mReceiver;

        Notifier(String type) {
            mType = type;
        }

        void register() {
            if (TYPE_MOBILE_DATA.equals(mType)) {
                // The mobile data switch is a global setting rather than a broadcast, so it is
                // watched with a content observer and listeners receive a null intent.
                mObserver = new ContentObserver(mHandler) {
                    @Override
                    public void onChange(boolean selfChange) {
                        dispatch(null);
                    }
                };
                mContext.getContentResolver().registerContentObserver(
                        Settings.Global.getUriFor(Settings.Global.MOBILE_DATA), false, mObserver);
                return;
            }
            IntentFilter filter = new IntentFilter();
            if (TYPE_WIFI_STATE.equals(mType)) {
                filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                filter.addAction("android.net.wifi.SCAN_RESULTS");
                filter.addAction("android.net.wifi.STATE_CHANGE");
            } else {
                filter.addAction(mType);
            }
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    dispatch(intent);
                }
            };
            // Passing mHandler runs onReceive on the main looper, and the exported flag lets
            // broadcasts sent by other processes, such as the system's Wi-Fi ones, reach the
            // receiver.
            mContext.registerReceiver(mReceiver, filter, null, mHandler, Context.RECEIVER_EXPORTED);
        }

        void unregister() {
            // register sets either the observer or the receiver, so these checks undo whichever
            // one it set.
            if (mObserver != null) {
                mContext.getContentResolver().unregisterContentObserver(mObserver);
            }
            if (mReceiver != null) {
                mContext.unregisterReceiver(mReceiver);
            }
        }

        void dispatch(Intent intent) {
            ArrayList<OnNotifyListener> listeners;
            synchronized (NotifierManager.this) {
                // The copy is made under the manager's lock, so a listener may acquire or release
                // from onNotify without changing the list being iterated, and no lock is held
                // while listeners run.
                listeners = new ArrayList<>(mListeners);
            }
            for (OnNotifyListener listener : listeners) {
                listener.onNotify(mContext, intent, null);
            }
        }
    }
}
