/*
 * Callback interface for keyguard and biometric state changes: lockout, help, success, failure,
 * errors, bouncer visibility, wake-up, user switching, strong auth and battery refresh. Every
 * method has an empty default body, so implementers override only the events they need.
 */
package com.miui.sysuiinterfaces.assist;

import android.hardware.biometrics.BiometricSourceType;

public interface IKeyguardUpdateMonitorCallback {
    default void onLockedOutStateChanged(BiometricSourceType biometricSourceType) {
    }

    default void onBiometricHelp(int i, String str, BiometricSourceType biometricSourceType) {
    }

    default void onBiometricAuthenticated(BiometricSourceType biometricSourceType) {
    }

    default void onBiometricAuthFailed(BiometricSourceType biometricSourceType) {
    }

    default void onBiometricError(int i, String str, BiometricSourceType biometricSourceType) {
    }

    default void onKeyguardBouncerStateChanged(boolean z) {
    }

    default void onStartedWakingUp() {
    }

    default void onBiometricRunningStateChanged(BiometricSourceType biometricSourceType, boolean z) {
    }

    default void onUserSwitching() {
    }

    default void onStrongAuthStateChanged() {
    }

    /**
     * Battery info arrives as a plain Object, so implementers must cast it to whatever type they
     * expect.
     */
    default void onRefreshBatteryInfo(Object obj) {
    }
}
