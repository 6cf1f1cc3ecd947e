/*
 * Draws a clock made entirely of image drawables inside a ConstraintLayout, with a weekday row, an
 * hour, dot and minute row, and a month and day row. onFinishInflate looks up the child views and
 * creates the calendar. setClockStyleInfo stores the style info and picks one of two dimension
 * sets based on clockIsZH. It then rebuilds every child's layout params against clockSpace and the
 * vertical guideline, and ends by calling updateTime. updateTime reads the current time, picks and
 * tints a drawable for each field, and writes accessibility descriptions. Calls must run in that
 * order, because updateTime reads mCalendar, mInfo and clockIsZH, and onConfigurationChanged
 * replays setClockStyleInfo with the stored info.
 */
package com.miui.clock.graffiti;

import com.miui.clock.R;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.constraintlayout.widget.Guideline;

import com.miui.clock.ConstraintLayoutAccessibilityHelper;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.utils.ColorUtils;
import com.miui.clock.utils.DateFormatUtils;
import com.miui.clock.utils.DeviceConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import miuix.pickerwidget.date.DateUtils;

public class MiuiGraffitiClockView extends ConstraintLayout {

    /**
     * Child image views looked up once in onFinishInflate; they stay null until inflation
     * finishes, and setClockStyleInfo and updateTime dereference them without checks.
     */
    public ImageView weekTodayis;
    public ImageView weekToday;
    public ImageView timeDot;
    public ImageView timeHour;
    public ImageView timeMinute;
    public ImageView dataMonth;
    public ImageView dataDay;
    public ImageView dataImage;
    public Guideline guidelineV50;
    public Space clockSpace;
    /**
     * Accessibility holders for the date, time and week groups; only their content descriptions
     * are set, each time updateTime runs.
     */
    public ConstraintLayoutAccessibilityHelper mDateDesc;
    public ConstraintLayoutAccessibilityHelper mTimeDesc;
    public ConstraintLayoutAccessibilityHelper mWeekDesc;

    /**
     * Reused on every updateTime call, where it is reset to the current time before any field is
     * read.
     */
    public Calendar mCalendar;
    /**
     * Last style info passed in; null until setClockStyleInfo runs, which is why
     * onConfigurationChanged checks it before replaying.
     */
    public MiuiGraffitiClockInfoBase mInfo;
    /**
     * True only when mClockStyle is 1; it chooses the _zh dimensions, the _ZH drawable arrays and
     * whether dataImage is shown.
     */
    public boolean clockIsZH;

    public MiuiGraffitiClockView(Context context) {
        super(context);
    }

    public MiuiGraffitiClockView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MiuiGraffitiClockView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Reads the dimension in pixels, multiplies it by the device scale and truncates toward zero,
     * e.g. 101 px at scale 0.9 gives 90.9, stored as 90.
     */
    public final int getDimen(int i) {
        return (int) (((float) (getResources().getDimensionPixelSize(i)))
                * DeviceConfig.calculateScale(getContext()));
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Dimensions can resolve differently after a configuration change, so the whole layout is
        // rebuilt from the stored info rather than only redrawn.
        super.onConfigurationChanged(configuration);
        if (mInfo != null) {
            setClockStyleInfo(mInfo);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // updateTime depends on this instance, so setClockStyleInfo must not be called before
        // inflation has finished.
        mCalendar = Calendar.getInstance();
        guidelineV50 = findViewById(R.id.miui_graffiti_clock_guide_v50);
        clockSpace = findViewById(R.id.miui_graffiti_clock_start);
        weekTodayis = findViewById(R.id.miui_graffiti_clock_week_todayis);
        weekToday = findViewById(R.id.miui_graffiti_clock_week_today);
        timeDot = findViewById(R.id.miui_graffiti_clock_time_dot);
        timeHour = findViewById(R.id.miui_graffiti_clock_time_hour);
        timeMinute = findViewById(R.id.miui_graffiti_clock_time_minute);
        dataDay = findViewById(R.id.miui_graffiti_clock_data_day);
        dataMonth = findViewById(R.id.miui_graffiti_clock_data_month);
        dataImage = findViewById(R.id.miui_graffiti_clock_data_image);

        mDateDesc = findViewById(R.id.miui_graffiti_clock_data);
        mWeekDesc = findViewById(R.id.miui_graffiti_clock_week);
        mTimeDesc = findViewById(R.id.miui_graffiti_clock_time);
    }

    public void setClockStyleInfo(ClockStyleInfo info) {
        // The cast requires a MiuiGraffitiClockInfoBase; any other ClockStyleInfo throws
        // ClassCastException before any layout work starts.
        mInfo = (MiuiGraffitiClockInfoBase) info;
        this.clockIsZH = ((MiuiGraffitiClockInfoBase)info).mClockStyle == 1;
        // Fresh params are built on each call, so constraints from a previous style never carry
        // over; the 0 by 0 size is replaced by getDimen values below.
        Constraints.LayoutParams weekTodayisParams = new Constraints.LayoutParams(0, 0);
        Constraints.LayoutParams weekTodayParams = new Constraints.LayoutParams(0, 0);
        // Both weekday images hang from the top of clockSpace with their right edge on the
        // guideline, so they sit left of it and differ only by size and margins.
        weekTodayisParams.topToTop = clockSpace.getId();
        weekTodayisParams.rightToRight = guidelineV50.getId();
        weekTodayisParams.width = getDimen(clockIsZH
                ? R.dimen.graffiti_clock_weektodayis_width_zh
                : R.dimen.graffiti_clock_weektodayis_width);
        weekTodayisParams.height = getDimen(clockIsZH ? R.dimen.graffiti_clock_weektodayis_height_zh
                : R.dimen.graffiti_clock_weektodayis_height);
        weekTodayisParams.setMargins(0, getDimen(clockIsZH ? R.dimen.graffiti_clock_weektodayis_margin_top_zh
                : R.dimen.graffiti_clock_weektodayis_margin_top), getDimen(
                        clockIsZH ? R.dimen.graffiti_clock_weektodayis_margin_right_zh
                        : R.dimen.graffiti_clock_weektodayis_margin_right), 0);
        weekTodayParams.topToTop = clockSpace.getId();
        weekTodayParams.rightToRight = guidelineV50.getId();
        weekTodayParams.width = getDimen(clockIsZH
                ? R.dimen.graffiti_clock_weektoday_width_zh : R.dimen.graffiti_clock_weektoday_width);
        weekTodayParams.height = getDimen(clockIsZH ? R.dimen.graffiti_clock_weektoday_height_zh
                : R.dimen.graffiti_clock_weektoday_height);
        weekTodayParams.setMargins(0, getDimen(clockIsZH ? R.dimen.graffiti_clock_weektoday_margin_top_zh
                : R.dimen.graffiti_clock_weektoday_margin_top), getDimen(
                        clockIsZH ? R.dimen.graffiti_clock_weektoday_margin_right_zh
                        : R.dimen.graffiti_clock_weektoday_margin_right), 0);
        // Params are applied after both are fully built, so each view gets a single layout
        // request.
        weekTodayis.setLayoutParams(weekTodayisParams);
        weekToday.setLayoutParams(weekTodayParams);

        Constraints.LayoutParams timeDotParams = new Constraints.LayoutParams(0, 0);
        Constraints.LayoutParams timeHourParams = new Constraints.LayoutParams(0, 0);
        Constraints.LayoutParams timeMinuteParams = new Constraints.LayoutParams(0, 0);
        // Constraining both left and right to clockSpace centres the dot horizontally in it, and
        // the minute image below is positioned from the dot's left edge.
        timeDotParams.leftToLeft = clockSpace.getId();
        timeDotParams.rightToRight = clockSpace.getId();
        timeDotParams.topToTop = clockSpace.getId();
        timeDotParams.width = getDimen(R.dimen.graffiti_clock_time_dot_width);
        timeDotParams.height = getDimen(R.dimen.graffiti_clock_time_dot_height);
        timeDotParams.setMargins(0, getDimen(R.dimen.graffiti_clock_time_dot_margin_top), 0, 0);

        // The hour image ends at the guideline, mirroring the minute image that starts beside the
        // dot.
        timeHourParams.rightToRight = guidelineV50.getId();
        timeHourParams.topToTop = clockSpace.getId();
        timeHourParams.width = getDimen(R.dimen.graffiti_clock_time_hour_width);
        timeHourParams.height = getDimen(R.dimen.graffiti_clock_time_hour_height);

        timeMinuteParams.leftToLeft = timeDot.getId();
        timeMinuteParams.topToTop = clockSpace.getId();
        timeMinuteParams.width = getDimen(R.dimen.graffiti_clock_time_minute_width);
        timeMinuteParams.height = getDimen(R.dimen.graffiti_clock_time_minute_height);
        timeMinuteParams.setMargins(getDimen(R.dimen.graffiti_clock_time_minute_margin_left), getDimen(R.dimen.graffiti_clock_time_minute_margin_top), 0, 0);
        timeDot.setLayoutParams(timeDotParams);
        timeHour.setLayoutParams(timeHourParams);
        timeMinute.setLayoutParams(timeMinuteParams);

        Constraints.LayoutParams dataImageParams = new Constraints.LayoutParams(0, 0);
        Constraints.LayoutParams dataMonthParams = new Constraints.LayoutParams(0, 0);
        Constraints.LayoutParams dataDayParams = new Constraints.LayoutParams(0, 0);

        // Visibility is set for both styles; otherwise dataImage keeps empty 0 by 0 params with no
        // constraints, which has no effect while it is GONE.
        dataImage.setVisibility(clockIsZH ? View.VISIBLE : View.GONE);
        if (clockIsZH) {
            dataImageParams.leftToLeft = guidelineV50.getId();
            dataImageParams.topToTop = clockSpace.getId();
            dataImageParams.width = getDimen(R.dimen.graffiti_clock_date_image_width);
            dataImageParams.height = getDimen(R.dimen.graffiti_clock_date_image_height);
            dataImageParams.setMargins(getDimen(R.dimen.graffiti_clock_date_image_margin_left), getDimen(R.dimen.graffiti_clock_date_image_margin_top), 0, 0);
            // The tint uses the primary colour here, and updateTime reloads and retints the same
            // drawable right after.
            Drawable drawable = getResources().getDrawable(R.drawable.miui_graffiti_clock_data_month_image);
            drawable.setTint(mInfo.getPrimaryColor());
            dataImage.setImageDrawable(drawable);
        }

        // Month and day start at the guideline, placing the date block right of the centre line
        // opposite the weekday block.
        dataMonthParams.topToTop = clockSpace.getId();
        dataMonthParams.leftToLeft = guidelineV50.getId();
        dataMonthParams.width = getDimen(clockIsZH
                ? R.dimen.graffiti_clock_data_month_width_zh : R.dimen.graffiti_clock_data_month_width);
        dataMonthParams.height = getDimen(clockIsZH
                ? R.dimen.graffiti_clock_data_month_height_zh : R.dimen.graffiti_clock_data_month_height);
        dataMonthParams.setMargins(getDimen(clockIsZH
                ? R.dimen.graffiti_clock_data_month_margin_left_zh
                : R.dimen.graffiti_clock_data_month_margin_left), getDimen(clockIsZH
                        ? R.dimen.graffiti_clock_data_month_margin_top_zh
                        : R.dimen.graffiti_clock_data_month_margin_top), 0, 0
        );
        dataDayParams.topToTop = clockSpace.getId();
        dataDayParams.leftToLeft = guidelineV50.getId();

        dataDayParams.width = getDimen(clockIsZH
                ? R.dimen.graffiti_clock_data_day_width_zh : R.dimen.graffiti_clock_data_day_width);
        dataDayParams.height = getDimen(clockIsZH
                ? R.dimen.graffiti_clock_data_day_height_zh : R.dimen.graffiti_clock_data_day_height);
        dataDayParams.setMargins(getDimen(clockIsZH
                ? R.dimen.graffiti_clock_data_day_margin_left_zh
                : R.dimen.graffiti_clock_data_day_margin_left), getDimen(clockIsZH
                        ? R.dimen.graffiti_clock_data_day_margin_top_zh
                        : R.dimen.graffiti_clock_data_day_margin_top), 0, 0
        );
        dataImage.setLayoutParams(dataImageParams);
        dataMonth.setLayoutParams(dataMonthParams);
        dataDay.setLayoutParams(dataDayParams);
        // Draws the current time at once so the rebuilt layout never shows stale images.
        updateTime();
    }

    /**
     * Only read by updateTime, so changing it takes effect on the next updateTime call.
     */
    public boolean mWallpaperSupportDepth;
    public void setWallpaperSupportDepth(boolean z) {
        mWallpaperSupportDepth = z;
    }

    public boolean m24HourFormat;

    public final void updateTime() {
        // Re-read on every call, so a change of the system 12/24-hour setting is picked up on the
        // next tick.
        m24HourFormat = DateFormatUtils.is24HourFormat(getContext());
        mCalendar.setTimeInMillis(System.currentTimeMillis());

        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; the month arrays are then
        // indexed 1 to 12 and need at least 13 entries.
        int mCalendar_month = mCalendar.get(Calendar.MONTH) + 1;
        // DAY_OF_MONTH runs 1 to 31 and DAY_OF_WEEK 1 to 7, so those arrays are indexed from 1 and
        // need 32 and 8 entries.
        int mCalendar_day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int mCalendar_week_today = mCalendar.get(Calendar.DAY_OF_WEEK);
        // MINUTE runs 0 to 59, so the minute array needs 60 entries.
        int mCalendar_minute = mCalendar.get(Calendar.MINUTE);
        int mCalendar_hour;
        if (m24HourFormat) {
            mCalendar_hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        } else {
            // Calendar.HOUR runs 0 to 11, so noon and midnight read as 0 and are mapped to 12 here.
            // In 12-hour mode the hour index is 1 to 12. In 24-hour
            // mode it is 0 to 23, so mTimeHourResource needs at least 24 entries.
            mCalendar_hour = mCalendar.get(Calendar.HOUR);
            if (mCalendar_hour == 0) {
                mCalendar_hour = 12;
            }
        }
        // True whenever isSuperSaveOpen is set; otherwise true only when the wallpaper does not
        // support depth. For example, super save off with depth on gives false.
        boolean matchShadowBg = !mInfo.isSuperSaveOpen ? !mWallpaperSupportDepth : true;
        // Weekday, month and day use this blended colour when matchShadowBg is true; hour, minute,
        // dot and the two label images always use the primary colour.
        int blendColor = ColorUtils.blendColor(mInfo.getPrimaryColor());

        //week
        Drawable drawable = getResources().getDrawable(clockIsZH ? GraffitiStyle.mWeekResource_ZH[mCalendar_week_today] : GraffitiStyle.mWeekResource_EN[mCalendar_week_today]);
        drawable.setTint(matchShadowBg ? blendColor : mInfo.getPrimaryColor());
        weekToday.setImageDrawable(drawable);
        // time
        drawable = getResources().getDrawable(GraffitiStyle.mTimeHourResource[mCalendar_hour]);
        drawable.setTint(mInfo.getPrimaryColor());
        timeHour.setImageDrawable(drawable);
        drawable = getResources().getDrawable(GraffitiStyle.mTimeMinuteResource[mCalendar_minute]);
        drawable.setTint(mInfo.getPrimaryColor());
        timeMinute.setImageDrawable(drawable);
        // data
        drawable = getResources().getDrawable(
                clockIsZH ? GraffitiStyle.mMonthResource_ZH[mCalendar_month]
                : GraffitiStyle.mMonthResource_EN[mCalendar_month]);
        drawable.setTint(matchShadowBg ? blendColor : mInfo.getPrimaryColor());
        dataMonth.setImageDrawable(drawable);
        drawable = getResources().getDrawable(
                clockIsZH ? GraffitiStyle.mDayResource_ZH[mCalendar_day]
                : GraffitiStyle.mDayResource_EN[mCalendar_day]);
        drawable.setTint(matchShadowBg ? blendColor : mInfo.getPrimaryColor());
        dataDay.setImageDrawable(drawable);

        // 时间中间的小点是固定颜色
        drawable = getResources().getDrawable(R.drawable.miui_graffiti_clock_time_dot);
        drawable.setTint(mInfo.getPrimaryColor());
        timeDot.setImageDrawable(drawable);
        //week is
        drawable = getResources().getDrawable(
                clockIsZH ? R.drawable.miui_graffiti_clock_week_todayis_zh
                : R.drawable.miui_graffiti_clock_week_todayis);
        drawable.setTint(mInfo.getPrimaryColor());
        weekTodayis.setImageDrawable(drawable);
        // INVISIBLE rather than GONE keeps the label's space, so views constrained to the same
        // anchors do not move when it toggles.
        weekTodayis.setVisibility(matchShadowBg ? View.INVISIBLE : View.VISIBLE);
        //data is
        if (clockIsZH) {
            drawable = getResources().getDrawable(R.drawable.miui_graffiti_clock_data_month_image);
            drawable.setTint(mInfo.getPrimaryColor());
            dataImage.setImageDrawable(drawable);
            // Only touched when clockIsZH is true; in the other style setClockStyleInfo has
            // already made it GONE.
            dataImage.setVisibility(matchShadowBg ? View.INVISIBLE : View.VISIBLE);
        }
        String format = getResources().getString(R.string.graffiti_clock_data_desc);
        // The pattern comes from resources and uses the default locale, so the spoken date follows
        // the app's current language.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = mCalendar.getTime();
        String dateDesc = formatter.format(curDate);
        mDateDesc.setContentDescription(dateDesc);
        // Only the first flag depends on the hour format. With 0xc and 0x40 OR-ed in, 24-hour mode
        // passes 32|12|64 = 108 and 12-hour mode passes 16|12|64 = 92.
        int timeTextFlag = m24HourFormat ? 32 : 16;
        String timeDesc = DateUtils.formatDateTime(getContext(),
                System.currentTimeMillis(), timeTextFlag | 0xc
                | 0x40);
        mTimeDesc.setContentDescription(timeDesc);
        String weekDescFormat = getResources().getString(R.string.graffiti_clock_week_desc);
        // The weekday description uses its own resource pattern applied to the same calendar
        // instant as the date description.
        SimpleDateFormat weekDescFormatter = new SimpleDateFormat(weekDescFormat);
        String weekDesc = weekDescFormatter.format(mCalendar.getTime());
        mWeekDesc.setContentDescription(weekDesc);
    }
}
