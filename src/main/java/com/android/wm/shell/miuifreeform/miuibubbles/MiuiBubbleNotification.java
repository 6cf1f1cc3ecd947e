package com.android.wm.shell.miuifreeform.miuibubbles;

/**
 * Declares no members.
 */
public interface MiuiBubbleNotification {
}
