/*
 * Implements IHapticFeedBack over a HapticFeedbackUtil built from the SystemUI context, plus a
 * vibrator service and a background handler taken from the MiuiStub$1 impl. Support checks combine
 * a device-wide flag with the util's per-id answer, and feedback requests are wrapped in runnables
 * routed through postToBgThreadIfNeed.
 */
package com.miui.systemui.functions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import com.miui.interfaces.IHapticFeedBack;
import com.miui.systemui.interfacesmanager.InterfacesImplManager;

import miui.stub.MiuiStub$1;
import miui.util.HapticFeedbackUtil;

public final class HapticFeedBackImpl implements IHapticFeedBack {
    public final Handler mBgHandler;
    public final HapticFeedbackUtil mHapticFeedbackUtil;
    public final Vibrator mVibrator;

    public HapticFeedBackImpl() {
        Context systemUIContext = ((MiuiStub$1) InterfacesImplManager.getImpl(MiuiStub$1.class)).getSystemUIContext();
        this.mHapticFeedbackUtil = new HapticFeedbackUtil(systemUIContext, false);
        this.mVibrator = (Vibrator) systemUIContext.getSystemService("vibrator");
        this.mBgHandler = ((MiuiStub$1) InterfacesImplManager.getImpl(MiuiStub$1.class)).this$0.mBaseProvider.mBgHandler;
    }

    public final void extExtHapticFeedback(int i, int i2, String str, int i3, Handler handler) {
        postToBgThreadIfNeed(handler, new ExtExtHapticFeedbackRunnable(this, i, i2, str, i3));
    }

    @Override
    public final void extExtHapticFeedback(int i, String str, int i2, int i3) {
        // The interface form reorders the arguments and passes a null handler, so routing falls
        // back to the current-thread check.
        extExtHapticFeedback(i, i2, str, i3, null);
    }

    @Override
    public final boolean isSupportExtHapticFeedback(int i) {
        // Both must hold; when the flag is false the util is never queried.
        return IS_SUPPORT_LINEAR_MOTOR_VIBRATE && this.mHapticFeedbackUtil.isSupportExtHapticFeedback(i);
    }

    @Override
    public final boolean isSupportV2HapticFeedback(int i) {
        return IS_SUPPORT_V2_HAPTIC_VERSION && this.mHapticFeedbackUtil.isSupportExtHapticFeedback(i);
    }

    // Uses the given handler if any; otherwise moves work off the main thread.
    public final void postToBgThreadIfNeed(Handler handler, Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else if (Looper.getMainLooper().isCurrentThread()) {
            this.mBgHandler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
