// Stand-in for the host keyguard's lock-screen action event (an analytics event object).
package com.android.keyguard.event;

import com.miui.systemui.events.EventID;
import com.miui.systemui.events.EventKey;
import com.miui.systemui.events.EventModule;
import com.miui.systemui.events.EventModuleTarget;

@EventID(id = "keyguard_action")
@EventModule(EventModuleTarget.SYSTEMUI)
public final class KeyguardActionEvent {
    @EventKey(key = "action")
    public final String action;
    @EventKey(key = "tip")
    public final String tip;
    @EventKey(key = "data_version")
    public final int version;

    public KeyguardActionEvent(String action, String tip, int version) {
        this.action = action;
        this.tip = tip;
        this.version = version;
    }
}
