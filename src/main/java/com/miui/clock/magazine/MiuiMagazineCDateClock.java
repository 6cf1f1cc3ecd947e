/*
 * Lays out and draws the magazine C date clock: a container holding the time view and a date line.
 * After inflation the views are looked up and their width and top margins are set from dimensions,
 * with alternates for J18 outside large screens. Palette changes add container pass blur and
 * member blend colours when the info allows it, and clearPassBlur removes them otherwise. High
 * text contrast changes switch between these two paths. updateTime refreshes the date text, its
 * colour and its spoken description once style info is set.
 */
package com.miui.clock.magazine;

import com.miui.clock.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.utils.BaseLineSpaceView;
import com.miui.clock.utils.DeviceConfig;
import com.miui.clock.utils.MiuiBlurUtils;

import java.util.Map;

public class MiuiMagazineCDateClock extends MiuiMagazineCBase {
    public final float mDeviceScale = 1.0F;
    public ViewGroup mClockContainer;
    public TextView mDateTextStyle2;
    public BaseLineSpaceView mSpaceTimeStyle2;
    /**
     * Set to false by ignoreAccessibilityScale and read when the layout params are computed.
     */
    public boolean supportAccessibilityScale = true;

    public MiuiMagazineCDateClock(Context context) {
        super(context);
    }

    public MiuiMagazineCDateClock(Context ctx, AttributeSet attributeSet) {
        super(ctx, attributeSet);
    }

    public final void onFinishInflate() {
        super.onFinishInflate();
        this.mDateTextStyle2 = (TextView) this.findViewById(R.id.date_text_style2);
        this.mClockContainer = this.findViewById(R.id.clock_container_style2);
        this.mSpaceTimeStyle2 = this.findViewById(R.id.clock_time_view_style2);
        // Must follow the three findViewById calls, since updateViewsLayoutParams reads all three
        // views.
        this.updateViewsLayoutParams();
    }

    public void setWallpaperSupportDepth(boolean supportDepth) {
    }

    /**
     * With a notification the base class's notification position is used. Otherwise a fixed
     * top-margin dimension is returned.
     */
    public final int getMagazinePositionY(boolean hasNotification) {
        if (hasNotification) {
            return this.getMagazineCNotificationMagazineY();
        } else {
            boolean power = super.mClockInfo.enableDiffusion;
            return this.getDimen(R.dimen.miui_magazine_clock_layout_margin_top_magazine_c);
        }
    }

    public final void ignoreAccessibilityScale() {
        this.supportAccessibilityScale = false;
    }

    /**
     * Does nothing until the container has been found. The casts to ConstraintLayout.LayoutParams
     * require the container, spacer and date views to sit in a ConstraintLayout.
     */
    public final void updateViewsLayoutParams() {
        if (this.mClockContainer != null) {
            // mDeviceScale is 1.0, so scale resolves to 1.0 either way and the width below equals
            // the width dimension.
            float scale = this.supportAccessibilityScale ? this.mDeviceScale : 1.0F;
            this.mDateTextStyle2.setTextSize(0, (float) this.getDimen(R.dimen.miui_magazine_clock_date_text_font_size_c));
            int clockWidth = this.getDimen(R.dimen.miui_magazine_clock_width_magazine_c);
            ViewGroup.MarginLayoutParams mcParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) this.mClockContainer.getLayoutParams();
            mcParams.width = (int) ((float) clockWidth * (this.supportAccessibilityScale ? scale : 1.0F));
            // J18 margins apply only on a J18 device that is not in a large screen; every other
            // case takes the default dimension. The date margin below uses the same test.
            if (!DeviceConfig.isJ18() || DeviceConfig.inLargeScreen(this.mContext)) {
                mcParams.topMargin = this.getDimen(R.dimen.miui_magazine_clock_layout_margin_top_mcontainer_c);
            } else {
                mcParams.topMargin = this.getDimen(R.dimen.miui_magazine_clock_layout_margin_top_mcontainer_c_for_J18);
            }

            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams spTimeParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) this.mSpaceTimeStyle2.getLayoutParams();
            spTimeParams.topMargin = (int) ((float) this.getDimen(R.dimen.miui_magazine_clock_interval_space_time_c) * (this.supportAccessibilityScale ? 1.0F : 1.0F));
            ViewGroup.MarginLayoutParams spDateParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) this.mDateTextStyle2.getLayoutParams();
            if (!DeviceConfig.isJ18() || DeviceConfig.inLargeScreen(this.mContext)) {
                spDateParams.topMargin = this.getDimen(R.dimen.miui_magazine_clock_layout_margin_top_date_c);
            } else {
                spDateParams.topMargin = this.getDimen(R.dimen.miui_magazine_clock_layout_margin_top_date_c_for_J18);
            }
        }
    }

    public void setClockStyleInfo(ClockStyleInfo clockInfo) {
        super.setClockStyleInfo(clockInfo);
        // Drops any pass blur and blend left by the previous info if the new info no longer
        // qualifies.
        this.clearPassBlur();
    }

    public void setClockPalette(int chooseStyleIndex, boolean chooseDark, Map colorsMap, boolean supportDepth) {
        super.setClockPalette(chooseStyleIndex, chooseDark, colorsMap, supportDepth);
        // With high text contrast on, everything after super is skipped, including the time
        // refresh, so no blur or blend is added.
        if (!DeviceConfig.isHighTextContrastEnabled(this.mContext)) {
            MiuiMagazineCBaseInfo info = this.mClockInfo;
            // Blur and blend need non-null info that is not an AOD display type, device background
            // blur support and an automatic primary colour.
            if (info != null && !ClockStyleInfo.isAODType(info.displayType) && DeviceConfig.supportBackgroundBlur(this.mContext) && this.mClockInfo.isAutoPrimaryColor()) {
                // disableContainerPassBlur turns off only the container blur. Blend colours are
                // still applied.
                if (!this.mClockInfo.disableContainerPassBlur) {
                    int blurRadius = this.getDimen(R.dimen.miui_magazine_clock_member_pass_filter_blur_radius_magazine_c);
                    MiuiBlurUtils.setContainerPassBlur(blurRadius, this.mClockContainer);
                }

                ViewGroup clockContainer = this.mClockContainer;
                ClockStyleInfo clockInfo = this.mClockInfo;
                int blendColor = clockInfo.blendColor;
                // no blend color set: fall back to white
                blendColor = blendColor == 0 ? -1 : blendColor;
                MiuiBlurUtils.setMemberBlendColors(blendColor, clockInfo.getPrimaryColor(), clockContainer, chooseDark);
            }

            // Re-runs updateTime so the date text takes the current primary colour of mClockInfo.
            this.updateTime();
        }
    }

    public final void onHighTextContrastEnabledChanged(boolean highTextContrastEnabled) {
        if (highTextContrastEnabled) {
            // clearPassBlur removes effects only if DeviceConfig already reports high contrast on,
            // or auto primary colour is off, or blur is unsupported.
            this.clearPassBlur();
        } else {
            // Turning contrast off replays setClockPalette with the stored palette fields, which
            // restores blur, blend and the date text.
            this.setClockPalette(this.mChoosePaletteType, this.mTextDark, this.mPalette, this.mWallpaperSupportDepth);
        }

    }

    @Override
    public void setMinuteColor(int color, int minute) {

    }

    @Override
    public void setInfoTextColorDark(boolean dark) {
    }

    @Override
    public void setLocalCity(String localCity) {
    }

    @Override
    public String getLocalCity() {
        // Returns null, unlike the JSON getters below, which return empty strings.
        return null;
    }

    @Override
    public void setCurrentUserId(int mCurrentUserId) {
    }

    @Override
    public String getWeatherJson() {
        return "";
    }

    @Override
    public String getHealthJson() {
        return "";
    }

    @Override
    public int getGalleryGravity() {
        // The value equals Gravity.START.
        return 8388611;
    }

    @Override
    public final void clearPassBlur() {
        // Returns early with no info. Otherwise the container blur and member blend are cleared
        // only when the auto primary colour, blur support or low text contrast condition fails, so
        // a clock that still qualifies keeps its effects.
        if (this.mClockInfo == null) {
            return;
        }

        if (!this.mClockInfo.isAutoPrimaryColor() || !DeviceConfig.supportBackgroundBlur(this.mContext) || DeviceConfig.isHighTextContrastEnabled(this.mContext)) {
            MiuiBlurUtils.clearContainerPassBlur(this.mClockContainer);
            MiuiBlurUtils.clearMemberBlendColor(this.mClockContainer);
        }

    }

    public final void updateTime() {
        super.updateTime();
        // Without style info there is no colour for the date, so only the base update runs.
        if (this.mClockInfo == null) {
            return;
        }

        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams spTimeParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) this.mSpaceTimeStyle2.getLayoutParams();
        spTimeParams.topMargin = (int) ((float) this.getDimen(R.dimen.miui_magazine_clock_interval_space_time_c) * (this.supportAccessibilityScale ? 1.0F : 1.0F));
        // Resets the calendar to the current time before formatting, so the date shows today.
        this.mCalendar.setTimeInMillis(System.currentTimeMillis());
        this.mDateTextStyle2.setTextColor(this.mClockInfo.getPrimaryColor());
        // The visible text and the content description use separate format strings, so
        // accessibility services get their own wording of the same date.
        this.mDateTextStyle2.setText(this.mCalendar.format(this.mContext, this.mContext.getString(R.string.miui_magazine_clock_date_c)));
        this.mDateTextStyle2.setContentDescription(this.mCalendar.format(this.mContext, this.mContext.getString(R.string.miui_magazine_clock_date_description_c)));
    }

    public final View getIClockView(ClockViewType clockViewType) {
        // FULL_DATE maps to the date text and CLOCK_CONTAINER to the container; every other type
        // is resolved by the base view.
        return clockViewType == ClockViewType.FULL_DATE ? this.mDateTextStyle2 : (clockViewType == ClockViewType.CLOCK_CONTAINER ? this.mClockContainer : super.getIClockView(clockViewType));
    }
}
