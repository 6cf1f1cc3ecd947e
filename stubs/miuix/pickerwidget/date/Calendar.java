// Stand-in for miuix.pickerwidget.date.Calendar (the maker's UI library): a calendar with Chinese lunar and solar-term fields.
package miuix.pickerwidget.date;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Field numbers: 1 year, 5 month (0-based), 9 day of month, 14 day of week (1 Sunday), 15 solar
 * term (1 to 24 from the first term of January, 0 on other days), 17 am/pm, 18 hour of day,
 * 20 minute, 21 second, 22 millisecond. format() patterns: yyyy, M, MM, MMM, MMMM, d, dd, E, EEE,
 * EEEE, H, HH, h, hh, mm, ss, a, N (lunar month), e (lunar day), YY (lunar year); other characters
 * are copied, text between single quotes is literal.
 */
public class Calendar {
    public static final int YEAR = 1;
    public static final int MONTH = 5;
    public static final int DAY_OF_MONTH = 9;
    public static final int DAY_OF_WEEK = 14;
    public static final int SOLAR_TERM = 15;
    public static final int AM_PM = 17;
    public static final int HOUR = 18;
    public static final int MINUTE = 20;
    public static final int SECOND = 21;
    public static final int MILLISECOND = 22;

    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /** Day of month of the two solar terms in each month (the usual dates, +/- a day over the years). */
    private static final int[][] TERM_DAYS = {{6, 20}, {4, 19}, {6, 21}, {5, 20}, {6, 21}, {6, 21},
            {7, 23}, {8, 23}, {8, 23}, {8, 23}, {7, 22}, {7, 22}};

    private final int[] mFields = new int[23];
    private final java.util.Calendar mCalendar;

    public Calendar() {
        this(TimeZone.getDefault());
    }

    public Calendar(TimeZone timeZone) {
        mCalendar = java.util.Calendar.getInstance(timeZone);
        computeFields();
    }

    public Calendar setTimeInMillis(long millis) {
        mCalendar.setTimeInMillis(millis);
        computeFields();
        return this;
    }

    public long getTimeInMillis() {
        return mCalendar.getTimeInMillis();
    }

    public void setTimeZone(TimeZone timeZone) {
        mCalendar.setTimeZone(timeZone);
        computeFields();
    }

    public TimeZone getTimeZone() {
        return mCalendar.getTimeZone();
    }

    public int get(int field) {
        return mFields[field];
    }

    private void computeFields() {
        java.util.Calendar c = mCalendar;
        mFields[YEAR] = c.get(java.util.Calendar.YEAR);
        mFields[MONTH] = c.get(java.util.Calendar.MONTH);
        mFields[DAY_OF_MONTH] = c.get(java.util.Calendar.DAY_OF_MONTH);
        mFields[DAY_OF_WEEK] = c.get(java.util.Calendar.DAY_OF_WEEK);
        int[] terms = TERM_DAYS[mFields[MONTH]];
        int day = mFields[DAY_OF_MONTH];
        mFields[SOLAR_TERM] = day == terms[0] ? mFields[MONTH] * 2 + 1 : day == terms[1] ? mFields[MONTH] * 2 + 2 : 0;
        mFields[AM_PM] = c.get(java.util.Calendar.AM_PM);
        mFields[HOUR] = c.get(java.util.Calendar.HOUR_OF_DAY);
        mFields[MINUTE] = c.get(java.util.Calendar.MINUTE);
        mFields[SECOND] = c.get(java.util.Calendar.SECOND);
        mFields[MILLISECOND] = c.get(java.util.Calendar.MILLISECOND);
    }

    private android.icu.util.Calendar lunar() {
        android.icu.util.ChineseCalendar chinese = new android.icu.util.ChineseCalendar(
                android.icu.util.TimeZone.getTimeZone(mCalendar.getTimeZone().getID()));
        chinese.setTimeInMillis(mCalendar.getTimeInMillis());
        return chinese;
    }

    public String format(Context context, CharSequence pattern) {
        StringBuilder out = new StringBuilder();
        Locale locale = Locale.getDefault();
        String p = pattern.toString();
        int i = 0;
        while (i < p.length()) {
            char ch = p.charAt(i);
            if (ch == '\'') {
                int end = p.indexOf('\'', i + 1);
                end = end < 0 ? p.length() : end;
                out.append(p, i + 1, end);
                i = end + 1;
                continue;
            }
            int n = 1;
            while (i + n < p.length() && p.charAt(i + n) == ch) {
                n++;
            }
            switch (ch) {
                case 'y':
                    out.append(mFields[YEAR]);
                    break;
                case 'M':
                    if (n >= 3) {
                        out.append(mCalendar.getDisplayName(java.util.Calendar.MONTH,
                                n == 3 ? java.util.Calendar.SHORT : java.util.Calendar.LONG, locale));
                    } else {
                        pad(out, mFields[MONTH] + 1, n);
                    }
                    break;
                case 'd':
                    pad(out, mFields[DAY_OF_MONTH], n);
                    break;
                case 'E':
                    out.append(mCalendar.getDisplayName(java.util.Calendar.DAY_OF_WEEK,
                            n >= 4 ? java.util.Calendar.LONG : java.util.Calendar.SHORT, locale));
                    break;
                case 'H':
                    pad(out, mFields[HOUR], n);
                    break;
                case 'h':
                    int h = mFields[HOUR] % 12;
                    pad(out, h == 0 ? 12 : h, n);
                    break;
                case 'm':
                    pad(out, mFields[MINUTE], n);
                    break;
                case 's':
                    pad(out, mFields[SECOND], n);
                    break;
                case 'a':
                    out.append(mCalendar.getDisplayName(java.util.Calendar.AM_PM, java.util.Calendar.SHORT, locale));
                    break;
                case 'N': {
                    android.icu.util.Calendar lunar = lunar();
                    if (lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1) {
                        out.append('闰');
                    }
                    out.append(LUNAR_MONTHS[lunar.get(android.icu.util.Calendar.MONTH)]);
                    break;
                }
                case 'e': {
                    int lunarDay = lunar().get(android.icu.util.Calendar.DAY_OF_MONTH);
                    if (lunarDay == 10 || lunarDay == 20 || lunarDay == 30) {
                        out.append(lunarDay == 10 ? "初十" : lunarDay == 20 ? "二十" : "三十");
                    } else {
                        out.append(LUNAR_DAY_TENS[lunarDay / 10]).append(DIGITS[lunarDay % 10]);
                    }
                    break;
                }
                case 'Y': {
                    int cycleYear = lunar().get(android.icu.util.Calendar.YEAR) - 1;
                    out.append(STEMS[cycleYear % 10]).append(BRANCHES[cycleYear % 12]);
                    break;
                }
                default:
                    for (int k = 0; k < n; k++) {
                        out.append(ch);
                    }
            }
            i += n;
        }
        return out.toString();
    }

    private static void pad(StringBuilder out, int value, int width) {
        if (width >= 2 && value < 10) {
            out.append('0');
        }
        out.append(value);
    }
}
