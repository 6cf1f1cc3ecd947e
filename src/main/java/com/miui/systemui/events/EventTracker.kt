/*
 * Dispatches annotated event objects to per-module trackers on a dedicated background thread. The
 * constructor starts that thread and builds one tracker per EventModuleTarget through
 * EventTrackerFactory. track then reflects over an event on that thread, collects its
 * EventKey-tagged field values into an ordered map, and passes the map with the EventID name to
 * the tracker chosen by the class's EventModule.
 */
package com.miui.systemui.events

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.SparseArray
import com.miui.interfaces.IEventTracker
import com.miui.interfaces.IEventTracker.Tracker
import com.miui.systemui.interfacesmanager.InterfacesImplManager
import com.miui.utils.configs.MiuiConfigs
import com.miui.utils.configs.MiuiDebugConfig
import miui.stub.`MiuiStub$1`

class EventTracker : IEventTracker {
    private val bgHandler: Handler
    /**
     * Indexed by EventModuleTarget ordinal; filled once in init and only read afterwards.
     */
    val trackers = SparseArray<Tracker>()

    init {
        val t = HandlerThread("EventTracker")
        t.start()
        bgHandler = t.threadHandler
        for(target in EventModuleTarget.values()){
            trackers.put(
                target.ordinal,
                EventTrackerFactory.createTracker(target, InterfacesImplManager.getImpl(`MiuiStub$1`::class.java).systemUIContext)
            )
        }
    }

    override fun track(any: Any?) {
        // International builds drop every event before anything is posted.
        if (MiuiConfigs.IS_INTERNATIONAL_BUILD) {
            return
        }
        // Collects the @EventKey field values and hands them to the tracker of the event's module
        bgHandler.post {
            var tracker: Tracker? = null
            val data = LinkedHashMap<String, Any>()
            // A null event throws here on the background thread, not in the caller.
            val clazz: Class<*> = any!!.javaClass
            val eventModule = clazz.getAnnotation(EventModule::class.java)
            val eventID = clazz.getAnnotation(EventID::class.java)
            val declaredFields = clazz.declaredFields
            for (field in declaredFields) {
                field.isAccessible = true
                val eventKey = field.getAnnotation(EventKey::class.java)
                val value = eventKey?.key
                val obj = field.get(any)
                // Fields without EventKey are skipped, so ExitModalEvent yields four entries.
                if (value != null && obj != null) {
                    data.put(value, obj)
                }
            }
            if (DEBUG) Log.d(TAG,"track ${eventID?.id} $data")
            if (eventModule != null) {
                tracker = trackers.get(eventModule.value.ordinal)
            }
            // Classes missing EventModule or EventID are dropped without error.
            if (tracker != null && eventID != null) {
                tracker.track(eventID.id, data)
            }
        }
    }

    companion object {
        const val TAG = "EventTracker"
        val DEBUG = MiuiDebugConfig.DEBUG_EVENT_TRACKING
    }
}
