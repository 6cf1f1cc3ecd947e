/*
 * Keeps bubble state for the whole process in static fields: a set of active bubbles, a map from
 * package name to app setting, and a weak context. Secure settings supply the data.
 * updateBubbleAppStates reads each app's checked flag into the map, and
 * notifyNotificationBubblesChanged writes a 0 or 1 flag saying whether any active bubble belongs
 * to a mapped app. Removing bubbles, either by pruning or by package and user, publishes that flag
 * again.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.settings;

import android.content.Context;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Slog;

import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubble;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import miui.app.MiuiBubbleApp;

public abstract class MiuiBubbleSettings {
    /**
     * Untyped set of MiuiBubble objects shared by all callers; bubbles without an icon view are
     * pruned from it on each query.
     */
    public static final HashSet mActiveBubbles = new HashSet(2);
    /**
     * Weak, so holding it does not keep the context alive; a cleared reference makes the flag
     * update skip its write.
     */
    public static WeakReference mContext;
    /**
     * Maps a package name to its MiuiBubbleApp; only packages already present here receive checked
     * states from settings.
     */
    public static final ArrayMap mBubbleAppMaps = new ArrayMap();

    /**
     * Prunes bubbles that have no icon view and publishes the flag again before answering, so only
     * bubbles with an icon view count. True needs the app's entry to be checked and a bubble that
     * matches both the package and the user.
     */
    public static boolean isAppEnableBubbleNotification(int userId, String appPkg) {
        mActiveBubbles.removeIf(obj -> {
            MiuiBubble miuiBubble = (MiuiBubble) obj;
            // 检查 mIconView 是否非空；如果非空，则表示视图已初始化
            boolean isIconInflated = (miuiBubble.mIconView != null);
            Slog.i("MiuiBubbleSettings", "activeBubble " + miuiBubble + " isInflated " + isIconInflated);
            return !isIconInflated;
        });
        notifyNotificationBubblesChanged((Context) mContext.get());

        boolean hasEnableBubble = mActiveBubbles.stream().anyMatch(obj -> {
            MiuiBubble bubble = (MiuiBubble) obj;
            MiuiBubbleApp topBubbleApp = (MiuiBubbleApp) mBubbleAppMaps.get(appPkg);
            if (topBubbleApp != null && topBubbleApp.isChecked() && TextUtils.equals(appPkg, bubble.bubbleEntry.packageName) && userId == bubble.bubbleEntry.userId) {
                return true;
            }
            return false;
        });
        Slog.i("MiuiBubbleSettings", appPkg + " " + userId + "isAppEnableBubbleNotification: " + hasEnableBubble);
        return hasEnableBubble;
    }

    public static boolean isBubbleNotificationSwitchOpen(Context context) {
        // The switch counts as open when the setting is unset, because the default passed is 1;
        // any other stored value means closed.
        return 1 == Settings.Secure.getIntForUser(context.getContentResolver(), "miui_bubbles_notification_switch", 1, UserHandle.myUserId());
    }

    /**
     * Only membership in the map counts, not the checked state, so an active bubble of an
     * unchecked mapped app still sets the flag to 1.
     */
    public static void notifyNotificationBubblesChanged(Context context) {
        // A null context, such as one from a cleared weak reference, skips the write and leaves
        // the stored flag as it was.
        if (context == null) return;
        boolean z = false;

        for (Object obj : (mActiveBubbles)) {
            MiuiBubble bubble = (MiuiBubble) obj;
            String packageName = bubble.bubbleEntry.packageName;
            if (mBubbleAppMaps.containsKey(packageName)) {
                z = true;
                break;
            }
        }

        if (z) {
            Settings.Secure.putInt(context.getContentResolver(), "have_notification_bubbles", 1);
        } else {
            Settings.Secure.putInt(context.getContentResolver(), "have_notification_bubbles", 0);
        }
    }

    /**
     * Removes every active bubble with the same package and user, not only the given instance,
     * then refreshes the flag.
     */
    public static void removeActiveBubble(Context context, MiuiBubble bubble) {
        String packageName = bubble.bubbleEntry.packageName;
        int userId = bubble.bubbleEntry.userId;
        Slog.i("MiuiBubbleSettings", "removeActiveBubble: " + packageName + " " + userId);
        mActiveBubbles.removeIf(obj -> {
            MiuiBubble bubble1 = (MiuiBubble) obj;
            return bubble1.bubbleEntry.packageName.equals(packageName) && bubble1.bubbleEntry.userId == userId;
        });
        notifyNotificationBubblesChanged(context);
    }

    public static void updateBubbleAppStates(Context context) {
        // Expects comma-separated package:flag pairs; for example, "com.a:1,com.b:0" checks com.a
        // and unchecks com.b.
        String str = Settings.Secure.getString(context.getContentResolver(), "miui_bubble_app_settings");
        Slog.d("MiuiBubbleSettings", "updateBubbleAppStates: " + str);
        if (!TextUtils.isEmpty(str)) {
            for (String str2 : str.split(",")) {
                if (!TextUtils.isEmpty(str2)) {
                    String[] split = str2.split(":");
                    // Pairs without exactly one colon are skipped, and any flag other than "1"
                    // unchecks the app.
                    if (split.length == 2) {
                        MiuiBubbleApp miuiBubbleApp = (MiuiBubbleApp) mBubbleAppMaps.get(split[0]);
                        // Unknown packages are ignored rather than added, so the map must be
                        // filled before this runs.
                        if (miuiBubbleApp != null) {
                            miuiBubbleApp.setChecked(TextUtils.equals(split[1], "1"));
                        }
                    }
                }
            }
        }
    }
}
