/*
 * Receives the focus state of a task as a boolean through one setter.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

interface MiuiTaskFocusStateConsumer {
    void setTaskFocusState(boolean focused);
}
