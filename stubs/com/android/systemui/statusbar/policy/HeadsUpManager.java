// Stand-in for the open-source system UI's HeadsUpManager: tells its listeners when a heads-up is pinned.
package com.android.systemui.statusbar.policy;

import java.util.ArrayList;
import java.util.List;

public class HeadsUpManager {
    private final List<OnHeadsUpChangedListener> mListeners = new ArrayList<>();
    private boolean mInPinnedMode;

    public void addListener(OnHeadsUpChangedListener listener) {
        mListeners.add(listener);
    }

    public void setInPinnedMode(boolean inPinnedMode) {
        if (mInPinnedMode == inPinnedMode) {
            return;
        }
        mInPinnedMode = inPinnedMode;
        for (OnHeadsUpChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onHeadsUpPinnedModeChanged(inPinnedMode);
        }
    }
}
