package com.miui.clock.classic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.miui.clock.R;
import com.miui.clock.module.ClassicContentStyle;
import com.miui.clock.module.HealthBean;
import com.miui.clock.module.MiuiClassicClockInfoBase;
import com.miui.clock.module.WeatherBean;
import com.miui.clock.utils.DeviceConfig;

import miuix.pickerwidget.date.Calendar;

/**
 * The first line of a classic clock (classicLine1): the date (2xx), the weather (4xx: temperature
 * and condition) or today's steps (5xx); placeholders until the data arrives.
 */
public class ClassicTextAreaView extends TextView {
    public MiuiClassicClockInfoBase mClockInfo;
    public Calendar mCalendar;
    public WeatherBean mWeatherBean;
    public HealthBean mHealthBean;

    public ClassicTextAreaView(Context context) {
        super(context);
    }

    public ClassicTextAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicTextAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClockStyleInfo(MiuiClassicClockInfoBase info) {
        mClockInfo = info;
        setTextColor(info.getPrimaryColor());
        refresh();
    }

    public void updateTime(Calendar calendar, boolean is24Hour) {
        mCalendar = calendar;
        refresh();
    }

    public void updateWeather(WeatherBean bean) {
        mWeatherBean = bean;
        refresh();
    }

    public void updateHealth(HealthBean bean) {
        mHealthBean = bean;
        refresh();
    }

    public void onScreenSizeChange() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.classic_content_area_font)
                * DeviceConfig.calculateScale(getContext()));
    }

    /** The measured height, or the target height before the first layout. */
    public float getViewHeight() {
        int height = getHeight();
        return height > 0 ? height : getResources().getDimension(R.dimen.classic_text_area_target_height);
    }

    private void refresh() {
        if (mClockInfo == null) {
            return;
        }
        String placeholder = getResources().getString(R.string.classic_clock_content_area_placeholder_text);
        int line1 = mClockInfo.classicLine1;
        if (ClassicContentStyle.Time.isWeatherType(line1)) {
            setText(mWeatherBean == null ? placeholder
                    : mWeatherBean.getTemperatureWithoutUnit() + " " + mWeatherBean.getDescription());
        } else if (ClassicContentStyle.Time.isHealthType(line1)) {
            setText(mHealthBean == null || !mHealthBean.hasStepCountData() ? placeholder
                    : mHealthBean.getStepCountNowString());
        } else if (mCalendar != null) {
            setText(mCalendar.format(getContext(), getResources().getString(R.string.miui_lock_screen_date)));
        }
    }
}
