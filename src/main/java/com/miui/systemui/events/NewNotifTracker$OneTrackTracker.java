/*
 * OneTrack client for new-notification events: the constructor configures and creates the client,
 * then applies the debug setting, and track() forwards each name and data map unchanged.
 */
package com.miui.systemui.events;

import android.content.Context;

import com.miui.interfaces.IEventTracker;
import com.miui.utils.configs.MiuiDebugConfig;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.util.p;

import java.util.Map;

final class NewNotifTracker$OneTrackTracker implements IEventTracker.Tracker {

    private final String appId;
    private final String channel;
    private final OneTrack oneTrack;

    public NewNotifTracker$OneTrackTracker(Context context){
        appId = "<NEW_NOTIF_ONETRACK_APP_ID>";
        channel = TrackerConfig.Companion.resolveChannelName();
        // OneTrack configuration: app id, channel and plugin mode
        Configuration.Builder builder = new Configuration.Builder();
        builder.a = appId;
        builder.c = channel;
        builder.f = OneTrack.Mode.PLUGIN;
        builder.b = "sysui notification tracker";
        builder.k = false;
        Configuration configuration = new Configuration(builder);
        oneTrack = new OneTrack(context, configuration);
        // A static field, so this setting applies to all OneTrack clients in the process, not only
        // this one.
        OneTrack.b = true;
        // Set before p.b() runs, so that call sees the current MiuiDebugConfig.DEBUG value.
        p.k = MiuiDebugConfig.DEBUG;
        p.b();
    }

    @Override
    public void track(String trackerName, Map data) {
        oneTrack.track(trackerName,data);
    }


}
