/*
 * Tracks whether a touch gesture has moved more than half the system touch slop away from its down
 * point, and notifies registered listeners the first time it does. Callers pass each MotionEvent
 * to handleEvent: a down event records the anchor point, and a later move past the threshold sets
 * the moved flag and fires the listeners. The flag stays set until reset is called, so callers
 * must reset between gestures.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class MiuiMultiwinTouchStatus {
    private boolean isMoved;
    private final PointF mDownPoint = new PointF();
    private int mTouchSlop;
    /**
     * Raw list that allows duplicates, so a listener added twice is notified twice per gesture.
     */
    private List moveListeners = new ArrayList();

    public interface MultiwinMoveListener {
        void onMoveOccured();
    }

    public MiuiMultiwinTouchStatus(Context context) {
        // Integer division halves the scaled slop, e.g. a slop of 8 gives a threshold of 4 pixels.
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 2;
    }

    public void addMoveListener(MultiwinMoveListener multiwinMoveListener) {
        this.moveListeners.add(multiwinMoveListener);
    }

    public void handleEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        // 0 is ACTION_DOWN, 2 is ACTION_MOVE; listeners fire once per gesture when the slop is exceeded
        if (action != 0) {
            // Straight-line distance must be strictly greater than the threshold, e.g. down at
            // (0,0), move to (3,4) gives 5 > 4 and triggers.
            if (action == 2 && !this.isMoved && Math.hypot((double) (x - this.mDownPoint.x), (double) (y - this.mDownPoint.y)) > ((double) this.mTouchSlop)) {
                this.isMoved = true;
                if (this.moveListeners.size() > 0) {
                    for (MultiwinMoveListener multiwinMoveListener : (List<MultiwinMoveListener>) this.moveListeners) {
                        multiwinMoveListener.onMoveOccured();
                    }
                }
            }
        } else {
            // A down only records the anchor and does not clear isMoved.
            this.mDownPoint.set(x, y);
        }
    }

    public boolean isMoveOccured() {
        return this.isMoved;
    }

    public void removeMoveListener(MultiwinMoveListener multiwinMoveListener) {
        this.moveListeners.remove(multiwinMoveListener);
    }

    /**
     * The only way to clear the moved flag.
     */
    public void reset() {
        this.isMoved = false;
    }
}
