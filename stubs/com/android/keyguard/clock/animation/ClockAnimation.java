// Stand-in for the host's lock-screen clock animation: keeps the state the clock controller hands it.
package com.android.keyguard.clock.animation;

/**
 * What the clock's colour and shape animation was last told: counts of the resets after a time
 * change and the super-save, blur and text-contrast states.
 */
public class ClockAnimation {
    public int mColorResetCount;
    public int mSvgResetCount;
    public boolean mSuperSaveOpen;
    public boolean mBackgroundBlurEnabled = true;
    public boolean mHighTextEnable;

    public void resetColorForTimeChanged() {
        mColorResetCount++;
    }

    public void resetSvgPropertyForTimeChanged() {
        mSvgResetCount++;
    }

    public void resetColorOnSuperSaveChange(boolean open) {
        mSuperSaveOpen = open;
    }

    public void setBackgroundBlurEnableChange(boolean enabled) {
        mBackgroundBlurEnabled = enabled;
    }
}
