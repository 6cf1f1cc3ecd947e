/*
 * Inflates the rhombus_clock layout into this FrameLayout and keeps the second glass time view,
 * both glass areas and the clock container in public fields for outside code to use. Each
 * constructor calls init, so these fields are set as soon as the view is built. Measurement
 * ignores the parent's constraints and reports a fixed size scaled for the device.
 */
package com.miui.clock.rhombus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.miui.clock.MiuiTextGlassView;
import com.miui.clock.R;
import com.miui.clock.utils.DeviceConfig;

import miuix.pickerwidget.date.Calendar;

public class RhombusClockPreviewView extends FrameLayout {

    public MiuiTextGlassView mTimeView2;
    public View mArea1;
    public View mArea2;
    public ViewGroup mClockContainer;

    public RhombusClockPreviewView(@NonNull Context context) {
        super(context);
        init();
    }

    public RhombusClockPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RhombusClockPreviewView(@NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Attaches the inflated layout to this view and looks up its children; the second time view is
     * set so every digit takes the same width.
     */
    public final void init() {
        View rootView = View.inflate(getContext(), R.layout.rhombus_clock, this);
        MiuiTextGlassView mTimeView1 = rootView.findViewById(R.id.glass_clock_text);
        mTimeView2 = rootView.findViewById(R.id.glass_clock_text2);
        mArea1 = rootView.findViewById(R.id.glass_clock_area);
        mArea2 = rootView.findViewById(R.id.glass_clock_area2);
        mTimeView2.setSameNumberWidth(true);
        Group mClockGroup = rootView.findViewById(R.id.clock_container_group);
        mClockContainer = rootView.findViewById(R.id.clock_container);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size comes from the max clock dimensions times the device scale, truncated to int;
        // for example, a 400px width at scale 1.5 gives 600px. super.onMeasure still runs first,
        // so children are measured before this size replaces the result.
        int width = (int) (getResources().getDimensionPixelSize(
                R.dimen.max_clock_width)
                * DeviceConfig.calculateScale(getContext()));
        int height = (int) (getResources().getDimensionPixelSize(
                R.dimen.max_clock_height)
                * DeviceConfig.calculateScale(getContext()));

        setMeasuredDimension(width, height);
    }

    public void setStyle(int style) {
    }

    public void setFontStyle(int style) {
    }

    public void setCalendar(Calendar mCalendar) {
    }
}
