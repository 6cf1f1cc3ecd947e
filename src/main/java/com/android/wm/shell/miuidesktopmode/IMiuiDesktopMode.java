/*
 * Declares four desktop-mode calls: three commands without results and one integer query.
 */
package com.android.wm.shell.miuidesktopmode;

import android.os.IInterface;

public interface IMiuiDesktopMode extends IInterface {
    void freeformEludeToShow();

    void freeformKillAll();

    void freeformToElude();

    int getMaxNumFreeformDesktopMode();
}
