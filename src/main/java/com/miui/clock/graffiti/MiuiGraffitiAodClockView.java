package com.miui.clock.graffiti;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The graffiti clock as the always-on display shows it.
 */
public class MiuiGraffitiAodClockView extends MiuiGraffitiClockView {
    public MiuiGraffitiAodClockView(Context context) {
        super(context);
    }

    public MiuiGraffitiAodClockView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
