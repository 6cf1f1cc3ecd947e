/*
 * Holds the lockout flag for the keyguard and, on tablet builds only, owns a side fingerprint
 * guide view that two listener objects drive. FingerprintGuideUpdateMonitorCallback reacts to
 * biometric and bouncer state, and FingerprintGuideWakefulnessObserver animates the guide on sleep
 * and wake. Both listeners read this object's fields directly, so the view and monitor are
 * assigned before the listeners are registered.
 */
package com.miui.keyguard.biometrics.fod;

import android.content.Context;

import com.miui.systemui.interfacesmanager.InterfacesImplManager;
import com.miui.utils.configs.MiuiConfigs;

import miui.stub.MiuiStub$3;
import miui.stub.MiuiStub$4;

public final class BaseFingerPrintManager implements IFingerPrintManager {
    public final Context mContext;
    public final FingerprintGuideUpdateMonitorCallback mKeyguardUpdateMonitorCallback;
    public boolean mShowLockoutView;
    public MiuiSideFingerprintGuideView mSideFingerprintGuideView;
    public MiuiStub$3 mUpdateMonitor;
    public final FingerprintGuideWakefulnessObserver mWakefulnessObserver;

    public BaseFingerPrintManager(Context context) {
        this.mShowLockoutView = false;
        this.mWakefulnessObserver = new FingerprintGuideWakefulnessObserver(this);
        this.mKeyguardUpdateMonitorCallback = new FingerprintGuideUpdateMonitorCallback(this);
        this.mContext = context;
        // Off tablet builds the guide view and monitor stay null and neither listener is
        // registered, so code there must not dereference them.
        if (MiuiConfigs.IS_PAD) {
            this.mSideFingerprintGuideView = new MiuiSideFingerprintGuideView(context);
            MiuiStub$3 updateMonitor = (MiuiStub$3) InterfacesImplManager.getImpl(MiuiStub$3.class);
            this.mUpdateMonitor = updateMonitor;
            updateMonitor.registerCallback(this.mKeyguardUpdateMonitorCallback);
            ((MiuiStub$4) InterfacesImplManager.getImpl(MiuiStub$4.class)).addObserver(this.mWakefulnessObserver);
        }
    }

    public final void setShowLockoutView(boolean z) {
        this.mShowLockoutView = z;
        // Only a true flag on a tablet removes the guide at once; clearing the flag leaves the
        // guide as it is until a later monitor callback may add it again.
        if (!MiuiConfigs.IS_PAD || !z) {
            return;
        }
        this.mSideFingerprintGuideView.updateViewAddState(false);
    }
}
