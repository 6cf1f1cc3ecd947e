package com.android.wm.shell.sosc;

import java.util.function.Consumer;

/**
 * Passes the captured float and the controller given to accept to one static helper.
 */
public final class SoScSplitScreenController$ISplitScreenImpl$$ExternalSyntheticLambda6 implements Consumer {
    public final float f$0;

    public SoScSplitScreenController$ISplitScreenImpl$$ExternalSyntheticLambda6(float f) {
        this.f$0 = f;
    }

    @Override
    public final void accept(Object obj) {
        ((SoScSplitScreenController) obj).setSplitRatio(this.f$0);
    }
}
