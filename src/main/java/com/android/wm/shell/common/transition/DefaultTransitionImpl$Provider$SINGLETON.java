/*
 * Holds the one shared instance that provideSingleton returns.
 */
package com.android.wm.shell.common.transition;

public abstract class DefaultTransitionImpl$Provider$SINGLETON {
    public static final DefaultTransitionImpl INSTANCE = new DefaultTransitionImpl();
}
