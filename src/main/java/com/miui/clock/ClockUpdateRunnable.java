/*
 * Carries the work that clock events post to the controller's handler, chosen by kind. Kind 0
 * redraws the clock view and, for the rhombus clock, resets its colors and replays the AOD or
 * notification animation; any other kind rereads the default time zone, refreshes the dual clock
 * and passes the zone to the view. The owner's type must match the kind, or the cast in run throws
 * ClassCastException.
 */
package com.miui.clock;

import android.util.Log;

import com.android.keyguard.clock.animation.AnimationHelper;
import com.android.keyguard.clock.animation.AnimationHelper$1;

import java.util.TimeZone;

/**
 * Shared runnable whose behavior depends on kind. The owner is a MiuiClockController for 0 and
 * a ClockBroadcastReceiver otherwise.
 */
public final class ClockUpdateRunnable implements Runnable {
    // 0: time update on a MiuiClockController, otherwise time zone change from a ClockBroadcastReceiver
    public final int kind;
    public final Object owner;

    public ClockUpdateRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                MiuiClockController$IClockView clockView = ((MiuiClockController) this.owner).mClockView;
                // With no clock view nothing runs, so the time listener is not notified either.
                if (clockView != null) {
                    clockView.updateTime();
                    MiuiClockController$TimeUpdateListener updateTimeListener = ((MiuiClockController) this.owner).mUpdateTimeListener;
                    if (updateTimeListener != null) {
                        AnimationHelper$1 listener = (AnimationHelper$1) updateTimeListener;
                        StringBuilder builder = new StringBuilder("updateTime mToAod:");
                        AnimationHelper helper = listener.this$0;
                        builder.append(helper.mToAod);
                        builder.append(" mHasNotification: ");
                        builder.append(helper.mHasNotification);
                        builder.append(", mClockType: ");
                        builder.append(helper.mClockType);
                        Log.i("AnimationHelper", builder.toString());
                        // Only the rhombus clock type reacts, and not when its style is 10; every
                        // other clock just gets updateTime.
                        if ("rhombus".equals(helper.mClockType)
                                && helper.mMiuiClockController.mClockBean.getStyle() != 10) {
                            helper.mClockAnima.resetColorForTimeChanged();
                            // In AOD the animation is replayed with the notification state;
                            // otherwise the notification animation runs only when notifications
                            // are shown, and the SVG properties are reset either way.
                            if (helper.mToAod) {
                                helper.doAnimationToAod(true, helper.mHasNotification, false);
                            } else {
                                if (helper.mHasNotification) {
                                    helper.doAnimationToNotification(true, false);
                                }
                                helper.mClockAnima.resetSvgPropertyForTimeChanged();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                MiuiClockController controller = ((ClockBroadcastReceiver) this.owner).owner;
                // Ignored until the time listener is registered, so mCurrentTimezone keeps its old
                // value.
                if (controller.mHasRegisterTimeListener) {
                    controller.mCurrentTimezone = TimeZone.getDefault().getID();
                    controller.updateDualClock();
                    MiuiClockController$IClockView clockView = controller.mClockView;
                    if (clockView != null) {
                        clockView.updateTimeZone(controller.mCurrentTimezone);
                    }
                }
                return;
            }
        }
    }
}
