// Stand-in for the host system UI's fold (unimportant) notification manager.
package com.android.systemui.statusbar.notification.unimportant;

import com.android.systemui.statusbar.notification.collection.NotifPipeline;

public class FoldNotifManager {
    public final NotifPipeline pipeline;

    public FoldNotifManager(NotifPipeline pipeline) {
        this.pipeline = pipeline;
    }
}
