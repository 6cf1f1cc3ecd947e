package com.miui.clock.magazine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miui.clock.MiuiGalleryBaseClock;
import com.miui.clock.R;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.utils.DateFormatUtils;
import com.miui.clock.utils.DeviceConfig;

import java.util.Map;

/**
 * Base of the magazine C clocks: keeps the time as four digits (mCurrentTimeArray: hour tens, hour
 * units, minute tens, minute units) and the last palette.
 */
public abstract class MiuiMagazineCBase extends MiuiGalleryBaseClock {
    /** OpenType stylistic sets, one per digit, that style 6 gives each minute digit. */
    public final String[] ssTags = {"'ss01'", "'ss02'", "'ss03'", "'ss04'", "'ss05'", "'ss06'", "'ss07'", "'ss08'", "'ss09'", "'ss10'"};
    public final int[] mCurrentTimeArray = new int[4];
    public MiuiMagazineCBaseInfo mClockInfo;
    public View mClockContainer;
    public int mChoosePaletteType;
    public boolean mTextDark;
    public Map mPalette;
    public boolean mWallpaperSupportDepth;

    public MiuiMagazineCBase(Context context) {
        super(context);
    }

    public MiuiMagazineCBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public ClockStyleInfo getClockStyleInfo() {
        return mClockInfo;
    }

    @Override
    public void setClockStyleInfo(ClockStyleInfo clockStyleInfo) {
        mClockInfo = (MiuiMagazineCBaseInfo) clockStyleInfo;
        updateTime();
    }

    @Override
    public void setClockPalette(int choosePaletteType, boolean textDark, Map palette, boolean wallpaperSupportDepth) {
        mChoosePaletteType = choosePaletteType;
        mTextDark = textDark;
        mPalette = palette;
        mWallpaperSupportDepth = wallpaperSupportDepth;
    }

    @Override
    public void updateTime() {
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        DateFormatUtils.fillTimeDigits(mCalendar, m24HourFormat, mCurrentTimeArray);
    }

    /** With notifications the magazine sits under the notification clock's top margin and height. */
    public final int getMagazineCNotificationMagazineY() {
        int top = DeviceConfig.isJ18() && !DeviceConfig.inLargeScreen(mContext)
                ? getDimen(R.dimen.magazine_c_notification_clock__top_margin_j18)
                : getDimen(R.dimen.magazine_c_notification_clock__top_margin);
        return top + getDimen(R.dimen.magazine_c_notification_clock_view_height);
    }

    @Override
    public int getNotificationClockBottom() {
        return getMagazineCNotificationMagazineY();
    }
}
