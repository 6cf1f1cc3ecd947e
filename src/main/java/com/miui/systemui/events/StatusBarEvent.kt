/*
 * Maps the force-black global settings to a code string: 2 for force_black_v2, 1 for force_black,
 * else 0.
 */
package com.miui.systemui.events

import android.content.Context
import android.provider.Settings

class StatusBarEvent {
    companion object {
        fun getForceBlack(context: Context): String {
            // v2 is checked first, so it wins when both settings are 1; an unset setting reads as
            // -1 and yields 0.
            if (Settings.Global.getInt(context.contentResolver, "force_black_v2", -1) == 1) {
                return "2"
            }
            if (Settings.Global.getInt(context.contentResolver, "force_black", -1) == 1) {
                return "1"
            }
            return "0"
        }
    }
}
