/*
 * Public wrapper that owns one NotifTracker$OneTrackTracker, created from the given context, and
 * hands each track() call to it.
 */
package com.miui.systemui.events;

import android.content.Context;

import com.miui.interfaces.IEventTracker;

import java.util.Map;

public final class NotifTracker implements IEventTracker.Tracker {

    private final NotifTracker$OneTrackTracker mTracker;

    public NotifTracker(Context context){
        mTracker = new NotifTracker$OneTrackTracker(context);
    }

    @Override
    public void track(String trackerName, Map data) {
        mTracker.track(trackerName,data);
    }

}
