/*
 * Renders a smart-frame clock as a single row made of split hour and minute digits, date, week, a
 * battery container and a line image that depends on the clock style. onFinishInflate binds the
 * extra child views. After the base update, updateTime reapplies every layout parameter from
 * dimension resources, forces one fixed text color and re-tints the line image, so it relies on
 * those views being bound first. setClockPalette re-runs updateTime only for info with auto
 * primary color, and getIClockView exposes the battery container and line image to callers. Most
 * other setters do nothing, and the data getters return null or empty strings.
 */
package com.miui.clock.smartframe;

import com.miui.clock.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miui.clock.module.ClockViewType;
import com.miui.clock.utils.BaseLineSpaceView;
import com.miui.clock.utils.DeviceConfig;
import com.miui.clock.utils.GlobalColorUtils;
import com.miui.clock.utils.SvgUtils;

import java.util.Map;

public class MiuiSmartFrameSingleClock extends MiuiSmartFrameBase {
    public View mClockContainer;
    public FrameLayout mBatteryContainer;
    /**
     * Spacer views whose top margins are set in updateViewsLayoutParams.
     */
    public BaseLineSpaceView mHourSpace;
    public BaseLineSpaceView mMinuteSpace;
    /**
     * Bound to the view with id dot; it holds the tinted line drawable and is returned for
     * ClockViewType.LINE.
     */
    public ImageView mImagePath;
    
    public MiuiSmartFrameSingleClock(Context context) {
        super(context);
    }
    
    public MiuiSmartFrameSingleClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void setClockPalette(int defaultAlpha, boolean supportDepth, Map newColors, boolean isRight) {
        // The base palette is applied first; the redraw below only happens when the info exists
        // and uses auto primary color.
        super.setClockPalette(defaultAlpha, supportDepth, newColors, isRight);
        if (mClockInfo == null || !mClockInfo.isAutoPrimaryColor()) return;
        // Re-running updateTime restores the fixed digit color and re-tints the line image with
        // the current secondaryColor.
        updateTime();
    }
    
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // These lookups must run before updateTime or updateViewsLayoutParams, which dereference
        // these fields without null checks.
        mClockContainer = findViewById(R.id.clock_container);
        mImagePath = findViewById(R.id.dot);
        mBatteryContainer = findViewById(R.id.battery_container);
        mHourSpace = findViewById(R.id.hour1_space);
        mMinuteSpace = findViewById(R.id.minute1_space);
    }

    @Override
    public final void updateTime() {
        super.updateTime();
        // Layout parameters are rebuilt on every tick, so dimension changes such as a fold or
        // configuration switch take effect at the next update.
        updateViewsLayoutParams();
        if (this.mClockInfo != null) {
            // One fixed light color is used for all six text views, whatever palette the base
            // class applied.
            int textColor = Color.parseColor("#D7D7D7");
            super.mTimeHour1Text.setTextColor(textColor);
            super.mTimeHour2Text.setTextColor(textColor);
            super.mTimeMinute1Text.setTextColor(textColor);
            super.mTimeMinute2Text.setTextColor(textColor);
            super.mDateText.setTextColor(textColor);
            super.mWeekText.setTextColor(textColor);
            
            MiuiSmartFrameClockBaseInfo info = this.mClockInfo; 
            if (info != null) {
                // Each clock style has its own line drawable, tinted with the secondary color
                int smallClockDot = R.drawable.miui_data_capsule_capsule_00;
                switch (info.mClockStyle) {
                    case 2: smallClockDot = R.drawable.miui_data_capsule_capsule_01; break;
                    case 3: smallClockDot = R.drawable.miui_data_capsule_capsule_02; break;
                    case 4: smallClockDot = R.drawable.miui_data_capsule_capsule_03; break;
                    case 5: smallClockDot = R.drawable.miui_data_capsule_capsule_04; break;
                    case 6: smallClockDot = R.drawable.miui_data_dynamic_frame_00; break;
                }
                
                // The drawable is fetched again on each call and tinted with the secondary color
                // after GlobalColorUtils converts it for the smart frame.
                mImagePath.setImageDrawable(SvgUtils.initSvgColor(getContext().getDrawable(smallClockDot),
                        GlobalColorUtils.transformSmartFrameAodColor(info.secondaryColor)));
            }
        }
    }
    
    @Override
    public final void updateViewsLayoutParams() {
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams 
                params = (ConstraintLayout.LayoutParams) this.mClockContainer.getLayoutParams();
        params.width = getDimen(R.dimen.smart_frame_clock_container_width);
        params.height = getDimen(R.dimen.smart_frame_single_clock_container_height);
        // True only on a fold device whose smallest width is at least 600dp. For example, 673dp
        // selects the start-anchored branch and 400dp selects the centered one.
        boolean isTabInFold = DeviceConfig.FOLD_DEVICE ? this.mContext.getResources().getConfiguration().smallestScreenWidthDp >= 600 : false; 
        if (isTabInFold) {
            // Large fold screens anchor the clock to the start edge instead of centering it
            params.startToStart = 0;
            // Clearing the end constraint stops the container from being centered, so the start
            // margin below decides its horizontal position.
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            params.topToTop = 0;
            params.setMarginStart(getDimen(R.dimen.smart_frame_single_clock_container_margin_start));
        } else {
            params.startToStart = 0;
            params.endToEnd = 0;
            params.topToTop = 0;
            // The start margin is reset to zero because the same params object is mutated on every
            // call, and a margin left over from the fold branch would otherwise remain.
            params.setMarginStart(0);
        }
        
        ConstraintLayout.LayoutParams dotLayoutParam = (ConstraintLayout.LayoutParams) this.mHourSpace.getLayoutParams();
        dotLayoutParam.topMargin = getDimen(R.dimen.smart_frame_single_clock_space_top_margin);
        
        ConstraintLayout.LayoutParams lineLayoutParam = (ConstraintLayout.LayoutParams) this.mMinuteSpace.getLayoutParams();
        lineLayoutParam.topMargin = getDimen(R.dimen.smart_frame_single_clock_space_bottom_margin);
        
        ConstraintLayout.LayoutParams 
                hour10Params = (ConstraintLayout.LayoutParams) super.mTimeHour1Text.getLayoutParams();
        ConstraintLayout.LayoutParams 
                hour1Params = (ConstraintLayout.LayoutParams) super.mTimeHour2Text.getLayoutParams();
        ConstraintLayout.LayoutParams 
                minute10Params = (ConstraintLayout.LayoutParams) super.mTimeMinute1Text.getLayoutParams();
        ConstraintLayout.LayoutParams 
                minute1Params = (ConstraintLayout.LayoutParams) super.mTimeMinute2Text.getLayoutParams();

        int hour10Margin = getDimen(R.dimen.smart_frame_single_clock_hour10_margin);
        int hour1Margin = getDimen(R.dimen.smart_frame_single_clock_hour1_margin);
        int minute10Margin = getDimen(R.dimen.smart_frame_single_clock_minute10_margin);
        int minute1Margin = getDimen(R.dimen.smart_frame_single_clock_minute1_margin);
        // In RTL the digit order is mirrored, so each tens digit takes the units digit's start
        // margin and the reverse, for both hours and minutes.
        if (DeviceConfig.isRTL()) {
            hour10Params.setMarginStart(hour1Margin);
            hour1Params.setMarginStart(hour10Margin);
            minute10Params.setMarginStart(minute1Margin);
            minute1Params.setMarginStart(minute10Margin);
        } else {
            hour10Params.setMarginStart(hour10Margin);
            hour1Params.setMarginStart(hour1Margin);
            minute10Params.setMarginStart(minute10Margin);
            minute1Params.setMarginStart(minute1Margin);
        }
        // The params objects are edited in place, and setting them back is what makes the views
        // pick up the new margins.
        super.mTimeHour1Text.setLayoutParams(hour10Params);
        super.mTimeHour2Text.setLayoutParams(hour1Params);
        super.mTimeMinute1Text.setLayoutParams(minute10Params);
        super.mTimeMinute2Text.setLayoutParams(minute1Params);

        int timeSize = getDimen(R.dimen.smart_frame_single_clock_time_size);
        super.mTimeHour1Text.setTextSize(0, (float) timeSize);
        super.mTimeHour2Text.setTextSize(0, (float) timeSize);
        super.mTimeMinute1Text.setTextSize(0, (float) timeSize);
        super.mTimeMinute2Text.setTextSize(0, (float) timeSize);
        
        
        int infoSize = getDimen(R.dimen.smart_frame_single_clock_line_info_size);
        super.mWeekText.setTextSize(0, (float) infoSize);
        super.mDateText.setTextSize(0, (float) infoSize);
        
        ConstraintLayout.LayoutParams 
                weekParams = (ConstraintLayout.LayoutParams) super.mWeekText.getLayoutParams();
        ConstraintLayout.LayoutParams 
                dateParams = (ConstraintLayout.LayoutParams) super.mDateText.getLayoutParams();
        
        int dateMarginStart = getDimen(R.dimen.smart_frame_single_clock_date_margin_start);
        int dateMarginTop = getDimen(R.dimen.smart_frame_single_clock_date_margin_top);
        dateParams.setMarginStart(dateMarginStart);
        dateParams.topMargin = dateMarginTop;
        
        int weekMarginStart = getDimen(R.dimen.smart_frame_single_clock_week_margin_start);
        weekParams.setMarginStart(weekMarginStart);
        // Week and date share one top margin so that they stay on the same line.
        weekParams.topMargin = dateMarginTop;
        
        super.mWeekText.setLayoutParams(weekParams);
        super.mDateText.setLayoutParams(dateParams);
        
        ConstraintLayout.LayoutParams batteryParams = (ConstraintLayout.LayoutParams) this.mBatteryContainer.getLayoutParams();
        
        int batteryTopMargin = getDimen(R.dimen.smart_frame_single_clock_battery_top_margin);
        int batteryEndMargin = getDimen(R.dimen.smart_frame_single_clock_battery_end_margin);
        batteryParams.topMargin = batteryTopMargin;
        batteryParams.setMarginEnd(batteryEndMargin);
        
        this.mBatteryContainer.setLayoutParams(batteryParams);
        // The container params are assigned last, after every child margin has been updated.
        this.mClockContainer.setLayoutParams(params);
    }
    
    /**
     * Does nothing: the info text color is always overwritten by the fixed color in updateTime.
     */
    @Override
    public void setInfoTextColorDark(boolean isInfoTextDark) {
    }

    @Override
    public int getGalleryGravity() {
        return 8388611;
    }

    @Override
    public final View getIClockView(ClockViewType viewType) {
        // Only the battery container and line image are handled here; every other view type falls
        // through to the base class.
        if (viewType == ClockViewType.BATTERY_CONTAINER) {
            return this.mBatteryContainer;
        } else if (viewType == ClockViewType.LINE) {
            return this.mImagePath;
        }
        return super.getIClockView(viewType);
    }

    /**
     * Does nothing, because minute digits keep the fixed color set in updateTime.
     */
    @Override
    public void setMinuteColor(int color, int color2) {
    }

    @Override
    public void setCurrentUserId(int userId) {
    }

    @Override
    public void setMagazineInfoVisible(boolean isVisable) {
    }

    @Override
    public void setWallpaperSupportDepth(boolean supportDepeth) {
    }

    @Override
    public void setLocalCity(String city) {
    }

    @Override
    public String getLocalCity() {
        // Returns null, unlike the JSON getters below, which return empty strings, so callers must
        // handle null here.
        return null;
    }

    @Override
    public String getWeatherJson() {
        return "";
    }

    @Override
    public String getHealthJson() {
        return "";
    }
}
