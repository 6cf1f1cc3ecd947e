package com.xiaomi.onetrack.dispatch;

import com.xiaomi.onetrack.appconfig.NetworkState;
import com.xiaomi.onetrack.net.TrackServer;
import com.xiaomi.onetrack.startup.BaseEvent;
import com.xiaomi.onetrack.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues events and uploads them to the server while the network is up; events made offline wait
 * for the next upload.
 */
public final class EventManager {
    public static volatile EventManager instance;

    private final List<BaseEvent> mPending = new ArrayList<>();

    public static EventManager instance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addEvent(BaseEvent event) {
        mPending.add(event);
        if (NetworkState.connected || Logger.quickUpload) {
            upload();
        }
    }

    /** Sends every queued event; one the server refuses stays queued. */
    public synchronized void upload() {
        List<BaseEvent> failed = new ArrayList<>();
        for (BaseEvent event : mPending) {
            try {
                TrackServer.upload(event.mLabel, event.toJson());
            } catch (Exception e) {
                Logger.error("EventManager", "upload error:" + e.getMessage());
                failed.add(event);
            }
        }
        mPending.clear();
        mPending.addAll(failed);
    }
}
