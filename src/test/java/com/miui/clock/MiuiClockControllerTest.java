/*
 * Drives the keyguard clock under Robolectric. The controller is taken from the application's
 * clock container. Each test changes a system setting or sends a broadcast, runs the paused main
 * looper so the queued receivers and observers fire, and then reads the controller's fields and
 * the view it currently shows.
 */
package com.miui.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.android.keyguard.clock.KeyguardClockContainer;
import com.android.systemui.SystemUIApplication;
import com.miui.clock.classic.ClassicClockSmallView;
import com.miui.clock.classic.ClassicClockView;
import com.miui.clock.module.MiuiClassicClockInfoBase;
import com.miui.clock.rhombus.MiuiRhombusNotificationClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.util.TimeZone;

/** Jobs 1 to 4: the clock the start sets going follows broadcasts and settings. */
@RunWith(RobolectricTestRunner.class)
public class MiuiClockControllerTest {
    private Application mApp;
    private KeyguardClockContainer mContainer;
    private MiuiClockController mController;

    @Before
    public void setUp() {
        // Robolectric builds a fresh application for each test, so the container and controller
        // are fetched again here rather than kept in static fields.
        mApp = RuntimeEnvironment.getApplication();
        mContainer = SystemUIApplication.getKeyguardClockContainer();
        mController = mContainer.mMiuiClockController;
    }

    private void idle() {
        // Broadcasts and handler messages wait on the paused main looper, and idle runs everything
        // that is due now; without it, no assertion would see a change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void putSystem(String key, String value) {
        Settings.System.putString(mApp.getContentResolver(), key, value);
        // The explicit notifyChange on the key's own uri is what reaches ContentObservers
        // registered for that setting; the idle that follows delivers their callbacks.
        mApp.getContentResolver().notifyChange(Settings.System.getUriFor(key), null);
        idle();
    }

    private String classicTime() {
        // Throws ClassCastException if another template is showing, so callers first make sure the
        // classic clock is up.
        return ((TextView) ((ClassicClockView) mController.mClockView).mTimeView).getText().toString();
    }

    @Test
    public void timeTickRedrawsTheClock() {
        assertTrue(mController.mClockView instanceof ClassicClockView);
        ClassicClockView view = (ClassicClockView) mController.mClockView;
        // Blanking the text lets the test tell whether a redraw really happened.
        view.mTimeView.setText("");
        mApp.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Checked before idling: sending the broadcast alone must not redraw; only the looper pass
        // delivers it.
        assertEquals("", classicTime());
        idle();
        // Accepts both "9:05" and "21:05", so the check holds for 12- and 24-hour formats.
        assertTrue(classicTime(), classicTime().matches("\\d{1,2}:\\d{2}"));
    }

    @Test
    public void timeTickReplaysTheRhombusAnimation() {
        putSystem(MiuiClockController.CLOCK_INFO, "{\"template\":\"rhombus\",\"style\":3}");
        assertTrue(mController.mClockView instanceof MiuiRhombusNotificationClock);
        // With a notification flagged, one time change is expected to run the notification
        // animation once, with one colour reset and one svg reset.
        mContainer.mAnimationHelper.mHasNotification = true;
        mApp.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
        assertEquals(1, mContainer.mAnimationHelper.mClockAnima.mColorResetCount);
        assertEquals(1, mContainer.mAnimationHelper.mNotificationAnimationCount);
        assertEquals(1, mContainer.mAnimationHelper.mClockAnima.mSvgResetCount);
    }

    @Test
    public void timeZoneChangeReachesTheView() {
        TimeZone before = TimeZone.getDefault();
        try {
            // The default zone is global to the JVM, so the finally block restores it; otherwise
            // later tests would run in Tokyo time.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            mApp.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            idle();
            assertEquals("Asia/Tokyo", mController.mCurrentTimezone);
            assertEquals("Asia/Tokyo", ((ClassicClockView) mController.mClockView).mCalendar.getTimeZone().getID());
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void userSwitchReloadsTheUsersClock() {
        // The setting is written for user 10 only, so the classic_small clock can appear only if
        // the switch makes the controller read that user's value.
        Settings.System.putStringForUser(mApp.getContentResolver(), MiuiClockController.CLOCK_INFO,
                "{\"template\":\"classic_small\",\"classicLine2\":300}", 10);
        mApp.sendBroadcast(new Intent(Intent.ACTION_USER_SWITCHED).putExtra(Intent.EXTRA_USER_HANDLE, 10));
        idle();
        assertEquals(10, mController.mCurrentUserId);
        assertTrue(mController.mClockView instanceof ClassicClockSmallView);
        // The container's first child must also be the new view, so the old clock view was
        // replaced and not left in front.
        assertTrue(mContainer.getChildAt(0) instanceof ClassicClockSmallView);
    }

    @Test
    public void superSaveSettingRecolorsTheClock() {
        // -16776961 is 0xFF0000FF as a signed int; turning super save on is expected to override
        // it with white.
        putSystem(MiuiClockController.CLOCK_INFO, "{\"template\":\"classic_small\",\"primaryColor\":-16776961}");
        putSystem(MiuiClockController.SUPER_SAVE, "1");
        MiuiClassicClockInfoBase info = (MiuiClassicClockInfoBase) mController.mClockView.getClockStyleInfo();
        assertTrue(info.isSuperSaveOpen);
        assertEquals(0xFFFFFFFF, info.getPrimaryColor());
        assertTrue(mContainer.mAnimationHelper.mClockAnima.mSuperSaveOpen);
    }

    @Test
    public void dualClockShowsWhenTheResidentZoneDiffers() {
        putSystem(MiuiClockController.RESIDENT_TIMEZONE, "America/New_York");
        putSystem(MiuiClockController.AUTO_DUAL_CLOCK, "1");
        assertTrue(mController.mDualClockOpen);
        assertEquals("America/New_York", mController.mResidentTimezone);
        // The dual clock shows only when the resident zone has different rules from the device
        // default. Deriving the expectation from TimeZone.getDefault keeps the test right on a
        // host that is itself in New York time.
        assertEquals(!TimeZone.getDefault().hasSameRules(TimeZone.getTimeZone("America/New_York")), mController.mShowDualClock);
        putSystem(MiuiClockController.AUTO_DUAL_CLOCK, "0");
        assertFalse(mController.mShowDualClock);
    }

    @Test
    public void userSwitchWithoutAUserGoesBackToTheOwner() {
        mApp.sendBroadcast(new Intent(Intent.ACTION_USER_SWITCHED).putExtra(Intent.EXTRA_USER_HANDLE, 10));
        idle();
        assertEquals(10, mController.mCurrentUserId);
        assertTrue(mController.isCrossUser());
        // Without EXTRA_USER_HANDLE the controller is expected to fall back to user 0, which also
        // ends the cross-user state.
        mApp.sendBroadcast(new Intent(Intent.ACTION_USER_SWITCHED));
        idle();
        assertEquals(0, mController.mCurrentUserId);
        assertFalse(mController.isCrossUser());
    }

    @Test
    public void wallpaperDepthReachesTheView() {
        com.miui.clock.graffiti.MiuiGraffitiAodClock view = (com.miui.clock.graffiti.MiuiGraffitiAodClock)
                ClockViewsTest.showClock(mApp, mController, "{\"template\":\"graffiti\",\"primaryColor\":-1}");
        // The flag has to reach both the controller and the graffiti view's inner clockView.
        putSystem(MiuiClockController.WALLPAPER_SUPPORT_DEPTH, "1");
        assertTrue(mController.wallpaperSupportDepth);
        assertTrue(view.clockView.mWallpaperSupportDepth);
    }
}
