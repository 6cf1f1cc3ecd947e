/*
 * Maps each EventModuleTarget to its tracker implementation, all built with the same Context.
 */
package com.miui.systemui.events

import android.content.Context
import com.miui.interfaces.IEventTracker

class EventTrackerFactory {
    companion object {
        fun createTracker(target: EventModuleTarget, context: Context): IEventTracker.Tracker {
            // Because this when is an expression without else, adding a target won't compile until
            // a branch is added here.
            return when (target) {
                EventModuleTarget.ONEHANDED -> return OneHandedTracker(context)
                EventModuleTarget.MINIWINDOW -> return MiniWindowTracker(context)
                EventModuleTarget.SYSTEMUI -> return SysuiTracker(context)
                EventModuleTarget.NEWNOTIF -> return NewNotifTracker(context)
                EventModuleTarget.NOTIFICATION -> return NotifTracker(context)
            }
        }
    }
}
