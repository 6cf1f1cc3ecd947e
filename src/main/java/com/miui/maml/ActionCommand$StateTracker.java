package com.miui.maml;

import android.content.Context;
import android.content.Intent;

/**
 * Follows an on/off system setting that changes slowly. Actual states: 0 off, 1 on, 2 turning
 * on, 3 turning off, 4 unknown. getTriState answers 0 off, 1 on, or 5 while a change is under way
 * or the state is not known. A toggle asked for during a change is kept and asked once the
 * change ends, if the result is not already the one wanted.
 */
abstract class ActionCommand$StateTracker {
    public static final int STATE_INTERMEDIATE = 5;
    private boolean mDeferredRequest;
    private boolean mInTransition;
    private Boolean mIntendedState;

    public abstract int getActualState(Context context);

    public abstract void onActualStateChange(Context context, Intent intent);

    public abstract void requestStateChange(Context context, boolean on);

    public final int getTriState(Context context) {
        if (mInTransition) {
            return STATE_INTERMEDIATE;
        }
        int actual = getActualState(context);
        return actual == 0 || actual == 1 ? actual : STATE_INTERMEDIATE;
    }

    public final boolean isTurningOn() {
        return mIntendedState != null && mIntendedState;
    }

    public final void toggleState(Context context) {
        int current = getTriState(context);
        boolean on;
        if (current == STATE_INTERMEDIATE) {
            on = mIntendedState == null || !mIntendedState;
        } else {
            on = current == 0;
        }
        mIntendedState = on;
        if (mInTransition) {
            mDeferredRequest = true;
        } else {
            mInTransition = true;
            requestStateChange(context, on);
        }
    }

    protected final void setCurrentState(Context context, int state) {
        boolean wasInTransition = mInTransition;
        mInTransition = state == 2 || state == 3;
        if (wasInTransition && !mInTransition && mDeferredRequest) {
            mDeferredRequest = false;
            if (mIntendedState != null && (state == 1) != mIntendedState) {
                mInTransition = true;
                requestStateChange(context, mIntendedState);
            }
        }
    }
}
