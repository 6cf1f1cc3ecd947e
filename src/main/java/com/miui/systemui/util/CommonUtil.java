/*
 * Static helpers for system UI. They build an intent for the notification and status bar settings
 * page, report the package of the top activity, and resolve intents for the current user. They
 * also launch the calendar and clock apps through ActivityStarter and toggle the torch. The
 * volatile sKeyguardWallpaperType is shared state that other code writes and
 * isDefaultLockScreenTheme reads.
 */
package com.miui.systemui.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.util.Log;

import com.android.systemui.controlcenter.policy.MiuiFlashlightControllerImpl;
import com.android.systemui.plugins.ActivityStarter;
import com.android.systemui.statusbar.policy.FlashlightController;
import com.miui.systemui.MiuiDependency;
import com.miui.systemui.functions.MiuiTopActivityObserver;
import com.miui.systemui.interfacesmanager.InterfacesImplManager;
import com.miui.utils.IntentUtils;
import com.miui.utils.MiuiConstants$PackageName;
import com.miui.utils.PackageUtils;
import com.miui.utils.configs.MiuiConfigs;

import miui.stub.MiuiStub$5;

public abstract class CommonUtil {
    /**
     * It is volatile so that a write on one thread is seen by readers on others. Any value other
     * than "maml" counts as the default theme.
     */
    public static volatile String sKeyguardWallpaperType = "default";
    /**
     * Computed once, at class load, from the uid of this process.
     */
    public static final boolean OWNER_USER_PROCESS = Process.myUid() == 1000;

    public static Intent getNotificationManagerIntent(Context context) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setClassName("com.android.settings", "com.android.settings.SubSettings");
        intent.addCategory("android.intent.category.LAUNCHER");
        // Asks SubSettings to show the given fragment directly, with its title taken from a string
        // resource.
        intent.putExtra(":settings:show_fragment",
            "com.android.settings.NotificationStatusBarSettings");
        intent.putExtra(":settings:show_fragment_title", context.getString(2131953819));
        intent.addFlags(268435456);
        // On pads and large fold screens, IntentUtils rewrites the intent into its split-screen
        // form.
        if (MiuiConfigs.isPadOrFoldLargeScreen(context)) {
            intent = IntentUtils.transformToSplitIntent(context, intent);
        }
        return intent;
    }

    /**
     * When z is true and the keyguard is locked, "lockscreen" is returned instead of the app
     * underneath. When the observer has no top activity yet, the result is "".
     */
    public static String getTopActivityPkg(Context context, boolean z) {
        if (z && ((KeyguardManager) context.getSystemService("keyguard")).isKeyguardLocked()) {
            return "lockscreen";
        }
        MiuiTopActivityObserver instance =
            (MiuiTopActivityObserver) MiuiDependency.get(MiuiTopActivityObserver.class);
        ComponentName componentName = instance.mTopActivity;
        return componentName == null ? "" : componentName.getPackageName();
    }

    public static boolean isDefaultLockScreenTheme() {
        return !"maml".equals(sKeyguardWallpaperType);
    }

    public static boolean isTopActivityLauncher(Context context) {
        // Passes false, so a locked keyguard still reports the app underneath rather than
        // "lockscreen".
        return MiuiConstants$PackageName.GENERALIZED_HOMES.contains(getTopActivityPkg(context,
            false));
    }

    /**
     * Strips one pair of surrounding quotes only when both ends are quotes. For example, "\"abc\""
     * becomes "abc" and "\"\"" becomes "", while "\"abc" and a lone quote (length 1) come back
     * unchanged. Null gives null.
     */
    public static String removeDoubleQuotes(String str) {
        if (str == null) {
            return null;
        }
        int length = str.length();
        if (length > 1 && str.charAt(0) == '\"') {
            int i = length - 1;
            if (str.charAt(i) == '\"') {
                return str.substring(1, i);
            }
        }
        return str;
    }

    /**
     * Resolves for the current foreground user, not the user of this process. A null intent, or
     * any exception (which is logged), gives null, so callers need only a null check.
     */
    public static ResolveInfo resolveIntent(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        try {
            return context.getPackageManager().resolveActivityAsUser(intent, 0,
                ActivityManager.getCurrentUser());
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("resolveIntent exception");
            Log.e("CommonUtil", sb.append(e.getMessage()).toString());
            return null;
        }
    }

    public static void startCalendarApp(Context context) {
        Intent intent = new Intent("android.intent.action.MAIN");
        int currentUser = ActivityManager.getCurrentUser();
        String packageName = "com.android.calendar";
        // International builds try "com.xiaomi.calendar" first, if installed for the user. Next
        // comes the default package, if installed. Otherwise the last fallback is used without
        // checking whether it is installed. Other builds always use the default package.
        if (MiuiConfigs.IS_INTERNATIONAL_BUILD) {
            if (PackageUtils.isAppInstalledForUser(context, "com.xiaomi.calendar",
                currentUser)) {
                packageName = "com.xiaomi.calendar";
            } else if (!PackageUtils.isAppInstalledForUser(context, packageName, currentUser)) {
                packageName = "com.google.android.calendar";
            }
        }
        intent.setPackage(packageName);
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.addFlags(268435456);
        ((ActivityStarter) InterfacesImplManager.getImpl(
            ActivityStarter.class)).startActivity(intent, true);
    }

    /**
     * Uses a fixed package with no install check.
     */
    public static void startClockApp() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setPackage("com.android.deskclock");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.addFlags(268435456);
        ((ActivityStarter) InterfacesImplManager.getImpl(
            ActivityStarter.class)).startActivity(intent, true);
    }

    /**
     * Reads the current state from the flashlight controller reached through the stub, then sets
     * the opposite state as a separate call.
     */
    public static void toggleTorch() {
        MiuiStub$5 impl = (MiuiStub$5) InterfacesImplManager.getImpl(MiuiStub$5.class);
        boolean enabled = ((MiuiFlashlightControllerImpl) (Object) (FlashlightController)
            impl.this$0.mSysUIProvider.mFlashlightController.get()).isEnabled();
        ((MiuiFlashlightControllerImpl) (Object) (FlashlightController)
            impl.this$0.mSysUIProvider.mFlashlightController.get()).setFlashlight(!enabled);
    }
}
