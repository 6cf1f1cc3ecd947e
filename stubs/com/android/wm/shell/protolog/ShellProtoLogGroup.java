// Stand-in for the open-source window-manager shell library's ShellProtoLogGroup.
package com.android.wm.shell.protolog;

import com.android.internal.protolog.common.IProtoLogGroup;

/** The shell's log groups, each with its tag and switches. */
public enum ShellProtoLogGroup implements IProtoLogGroup {
    WM_SHELL_TRANSITIONS(true, "ShellTransitions"),
    WM_SHELL_SPLIT_SCREEN(true, "ShellSplitScreen");

    private boolean mLogToLogcat;
    private boolean mLogToProto;
    private final String mTag;

    ShellProtoLogGroup(boolean logToLogcat, String tag) {
        mLogToLogcat = logToLogcat;
        mTag = tag;
    }

    @Override
    public boolean isEnabled() {
        // Every group counts as enabled in this stub, whereas the library's groups carry their own
        // enabled switch.
        return true;
    }

    @Override
    public boolean isLogToProto() {
        return mLogToProto;
    }

    @Override
    public boolean isLogToLogcat() {
        return mLogToLogcat;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public void setLogToProto(boolean logToProto) {
        mLogToProto = logToProto;
    }

    @Override
    public void setLogToLogcat(boolean logToLogcat) {
        mLogToLogcat = logToLogcat;
    }

    @Override
    public int getId() {
        return ordinal();
    }
}
