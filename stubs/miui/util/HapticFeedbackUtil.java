// Stand-in for the maker's framework haptic feedback helper (miui.util.HapticFeedbackUtil).
package miui.util;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** Plays haptic effects on the device's vibrator. */
public class HapticFeedbackUtil {
    private final Vibrator mVibrator;

    public HapticFeedbackUtil(Context context, boolean onlyUI) {
        mVibrator = context.getSystemService(Vibrator.class);
    }

    /** Whether the device has a linear motor (one that plays predefined effects). */
    public static boolean isSupportLinearMotorVibrate() {
        return false;
    }

    public boolean isSupportExtHapticFeedback(int id) {
        return isSupportLinearMotorVibrate();
    }

    /** Plays a predefined effect. */
    public boolean performExtHapticFeedback(int id) {
        if (mVibrator == null || !mVibrator.hasVibrator()) {
            return false;
        }
        mVibrator.vibrate(VibrationEffect.createPredefined(id));
        return true;
    }

    /** Plays a short click for the named effect. */
    public boolean performHapticFeedback(String effect, boolean always) {
        return performHapticFeedback(VibrationEffect.EFFECT_CLICK, always);
    }

    public boolean performHapticFeedback(int effectId, boolean always) {
        if (mVibrator == null || !mVibrator.hasVibrator()) {
            return false;
        }
        mVibrator.vibrate(VibrationEffect.createPredefined(effectId));
        return true;
    }

    /** Whether the device plays the second version of the haptic effects. */
    public static boolean isSupportV2HapticVersion() {
        return false;
    }

    /** Plays the ext effect, or the fallback effect when the first id is none (negative). */
    public boolean performExtHapticFeedback(int effectId, int fallbackId, String effect, int extra) {
        return performExtHapticFeedback(effectId >= 0 ? effectId : fallbackId);
    }
}
