package com.android.wm.shell.miuifreeform.miuibubbles.views;

import android.graphics.Rect;

/**
 * Posted when a window starts pinning at rect: the bubbles it would cover make way.
 */
public final class AvoidPinningRectRunnable implements Runnable {
    public final MiuiBubbleStackView stackView;
    public final Rect rect;

    public AvoidPinningRectRunnable(int kind, MiuiBubbleStackView stackView, Rect rect) {
        this.stackView = stackView;
        this.rect = rect;
    }

    @Override
    public final void run() {
        this.stackView.avoidPinningRect(this.rect);
    }
}
