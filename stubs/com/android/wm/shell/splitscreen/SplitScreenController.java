// Stand-in for the open-source window-manager shell library's SplitScreenController.
package com.android.wm.shell.splitscreen;

/** The split-screen controller, as the freeform window limits ask it. */
public interface SplitScreenController {
    boolean isSplitScreenVisible();
}
