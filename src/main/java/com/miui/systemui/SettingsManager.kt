/*
 * Caches notification, developer, game-mode and keyguard values from the system settings provider
 * and keeps them current. The constructor reads each value once, registers a user-switch callback
 * that rereads them all for the new user, and installs content observers whose handlers reread the
 * matching value. Style, fold, aggregate and optimization changes are pushed to the listener
 * lists. The other flags are only stored for callers to read. Observer and user-switch callbacks
 * run on the main handler.
 */
package com.miui.systemui

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.HandlerExecutor
import android.os.UserHandle
import android.provider.Settings
import com.android.systemui.Dependency
import com.android.systemui.settings.UserTracker
import com.android.systemui.statusbar.notification.collection.coordinator.ViewConfigCoordinatorListener
import com.android.systemui.statusbar.notification.collection.legacy.hasFoldedNotifs
import com.android.systemui.statusbar.notification.unimportant.FoldNotifController
import com.miui.systemui.modulesettings.DeveloperSettings
import com.miui.systemui.modulesettings.`DeveloperSettings$Companion`
import com.miui.systemui.modulesettings.`DeveloperSettings$MiuiOptimizationListener`
import com.miui.systemui.modulesettings.KeyguardSettings
import com.miui.systemui.modulesettings.`KeyguardSettings$Companion`
import com.miui.systemui.modulesettings.NotificationSettings
import com.miui.systemui.modulesettings.`NotificationSettings$FoldListener`
import com.miui.systemui.modulesettings.`NotificationSettings$StyleListener`
import com.miui.utils.configs.MiuiConfigs

class SettingsManager(
    val context: Context,
    val userTracker: UserTracker,
) {

    /**
     * Listener lists are public and mutable; only the optimization list has a register method that
     * rejects duplicates.
     */
    val notifStyleListeners: MutableList<`NotificationSettings$StyleListener`> = ArrayList()
    val miuiOptimizationListeners: MutableList<`DeveloperSettings$MiuiOptimizationListener`> = ArrayList()
    val notifFoldListeners: MutableList<`NotificationSettings$FoldListener`> = ArrayList()
    /**
     * Entries are not called directly: each entry's coordinator is asked to refresh its
     * notifications, as on a density or font-scale change.
     */
    val notifAggregateListeners = ArrayList<ViewConfigCoordinatorListener>()

    /**
     * -1 differs from both defaults (0 and 1), so the first read in init normally stores the real
     * value; the listener lists are still empty then, so nobody is notified.
     */
    var notifStyle: Int = -1
    /**
     * Read once here from the global table and updated only by its own observer, not on user
     * switch.
     */
    var notifFoldFooterIcon: Boolean = Settings.Global.getInt(context.contentResolver, "fold_footer_icons", 0) > 0
    var notifFold: Boolean = false
    var notifAggregate: Boolean = false
    var miuiOptimizationEnabled: Boolean = false
    var miuiMirrorDndModeEnabled: Boolean = false
    var gameModeEnabled: Boolean = false
    var wakeupForNotification: Boolean = false

    /**
     * Fold and aggregate are global values, so after a switch they notify only if they actually
     * differ; the per-user values are reread for newUser through userTracker.
     */
    val userChangedCallback = object : UserTracker.Callback {
        override fun onUserChanged(newUser: Int, userContext: Context) {
            onNotifStyleChanged()
            onNotifFoldChanged()
            onNotifAggregateChanged()
            onMiuiOptimizationChanged()
            onMiuiMirrorDndModeChanged()
            onGameModeChanged()
            onWakeupForNotificationChanged()
        }
    }

    init {
        val executor = HandlerExecutor(Dependency.get(Dependency.MAIN_HANDLER))
        // Registered before the first reads, on the same main-handler executor the observers use.
        userTracker.addCallback(userChangedCallback, executor)
        onNotifStyleChanged()
        onNotifFoldChanged()
        onNotifAggregateChanged()
        onMiuiOptimizationChanged()
        onMiuiMirrorDndModeChanged()
        onGameModeChanged()
        onWakeupForNotificationChanged()

        // These observers use USER_ALL, so a change made for any user fires them, and each handler
        // rereads the value for the current user.
        registerObserver(NotificationSettings.URI_STYLE) { onNotifStyleChanged() }
        registerObserver(NotificationSettings.URI_FOLD) { onNotifFoldChanged() }
        // Besides storing the flag, pushes it into FoldNotifController and rechecks the fold
        // entrance using whether the pipeline holds folded notifications for the current user.
        registerObserver(NotificationSettings.URI_FOLD_FOOTER_ICON) {
            val newValue = Settings.Global.getInt(context.contentResolver, "fold_footer_icons", 0) > 0
            if (newValue != notifFoldFooterIcon) {
                notifFoldFooterIcon = newValue
                val foldNotifController = Dependency.get(FoldNotifController::class.java)
                foldNotifController.showNotifFoldFooterIcon = notifFoldFooterIcon
                val tracker = foldNotifController.userTracker
                val userId = tracker.userId
                val hasFoldedNotifs = foldNotifController.foldNotifManager.pipeline.hasFoldedNotifs(userId)
                foldNotifController.checkFoldEntrance(tracker.userHandle, hasFoldedNotifs)
            }
        }
        registerObserver(NotificationSettings.URI_AGGREGATE) { onNotifAggregateChanged() }
        // Registered without a user argument, unlike the others, so it follows the calling
        // process's own user.
        context.contentResolver.registerContentObserver(DeveloperSettings.URI_MIUI_OPTIMIZATION, false,
            object : ContentObserver(Dependency.get(Dependency.MAIN_HANDLER)) {
                override fun onChange(selfChange: Boolean) = onMiuiOptimizationChanged()
            })
        registerObserver(DeveloperSettings.URI_MIUI_MIRROR_DND_MODE) { onMiuiMirrorDndModeChanged() }
        registerObserver(DeveloperSettings.URI_GAME_MODE) { onGameModeChanged() }
        registerObserver(KeyguardSettings.WAKEUP_FOR_NOTIFICATION) { onWakeupForNotificationChanged() }
    }

    /**
     * notifyForDescendants is false, so only the exact URI triggers block, which runs on the main
     * handler.
     */
    fun registerObserver(uri: Uri, block: () -> Unit) =
        context.contentResolver.registerContentObserver(uri, false,
            object : ContentObserver(Dependency.get(Dependency.MAIN_HANDLER)) {
                override fun onChange(selfChange: Boolean) = block()
            }, UserHandle.USER_ALL)

    /**
     * Only the value 1 counts as enabled; 2, for example, leaves gameModeEnabled false.
     */
    fun onGameModeChanged() {
        val userId = userTracker.userId
        gameModeEnabled =
            Settings.Secure.getIntForUser(context.contentResolver, "gb_notification", 0, userId) == 1
    }

    /**
     * Any nonzero value counts as enabled, unlike the game-mode check.
     */
    fun onMiuiMirrorDndModeChanged() {
        val userId = userTracker.userId
        miuiMirrorDndModeEnabled =
            Settings.Secure.getIntForUser(context.contentResolver, "miui_mirror_dnd_mode", 0, userId) != 0
    }

    fun onMiuiOptimizationChanged() {
        // Style is reread first because its default depends on the optimization flag.
        onNotifStyleChanged()
        // Reads user 0, while onNotifStyleChanged checks the current user.
        miuiOptimizationEnabled = `DeveloperSettings$Companion`.isMiuiOptimizationEnabled(0, context)
        // Listeners are called on every invocation, including each user switch, even when the
        // value is unchanged.
        for (listener in miuiOptimizationListeners) {
            listener.onChanged(miuiOptimizationEnabled)
        }
    }

    fun onNotifAggregateChanged() {
        // Global, not per-user: a positive value enables aggregation, and refreshes happen only
        // when it flips.
        val enable = Settings.Global.getInt(context.contentResolver, "user_aggregate", 0) > 0
        if (enable != notifAggregate) {
            notifAggregate = enable
            for (entry in notifAggregateListeners) {
                entry.coordinator.updateNotificationsOnDensityOrFontScaleChanged()
            }
        }
    }

    fun onNotifFoldChanged() {
        val enable = Settings.Global.getInt(context.contentResolver, "user_fold", 0) > 0
        if (enable != notifFold) {
            notifFold = enable
            // Fires only on a real change, passing the new value.
            for (listener in notifFoldListeners) {
                listener.onChanged(enable)
            }
        }
    }

    fun onNotifStyleChanged() {
        val userId = userTracker.userId
        // Example: on a non-international build with optimization enabled for the current user and
        // the setting unset, the style is 0; otherwise the default is 1.
        val defaultStyle = if (!MiuiConfigs.IS_INTERNATIONAL_BUILD &&
            `DeveloperSettings$Companion`.isMiuiOptimizationEnabled(userId, context)) 0 else 1
        val newStyle = Settings.System.getIntForUser(context.contentResolver, "status_bar_notification_style",
            defaultStyle, userId)
        if (newStyle != this.notifStyle) {
            this.notifStyle = newStyle
            for (listener in notifStyleListeners) {
                // Listeners get no argument and must read notifStyle themselves.
                listener.onChanged()
            }
        }
    }

    fun onWakeupForNotificationChanged() {
        val userId = userTracker.userId
        // Only a status of 1 counts as wake-up enabled.
        wakeupForNotification = `KeyguardSettings$Companion`.getKeyguardNotificationStatus(userId, context) == 1
    }

    fun registerMiuiOptimizationListener(listener: `DeveloperSettings$MiuiOptimizationListener`) {
        // contains relies on listener equality, so re-registering the same listener is ignored.
        if (!miuiOptimizationListeners.contains(listener)) {
            miuiOptimizationListeners.add(listener)
        }
    }
}
