/*
 * Wraps one OneTrack instance in app mode and forwards each event to it. Its setup matches
 * OneHandedTracker's except for the app id literal, the APP mode, and setting builder.j instead of
 * builder.b.
 */
package com.miui.systemui.events;

import android.content.Context;

import com.miui.interfaces.IEventTracker;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

/** Sends SystemUI events to OneTrack in app mode. */
public final class SysuiTracker implements IEventTracker.Tracker {
    private final String appId = "YOUR_SYSUI_APP_ID";
    private final String channel;
    private final OneTrack oneTrack;

    public SysuiTracker(Context context) {
        TrackerConfig.Companion companion = TrackerConfig.Companion;
        String resolveChannelName = companion.resolveChannelName();
        this.channel = resolveChannelName;
        Configuration.Builder builder = new Configuration.Builder();
        builder.a = "YOUR_SYSUI_APP_ID";
        builder.c = resolveChannelName;
        builder.f = OneTrack.Mode.APP;
        builder.j = true;
        builder.k = false;
        Configuration configuration = new Configuration(builder);
        this.oneTrack = new OneTrack(context, configuration);
        // Static, so it is shared with OneHandedTracker, which assigns the same value.
        OneTrack.b = true;
    }

    @Override // com.miui.interfaces.IEventTracker.Tracker
    public void track(@NotNull String str, @NotNull Map map) {
        // Passes the name and map through with no copy or check.
        this.oneTrack.track(str, map);
    }
}
