/*
 * Carries the four arguments of an extended haptic effect and, when run, passes them unchanged to
 * the impl's haptic utility.
 */
package com.miui.systemui.functions;

public final class ExtExtHapticFeedbackRunnable implements Runnable {
    public final HapticFeedBackImpl impl;
    public final int effectId;
    public final int flag;
    public final String effect;
    public final int extra;

    public ExtExtHapticFeedbackRunnable(HapticFeedBackImpl impl, int effectId, int flag, String effect, int extra) {
        this.impl = impl;
        this.effectId = effectId;
        this.flag = flag;
        this.effect = effect;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Any exception is printed and dropped, so a failed effect never reaches the thread or
        // handler running this.
        try {
            this.impl.mHapticFeedbackUtil.performExtHapticFeedback(this.effectId, this.flag, this.effect, this.extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
