/*
 * Wraps one OneTrack instance built in plugin mode and hands each tracked event to it. All setup
 * happens in the constructor, so track can be called as soon as construction returns.
 */
package com.miui.systemui.events;

import android.content.Context;

import com.miui.interfaces.IEventTracker;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

/** Sends one-handed mode events to OneTrack in plugin mode. */
public final class OneHandedTracker implements IEventTracker.Tracker {
    private final String appId = "YOUR_HANDMODE_APP_ID";
    private final String channel;
    private final OneTrack oneTrack;

    public OneHandedTracker(Context context) {
        // Resolved once; the same string feeds both the channel field and builder.c.
        TrackerConfig.Companion companion = TrackerConfig.Companion;
        String resolveChannelName = companion.resolveChannelName();
        this.channel = resolveChannelName;
        Configuration.Builder builder = new Configuration.Builder();
        builder.a = "YOUR_HANDMODE_APP_ID";
        builder.c = resolveChannelName;
        builder.f = OneTrack.Mode.PLUGIN;
        builder.b = "systemui_handmode";
        builder.k = false;
        Configuration configuration = new Configuration(builder);
        this.oneTrack = new OneTrack(context, configuration);
        // Assigned through the class, so this static field is shared with every other OneTrack
        // user, including SysuiTracker, which sets it too.
        OneTrack.b = true;
    }

    @Override // com.miui.interfaces.IEventTracker.Tracker
    public void track(@NotNull String str, @NotNull Map map) {
        this.oneTrack.track(str, map);
    }
}
