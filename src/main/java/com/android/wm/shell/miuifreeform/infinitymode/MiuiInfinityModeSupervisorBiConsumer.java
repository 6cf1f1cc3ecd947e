package com.android.wm.shell.miuifreeform.infinitymode;

import android.graphics.Rect;
import android.view.SurfaceControl;

import com.android.wm.shell.miuifreeform.infinitymode.animator.MiuiInfinityModeAutoResizeAnimator;

import java.util.function.BiConsumer;

/**
 * Keys must be Integer and values MiuiInfinityModeAutoResizeAnimator, or the casts throw. The Rect
 * and transaction references are shared by every call.
 */
public final class MiuiInfinityModeSupervisorBiConsumer implements BiConsumer {
    public final int f$0;
    public final Rect f$1;
    public final float f$2;
    public final SurfaceControl.Transaction f$3;

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        MiuiInfinityModeAnimatorSupervisor.mergeAutoResizeBoundsChange(this.f$0, this.f$1, this.f$2, this.f$3, (Integer) obj, (MiuiInfinityModeAutoResizeAnimator) obj2);
    }

    public MiuiInfinityModeSupervisorBiConsumer(int i, Rect rect, float f, SurfaceControl.Transaction transaction) {
        this.f$0 = i;
        this.f$1 = rect;
        this.f$2 = f;
        this.f$3 = transaction;
    }
}
