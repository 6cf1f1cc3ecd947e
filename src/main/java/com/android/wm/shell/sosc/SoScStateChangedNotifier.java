package com.android.wm.shell.sosc;

import android.graphics.Rect;

public final /* synthetic */ class SoScStateChangedNotifier implements Runnable {
    public final /* synthetic */ SoScStageCoordinator coordinator;
    public final /* synthetic */ Rect f$1;
    public final /* synthetic */ Rect f$2;
    public final /* synthetic */ Rect f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ boolean f$5;
    public final /* synthetic */ boolean f$6;
    public final /* synthetic */ int f$7;
    public final /* synthetic */ int f$8;

    /**
     * Takes three Rects, then an int, two booleans and two ints. The handler receives them in
     * exactly this order, so reordering constructor arguments silently swaps values of the same
     * type.
     */
    public /* synthetic */ SoScStateChangedNotifier(SoScStageCoordinator coordinator, Rect rect, Rect rect2, Rect rect3, int i, boolean z, boolean z2, int i2, int i3) {
        this.coordinator = coordinator;
        this.f$1 = rect;
        this.f$2 = rect2;
        this.f$3 = rect3;
        this.f$4 = i;
        this.f$5 = z;
        this.f$6 = z2;
        this.f$7 = i2;
        this.f$8 = i3;
    }

    @Override
    public final void run() {
        this.coordinator.notifySoScStateChanged(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8);
    }
}
