/*
 * Listener told the current force_black value after ForceBlackObserver sees a change.
 */
package com.miui.systemui.controller;

public interface ForceBlackObserver$Callback {
    void onForceBlackChange(boolean z);
}
