// Stand-in for the open-source window-manager shell library's RootTaskDisplayAreaOrganizer.
package com.android.wm.shell;

import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.DisplayAreaInfo;
import android.window.DisplayAreaOrganizer;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.common.ShellExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the leash of each display's root task display area and sends the shell's transactions to
 * the window manager. The window manager (the host) calls onDisplayAreaAppeared.
 */
public class RootTaskDisplayAreaOrganizer extends DisplayAreaOrganizer {
    private final SparseArray<SurfaceControl> mLeashes = new SparseArray<>();
    private final SparseArray<DisplayAreaInfo> mDisplayAreasInfo = new SparseArray<>();
    private final ArrayList<WindowContainerTransaction> mAppliedTransactions = new ArrayList<>();

    public RootTaskDisplayAreaOrganizer(ShellExecutor mainExecutor) {
        super(mainExecutor);
    }

    /** The host hands the display area of a display to the shell. */
    @Override
    public void onDisplayAreaAppeared(DisplayAreaInfo displayAreaInfo, SurfaceControl leash) {
        mDisplayAreasInfo.put(displayAreaInfo.displayId, displayAreaInfo);
        mLeashes.put(displayAreaInfo.displayId, leash);
    }

    /** Reparents the surface under the display's root task display area. */
    public void attachToDisplayArea(int displayId, SurfaceControl.Builder b) {
        SurfaceControl leash = mLeashes.get(displayId);
        if (leash == null) {
            throw new IllegalArgumentException("can't find display" + displayId);
        }
        b.setParent(leash);
    }

    /** Puts the surface back under the display's root task display area. */
    public void reparentToDisplayArea(int displayId, SurfaceControl sc, SurfaceControl.Transaction t) {
        SurfaceControl leash = mLeashes.get(displayId);
        if (leash == null) {
            throw new IllegalArgumentException("can't find display" + displayId);
        }
        t.reparent(sc, leash);
    }

    public DisplayAreaInfo getDisplayAreaInfo(int displayId) {
        return mDisplayAreasInfo.get(displayId);
    }

    /** Sends the transaction to the window manager. */
    @Override
    public void applyTransaction(WindowContainerTransaction t) {
        mAppliedTransactions.add(t);
    }

    /** The transactions sent to the window manager so far (read by the host side). */
    public List<WindowContainerTransaction> getAppliedTransactions() {
        return mAppliedTransactions;
    }
}
