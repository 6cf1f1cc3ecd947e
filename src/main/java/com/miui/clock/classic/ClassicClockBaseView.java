/*
 * Holds the state that all classic clocks share: the text area found after inflation, the style
 * info, and the last palette and depth flag passed in. Style info and the current time flow down
 * to the text area. setSuperSaveOpen writes the flag onto the info, then re-runs updateColor and
 * updateTime so that the colours pass through the info getters again. ClassicClockView's overrides
 * call these methods through super first, which keeps the text area in step.
 */
package com.miui.clock.classic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.miui.clock.MiuiBaseClock2;
import com.miui.clock.R;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.module.ClockViewType;
import com.miui.clock.module.MiuiClassicClockInfoBase;
import com.miui.clock.utils.DeviceConfig;

import java.util.Map;

/**
 * Base of the classic clocks: the first line (text area) above a large time, in the colours of a
 * MiuiClassicClockInfoBase. Keeps the last palette so that subclasses can re-apply it.
 */
public abstract class ClassicClockBaseView extends MiuiBaseClock2 {
    public ClassicTextAreaView mTextArea;
    public MiuiClassicClockInfoBase mClockStyleInfo;
    public int mChoosePaletteType;
    public boolean mTextDark;
    public Map mPalette;
    public boolean mWallpaperSupportDepth;

    public ClassicClockBaseView(Context context) {
        super(context);
    }

    public ClassicClockBaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ClassicClockBaseView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public abstract boolean isPlus();

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Stays null if the layout has no child with this id; each method below that calls into it
        // checks for null first.
        mTextArea = findViewById(R.id.classic_text_area);
    }

    /** A dimension in px scaled like every clock dimension, not truncated. */
    public final float getDimensionFloat(int id) {
        // Unlike getDimensionPixelSize this keeps the fraction: 10.5 px at a scale of 2 gives
        // 21.0.
        return getResources().getDimension(id) * DeviceConfig.calculateScale(getContext());
    }

    /** Sets the top margin (px) of one child through the constraints. */
    public final void setMarginTop(int id, int px) {
        // Cloning the current constraints first keeps every other child's constraints; applyTo
        // then writes the whole set back, so only the top margin of id changes.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.setMargin(id, ConstraintSet.TOP, px);
        constraintSet.applyTo(this);
    }

    @Override
    public ClockStyleInfo getClockStyleInfo() {
        return mClockStyleInfo;
    }

    @Override
    public void setClockStyleInfo(ClockStyleInfo clockStyleInfo) {
        // A non-classic info fails this cast; the text area receives the info only once inflation
        // has set mTextArea.
        mClockStyleInfo = (MiuiClassicClockInfoBase) clockStyleInfo;
        if (mTextArea != null) {
            mTextArea.setClockStyleInfo(mClockStyleInfo);
        }
    }

    /** The text area takes the primary colour. */
    public void updateColor(ClockStyleInfo info) {
        if (info != null && mTextArea != null) {
            // getPrimaryColor returns -1 (opaque white) while super-save is open, so the line
            // turns white then.
            mTextArea.setTextColor(info.getPrimaryColor());
        }
    }

    @Override
    public void setClockPalette(int choosePaletteType, boolean textDark, Map palette, boolean wallpaperSupportDepth) {
        // These are only stored here; nothing in this class reads them back.
        mChoosePaletteType = choosePaletteType;
        mTextDark = textDark;
        mPalette = palette;
        mWallpaperSupportDepth = wallpaperSupportDepth;
    }

    @Override
    public void setWallpaperSupportDepth(boolean support) {
        mWallpaperSupportDepth = support;
    }

    @Override
    public void setSuperSaveOpen(boolean open) {
        // Before any style info is set, the flag has nowhere to go and the call does nothing.
        if (mClockStyleInfo != null) {
            mClockStyleInfo.isSuperSaveOpen = open;
            updateColor(mClockStyleInfo);
            updateTime();
        }
    }

    @Override
    public View getIClockView(ClockViewType clockViewType) {
        return clockViewType == ClockViewType.TEXT_AREA ? mTextArea : super.getIClockView(clockViewType);
    }

    @Override
    public void updateTime() {
        // Moves the shared calendar to now before the text area formats it; subclasses read
        // mCalendar after calling super.
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        if (mTextArea != null) {
            mTextArea.updateTime(mCalendar, m24HourFormat);
        }
    }

    @Override
    public int getNotificationClockBottom() {
        // The whole clock height serves as the notification clock's bottom.
        return getClockHeight();
    }

    @Override
    public void updateFaceUnlockIconState(boolean show) {
    }
}
