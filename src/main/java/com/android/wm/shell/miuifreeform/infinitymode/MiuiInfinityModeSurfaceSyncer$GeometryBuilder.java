/*
 * Collects surface properties for one SurfaceGeometry through chained with-setters. Each setter
 * stores its value and ORs a distinct bit into flags, so sync later applies only what was set. A
 * builder targets either a SurfaceControl or a task info, and build reads the task's leash.
 * Calling a setter again replaces the value while its bit stays set. Properties never set keep
 * their Java defaults, but sync skips them because their bits are clear.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.SurfaceControl;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;

public class MiuiInfinityModeSurfaceSyncer$GeometryBuilder {
    float alpha;
    // Bit mask of the properties that were set on this builder.
    int flags;
    MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip lbSurfaceCornerTip;
    Matrix matrix;
    float radiusX;
    float radiusY;
    MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip rbSurfaceCornerTip;
    SurfaceControl surfaceControl;
    MiuiInfinityModeSurfaceSyncer$SurfaceStroke surfaceStroke;
    SurfaceControl.Transaction syncInTransaction;
    MiuiFreeformModeTaskInfo taskInfo;
    final boolean useTask;
    boolean visible;
    Rect windowCrop;
    int x;
    int y;

    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder(SurfaceControl surfaceControl) {
        this.surfaceControl = surfaceControl;
        this.useTask = false;
    }

    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.useTask = true;
    }

    /**
     * For example, withAlpha(0.5f).withPosition(10, 20) leaves flags at 1 | 8 = 9, so the built
     * geometry changes only alpha and position.
     */
    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder withAlpha(float alpha) {
        this.alpha = alpha;
        this.flags |= 1;
        return this;
    }

    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder withPosition(int x, int y) {
        this.x = x;
        this.y = y;
        this.flags |= 8;
        return this;
    }

    /**
     * Creates a fresh scale-only matrix with no translation; calls do not combine, so a later call
     * discards the earlier scale.
     */
    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder withMatrix(float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        this.matrix = matrix;
        matrix.setScale(scaleX, scaleY);
        this.flags |= 2;
        return this;
    }

    /**
     * Copies the rect, so later changes to the caller's Rect do not alter the stored crop.
     */
    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder withWindowCrop(Rect rect) {
        this.windowCrop = new Rect(rect);
        this.flags |= 4;
        return this;
    }

    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder withCornerRadius(float radius) {
        this.radiusX = radius;
        this.radiusY = radius;
        this.flags |= 16;
        return this;
    }

    /**
     * Shares bit 16 with the single-radius overload, so whichever overload is called last decides
     * both radii.
     */
    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder withCornerRadius(float radiusX, float radiusY) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.flags |= 16;
        return this;
    }

    /**
     * The bit is set for false too, so withVisibility(false) makes sync hide the surface rather
     * than leave it alone.
     */
    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder withVisibility(boolean visible) {
        this.visible = visible;
        this.flags |= 64;
        return this;
    }

    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder withMergeTransaction(SurfaceControl.Transaction transaction) {
        this.syncInTransaction = transaction;
        this.flags |= 128;
        return this;
    }

    /**
     * A null stroke still sets bit 256, but sync skips the stroke when the object is null; the
     * same holds for both corner-tip setters.
     */
    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder withStroke(MiuiInfinityModeSurfaceSyncer$SurfaceStroke surfaceStroke) {
        this.surfaceStroke = surfaceStroke;
        this.flags |= 256;
        return this;
    }

    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder withLeftBottomCornerTip(MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip cornerTip) {
        this.lbSurfaceCornerTip = cornerTip;
        this.flags |= 512;
        return this;
    }

    public MiuiInfinityModeSurfaceSyncer$GeometryBuilder withRightBottomCornerTip(MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip cornerTip) {
        this.rbSurfaceCornerTip = cornerTip;
        this.flags |= 1024;
        return this;
    }

    /**
     * Picks the task constructor whenever taskInfo is non-null, and that constructor takes the
     * surface from the task state's leash at build time, not when sync runs. The matrix, stroke
     * and tips are passed by reference and shared with this builder.
     */
    public MiuiInfinityModeSurfaceSyncer$SurfaceGeometry build() {
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.taskInfo;
        if (miuiFreeformModeTaskInfo != null) {
            return new MiuiInfinityModeSurfaceSyncer$SurfaceGeometry(miuiFreeformModeTaskInfo, this.flags, this.alpha, this.x, this.y, this.matrix, this.windowCrop, this.radiusX, this.radiusY, this.visible, this.syncInTransaction, this.surfaceStroke, this.lbSurfaceCornerTip, this.rbSurfaceCornerTip, 0);
        }
        return new MiuiInfinityModeSurfaceSyncer$SurfaceGeometry(this.surfaceControl, this.flags, this.alpha, this.x, this.y, this.matrix, this.windowCrop, this.radiusX, this.radiusY, this.visible, this.syncInTransaction, this.surfaceStroke, this.lbSurfaceCornerTip, this.rbSurfaceCornerTip, 0);
    }
}
