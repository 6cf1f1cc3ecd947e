/*
 * Lays out and fills the small classic clock: a time text view plus a text area, positioned with
 * ConstraintSet margins read from dimension resources. onFinishInflate caches the screen width and
 * finds the time view, and onConfigurationChanged re-runs the layout pass only when that width
 * changes. setClockStyleInfo may swap an unusable first line for the default, applies the style,
 * runs the layout pass on its first call and refreshes the time text. Several info getters and
 * setters return fixed values or do nothing.
 */
package com.miui.clock.classic;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.GravityCompat;

import com.miui.clock.MiuiTextGlassView;
import com.miui.clock.module.ClassicContentStyle;
import com.miui.clock.module.ClockBean;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.module.MiuiClassicClockInfoBase;
import com.miui.clock.utils.ClassicClockTimeUtils;
import com.miui.clock.utils.DataUtils;
import com.miui.clock.utils.DateFormatUtils;
import com.miui.clock.utils.DeviceConfig;

public class ClassicClockSmallView extends ClassicClockBaseView {
    /**
     * Cleared by the first setClockStyleInfo call, which is the only place that forces a layout
     * pass without a width change.
     */
    public boolean mFirstInit = true;
    /**
     * Width last read from DeviceConfig.getScreenRect, compared on each configuration change.
     */
    public int mScreenWidth;
    public MiuiTextGlassView mTimeView;

    public ClassicClockSmallView(Context context) {
        super(context);
    }

    public ClassicClockSmallView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ClassicClockSmallView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final View getIClockView(ClockViewType clockViewType) {
        // Ordinals 18 and 19 map to the text area and the time view; any other type is resolved by
        // the base class.
        int ordinal = clockViewType.ordinal();
        if (ordinal == 18) {
            return this.mTextArea;
        }
        if (ordinal == 19) {
            return this.mTimeView;
        }
        return super.getIClockView(clockViewType);
    }

    @Override
    public final boolean isPlus() {
        return false;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Only a change in screen width triggers a relayout; a configuration change that leaves
        // the width equal does nothing more here.
        int width = DeviceConfig.getScreenRect(this.mContext).width();
        int i = this.mScreenWidth;
        if (width != i) {
            this.mScreenWidth = width;
            onScreenSizeChange();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Seeding the width here means the first configuration change relayouts only if the width
        // really differs from its value at inflation.
        int width = DeviceConfig.getScreenRect(this.mContext).width();
        this.mScreenWidth = width;
        this.mTimeView = (MiuiTextGlassView) findViewById(2131364250);
    }

    public final void onScreenSizeChange() {
        // Starts from a clone of the current constraints, so only the listed margins and the one
        // height change and everything else stays as inflated. The side codes are ConstraintSet's:
        // 3 top, 4 bottom, 6 start, 7 end.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.setMargin(2131364207, 3, getDimen(2131165643));
        constraintSet.setMargin(2131364207, 6, getDimen(2131165644));
        constraintSet.setMargin(2131364207, 7, getDimen(2131165644));
        constraintSet.setMargin(2131362013, 3, getDimen(2131165600));
        constraintSet.setMargin(2131364250, 6, getDimen(2131165652));
        constraintSet.setMargin(2131364250, 7, getDimen(2131165652));
        constraintSet.setMargin(2131364250, 4, getDimen(2131165601));
        constraintSet.setMargin(2131363137, 6, getDimen(2131165644));
        constraintSet.setMargin(2131363137, 7, getDimen(2131165644));
        constraintSet.setMargin(2131363137, 3, getDimen(2131165634));
        constraintSet.constrainHeight(2131362013, getDimen(2131165603));
        constraintSet.applyTo(this);
        // The text area redoes its own sizing after the new constraints are applied.
        this.mTextArea.onScreenSizeChange();
        // Before any style info is set there is nothing to style the time view with, so this step
        // waits for setClockStyleInfo.
        if (this.mClockStyleInfo != null) {
            ClassicClockTimeUtils.setClassicTimeStyle(this.mTimeView, this.mClockStyleInfo);
        }
    }

    @Override
    public void setClockStyleInfo(ClockStyleInfo clockStyleInfo) {
        // The cast throws ClassCastException for any other ClockStyleInfo subtype, and the object
        // passed in is modified in place.
        MiuiClassicClockInfoBase miuiClassicClockInfoBase = (MiuiClassicClockInfoBase) clockStyleInfo;
        boolean isHealthType = ClassicContentStyle.Time.isHealthType(miuiClassicClockInfoBase.classicLine1);
        boolean isWeatherType = ClassicContentStyle.Time.isWeatherType(miuiClassicClockInfoBase.classicLine1);
        boolean isAppInstalledForUser = DataUtils.isAppInstalledForUser(this.mContext, "com.mi.health", DateFormatUtils.updateCurrentUserId());
        boolean isAppInstalledForUser2 = DataUtils.isAppInstalledForUser(this.mContext, "com.miui.weather2", DateFormatUtils.updateCurrentUserId());
        int updateCurrentUserId = DateFormatUtils.updateCurrentUserId();
        // A health or weather first line whose app is not installed for the current user falls
        // back to the default first line; health is checked first, and at most one replacement
        // happens per call.
        if (isHealthType && !isAppInstalledForUser) {
            miuiClassicClockInfoBase.classicLine1 = ClockBean.getClassicDefaultLine1(this.mContext, updateCurrentUserId);
        } else if (isWeatherType && !isAppInstalledForUser2) {
            miuiClassicClockInfoBase.classicLine1 = ClockBean.getClassicDefaultLine1(this.mContext, updateCurrentUserId);
        }
        super.setClockStyleInfo(miuiClassicClockInfoBase);
        // The first call runs the layout pass so the time view gets its style now that
        // mClockStyleInfo is set.
        if (this.mFirstInit) {
            this.mFirstInit = false;
            onScreenSizeChange();
        }
        updateTime();
    }

    @Override
    public final void updateTime() {
        // The text is built from mCalendar, the 24-hour flag and classicLine2 of the style info,
        // so it reads mClockStyleInfo, which setClockStyleInfo supplies.
        super.updateTime();
        ((TextView) this.mTimeView).setText(ClassicClockTimeUtils.getClassicTime(this.mContext, this.mCalendar, this.m24HourFormat, this.mClockStyleInfo.classicLine2, true));
    }

    /**
     * The city, user id, depth, dark-text and minute-color hooks below do nothing, and the weather
     * and health JSON getters return empty strings, so this view keeps none of that data.
     */
    @Override
    public String getLocalCity() {
        return null;
    }

    @Override
    public void setLocalCity(String str) {
    }

    @Override
    public void setCurrentUserId(int i) {
    }

    @Override
    public void setWallpaperSupportDepth(boolean z) {
    }

    @Override
    public void setInfoTextColorDark(boolean z) {
    }

    @Override
    public void setMinuteColor(int i, int i2) {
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
    public int getNotificationRelativePosition() {
        return 1;
    }

    @Override
    public int getGalleryGravity() {
        return GravityCompat.START;
    }

    @Override
    public final int getMagazinePositionY(boolean z) {
        // Adds the same top margin, area top margin and area height that onScreenSizeChange
        // applies, one more dimension, then the text area height, or a fixed dimension when there
        // is no text area. Adding 0.5 before the int cast rounds to nearest for positive totals:
        // 120.4 becomes 120, 120.6 becomes 121.
        float dimensionFloat = getDimensionFloat(2131165643) + getDimensionFloat(2131165600) + getDimensionFloat(2131165603) + getDimensionFloat(2131165640);
        ClassicTextAreaView classicTextAreaView = this.mTextArea;
        return (int) (dimensionFloat + (classicTextAreaView != null ? classicTextAreaView.getViewHeight() : getDimensionFloat(2131165645)) + 0.5f);
    }
}
