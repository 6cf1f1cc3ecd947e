/*
 * BiConsumer that captures a task id, bounds, scale and transaction at construction. On each
 * accept it forwards those values, along with its Integer and auto-resize animator arguments, to
 * mergeAutoResizeBoundsChange.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.graphics.Rect;
import android.view.SurfaceControl;

import com.android.wm.shell.miuifreeform.infinitymode.animator.MiuiInfinityModeAutoResizeAnimator;

import java.util.function.BiConsumer;

public final class MiuiInfinityModeSupervisorBiConsumer implements BiConsumer {
    public final int taskId;
    public final Rect bounds;
    public final float scale;
    public final SurfaceControl.Transaction transaction;

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // The arguments must arrive as an Integer and then an auto-resize animator, in that order.
        // Any other types throw ClassCastException, while null values pass the cast unchanged.
        MiuiInfinityModeAnimatorSupervisor.mergeAutoResizeBoundsChange(this.taskId, this.bounds, this.scale, this.transaction, (Integer) obj, (MiuiInfinityModeAutoResizeAnimator) obj2);
    }

    public MiuiInfinityModeSupervisorBiConsumer(int i, Rect rect, float f, SurfaceControl.Transaction transaction) {
        this.taskId = i;
        this.bounds = rect;
        this.scale = f;
        this.transaction = transaction;
    }
}
