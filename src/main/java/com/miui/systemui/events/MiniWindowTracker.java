/*
 * Sends mini window events to OneTrack under its own app id: the constructor builds a
 * Configuration from the app id, the resolved channel and a fixed description, then creates the
 * OneTrack client, and track() forwards each name and data map unchanged.
 */
package com.miui.systemui.events;

import android.content.Context;

import com.miui.interfaces.IEventTracker;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;

import java.util.Map;

public final class MiniWindowTracker implements IEventTracker.Tracker {

    private final String appId;
    private final String channel;
    private final OneTrack oneTrack;

    public MiniWindowTracker(Context context){
        appId = "<MINI_WINDOW_ONETRACK_APP_ID>";
        channel = TrackerConfig.Companion.resolveChannelName();
        // OneTrack configuration: app id, channel and plugin mode
        Configuration.Builder builder = new Configuration.Builder();
        builder.a = appId;
        builder.c = channel;
        builder.f = OneTrack.Mode.PLUGIN;
        builder.b = "sysui mini window tracker";
        builder.k = false;
        Configuration configuration = new Configuration(builder);
        oneTrack = new OneTrack(context, configuration);
        // A class-level field, so this assignment is shared with every other OneTrack client in
        // the process.
        OneTrack.b = true;
    }

    @Override
    public void track(String trackerName, Map data) {
        oneTrack.track(trackerName,data);
    }
}
