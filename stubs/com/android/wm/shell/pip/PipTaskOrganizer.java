// Stand-in for the open-source window-manager shell library's PipTaskOrganizer.
package com.android.wm.shell.pip;

/** Organizes the PiP task; it holds the PiP transition controller. */
public class PipTaskOrganizer {
    public final PipTransitionController mPipTransitionController;

    public PipTaskOrganizer(PipTransitionController pipTransitionController) {
        mPipTransitionController = pipTransitionController;
    }
}
