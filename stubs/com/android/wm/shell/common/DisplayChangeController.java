// Stand-in for the open-source window-manager shell library's DisplayChangeController.
package com.android.wm.shell.common;

import android.window.DisplayAreaInfo;
import android.window.WindowContainerTransaction;

import java.util.concurrent.CopyOnWriteArrayList;

/** Lets the shell parts add to the window manager's transaction when a display rotates or changes. */
public class DisplayChangeController {
    private final CopyOnWriteArrayList<OnDisplayChangingListener> mDisplayChangeListener =
            new CopyOnWriteArrayList<>();

    /** Adds its changes to the transaction of a display change. */
    public interface OnDisplayChangingListener {
        void onDisplayChange(int displayId, int fromRotation, int toRotation,
                DisplayAreaInfo newDisplayAreaInfo, WindowContainerTransaction t);
    }

    public void addDisplayChangeListener(OnDisplayChangingListener listener) {
        mDisplayChangeListener.add(listener);
    }

    /** Asks every listener for its part of the change. */
    public void dispatchOnDisplayChange(WindowContainerTransaction outWct, int displayId,
            int fromRotation, int toRotation, DisplayAreaInfo newDisplayAreaInfo) {
        for (OnDisplayChangingListener c : mDisplayChangeListener) {
            c.onDisplayChange(displayId, fromRotation, toRotation, newDisplayAreaInfo, outWct);
        }
    }
}
