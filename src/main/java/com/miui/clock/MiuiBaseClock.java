/*
 * A frame-layout base for clocks that fills a date line and an optional lunar line from a miuix
 * Calendar, shows the owner line only when it has text, and sends scale and top-margin changes to
 * two layout hooks that subclasses override. The constructor takes resources, the 24-hour setting
 * and a device scale once. onFinishInflate must run before updateTime or setOwnerInfo have views
 * to write to. updateTimeZone and setShowLunarCalendar both end in updateTime, so the text is
 * redrawn at once with the new zone or lunar flag, while many other interface methods here are
 * empty or return fixed defaults.
 */
package com.miui.clock;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.utils.DateFormatUtils;
import com.miui.clock.utils.DeviceConfig;

import java.util.TimeZone;

import miuix.pickerwidget.date.Calendar;

/**
 * Base of the plain clocks: a time line in a frame with date, lunar date and owner lines below it
 * (views current_date, lunar_calendar_info and owner_info), scaled by mScaleRatio.
 */
public abstract class MiuiBaseClock extends FrameLayout implements MiuiClockController$IClockView {
    public Context mContext;
    public Resources mResources;
    public Calendar mCalendar;
    public boolean m24HourFormat;
    public TextView mCurrentDate;
    public TextView mLunarCalendarInfo;
    public TextView mOwnerInfo;
    public boolean mHasTopMargin;
    public boolean mShowLunarCalendar;
    /**
     * Starts at 1.0, but the constructor replaces it with DeviceConfig.calculateScale, and
     * setScaleRatio replaces it again and reruns both layout hooks.
     */
    public float mScaleRatio = 1.0f;

    public MiuiBaseClock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        mResources = context.getResources();
        mCalendar = new Calendar();
        // Read once here, and nothing in this base class reads it again.
        m24HourFormat = DateFormatUtils.is24HourFormat(context);
        mScaleRatio = DeviceConfig.calculateScale(context);
    }

    /** Bold time text on a light wallpaper, regular on a dark one. */
    public static void setFontStyleTextView(TextView textView, boolean dark) {
        if (textView != null) {
            // Typeface.create derives a styled variant of the view's current typeface, so the
            // family is kept and only the weight changes.
            textView.setTypeface(Typeface.create(textView.getTypeface(), dark ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // A subclass layout may lack any of these ids, so every later use of these fields checks
        // for null first.
        mCurrentDate = findViewById(R.id.current_date);
        mLunarCalendarInfo = findViewById(R.id.lunar_calendar_info);
        mOwnerInfo = findViewById(R.id.owner_info);
    }

    public void setTextFontDark(boolean dark) {
        // Only the date and lunar lines change weight; the owner line keeps its style.
        setFontStyleTextView(mCurrentDate, dark);
        setFontStyleTextView(mLunarCalendarInfo, dark);
    }

    @Override
    public void setTextColorDark(boolean dark) {
    }

    public void updateViewsLayoutParams() {
    }

    public void updateViewsTextSize() {
    }

    @Override
    public void updateTime() {
        // The time is taken from the wall clock when the call happens, in the zone last given to
        // updateTimeZone.
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        if (mCurrentDate != null) {
            mCurrentDate.setText(mCalendar.format(mContext, "EEEE, MMMM d"));
        }
        if (mLunarCalendarInfo != null) {
            // When the lunar line is off its text is blanked, and its visibility is left as it is.
            mLunarCalendarInfo.setText(mShowLunarCalendar ? mCalendar.format(mContext, "N月e") : "");
        }
    }

    @Override
    public void updateTimeZone(String id) {
        // A null or empty id is ignored, keeping the previous zone and skipping the redraw; an
        // unknown id becomes GMT through TimeZone.getTimeZone.
        if (id != null && !id.isEmpty()) {
            mCalendar.setTimeZone(TimeZone.getTimeZone(id));
            updateTime();
        }
    }

    @Override
    public void setScaleRatio(float ratio) {
        mScaleRatio = ratio;
        // Layout params are updated before text sizes; both hooks are empty here, so the ratio
        // only takes effect in a subclass that overrides them.
        updateViewsLayoutParams();
        updateViewsTextSize();
    }

    @Override
    public void setOwnerInfo(String info) {
        if (mOwnerInfo != null) {
            mOwnerInfo.setText(info);
            // Null or empty info hides the line with GONE so it takes no space; setOwnerInfo("")
            // blanks the line and removes it.
            mOwnerInfo.setVisibility(info == null || info.isEmpty() ? GONE : VISIBLE);
        }
    }

    @Override
    public void setShowLunarCalendar(boolean show) {
        mShowLunarCalendar = show;
        updateTime();
    }

    @Override
    public void updateViewTopMargin(boolean hasTopMargin) {
        mHasTopMargin = hasTopMargin;
        // Only the layout hook runs, because a top margin does not change text sizes.
        updateViewsLayoutParams();
    }

    public TextView getTimeView() {
        return null;
    }

    public void setWallpaperSupportDepth(boolean support) {
    }

    public int getMagazineColor() {
        return 0;
    }

    public int getNotificationRelativePosition() {
        return 1;
    }

    public void setLocalCity(String city) {
    }

    public void setMinuteColor(int color, int color2) {
    }

    @Override
    public ClockStyleInfo getClockStyleInfo() {
        return null;
    }

    @Override
    public void setClockStyleInfo(ClockStyleInfo info) {
    }

    @Override
    public View getIClockView(ClockViewType type) {
        // Only ALL_VIEW maps to this frame; every other type returns null, so a caller asking for
        // a part view must handle null.
        return type == ClockViewType.ALL_VIEW ? this : null;
    }

    @Override
    public int getClockHeight() {
        // getHeight is 0 before the first layout, and max keeps the result from going below 0.
        return Math.max(getHeight(), 0);
    }

    @Override
    public float getTopMargin() {
        return 0;
    }

    @Override
    public int getNotificationClockBottom() {
        // By default the bottom used under notifications is the full clock height.
        return getClockHeight();
    }

    @Override
    public void setClockAlpha(float alpha) {
        setAlpha(alpha);
    }

    @Override
    public void setMagazineInfoVisible(boolean visible) {
    }

    @Override
    public void updateFaceUnlockIconState(boolean show) {
    }

    @Override
    public void updateResidentTimeZone(String id) {
    }
}
