/*
 * Checks the clock templates other than the classic one. Most tests show a template through
 * ClockViewsTest.showClock with a JSON style string. Each expected value is rebuilt from the same
 * resources, calendar or style tables the view reads, so the assertions hold at any time of day.
 * dimen reproduces the scaled pixel sizes the clocks apply, and resId tells which drawable
 * resource an image was built from. The centre horizontal clock is inflated by hand instead.
 */
package com.miui.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.systemui.SystemUIApplication;
import com.miui.clock.graffiti.GraffitiStyle;
import com.miui.clock.graffiti.MiuiGraffitiAodClock;
import com.miui.clock.magazine.MiuiMagazineBClock;
import com.miui.clock.magazine.MiuiMagazineCDateClock;
import com.miui.clock.magazine.MiuiMagazineCNotificationClock;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.rhombus.MiuiRhombusNotificationClock;
import com.miui.clock.smartframe.MiuiSmartFrameClock;
import com.miui.clock.smartframe.MiuiSmartFrameSingleClock;
import com.miui.clock.utils.ColorUtils;
import com.miui.clock.utils.DeviceConfig;
import com.miui.clock.utils.GlobalColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Jobs 12 to 16 and 18: the magazine, rhombus, smart-frame, graffiti and centre horizontal clocks. */
@RunWith(RobolectricTestRunner.class)
public class OtherClocksTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final MiuiClockController mController = SystemUIApplication.getKeyguardClockContainer().mMiuiClockController;

    private MiuiClockController$IClockView show(String json) {
        return ClockViewsTest.showClock(mApp, mController, json);
    }

    private int dimen(int id) {
        // Truncates after scaling: 100 px at scale 0.9 gives 90, and the views must size
        // themselves to exactly that int.
        return (int) (mApp.getResources().getDimensionPixelSize(id) * DeviceConfig.calculateScale(mApp));
    }

    private static int resId(Drawable drawable) {
        // Robolectric records the resource id each Drawable was loaded from, so images are
        // compared by id, not by pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void magazineBSizesItsContainer() {
        // -65536 is 0xFFFF0000, red.
        MiuiMagazineBClock view = (MiuiMagazineBClock) show("{\"template\":\"magazine_b\",\"primaryColor\":-65536}");
        assertEquals(dimen(R.dimen.miui_magazine_b_clock_height), view.mClockContainer.getLayoutParams().height);
        assertEquals(dimen(R.dimen.miui_magazine_b_clock_top_margin), (int) view.getTopMargin());
        // Hiding the magazine info must set its subview to GONE, not INVISIBLE.
        view.setMagazineInfoVisible(false);
        assertEquals(View.GONE, view.getIClockView(ClockViewType.MAGAZINE_INFO).getVisibility());
    }

    @Test
    public void magazineCDateShowsTheDateInThePrimaryColor() {
        MiuiMagazineCDateClock view = (MiuiMagazineCDateClock) show("{\"template\":\"magazine_c\",\"primaryColor\":-16776961}");
        TextView date = view.findViewById(R.id.date_text_style2);
        // The expected text comes from the view's own calendar, so it follows the current date and
        // locale; the content description uses the long form.
        assertEquals(view.mCalendar.format(mApp, "EEE d"), date.getText().toString());
        assertEquals(0xFF0000FF, date.getCurrentTextColor());
        assertEquals(view.mCalendar.format(mApp, "EEEE, MMMM d"), date.getContentDescription().toString());
    }

    @Test
    public void magazineCNotificationPicksMinuteFeaturesForStyle6() {
        MiuiMagazineCNotificationClock view = (MiuiMagazineCNotificationClock) show(
                "{\"template\":\"magazine_c_notification\",\"style\":6,\"primaryColor\":-65536,\"secondaryColor\":-16711936}");
        MiuiTextGlassView hour = view.findViewById(R.id.hour_text);
        MiuiTextGlassView minute = view.findViewById(R.id.minute_text);
        // mCurrentTimeArray holds the digits, hour tens and units first and then the minute
        // digits; for 09:41 the hour text is "0" + "9" = "09".
        assertEquals("" + view.mCurrentTimeArray[0] + view.mCurrentTimeArray[1], hour.getText().toString());
        // In style 6 the minute digits are drawn through font feature settings: each minute digit
        // picks its tag from ssTags, and the two tags are joined by a comma.
        assertEquals(view.ssTags[view.mCurrentTimeArray[2]] + "," + view.ssTags[view.mCurrentTimeArray[3]],
                minute.getFontFeatureSettings());
        // Style 6 colours the minute with the primary colour, red here; style 5 below uses the
        // secondary, -16711936 or 0xFF00FF00.
        assertEquals(0xFFFF0000, minute.getCurrentTextColor());

        view = (MiuiMagazineCNotificationClock) show(
                "{\"template\":\"magazine_c_notification\",\"style\":5,\"primaryColor\":-65536,\"secondaryColor\":-16711936}");
        minute = view.findViewById(R.id.minute_text);
        assertEquals(0xFF00FF00, minute.getCurrentTextColor());
    }

    @Test
    public void rhombusClockBuildsItsDigitsAndDate() {
        MiuiRhombusNotificationClock view = (MiuiRhombusNotificationClock) show(
                "{\"template\":\"rhombus\",\"style\":4,\"primaryColor\":-16711936}");
        // The second minute digit's view keeps the digit as its index and shows that digit's entry
        // from the style's svg table.
        assertEquals(view.mCurrentTimeArray[3], view.mMinute2View.mIndex);
        assertEquals(view.style.getSvgResource()[view.mCurrentTimeArray[3]], resId(view.mMinute2View.getDrawable()));
        assertEquals(0xFF00FF00, view.mMinute2View.mTextColor);
        assertEquals(view.mCalendar.format(mApp, "EEE, MMM d"), view.mDateText.getText().toString());
        assertEquals(view.style.getSmallColonResource(), resId(view.mColonView.getDrawable()));
        // The style gives the inner height in dp; times density and truncated it must equal the
        // hour digit's layout height.
        int inner = (int) (view.style.getSmallClockInnerHeight() * view.mDensity);
        assertEquals(inner, view.mHour1View.getLayoutParams().height);
        // a 12-hour clock hides the leading zero of the hour
        view.setIs24HourFormat(false);
        view.updateTime();
        // The expectation depends on the real hour: only a leading hour digit of 0 is hidden, as
        // at 09:15. In 24-hour mode the digit shows even then.
        assertEquals(view.mCurrentTimeArray[0] == 0 ? View.GONE : View.VISIBLE, view.mHour1View.getVisibility());
        view.setIs24HourFormat(true);
        view.updateTime();
        assertEquals(View.VISIBLE, view.mHour1View.getVisibility());
    }

    @Test
    public void smartFrameClockTintsDateAndWeekWithTheBlend() {
        MiuiSmartFrameClock view = (MiuiSmartFrameClock) show("{\"template\":\"smart_frame\",\"primaryColor\":-16776961}");
        int hour = view.mCalendar.get(18);
        if (!view.m24HourFormat) {
            // Converts to the 12-hour hour the view shows: 0 and 12 both give 12, and 15 gives 3.
            hour = hour % 12 == 0 ? 12 : hour % 12;
        }
        // hour % 10 is the second hour digit, so 12 expects "2".
        assertEquals(String.valueOf(hour % 10), view.mTimeHour2Text.getText().toString());
        assertEquals(0xFF0000FF, view.mTimeHour1Text.getCurrentTextColor());
        // The hour digit takes the raw primary colour, while the date and week take ColorUtils'
        // blend of it.
        assertEquals(ColorUtils.blendColor(0xFF0000FF), view.mDateText.getCurrentTextColor());
        assertEquals(ColorUtils.blendColor(0xFF0000FF), view.mWeekText.getCurrentTextColor());
    }

    @Test
    public void smartFrameSingleClockPicksTheCapsuleOfItsStyle() {
        MiuiSmartFrameSingleClock view = (MiuiSmartFrameSingleClock) show(
                "{\"template\":\"smart_frame_single\",\"style\":3,\"secondaryColor\":-65536}");
        ImageView dot = view.findViewById(R.id.dot);
        // Style 3 expects the second capsule drawable, and the date keeps the fixed grey
        // 0xFFD7D7D7 despite a red secondaryColor.
        assertEquals(R.drawable.miui_data_capsule_capsule_02, resId(dot.getDrawable()));
        assertEquals(0xFFD7D7D7, view.mDateText.getCurrentTextColor());
    }

    @Test
    public void graffitiClockTakesThePaletteColorAndTheHourArt() {
        MiuiGraffitiAodClock view = (MiuiGraffitiAodClock) show(
                "{\"template\":\"graffiti\",\"style\":1,\"autoPrimaryColor\":true,\"primaryColor\":-1}");
        Map<String, Integer> palette = new HashMap<>();
        // Only two palette keys are given; with autoPrimaryColor the clock is expected to take
        // primary18, passed through the AOD colour transform.
        palette.put("primary7", 0xFF3366CC);
        palette.put("primary18", 0xFFCC6633);
        mController.setClockPalette(2, false, palette);
        // Falls back to mClockInfo when the view reports no style info.
        assertEquals(GlobalColorUtils.transformAodColor(0xFFCC6633), view.getClockStyleInfo() == null
                ? view.mClockInfo.getPrimaryColor() : view.getClockStyleInfo().getPrimaryColor());
        // a 12-hour clock in the hour after midnight shows 12
        android.provider.Settings.System.putString(mApp.getContentResolver(), android.provider.Settings.System.TIME_12_24, "12");
        // Chooses an offset that puts local time in the hour after midnight. At 05 UTC the zone is
        // GMT-5, giving 00; at 20 UTC it is GMT+4, giving 24, that is 00.
        int utcHour = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        view.updateTimeZone(utcHour <= 12 ? "GMT-" + utcHour : "GMT+" + (24 - utcHour));
        ImageView hour = view.findViewById(R.id.miui_graffiti_clock_time_hour);
        // The 12-hour clock shows hour 0 as 12, so the art must be entry 12 of the hour table.
        assertEquals(GraffitiStyle.mTimeHourResource[12], resId(hour.getDrawable()));
        Calendar now = view.clockView.mCalendar;
        ImageView week = view.findViewById(R.id.miui_graffiti_clock_week_today);
        // The week art table is indexed by Calendar.DAY_OF_WEEK, 1 for Sunday up to 7 for
        // Saturday, read from the view's own calendar so it matches the zone set above.
        assertEquals(GraffitiStyle.mWeekResource_ZH[now.get(Calendar.DAY_OF_WEEK)], resId(week.getDrawable()));
    }

    @Test
    public void graffitiClockFollowsATimeZoneChange() {
        MiuiGraffitiAodClock view = (MiuiGraffitiAodClock) show("{\"template\":\"graffiti\",\"primaryColor\":-1}");
        java.util.TimeZone before = java.util.TimeZone.getDefault();
        try {
            // The default zone is JVM-wide, so it is restored in finally.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
            mApp.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_TIMEZONE_CHANGED));
            ClockViewsTest.idle();
            assertEquals("Asia/Kolkata", view.clockView.mCalendar.getTimeZone().getID());
        } finally {
            java.util.TimeZone.setDefault(before);
        }
    }

    @Test
    public void centerHorizontalClockShowsTimeDateAndLunarLine() {
        // Inflating against a parent without attaching gives the clock layout params from that
        // parent before it is added.
        android.widget.FrameLayout parent = new android.widget.FrameLayout(mApp);
        MiuiCenterHorizontalClock clock = (MiuiCenterHorizontalClock) android.view.LayoutInflater.from(mApp)
                .inflate(R.layout.center_horizontal_clock, parent, false);
        parent.addView(clock);
        clock.setShowLunarCalendar(true);
        // At ratio 0.5 the time text must be half its resource size.
        clock.setScaleRatio(0.5f);
        String time = ((TextView) clock.findViewById(R.id.common_time)).getText().toString();
        assertTrue(time, time.matches(".*\\d{1,2}:\\d{2}.*"));
        assertTrue(((TextView) clock.findViewById(R.id.current_date)).getText().length() > 0);
        assertTrue(((TextView) clock.findViewById(R.id.lunar_calendar_info)).getText().toString().contains("月"));
        // Integer division truncates: a 45 px dimension expects exactly 22.0f, because the
        // tolerance is 0.
        assertEquals(mApp.getResources().getDimensionPixelSize(R.dimen.common_time_text_size) / 2,
                ((TextView) clock.findViewById(R.id.common_time)).getTextSize(), 0f);
    }
}
