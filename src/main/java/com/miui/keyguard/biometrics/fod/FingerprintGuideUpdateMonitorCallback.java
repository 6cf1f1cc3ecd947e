package com.miui.keyguard.biometrics.fod;

import android.hardware.biometrics.BiometricSourceType;

import com.miui.sysuiinterfaces.assist.IKeyguardUpdateMonitorCallback;

public final class FingerprintGuideUpdateMonitorCallback implements IKeyguardUpdateMonitorCallback {
    public final BaseFingerPrintManager this$0;

    public FingerprintGuideUpdateMonitorCallback(BaseFingerPrintManager baseFingerPrintManager) {
        this.this$0 = baseFingerPrintManager;
    }

    public final void onBiometricRunningStateChanged(BiometricSourceType biometricSourceType, boolean z) {
        // The guide follows the fingerprint running state only while there is no temporary lockout
        // and biometric unlock is allowed.
        if (biometricSourceType == BiometricSourceType.FINGERPRINT && !this.this$0.mUpdateMonitor.isFingerprintTemporarilyLockout() && this.this$0.mUpdateMonitor.isUnlockingWithBiometricAllowed()) {
            this.this$0.mSideFingerprintGuideView.updateViewAddState(z);
        }
        // This runs after the check above, so a lockout view or disallowed biometrics hide the
        // guide even if the line above just showed it.
        if (this.this$0.mShowLockoutView || !this.this$0.mUpdateMonitor.isUnlockingWithBiometricAllowed()) {
            this.this$0.mSideFingerprintGuideView.updateViewAddState(false);
        }
    }

    public final void onKeyguardBouncerStateChanged(boolean z) {
        // Refreshes the guide only while detection runs. The hide rule below still wins.
        if (this.this$0.mUpdateMonitor.isFingerprintDetectionRunning()) {
            this.this$0.mSideFingerprintGuideView.updateGuideView();
        }
        if (this.this$0.mShowLockoutView || !this.this$0.mUpdateMonitor.isUnlockingWithBiometricAllowed()) {
            this.this$0.mSideFingerprintGuideView.updateViewAddState(false);
        }
    }
}
