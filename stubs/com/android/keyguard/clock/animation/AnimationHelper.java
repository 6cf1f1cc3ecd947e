// Stand-in for the host's clock animation helper: moves the clock between lock screen, notification and AOD states.
package com.android.keyguard.clock.animation;

import com.miui.clock.MiuiClockController;

/**
 * The clock's display state (to AOD, with notifications) and the animations that change it; each
 * animation records the state it leads to.
 */
public class AnimationHelper {
    public final MiuiClockController mMiuiClockController;
    public String mClockType;
    public final ClockAnimation mClockAnima = new ClockAnimation();
    public boolean mToAod;
    public boolean mHasNotification;
    public int mNotificationAnimationCount;

    public AnimationHelper(MiuiClockController controller, String clockType) {
        mMiuiClockController = controller;
        mClockType = clockType;
    }

    public void doAnimationToAod(boolean toAod, boolean hasNotification, boolean animate) {
        mToAod = toAod;
        mHasNotification = hasNotification;
    }

    public void doAnimationToNotification(boolean hasNotification, boolean animate) {
        mHasNotification = hasNotification;
        mNotificationAnimationCount++;
    }
}
