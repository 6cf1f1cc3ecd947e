/*
 * Packs a control object and two Region values into a Runnable whose run passes both regions,
 * first then second, to handleSetMiuiFreeFormTouchExcludeRegion.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Region;

public final class FreeformRegionRunnable implements Runnable {
    public final MiuiFreeformModeController$MiuiFreeformModeControlImpl controlImpl;
    public final Region firstRegion;
    public final Region secondRegion;

    public FreeformRegionRunnable(MiuiFreeformModeController$MiuiFreeformModeControlImpl miuiFreeformModeControlImpl, Region region, Region otherRegion) {
        this.controlImpl = miuiFreeformModeControlImpl;
        this.firstRegion = region;
        this.secondRegion = otherRegion;
    }

    @Override
    public final void run() {
        // Only the Region references are stored, so any change made to those objects before run
        // executes is what the handler receives.
        this.controlImpl.handleSetMiuiFreeFormTouchExcludeRegion(this.firstRegion, this.secondRegion);
    }
}
