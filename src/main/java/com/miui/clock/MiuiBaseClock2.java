/*
 * Base for clock views built on ConstraintLayout that keeps a calendar, a 24-hour flag and a
 * snapshot of the configuration in step with the system. init, called from every constructor,
 * takes a copy of the current configuration; onConfigurationChanged diffs each new configuration
 * against that copy, calling onLanguageChanged or updateViewsLayoutParams for the changed parts
 * and then updateTime. Most IClockView methods are empty or return fixed values here, and
 * subclasses must supply updateTime, getNotificationClockBottom and setClockStyleInfo.
 */
package com.miui.clock;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.utils.DateFormatUtils;
import com.miui.clock.utils.DeviceConfig;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import miuix.pickerwidget.date.Calendar;

public abstract class MiuiBaseClock2 extends ConstraintLayout implements MiuiClockController$IClockView {
    public boolean m24HourFormat;
    public Calendar mCalendar;
    public Context mContext;
    public Configuration mConfiguration;
    public int mOrientation;

    @Override // com.miui.clock.MiuiClockController$IClockView
    public abstract int getNotificationClockBottom();

    @Override // com.miui.clock.MiuiClockController$IClockView
    public int getGalleryGravity() {
        // 8388611 is Gravity.START, so galleries align to the layout start unless overridden.
        return 8388611;
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public float getTopMargin() {
        return 0.0f;
    }

    public MiuiBaseClock2(Context context) {
        super(context);
        init(context);
    }

    public MiuiBaseClock2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public MiuiBaseClock2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public View getIClockView(ClockViewType clockModuleViewType) {
        // Only ALL_VIEW maps to a view; every other type gives null, so callers must handle null.
        if (clockModuleViewType == ClockViewType.ALL_VIEW) {
            return this;
        }
        return null;
    }

    public void init(Context context) {
        this.mContext = context;
        Configuration configuration = context.getResources().getConfiguration();
        // A private copy is kept so updateFrom can record each change in it without altering the
        // resources' own configuration.
        Configuration configuration2 = new Configuration(configuration);
        this.mConfiguration = configuration2;
        this.mOrientation = configuration2.orientation;
        this.mCalendar = new Calendar();
        this.m24HourFormat = DateFormatUtils.is24HourFormat(this.mContext);
        Locale.getDefault().getLanguage();
    }

    public void setIs24HourFormat(boolean z) {
        // Sets the flag without redrawing; callers must call updateTime to show the new format.
        this.m24HourFormat = z;
    }

    public void onLanguageChanged() {
    }

    public void onTimeZoneUpdate(TimeZone timeZone) {
    }

    @Override // android.view.View
    public final boolean hasOverlappingRendering() {
        return false;
    }

    @Override // android.view.ViewGroup
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        configuration.locale.getLanguage();
        // updateFrom returns a bit mask of the fields that differ and copies them into
        // mConfiguration, so each change is reported once.
        int updateFrom = this.mConfiguration.updateFrom(configuration);
        // 4: locale changed
        if ((updateFrom & 4) != 0) {
            onLanguageChanged();
        }
        // Orientation is compared against its own field; when both it and the screen layout
        // change, updateViewsLayoutParams runs twice.
        int i = configuration.orientation;
        if (i != this.mOrientation) {
            this.mOrientation = i;
            updateViewsLayoutParams();
        }
        // 256: screen layout changed
        if (((updateFrom & 256) != 0 ? 1 : 0) != 0) {
            updateViewsLayoutParams();
        }
        // updateTime runs on every configuration change, even when no tracked field differed.
        updateTime();
    }

    @Override // android.view.View
    public final void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        // 0 is View.VISIBLE; the 24-hour setting is reread each time the window becomes visible,
        // and the time is redrawn only if the setting flipped.
        if (i == 0) {
            boolean is24HourFormat = DateFormatUtils.is24HourFormat(this.mContext);
            if (is24HourFormat != this.m24HourFormat) {
                this.m24HourFormat = is24HourFormat;
                updateTime();
            }
        }
    }

    public void updateViewsLayoutParams() {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setScaleRatio(float f) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public final void updateViewTopMargin(boolean z) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setTextColorDark(boolean z) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setInfoTextColorDark(boolean z) {
    }

    public void setLocalCity(String str) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public String getLocalCity() {
        return null;
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public String getWeatherJson() {
        return "";
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public String getHealthJson() {
        return "";
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setOwnerInfo(String str) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setShowLunarCalendar(boolean z) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void updateFaceUnlockIconState(boolean z) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public final void updateResidentTimeZone(String str) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setWallpaperSupportDepth(boolean z) {
    }

    public int getNotificationRelativePosition() {
        return 1;
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void updateTimeZone(String str) {
        // Null or empty ids are ignored; an unknown id yields GMT from TimeZone.getTimeZone, which
        // is then applied.
        if (!TextUtils.isEmpty(str)) {
            TimeZone timeZone = TimeZone.getTimeZone(str);
            this.mCalendar.setTimeZone(timeZone);
            onTimeZoneUpdate(timeZone);
            updateTime();
        }
    }

    public float getClockVisibleHeight() {
        // Clamped at 0 and returned as a float; getClockHeight below is the int form.
        return (float) Math.max(getHeight(), 0);
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setMagazineInfoVisible(boolean z) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public int getMagazineColor() {
        return 0;
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public ClockStyleInfo getClockStyleInfo() {
        return null;
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public abstract void setClockStyleInfo(ClockStyleInfo clockStyleInfo);

    public void setMinuteColor(int i, int i2) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setClockPalette(int i, boolean z, Map map, boolean z2) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setClockAlpha(float f) {
        // Alpha is applied to the whole layout, so every child fades together.
        setAlpha(f);
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public void setCurrentUserId(int i) {
    }

    @Override // com.miui.clock.MiuiClockController$IClockView
    public int getClockHeight() {
        return Math.max(getHeight(), 0);
    }

    public TextView getTimeView() {
        return null;
    }

    public final int getDimen(int i) {
        // Scales the dimension by DeviceConfig.calculateScale and truncates, so 40 px at scale 1.5
        // gives 60.
        return (int) (((float) getResources().getDimensionPixelSize(i)) * DeviceConfig.calculateScale(getContext()));
    }
}
