/*
 * Bundles an int array, a repeat flag and a frame interval into final fields that the constructor
 * sets once.
 */
package com.miui.keyguard.biometrics.fod;

public final class MiuiGxzwAnimRes {

    public final int[] mRes;
    public final boolean mRepeat;
    public final int mFrameInterval;

    public MiuiGxzwAnimRes(int frameInterval, boolean repeat, int[] res) {
        this.mRes = res;
        this.mRepeat = repeat;
        this.mFrameInterval = frameInterval;
    }
}
