// Stand-in for the host's lock-screen editor states.
package com.android.keyguard;

public enum KeyguardEditorHelper$EditorState {
    IDEL,
    START,
    EDITING,
    SHOWINGBOUNCER
}
