package com.miui.systemui.events

/**
 * The system UI's memory events.
 */
@EventID(id = "sysui_memory")
@EventModule(EventModuleTarget.SYSTEMUI)
data class MemoryEvent(
        @EventKey(key = "Day")
        val day: Int,

        @EventKey(key = "Type")
        val type: Int,

        @EventKey(key = "InitialPSS")
        val initial: Int,

        @EventKey(key = "JavaHeap")
        val javaHeap: Int,

        @EventKey(key = "NativeHeap")
        val nativeHeap: Int,

        @EventKey(key = "Code")
        val code: Int,

        @EventKey(key = "Stack")
        val stack: Int,

        @EventKey(key = "PrivateOther")
        val privateOther: Int,

        @EventKey(key = "System")
        val system: Int,

        @EventKey(key = "TotalPSS")
        val total: Int,

        @EventKey(key = "Views")
        val views: Int,

        @EventKey(key = "Bitmaps")
        val bitmaps: Int,

        @EventKey(key = "QSFragment")
        val qsFragment: Int,

        @EventKey(key = "NavigationBarFragment")
        val nbFragment: Int,

        @EventKey(key = "CollapsedStatusBarFragment")
        val csbFragment: Int,

        @EventKey(key = "FolmeViewTargets")
        val folmeViewTargets: Int,

        @EventKey(key = "FolmeValueTargets")
        val folmeValueTargets: Int,

        @EventKey(key = "Notifications")
        val notifications: Int,

        @EventKey(key = "DefaultTheme")
        val defaultTheme: Boolean
)
