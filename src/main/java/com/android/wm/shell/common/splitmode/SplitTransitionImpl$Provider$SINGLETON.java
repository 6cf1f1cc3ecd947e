/*
 * Holds the one shared SplitTransitionImpl, created when this holder class first loads.
 */
package com.android.wm.shell.common.splitmode;

public final class SplitTransitionImpl$Provider$SINGLETON {
    public static final SplitTransitionImpl INSTANCE = new SplitTransitionImpl();
}
