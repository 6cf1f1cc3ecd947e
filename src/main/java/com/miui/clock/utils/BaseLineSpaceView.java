/*
 * A plain View whose baseline is its full measured height, so views aligned to its baseline line
 * up with its bottom edge.
 */
package com.miui.clock.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseLineSpaceView extends View {
    public BaseLineSpaceView(Context context) {
        super(context);
    }

    public BaseLineSpaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BaseLineSpaceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public int getBaseline() {
        // For example, a spacer measured at 20px reports baseline 20 rather than the View default.
        return getMeasuredHeight();
    }
}
