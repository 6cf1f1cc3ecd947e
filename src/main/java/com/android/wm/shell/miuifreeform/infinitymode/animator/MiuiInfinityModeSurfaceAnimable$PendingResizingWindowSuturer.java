/*
 * Queues pending window resizes, each a finish transaction paired with its window bounds, and
 * applies them to the animated surface. The animation side first records the target geometry with
 * updateFinalBounds and updateFinalRadius. Queued entries are then drained in one of two ways.
 * resizingMergeNextFrame takes one entry per call and folds its crop and transaction into the next
 * frame. applyResizingDirectly empties the whole queue at once, placing the surface at the final
 * geometry.
 */
package com.android.wm.shell.miuifreeform.infinitymode.animator;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Pair;
import android.view.SurfaceControl;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer$GeometryBuilder;

import java.util.concurrent.ArrayBlockingQueue;

import miui.window.MiuiFrameworkExtras;

class MiuiInfinityModeSurfaceAnimable$PendingResizingWindowSuturer {
    Rect finalBounds;
    float finalRadius;
    ArrayBlockingQueue<Pair<SurfaceControl.Transaction, Rect>> pendingChanges;
    final MiuiInfinityModeSurfaceAnimable animable;

    public MiuiInfinityModeSurfaceAnimable$PendingResizingWindowSuturer(MiuiInfinityModeSurfaceAnimable animable) {
        this.animable = animable;
        // Holds at most three pending changes; add throws IllegalStateException rather than
        // returning false once three are queued.
        pendingChanges = new ArrayBlockingQueue<>(3);
        finalBounds = new Rect();
        finalRadius = 0f;
    }

    public boolean addPendingSizeChange(Rect windowBounds, SurfaceControl.Transaction finishTransaction) {
        // A null or empty rect is not queued, but its finish transaction is still applied, so the
        // caller's changes are never left waiting.
        if (windowBounds != null && !windowBounds.isEmpty()) {
            // The bounds are copied so later edits to the caller's rect do not change the queued
            // entry.
            return pendingChanges.add(new Pair<>(finishTransaction, new Rect(windowBounds)));
        }
        finishTransaction.apply();
        MiuiInfinityModeController$Slog.e(MiuiInfinityModeSurfaceAnimable.TAG, "addPendingSizeChange error, windowBounds :" + windowBounds);
        return false;
    }

    public void applyResizingDirectly() {
        // The queue is checked before take, so take returns the head here instead of waiting for a
        // new entry.
        if (!pendingChanges.isEmpty()) {
            try {
                MiuiInfinityModeController$Slog.d(MiuiInfinityModeSurfaceAnimable.TAG, "applyResizingDirectly, " + "  size:" + pendingChanges.size());
                Pair<SurfaceControl.Transaction, Rect> change = pendingChanges.take();

                int nextFrameW = finalBounds.width();
                int nextFrameH = finalBounds.height();

                // The scale maps task-sized content onto the final bounds, e.g. task 1080x1920 and
                // final 540x960 give 0.5 on both axes.
                float scaleX = nextFrameW * 1.0f / animable.mTaskBounds.width();
                float scaleY = nextFrameH * 1.0f / animable.mTaskBounds.height();

                // The radius is divided by the scale so it looks right after scaling, e.g.
                // finalRadius 20 at scale 0.5 becomes 40, drawn as 20 on screen.
                float radiusX = finalRadius / scaleX;
                float radiusY = finalRadius / scaleY;
                SurfaceControl.Transaction finishTransaction = new SurfaceControl.Transaction();

                {
                    Matrix matrix = new Matrix();
                    float[] mMatrixValues = new float[9];

                    matrix.setScale(scaleX, scaleY);

                    MiuiFrameworkExtras.setCornerRadius(finishTransaction, animable.getSurfaceControl(), radiusX, radiusY);
                    // mMatrixValues is the nine-float scratch array the matrix values are read
                    // into for setMatrix.
                    finishTransaction.setMatrix(animable.getSurfaceControl(), matrix, mMatrixValues);

                    finishTransaction.setPosition(animable.getSurfaceControl(), finalBounds.left, finalBounds.top);

                }

                // The queued transaction is merged in, so the window's own changes and the new
                // geometry are applied in one step.
                finishTransaction.merge(change.first).apply();


            } catch (InterruptedException ignored) {
                MiuiInfinityModeController$Slog.d(MiuiInfinityModeSurfaceAnimable.TAG, "applyResizingDirectly, InterruptedException :" + ignored);
            }
            // Recurses until the queue is empty, applying every queued entry with the same final
            // geometry.
            applyResizingDirectly();
        }
    }

    public boolean resizingMergeNextFrame(Rect packagingBounds, MiuiInfinityModeSurfaceSyncer$GeometryBuilder builder) {
        if (!pendingChanges.isEmpty()) {
            try {
                Pair<SurfaceControl.Transaction, Rect> change = pendingChanges.take();
                // The caller's rect is overwritten with the queued window bounds. The crop keeps
                // the same size at the origin, e.g. (100,200,700,1400) becomes (0,0,600,1200).
                packagingBounds.set(change.second);
                Rect crop = new Rect(packagingBounds);
                crop.offsetTo(0, 0);

                builder.withWindowCrop(crop);
                builder.withMergeTransaction(change.first);

                MiuiInfinityModeController$Slog.d(MiuiInfinityModeSurfaceAnimable.TAG, "resizingMergeNextFrame, mTaskBounds:" + change.second);
            } catch (InterruptedException ignored) {
                MiuiInfinityModeController$Slog.d(MiuiInfinityModeSurfaceAnimable.TAG, "resizingMergeNextFrame, InterruptedException :" + ignored);
            }
        }
        // Returns false on every path, whether or not an entry was merged.
        return false;
    }

    public boolean resizingMergeNextFrame(Rect packagingBounds, SurfaceControl windowSurface, SurfaceControl.Transaction transaction) {
        if (!pendingChanges.isEmpty()) {
            try {
                Pair<SurfaceControl.Transaction, Rect> change = pendingChanges.take();
                packagingBounds.set(change.second);
                Rect crop = new Rect(packagingBounds);
                crop.offsetTo(0, 0);

                // Does the same as the builder overload, but writes the crop and merge straight
                // into the given transaction.
                transaction.setCrop(windowSurface, crop);
                transaction.merge(change.first);

                MiuiInfinityModeController$Slog.d(MiuiInfinityModeSurfaceAnimable.TAG, "resizingMergeNextFrame, mTaskBounds:" + change.second);
            } catch (InterruptedException ignored) {
                MiuiInfinityModeController$Slog.d(MiuiInfinityModeSurfaceAnimable.TAG, "resizingMergeNextFrame, InterruptedException :" + ignored);
            }
        }
        return false;
    }

    public void updateFinalBounds(Rect next) {
        finalBounds.set(next);
    }

    public void updateFinalRadius(float next) {
        finalRadius = next;
    }

}
