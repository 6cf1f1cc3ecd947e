package com.miui.systemui.functions;

public final class HapticFeedBackImpl$$ExternalSyntheticLambda2 implements Runnable {
    public final HapticFeedBackImpl impl;
    public final String effect;
    public final boolean flag;

    public HapticFeedBackImpl$$ExternalSyntheticLambda2(HapticFeedBackImpl hapticFeedBackImpl, String str) {
        this.impl = hapticFeedBackImpl;
        this.effect = str;
        // The flag is always false; no constructor sets it.
        this.flag = false;
    }

    @Override
    public final void run() {
        // No exception handling here, so failures reach whichever thread runs this.
        this.impl.mHapticFeedbackUtil.performHapticFeedback(this.effect, this.flag);
    }
}
