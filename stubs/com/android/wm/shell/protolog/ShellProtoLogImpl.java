// Stand-in for the open-source window-manager shell library's ShellProtoLogImpl.
package com.android.wm.shell.protolog;

import android.util.Log;

import java.util.IllegalFormatException;

/** Writes a shell log message of a group to the log, formatted with its arguments. */
public class ShellProtoLogImpl {
    public static void v(ShellProtoLogGroup group, int messageHash, int paramsMask,
            String messageString, Object... args) {
        if (group.isLogToLogcat()) {
            Log.v(group.getTag(), format(messageString, args));
        }
    }

    private static String format(String messageString, Object... args) {
        if (messageString == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return messageString;
        }
        try {
            return String.format(messageString, args);
        } catch (IllegalFormatException e) {
            return messageString;
        }
    }
}
