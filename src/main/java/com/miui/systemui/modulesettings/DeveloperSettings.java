/*
 * Builds content URIs for three secure settings (miui_optimization, miui_mirror_dnd_mode and
 * gb_notification) once, when the class loads, so callers can observe those keys for changes.
 */
package com.miui.systemui.modulesettings;

import android.net.Uri;
import android.provider.Settings;

public abstract class DeveloperSettings {
    public static final Uri URI_GAME_MODE;
    public static final Uri URI_MIUI_MIRROR_DND_MODE;
    public static final Uri URI_MIUI_OPTIMIZATION;

    static {
        Uri uriFor = Settings.Secure.getUriFor("miui_optimization");
        URI_MIUI_OPTIMIZATION = uriFor;
        Uri uriFor2 = Settings.Secure.getUriFor("miui_mirror_dnd_mode");
        URI_MIUI_MIRROR_DND_MODE = uriFor2;
        Uri uriFor3 = Settings.Secure.getUriFor("gb_notification");
        URI_GAME_MODE = uriFor3;
    }
}
