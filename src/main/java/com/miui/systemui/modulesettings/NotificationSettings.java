/*
 * Builds content URIs once, when the class loads, for four settings keys.
 * status_bar_notification_style is in the system table; user_fold, fold_footer_icons and
 * user_aggregate are in the global table. Callers can register content observers on them.
 */
package com.miui.systemui.modulesettings;

import android.net.Uri;
import android.provider.Settings;

public abstract class NotificationSettings {
    public static final Uri URI_AGGREGATE;
    public static final Uri URI_FOLD;
    public static final Uri URI_FOLD_FOOTER_ICON;
    public static final Uri URI_STYLE;

    static {
        Uri uriFor = Settings.System.getUriFor("status_bar_notification_style");
        URI_STYLE = uriFor;
        Uri uriFor2 = Settings.Global.getUriFor("user_fold");
        URI_FOLD = uriFor2;
        Uri uriFor3 = Settings.Global.getUriFor("fold_footer_icons");
        URI_FOLD_FOOTER_ICON = uriFor3;
        Uri uriFor4 = Settings.Global.getUriFor("user_aggregate");
        URI_AGGREGATE = uriFor4;
    }
}
