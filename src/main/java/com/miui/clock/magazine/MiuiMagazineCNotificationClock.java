/*
 * Draws a two-part notification clock, with the hour digits and the minute digits in separate
 * glass text views inside one container. onFinishInflate binds the views and sizes them once.
 * updateTime, which also runs after every palette change, recolours and refills the digits from
 * mCurrentTimeArray and sets the container's spoken description. The Y position reported to
 * callers uses the same dimensions and device test that set the container's margins.
 */
package com.miui.clock.magazine;

import com.miui.clock.R;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miui.clock.MiuiTextGlassView;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.utils.BaseLineSpaceView;
import com.miui.clock.utils.DeviceConfig;

import java.util.Locale;
import java.util.Map;

import miuix.pickerwidget.date.DateUtils;

public class MiuiMagazineCNotificationClock extends MiuiMagazineCBase {
    public BaseLineSpaceView mSpaceTime;
    public MiuiTextGlassView mHourText;
    public ViewGroup mClockContainer;
    public MiuiTextGlassView mMinuteText;

    public MiuiMagazineCNotificationClock(Context context) {
        super(context);
    }

    public MiuiMagazineCNotificationClock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public int getGalleryGravity() {
        return 8388611;
    }

    public String getHealthJson() {
        return "";
    }

    /**
     * FULL_TIME and CLOCK_CONTAINER both resolve to the one container, so a caller moving either
     * one moves hours and minutes together; every other type is handled by the base class.
     */
    public final View getIClockView(ClockViewType type) {
        ViewGroup view = mClockContainer;
        return type == ClockViewType.FULL_TIME ? view :
            type == ClockViewType.CLOCK_CONTAINER ? view :
            super.getIClockView(type);
    }

    public String getLocalCity() {
        return null;
    }

    /**
     * Returns view height plus divider height plus top margin, and isTime is ignored. The margin
     * uses the same J18-outside-large-screen test as updateViewsLayoutParams, so for example 200 +
     * 2 + 100 px gives 302.
     */
    public final int getMagazinePositionY(boolean isTime) {
        int clockContainerTopMargin = DeviceConfig.isJ18()
                && !DeviceConfig.inLargeScreen(mContext) ?
                getDimen(R.dimen.magazine_c_notification_clock__top_margin_j18)
                : getDimen(R.dimen.magazine_c_notification_clock__top_margin);

        return getDimen(R.dimen.magazine_c_notification_clock_view_height)
                + getDimen(R.dimen.horizon_divider_height)
                + clockContainerTopMargin;
    }

    public String getWeatherJson() {
        return "";
    }

    public final void ignoreAccessibilityScale() {
    }

    public final void onFinishInflate() {
        super.onFinishInflate();
        this.mHourText = findViewById(R.id.hour_text);
        this.mMinuteText = findViewById(R.id.minute_text);
        this.mClockContainer = findViewById(R.id.magazine_c_container);
        this.mSpaceTime = findViewById(R.id.space_time);
        // This runs after the four fields are bound, because it dereferences the text views and
        // spacer once the container is non-null.
        updateViewsLayoutParams();
    }

    public void setClockPalette(int style, boolean isDarkTheme,
        Map paletteMap, boolean isDeepWallpaper) {
        super.setClockPalette(style, isDarkTheme, paletteMap, isDeepWallpaper);
        // Applies the new palette's colours at once instead of waiting for the next time update.
        updateTime();
    }

    public void setCurrentUserId(int currentUserId) {
    }

    public void setInfoTextColorDark(boolean dark) {
    }

    public void setLocalCity(String city) {
    }

    public void setMinuteColor(int i, int i2) {
    }

    public void setWallpaperSupportDepth(boolean supportDepth) {
    }

    public final void updateTime() {
        super.updateTime();
        MiuiMagazineCBaseInfo info = mClockInfo;
        // Until clock info exists, nothing is coloured or filled in.
        if (info == null) return;
        mHourText.setTextColor(info.getPrimaryColor());
        // Style 6 draws the minutes in the primary colour like the hours; every other style uses
        // the secondary colour.
        if (mClockInfo.mClockStyle == 6) {
            mMinuteText.setTextColor(mClockInfo.getPrimaryColor());
        } else {
            mMinuteText.setTextColor(mClockInfo.getSecondaryColor());
        }
        // The minute digits themselves index ssTags, so 09:45 joins ssTags[4] and ssTags[5].
        if (mClockInfo.mClockStyle == 6) {
            // Font feature tags selected per minute digit
            mMinuteText.setFontFeatureSettings(ssTags[mCurrentTimeArray[2]]
                + "," + ssTags[mCurrentTimeArray[3]]);
        } else {
            // Clears tags left over from an earlier style-6 render.
            mMinuteText.setFontFeatureSettings("");
        }
        // Slots 0–1 hold the hour digits and slots 2–3 the minute digits, so {0,9,4,5} gives "09"
        // and "45"; Locale.ENGLISH keeps the numerals ASCII.
        mHourText.setText(String.format(Locale.ENGLISH, "%d%d", mCurrentTimeArray[0],
                mCurrentTimeArray[1]));
        mMinuteText.setText(String.format(Locale.ENGLISH, "%d%d", mCurrentTimeArray[2],
                mCurrentTimeArray[3]));
        // The spoken text chooses the 24- or 12-hour flag from m24HourFormat and reads the system
        // clock, not the digit array.
        int timeFormat = m24HourFormat ? 32 : 16;
        mClockContainer.setContentDescription(DateUtils.formatDateTime(mContext,
                System.currentTimeMillis(),
                timeFormat | 0xc | 0x40));
        mMinuteText.setEnableDiffusion(mClockInfo.enableDiffusion);
    }

    public final void updateViewsLayoutParams() {
        if (mClockContainer == null) {
            return;
        }

        float time_timeTextSize = getDimen(
                R.dimen.magazine_e_notification_clock__time_day_text_size) * 1.0f;
        mHourText.setTextSize(TypedValue.COMPLEX_UNIT_PX, time_timeTextSize);
        mMinuteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, time_timeTextSize);

        ConstraintLayout.LayoutParams splayout = (ConstraintLayout.LayoutParams) mSpaceTime.getLayoutParams();
        splayout.topMargin = (int) (getDimen(R.dimen.magazine_e_notification_time_line_margin_top) * 1.0f);

        int containerWidth = getDimen(R.dimen.magazine_c_notification_clock_view_width);
        int containerheight = getDimen(R.dimen.magazine_c_notification_clock_view_height);
        ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) mClockContainer.getLayoutParams();
        lp2.width = (int) (containerWidth * 1.0f);
        lp2.height = (int) (containerheight * 1.0f);
        // The J18 margin choice must stay identical to the one in getMagazinePositionY.
        if (DeviceConfig.isJ18() && !DeviceConfig.inLargeScreen(mContext)) {
            lp2.setMarginStart(getDimen(R.dimen.magazine_c_notification_clock_view_padding_start_j18));
            lp2.topMargin = getDimen(R.dimen.magazine_c_notification_clock__top_margin_j18);
        } else {
            lp2.setMarginStart(getDimen(R.dimen.magazine_c_notification_clock_view_padding_start));
            lp2.topMargin = getDimen(R.dimen.magazine_c_notification_clock__top_margin);
        }
        mClockContainer.setLayoutParams(lp2);
    }
}
