/*
 * Posted to switch the stack on or off; when hiding, only direct children that are message views
 * have their flyouts hidden, before the stack itself goes invisible.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.views;

import android.view.View;

/**
 * Shows or hides the whole stack; a hidden stack also folds its flyouts away.
 */
public final class StackVisibilityRunnable implements Runnable {
    public final MiuiBubbleStackView stackView;
    public final boolean show;

    public StackVisibilityRunnable(MiuiBubbleStackView stackView, boolean show) {
        this.stackView = stackView;
        this.show = show;
    }

    @Override
    public final void run() {
        if (!this.show) {
            for (int i = 0; i < this.stackView.getChildCount(); i++) {
                View child = this.stackView.getChildAt(i);
                if (child instanceof MiuiBubbleMessageView) {
                    ((MiuiBubbleMessageView) child).hideFlyout();
                }
            }
        }
        // INVISIBLE keeps the stack laid out, so showing it again needs no new layout.
        this.stackView.setVisibility(this.show ? View.VISIBLE : View.INVISIBLE);
    }
}
