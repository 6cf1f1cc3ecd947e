/*
 * Exposes the content URI of the system setting wakeup_for_keyguard_notification, created once
 * when the class loads, for change observers.
 */
package com.miui.systemui.modulesettings;

import android.net.Uri;
import android.provider.Settings;

public abstract class KeyguardSettings {
    public static final Uri WAKEUP_FOR_NOTIFICATION;

    static {
        Uri uriFor = Settings.System.getUriFor("wakeup_for_keyguard_notification");
        WAKEUP_FOR_NOTIFICATION = uriFor;
    }
}
