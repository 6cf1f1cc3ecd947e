/*
 * Watches three settings, the desktop-mode flag in System and the two Global navigation flags, and
 * routes each change to the matching controller method on the handler passed in. The controller
 * creates it in its constructor but registers it only through observe() during its init, so
 * nothing is delivered before that.
 */
package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

class MiuiInfinityModeController$SettingsObserver extends ContentObserver {
    private Context context;
    private final Uri gestureLineSettings;
    private final Uri miuiDesktopModeSetting;
    private final Uri navigationSettings;
    final MiuiInfinityModeController controller;

    public MiuiInfinityModeController$SettingsObserver(MiuiInfinityModeController controller, Context context, Handler handler) {
        super(handler);

        this.miuiDesktopModeSetting = Settings.System.getUriFor("miui_dkt_mode");
        this.navigationSettings = Settings.Global.getUriFor("force_fsg_nav_bar");
        this.controller = controller;
        this.gestureLineSettings = Settings.Global.getUriFor("hide_gesture_line");
        this.context = context;
    }

    public void observe() {
        // Each URI is registered for that exact key only (false excludes descendants), and -2 is
        // the platform's value for the current user, so changes follow the foreground user.
        this.context.getContentResolver().registerContentObserver(this.miuiDesktopModeSetting, false, this, -2);
        this.context.getContentResolver().registerContentObserver(this.navigationSettings, false, this, -2);
        this.context.getContentResolver().registerContentObserver(this.gestureLineSettings, false, this, -2);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (this.miuiDesktopModeSetting.equals(uri)) {
            this.controller.displayModeChanged();
        } else if (this.navigationSettings.equals(uri)) {
            this.controller.updateNavBarState();
        } else if (this.gestureLineSettings.equals(uri)) {
            this.controller.updateGestureLineState();
        }
    }
}
