/*
 * Runnable that plays a named haptic effect through the owner's HapticFeedbackUtil, always passing
 * false as the flag; unlike the ext variant, it does not catch exceptions.
 */
package com.miui.systemui.functions;

public final class HapticFeedbackRunnable implements Runnable {
    public final HapticFeedBackImpl impl;
    public final String effect;
    public final boolean flag;

    public HapticFeedbackRunnable(HapticFeedBackImpl impl, String effect) {
        this.impl = impl;
        this.effect = effect;
        this.flag = false;
    }

    @Override
    public final void run() {
        this.impl.mHapticFeedbackUtil.performHapticFeedback(this.effect, this.flag);
    }
}
