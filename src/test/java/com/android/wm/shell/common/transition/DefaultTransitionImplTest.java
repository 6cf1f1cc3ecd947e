/*
 * Exercises the transition helpers reached through the single DefaultTransitionStub instance by
 * feeding them hand-built TransitionInfo changes and reading back the animations, answers and
 * surface calls they produce. The change helper builds each change full-screen at BOUNDS and
 * registers it with its info. The child helper pulls one typed animation out of a returned set, so
 * an assertion can look at one piece of a composite animation. Animations are initialized with the
 * 1080 by 2400 size before any getTransformation call, and the first such call fixes the start
 * time, so later times are offsets from it. Surface work goes to mocked transactions and is
 * checked with verify.
 */
package com.android.wm.shell.common.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.view.animation.TranslateWithClipAnimation;
import android.window.TransitionInfo;
import android.window.WindowContainerToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import miui.window.MiuiFrameworkExtras;

/** The default open and close animations, their dimmer and the launcher's scale animation. */
@RunWith(RobolectricTestRunner.class)
public class DefaultTransitionImplTest {
    /**
     * Full-screen bounds shared by every change; the helpers and tests hand out copies, so a
     * method that edits a change's bounds cannot alter the constant the assertions compare
     * against.
     */
    private static final Rect BOUNDS = new Rect(0, 0, 1080, 2400);

    private static DefaultTransitionStub stub() {
        return DefaultTransitionStub.getInstance();
    }

    /**
     * Builds a change with the given mode and adds it to info. With task true it carries a fresh
     * RunningTaskInfo whose mocked token is also the container token; with task false both are
     * null, so the change reads as a non-task window. leashName is the only text the change
     * carries, so the tests that pick a listed window do so through this name.
     */
    private static TransitionInfo.Change change(TransitionInfo info, int mode, boolean task, String leashName) {
        ActivityManager.RunningTaskInfo taskInfo = null;
        if (task) {
            taskInfo = new ActivityManager.RunningTaskInfo();
            taskInfo.token = mock(WindowContainerToken.class);
        }
        TransitionInfo.Change c = new TransitionInfo.Change(taskInfo != null ? taskInfo.token : null,
                new SurfaceControl.Builder().setName(leashName).build());
        c.setMode(mode);
        c.setTaskInfo(taskInfo);
        // End bounds are a copy of BOUNDS; start bounds stay unset unless a test sets them itself.
        c.setEndAbsBounds(new Rect(BOUNDS));
        info.addChange(c);
        return c;
    }

    /**
     * Returns the first direct child of the given type, or null when none matches. set must be an
     * AnimationSet or the cast throws ClassCastException, and nested sets are not searched.
     */
    private static <T> T child(Animation set, Class<T> type) {
        for (Animation a : ((AnimationSet) set).getAnimations()) {
            if (type.isInstance(a)) {
                return type.cast(a);
            }
        }
        return null;
    }

    // Job 13 rules: wallpaper close grows the entering window (550 ms), wallpaper open has no
    // animation, and a listed splash window only gets a 50 ms alpha.
    @Test
    public void wallpaperAndListedWindowsGetTheirOwnAnimations() {
        TransitionInfo info = new TransitionInfo(1, 0);
        TransitionInfo.Change open = change(info, 1, true, "task");
        TransitionInfo.Change close = change(info, 2, true, "launcher");
        Animation grow = stub().loadMiuiDefaultTransitionNotCheck(info, open, 18);
        assertEquals(550, grow.getDuration());
        assertNotNull(child(grow, ScaleAnimation.class));
        // initialize resolves the size-relative values before any sampling.
        grow.initialize(1080, 2400, 1080, 2400);
        Transformation early = new Transformation();
        // The sample at 0 sets the start time, so the sample at 100 is taken 100 ms into the grow.
        grow.getTransformation(0, early);
        grow.getTransformation(100, early);
        // The closing change gets null for the other transit type, and the opening change gets
        // null for a third type, so null means no animation rather than a default one.
        assertNull(stub().loadMiuiDefaultTransitionNotCheck(info, close, 19));
        assertNull(stub().loadMiuiDefaultTransitionNotCheck(info, open, 16));

        // A non-task change whose name is a listed splash activity.
        TransitionInfo.Change splash = change(info, 1, false, "com.ss.android.ugc.aweme/.splash.SplashActivity");
        assertEquals(50, stub().loadMiuiDefaultTransitionNotCheck(info, splash, 4).getDuration());
        // The task and activity curves loaded since then leave the grow's own curve unchanged.
        Transformation again = new Transformation();
        // Sampling again at the same 100 ms offset into a fresh Transformation keeps the
        // comparison free of anything the earlier sample left behind.
        grow.getTransformation(100, again);
        assertEquals(early.getAlpha(), again.getAlpha(), 1e-4f);
    }

    // Job 13 rules: task animation is off for the dialer apps; translucent animation needs extra
    // flag 128; the rotation animation is blocked by the language picker closing under it.
    @Test
    public void windowRulesFollowTheirLists() {
        WindowManager.LayoutParams dialer = new WindowManager.LayoutParams();
        dialer.packageName = "com.android.incallui";
        WindowManager.LayoutParams other = new WindowManager.LayoutParams();
        other.packageName = "com.example";
        // The rule needs both the boolean argument true and a package on the list; dropping either
        // one gives false.
        assertTrue(stub().disableTaskAnimation(true, dialer));
        assertFalse(stub().disableTaskAnimation(false, dialer));
        assertFalse(stub().disableTaskAnimation(true, other));

        assertFalse(stub().enableCustomTranslucentAnimation(other));
        // Putting extraFlags 128 on the same params through the framework extras is the only
        // change between the two asserts, and it turns the custom translucent animation on.
        MiuiFrameworkExtras.put(other, "extraFlags", 128);
        assertTrue(stub().enableCustomTranslucentAnimation(other));

        // Both calls use the same window with a fresh info and change, so only the animation
        // resource id decides the answer.
        assertTrue(stub().useDefaultAnimationAttr(other, 0x010a0000, new TransitionInfo(1, 0),
                change(new TransitionInfo(1, 0), 1, false, "x")));
        assertFalse(stub().useDefaultAnimationAttr(other, 0x7f010000, new TransitionInfo(1, 0),
                change(new TransitionInfo(1, 0), 1, false, "x")));

        // The locale picker closes as a task change in the same info as the display change, which
        // is what the rule inspects.
        TransitionInfo info = new TransitionInfo(6, 0);
        change(info, 2, true, "com.android.provision/.activities.LocalePickerActivity");
        TransitionInfo.Change display = change(info, 6, false, "display");
        // Start bounds equal end bounds, so the display change has no size change, and the
        // rotation is the only thing that differs between the two asserts.
        display.setStartAbsBounds(new Rect(BOUNDS));
        assertFalse(stub().allowDisplayRotationAnimation(info, display, 1));
        // Once the display change records a rotation from 0 to 1, the same info allows the
        // animation.
        display.setRotation(0, 1);
        assertTrue(stub().allowDisplayRotationAnimation(info, display, 1));
    }

    // Job 14: the dimmer's layer sits above the host and follows the animation's alpha.
    @Test
    public void dimmerShowsItsLayerStepsTheAlphaAndIsRemoved() {
        SurfaceControl host = new SurfaceControl.Builder().setName("host").build();
        // Dimmer running from alpha 0 to 0.5 over the full-screen bounds, attached to host.
        DefaultTransitionDimmer dimmer = new DefaultTransitionDimmer(0f, 0.5f, new Rect(BOUNDS), host);
        SurfaceControl.Transaction t = mock(SurfaceControl.Transaction.class);
        // The method returns the same dimmer it was given, and through t it places the dimmer's
        // layer one level above host and shows it.
        assertEquals(dimmer, stub().dimAnimationDimmerAboveIfNeeded(dimmer, host, t));
        SurfaceControl layer = dimmer.mDimLayer;
        verify(t).setRelativeLayer(layer, host, 1);
        verify(t).show(layer);
        // Worked value: the alpha runs from 0 to 0.5 over 100 ms. The sample at 0 starts the clock
        // and the one at 50 is halfway, giving 0.25, which the step then writes to the layer.
        dimmer.initialize(1, 1, 1, 1);
        dimmer.setDuration(100);
        dimmer.getTransformation(0, new Transformation());
        dimmer.getTransformation(50, new Transformation());
        assertTrue(stub().stepAnimationDimmerIfNeeded(dimmer, t));
        verify(t).setAlpha(layer, 0.25f);
        // Stopping removes the layer through t and marks the dimmer not visible.
        stub().stopAnimationDimmer(dimmer, t);
        verify(t).remove(layer);
        assertFalse(dimmer.isVisible);
        // An animation that is not a dimmer makes the step return false.
        assertFalse(stub().stepAnimationDimmerIfNeeded(new TranslateAnimation(0, 0, 0, 0), t));
    }

    // Job 13: a translucent window's clip animation gets a dimmer over the centred clip, and the
    // change keeps its own end bounds.
    @Test
    public void clipAnimationDimsItsClipAndKeepsTheEndBounds() {
        TransitionInfo info = new TransitionInfo(1, 0);
        TransitionInfo.Change open = change(info, 1, false, "window");
        // Flag 4 on the opening change is the case in which updateAnimationIfNeed adds a dimmer
        // child to the set.
        open.setFlags(4);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateWithClipAnimation(0, 0, 0, 0, 800, 1600, 20));
        Animation a = stub().updateAnimationIfNeed(null, set, info, open, true);
        // Worked centring: (1080 - 800) / 2 = 140 and (2400 - 1600) / 2 = 400, so the 800 by 1600
        // clip spans 140 to 940 across and 400 to 2000 down.
        assertEquals(new Rect(140, 400, 940, 2000), child(a, DefaultTransitionDimmer.class).mClipRect);
        assertEquals(BOUNDS, open.getEndAbsBounds());
    }

    // Job 15: scale-up opens in 500 ms and scale-down closes in 450 ms; no animation display is 0.
    @Test
    public void launcherScaleAnimationsRunTheirDurations() {
        TransitionInfo up = new TransitionInfo(1, 0);
        TransitionInfo.AnimationOptions options = TransitionInfo.AnimationOptions.makeCustomAnimOptions("launcher", 0, 0, 0, false);
        MiuiFrameworkExtras.put(options, "customTypeForScale", 103);
        MiuiFrameworkExtras.put(options, "launcherRectForScale", new Rect(100, 100, 200, 200));
        MiuiFrameworkExtras.put(options, "radiusForScale", 30);
        up.setAnimationOptions(options);
        TransitionInfo.Change opening = change(up, 1, true, "app");
        // isScaleType accepts the type read back from the extras; the end of the test checks that
        // it rejects 0.
        assertTrue(stub().isScaleType(MiuiFrameworkExtras.getCustomTypeForScale(options)));
        Animation open = stub().loadScaleAnimation(up, opening);
        // initialize must run before computeDurationHint and sampling, so the size-relative
        // children resolve against 1080 by 2400.
        open.initialize(1080, 2400, 1080, 2400);
        assertEquals(500, open.computeDurationHint());
        // At the start the window is scaled to the icon's width and clipped to the icon's shape.
        Transformation t = new Transformation();
        open.getTransformation(0, t);
        // Worked clip: the launcher rect is 100 wide, so at the start 100 icon units map to the
        // 1080-pixel window width. The square icon's 100 units of height also map to 1080, giving
        // the 1080 by 1080 clip.
        assertEquals(new Rect(0, 0, 1080, 1080), t.getClipRect());

        TransitionInfo down = new TransitionInfo(2, 0);
        TransitionInfo.AnimationOptions downOptions = TransitionInfo.AnimationOptions.makeCustomAnimOptions("launcher", 0, 0, 0, false);
        MiuiFrameworkExtras.put(downOptions, "customTypeForScale", 104);
        MiuiFrameworkExtras.put(downOptions, "launcherRectForScale", new Rect(100, 100, 200, 200));
        down.setAnimationOptions(downOptions);
        Animation close = stub().loadScaleAnimation(down, change(down, 2, true, "app"));
        close.initialize(1080, 2400, 1080, 2400);
        assertEquals(450, close.computeDurationHint());
        // The fade keeps its quart ease-out curve: halfway through it (100 + 100 ms) alpha is 1/16.
        Transformation fade = new Transformation();
        close.getTransformation(0, fade);
        close.getTransformation(200, fade);
        // Quart ease-out at half progress is 1 - 0.5^4 = 15/16 of the way through the fade,
        // leaving alpha at 1/16 = 0.0625.
        assertEquals(0.0625f, fade.getAlpha(), 1e-3f);

        // The given duration passes through unchanged until the info is marked
        // inNoAnimationDisplay; after that the result is 0.
        assertEquals(500f, stub().getScaleCurrentDuration(up, 500f), 0f);
        MiuiFrameworkExtras.put(up, "inNoAnimationDisplay", true);
        assertEquals(0f, stub().getScaleCurrentDuration(up, 500f), 0f);
        assertFalse(stub().isScaleType(0));
    }

    // Job 16 rule: without a fold screen there is no swap pending, so no cover and no swap.
    @Test
    public void noSwapAnimationWithoutAFold() {
        TransitionInfo info = new TransitionInfo(1, 0);
        TransitionInfo.Change open = change(info, 1, true, "app");
        assertFalse(stub().shouldApplySwapAnimation(info));
        SurfaceControl.Transaction t = mock(SurfaceControl.Transaction.class);
        // With no swap pending, no cover leash is created for the opening change.
        stub().createBlackCoverLeashIfNeeded(t, open);
        assertFalse(stub().hasBlackCoverLeash());
        Animation a = new TranslateAnimation(0, 0, 0, 0);
        // The animation passed in comes back as the very same instance.
        assertEquals(a, stub().replaceWithSwapAnimationIfNeeded(a, true));
    }
}
