// Stand-in for the host's markup lock screen's under-display fingerprint callback.
package com.android.keyguard;

import com.miui.keyguard.biometrics.fod.MiuiGxzwCallback;

/**
 * Counts the fingerprint touches that the lock screen hears.
 */
public class AwesomeLockScreen$4 implements MiuiGxzwCallback {
    public int mTouchDownCount;
    public int mTouchUpCount;

    @Override
    public void onGxzwTouchDown() {
        mTouchDownCount++;
    }

    @Override
    public void onGxzwTouchUp() {
        mTouchUpCount++;
    }
}
