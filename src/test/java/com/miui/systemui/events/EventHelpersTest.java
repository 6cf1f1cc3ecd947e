/*
 * Checks the static helpers on the event companions that read device state for tracking. They
 * cover the keyguard display rule from two secure settings, the launcher app list from the package
 * manager, the force-black and float-shield values from global settings, and the channel name.
 * Settings are written directly and read back synchronously, with no looper draining.
 */
package com.miui.systemui.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventHelpersTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final ContentResolver mResolver = mApp.getContentResolver();

    @Test
    public void keyguardDisplayRuleIsHiddenPrivateOrFull() {
        // With both settings unset the rule is -1. Enabling lock_screen_show_notifications alone
        // gives 0, and also allowing private notifications gives 1.
        assertEquals(-1, NotificationEvent.Companion.getKeyguardDisplayRule(mApp));
        Settings.Secure.putInt(mResolver, "lock_screen_show_notifications", 1);
        assertEquals(0, NotificationEvent.Companion.getKeyguardDisplayRule(mApp));
        Settings.Secure.putInt(mResolver, "lock_screen_allow_private_notifications", 1);
        assertEquals(1, NotificationEvent.Companion.getKeyguardDisplayRule(mApp));
    }

    /**
     * Builds a launcher entry whose activity and application info both name the package, so the
     * helper can group entries by package.
     */
    private static ResolveInfo launcherEntry(String pkg, String activity) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = activity;
        info.activityInfo.packageName = pkg;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        return info;
    }

    @Test
    public void launcherAppsAreListedOncePerPackage() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(mApp.getPackageManager()).addResolveInfoForIntent(launcher, launcherEntry("com.a", "com.a.One"));
        // Two activities of com.a match the launcher intent, so the helper must collapse them into
        // one entry.
        shadowOf(mApp.getPackageManager()).addResolveInfoForIntent(launcher, launcherEntry("com.a", "com.a.Two"));
        shadowOf(mApp.getPackageManager()).addResolveInfoForIntent(launcher, launcherEntry("com.b", "com.b.Main"));

        List<ApplicationInfo> apps = NotificationEvent.Companion.getAppInfos(mApp);
        // Three entries become two apps, listed in the order their packages were added.
        assertEquals(2, apps.size());
        assertEquals("com.a", apps.get(0).packageName);
        assertEquals("com.b", apps.get(1).packageName);
    }

    @Test
    public void forceBlackStateAndShieldStateComeFromGlobalSettings() {
        // Off a notch device the force-black observer keeps both settings off.
        assertEquals("0", StatusBarEvent.Companion.getForceBlack(mApp));
        Settings.Global.putInt(mResolver, "miui_float_notification_snooze_strategy", 2);
        // The float shield state returns the stored integer 2 unchanged, while getForceBlack above
        // returns a string.
        assertEquals(2, NotificationEvent.Companion.getFloatShieldState(mApp));
        assertEquals("MIUI15", TrackerConfig.Companion.resolveChannelName());
    }
}
