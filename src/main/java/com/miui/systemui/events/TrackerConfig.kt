/*
 * Picks the channel name by whether MiuiConfigs marks this as a development build.
 */
package com.miui.systemui.events

import com.miui.utils.configs.MiuiConfigs

class TrackerConfig {
    companion object {
        fun resolveChannelName(): String =
            if (MiuiConfigs.IS_DEVELOPMENT_VERSION) "MIUI15-dev" else "MIUI15"
    }
}
