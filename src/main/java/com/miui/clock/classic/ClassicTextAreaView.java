/*
 * Renders the first line of a classic clock as text. Each setter stores its input and calls
 * refresh, which rebuilds the whole string from the info, the calendar and the latest weather or
 * health bean, so the setters can come in any order. Weather and health lines show a figure from
 * their bean and fall back to a placeholder string while the bean or its field is missing; every
 * other line type shows the calendar in the lock-screen date pattern.
 */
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

import java.text.NumberFormat;
import java.util.Locale;

import miuix.pickerwidget.date.Calendar;

/**
 * The first line of a classic clock (classicLine1): the date (2xx), or the figure of its weather
 * (4xx) or health (5xx) type; placeholders until the data arrives.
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
        // info must be non-null here; later colour changes reach this view through setTextColor
        // from the clock's updateColor.
        setTextColor(info.getPrimaryColor());
        refresh();
    }

    public void updateTime(Calendar calendar, boolean is24Hour) {
        // is24Hour is ignored; the date line does not depend on it.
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
        // Pixel size times the clock scale, e.g. 40 px at scale 1.5 sets 60 px; COMPLEX_UNIT_PX
        // stops a second density conversion.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.classic_content_area_font)
                * DeviceConfig.calculateScale(getContext()));
    }

    /** The measured height, or the target height before the first layout. */
    public float getViewHeight() {
        int height = getHeight();
        // getHeight is 0 before layout, so callers placing views get the target height instead of
        // zero.
        return height > 0 ? height : getResources().getDimension(R.dimen.classic_text_area_target_height);
    }

    private void refresh() {
        // Until an info arrives nothing is drawn; time and data updates received earlier are kept
        // and appear on the first refresh.
        if (mClockInfo == null) {
            return;
        }
        int line1 = mClockInfo.classicLine1;
        if (ClassicContentStyle.Time.isWeatherType(line1) || ClassicContentStyle.Time.isHealthType(line1)) {
            String figure = ClassicContentStyle.Time.isWeatherType(line1) ? weatherFigure(line1) : healthFigure(line1);
            // Type 406 falls back to the temperature placeholder; any other missing weather or
            // health figure falls back to the generic one.
            setText(figure != null ? figure : getResources().getString(line1 == 406
                    ? R.string.classic_clock_content_area_temperature_placeholder : R.string.classic_clock_content_area_placeholder_text));
        } else if (mCalendar != null) {
            setText(mCalendar.format(getContext(), getResources().getString(R.string.miui_lock_screen_date)));
        }
    }

    /** The figure a content area shows for the weather type; null without it. */
    private String weatherFigure(int type) {
        WeatherBean bean = mWeatherBean;
        if (bean == null) {
            return null;
        }
        switch (type) {
            case 401:
                return bean.getAQILevel();
            case 402:
                return bean.getRainProbability();
            case 403:
            case 404:
                int minute = type == 403 ? bean.getSunriseMinuteTime() : bean.getSunsetMinuteTime();
                // Minutes since midnight become h:mm: 395 gives 395 / 60 = 6 and 395 % 60 = 35,
                // shown as 6:35. The hour is not padded, Locale.ROOT keeps ASCII digits in the
                // minutes, and a negative value means no data.
                return minute < 0 ? null : minute / 60 + ":" + String.format(Locale.ROOT, "%02d", minute % 60);
            case 405:
                return bean.getUVILevel();
            case 406:
                return bean.getSomatosensoryTemperatureWithUnit();
            case 407:
                return bean.getWindStrength();
            case 408:
                // Humidity is a whole percent: 65 becomes 0.65, which the default-locale percent
                // format prints as 65%.
                return NumberFormat.getPercentInstance().format(bean.getHumidity() / 100f);
            case 409:
                return bean.getPressureString();
            default:
                // Any other weather code shows the plain temperature.
                return bean.getTemperatureWithoutUnit();
        }
    }

    /** The figure a content area shows for the health type; null while its field is missing. */
    private String healthFigure(int type) {
        HealthBean bean = mHealthBean;
        if (bean == null) {
            return null;
        }
        switch (type) {
            // 502 and 503 both show calories, and 505 and 508 both show sport time.
            case 502:
            case 503:
                return bean.hasCaloriesData() ? bean.getCaloriesNowString() : null;
            case 504:
                return bean.hasStandCountData() ? bean.getStandCountNowString() : null;
            case 505:
            case 508:
                return bean.hasSportTimeData() ? bean.getSportTimeNowString() : null;
            case 506:
                // Sleep shows raw minutes, e.g. 450 rather than hours and minutes.
                return bean.hasSleepDurationData() ? String.valueOf(bean.getSleepDurationMinute()) : null;
            default:
                // Any other health code shows the step count.
                return bean.hasStepCountData() ? bean.getStepCountNowString() : null;
        }
    }
}
