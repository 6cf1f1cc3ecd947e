/*
 * Checks the split-mode transition animations and the pane-width helpers under Robolectric. The
 * first test builds a transition with two changes of equal end bounds and loads an animation for
 * each. It then follows the under-pane's dimmer from being shown over the leash, through one full
 * run, to being replaced and cleared. The second test checks the width split in both orientations.
 */
package com.android.wm.shell.common.splitmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.window.TransitionInfo;

import com.android.systemui.SystemUIApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two-pane split-mode animations and the pane widths. */
@RunWith(RobolectricTestRunner.class)
public class SplitTransitionImplTest {
    /**
     * Adds to info a change with the given mode and end bounds and a fresh named surface as its
     * leash, and returns that change.
     */
    private static TransitionInfo.Change change(TransitionInfo info, int mode, Rect end) {
        TransitionInfo.Change c = new TransitionInfo.Change(null, new SurfaceControl.Builder().setName("pane").build());
        c.setMode(mode);
        c.setEndAbsBounds(end);
        // Both panes stay in split mode.
        c.setFlags(Integer.MIN_VALUE);
        info.addChange(c);
        return c;
    }

    /**
     * Returns the first SplitDimmer among the set's children, or null; a non-set animation makes
     * the cast throw.
     */
    private static SplitDimmer dimmerOf(Animation a) {
        for (Animation child : ((AnimationSet) a).getAnimations()) {
            if (child instanceof SplitDimmer) {
                return (SplitDimmer) child;
            }
        }
        return null;
    }

    // Job 17: in split mode the pane going under slides and is dimmed, at most one dimmer a leash.
    @Test
    public void splitModeOpenSlidesAndDimsThePaneGoingUnder() {
        SplitTransitionStub split = SplitTransitionStub.getInstance();
        // The info's own type and a nearby one count as split mode, and 1 does not.
        assertTrue(split.isInSplitMode(2147483644));
        assertTrue(split.isInSplitMode(2147483646));
        assertFalse(split.isInSplitMode(1));

        TransitionInfo info = new TransitionInfo(2147483644, 0);
        // Mode 2 marks the pane going under. Both bounds start at 614, the portrait left width, so
        // both changes cover the 986-wide right pane.
        TransitionInfo.Change under = change(info, 2, new Rect(614, 0, 1600, 2560));
        TransitionInfo.Change over = change(info, 1, new Rect(614, 0, 1600, 2560));
        Animation underAnim = split.loadMiuiSplitModeAnimation(info, under, SystemUIApplication.sContext);
        Animation overAnim = split.loadMiuiSplitModeAnimation(info, over, SystemUIApplication.sContext);
        assertEquals(400, underAnim.getDuration());
        assertNotNull(dimmerOf(underAnim));
        assertNull(dimmerOf(overAnim));
        // The other split-mode type yields no animation for the same change.
        assertNull(split.loadMiuiSplitModeAnimation(new TransitionInfo(2147483646, 0), under,
                SystemUIApplication.sContext));

        SurfaceControl.Transaction t = mock(SurfaceControl.Transaction.class);
        split.dimSplitDimmerAboveIfNeeded(underAnim, t, under.getLeash());
        SplitDimmer dimmer = dimmerOf(underAnim);
        assertTrue(dimmer.isVisible());
        // The pane is 986 by 2560 inside a 1600 by 2560 parent, matching the bounds above.
        underAnim.initialize(986, 2560, 1600, 2560);
        underAnim.getTransformation(0, new Transformation());
        // Time 400 equals the duration, so this step ends the animation, where the dimmer's alpha
        // reaches 0.15.
        underAnim.getTransformation(400, new Transformation());
        assertTrue(split.stepSplitDimmerIfNeeded(underAnim, t));
        verify(t).setAlpha(any(SurfaceControl.class), eq(0.15f));
        // A second dimmer on the same leash replaces the first one.
        Animation again = split.loadMiuiSplitModeAnimation(info, under, SystemUIApplication.sContext);
        split.dimSplitDimmerAboveIfNeeded(again, t, under.getLeash());
        assertFalse(dimmer.isVisible());
        // Clearing the transition hides the dimmer that is still showing.
        split.clearTransitionDimmer(info);
        assertFalse(dimmerOf(again).isVisible());
    }

    // Job 18: the panes share the width by the weights of the orientation.
    @Test
    public void paneWidthsFollowTheWeights() {
        Rect portrait = new Rect(0, 0, 1600, 2560);
        // The portrait width of 1600 splits into 986 on the right and 614 on the left, which add
        // up to the full width.
        assertEquals(986, MiuiSplitUtils.getSplitRightWeight(1, portrait));
        assertEquals(614, MiuiSplitUtils.getSplitLeftWeight(1, portrait));
        Rect landscape = new Rect(0, 0, 2560, 1600);
        int right = MiuiSplitUtils.getSplitRightWeight(2, landscape);
        // In landscape, 2560 * 1740 / 2560 rounds to 1740, which leaves 820 on the left.
        assertEquals(Math.round(2560f * 1740 / 2560), right);
        assertEquals(2560 - right, MiuiSplitUtils.getSplitLeftWeight(2, landscape));
    }
}
