/*
 * Lazily builds one process-wide fingerprint manager and hands it out through
 * getFingerPrintManager. It chooses the GXZW implementation when that sensor is configured and
 * BaseFingerPrintManager otherwise.
 */
package com.miui.keyguard.biometrics.fod;

import android.content.Context;
import android.os.ServiceManager;
import android.util.Log;
import android.util.Slog;

import com.miui.systemui.interfacesmanager.InterfacesImplManager;
import com.miui.systemui.util.CommonUtil;
import com.miui.utils.configs.MiuiConfigs;

import miui.stub.MiuiStub$1;

public final class MiuiFingerPrintFactory {
    public static volatile MiuiFingerPrintFactory sService;
    public final IFingerPrintManager mFingerPrintManager;

    public MiuiFingerPrintFactory() {
        Context systemUIContext = ((MiuiStub$1) InterfacesImplManager.getImpl(MiuiStub$1.class)).getSystemUIContext();
        if (MiuiConfigs.GXZW_SENSOR) {
            MiuiGxzwManager miuiGxzwManager = new MiuiGxzwManager(systemUIContext);
            this.mFingerPrintManager = miuiGxzwManager;
            // Only the owner user process publishes the manager as a binder service; in other
            // users the manager is still created and returned, but it is not published.
            if (CommonUtil.OWNER_USER_PROCESS) {
                try {
                    ServiceManager.addService("android.app.fod.ICallback", miuiGxzwManager);
                    Log.d("MiuiGxzwManager", "add MiuiGxzwManager successfully");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("MiuiGxzwManager", "add MiuiGxzwManager fail");
                    return;
                }
            }
            Slog.w("MiuiGxzwManager", "second space should not init MiuiGxzwManager:");
            return;
        }
        this.mFingerPrintManager = new BaseFingerPrintManager(systemUIContext);
    }

    public static IFingerPrintManager getFingerPrintManager() {
        // Double-checked locking on the volatile field: the first callers race to the lock, only
        // one of them constructs the factory, and later calls skip synchronization.
        if (sService == null) {
            synchronized (MiuiFingerPrintFactory.class) {
                if (sService == null) {
                    sService = new MiuiFingerPrintFactory();
                }
            }
        }
        return sService.mFingerPrintManager;
    }
}
