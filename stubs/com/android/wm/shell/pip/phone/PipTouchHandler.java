// Stand-in for the open-source window-manager shell library's PipTouchHandler.
package com.android.wm.shell.pip.phone;

import com.android.wm.shell.pip.PipTaskOrganizer;

/** Handles touches on the PiP window; it holds the PiP task organizer. */
public class PipTouchHandler {
    public final PipTaskOrganizer mPipTaskOrganizer;

    public PipTouchHandler(PipTaskOrganizer pipTaskOrganizer) {
        mPipTaskOrganizer = pipTaskOrganizer;
    }
}
