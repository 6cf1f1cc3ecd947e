/*
 * After inflation it finds the clock container and calls updateViewsLayoutParams, and each
 * updateTime paints the container's background in the info's primary colour. setClockStyleInfo
 * stores the info and repaints right away.
 */
package com.miui.clock.magazine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miui.clock.MiuiGalleryBaseClock;
import com.miui.clock.R;
import com.miui.clock.module.ClockStyleInfo;

/**
 * Base of the magazine B clocks: a clock container whose margins the subclasses size, drawn in the
 * info's primary colour.
 */
public abstract class MiuiMagazineBBase extends MiuiGalleryBaseClock {
    public View mClockContainer;
    public MiuiMagazineBBaseInfo mClockInfo;

    public MiuiMagazineBBase(Context context) {
        super(context);
    }

    public MiuiMagazineBBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mClockContainer = findViewById(R.id.clock_container);
        updateViewsLayoutParams();
    }

    @Override
    public ClockStyleInfo getClockStyleInfo() {
        return mClockInfo;
    }

    @Override
    public void setClockStyleInfo(ClockStyleInfo clockStyleInfo) {
        mClockInfo = (MiuiMagazineBBaseInfo) clockStyleInfo;
        updateTime();
    }

    @Override
    public void updateTime() {
        // Either can be unset: the info before setClockStyleInfo, the container before inflation.
        if (mClockInfo != null && mClockContainer != null) {
            mClockContainer.setBackgroundColor(mClockInfo.getPrimaryColor());
        }
    }

    @Override
    public int getNotificationClockBottom() {
        // Top margin plus the fixed magazine B clock height, with the margin truncated to whole
        // pixels first.
        return (int) getTopMargin() + getDimen(R.dimen.miui_magazine_b_clock_height);
    }
}
