/*
 * Keyguard update listener that shows or hides the side fingerprint guide when biometric running
 * state or the bouncer changes, reading lockout and permission state through the owning manager's
 * monitor.
 */
package com.miui.keyguard.biometrics.fod;

import android.hardware.biometrics.BiometricSourceType;

import com.miui.sysuiinterfaces.assist.IKeyguardUpdateMonitorCallback;

public final class FingerprintGuideUpdateMonitorCallback implements IKeyguardUpdateMonitorCallback {
    public final BaseFingerPrintManager manager;

    public FingerprintGuideUpdateMonitorCallback(BaseFingerPrintManager manager) {
        this.manager = manager;
    }

    public final void onBiometricRunningStateChanged(BiometricSourceType biometricSourceType, boolean running) {
        // Follows the running state only for fingerprint, and only while it is neither temporarily
        // locked out nor barred from biometric unlock.
        if (biometricSourceType == BiometricSourceType.FINGERPRINT && !this.manager.mUpdateMonitor.isFingerprintTemporarilyLockout() && this.manager.mUpdateMonitor.isUnlockingWithBiometricAllowed()) {
            this.manager.mSideFingerprintGuideView.updateViewAddState(running);
        }
        // Runs after the step above, so the lockout flag or a disallowed unlock wins in this
        // method and hides the guide even if it was just added.
        if (this.manager.mShowLockoutView || !this.manager.mUpdateMonitor.isUnlockingWithBiometricAllowed()) {
            this.manager.mSideFingerprintGuideView.updateViewAddState(false);
        }
    }

    public final void onKeyguardBouncerStateChanged(boolean z) {
        if (this.manager.mUpdateMonitor.isFingerprintDetectionRunning()) {
            this.manager.mSideFingerprintGuideView.updateGuideView();
        }
        if (this.manager.mShowLockoutView || !this.manager.mUpdateMonitor.isUnlockingWithBiometricAllowed()) {
            this.manager.mSideFingerprintGuideView.updateViewAddState(false);
        }
    }
}
