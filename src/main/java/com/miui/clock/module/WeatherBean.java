/*
 * Holds the current weather figures and turns them into display text and resource ids. Numbers
 * become text with a unit or percent sign appended, and fixed thresholds pick icons and labels.
 * Wind direction indexes two parallel tables of eight names. The sun-time getters pass the minute
 * values through unchanged, and no method changes state.
 */
package com.miui.clock.module;

import com.miui.clock.R;

/**
 * Current weather as the weather app publishes it (read with Gson). Times are minutes of the day,
 * -1 when unknown.
 */
public class WeatherBean {
    /**
     * Only the sun times default to -1. A numeric figure missing from the data reads as 0, and a
     * missing string reads as null.
     */
    public int temperature;
    public int somatosensoryTemperature;
    public String description;
    public int aqi;
    public int uvi;
    public int rainProbability;
    public int humidity;
    public int pressure;
    /** 0 north, then clockwise in steps of 45 degrees up to 7 north-west. */
    public int windDirection;
    public String windStrength;
    public int sunrise = -1;
    public int sunset = -1;
    public int sunriseTomorrow = -1;

    /**
     * Both tables follow the windDirection order, so the short name and the full name at the same
     * index describe the same direction.
     */
    private static final int[] WIND_DESC = {R.string.wind_n, R.string.wind_ne, R.string.wind_e, R.string.wind_se,
            R.string.wind_s, R.string.wind_sw, R.string.wind_w, R.string.wind_nw};
    private static final int[] WIND_DESC_FULL = {R.string.wind_n_full, R.string.wind_ne_full, R.string.wind_e_full,
            R.string.wind_se_full, R.string.wind_s_full, R.string.wind_sw_full, R.string.wind_w_full, R.string.wind_nw_full};

    public static int getSomatosensoryEmptyResId(int style) {
        return R.drawable.weather_somatosensory_empty;
    }

    public String getAQILevel() {
        return String.valueOf(aqi);
    }

    public String getRainProbability() {
        return rainProbability + "%";
    }

    public int getRainProbabilityInt() {
        return rainProbability;
    }

    public int getTemperature() {
        return temperature;
    }

    public String getTemperatureWithoutUnit() {
        // Only the degree sign is added: 23 gives "23°". The feels-like text below adds "°C".
        return temperature + "°";
    }

    public int getSomatosensoryTemperature() {
        return somatosensoryTemperature;
    }

    public String getSomatosensoryTemperatureWithUnit() {
        return somatosensoryTemperature + "°C";
    }

    /** Cold below 10 degrees, hot above 28. */
    public int getSomatosensoryResId(int style) {
        // Both bounds are strict, so exactly 10 and exactly 28 count as mild: 9 is cold, 10 is
        // mild and 29 is hot.
        if (somatosensoryTemperature < 10) {
            return R.drawable.weather_somatosensory_cold;
        }
        return somatosensoryTemperature > 28 ? R.drawable.weather_somatosensory_hot : R.drawable.weather_somatosensory_mild;
    }

    public String getDescription() {
        return description;
    }

    public String getUVILevel() {
        return String.valueOf(uvi);
    }

    /** UV index bands: 0-2 low, 3-5 moderate, 6-7 high, 8-10 very high, 11 and up extreme. */
    public int getUVILevelDescResID() {
        // The checks run upward, so a negative index lands in low and any value of 11 or more
        // lands in extreme.
        if (uvi <= 2) {
            return R.string.uv_level_low;
        }
        if (uvi <= 5) {
            return R.string.uv_level_moderate;
        }
        if (uvi <= 7) {
            return R.string.uv_level_high;
        }
        return uvi <= 10 ? R.string.uv_level_very_high : R.string.uv_level_extreme;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getPressure() {
        return pressure;
    }

    public String getPressureString() {
        return String.valueOf(pressure);
    }

    /** Below 1000 hPa low, above 1020 high. */
    public int getPressureIconResId() {
        // Exactly 1000 and exactly 1020 count as normal: 999 is low and 1021 is high.
        if (pressure < 1000) {
            return R.drawable.weather_pressure_low;
        }
        return pressure > 1020 ? R.drawable.weather_pressure_high : R.drawable.weather_pressure_normal;
    }

    public String getWindStrength() {
        return windStrength;
    }

    public int getWindDescResId() {
        // floorMod keeps the index within 0 to 7 for any int. For example, 8 maps back to north
        // and -1 maps to north-west, so the array index is never out of range.
        return WIND_DESC[Math.floorMod(windDirection, 8)];
    }

    public int getWindDescResIdFull() {
        return WIND_DESC_FULL[Math.floorMod(windDirection, 8)];
    }

    public int getWindIconResId() {
        return R.drawable.weather_wind;
    }

    public int getSunriseMinuteTime() {
        return sunrise;
    }

    public int getSunsetMinuteTime() {
        return sunset;
    }

    public int getSunriseTomorrowMinuteTime() {
        return sunriseTomorrow;
    }

    /** The blurred (glass) style keeps the icon's own colours, so it has its own art. */
    public int getIconResId(boolean isNight, boolean isGaussianBlurStyle) {
        // The night flag is checked first, and the blur flag then picks between two icons, giving
        // four icons in all.
        if (isNight) {
            return isGaussianBlurStyle ? R.drawable.weather_icon_night_glass : R.drawable.weather_icon_night;
        }
        return isGaussianBlurStyle ? R.drawable.weather_icon_day_glass : R.drawable.weather_icon_day;
    }
}
