/*
 * Plays haptic feedback through a platform haptic utility reached by reflection and falls back to
 * a plain vibration. The utility instance is created once in the constructor and stays null if its
 * class or constructor cannot be loaded. hapticFeedback picks one path per call: the extended
 * effect when the haptic version property reads "2.0", the utility's feedback call when the
 * linear-motor check passes, otherwise a 100 ms vibration. Reflection failures are logged at info
 * level and swallowed, so no call throws from them.
 */
package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.os.SystemProperties;
import android.os.Vibrator;
import android.util.Slog;

import java.lang.reflect.Constructor;

public class MiuiFreeformModeVibrateHelper {
    private static final String TAG = "MiuiFreeformModeVibrateHelper";
    private Object mHapticFeedbackUtil;
    private static final String HAPTICFEEDBACKUTIL_CLASS_NAME = "miui.util.HapticFeedbackUtil";
    private static final String PERFORMHAPTICFEEDBACK_METHOD_NAME = "performHapticFeedback";
    private static final String PERFORMEXTHAPTICFEEDBACK_METHOD_NAME = "performExtHapticFeedback";
    private static final String ISSUPPORTLINEARMOTORVIBRATE_METHOD_NAME = "isSupportLinearMotorVibrate";
    /**
     * Read once at class load, "1.0" when the property is unset, and compared as an exact string.
     */
    private static String current_haptic_version = SystemProperties.get("sys.haptic.version", "1.0");
    private static final int VIBRATE_LIGHT_TIME = 100;

    private static final int MIUI_BOUNDARY_SPATIAL = 0;

    public MiuiFreeformModeVibrateHelper(Context context) {
        this.mHapticFeedbackUtil = getHapticFeedbackUtil(context);
    }

    /**
     * Needs a public (Context, boolean) constructor and passes false for the flag.
     */
    private Object getHapticFeedbackUtil(Context context) {
        try {
            Constructor constructor = Class.forName(HAPTICFEEDBACKUTIL_CLASS_NAME).getConstructor(Context.class, Boolean.TYPE);
            return constructor.newInstance(context, false);
        } catch (Exception e) {
            Slog.i(TAG, "getHapticFeedbackUtil exception:" + e);
            return null;
        }
    }

    /**
     * Invokes a static method with a null receiver. Any failure, including the class being absent,
     * reads as false, which sends hapticFeedback to the plain vibration.
     */
    private boolean isSupportLinearMotorVibrate() {
        try {
            return ((Boolean) Class.forName(HAPTICFEEDBACKUTIL_CLASS_NAME).getMethod(ISSUPPORTLINEARMOTORVIBRATE_METHOD_NAME, new Class[0]).invoke(null, new Object[0])).booleanValue();
        } catch (Exception e) {
            Slog.i(TAG, "isSupportLinearMotorVibrate exception:" + e);
            return false;
        }
    }

    /**
     * Sends effect 0. With a null utility it only logs; the vibration fallback is not used on this
     * path.
     */
    private void performExtHapticFeedback() {
        try {
            if (this.mHapticFeedbackUtil == null) {
                Slog.i(TAG, "perform ext haptic feedback, but get null util.");
            } else {
                this.mHapticFeedbackUtil.getClass().getMethod(PERFORMEXTHAPTICFEEDBACK_METHOD_NAME, Integer.TYPE).invoke(this.mHapticFeedbackUtil, 0);
            }
        } catch (Exception e) {
            Slog.i(TAG, "performExtHapticFeedback exception:" + e);
        }
    }

    /**
     * Forwards the caller's arguments to a method matched on an (int, boolean) signature.
     */
    private void performHapticFeedback(int i, boolean z) {
        try {
            if (this.mHapticFeedbackUtil == null) {
                Slog.i(TAG, "perform haptic feedback, but get null util.");
            } else {
                this.mHapticFeedbackUtil.getClass().getMethod(PERFORMHAPTICFEEDBACK_METHOD_NAME, Integer.TYPE, Boolean.TYPE).invoke(this.mHapticFeedbackUtil, Integer.valueOf(i), Boolean.valueOf(z));
            }
        } catch (Exception e) {
            Slog.i(TAG, "performHapticFeedback exception:" + e);
        }
    }

    /**
     * Fires a single 100 ms vibration, skipped when the service is unavailable.
     */
    private static void vibrateLight(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        if (vibrator != null) {
            vibrator.vibrate(100L);
        }
    }

    /**
     * The version check comes first, so a "2.0" device never reaches the linear-motor check or the
     * vibration fallback, even with a null utility. The context is used only by the vibration
     * fallback.
     */
    public void hapticFeedback(int i, boolean z, Context context) {
        if (current_haptic_version.equals("2.0")) {
            performExtHapticFeedback();
        } else if (isSupportLinearMotorVibrate()) {
            performHapticFeedback(i, z);
        } else {
            vibrateLight(context);
        }
    }
}
