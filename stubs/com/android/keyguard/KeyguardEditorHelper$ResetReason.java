// Stand-in for the host's lock-screen editor reset reasons.
package com.android.keyguard;

public enum KeyguardEditorHelper$ResetReason {
    EDITOR_READY_IN_IDEL,
    REQUEST_EXIT_IN_START
}
