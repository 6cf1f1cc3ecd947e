/*
 * Keeps an ordered list of Runnable listeners and runs all of them, in the order they were added,
 * when notifyStartedGoingToSleep is called.
 */
package com.android.wm.shell.miuimultiwinswitch;

import java.util.ArrayList;
import java.util.List;

public class MiuiMultiWinCallbacks {
    private final List<Runnable> mStartedGoingToSleepListeners = new ArrayList<>();

    /**
     * Duplicates are kept, so a runnable added twice runs twice; removing it drops only one
     * occurrence.
     */
    public void addStartedGoingToSleepListener(Runnable runnable) {
        this.mStartedGoingToSleepListeners.add(runnable);
    }

    public void notifyStartedGoingToSleep() {
        for (Runnable runnable : this.mStartedGoingToSleepListeners) {
            runnable.run();
        }
    }

    public void removeStartedGoingToSleepListener(Runnable runnable) {
        this.mStartedGoingToSleepListeners.remove(runnable);
    }
}
