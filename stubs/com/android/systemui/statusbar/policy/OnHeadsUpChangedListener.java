// Stand-in for the open-source system UI's OnHeadsUpChangedListener.
package com.android.systemui.statusbar.policy;

public interface OnHeadsUpChangedListener {
    default void onHeadsUpPinnedModeChanged(boolean inPinnedMode) {
    }
}
