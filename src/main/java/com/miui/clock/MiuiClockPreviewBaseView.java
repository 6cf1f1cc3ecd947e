/*
 * Provides the base for clock preview views, which capture their context during construction and
 * scale dimension resources. Every constructor calls init, so mContext is set before any subclass
 * code runs. mStyle stays -1 until setStyle is called, and setCalendar does nothing unless a
 * subclass overrides it.
 */
package com.miui.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.miui.clock.utils.DeviceConfig;

import miuix.pickerwidget.date.Calendar;

public abstract class MiuiClockPreviewBaseView extends FrameLayout {
    public Context mContext;
    public int mStyle = -1;

    public abstract float getScaleRadio();

    public MiuiClockPreviewBaseView(Context context) {
        super(context);
        init();
    }

    public MiuiClockPreviewBaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public MiuiClockPreviewBaseView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    public void init() {
        this.mContext = getContext();
    }

    // Scaled dimension; J18 devices outside large-screen mode are shrunk to 80%.
    public final int getDimen(int i) {
        float f = DeviceConfig.isJ18() && !DeviceConfig.inLargeScreen(getContext()) ? 0.8f : 1.0f;
        float dimensionPixelSize = (float) getResources().getDimensionPixelSize(i);
        // Scales first, then multiplies by the device factor, then truncates toward zero. For
        // example, 100 px at scale 1.0 on a J18 outside large-screen mode gives 80.
        return (int) ((dimensionPixelSize * DeviceConfig.calculateScale(getContext())) * f);
    }

    public void setStyle(int i) {
        this.mStyle = i;
    }

    public void setCalendar(Calendar calendar) {
    }
}
