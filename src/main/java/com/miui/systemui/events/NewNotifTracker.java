/*
 * Public tracker that creates the package-private OneTrack client on construction and passes every
 * track() call straight to it.
 */
package com.miui.systemui.events;

import android.content.Context;

import com.miui.interfaces.IEventTracker;

import java.util.Map;

public final class NewNotifTracker implements IEventTracker.Tracker {

    private final NewNotifTracker$OneTrackTracker mTracker;

    public NewNotifTracker(Context context){
        mTracker = new NewNotifTracker$OneTrackTracker(context);
    }

    @Override
    public void track(String trackerName, Map data) {
        mTracker.track(trackerName,data);
    }

}
