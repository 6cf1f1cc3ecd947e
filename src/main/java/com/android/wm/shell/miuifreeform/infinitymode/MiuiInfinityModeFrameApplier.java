/*
 * Adapts the syncer's static applyFrameOf to a Consumer: each accepted value is cast to Long and
 * passed with the held syncer, so a non-Long value throws ClassCastException.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import java.util.function.Consumer;

public final class MiuiInfinityModeFrameApplier implements Consumer {
    public final MiuiInfinityModeSurfaceSyncer syncer;

    public MiuiInfinityModeFrameApplier(MiuiInfinityModeSurfaceSyncer syncer) {
        this.syncer = syncer;
    }

    @Override
    public final void accept(Object obj) {
        MiuiInfinityModeSurfaceSyncer.applyFrameOf(this.syncer, (Long) obj);
    }
}
