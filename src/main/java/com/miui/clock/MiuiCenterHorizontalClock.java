/*
 * Lays out a centered clock whose time is a single TextView shown with the date, lunar calendar
 * and owner info views inherited from MiuiBaseClock. onFinishInflate binds the time view and draws
 * the first time; later, updateTime writes the formatted time, setTextColorDark recolors the three
 * texts, and updateViewsLayoutParams and updateViewsTextSize scale margins and text size by
 * mScaleRatio. Palette, city, minute color and user id calls are ignored by this clock.
 */
package com.miui.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miui.clock.module.ClockStyleInfo;

import java.util.Map;

import miuix.pickerwidget.date.DateUtils;

public class MiuiCenterHorizontalClock extends MiuiBaseClock {
    public TextView mTimeText;

    @Override // com.miui.clock.MiuiBaseClock
    public void setWallpaperSupportDepth(boolean z) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public String getHealthJson() {
        return "";
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public String getLocalCity() {
        return null;
    }

    @Override // com.miui.clock.MiuiBaseClock
    public int getMagazineColor() {
        return 0;
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public String getWeatherJson() {
        return "";
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public int getGalleryGravity() {
        return 8388611;
    }

    @Override // com.miui.clock.MiuiBaseClock
    public int getNotificationRelativePosition() {
        return 1;
    }

    @Override // com.miui.clock.MiuiBaseClock
    public TextView getTimeView() {
        return null;
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public float getTopMargin() {
        // Returns the unscaled dimension, while updateViewsLayoutParams multiplies the same value
        // by mScaleRatio.
        return this.mContext.getResources().getDimensionPixelSize(R.dimen.clock_without_feature_top_margin);
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setCurrentUserId(int i) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setInfoTextColorDark(boolean z) {
    }

    @Override // com.miui.clock.MiuiBaseClock
    public void setLocalCity(String str) {
    }

    @Override // com.miui.clock.MiuiBaseClock
    public void setMinuteColor(int i, int i2) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setClockPalette(int i, boolean z, Map map, boolean z2) {
    }

    public MiuiCenterHorizontalClock(Context context) {
        this(context, null);
    }

    public MiuiCenterHorizontalClock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // com.miui.clock.MiuiBaseClock, com.miui.clock.MiuiClockController$IClockView
    public ClockStyleInfo getClockStyleInfo() {
        return null;
    }

    @Override // com.miui.clock.MiuiBaseClock, android.view.View
    public final void onFinishInflate() {
        super.onFinishInflate();
        // mTimeText stays null until this lookup, so updateTime, setTextColorDark and
        // updateViewsTextSize must not run before inflation finishes.
        this.mTimeText = (TextView) findViewById(R.id.common_time);
        updateTime();
    }

    @Override // com.miui.clock.MiuiBaseClock, com.miui.clock.MiuiClockController$IClockView
    public void setTextColorDark(boolean z) {
        super.setTextColorDark(z);
        // -1 is opaque white, kept when z is false; the dark resource color replaces it when z is
        // true.
        int color = -1;
        if (z) {
            color = getResources().getColor(R.color.common_clock_dark_font);
        }
        this.mTimeText.setTextColor(color);
        this.mCurrentDate.setTextColor(color);
        this.mLunarCalendarInfo.setTextColor(color);
        setTextFontDark(z);
    }

    @Override // com.miui.clock.MiuiBaseClock
    public void setTextFontDark(boolean z) {
        super.setTextFontDark(z);
        MiuiBaseClock.setFontStyleTextView(this.mTimeText, z);
    }

    @Override // com.miui.clock.MiuiBaseClock, com.miui.clock.MiuiClockController$IClockView
    public final void updateTime() {
        super.updateTime();
        // Formats the current wall-clock time with flag 32 when m24HourFormat is set and 16
        // otherwise, plus 12 and 64.
        this.mTimeText.setText(DateUtils.formatDateTime(this.mContext, System.currentTimeMillis(), (this.m24HourFormat ? 32 : 16) | 12 | 64));
    }

    @Override // com.miui.clock.MiuiBaseClock
    public final void updateViewsLayoutParams() {
        // The cast requires a FrameLayout parent; any other parent type throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        int i = 0;
        // The top margin is zero unless mHasTopMargin is set; otherwise, for example, 120 px at
        // mScaleRatio 0.5 gives 60.
        if (this.mHasTopMargin) {
            i = (int) (this.mScaleRatio * ((float) this.mResources.getDimensionPixelSize(R.dimen.clock_without_feature_top_margin)));
        }
        layoutParams.topMargin = i;
        setLayoutParams(layoutParams);
        // The date, lunar and owner info views each take their own dimension scaled the same way
        // and truncated to int; their parents must be LinearLayouts.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.mCurrentDate.getLayoutParams();
        layoutParams2.topMargin = (int) (this.mScaleRatio * ((float) this.mResources.getDimensionPixelSize(R.dimen.current_date_top_margin)));
        this.mCurrentDate.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.mLunarCalendarInfo.getLayoutParams();
        layoutParams3.topMargin = (int) (this.mScaleRatio * ((float) this.mResources.getDimensionPixelSize(R.dimen.lunar_calendar_info_top_margin)));
        this.mLunarCalendarInfo.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) this.mOwnerInfo.getLayoutParams();
        layoutParams4.topMargin = (int) (this.mScaleRatio * ((float) this.mResources.getDimensionPixelSize(R.dimen.owner_info_top_margin)));
        this.mOwnerInfo.setLayoutParams(layoutParams4);
    }

    @Override // com.miui.clock.MiuiBaseClock
    public final void updateViewsTextSize() {
        super.updateViewsTextSize();
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled pixel size is used as is after
        // truncation to int.
        this.mTimeText.setTextSize(0, (int) (this.mScaleRatio * ((float) this.mContext.getResources().getDimensionPixelSize(R.dimen.common_time_text_size))));
    }
}
