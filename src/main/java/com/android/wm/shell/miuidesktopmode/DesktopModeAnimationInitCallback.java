package com.android.wm.shell.miuidesktopmode;

/** The init callback: the desktop-mode animation joins the player's handlers. */
public final /* synthetic */ class DesktopModeAnimationInitCallback implements Runnable {
    public final /* synthetic */ MiuiDesktopModeAnimation f$0;

    public /* synthetic */ DesktopModeAnimationInitCallback(MiuiDesktopModeAnimation miuiDesktopModeAnimation) {
        this.f$0 = miuiDesktopModeAnimation;
    }

    @Override
    public final void run() {
        MiuiDesktopModeAnimation miuiDesktopModeAnimation = this.f$0;
        miuiDesktopModeAnimation.mTransitions.addHandler(miuiDesktopModeAnimation);
    }
}
