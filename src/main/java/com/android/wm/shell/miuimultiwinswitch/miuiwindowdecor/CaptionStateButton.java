/*
 * Caption button that handles its own touches. Every event goes to a GestureDetector, which turns
 * a single tap into performClick and so into the listener forwarded by CaptionFrameLayout.
 * onTouchEvent drives the pressed state itself and consumes every event. The supported flag is
 * only stored and read back.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A custom button on app window's caption view.
 */
public class CaptionStateButton extends FrameLayout implements GestureDetector.OnGestureListener {

    private boolean mSupported = true;
    private GestureDetector mGestureDetector;
    private int mTouchSlop;

    public CaptionStateButton(Context context) {
        this(context, null);
    }

    public CaptionStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptionStateButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
        init(context);
    }

    private void init(Context context) {
        mGestureDetector = new GestureDetector(context, this);
        ViewConfiguration config = ViewConfiguration.get(context);
        // Touch slop lets a finger drift slightly past the edges during a move before the press is
        // cancelled.
        mTouchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        return super.addViewInLayout(child, index, params);
    }

    public void setSupported(boolean supported) {
        mSupported = supported;
    }

    public boolean isSupported() {
        return mSupported;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A button that is already selected shows no press feedback.
                if (!isSelected()) {
                    setPressed(true);
                }
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                setPressed(false);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Once the pointer leaves the slop-widened bounds the press is cleared, and
                // nothing in the move branch sets it again if the pointer comes back.
                if (!pointInView(event.getX(), event.getY(), mTouchSlop)) {
                    setPressed(false);
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Bounds are local, from 0 to width, widened by slop on each side; e.g. width 100 and slop 8
     * accepts x from -8 up to but not including 108.
     */
    public boolean pointInView(float localX, float localY, float slop) {
        return localX >= -slop && localY >= -slop && localX < ((getRight() - getLeft()) + slop) &&
                localY < ((getBottom() - getTop()) + slop);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * Fires on a tap that ends without leaving the slop area; the false return has no effect,
     * since onTouchEvent discards the detector's result.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        performClick();
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
