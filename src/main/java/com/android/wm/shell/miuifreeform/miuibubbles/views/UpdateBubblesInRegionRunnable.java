package com.android.wm.shell.miuifreeform.miuibubbles.views;

/**
 * Posted after the positioner's region changed: every bubble is put back inside it.
 */
public final class UpdateBubblesInRegionRunnable implements Runnable {
    public final MiuiBubbleStackView f$0;

    public UpdateBubblesInRegionRunnable(MiuiBubbleStackView stackView, int type) {
        this.f$0 = stackView;
    }

    @Override
    public final void run() {
        this.f$0.updateBubblesInRegion();
    }
}
