package com.android.wm.shell.miuifreeform.miuibubbles.views;

import android.graphics.Rect;

/**
 * Posted when a window starts pinning at rect: the bubbles it would cover make way.
 */
public final class AvoidPinningRectRunnable implements Runnable {
    public final MiuiBubbleStackView f$0;
    public final Rect f$1;

    public AvoidPinningRectRunnable(int classId, MiuiBubbleStackView stackView, Rect rect) {
        this.f$0 = stackView;
        this.f$1 = rect;
    }

    @Override
    public final void run() {
        this.f$0.avoidPinningRect(this.f$1);
    }
}
