/*
 * Gives default split-transition hooks, obtained through MiuiStubUtil: each hook returns false or
 * null, or does nothing. Callers reach the real behavior only when the registry supplies a
 * subclass such as SplitTransitionImpl that overrides these methods.
 */
package com.android.wm.shell.common.splitmode;

import android.content.Context;
import android.view.SurfaceControl;
import android.view.animation.Animation;
import android.window.TransitionInfo;

import com.miui.base.MiuiStubUtil;

public class SplitTransitionStub {
    public static SplitTransitionStub getInstance() {
        // Returns whatever instance the stub registry resolves for this class, cast to
        // SplitTransitionStub.
        return (SplitTransitionStub) MiuiStubUtil.getInstance(SplitTransitionStub.class);
    }

    public boolean isInSplitMode(int transitionType) {
        return false;
    }

    public Animation loadMiuiSplitModeAnimation(TransitionInfo info, TransitionInfo.Change change,
            Context context) {
        return null;
    }

    public void clearTransitionDimmer(TransitionInfo info) {
    }

    public boolean stepSplitDimmerIfNeeded(Animation animation, SurfaceControl.Transaction t) {
        return false;
    }

    public void dimSplitDimmerAboveIfNeeded(Animation animation, SurfaceControl.Transaction t,
            SurfaceControl container) {
    }
}
