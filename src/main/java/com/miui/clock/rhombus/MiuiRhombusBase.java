/*
 * Shared state of the rhombus clocks: four digit views found after inflation, the current font
 * style, the style info and the last palette. updateTime writes the time into mCurrentTimeArray as
 * four digits without touching the views. getIClockView hands out those views by digit type.
 * setClockStyle swaps in a new font object, and setClockPalette only stores its arguments.
 */
package com.miui.clock.rhombus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miui.clock.MiuiClockNumberView;
import com.miui.clock.MiuiGalleryBaseClock;
import com.miui.clock.R;
import com.miui.clock.module.BaseFontStyle;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.utils.DateFormatUtils;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.module.FontBeiHaiBei;
import com.miui.clock.module.FontCopperplate;
import com.miui.clock.module.FontDryBrush9;
import com.miui.clock.module.FontFoundryGridnik;
import com.miui.clock.module.FontMiSansRoundLock;
import com.miui.clock.module.FontMiSerif;
import com.miui.clock.module.FontNeumaticCompressed;
import com.miui.clock.module.FontSalome;
import com.miui.clock.module.FontSilkSerif;

import java.util.Map;

/**
 * Base of the rhombus clocks: four digit views drawn in a font style, the time as four digits
 * (mCurrentTimeArray) and the last palette.
 */
public abstract class MiuiRhombusBase extends MiuiGalleryBaseClock {
    public MiuiRhombusClockBaseInfo mInfo;
    public MiuiClockNumberView mHour1View;
    public MiuiClockNumberView mHour2View;
    public MiuiClockNumberView mMinute1View;
    public MiuiClockNumberView mMinute2View;
    /**
     * Starts on the same font that setClockStyle falls back to, so a clock used before any style
     * is set draws with it.
     */
    public BaseFontStyle style = new FontMiSansRoundLock();
    /**
     * Final and read once at construction, so this instance does not follow a later density
     * change.
     */
    public final float mDensity;
    /**
     * Holds hour tens, hour units, minute tens and minute units. For example, 9:05 on the 24-hour
     * clock becomes {0, 9, 0, 5}. The same array is overwritten on every update.
     */
    public final int[] mCurrentTimeArray = new int[4];
    public int mChoosePaletteType;
    public boolean mTextDark;
    public Map mPalette;
    public boolean mWallpaperSupportDepth;

    public MiuiRhombusBase(Context context) {
        this(context, null);
    }

    public MiuiRhombusBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The views are assigned only here, so getIClockView returns null for them until inflation
        // finishes.
        mHour1View = findViewById(R.id.rhombus_hour1);
        mHour2View = findViewById(R.id.rhombus_hour2);
        mMinute1View = findViewById(R.id.rhombus_minute1);
        mMinute2View = findViewById(R.id.rhombus_minute2);
    }

    /**
     * Style numbers 2 to 9 pick a digit font with drawn digits; any other number takes the rounded
     * MiSans digits.
     */
    public void setClockStyle(int clockStyle) {
        // Each call builds a new font object, even for an unchanged number. Style 1, the info's
        // default, takes the default case, as do 0 and 10.
        switch (clockStyle) {
            case 2: style = new FontMiSerif(); break;
            case 3: style = new FontBeiHaiBei(); break;
            case 4: style = new FontCopperplate(); break;
            case 5: style = new FontDryBrush9(); break;
            case 6: style = new FontFoundryGridnik(); break;
            case 7: style = new FontNeumaticCompressed(); break;
            case 8: style = new FontSalome(); break;
            case 9: style = new FontSilkSerif(); break;
            default: style = new FontMiSansRoundLock(); break;
        }
    }

    @Override
    public ClockStyleInfo getClockStyleInfo() {
        return mInfo;
    }

    @Override
    public void setClockStyleInfo(ClockStyleInfo clockStyleInfo) {
        // Any other ClockStyleInfo subtype throws ClassCastException here. Unlike the smart-frame
        // base, this does not refresh the time.
        mInfo = (MiuiRhombusClockBaseInfo) clockStyleInfo;
    }

    @Override
    public void setClockPalette(int choosePaletteType, boolean textDark, Map palette, boolean wallpaperSupportDepth) {
        // Only stores the values; nothing is redrawn here.
        mChoosePaletteType = choosePaletteType;
        mTextDark = textDark;
        mPalette = palette;
        mWallpaperSupportDepth = wallpaperSupportDepth;
    }

    @Override
    public void updateTime() {
        // Reads the wall clock at call time, then overwrites the shared digit array.
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        DateFormatUtils.fillTimeDigits(mCalendar, m24HourFormat, mCurrentTimeArray);
    }

    @Override
    public View getIClockView(ClockViewType clockViewType) {
        switch (clockViewType) {
            case HOUR1:
                return mHour1View;
            case HOUR2:
                return mHour2View;
            case MIN1:
                return mMinute1View;
            case MIN2:
                return mMinute2View;
            default:
                // Other view types are handled by the base clock.
                return super.getIClockView(clockViewType);
        }
    }

    @Override
    public int getNotificationClockBottom() {
        return getMagazinePositionY(true);
    }
}
