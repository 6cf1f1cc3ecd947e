/*
 * Builds ready-to-start view intents for a market details page and for the smart-home app, and
 * checks whether any activity can handle an intent. It also converts an intent into a settings
 * split activity intent.
 */
package com.miui.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.util.List;

import miui.settings.splitlib.SplitUtils;

public abstract class IntentUtils {
    /**
     * The package name is appended as-is, with no URI encoding, followed by fixed back and ref
     * query parameters.
     */
    public static Intent getMarketDownloadIntent(String str) {
        Intent intent = new Intent();
        StringBuilder sb = new StringBuilder();
        sb.append("market://details?id=");
        sb.append(str);
        sb.append("&back=true&ref=keyguard");
        intent.setData(Uri.parse(sb.toString()));
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(268435456);
        return intent;
    }

    /**
     * The intent is pinned to one package, so it resolves only if that app is installed;
     * isIntentActivityExist can check this before starting it.
     */
    public static Intent getSmartHomeMainIntent() {
        Intent intent = new Intent();
        intent.setPackage("com.xiaomi.smarthome");
        intent.setData(Uri.parse("http://home.mi.com/main"));
        intent.putExtra("source", 11);
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(268435456);
        return intent;
    }

    public static boolean isIntentActivityExist(Context context, Intent intent) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            // True only for a non-empty result. A missing PackageManager, a null or empty list, or
            // any exception gives false.
            List queryIntentActivities = packageManager.queryIntentActivities(intent, 786432);
            if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.e("PackageUtils", "error get resolve info");
            return false;
        }
    }

    public static Intent transformToSplitIntent(Context context, Intent intent) {
        // Clears this flag from the passed intent itself before conversion; it is the same flag
        // the builder methods above add.
        if ((intent.getFlags() & 268435456) != 0) {
            intent.removeFlags(268435456);
        }
        // Returns whatever SplitUtils produces for this intent, passing null and false for the
        // remaining arguments.
        return SplitUtils.getSettingsSplitActivityIntent(context, intent, null, false);
    }
}
