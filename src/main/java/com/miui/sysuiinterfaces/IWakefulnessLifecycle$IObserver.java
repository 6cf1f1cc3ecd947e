/*
 * Receives sleep and wake transition callbacks; implementers must supply the two start hooks,
 * while finished-sleep defaults to doing nothing.
 */
package com.miui.sysuiinterfaces;

public interface IWakefulnessLifecycle$IObserver {
    void onStartedGoingToSleep();

    void onStartedWakingUp();

    default void onFinishedGoingToSleep() {}
}
