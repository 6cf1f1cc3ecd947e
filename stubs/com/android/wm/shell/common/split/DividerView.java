// Stand-in for the open-source shell library's split divider view.
package com.android.wm.shell.common.split;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

/** The divider bar between the two split stages; it knows where its touch area ends. */
public class DividerView extends FrameLayout {
    private int mTouchBottom = -1;

    public DividerView(Context context) {
        super(context);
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
