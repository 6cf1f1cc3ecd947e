package com.android.wm.shell.miuifreeform.miuibubbles.views;

import android.view.View;

/**
 * Shows or hides the whole stack; a hidden stack also folds its flyouts away.
 */
public final class StackVisibilityRunnable implements Runnable {
    public final MiuiBubbleStackView f$0;
    public final boolean f$1;

    public StackVisibilityRunnable(MiuiBubbleStackView stackView, boolean show) {
        this.f$0 = stackView;
        this.f$1 = show;
    }

    @Override
    public final void run() {
        if (!this.f$1) {
            for (int i = 0; i < this.f$0.getChildCount(); i++) {
                View child = this.f$0.getChildAt(i);
                if (child instanceof MiuiBubbleMessageView) {
                    ((MiuiBubbleMessageView) child).hideFlyout();
                }
            }
        }
        this.f$0.setVisibility(this.f$1 ? View.VISIBLE : View.INVISIBLE);
    }
}
