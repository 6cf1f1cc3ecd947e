/*
 * Plays a haptic cue for an accessibility transition, but only on non-international builds where a
 * secure setting asks for it and a screen reader with touch exploration is running. The caller's
 * constant picks the effect.
 */
package com.miui.systemui.util;

import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.miui.interfaces.IHapticFeedBack;
import com.miui.systemui.MiuiDependency;
import com.miui.systemui.functions.HapticFeedBackImpl;

import miui.os.Build;

public abstract class AccessibilityUtils {
    public static void hapticAccessibilityTransitionIfNeeded(int constants, Context context) {
        boolean shouldVibrate = false;
        if (!Build.IS_INTERNATIONAL_BUILD) {
            // A missing setting reads as 0, so vibration stays off unless the setting is exactly
            // 1.
            if (Settings.Secure.getInt(context.getContentResolver(),
                "is_remove_screen_reader_vibrator", 0) == 1
                && isTalkBackActive(context)) {
                shouldVibrate = true;
            }
        }
        // The constant is passed straight through as the effect. The cast expects the registered
        // IHapticFeedBack to be a HapticFeedBackImpl.
        if (shouldVibrate) {
            ((HapticFeedBackImpl) ((IHapticFeedBack) MiuiDependency.get(
                IHapticFeedBack.class))).extExtHapticFeedback(-1, null, constants, 0);
        }
    }

    public static boolean isTalkBackActive(Context context) {
        AccessibilityManager accessibilityManager =
            (AccessibilityManager) context.getSystemService("accessibility");
        // Both conditions are needed: accessibility being enabled without touch exploration
        // returns false.
        return accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }
}
