// Stand-in for the host's lock-screen clock container: holds the clock controller, its view and its animation helper.
package com.android.keyguard.clock;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.keyguard.clock.animation.AnimationHelper;
import com.android.keyguard.clock.animation.AnimationHelper$1;
import com.miui.clock.MiuiClockController;

/**
 * Creates the clock controller for the saved clock, shows its view, and joins the animation
 * helper as the controller's time and clock-info listener.
 */
public class KeyguardClockContainer extends FrameLayout {
    public final MiuiClockController mMiuiClockController;
    public AnimationHelper mAnimationHelper;

    public KeyguardClockContainer(Context context) {
        super(context);
        mMiuiClockController = new MiuiClockController(context);
        mAnimationHelper = new AnimationHelper(mMiuiClockController, mMiuiClockController.mClockBean.getTemplate());
        mMiuiClockController.setTimeUpdateListener(new AnimationHelper$1(mAnimationHelper));
        mMiuiClockController.setMiuiClockInfoListener(new KeyguardClockContainer$miuiClockInfoListener$1(this));
        mMiuiClockController.inflateClockView(this);
        mMiuiClockController.registerListeners();
    }
}
