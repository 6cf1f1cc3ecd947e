// Stand-in for the open-source window-manager shell library's trace record (nano proto Transition).
package com.android.wm.shell.nano;

/** One trace entry of a transition: when it was dispatched, merged or aborted, and by whom. */
public final class Transition {
    public int id;
    public long dispatchTimeNs;
    public int handler;
    public long mergeRequestTimeNs;
    public long mergeTimeNs;
    public int mergedInto;
    public long abortTimeNs;

    @Override
    public String toString() {
        return "Transition{id=" + id + " dispatchTimeNs=" + dispatchTimeNs + " handler=" + handler
                + " mergeRequestTimeNs=" + mergeRequestTimeNs + " mergeTimeNs=" + mergeTimeNs
                + " mergedInto=" + mergedInto + " abortTimeNs=" + abortTimeNs + "}";
    }
}
