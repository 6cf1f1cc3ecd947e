// Stand-in for the host's lock-screen wallpaper manager's main-thread step: shows the remote views the wallpaper app sent.
package com.android.keyguard.wallpaper;

import android.widget.RemoteViews;

public final class MiuiKeyguardWallPaperManager$4$$ExternalSyntheticLambda0 implements Runnable {
    public final RemoteViews f$0;
    public final RemoteViews f$1;

    public MiuiKeyguardWallPaperManager$4$$ExternalSyntheticLambda0(RemoteViews first, RemoteViews second) {
        f$0 = first;
        f$1 = second;
    }

    @Override
    public void run() {
        MiuiKeyguardWallPaperManager.sKeyguardRemoteViews = new RemoteViews[]{f$0, f$1};
    }
}
