/*
 * Fills the smart-frame text views. After inflation it finds four digit views plus the date and
 * weekday views. Each updateTime reads the time, splits it into four digits, and writes the
 * digits, date and weekday. setClockStyleInfo refreshes at once, so it must come after
 * onFinishInflate, while the views are set. The palette is only stored.
 */
package com.miui.clock.smartframe;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.miui.clock.MiuiGalleryBaseClock;
import com.miui.clock.R;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.utils.DateFormatUtils;

import java.util.Map;

/**
 * Base of the smart-frame clocks: one text view per time digit, the date and the weekday, filled
 * on every time update.
 */
public abstract class MiuiSmartFrameBase extends MiuiGalleryBaseClock {
    public TextView mTimeHour1Text;
    public TextView mTimeHour2Text;
    public TextView mTimeMinute1Text;
    public TextView mTimeMinute2Text;
    public TextView mDateText;
    public TextView mWeekText;
    public MiuiSmartFrameClockBaseInfo mClockInfo;
    public final Paint mPaint = new Paint();
    /**
     * Overwritten on every update. For example, 7:42 pm on the 12-hour clock gives {0, 7, 4, 2}.
     */
    private final int[] mTimeDigits = new int[4];
    public int mChoosePaletteType;
    public boolean mTextDark;
    public Map mPalette;

    public MiuiSmartFrameBase(Context context) {
        super(context);
    }

    public MiuiSmartFrameBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mTimeHour1Text = findViewById(R.id.smart_frame_hour1);
        mTimeHour2Text = findViewById(R.id.smart_frame_hour2);
        mTimeMinute1Text = findViewById(R.id.smart_frame_minute1);
        mTimeMinute2Text = findViewById(R.id.smart_frame_minute2);
        mDateText = findViewById(R.id.smart_frame_date);
        mWeekText = findViewById(R.id.week);
    }

    @Override
    public ClockStyleInfo getClockStyleInfo() {
        return mClockInfo;
    }

    @Override
    public void setClockStyleInfo(ClockStyleInfo clockStyleInfo) {
        // Stores the info, then redraws immediately; the cast fails for info that is not
        // smart-frame info.
        mClockInfo = (MiuiSmartFrameClockBaseInfo) clockStyleInfo;
        updateTime();
    }

    @Override
    public void setClockPalette(int choosePaletteType, boolean textDark, Map palette, boolean wallpaperSupportDepth) {
        mChoosePaletteType = choosePaletteType;
        mTextDark = textDark;
        // Stores the values only; no text is recoloured here.
        mPalette = palette;
    }

    @Override
    public void updateTime() {
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        DateFormatUtils.fillTimeDigits(mCalendar, m24HourFormat, mTimeDigits);
        // Each digit has its own view, so a leading zero still shows: 09:05 is written as 0, 9, 0,
        // 5.
        mTimeHour1Text.setText(String.valueOf(mTimeDigits[0]));
        mTimeHour2Text.setText(String.valueOf(mTimeDigits[1]));
        mTimeMinute1Text.setText(String.valueOf(mTimeDigits[2]));
        mTimeMinute2Text.setText(String.valueOf(mTimeDigits[3]));
        // The date and weekday use the same calendar reading as the digits, so they cannot
        // disagree across midnight.
        mDateText.setText(mCalendar.format(mContext, "MMM d"));
        mWeekText.setText(mCalendar.format(mContext, "EEE"));
    }

    @Override
    public int getNotificationClockBottom() {
        // The notification area begins at the full clock height.
        return getClockHeight();
    }
}
