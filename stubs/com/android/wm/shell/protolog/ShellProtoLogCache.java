// Stand-in for the open-source window-manager shell library's ShellProtoLogCache.
package com.android.wm.shell.protolog;

/** Whether each log group is on, read by the callers before they log. */
public class ShellProtoLogCache {
    public static boolean WM_SHELL_TRANSITIONS_enabled =
            ShellProtoLogGroup.WM_SHELL_TRANSITIONS.isLogToLogcat();
}
