/*
 * Declares the extended haptic calls an implementer provides. Both capability flags are static
 * constants, read once when the interface is first initialised rather than on each call.
 */
package com.miui.interfaces;

import miui.util.HapticFeedbackUtil;

/** Plays the device's extended haptic effects. */
public interface IHapticFeedBack {
    boolean IS_SUPPORT_LINEAR_MOTOR_VIBRATE = HapticFeedbackUtil.isSupportLinearMotorVibrate();
    boolean IS_SUPPORT_V2_HAPTIC_VERSION = HapticFeedbackUtil.isSupportV2HapticVersion();

    void extExtHapticFeedback(int effectId, String effect, int flag, int extra);

    boolean isSupportExtHapticFeedback(int effectId);

    boolean isSupportV2HapticFeedback(int effectId);
}
