/*
 * Runnable that replays a captured split state snapshot to the coordinator's
 * notifySoScStateChanged: three rects, the state value, the minimized and notifyBounds flags, and
 * the minimized position and size.
 */
package com.android.wm.shell.sosc;

import android.graphics.Rect;

public final class SoScStateChangedNotifier implements Runnable {
    public final SoScStageCoordinator coordinator;
    public final Rect root;
    public final Rect lot;
    public final Rect rob;
    public final int state;
    public final boolean minimized;
    public final boolean notifyBounds;
    public final int minimizedPosition;
    public final int minimizedSize;

    public SoScStateChangedNotifier(SoScStageCoordinator coordinator, Rect rect, Rect rect2, Rect rect3, int i, boolean z, boolean z2, int i2, int i3) {
        this.coordinator = coordinator;
        this.root = rect;
        this.lot = rect2;
        this.rob = rect3;
        this.state = i;
        this.minimized = z;
        this.notifyBounds = z2;
        this.minimizedPosition = i2;
        this.minimizedSize = i3;
    }

    @Override
    public final void run() {
        // Arguments follow field order exactly; the two booleans and the two trailing ints are
        // matched by position only, so swapping either pair compiles but changes meaning.
        this.coordinator.notifySoScStateChanged(this.root, this.lot, this.rob, this.state, this.minimized, this.notifyBounds, this.minimizedPosition, this.minimizedSize);
    }
}
