// Stand-in for the open-source shell library's split divider view.
package com.android.wm.shell.common.split;

import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The divider bar between the two split stages; it knows where its touch area ends, and tells
 * its layout of a double tap on it.
 */
public class DividerView extends FrameLayout {
    private int mTouchBottom = -1;
    private final GestureDetector mDoubleTapDetector;

    public DividerView(Context context, SplitLayout splitLayout) {
        super(context);
        mDoubleTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                splitLayout.onDoubleTappedDivider();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDoubleTapDetector.onTouchEvent(event);
        return true;
    }

    /** Places the view at the divider bounds; the touch area ends at their bottom edge. */
    void setDividerBounds(Rect dividerBounds) {
        layout(0, 0, dividerBounds.width(), dividerBounds.height());
        mTouchBottom = dividerBounds.bottom;
    }

    public int getTouchBottom() {
        return mTouchBottom;
    }
}
