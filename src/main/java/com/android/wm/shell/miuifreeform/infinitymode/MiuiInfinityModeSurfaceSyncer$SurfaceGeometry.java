/*
 * Keeps one fixed snapshot of surface properties together with the builder's flag bits. sync
 * writes only the flagged properties into a transaction supplied by the caller. The target surface
 * comes either directly from a SurfaceControl or from a task state's leash, read once in the
 * constructor. sync only queues changes into the given transaction and never applies it.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.SurfaceControl;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;

import miui.window.MiuiFrameworkExtras;

public class MiuiInfinityModeSurfaceSyncer$SurfaceGeometry {
    public final float alpha;
    private final int flags;
    public final MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip lbSurfaceCornerTip;
    /**
     * Scratch array of nine floats that setMatrix fills with the matrix values; it is kept per
     * geometry so each sync avoids an allocation.
     */
    private final float[] mTmpValues = new float[9];
    public final Matrix matrix;
    public final float radiusX;
    public final float radiusY;
    public final MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip rbSurfaceCornerTip;
    SurfaceControl surfaceControl;
    public final MiuiInfinityModeSurfaceSyncer$SurfaceStroke surfaceStroke;
    public final SurfaceControl.Transaction syncInTransaction;
    public final boolean visible;
    public final Rect windowCrop;
    int x;
    int y;

    /**
     * Keeps the given SurfaceControl as the target; a null surface makes every later sync do
     * nothing.
     */
    private MiuiInfinityModeSurfaceSyncer$SurfaceGeometry(SurfaceControl surfaceControl, int flags, float alpha, int x, int y, Matrix matrix, Rect windowCrop, float radiusX, float radiusY, boolean visible, SurfaceControl.Transaction syncInTransaction, MiuiInfinityModeSurfaceSyncer$SurfaceStroke surfaceStroke, MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip lbSurfaceCornerTip, MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip rbSurfaceCornerTip) {
        this.flags = flags;
        this.surfaceControl = surfaceControl;
        this.alpha = alpha;
        this.x = x;
        this.y = y;
        this.matrix = matrix;
        this.windowCrop = windowCrop;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.visible = visible;
        this.syncInTransaction = syncInTransaction;
        this.surfaceStroke = surfaceStroke;
        this.lbSurfaceCornerTip = lbSurfaceCornerTip;
        this.rbSurfaceCornerTip = rbSurfaceCornerTip;
    }

    // The trailing int is unused; it only gives the builder an accessible overload.
    public MiuiInfinityModeSurfaceSyncer$SurfaceGeometry(SurfaceControl surfaceControl, int flags, float alpha, int x, int y, Matrix matrix, Rect windowCrop, float radiusX, float radiusY, boolean visible, SurfaceControl.Transaction syncInTransaction, MiuiInfinityModeSurfaceSyncer$SurfaceStroke surfaceStroke, MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip lbSurfaceCornerTip, MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip rbSurfaceCornerTip, int unused) {
        this(surfaceControl, flags, alpha, x, y, matrix, windowCrop, radiusX, radiusY, visible, syncInTransaction, surfaceStroke, lbSurfaceCornerTip, rbSurfaceCornerTip);
    }

    /**
     * Reads the leash from the task info's state now, so a leash replaced later is not seen here.
     */
    private MiuiInfinityModeSurfaceSyncer$SurfaceGeometry(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, int flags, float alpha, int x, int y, Matrix matrix, Rect windowCrop, float radiusX, float radiusY, boolean visible, SurfaceControl.Transaction syncInTransaction, MiuiInfinityModeSurfaceSyncer$SurfaceStroke surfaceStroke, MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip lbSurfaceCornerTip, MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip rbSurfaceCornerTip) {
        this.flags = flags;
        this.surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        this.alpha = alpha;
        this.x = x;
        this.y = y;
        this.matrix = matrix;
        this.windowCrop = windowCrop;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.visible = visible;
        this.syncInTransaction = syncInTransaction;
        this.surfaceStroke = surfaceStroke;
        this.lbSurfaceCornerTip = lbSurfaceCornerTip;
        this.rbSurfaceCornerTip = rbSurfaceCornerTip;
    }

    // The trailing int is unused; it only gives the builder an accessible overload.
    public MiuiInfinityModeSurfaceSyncer$SurfaceGeometry(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, int flags, float alpha, int x, int y, Matrix matrix, Rect windowCrop, float radiusX, float radiusY, boolean visible, SurfaceControl.Transaction syncInTransaction, MiuiInfinityModeSurfaceSyncer$SurfaceStroke surfaceStroke, MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip lbSurfaceCornerTip, MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip rbSurfaceCornerTip, int unused) {
        this(miuiFreeformModeTaskInfo, flags, alpha, x, y, matrix, windowCrop, radiusX, radiusY, visible, syncInTransaction, surfaceStroke, lbSurfaceCornerTip, rbSurfaceCornerTip);
    }

    /**
     * Does nothing when the surface is null or no longer valid, so geometries for released
     * surfaces are dropped without any effect.
     */
    public void sync(SurfaceControl.Transaction transaction) {
        SurfaceControl surfaceControl = this.surfaceControl;
        if (surfaceControl != null && surfaceControl.isValid()) {
            // Merging first puts the other transaction's changes before this geometry's setters,
            // so for the same surface the values set below win. Merge also empties the merged
            // transaction, so syncing the same geometry again merges nothing.
            if ((this.flags & 128) != 0) {
                transaction.merge(this.syncInTransaction);
            }
            // This setMatrix overload reads the matrix into mTmpValues and also sets the position
            // from its translation, which is zero for the builder's scale-only matrix; position is
            // therefore applied after it to keep x and y.
            if ((this.flags & 2) != 0) {
                transaction.setMatrix(surfaceControl, this.matrix, this.mTmpValues);
            }
            if ((this.flags & 8) != 0) {
                transaction.setPosition(surfaceControl, this.x, this.y);
            }
            if ((this.flags & 4) != 0) {
                transaction.setWindowCrop(surfaceControl, this.windowCrop);
            }
            if ((this.flags & 1) != 0) {
                transaction.setAlpha(surfaceControl, this.alpha);
            }
            // Both radii go to the extras call; the single-value builder setter makes them equal.
            if ((this.flags & 16) != 0) {
                MiuiFrameworkExtras.setCornerRadius(transaction, surfaceControl, this.radiusX, this.radiusY);
            }
            // Bits 256, 512 and 1024 each need both the flag and a non-null holder; a flagged null
            // holder is skipped.
            if ((this.flags & 256) != 0 && this.surfaceStroke != null) {
                MiuiFrameworkExtras.setSurfaceStroke(transaction, surfaceControl, this.surfaceStroke.strokeColors, this.surfaceStroke.strokeAlpha, this.surfaceStroke.strokeThickness);
            }
            if ((this.flags & 512) != 0 && this.lbSurfaceCornerTip != null) {
                MiuiFrameworkExtras.setLeftBottomCornerTip(transaction, surfaceControl, this.lbSurfaceCornerTip.tipsDistance, this.lbSurfaceCornerTip.tipsColors, this.lbSurfaceCornerTip.tipsAlpha, this.lbSurfaceCornerTip.tipsThickness, this.lbSurfaceCornerTip.tipsRadius, this.lbSurfaceCornerTip.tipsDegreeRange);
            }
            if ((this.flags & 1024) != 0 && this.rbSurfaceCornerTip != null) {
                MiuiFrameworkExtras.setRightBottomCornerTip(transaction, surfaceControl, this.rbSurfaceCornerTip.tipsDistance, this.rbSurfaceCornerTip.tipsColors, this.rbSurfaceCornerTip.tipsAlpha, this.rbSurfaceCornerTip.tipsThickness, this.rbSurfaceCornerTip.tipsRadius, this.rbSurfaceCornerTip.tipsDegreeRange);
            }
            // Visibility is applied last with show or hide; when bit 64 is clear, the surface's
            // current visibility is left as it is.
            if ((this.flags & 64) != 0) {
                if (this.visible) {
                    transaction.show(surfaceControl);
                } else {
                    transaction.hide(surfaceControl);
                }
            }
        }
    }
}
