// Stand-in for miuix.pickerwidget.date.DateUtils (the maker's UI library): date and time text from format flags.
package miuix.pickerwidget.date;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Flags: 1 year, 2 month, 4 day, 8 weekday, 16 12-hour time, 32 24-hour time, 64 minutes,
 * 128 seconds, 4096 no AM/PM.
 */
public abstract class DateUtils {
    public static final int FORMAT_SHOW_YEAR = 1;
    public static final int FORMAT_SHOW_MONTH = 2;
    public static final int FORMAT_SHOW_DAY = 4;
    public static final int FORMAT_SHOW_WEEK = 8;
    public static final int FORMAT_SHOW_HOUR_12 = 16;
    public static final int FORMAT_SHOW_HOUR_24 = 32;
    public static final int FORMAT_SHOW_MINUTE = 64;
    public static final int FORMAT_SHOW_SECOND = 128;
    public static final int FORMAT_NO_AM_PM = 4096;

    /**
     * This stub ignores context and builds one fixed pattern, such as "EEEE, MMMM d yyyy h:mm a",
     * localized only through Locale.getDefault(), whereas the library takes its patterns from the
     * context's resources.
     */
    public static String formatDateTime(Context context, long millis, int flags) {
        StringBuilder date = new StringBuilder();
        if ((flags & FORMAT_SHOW_WEEK) != 0) {
            date.append("EEEE");
        }
        if ((flags & (FORMAT_SHOW_MONTH | FORMAT_SHOW_DAY)) != 0) {
            append(date, (((flags & FORMAT_SHOW_MONTH) != 0 ? "MMMM" : "") + ((flags & FORMAT_SHOW_DAY) != 0 ? " d" : "")).trim(), ", ");
        }
        if ((flags & FORMAT_SHOW_YEAR) != 0) {
            append(date, "yyyy", " ");
        }
        StringBuilder time = new StringBuilder();
        boolean hour24 = (flags & FORMAT_SHOW_HOUR_24) != 0;
        if (hour24 || (flags & FORMAT_SHOW_HOUR_12) != 0) {
            time.append(hour24 ? "HH" : "h");
            if ((flags & FORMAT_SHOW_MINUTE) != 0) {
                time.append(":mm");
            }
            if ((flags & FORMAT_SHOW_SECOND) != 0) {
                time.append(":ss");
            }
            if (!hour24 && (flags & FORMAT_NO_AM_PM) == 0) {
                time.append(" a");
            }
        }
        append(date, time.toString(), " ");
        return new SimpleDateFormat(date.toString(), Locale.getDefault()).format(new Date(millis));
    }

    private static void append(StringBuilder sb, String part, String separator) {
        if (part.isEmpty()) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(separator);
        }
        sb.append(part);
    }
}
