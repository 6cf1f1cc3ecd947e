// Stand-in for the host system UI's control center window: tells its listeners when it expands or collapses.
package com.android.systemui.controlcenter.phone;

import java.util.ArrayList;
import java.util.List;

public class ControlPanelWindowManager {
    /** Hears the control center expand or collapse. */
    public interface OnWindowChangeListener {
        void onExpandChange(boolean expanded);
    }

    public final List<OnWindowChangeListener> onWindowChangeListeners = new ArrayList<>();

    public void dispatchExpandChange(boolean expanded) {
        for (OnWindowChangeListener listener : new ArrayList<>(onWindowChangeListeners)) {
            listener.onExpandChange(expanded);
        }
    }
}
