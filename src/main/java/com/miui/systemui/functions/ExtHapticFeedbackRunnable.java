/*
 * Runnable that asks the owning HapticFeedBackImpl's HapticFeedbackUtil to play one extended
 * haptic effect by id, printing any exception instead of letting it escape the thread.
 */
package com.miui.systemui.functions;

public final class ExtHapticFeedbackRunnable implements Runnable {
    public final HapticFeedBackImpl impl;
    public final int feedbackId;

    public ExtHapticFeedbackRunnable(HapticFeedBackImpl impl, int feedbackId) {
        this.impl = impl;
        this.feedbackId = feedbackId;
    }

    @Override
    public final void run() {
        try {
            this.impl.mHapticFeedbackUtil.performExtHapticFeedback(this.feedbackId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
