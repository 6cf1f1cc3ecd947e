/*
 * Listener interface in which only onGxzwTouchDown is abstract; each other method has an empty
 * default.
 */
package com.miui.keyguard.biometrics.fod;

public interface MiuiGxzwCallback {

    default void onGxzwEnableChange(boolean enable) {
    }

    void onGxzwTouchDown();

    default void onGxzwTouchUp() {
    }

    default void onGxzwAuthSucceeded() {
    }

    default void onGxzwAuthFailed() {
    }
}
