/*
 * Renders a classic lock-screen clock whose time is shown either as one combined line in mTimeView
 * or split across mTimeView and mTimeView2, laid out with ConstraintSet margins around a text area
 * and a module view. setClockStyleInfo reads the line mode from the style, shows or hides the
 * second-line group, moves the module view's top margin, restyles both time views and refreshes
 * their text through updateTime. The first style call and every later screen-width change run
 * onScreenSizeChange, which reapplies the scaled margins and heights. setClockPalette and
 * clearPassBlur turn container blur and member blend colors on or off for the text area and both
 * time views, depending on the style's auto-primary-color flag, device blur support and high text
 * contrast.
 */
package com.miui.clock.classic;

import com.miui.clock.R;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.miui.clock.ConstraintLayoutAccessibilityHelper;
import com.miui.clock.MiuiTextGlassView;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.utils.ClassicClockTimeUtils;
import com.miui.clock.utils.DeviceConfig;
import com.miui.clock.utils.MiuiBlurUtils;

import java.util.Map;

import miuix.pickerwidget.date.DateUtils;

public class ClassicPlusClockView extends ClassicClockBaseView {
    /**
     * Group holding the second time line; it is made visible only in two-line mode and gone
     * otherwise.
     */
    public Group mSecondLine;
    /**
     * Recomputed on every setClockStyleInfo call; updateTime, onScreenSizeChange and
     * getMagazinePositionY all branch on it.
     */
    public boolean mNeedShowTimeView2;
    public MiuiTextGlassView mTimeView;
    public MiuiTextGlassView mTimeView2;
    public ConstraintLayoutAccessibilityHelper mTimeDesc;
    /**
     * Lets only the first setClockStyleInfo call run onScreenSizeChange, so the constraint margins
     * and heights exist before the first style is shown.
     */
    public boolean mFirstInit = true;
    /**
     * Width recorded at inflate and after each relayout; onConfigurationChanged compares against
     * it to skip relayouts when the width is unchanged.
     */
    public int mScreenWidth;

    /**
     * The view carries no health or weather data and no city: the JSON getters return empty
     * strings, getLocalCity returns null and setLocalCity ignores its argument.
     */
    @Override
    public String getHealthJson() {
        return "";
    }

    @Override
    public String getWeatherJson() {
        return "";
    }

    @Override
    public String getLocalCity() {
        return null;
    }

    @Override
    public void setLocalCity(String city) {
    }

    @Override
    public final boolean isPlus() {
        return true;
    }

    @Override
    public int getGalleryGravity() {
        return 1;
    }

    public ClassicPlusClockView(Context context) {
        super(context);
    }

    public ClassicPlusClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicPlusClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getTopMargin() {
        return getDimen(R.dimen.clock_plus_margin_top);
    }

    @Override
    public int getNotificationRelativePosition() {
        return 1;
    }

    /**
     * Adds the vertical extents down to the bottom of the time block. The nickname height comes
     * from the live text area when it exists, else from a dimension. The two-line module margin
     * applies only without notifications and in two-line mode. Adding 0.5 before the int cast
     * rounds to the nearest pixel: 165.6 + 0.5 = 166.1 gives 166, while 165.4 + 0.5 gives 165.
     */
    @Override
    public final int getMagazinePositionY(boolean hasNotifications) {
        float marginTop = getDimensionFloat(R.dimen.clock_plus_margin_top);
        float timeMarginTop = getDimensionFloat(R.dimen.clock_plus_time_margin_top);
        float timeHeight = getDimensionFloat(R.dimen.clock_plus_time_height);
        float nickNameHeight;
        if (this.mTextArea != null) {
            nickNameHeight = this.mTextArea.getLineHeight();
        } else {
            nickNameHeight = getDimensionFloat(R.dimen.clock_plus_nick_name_height);
        }
        float time2Height;
        if (!hasNotifications && this.mNeedShowTimeView2) {
            time2Height = getDimensionFloat(R.dimen.clock_plus_module_margin);
        } else {
            time2Height = getDimensionFloat(R.dimen.clock_plus_module_margin_hide_second);
        }
        return (int) (marginTop + nickNameHeight + timeMarginTop + timeHeight + time2Height + 0.5f);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Stores the width seen at inflate time so the first configuration change only relays out
        // if the width really differs.
        this.mScreenWidth = DeviceConfig.getScreenRect(this.mContext).width();
        this.mTimeView = findViewById(R.id.clock_plus_time_text1);
        this.mTimeView2 = findViewById(R.id.clock_plus_time_text2);
        // The second view always keeps same-number width, while the first view's setting follows
        // the line mode in setClockStyleInfo.
        this.mTimeView2.setSameNumberWidth(true);
        this.mSecondLine = findViewById(R.id.clock_plus_line_layout);
        this.mTimeDesc = (ConstraintLayoutAccessibilityHelper) findViewById(R.id.clock_plus_layout);
    }

    /**
     * Clones the current constraints, overwrites the top margins of the container, both time rows
     * and the module view, fixes both time rows to the scaled time height, then applies the set
     * back. It dereferences mTextArea without a check, so the text area must exist by then. Time
     * styles are reapplied only once a style is present.
     */
    public final void onScreenSizeChange() {
        ConstraintSet cs = new ConstraintSet();
        cs.clone(this);
        cs.setMargin(R.id.clock_plus_container, 3, getDimen(R.dimen.clock_plus_margin_top));
        cs.setMargin(R.id.clock_plus_time1, 3, getDimen(R.dimen.clock_plus_time_margin_top));
        // The second time row always gets the hide-second margin here, whatever the line mode.
        cs.setMargin(R.id.clock_plus_time2, 3, getDimen(R.dimen.clock_plus_time_margin_hide_second));
        // This sets the module margin for the current line mode. setClockStyleInfo sets the final
        // margin after its first call here.
        cs.setMargin(R.id.clock_plus_module_view, 3, getDimen(this.mNeedShowTimeView2 ? R.dimen.clock_plus_module_margin : R.dimen.clock_plus_module_margin_hide_second));
        cs.constrainHeight(R.id.clock_plus_time1, getDimen(R.dimen.clock_plus_time_height));
        cs.constrainHeight(R.id.clock_plus_time2, getDimen(R.dimen.clock_plus_time_height));
        cs.applyTo(this);
        this.mTextArea.onScreenSizeChange();
        if (this.mClockStyleInfo != null) {
            ClassicClockTimeUtils.setClassicTimeStyle(this.mTimeView, this.mClockStyleInfo);
            ClassicClockTimeUtils.setClassicTimeStyle(this.mTimeView2, this.mClockStyleInfo);
        }
    }

    @Override
    public final void updateColor(ClockStyleInfo info) {
        super.updateColor(info);
        if (info == null) {
            return;
        }
        setClockStyleInfo(info);
    }

    @Override
    public void setClockPalette(int type, boolean isDarkStyle, Map palette, boolean supportDepth) {
        super.setClockPalette(type, isDarkStyle, palette, supportDepth);
        if (DeviceConfig.isHighTextContrastEnabled(this.mContext)) {
            return;
        }
        if (this.mClockStyleInfo != null && this.mClockStyleInfo.isAutoPrimaryColor() && DeviceConfig.supportBackgroundBlur(this.mContext)) {
            if (ClockStyleInfo.isAODType(this.mClockStyleInfo.displayType)) {
                int aodBlendColor = this.mClockStyleInfo.aodBlendColor;
                if (aodBlendColor == 0) {
                    aodBlendColor = -1;
                }
                this.mClockStyleInfo.aodPrimaryColor = aodBlendColor;
                return;
            }
            int blendColor = this.mClockStyleInfo.blendColor;
            if (blendColor == 0) {
                blendColor = -1;
            }
            if (!this.mClockStyleInfo.disableContainerPassBlur) {
                MiuiBlurUtils.setContainerPassBlur(getDimen(R.dimen.item_list_current_container_corner_radius), this);
            }
            MiuiBlurUtils.setMemberBlendColors(blendColor, this.mClockStyleInfo.getPrimaryColor(), this.mTextArea, isDarkStyle);
            MiuiBlurUtils.setMemberBlendColors(blendColor, this.mClockStyleInfo.getPrimaryColor(), this.mTimeView, isDarkStyle);
            MiuiBlurUtils.setMemberBlendColors(blendColor, this.mClockStyleInfo.getPrimaryColor(), this.mTimeView2, isDarkStyle);
        }
    }

    @Override
    public final void clearPassBlur() {
        if (this.mClockStyleInfo != null) {
            if (!this.mClockStyleInfo.isAutoPrimaryColor() || !DeviceConfig.supportBackgroundBlur(this.mContext) || DeviceConfig.isHighTextContrastEnabled(this.mContext)) {
                MiuiBlurUtils.clearContainerPassBlur(this);
                MiuiBlurUtils.clearMemberBlendColor(this.mTextArea);
                MiuiBlurUtils.clearMemberBlendColor(this.mTimeView);
                MiuiBlurUtils.clearMemberBlendColor(this.mTimeView2);
            }
        }
    }

    @Override
    public void setWallpaperSupportDepth(boolean supportDepth) {
    }

    @Override
    public void setMinuteColor(int color, int degree) {
    }

    @Override
    public void setClockStyleInfo(ClockStyleInfo clockStyleInfo) {
        super.setClockStyleInfo(clockStyleInfo);
        if (this.mFirstInit) {
            this.mFirstInit = false;
            onScreenSizeChange();
        }
        clearPassBlur();
        // Only a classicLine2 value of 72 selects two-line mode; every other value gives one
        // combined line.
        this.mNeedShowTimeView2 = this.mClockStyleInfo.classicLine2 == 72;
        // Same-number width on the first view is enabled only in two-line mode, when it holds the
        // hour alone.
        this.mTimeView.setSameNumberWidth(this.mNeedShowTimeView2);
        if (this.mNeedShowTimeView2) {
            this.mSecondLine.setVisibility(0);
            setMarginTop(R.id.clock_plus_module_view, getDimen(R.dimen.clock_plus_module_margin));
        } else {
            this.mSecondLine.setVisibility(8);
            setMarginTop(R.id.clock_plus_module_view, getDimen(R.dimen.clock_plus_module_margin_hide_second));
        }
        ClassicClockTimeUtils.setClassicTimeStyle(this.mTimeView, this.mClockStyleInfo);
        ClassicClockTimeUtils.setClassicTimeStyle(this.mTimeView2, this.mClockStyleInfo);
        updateTime();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newScreenWidth = DeviceConfig.getScreenRect(this.mContext).width();
        if (this.mScreenWidth != newScreenWidth) {
            this.mScreenWidth = newScreenWidth;
            onScreenSizeChange();
        }
    }

    @Override
    public final void updateTime() {
        super.updateTime();
        int hour = ClassicClockTimeUtils.getHourInt(this.mCalendar, this.m24HourFormat);
        // field 20 of the clock calendar holds the minute
        int minute = this.mCalendar.get(20);
        if (this.mNeedShowTimeView2) {
            this.mTimeView.setText(ClassicClockTimeUtils.getTimeString(hour, true));
            this.mTimeView2.setText(ClassicClockTimeUtils.getTimeString(minute, true));
        } else {
            this.mTimeView.setText(this.mContext.getString(R.string.assistant_screen_clock_time_default, new Object[]{ClassicClockTimeUtils.getTimeString(hour, this.m24HourFormat), ClassicClockTimeUtils.getTimeString(minute, true)}));
            this.mTimeView2.setText("");
        }
        // The formatting flags differ only in 32 versus 16, picked by m24HourFormat; 12 and 64 are
        // always added.
        this.mTimeDesc.setContentDescription(DateUtils.formatDateTime(getContext(), System.currentTimeMillis(), (this.m24HourFormat ? 32 : 16) | 12 | 64));
    }

    @Override
    public final void updateFaceUnlockIconState(boolean canFaceUnlock) {
    }

    @Override
    public void setCurrentUserId(int currentUserId) {
    }

    @Override
    public void setInfoTextColorDark(boolean isInfoTextColorDark) {
    }

    @Override
    public final View getIClockView(ClockViewType type) {
        switch (type.ordinal()) {
            case 18:
                return this.mTextArea;
            case 19:
                return this.mTimeView;
            case 20:
                return this.mTimeView2;
            default:
                return super.getIClockView(type);
        }
    }

    @Override
    public final void onLanguageChanged() {
        super.onLanguageChanged();
        if (this.mClockStyleInfo != null) {
            ClassicClockTimeUtils.setClassicTimeStyle(this.mTimeView, this.mClockStyleInfo);
            ClassicClockTimeUtils.setClassicTimeStyle(this.mTimeView2, this.mClockStyleInfo);
        }
    }

    @Override
    public final void onHighTextContrastEnabledChanged(boolean enable) {
        if (enable) {
            clearPassBlur();
            return;
        }
        setClockPalette(this.mChoosePaletteType, this.mTextDark, this.mPalette, this.mWallpaperSupportDepth);
    }
}
