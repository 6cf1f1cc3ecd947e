// Stand-in for the open-source system UI's UserTrackerImpl: follows the user-switch broadcast.
package com.android.systemui.settings;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.UserHandle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class UserTrackerImpl implements UserTracker {
    private final Context mContext;
    private final List<Pair<Callback, Executor>> mCallbacks = new ArrayList<>();
    private volatile int mUserId;

    public UserTrackerImpl(Context context, Handler handler) {
        mContext = context;
        mUserId = ActivityManager.getCurrentUser();
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_SWITCHED);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onUserSwitched(intent.getIntExtra(Intent.EXTRA_USER_HANDLE, UserHandle.USER_SYSTEM));
            }
        }, filter, null, handler);
    }

    private void onUserSwitched(int userId) {
        mUserId = userId;
        Context userContext = getUserContext();
        List<Pair<Callback, Executor>> callbacks;
        synchronized (mCallbacks) {
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (Pair<Callback, Executor> pair : callbacks) {
            pair.second.execute(() -> pair.first.onUserChanged(userId, userContext));
        }
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public UserHandle getUserHandle() {
        return UserHandle.of(mUserId);
    }

    @Override
    public Context getUserContext() {
        return mContext.createContextAsUser(getUserHandle(), 0);
    }

    @Override
    public void addCallback(Callback callback, Executor executor) {
        synchronized (mCallbacks) {
            // This stub keeps each callback strongly until it is removed, unlike the system UI
            // tracker, which holds callbacks only by weak reference so a discarded callback stops
            // being called.
            mCallbacks.add(new Pair<>(callback, executor));
        }
    }

    @Override
    public void removeCallback(Callback callback) {
        synchronized (mCallbacks) {
            mCallbacks.removeIf(pair -> pair.first == callback);
        }
    }
}
