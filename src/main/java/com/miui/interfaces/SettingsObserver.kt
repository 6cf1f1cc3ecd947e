package com.miui.interfaces

import android.provider.Settings
import com.android.systemui.controlcenter.policy.ControlCenterControllerImpl
import com.miui.systemui.functions.SettingsObserverImpl

/**
 * Base for settings observers. setValue only works on a SettingsObserverImpl; any other subclass
 * makes the cast throw ClassCastException.
 */
abstract class SettingsObserver {
    /**
     * Observe settings update
     *
     * @param callback where to callback
     * @param keys     which keys to observe
     */
    abstract fun addCallback(callback: Callback?, vararg keys: String?)

    /**
     * Observe settings update for the current user
     *
     * @param controller controller to notify
     * @param keys       which keys to observe
     */
    abstract fun addCallbackForUser(controller: ControlCenterControllerImpl?, vararg keys: String?)

    /**
     * Set value for given key
     *
     * @param key   Setting key
     * @param value Desired value
     */
    fun setValue(key: String,value: Int) {
        val impl = this as SettingsObserverImpl
        // Writes to Settings.System as the user that the impl picks for this key, so different
        // keys can go to different users.
        Settings.System.putIntForUser(impl.mContentResolver, key, value, impl.getSpecifiedUserId(key))
    }

    /**
     * Get value for given key
     *
     * @param key          Settings key
     * @param defaultValue Default value
     * @return set value
     */
    abstract fun getValue(key: String, defaultValue: String, userId: Int): String

    /**
     * Remove callback
     *
     * @param callback registered callback
     */
    abstract fun removeCallback(callback: Callback?)

    interface Callback {
        /**
         * Callback when settings get updated
         *
         * @param key   The setting updated
         * @param value the value after updated
         */
        fun onContentChanged(key: String?, value: String?)
    }
}
