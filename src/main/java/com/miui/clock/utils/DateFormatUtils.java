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
}
