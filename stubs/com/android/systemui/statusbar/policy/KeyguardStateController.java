// Stand-in for the open-source system UI's KeyguardStateController.
package com.android.systemui.statusbar.policy;

public interface KeyguardStateController extends CallbackController<KeyguardStateController.Callback> {
    boolean isShowing();

    boolean isOccluded();

    boolean isPrimaryBouncerShowing();

    /** Hears the keyguard show, hide, be occluded or show its bouncer. */
    interface Callback {
        default void onKeyguardShowingChanged() {
        }

        default void onPrimaryBouncerShowingChanged() {
        }
    }
}
