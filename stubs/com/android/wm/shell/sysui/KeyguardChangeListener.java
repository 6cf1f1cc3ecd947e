// Stand-in for the open-source window-manager shell library's KeyguardChangeListener.
package com.android.wm.shell.sysui;

/** Receives the keyguard changes that ShellController forwards. */
public interface KeyguardChangeListener {
    default void onKeyguardVisibilityChanged(boolean visible, boolean occluded, boolean animatingDismiss) {}

    default void onKeyguardDismissAnimationFinished() {}
}
