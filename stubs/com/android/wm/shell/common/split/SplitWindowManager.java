// Stand-in for the open-source shell library's divider window holder.
package com.android.wm.shell.common.split;

import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.view.SurfaceSession;

/** Holds the divider surface and view while a split is shown. */
public class SplitWindowManager {
    private final Context mContext;
    private final SurfaceSession mSurfaceSession = new SurfaceSession();
    private SurfaceControl mLeash;
    public DividerView mDividerView;

    public SplitWindowManager(Context context) {
        mContext = context;
    }

    /** Creates the divider surface under the given parent and the divider view at the bounds. */
    void init(SplitLayout splitLayout, SurfaceControl parent, Rect dividerBounds) {
        if (mLeash != null) {
            return;
        }
        mLeash = new SurfaceControl.Builder(mSurfaceSession)
                .setContainerLayer()
                .setName("SoScDivider")
                .setParent(parent)
                .setCallsite("SplitWindowManager#init")
                .build();
        mDividerView = new DividerView(mContext, splitLayout);
        mDividerView.setDividerBounds(dividerBounds);
    }

    void relayout(Rect dividerBounds) {
        if (mDividerView != null) {
            mDividerView.setDividerBounds(dividerBounds);
        }
    }

    /** Removes the divider surface; a null transaction removes it at once. */
    void release(SurfaceControl.Transaction t) {
        if (mLeash != null) {
            if (t != null) {
                t.remove(mLeash);
            } else {
                mLeash.release();
            }
            mLeash = null;
        }
        mDividerView = null;
    }

    SurfaceControl getSurfaceControl() {
        return mLeash;
    }
}
