/*
 * Contract for the keyguard's fingerprint manager. Every method except setShowLockoutView has a
 * default that does nothing or returns null or false, so an implementation such as
 * BaseFingerPrintManager overrides only what it supports, and callers can invoke any method on any
 * implementation.
 */
package com.miui.keyguard.biometrics.fod;

import android.util.Pair;

import com.android.keyguard.AwesomeLockScreen$4;
import com.miui.sysuiinterfaces.assist.ISecurityMode;

public interface IFingerPrintManager {
    default void disableLockScreenFod(boolean z) {
    }

    default void disableLockScreenFodAnim(boolean z) {
    }

    /**
     * Null by default, meaning no animation bitmap pair is available.
     */
    default Pair getGxzwAnimBitmap() {
        return null;
    }

    default boolean getHealthAppAuthen() {
        return false;
    }

    default boolean isBouncer() {
        return false;
    }

    default boolean isUnlockByGxzw() {
        return false;
    }

    default void nofifySurfaceFlinger(boolean z) {
    }

    default void notifyGxzwTouchDown() {
    }

    default void notifyGxzwTouchUp() {
    }

    default void notifyKeycodeGoto() {
    }

    default void onKeyguardHide() {
    }

    default void onKeyguardShow() {
    }

    default void onUdfpsPointerDown() {
    }

    default void onUdfpsPointerUp() {
    }

    default void registerCallback(MiuiGxzwCallback miuiGxzwCallback) {
    }

    default void releaseDrawWackLock() {
    }

    default void removeCallback(AwesomeLockScreen$4 callback) {
    }

    default void requestDrawWackLock(long j) {
    }

    default void resetGxzwUnlockMode() {
    }

    default void setCanShowGxzw(boolean z) {
    }

    default void setSecurityMode(ISecurityMode iSecurityMode) {
    }

    /**
     * The only abstract method, so every implementation must provide it.
     */
    void setShowLockoutView(boolean z);

    default void updateGxzwState() {
    }
}
