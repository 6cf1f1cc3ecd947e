// Stand-in for the host keyguard's lock-screen exposure event (an analytics event object).
package com.android.keyguard.event;

import com.miui.systemui.events.EventID;
import com.miui.systemui.events.EventKey;
import com.miui.systemui.events.EventModule;
import com.miui.systemui.events.EventModuleTarget;

@EventID(id = "main_lockscreen_expose")
@EventModule(EventModuleTarget.SYSTEMUI)
public final class MainLockscreenExposeEvent {
    @EventKey(key = "expose_way")
    public final String exposeWay;
    @EventKey(key = "tip")
    public final String tip;
    @EventKey(key = "data_version")
    public final int version;

    public MainLockscreenExposeEvent(String exposeWay, String tip, int version) {
        this.exposeWay = exposeWay;
        this.tip = tip;
        this.version = version;
    }
}
