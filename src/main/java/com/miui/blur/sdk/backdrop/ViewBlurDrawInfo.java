package com.miui.blur.sdk.backdrop;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewRootImpl;

import java.util.concurrent.TimeUnit;

/**
 * The blur draw info of a view itself: the view's own root and outline, the default light style
 * and a sample every 20 ms. The view supplies its place, size and invalidation.
 */
public interface ViewBlurDrawInfo extends BlurDrawInfo {
    @Override
    default ViewRootImpl getBlurViewRootImpl() {
        return ((View) this).getViewRootImpl();
    }

    @Override
    default BlurStyle getBlurStyle() {
        return BlurStyle.DEFAULT_LIGHT;
    }

    @Override
    default void getBlurOutline(Outline outline) {
        View view = (View) this;
        outline.setEmpty();
        if (view.getOutlineProvider() != null) {
            view.getOutlineProvider().getOutline(view, outline);
        }
    }

    @Override
    default int getRequestedSamplingPeriodNs() {
        return (int) TimeUnit.MILLISECONDS.toNanos(20);
    }
}
