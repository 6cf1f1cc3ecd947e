// Stand-in for the analytics app's track service (a server): keeps every event it is sent.
package com.miui.analytics.onetrack;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.miui.analytics.ITrackBinder;

import java.util.ArrayList;
import java.util.List;

public class TrackService extends Service {
    /** One event as the service received it. */
    public static final class Event {
        public final String appId;
        public final String pkg;
        public final String data;
        public final int flags;

        Event(String appId, String pkg, String data, int flags) {
            this.appId = appId;
            this.pkg = pkg;
            this.data = data;
            this.flags = flags;
        }
    }

    /** Every event any instance received, oldest first (the track manager stays bound to the first). */
    private static final List<Event> sAllEvents = new ArrayList<>();

    private final ITrackBinder.Stub mBinder = new ITrackBinder.Stub() {
        @Override
        public void trackEvent(String appId, String pkg, String data, int flags) {
            Event event = new Event(appId, pkg, data, flags);
            synchronized (sAllEvents) {
                sAllEvents.add(event);
            }
        }

        @Override
        public void trackEvents(String appId, String pkg, List<String> dataList, int flags) {
            for (String data : dataList) {
                trackEvent(appId, pkg, data, flags);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public static List<Event> allEvents() {
        synchronized (sAllEvents) {
            return new ArrayList<>(sAllEvents);
        }
    }
}
