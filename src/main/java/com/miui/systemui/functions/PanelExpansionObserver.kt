/*
 * Keeps a lock-guarded list of panel expansion listeners and forwards panel and quick-settings
 * expansion changes to each one. Both dispatch methods go through foreachDispatch, which calls
 * listeners without holding the lock.
 */
package com.miui.systemui.functions

import com.android.systemui.statusbar.policy.CallbackController
import com.miui.interfaces.IPanelExpansionObserver.NotificationPanelExpansionListener

import java.util.ArrayList

class PanelExpansionObserver : CallbackController<NotificationPanelExpansionListener> {
    @JvmField
    val mCallbacks = ArrayList<NotificationPanelExpansionListener>()
    override fun addCallback(listener: NotificationPanelExpansionListener) {
        synchronized(mCallbacks) {
            mCallbacks.add(listener)
        }
    }

    fun dispatchPanelExpansionChanged(isPanelExpanded: Boolean) {
        this.foreachDispatch({ l: NotificationPanelExpansionListener -> l.onPanelExpanded((isPanelExpanded)) })
    }

    fun dispatchQsExpansionChanged(isQsExpanded: Boolean) {
        this.foreachDispatch({ l: NotificationPanelExpansionListener -> l.onQsExpanded(isQsExpanded) })
    }

    fun foreachDispatch(consumer: (NotificationPanelExpansionListener) -> Unit) {
        // Snapshot the listeners so they are invoked outside the lock
        val callbacks: ArrayList<NotificationPanelExpansionListener>
        synchronized(mCallbacks) { callbacks = ArrayList<NotificationPanelExpansionListener>(this.mCallbacks) }
        // A listener added or removed after the copy misses or still receives this event.
        for (item in callbacks) {
            consumer(item)
        }
    }

    override fun removeCallback(listener: NotificationPanelExpansionListener) {
        synchronized(mCallbacks) {
            // Removes only the first matching entry; an unregistered listener leaves the list
            // unchanged.
            mCallbacks.remove(listener)
        }
    }
}
