/*
 * Gathers pending geometries for the syncer and turns them into one transaction from the syncer's
 * transaction factory; with nothing pending, that transaction comes back empty.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.util.ArraySet;
import android.view.SurfaceControl;

class MiuiInfinityModeSurfaceSyncer$SurfaceFrameBundle {
    private final ArraySet geometrys;
    final MiuiInfinityModeSurfaceSyncer syncer;

    public MiuiInfinityModeSurfaceSyncer$SurfaceFrameBundle(MiuiInfinityModeSurfaceSyncer syncer) {
        this.syncer = syncer;
        this.geometrys = new ArraySet();
    }

    /**
     * ArraySet drops a geometry already present; SurfaceGeometry does not override equals, so only
     * the same object counts as a duplicate.
     */
    public void add(MiuiInfinityModeSurfaceSyncer$SurfaceGeometry geometry) {
        this.geometrys.add(geometry);
    }

    public SurfaceControl.Transaction collectFrameChange() {
        SurfaceControl.Transaction transaction = (SurfaceControl.Transaction) MiuiInfinityModeSurfaceSyncer._$$Nest$fgetmTransactionFactory(this.syncer).get();
        if (this.geometrys.isEmpty()) {
            return transaction;
        }
        // Removes each geometry as it is synced, so none is applied twice. The order follows
        // ArraySet's hash order, not add order. The transaction is returned unapplied.
        for (int size = this.geometrys.size() - 1; size >= 0; size--) {
            ((MiuiInfinityModeSurfaceSyncer$SurfaceGeometry) this.geometrys.removeAt(size)).sync(transaction);
        }
        return transaction;
    }
}
