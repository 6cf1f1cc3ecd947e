/*
 * Each dispatch becomes a trace entry with the transition id, the elapsed-realtime dispatch time
 * in nanoseconds and a small integer for the handler's class. The handler names behind those
 * integers are printed at stop. The buffer's methods are synchronized; the id map is touched only
 * from logDispatched and onShellCommand.
 */
package com.android.wm.shell.transition;

import android.os.SystemClock;

import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Records when transitions are dispatched, merged and aborted, as trace entries. The shell command
 * "tracing start" empties the buffer, "tracing stop" prints what it holds.
 */
public final class Tracer {
    private static final int MAX_ENTRIES = 1024;

    public final TraceBuffer mTraceBuffer = new TraceBuffer();
    private final HashMap<String, Integer> mHandlerIds = new HashMap<>();

    /** The last trace entries, oldest first; the oldest are dropped past the limit. */
    public static final class TraceBuffer {
        private final ArrayDeque<com.android.wm.shell.nano.Transition> mEntries = new ArrayDeque<>();

        public synchronized void add(com.android.wm.shell.nano.Transition transition) {
            // At the limit the oldest entry goes first, so after 1025 adds the buffer still holds
            // 1024, starting from the second.
            if (mEntries.size() == MAX_ENTRIES) {
                mEntries.removeFirst();
            }
            mEntries.addLast(transition);
        }

        public synchronized ArrayList<com.android.wm.shell.nano.Transition> entries() {
            // A copy is returned, so callers iterate without holding the buffer's lock.
            return new ArrayList<>(mEntries);
        }

        public synchronized void clear() {
            mEntries.clear();
        }
    }

    /** Records that the handler took the transition; each handler class gets one id. */
    public void logDispatched(int transitionId, Transitions.TransitionHandler handler) {
        String name = handler.getClass().getName();
        Integer handlerId = mHandlerIds.get(name);
        if (handlerId == null) {
            // Ids follow first sight: the first handler class seen gets 0, the next new class 1,
            // and so on; a class seen again keeps its id.
            handlerId = mHandlerIds.size();
            mHandlerIds.put(name, handlerId);
        }
        com.android.wm.shell.nano.Transition transition = new com.android.wm.shell.nano.Transition();
        transition.id = transitionId;
        transition.dispatchTimeNs = SystemClock.elapsedRealtimeNanos();
        transition.handler = handlerId;
        mTraceBuffer.add(transition);
    }

    public void onShellCommand(String[] args, PrintWriter pw) {
        // With no arguments the switch sees an empty string, which falls to the invalid-command
        // branch and prints the help.
        switch (args.length > 0 ? args[0] : "") {
            case "start":
                mTraceBuffer.clear();
                pw.println("Started transition tracing.");
                break;
            case "stop":
                for (com.android.wm.shell.nano.Transition t : mTraceBuffer.entries()) {
                    pw.println(t);
                }
                // Stop leaves the buffer and ids as they are. Only start clears entries, and
                // handler ids are never reset, so they stay stable across sessions.
                for (String name : mHandlerIds.keySet()) {
                    pw.println("handler " + mHandlerIds.get(name) + ": " + name);
                }
                pw.println("Stopped transition tracing.");
                break;
            default:
                pw.println("Invalid command: " + (args.length > 0 ? args[0] : ""));
                printShellCommandHelp(pw, "");
        }
    }

    public void printShellCommandHelp(PrintWriter pw, String prefix) {
        pw.println(prefix + "start");
        pw.println(prefix + "  Start tracing the transitions.");
        pw.println(prefix + "stop");
        pw.println(prefix + "  Stop tracing the transitions and print them.");
    }
}
