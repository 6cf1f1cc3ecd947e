/*
 * Turns calendar time into strings and text styles for classic clocks. getClassicTime normalizes a
 * format code, takes the hour from getHourInt and the minute from the calendar, and then builds
 * either digits through getTimeString or Chinese numerals through appendHour, appendMin and
 * getChsNumber, all of which index the shared NUMBER table. The setClassicTimeStyle overloads
 * choose a typeface, spacing, size and diffusion font style for a MiuiTextGlassView from a font
 * code. getSolarTerms reads the calendar's private field array through a reflected field cached in
 * ReflectUtils.sFieldCache.
 */
package com.miui.clock.utils;

import com.miui.clock.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.miui.clock.MiuiTextGlassView;
import com.miui.clock.module.BaseFontStyle;
import com.miui.clock.module.ClassicContentStyle;
import com.miui.clock.module.FontBeiHaiBei;
import com.miui.clock.module.FontMiSansDemiBold;
import com.miui.clock.module.FontMiSansExtraLight;
import com.miui.clock.module.FontMiSansNormal;
import com.miui.clock.module.FontMiSansRoundLock;
import com.miui.clock.module.FontMiSerif;
import com.miui.clock.module.MiuiClassicClockInfoBase;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

import miuix.pickerwidget.date.Calendar;

public abstract class ClassicClockTimeUtils {
    /**
     * Numerals zero to ten by index; the callers combine index 10 with a digit to build the tens.
     */
    public static final String[] NUMBER = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * Expects an hour from 0 to 23, so hour / 10 stays inside the table. For example, 7 gives 七时,
     * 15 gives 十五时, 20 gives 二十时, and 23 gives 二十三时 with display10 or 二三时 without it.
     */
    public static void appendHour(StringBuilder builder, int hour, boolean display10) {
        if (hour <= 10) {
            builder.append(NUMBER[hour]);
        } else if (hour < 20) {
            builder.append(NUMBER[10]);
            builder.append(NUMBER[hour % 10]);
        } else if (hour == 20) {
            builder.append(NUMBER[2]);
            builder.append(NUMBER[10]);
        } else {
            builder.append(NUMBER[hour / 10]);
            if (display10) {
                builder.append(NUMBER[10]);
            }
            builder.append(NUMBER[hour % 10]);
        }
        builder.append("时");
    }

    /**
     * Expects minutes from 0 to 59. For example, 0 gives 整, 5 gives 零五 and 10 gives 十分, while 15
     * gives 十五分 only when hasHour is set and 十五 otherwise. 45 gives 四十五 with hasHour and 四五
     * without it.
     */
    public static void appendMin(StringBuilder builder, int min, boolean hasHour) {
        if (min == 0) {
            builder.append("整");
        } else if (min < 10) {
            builder.append(NUMBER[0]);
            builder.append(NUMBER[min]);
        } else if (min == 10) {
            builder.append(NUMBER[10]);
            builder.append("分");
        } else if (min < 20) {
            builder.append(NUMBER[10]);
            builder.append(NUMBER[min % 10]);
            if (hasHour) {
                builder.append("分");
            }
        } else if (min % 10 == 0) {
            builder.append(NUMBER[min / 10]);
            builder.append(NUMBER[10]);
            if (hasHour) {
                builder.append("分");
            }
        } else {
            builder.append(NUMBER[min / 10]);
            if (hasHour) {
                builder.append(NUMBER[10]);
            }
            builder.append(NUMBER[min % 10]);
        }
    }

    public static void setBigMsgTextStyle(TextView textView, int textSize, int fontStyle) {
        // Compares only the language of the default locale, so any Chinese region counts as
        // Chinese.
        boolean isZh = Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
        switch (fontStyle) {
            case 201:
            case 203:
            case 204:
            case 206:
            case 207:
            case 208:
                // For these codes the flag follows the device language; codes 211 and 212 always
                // pass true and all others pass false.
                FontUtils.setBigFontStyle(textView, textSize, isZh);
                return;
            case 211:
            case 212:
                FontUtils.setBigFontStyle(textView, textSize, true);
                return;
            default:
                FontUtils.setBigFontStyle(textView, textSize, false);
                return;
        }
    }

    public static void setClassicTimeStyle(MiuiTextGlassView textGlassView, int clockTextColor,
                                           int fontStyle, int line2, boolean isEnableDiffusion, boolean isPlus) {
        // A color of 0 is skipped, so the view keeps whatever color it already had.
        if (clockTextColor != 0) {
            textGlassView.setTextColor(clockTextColor);
        }
        textGlassView.setEnableDiffusion(isEnableDiffusion);
        if (isPlus) {
            // Plus styles use -0.02 letter spacing except code 25, which resets it to 0. Unknown
            // codes fall back to the default MiSans weight.
            float spacing = -0.02f;
            Typeface typeface;
            switch (fontStyle) {
                case 22:
                    typeface = FontUtils.getMiSans(250);
                    break;
                case 23:
                    typeface = FontUtils.getMiSans(430);
                    break;
                case 24:
                    typeface = FontUtils.getMiSansRounded(330, true);
                    break;
                case 25:
                    typeface = FontUtils.getOtherFont("miclock-beihaibei-sc-regular");
                    spacing = 0.0f;
                    break;
                case 26:
                    typeface = FontUtils.getOtherFont("miclock-serif-sc-regular");
                    break;
                default:
                    typeface = FontUtils.getMiSans(305);
                    break;
            }
            textGlassView.setLetterSpacing(spacing);
            float fontSize = textGlassView.getContext().getResources().getDimension(R.dimen.clock_text_size_bold_lock_plus);
            // The size is the plus dimension multiplied by the device scale; for example, 100px
            // with a scale of 1.2 gives 120px.
            textGlassView.setTextSize(0, DeviceConfig.calculateScale(textGlassView.getContext()) * fontSize);
            textGlassView.setTypeface(typeface);
        } else if (line2 == 301 || line2 == 304 || line2 == 305) {
            FontUtils.setBigFontStyle(textGlassView, fontStyle, true);
        } else {
            FontUtils.setBigFontStyle(textGlassView, fontStyle, false);
        }
        // The diffusion font style follows the same code mapping as the typeface above, and
        // updateBoxWidth runs after the typeface and size have been applied.
        if (isEnableDiffusion) {
            BaseFontStyle iFontStyle;
            switch (fontStyle) {
                case 22:
                    iFontStyle = new FontMiSansExtraLight();
                    break;
                case 23:
                    iFontStyle = new FontMiSansDemiBold();
                    break;
                case 24:
                    iFontStyle = new FontMiSansRoundLock();
                    break;
                case 25:
                    iFontStyle = new FontBeiHaiBei();
                    break;
                case 26:
                    iFontStyle = new FontMiSerif();
                    break;
                default:
                    iFontStyle = new FontMiSansNormal();
                    break;
            }
            textGlassView.mFontStyle = iFontStyle;
            textGlassView.updateBoxWidth();
        }
    }

    public static void setClassicTimeStyle(MiuiTextGlassView textGlassView, MiuiClassicClockInfoBase info) {
        String type = info.getType();
        boolean z = false;
        // TextUtils.equals treats null as unequal to both names, so a null type yields the
        // non-plus styling.
        if (TextUtils.equals(type, "classic_plus") || TextUtils.equals(type, "classic_plus_small")) {
            z = true;
        }
        setClassicTimeStyle(textGlassView, info.getPrimaryColor(), info.getStyle(), info.classicLine2, info.enableDiffusion, z);
    }

    public static String getDayOfWeekString(Context context, Calendar calendar) {
        // The day name is formatted with a pattern from resources and then upper-cased using the
        // default locale.
        return calendar.format(context, context.getString(R.string.day_of_the_week_1)).toUpperCase();
    }

    public static int getDayOfMonthInt(Calendar calendar) {
        return calendar.get(9);
    }

    /**
     * In 12-hour mode, 0 becomes 12, 1 to 12 stay the same and 13 to 23 drop by 12, so 15 returns
     * 3. In 24-hour mode the raw value is returned.
     */
    public static int getHourInt(Calendar calendar, boolean is24Hour) {
        if (is24Hour) {
            return calendar.get(18);
        }
        int result = calendar.get(18);
        if (result == 0) {
            return 12;
        }
        if (result < 13) {
            return result;
        }
        return result - 12;
    }

    /**
     * Pads to two digits only when needRuleHour is set and the value is below 10: (5, true) gives
     * 05 and (5, false) gives 5.
     */
    public static String getTimeString(int time, boolean needRuleHour) {
        if (time >= 10 || !needRuleHour) {
            return String.valueOf(time);
        }
        return "0" + time;
    }

    /**
     * For example, (5, false) gives 五, (5, true) gives 零五, 10 gives 十, 15 gives 十五, 30 gives 三十
     * and 45 gives 四十五.
     */
    public static String getChsNumber(int time, boolean needRuleHour) {
        if (time < 10) {
            if (!needRuleHour) {
                return NUMBER[time];
            }
            return NUMBER[0] + NUMBER[time];
        } else if (time == 10) {
            return NUMBER[10];
        } else {
            int unit = time % 10;
            if (time < 20) {
                return NUMBER[10] + NUMBER[unit];
            } else if (unit == 0) {
                return NUMBER[time / 10] + NUMBER[10];
            } else {
                return NUMBER[time / 10] + NUMBER[10] + NUMBER[unit];
            }
        }
    }

    public static String getClassicTime(Context context, Calendar calendar, boolean is24Hour, int timeFormat, boolean noSecond) {
        StringBuilder sb;
        Resources resources;
        Object[] objArr;
        int resId;
        // Any code that isTimeType rejects is treated as 300, plain digits.
        if (!ClassicContentStyle.Time.isTimeType(timeFormat)) {
            timeFormat = 300;
        }
        // Single hour/minute formats fall back to the combined formats
        if (noSecond) {
            switch (timeFormat) {
                case 302:
                case 303:
                    timeFormat = 300;
                    break;
                case 304:
                case 305:
                    timeFormat = 301;
                    break;
            }
        }
        // In format 300 the hour is padded only in 24-hour mode, while the minute is always
        // padded. For example, 9:05 gives 9 and 05 in 12-hour mode and 09 and 05 in 24-hour mode.
        int hour = getHourInt(calendar, is24Hour);
        int min = calendar.get(20);
        switch (timeFormat) {
            case 300:
                return context.getResources().getString(R.string.digital_time, new Object[]{getTimeString(hour, is24Hour), getTimeString(min, true)});
            case 301:
                sb = new StringBuilder();
                // The hour and minute flags vary with the hour range. 9:15 gives 九时十五分, 14:15
                // gives 十四时十五, 21:00 gives 二十一时整 and 21:35 gives 二一时三五.
                if (hour <= 10) {
                    appendHour(sb, hour, true);
                    appendMin(sb, min, true);
                } else if (hour <= 20) {
                    appendHour(sb, hour, true);
                    appendMin(sb, min, false);
                } else if (min == 0) {
                    appendHour(sb, hour, true);
                    appendMin(sb, min, false);
                } else {
                    appendHour(sb, hour, false);
                    appendMin(sb, min, false);
                }
                return sb.toString();
            case 302:
                return getTimeString(hour, true);
            case 303:
                return getTimeString(min, true);
            case 304:
                resources = context.getResources();
                resId = R.string.classic_time_hour;
                objArr = new Object[]{getChsNumber(hour, false)};
                break;
            case 305:
                resources = context.getResources();
                resId = R.string.classic_time_minute;
                // A zero minute is passed without padding, so it renders as 零 instead of 零零.
                objArr = new Object[]{getChsNumber(min, min != 0)};
                break;
            default:
                return "";
        }
        return resources.getString(resId, objArr);
    }

    public static String getSolarTerms(Context context, Calendar calendar) {
        // The calendar fields are private, so they are read through a cached reflected field
        String signature = ReflectUtils.getSignature(int[].class);
        Field field;
        try {
            String key = Calendar.class.toString() + "/mFields/" + signature;
            Map fieldCache = ReflectUtils.sFieldCache;
            field = (Field) fieldCache.get(key);
            if (field == null) {
                field = Calendar.class.getDeclaredField("mFields");
                field.setAccessible(true);
                fieldCache.put(key, field);
            }
        } catch (Exception e) {
            Log.e("ReflectUtils", "getField", e);
            field = null;
        }
        Object fields = null;
        if (field != null) {
            try {
                fields = field.get(calendar);
            } catch (IllegalAccessException e) {
                fields = null;
            }
        }
        int[] values = (int[]) fields;
        // The array must have more than 15 entries; entry 15 is then used directly as an index
        // into the solar_terms string array.
        if (values != null && values.length > 15) {
            int index = values[15];
            String[] solarTerms = context.getResources().getStringArray(R.array.solar_terms);
            return solarTerms[index];
        }
        return "";
    }
}
