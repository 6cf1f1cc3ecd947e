// Stand-in for the open-source system UI's UserTracker (the current user and its changes).
package com.android.systemui.settings;

import android.content.Context;
import android.os.UserHandle;

import java.util.concurrent.Executor;

public interface UserTracker {
    int getUserId();

    UserHandle getUserHandle();

    Context getUserContext();

    void addCallback(Callback callback, Executor executor);

    void removeCallback(Callback callback);

    /** Hears of a switch to another user. */
    interface Callback {
        default void onUserChanged(int newUser, Context userContext) {
        }
    }
}
