package com.android.wm.shell.miuifreeform.miuibubbles.views;

/**
 * Posted after the positioner's region changed: every bubble is put back inside it.
 */
public final class UpdateBubblesInRegionRunnable implements Runnable {
    public final MiuiBubbleStackView stackView;

    public UpdateBubblesInRegionRunnable(MiuiBubbleStackView stackView, int type) {
        this.stackView = stackView;
    }

    @Override
    public final void run() {
        this.stackView.updateBubblesInRegion();
    }
}
