/*
 * Handles the freeform_cvw shell command, which turns the conditional debug and info logging in
 * MiuiInfinityModeController$Slog on or off. The controller registers it under that name during
 * its init, and only the first argument is read.
 */
package com.android.wm.shell.miuifreeform;

import com.android.wm.shell.sysui.ShellCommandHandler;
import com.android.wm.shell.sysui.ShellCommandHandler.ShellCommandActionHandler;

import java.io.PrintWriter;

public class MiuiInfinityModeController$ShellCommandActionHandler implements ShellCommandHandler.ShellCommandActionHandler {

    @Override
    public boolean onShellCommand(String[] args, PrintWriter writer) {
        String command;
        byte action;
        // Only args[0] is read, so the array must hold at least one entry; further arguments are
        // ignored.
        command = args[0];
        // The first switch maps each accepted word to a code and anything else to -1; codes 0 and
        // 2 both close the log and 1 and 3 both open it, so "disableLog" and "0" act the same, as
        // do "enableLog" and "1".
        switch (command) {
            case "0": {
                action = 2;
                break;
            }
            case "disableLog": {
                action = 0;
                break;
            }
            case "enableLog": {
                action = 1;
                break;
            }
            case "1": {
                action = 3;
                break;
            }
            default: {
                action = -1;
            }
        };
        switch(action) {
            // An unknown word prints an error followed by the help text and returns false; for
            // example "debug" prints "Invalid command: debug".
            default:
                StringBuilder builder = new StringBuilder();
                builder.append("Invalid command: ");
                builder.append(args[0]);
                writer.println(builder.toString());
                this.printShellCommandHelp(writer, "");
                return false;
            case 2:
            case 0:
                MiuiInfinityModeController$Slog.closeLog();
                return true;
            case 3:
            case 1:
                MiuiInfinityModeController$Slog.openLog();
                return true;
        }
    }

    @Override
    public void printShellCommandHelp(PrintWriter writer, String prefix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append("usage: dumpsys activity service SystemUIservice WMShell freeform_cvw [enableLog|1|disableLog|0]");
        writer.println(builder.toString());
        builder = new StringBuilder();
        builder.append(prefix);
        builder.append("enableLog|1");
        writer.println(builder.toString());
        builder = new StringBuilder();
        builder.append(prefix);
        builder.append("  Enable info/debug/verbose log for freeform cvw");
        writer.println(builder.toString());
        builder = new StringBuilder();
        builder.append(prefix);
        builder.append("disableLog|0");
        writer.println(builder.toString());
        builder = new StringBuilder();
        builder.append(prefix);
        builder.append("  Disable info/debug/verbose log for freeform cvw");
        writer.println(builder.toString());
    }
}
