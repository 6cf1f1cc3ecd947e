/*
 * Wraps one caption button so the container can size and margin it, and forwards click listeners
 * set on the wrapper to that button.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * FrameLayout that hands click listeners on to its first child.
 */
public class CaptionFrameLayout extends FrameLayout {

    public CaptionFrameLayout(Context context) {
        super(context);
    }

    public CaptionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptionFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Public so the container can add the button from outside this class.
     */
    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        return super.addViewInLayout(child, index, params);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        View button = getChildAt(0);
        // If no child has been added yet, the listener is dropped rather than kept for later.
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }
}
