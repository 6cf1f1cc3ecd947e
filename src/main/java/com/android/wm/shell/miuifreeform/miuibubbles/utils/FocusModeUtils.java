/*
 * Reads system and global settings to decide whether focus mode has finished. It counts as still
 * running only while the limit has not passed since entry and the status flag is 1.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.utils;

import android.content.Context;
import android.provider.Settings;

public abstract class FocusModeUtils {
    public static boolean hasFinishFocusMode(Context context) {
        // Starts as finished; only the time-window and status checks can clear it.
        boolean z = true;
        long currentTimeMillis = System.currentTimeMillis();
        long j = Settings.System.getLong(context.getContentResolver(), "misettings_key_enter_focus_time", 0);
        long j2 = Settings.System.getInt(context.getContentResolver(), "misettings_focus_limit_time", 20);
        // The limit is stored in minutes
        if (currentTimeMillis - j < j2 * 60000) {
            if (Settings.Global.getInt(context.getContentResolver(), "settings_focus_mode_status", 0) == 1) {
                z = false;
            }
        }
        return z;
    }
}
