// Stand-in for the host system UI's keyguard update monitor facade, registered in InterfacesImplManager.
package miui.stub;

import android.hardware.biometrics.BiometricSourceType;

import com.miui.sysuiinterfaces.assist.IKeyguardUpdateMonitorCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the lock screen's biometric and bouncer state and tells the registered callbacks when the
 * host changes it.
 */
public class MiuiStub$3 {
    public final MiuiStub this$0;
    public final List<IKeyguardUpdateMonitorCallback> mCallbacks = new ArrayList<>();
    public boolean mFingerprintTemporarilyLockout;
    public boolean mUnlockingWithBiometricAllowed = true;
    public boolean mFingerprintDetectionRunning;
    public boolean mPrimaryBouncerIsOrWillBeShowing;

    public MiuiStub$3(MiuiStub outer) {
        this$0 = outer;
    }

    public void registerCallback(IKeyguardUpdateMonitorCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public boolean isFingerprintTemporarilyLockout() {
        return mFingerprintTemporarilyLockout;
    }

    public boolean isUnlockingWithBiometricAllowed() {
        return mUnlockingWithBiometricAllowed;
    }

    public boolean isFingerprintDetectionRunning() {
        return mFingerprintDetectionRunning;
    }

    public boolean isPrimaryBouncerIsOrWillBeShowing() {
        return mPrimaryBouncerIsOrWillBeShowing;
    }

    /** The fingerprint sensor started or stopped listening. */
    public void setFingerprintRunningState(boolean running) {
        mFingerprintDetectionRunning = running;
        for (IKeyguardUpdateMonitorCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onBiometricRunningStateChanged(BiometricSourceType.FINGERPRINT, running);
        }
    }

    /** The primary bouncer shows or hides. */
    public void setPrimaryBouncerShowing(boolean showing) {
        mPrimaryBouncerIsOrWillBeShowing = showing;
        for (IKeyguardUpdateMonitorCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onKeyguardBouncerStateChanged(showing);
        }
    }
}
