// Stand-in for the host system UI's keyguard view manager: keeps the bouncer state and the pending dismiss actions.
package com.android.systemui.statusbar.phone;

public class StatusBarKeyguardViewManager {
    /** Runs once the keyguard is dismissed; true when it started an activity. */
    public interface OnDismissAction {
        boolean onDismiss();
    }

    private boolean mBouncerShowing;
    private OnDismissAction mDismissAction;
    private Runnable mCancelAction;

    public void showBouncer(boolean scrimmed) {
        mBouncerShowing = true;
    }

    public boolean isBouncerShowing() {
        return mBouncerShowing;
    }

    public void dismissWithAction(OnDismissAction r, Runnable cancelAction, boolean afterKeyguardGone, String message) {
        mDismissAction = r;
        mCancelAction = cancelAction;
    }

    /** The user left the bouncer without unlocking: the cancel action runs. */
    public void cancelBouncer() {
        mBouncerShowing = false;
        Runnable cancel = mCancelAction;
        mDismissAction = null;
        mCancelAction = null;
        if (cancel != null) {
            cancel.run();
        }
    }
}
