// Stand-in for the open-source system UI's KeyguardStateControllerImpl: keeps the keyguard state the host reports.
package com.android.systemui.statusbar.policy;

import java.util.ArrayList;
import java.util.List;

public class KeyguardStateControllerImpl implements KeyguardStateController {
    private final List<Callback> mCallbacks = new ArrayList<>();
    public boolean mShowing;
    public boolean mOccluded;
    public boolean mPrimaryBouncerShowing;

    @Override
    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public boolean isOccluded() {
        return mOccluded;
    }

    @Override
    public boolean isPrimaryBouncerShowing() {
        return mPrimaryBouncerShowing;
    }

    /**
     * Unlike the open-source class, which returns early when neither value changed, this stub
     * calls every callback on every call.
     */
    public void notifyKeyguardState(boolean showing, boolean occluded) {
        mShowing = showing;
        mOccluded = occluded;
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onKeyguardShowingChanged();
        }
    }

    /**
     * This runs the callbacks even when the value is unchanged.
     */
    public void notifyPrimaryBouncerShowing(boolean showing) {
        mPrimaryBouncerShowing = showing;
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onPrimaryBouncerShowingChanged();
        }
    }
}
