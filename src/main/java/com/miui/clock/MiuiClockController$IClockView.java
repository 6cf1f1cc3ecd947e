/*
 * Defines what a clock view offers its controller and callers: time and time zone updates, colors
 * and palette, layout metrics and per-view lookup. Default methods cover optional features by
 * doing nothing or returning 0 or null, so implementers override only what their clock supports.
 */
package com.miui.clock;

import android.util.Log;
import android.view.View;

import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.rhombus.MiuiRotateRhombusInfo;

import java.util.Map;

public interface MiuiClockController$IClockView {
    default void clearPassBlur() {
    }

    int getClockHeight();

    ClockStyleInfo getClockStyleInfo();

    default void getClockViewPosition(ClockViewType clockViewType, int[] iArr) {
    }

    default float getClockViewRotateDegree(ClockViewType clockViewType) {
        return 0.0f;
    }

    int getGalleryGravity();

    String getHealthJson();

    View getIClockView(ClockViewType clockViewType);

    int getMagazineColor();

    default int getMagazinePositionY(boolean z) {
        // Falls back to the full clock height and logs the implementing class, so views relying on
        // this default show up in the log.
        Log.i("MiuiClockController", "getMagazinePositionY default, this = " + getClass().getSimpleName());
        return getClockHeight();
    }

    String getLocalCity();

    /**
     * The rhombus queries return 0 or null unless overridden, and callers must handle both.
     */
    default int getRhombusClockHeight(ClockViewType clockViewType) {
        return 0;
    }

    default int getRhombusClockWidth(ClockViewType clockViewType) {
        return 0;
    }

    default MiuiRotateRhombusInfo getRotateRhombusClockInfo(ClockViewType clockViewType) {
        return null;
    }

    float getTopMargin();

    String getWeatherJson();

    default void ignoreAccessibilityScale() {
    }

    int getNotificationClockBottom();

    default void onHighTextContrastEnabledChanged(boolean z) {
    }

    default void onScreenOn() {
    }

    void setClockAlpha(float f);

    void setClockPalette(int i, boolean z, Map map, boolean z2);

    void setClockStyleInfo(ClockStyleInfo clockStyleInfo);

    void setCurrentUserId(int i);

    void setInfoTextColorDark(boolean z);

    void setMagazineInfoVisible(boolean z);

    void setOwnerInfo(String str);

    void setScaleRatio(float f);

    void setShowLunarCalendar(boolean z);

    default void setSuperSaveOpen(boolean z) {
        // getClockStyleInfo is called twice, so this relies on it returning the same object; with
        // no style info the flag is dropped.
        if (getClockStyleInfo() != null) {
            getClockStyleInfo().isSuperSaveOpen = z;
        }
    }

    void setTextColorDark(boolean z);

    void setWallpaperSupportDepth(boolean z);

    void updateFaceUnlockIconState(boolean z);

    void updateResidentTimeZone(String str);

    void updateTime();

    void updateTimeZone(String str);

    void updateViewTopMargin(boolean z);
}
