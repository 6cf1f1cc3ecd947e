package com.xiaomi.onetrack.util;

import com.xiaomi.onetrack.dispatch.EventManager;

/** A quick upload asked for by a debug broadcast: the queued events go out now. */
public final class DebugUploadTask implements Runnable {
    public final DebugManager manager;
    public final String host;
    public final String projectId;
    public final String user;

    public DebugUploadTask(DebugManager manager, String host, String projectId, String user) {
        this.manager = manager;
        this.host = host;
        this.projectId = projectId;
        this.user = user;
    }

    @Override
    public void run() {
        String hint = "quick upload for " + projectId + " to " + host;
        Logger.debug("DebugUploadTask", hint);
        EventManager.instance().upload();
        manager.showHint(hint);
    }
}
