/*
 * Static helpers for analytics: a build-region gate, a filler that adds shared device and screen
 * fields to an event's JSON, and lookups of a task's package and an app's visible label.
 */
package com.miui.analytics;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;

import org.json.JSONObject;

public abstract class MiuiTrackUtils {

    private static final String TAG = "MiuiTrackUtils";

    /** Analytics are sent on China builds only. */
    public static boolean isCN() {
        return !miui.os.Build.IS_INTERNATIONAL_BUILD;
    }

    /** The analytics service takes events wherever the build is a China one. */
    public static boolean isCanOneTrack() {
        return isCN();
    }

    /**
     * Writes model_type, screen_orientation, screen_type, data_version and home_mode into params.
     * The device checks call static methods of android.util.MiuiMultiWindowUtils through
     * reflection. Any exception is logged and stops filling; keys already put stay in params, and
     * if reflection fails, none are written at all.
     */
    public static void addGlobalParams(final JSONObject params, final Context context, final String dataVersion) {
        try {

            Class<?> clazz = Class.forName("android.util.MiuiMultiWindowUtils");

            boolean isPad = (Boolean) clazz.getDeclaredMethod("isPadScreen", Context.class).invoke(clazz, context);
            boolean isFoldInner = (Boolean) clazz.getDeclaredMethod("isFoldInnerScreen", Context.class).invoke(clazz, context);
            boolean isFoldOutter = (Boolean) clazz.getDeclaredMethod("isFoldOuterScreen", Context.class).invoke(clazz, context);

            String deviceType = isPad ? "pad" : "手机";
            params.put("model_type", deviceType);

            String Orientation = context.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT ? "竖屏" : "横屏";
            params.put("screen_orientation", Orientation);

            // The inner screen wins when both fold checks are true; with neither true, the value
            // is "nothing".
            String screenType = isFoldInner ? "内屏" :
                    isFoldOutter ? "外屏" : "nothing";
            params.put("screen_type", screenType);
            params.put("data_version", dataVersion);
            String homepageMode = MiuiDesktopModeStatus.isActive() ? "工作台模式" : "普通模式";
            params.put("home_mode", homepageMode);
        } catch (Exception e) {
            Log.e(TAG, "reflect error when get MiuiTrackManagerImpl", e);
        }

    }

    /**
     * Prefers baseActivity and falls back to realActivity; a null taskInfo gives an empty string.
     */
    public static String getPackageName(ActivityManager.RunningTaskInfo taskInfo) {
        String packageName = "";
        if (taskInfo != null) {
            packageName = taskInfo.baseActivity != null ? taskInfo.baseActivity.getPackageName() :
                    taskInfo.realActivity.getPackageName();
        }
        return packageName;
    }

    /**
     * A package that cannot be found gives an empty string, because NameNotFoundException leaves
     * appInfo null.
     */
    public static String getAppDisplayName(Context context, String packageName) {
        PackageManager pm = null;
        ApplicationInfo appInfo = null;
        try {
            pm = context.getPackageManager();
            appInfo = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String applicationName = appInfo != null ? (String) pm.getApplicationLabel(appInfo) : "";
        return applicationName;
    }

}
