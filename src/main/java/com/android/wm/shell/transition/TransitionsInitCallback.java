/*
 * Defers Transitions.onInit until the init callback is run, so the player initialises at that
 * point rather than at construction.
 */
package com.android.wm.shell.transition;

/** The init callback that ShellInit runs. */
public final class TransitionsInitCallback implements Runnable {
    public final int variant;
    public final Transitions transitions;

    public TransitionsInitCallback(int variant, Transitions transitions) {
        this.variant = variant;
        this.transitions = transitions;
    }

    @Override
    public final void run() {
        this.transitions.onInit();
    }
}
