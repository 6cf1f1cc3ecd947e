// Stand-in for the host's clock animation helper's time listener (the clock controller casts its listener to it).
package com.android.keyguard.clock.animation;

import com.miui.clock.MiuiClockController$TimeUpdateListener;

public final class AnimationHelper$1 implements MiuiClockController$TimeUpdateListener {
    public final AnimationHelper this$0;

    public AnimationHelper$1(AnimationHelper helper) {
        this.this$0 = helper;
    }
}
