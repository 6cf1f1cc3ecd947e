// Stand-in for the open-source window-manager shell library's ShellInit.
package com.android.wm.shell.sysui;

import android.util.Log;
import android.util.Pair;

import com.android.wm.shell.common.ShellExecutor;

import java.util.ArrayList;

/** Collects the shell parts' init callbacks and runs them once, in order. */
public class ShellInit {
    private static final String TAG = "ShellInit";

    private final ArrayList<Pair<String, Runnable>> mInitCallbacks = new ArrayList<>();
    private boolean mHasInitialized;

    public ShellInit(ShellExecutor mainExecutor) {
    }

    /** Adds a callback that runs when the shell is initialized; after that it is an error. */
    public <T> void addInitCallback(T instance, Runnable r) {
        if (mHasInitialized) {
            throw new IllegalArgumentException("Can not add callback after init");
        }
        mInitCallbacks.add(new Pair<>(instance.getClass().getSimpleName(), r));
    }

    /** Runs every init callback; callbacks added while running are run too. */
    public void init() {
        for (int i = 0; i < mInitCallbacks.size(); i++) {
            Pair<String, Runnable> callback = mInitCallbacks.get(i);
            callback.second.run();
            Log.i(TAG, "Initialized " + callback.first);
        }
        mInitCallbacks.clear();
        mHasInitialized = true;
    }
}
