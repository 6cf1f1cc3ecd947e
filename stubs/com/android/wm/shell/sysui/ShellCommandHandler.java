// Stand-in for the open-source window-manager shell library's ShellCommandHandler.
package com.android.wm.shell.sysui;


import java.io.PrintWriter;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.function.BiConsumer;

/** Routes "wm shell" commands and dumps to the shell parts that registered for them. */
public class ShellCommandHandler {
    private final TreeMap<String, BiConsumer<PrintWriter, String>> mDumpables = new TreeMap<>();
    private final TreeMap<String, ShellCommandActionHandler> mCommands = new TreeMap<>();

    /** A handler of one command prefix. */
    public interface ShellCommandActionHandler {
        boolean onShellCommand(String[] args, PrintWriter pw);

        void printShellCommandHelp(PrintWriter pw, String prefix);
    }

    public <T> void addDumpCallback(BiConsumer<PrintWriter, String> callback, T instance) {
        mDumpables.put(instance.getClass().getSimpleName(), callback);
    }

    public <T> void addCommandCallback(String command, ShellCommandActionHandler handler, T instance) {
        if (mCommands.containsKey(command)) {
            throw new IllegalArgumentException("Command " + command + " already added by "
                    + instance.getClass().getSimpleName());
        }
        mCommands.put(command, handler);
    }

    public void dump(PrintWriter pw) {
        for (String key : mDumpables.keySet()) {
            mDumpables.get(key).accept(pw, "");
            pw.println();
        }
    }

    /** Runs a command: args[0] names the handler, the rest goes to it. */
    public boolean handleCommand(String[] args, PrintWriter pw) {
        if (args.length < 1) {
            return false;
        }
        if ("help".equals(args[0])) {
            for (String key : mCommands.keySet()) {
                pw.println(key);
                mCommands.get(key).printShellCommandHelp(pw, "  ");
            }
            return true;
        }
        ShellCommandActionHandler handler = mCommands.get(args[0]);
        if (handler == null) {
            return false;
        }
        return handler.onShellCommand(Arrays.copyOfRange(args, 1, args.length), pw);
    }
}
