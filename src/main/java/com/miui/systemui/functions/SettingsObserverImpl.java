/*
 * Lets callbacks follow system settings by key. addCallback makes one content observer per key on
 * the given handler, registered for all users, and keeps the observers per callback so
 * removeCallback can unregister them together. On a change, the observer reads the key's current
 * string for the user that getSpecifiedUserId picks, using an empty string when the key is unset,
 * and hands the key and value to the callback.
 */
package com.miui.systemui.functions;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.UserHandle;
import android.provider.Settings;

import com.android.systemui.controlcenter.policy.ControlCenterControllerImpl;
import com.miui.interfaces.SettingsObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Watches system settings by key and tells each callback the new value, read for the user that
 * the key belongs to.
 */
public class SettingsObserverImpl extends SettingsObserver {
    public final ContentResolver mContentResolver;
    private final Handler mHandler;
    private final Map<Callback, List<ContentObserver>> mObservers = new HashMap<>();

    public SettingsObserverImpl(Context context, Handler handler) {
        mContentResolver = context.getContentResolver();
        mHandler = handler;
    }

    /** Every key is the current user's. */
    public int getSpecifiedUserId(String key) {
        // A subclass can override this to read some keys for another user. Observers listen for
        // all users, so a change by any user still triggers a read for the user this returns.
        return ActivityManager.getCurrentUser();
    }

    @Override
    public void addCallback(Callback callback, String... keys) {
        List<ContentObserver> observers = new ArrayList<>();
        for (String key : keys) {
            ContentObserver observer = new ContentObserver(mHandler) {
                @Override
                public void onChange(boolean selfChange) {
                    callback.onContentChanged(key, getValue(key, "", getSpecifiedUserId(key)));
                }
            };
            // With false, changes to URIs below the key's URI do not notify this observer.
            mContentResolver.registerContentObserver(Settings.System.getUriFor(key), false, observer, UserHandle.USER_ALL);
            observers.add(observer);
        }
        // Observers are registered before the lock is taken. Adding the same callback twice
        // appends to its list, so each key then fires the callback twice.
        synchronized (mObservers) {
            mObservers.computeIfAbsent(callback, c -> new ArrayList<>()).addAll(observers);
        }
    }

    @Override
    public void addCallbackForUser(ControlCenterControllerImpl controller, String... keys) {
        // The controller is handled as a plain callback, so values are read for the user that
        // getSpecifiedUserId returns.
        addCallback(controller, keys);
    }

    @Override
    public String getValue(String key, String defaultValue, int userId) {
        String value = Settings.System.getStringForUser(mContentResolver, key, userId);
        return value != null ? value : defaultValue;
    }

    @Override
    public void removeCallback(Callback callback) {
        List<ContentObserver> observers;
        synchronized (mObservers) {
            // The list is taken out under the lock, so a second removeCallback for the same
            // callback finds null and does nothing.
            observers = mObservers.remove(callback);
        }
        if (observers != null) {
            for (ContentObserver observer : observers) {
                mContentResolver.unregisterContentObserver(observer);
            }
        }
    }
}
