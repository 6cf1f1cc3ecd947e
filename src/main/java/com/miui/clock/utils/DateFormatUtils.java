package com.miui.clock.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The user's 24-hour setting and time text. The current user is followed through the user switch.
 */
public abstract class DateFormatUtils {
    public static volatile int sCurrentUserId = -1;

    public static int updateCurrentUserId() {
        if (sCurrentUserId == -1) {
            sCurrentUserId = ActivityManager.getCurrentUser();
        }
        return sCurrentUserId;
    }

    public static void setCurrentUserId(int userId) {
        sCurrentUserId = userId;
    }

    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context, updateCurrentUserId());
    }

    /** The current time in the given SimpleDateFormat pattern and the default locale. */
    public static String formatTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * The time of the calendar as four digits: hour tens, hour units, minute tens, minute units;
     * the 12-hour clock shows 12 for noon and midnight.
     */
    public static void fillTimeDigits(miuix.pickerwidget.date.Calendar calendar, boolean is24Hour, int[] digits) {
        int hour = calendar.get(18);
        if (!is24Hour) {
            hour = hour % 12 == 0 ? 12 : hour % 12;
        }
        int minute = calendar.get(20);
        digits[0] = hour / 10;
        digits[1] = hour % 10;
        digits[2] = minute / 10;
        digits[3] = minute % 10;
    }
}
