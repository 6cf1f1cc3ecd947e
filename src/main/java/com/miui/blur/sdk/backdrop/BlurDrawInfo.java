package com.miui.blur.sdk.backdrop;

import android.graphics.Outline;
import android.view.ViewRootImpl;

/** What a layer holder needs of one blurred view: its root, style, shape, place and size. */
public interface BlurDrawInfo {
    ViewRootImpl getBlurViewRootImpl();

    BlurStyle getBlurStyle();

    void getBlurOutline(Outline outline);

    /** How often the view wants a new sample, in nanoseconds. */
    int getRequestedSamplingPeriodNs();

    void getLocationOnScreen(int[] location);

    int getWidth();

    int getHeight();

    void postInvalidateOnAnimation();
}
