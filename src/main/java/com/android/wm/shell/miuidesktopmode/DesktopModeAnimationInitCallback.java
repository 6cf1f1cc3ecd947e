/*
 * When run, registers the held desktop-mode animation as a handler on that animation's own
 * Transitions instance, so the animation can then take part in playing transitions.
 */
package com.android.wm.shell.miuidesktopmode;

/** The init callback: the desktop-mode animation joins the player's handlers. */
public final class DesktopModeAnimationInitCallback implements Runnable {
    public final MiuiDesktopModeAnimation miuiDesktopModeAnimation;

    public DesktopModeAnimationInitCallback(MiuiDesktopModeAnimation miuiDesktopModeAnimation) {
        this.miuiDesktopModeAnimation = miuiDesktopModeAnimation;
    }

    @Override
    public final void run() {
        miuiDesktopModeAnimation.mTransitions.addHandler(miuiDesktopModeAnimation);
    }
}
