// Stand-in for the open-source window-manager shell library's FreeformTaskTransitionStarter.
package com.android.wm.shell.freeform;

/** Starts the transitions of freeform tasks; the project's view model is handed one. */
public interface FreeformTaskTransitionStarter {
}
