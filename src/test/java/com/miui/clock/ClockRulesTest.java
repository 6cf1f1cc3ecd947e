/*
 * Robolectric tests of clock rules that need no loaded data. They cover ClassicClockTimeUtils'
 * time, hour, number and solar-term texts, the same-width rule, one font's digit rotation values,
 * the glass text view's box width, the fixed measured size of two previews, and how the magazine
 * and small classic clocks react to rotation and to window visibility. Moments come from the at
 * helper in the default time zone.
 */
package com.miui.clock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.View;

import com.android.systemui.SystemUIApplication;
import com.miui.clock.classic.ClassicClockSmallView;
import com.miui.clock.classic.ClassicPlusClockPreviewView;
import com.miui.clock.magazine.MiuiMagazineBClock;
import com.miui.clock.module.ClassicContentStyle;
import com.miui.clock.module.FontDryBrush9;
import com.miui.clock.rhombus.RhombusClockPreviewView;
import com.miui.clock.utils.ClassicClockTimeUtils;
import com.miui.clock.utils.DeviceConfig;

import miuix.pickerwidget.date.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.TimeZone;

/** Jobs 11, 17, 19 and 20: time text, digit metrics, previews, configuration and visibility changes. */
@RunWith(RobolectricTestRunner.class)
public class ClockRulesTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    /**
     * Month is zero-based as in java.util.Calendar, so month 2 is the third month. clear() first
     * drops the current seconds and milliseconds, so the instant is exact to the minute.
     */
    private static Calendar at(int year, int month, int day, int hour, int minute) {
        java.util.Calendar c = java.util.Calendar.getInstance(TimeZone.getDefault());
        c.clear();
        c.set(year, month, day, hour, minute);
        return new Calendar().setTimeInMillis(c.getTimeInMillis());
    }

    @Test
    public void classicTimeTextFollowsItsType() {
        Calendar morning = at(2026, 2, 21, 9, 45);
        // With the flag true the hour has two digits (09:45); false gives 9:45. The unknown type
        // 999 falls back to the same text as 300.
        assertEquals("09:45", ClassicClockTimeUtils.getClassicTime(mApp, morning, true, 300, false));
        assertEquals("9:45", ClassicClockTimeUtils.getClassicTime(mApp, morning, false, 300, false));
        assertEquals("九时四十五", ClassicClockTimeUtils.getClassicTime(mApp, morning, true, 301, false));
        // Type 302 gives the hour alone unless the last argument is true, in which case it gives
        // hour and minute.
        assertEquals("09", ClassicClockTimeUtils.getClassicTime(mApp, morning, true, 302, false));
        assertEquals("09:45", ClassicClockTimeUtils.getClassicTime(mApp, morning, true, 302, true));
        assertEquals("四十五分", ClassicClockTimeUtils.getClassicTime(mApp, morning, true, 305, false));
        assertEquals("09:45", ClassicClockTimeUtils.getClassicTime(mApp, morning, true, 999, false));
        Calendar night = at(2026, 2, 21, 21, 45);
        // At 21:45 the hour and minute are spelled digit by digit (二一, 四五), unlike the morning's
        // 九时四十五. With the flag false, getHourInt maps 21 to 9 and hour 0 to 12.
        assertEquals("二一时四五", ClassicClockTimeUtils.getClassicTime(mApp, night, true, 301, false));
        assertEquals(9, ClassicClockTimeUtils.getHourInt(night, false));
        assertEquals(12, ClassicClockTimeUtils.getHourInt(at(2026, 2, 21, 0, 5), false));
        assertEquals("二十五", ClassicClockTimeUtils.getChsNumber(25, false));
        assertEquals("零七", ClassicClockTimeUtils.getChsNumber(7, true));
    }

    @Test
    public void solarTermsAreReadFromTheCalendarFields() {
        assertEquals("春分", ClassicClockTimeUtils.getSolarTerms(mApp, at(2026, 2, 21, 12, 0)));
        // The next day returns an empty string, so the term is not carried over past its own day.
        assertEquals("", ClassicClockTimeUtils.getSolarTerms(mApp, at(2026, 2, 22, 12, 0)));
    }

    @Test
    public void sameWidthTextDependsOnTheBlockAndTheResources() {
        // Type 302 needs same-width text with the flag off, 405 only with the flag on, and 301 not
        // even with the flag on.
        assertTrue(ClassicContentStyle.needOpenTextSameWidth(302, false));
        assertFalse(ClassicContentStyle.needOpenTextSameWidth(405, false));
        assertTrue(ClassicContentStyle.needOpenTextSameWidth(405, true));
        assertFalse(ClassicContentStyle.needOpenTextSameWidth(301, true));
    }

    @Test
    public void rotatingDigitsInterpolateBetweenRows() {
        FontDryBrush9 font = new FontDryBrush9();
        // A fractional first argument such as 1.5 yields {314, 358}, and -1 still yields values. A
        // second argument of 12 or a first of 50 returns null rather than throwing.
        assertArrayEquals(new int[]{314, 358}, font.getFontRotateValue(1.5f, 0));
        assertArrayEquals(new int[]{308, 345}, font.getFontRotateValue(-1f, 0));
        assertNull(font.getFontRotateValue(0f, 12));
        assertNull(font.getFontRotateValue(50f, 0));
    }

    @Test
    public void glassTextBoxFollowsTheDiffusionFont() {
        MiuiTextGlassView view = new MiuiTextGlassView(mApp);
        view.setTextSize(0, 200f);
        ClassicClockTimeUtils.setClassicTimeStyle(view, 0xFF00FF00, 23, 300, true, true);
        assertEquals(0xFF00FF00, view.getCurrentTextColor());
        assertTrue(view.mEnableDiffusion);
        float density = mApp.getResources().getDisplayMetrics().density;
        // Expected width is the font's text box width times density times the text size over 100,
        // truncated to int. For example, a box width of 60 at density 2 with size 200 px gives 60
        // × 2 × 200 / 100 = 240.
        assertEquals((int) (view.mFontStyle.getTextBoxWidth() * density * view.getTextSize() / 100f), view.mBoxWidth);
    }

    @Test
    public void previewsMeasureToTheirFixedScaledSize() {
        // Both previews ignore the specs they are given: exactly 10 × 10 for the plus preview and
        // unspecified (0) for the rhombus preview. Each measures to its resource dimension times
        // the device scale, truncated.
        float scale = DeviceConfig.calculateScale(mApp);
        ClassicPlusClockPreviewView plus = new ClassicPlusClockPreviewView(mApp);
        plus.measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        assertEquals((int) (mApp.getResources().getDimensionPixelSize(0x7f0707e7) * scale), plus.getMeasuredWidth());
        assertEquals((int) (mApp.getResources().getDimensionPixelSize(0x7f0707e6) * scale), plus.getMeasuredHeight());
        RhombusClockPreviewView rhombus = new RhombusClockPreviewView(mApp);
        rhombus.measure(0, 0);
        assertEquals((int) (mApp.getResources().getDimensionPixelSize(R.dimen.max_clock_width) * scale), rhombus.getMeasuredWidth());
        assertTrue(rhombus.mTimeView2.mSameNumberWidth);
    }

    @Test
    public void rotationRelaysOutAndVisibilityRereadsThe24HourSetting() {
        MiuiClockController controller = SystemUIApplication.getKeyguardClockContainer().mMiuiClockController;
        MiuiMagazineBClock magazine = (MiuiMagazineBClock) ClockViewsTest.showClock(mApp, controller, "{\"template\":\"magazine_b\"}");
        // The height is set to 1 first, so the check below shows that onConfigurationChanged wrote
        // the height again.
        magazine.mClockContainer.getLayoutParams().height = 1;
        Configuration rotated = new Configuration(mApp.getResources().getConfiguration());
        // Flips the current orientation, so the change is a real rotation whichever orientation
        // the test starts in.
        rotated.orientation = rotated.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        magazine.onConfigurationChanged(rotated);
        assertEquals((int) (mApp.getResources().getDimensionPixelSize(R.dimen.miui_magazine_b_clock_height)
                * DeviceConfig.calculateScale(mApp)), magazine.mClockContainer.getLayoutParams().height);

        ClassicClockSmallView small = (ClassicClockSmallView) ClockViewsTest.showClock(mApp, controller,
                "{\"template\":\"classic_small\",\"classicLine2\":300}");
        boolean was24 = small.m24HourFormat;
        // The 12/24 setting is changed without notifying observers. The small clock keeps its
        // cached flag while its window goes GONE and reads the setting again when the window turns
        // VISIBLE.
        Settings.System.putString(mApp.getContentResolver(), Settings.System.TIME_12_24, was24 ? "12" : "24");
        small.onWindowVisibilityChanged(View.GONE);
        assertEquals(was24, small.m24HourFormat);
        small.onWindowVisibilityChanged(View.VISIBLE);
        assertEquals(!was24, small.m24HourFormat);
    }
}
