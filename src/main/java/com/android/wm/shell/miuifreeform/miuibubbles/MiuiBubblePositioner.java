package com.android.wm.shell.miuifreeform.miuibubbles;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.android.wm.shell.R;
import com.android.wm.shell.miuifreeform.MiuiFreeformModePinHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Knows where the edge bubbles are: the screen region they may use and each bubble's rect, keyed
 * by its task id, so that a bubble can be moved along its edge until it overlaps no other.
 */
public final class MiuiBubblePositioner {
    public final WindowManager mWindowManager;
    public final MiuiFreeformModePinHandler mPinHandler;
    public final Map<Integer, Rect> mBubbleRectMap = new HashMap<>();
    /** The screen less its system bars and cutout. */
    public final Rect mAvailableRegion = new Rect();
    /** Height of the bubbles, which the flyout centres itself on. */
    public int mBubbleSize;

    public MiuiBubblePositioner(Context context, WindowManager windowManager, MiuiFreeformModePinHandler pinHandler) {
        mWindowManager = windowManager;
        mPinHandler = pinHandler;
        mBubbleSize = context.getResources().getDimensionPixelSize(R.dimen.custom_bubble_icon_size);
        update();
    }

    public void update() {
        WindowMetrics metrics = mWindowManager.getCurrentWindowMetrics();
        Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        Rect bounds = metrics.getBounds();
        mAvailableRegion.set(bounds.left + insets.left, bounds.top + insets.top, bounds.right - insets.right, bounds.bottom - insets.bottom);
    }

    public void setBubbleRect(MiuiBubble bubble, Rect rect) {
        mBubbleRectMap.put(bubble.bubbleEntry.key, new Rect(rect));
        mBubbleSize = rect.height();
    }

    /**
     * Moves rect (in place) along its edge, first down when downFirst and else up, past every
     * other bubble and the extra obstacle that it overlaps, within the available region; when no
     * free spot lies that way it looks the other way, and with none at all the rect stays.
     * Returns whether the rect moved. With notifyPinHandler, the pin handler learns the new spot.
     */
    public boolean adjustEdgeToAvoidIntersect(MiuiBubble bubble, Rect rect, boolean downFirst, boolean notifyPinHandler, Rect obstacle) {
        ArrayList<Rect> others = new ArrayList<>();
        for (Map.Entry<Integer, Rect> entry : mBubbleRectMap.entrySet()) {
            if (entry.getKey() != bubble.bubbleEntry.key) {
                others.add(entry.getValue());
            }
        }
        if (obstacle != null) {
            others.add(obstacle);
        }
        others.sort(new RectTopComparator());
        Rect moved = findFreeSpot(rect, others, downFirst);
        if (moved == null) {
            moved = findFreeSpot(rect, others, !downFirst);
        }
        if (moved == null || moved.equals(rect)) {
            return false;
        }
        rect.set(moved);
        if (notifyPinHandler) {
            mPinHandler.updatePinFloatingWindowPos(rect, bubble.bubbleEntry.key, false);
        }
        return true;
    }

    /** others are sorted by top. */
    private Rect findFreeSpot(Rect rect, ArrayList<Rect> others, boolean down) {
        Rect spot = new Rect(rect);
        ArrayList<Rect> order = new ArrayList<>(others);
        if (!down) {
            Collections.reverse(order);
        }
        for (Rect other : order) {
            if (Rect.intersects(spot, other)) {
                spot.offsetTo(spot.left, down ? other.bottom : other.top - spot.height());
            }
        }
        if (spot.top < mAvailableRegion.top || spot.bottom > mAvailableRegion.bottom) {
            return null;
        }
        return spot;
    }
}
