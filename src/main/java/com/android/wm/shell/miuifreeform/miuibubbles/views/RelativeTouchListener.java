/*
 * Turns raw touch events into onDown, onMove and onUp calls that carry the view's translation at
 * touch down, the finger's offset from its down point and its velocity. The offset is taken in
 * screen coordinates, so moving the view does not skew it. mVelocityTracker doubles as the marker
 * of a gesture in progress: it exists from an accepted down until up or cancel, and moves and ups
 * arriving without it are refused.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.views;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener that reports a drag relative to where it began: the view's translation at the
 * down event, the finger's offset since then and its velocity. A touch that never moves past the
 * touch slop is a click.
 */
public abstract class RelativeTouchListener implements View.OnTouchListener {
    private final PointF mTouchDown = new PointF();
    private final PointF mViewPositionOnTouchDown = new PointF();
    private VelocityTracker mVelocityTracker;
    /**
     * Set once the finger passes the touch slop; until then no onMove is sent and an up is treated
     * as a tap.
     */
    private boolean mMovedEnough;

    /** Returns whether the gesture is taken; the rest of a refused gesture is not reported. */
    public abstract boolean onDown(View v, MotionEvent ev);

    public abstract void onMove(View v, float viewInitialX, float viewInitialY, float dx, float dy, float velX, float velY);

    public abstract void onUp(View v, float viewInitialX, float viewInitialY, float dx, float dy, float velX, float velY);

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!onDown(v, ev)) {
                    return false;
                }
                // Raw screen coordinates are used because the view's own coordinates shift as
                // onMove translates it.
                mTouchDown.set(ev.getRawX(), ev.getRawY());
                mViewPositionOnTouchDown.set(v.getTranslationX(), v.getTranslationY());
                mMovedEnough = false;
                // A tracker left from a gesture that never ended is freed before a new one is
                // obtained.
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                }
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                // No tracker means the down was refused or the gesture already ended.
                if (mVelocityTracker == null) {
                    return false;
                }
                mVelocityTracker.addMovement(ev);
                float dx = ev.getRawX() - mTouchDown.x;
                float dy = ev.getRawY() - mTouchDown.y;
                // E.g. dx 6 and dy 8 give a distance of 10, which starts the drag only if it
                // exceeds the slop; once set, the flag stays set for the gesture.
                if (!mMovedEnough && Math.hypot(dx, dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    mMovedEnough = true;
                }
                if (mMovedEnough) {
                    // 1000 gives velocity in pixels per second.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    onMove(v, mViewPositionOnTouchDown.x, mViewPositionOnTouchDown.y, dx, dy, mVelocityTracker.getXVelocity(), mVelocityTracker.getYVelocity());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mVelocityTracker == null) {
                    return false;
                }
                mVelocityTracker.addMovement(ev);
                mVelocityTracker.computeCurrentVelocity(1000);
                float dx = ev.getRawX() - mTouchDown.x;
                float dy = ev.getRawY() - mTouchDown.y;
                if (mMovedEnough) {
                    onUp(v, mViewPositionOnTouchDown.x, mViewPositionOnTouchDown.y, dx, dy, mVelocityTracker.getXVelocity(), mVelocityTracker.getYVelocity());
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                // Freeing the tracker ends the gesture, so further moves are refused until the
                // next down.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            }
            default:
                return false;
        }
    }
}
