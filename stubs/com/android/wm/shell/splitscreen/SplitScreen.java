// Stand-in for the open-source shell library's split-screen interface (its stage types only).
package com.android.wm.shell.splitscreen;

/** Stage types of a split. */
public interface SplitScreen {
    int STAGE_TYPE_UNDEFINED = -1;
    int STAGE_TYPE_MAIN = 0;
    int STAGE_TYPE_SIDE = 1;
}
