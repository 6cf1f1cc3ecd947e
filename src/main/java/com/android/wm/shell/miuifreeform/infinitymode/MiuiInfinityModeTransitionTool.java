package com.android.wm.shell.miuifreeform.infinitymode;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Helpers for the infinity-mode transitions.
 */
public class MiuiInfinityModeTransitionTool {

    /**
     * The intent that brings up the home screen, aimed at the default home activity when one
     * resolves.
     */
    public static Intent getHomeIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo home = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (home != null && home.activityInfo != null) {
            ActivityInfo info = home.activityInfo;
            intent.setComponent(new ComponentName(info.packageName, info.name));
        }
        return intent;
    }
}
