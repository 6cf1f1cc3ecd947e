// Stand-in for the open-source window-manager shell library's DisplayInsetsController.
package com.android.wm.shell.common;

import android.util.SparseArray;
import android.view.InsetsState;

import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the listeners of each display's insets. */
public class DisplayInsetsController {
    private final SparseArray<CopyOnWriteArrayList<OnInsetsChangedListener>> mListeners =
            new SparseArray<>();

    /** Told of the insets of a display. */
    public interface OnInsetsChangedListener {
        default void insetsChanged(InsetsState insetsState) {}
    }

    public void addInsetsChangedListener(int displayId, OnInsetsChangedListener listener) {
        CopyOnWriteArrayList<OnInsetsChangedListener> listeners = mListeners.get(displayId);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            mListeners.put(displayId, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
