// Stand-in for the open-source shell library's split layout (bounds, ratio and divider).
package com.android.wm.shell.common.split;

import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceControl;

/**
 * Splits the root bounds into a left-or-top and a right-or-bottom area with the divider between
 * them, at a ratio of the root's long side when landscape and of its height otherwise.
 */
public class SplitLayout {
    /** Snap targets that snapToNextRatio cycles through. */
    private static final float[] SNAP_RATIOS = {1f / 3f, 0.5f, 2f / 3f};
    public static final float DEFAULT_RATIO = 0.5f;

    private final Rect mRootBounds = new Rect();
    private final Rect mBounds1 = new Rect();
    private final Rect mBounds2 = new Rect();
    private final Rect mDividerBounds = new Rect();
    private final int mDividerSize;
    private float mRatio = DEFAULT_RATIO;
    private boolean mDividerFixed;
    public final SplitWindowManager mSplitWindowManager;
    private final SplitLayoutHandler mSplitLayoutHandler;

    /** What the layout tells the split screen that owns it. */
    public interface SplitLayoutHandler {
        void onDoubleTappedDivider();
    }

    public SplitLayout(Context context, Rect rootBounds, int dividerSize, SplitLayoutHandler splitLayoutHandler) {
        mDividerSize = dividerSize;
        mSplitLayoutHandler = splitLayoutHandler;
        mSplitWindowManager = new SplitWindowManager(context);
        updateConfiguration(rootBounds);
    }

    /** Takes new root bounds; returns whether they changed. */
    public boolean updateConfiguration(Rect rootBounds) {
        if (mRootBounds.equals(rootBounds)) {
            return false;
        }
        mRootBounds.set(rootBounds);
        updateBounds();
        return true;
    }

    private void updateBounds() {
        boolean landscape = isLandscape();
        int length = landscape ? mRootBounds.width() : mRootBounds.height();
        int start = landscape ? mRootBounds.left : mRootBounds.top;
        int position = start + Math.round((length - mDividerSize) * mRatio);
        if (landscape) {
            mDividerBounds.set(position, mRootBounds.top, position + mDividerSize, mRootBounds.bottom);
            mBounds1.set(mRootBounds.left, mRootBounds.top, position, mRootBounds.bottom);
            mBounds2.set(position + mDividerSize, mRootBounds.top, mRootBounds.right, mRootBounds.bottom);
        } else {
            mDividerBounds.set(mRootBounds.left, position, mRootBounds.right, position + mDividerSize);
            mBounds1.set(mRootBounds.left, mRootBounds.top, mRootBounds.right, position);
            mBounds2.set(mRootBounds.left, position + mDividerSize, mRootBounds.right, mRootBounds.bottom);
        }
        mSplitWindowManager.relayout(mDividerBounds);
    }

    public boolean isLandscape() {
        return mRootBounds.width() > mRootBounds.height();
    }

    public Rect getRootBounds() {
        return new Rect(mRootBounds);
    }

    /** Bounds of the left or top area. */
    public Rect getBounds1() {
        return new Rect(mBounds1);
    }

    /** Bounds of the right or bottom area. */
    public Rect getBounds2() {
        return new Rect(mBounds2);
    }

    public Rect getDividerBounds() {
        return new Rect(mDividerBounds);
    }

    /** Writes the divider bounds relative to the root into outRect. */
    public void getRefDividerBounds(Rect outRect) {
        outRect.set(mDividerBounds);
        outRect.offset(-mRootBounds.left, -mRootBounds.top);
    }

    public float getSplitRatio() {
        return mRatio;
    }

    /** Moves the divider to the ratio, kept inside (0, 1); a fixed divider does not move. */
    public void setDivideRatio(float ratio) {
        if (mDividerFixed || ratio <= 0f || ratio >= 1f) {
            return;
        }
        mRatio = ratio;
        updateBounds();
    }

    /** Moves the divider to the next snap target after the current ratio, wrapping around. */
    public float snapToNextRatio() {
        float next = SNAP_RATIOS[0];
        for (float target : SNAP_RATIOS) {
            if (target > mRatio + 0.001f) {
                next = target;
                break;
            }
        }
        setDivideRatio(next);
        return mRatio;
    }

    public void setDividerFixed(boolean fixed) {
        mDividerFixed = fixed;
    }

    public boolean isDividerFixed() {
        return mDividerFixed;
    }

    /** Shows the divider under the given root surface. */
    public void init(SurfaceControl rootLeash) {
        mSplitWindowManager.init(this, rootLeash, mDividerBounds);
    }

    /** The divider view saw a double tap. */
    void onDoubleTappedDivider() {
        mSplitLayoutHandler.onDoubleTappedDivider();
    }

    public void release(SurfaceControl.Transaction t) {
        mSplitWindowManager.release(t);
    }

    public SurfaceControl getDividerLeash() {
        return mSplitWindowManager.getSurfaceControl();
    }
}
