package com.android.wm.shell.common.keyguard;

/** The keyguard transition hooks of the shell, one instance. */
public class KeyguardTransitionHandlerImpl {
    private static final KeyguardTransitionHandlerImpl sInstance = new KeyguardTransitionHandlerImpl();

    public static KeyguardTransitionHandlerImpl get() {
        return sInstance;
    }
}
