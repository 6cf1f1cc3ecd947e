package com.miui.systemui.functions;

public final class ExtExtHapticFeedbackRunnable implements Runnable {
    public final HapticFeedBackImpl impl;
    public final int effectId;
    public final int flag;
    public final String effect;
    public final int extra;

    public ExtExtHapticFeedbackRunnable(HapticFeedBackImpl hapticFeedBackImpl, int i, int i2, String str, int i3) {
        this.impl = hapticFeedBackImpl;
        this.effectId = i;
        this.flag = i2;
        this.effect = str;
        this.extra = i3;
    }

    @Override
    public final void run() {
        try {
            this.impl.mHapticFeedbackUtil.performExtHapticFeedback(this.effectId, this.flag, this.effect, this.extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
