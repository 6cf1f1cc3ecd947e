/*
 * Reads notification-related system settings and the list of launcher apps through companion
 * functions, holding no state of its own, so each call queries the settings provider or package
 * manager anew. getKeyguardDisplayRule combines two Secure lock-screen flags into a three-way
 * code, getFloatShieldState returns a Global setting as it stands, and getAppInfos narrows
 * launcher activity matches to one ApplicationInfo per package.
 */
package com.miui.systemui.events

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.provider.Settings

class NotificationEvent {
    companion object {
        private const val LOCK_SCREEN_SHOW_NOTIFICATIONS =
            "lock_screen_show_notifications"
        private const val LOCK_SCREEN_ALLOW_PRIVATE_NOTIFICATIONS =
            "lock_screen_allow_private_notifications"
        private const val MIUI_SNOOZE_STRATEGY = "miui_float_notification_snooze_strategy"

        /**
         * Returns the raw Global value, or 0 when the setting has never been written.
         */
        fun getFloatShieldState(context: Context): Int {
            return Settings.Global.getInt(context.getContentResolver(),
                MIUI_SNOOZE_STRATEGY, 0)
        }

        /**
         * Any nonzero stored value counts as enabled; a missing setting reads as 0 and so as
         * disabled.
         */
        private fun getLockScreenNotificationsEnabled(context: Context): Boolean {
            return Settings.Secure.getInt(
                context.getContentResolver(),
                LOCK_SCREEN_SHOW_NOTIFICATIONS,
                0
            ) != 0
        }

        private fun getLockscreenAllowPrivateNotifications(context: Context): Boolean {
            return Settings.Secure.getInt(
                context.getContentResolver(),
                LOCK_SCREEN_ALLOW_PRIVATE_NOTIFICATIONS,
                0
            ) != 0
        }

        /**
         * Launcher apps, one entry per package name.
         */
        fun getAppInfos(context: Context): List<ApplicationInfo> {
            // Matches every activity that declares both MAIN and LAUNCHER, so one app with several
            // launcher activities appears several times here.
            val resolveInfos: Collection<ResolveInfo> = context.getPackageManager().queryIntentActivities(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            val resolveInfos2: MutableList<ResolveInfo> = ArrayList<ResolveInfo>()
            for (resolveInfo in resolveInfos) {
                // The chain of safe calls drops any match whose resolve info, activity,
                // application or package name is null, which lets the next loop read these fields
                // without checks.
                if (resolveInfo?.activityInfo?.applicationInfo?.packageName != null) {
                    resolveInfos2.add(resolveInfo)
                }
            }
            val applicationInfos: MutableList<ApplicationInfo> = ArrayList<ApplicationInfo>(resolveInfos2.size)
            for (resolveInfo in resolveInfos2) {
                applicationInfos.add(resolveInfo.activityInfo.applicationInfo)
            }
            // The set records package names already taken; add returns false for a repeat, so only
            // the first entry per package survives and the query's order is kept.
            val hashSet: MutableSet<String?> = HashSet<String?>()
            val list: MutableList<ApplicationInfo> = ArrayList<ApplicationInfo>()
            val iterator = applicationInfos.iterator()
            while (iterator.hasNext()) {
                val applicationInfo = iterator.next() as ApplicationInfo
                if (hashSet.add(applicationInfo.packageName)) {
                    list.add(applicationInfo)
                }
            }
            // Returns a read-only copy of the deduplicated list.
            return list.toList()
        }

        /**
         * Returns -1 when lock-screen notifications are off, 0 when they are on but private
         * content is hidden, and 1 when both flags are on; for example, show=1 and allow_private=0
         * gives 0. The private flag is only read when the first check passes.
         */
        fun getKeyguardDisplayRule(context: Context): Int {
            if (!getLockScreenNotificationsEnabled(context)) {
                return -1
            }
            return if (!getLockscreenAllowPrivateNotifications(context)) {
                0
            } else 1
        }
    }
}
