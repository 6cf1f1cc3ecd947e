/*
 * Maps a pointer location inside a freeform task's on-screen bounds to a control region. It then
 * chooses a pointer-icon type from that region. Both region functions test regions in the same
 * priority order against bounds scaled for animation or freeform scale. updateCursorType keeps the
 * chosen type in a static field that the cursor handler reads to skip redundant resets.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.graphics.Rect;
import android.hardware.input.InputManager;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeUtils;

import miui.window.MiuiFrameworkExtras;

public class MiuiFreeformCursorUtils {
    /**
     * Bit flags that calculateCornersCtrlType combines with OR, as in LEFT|BOTTOM = 9 and
     * RIGHT|BOTTOM = 10.
     */
    public static final int CTRL_TYPE_CAPTION_HANDLE_SHOW = 32;
    public static final int CTRL_TYPE_CAPTION_HANDLE_TRIGGER = 16;
    public static final int CTRL_TYPE_LEFT = 1;
    public static final int CTRL_TYPE_RIGHT = 2;
    public static final int CTRL_TYPE_TOP = 4;
    public static final int CTRL_TYPE_BOTTOM = 8;
    public static final int CTRL_TYPE_UNDEFINED = -1;

    private static final String TAG = "MiuiFreeformCursorUtils";
    /**
     * Shared by every caller in the process. It starts at 0 and is set to -1 whenever the pointer
     * is over no resize region.
     */
    private static int mCursorType;
    public static final int POSITION_TOP = 0;
    public static final int POSITION_BOTTOM = 1;
    public static final int POSITION_LEFT_BOTTOM = 2;
    public static final int POSITION_RIGHT_BOTTOM = 3;
    public static final int POSITION_TOP_CAPTION_HANDLE_TRIGGER = 4;
    public static final int POSITION_TOP_CAPTION_HANDLE_SHOW = 5;

    public static int getCursorType() {
        return mCursorType;
    }

    public static void setCursorType(int cursorType) {
        mCursorType = cursorType;
    }

    public static void setmCursorType(int cursorType) {
        mCursorType = cursorType;
    }

    /**
     * This must run where InputManager.getInstance() is usable, because it applies the icon
     * directly rather than posting it.
     */
    public static void updateCursorType(MiuiFreeformModeTaskInfo taskInfo, int x,
            int y, int captionHeight) {
        int ctrlType = calculateCornersCtrlType(taskInfo, x, y, captionHeight);
        mCursorType = -1;
        switch (ctrlType) {
            case 5:
                mCursorType = 3006;
                break;
            case 6:
            // Region 9 (left-bottom resize) gives 3007 and region 10 (right-bottom) gives 3006;
            // every caption region and -1 give -1.
            case CTRL_TYPE_LEFT | CTRL_TYPE_BOTTOM:
                mCursorType = 3007;
                break;
            case CTRL_TYPE_RIGHT | CTRL_TYPE_BOTTOM:
                mCursorType = 3006;
                break;
            case CTRL_TYPE_TOP:
            case CTRL_TYPE_CAPTION_HANDLE_TRIGGER:
            case CTRL_TYPE_CAPTION_HANDLE_SHOW:
            default:
                mCursorType = -1;
                break;
        }
        setmCursorType(mCursorType);
        MiuiFrameworkExtras.setMagicPointerIconType(InputManager.getInstance(), mCursorType);
    }

    /**
     * The first matching test wins, so a point inside both the tip region and the caption region
     * returns CTRL_TYPE_CAPTION_HANDLE_TRIGGER.
     */
    public static int calculateCornersCtrlType(MiuiFreeformModeTaskInfo taskInfo, int x,
            int y, int captionHeight) {
        int ctrlType = CTRL_TYPE_UNDEFINED;
        // An animating task is tested against its scaled animating bounds. Otherwise its bounds
        // are scaled by its freeform scale, so hit tests match what is drawn.
        Rect taskBounds = taskInfo.isInAnimating() ? taskInfo.getScaledAnimatingBounds() : MiuiFreeformModeUtils.scaleBounds(taskInfo.getBounds(), taskInfo.getFreeformScale());
        if (taskInfo.isWithinTopCaptionTipRegion(taskBounds, x, y, captionHeight)) {
            ctrlType = CTRL_TYPE_CAPTION_HANDLE_TRIGGER;
        } else if (taskInfo.isWithinTopCaptionTipShowRegion(taskBounds, x, y, captionHeight)) {
            ctrlType = CTRL_TYPE_CAPTION_HANDLE_SHOW;
        } else if (taskInfo.isWithinTopCaptionRegion(taskBounds, x, y, captionHeight)) {
            ctrlType = CTRL_TYPE_TOP;
        } else if (taskInfo.isWithinLeftResizeRegion(taskBounds, x, y)) {
            ctrlType = CTRL_TYPE_LEFT | CTRL_TYPE_BOTTOM;
        } else if (taskInfo.isWithinRightResizeRegion(taskBounds, x, y)) {
            ctrlType = CTRL_TYPE_RIGHT | CTRL_TYPE_BOTTOM;
        }
        return ctrlType;
    }

    /**
     * Uses the same bounds and test order as calculateCornersCtrlType but has no plain
     * caption-region test. A point in the caption outside the tip regions therefore returns -1.
     */
    public static int getMousePosition(MiuiFreeformModeTaskInfo taskInfo, int x, int y, int captionHeight) {
        Rect taskBounds = taskInfo.isInAnimating() ? taskInfo.getScaledAnimatingBounds() : MiuiFreeformModeUtils.scaleBounds(taskInfo.getBounds(), taskInfo.getFreeformScale());
        if (taskInfo.isWithinTopCaptionTipRegion(taskBounds, x, y, captionHeight)) {
            return POSITION_TOP_CAPTION_HANDLE_TRIGGER;
        } else if (taskInfo.isWithinTopCaptionTipShowRegion(taskBounds, x, y, captionHeight)) {
            return POSITION_TOP_CAPTION_HANDLE_SHOW;
        } else if (taskInfo.isWithinLeftResizeRegion(taskBounds, x, y)) {
            return POSITION_LEFT_BOTTOM;
        } else if (taskInfo.isWithinRightResizeRegion(taskBounds, x, y)) {
            return POSITION_RIGHT_BOTTOM;
        }
        return -1;
    }
}
