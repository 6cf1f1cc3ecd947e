/*
 * Listener for animator events. All three methods default to no-ops, so implementers override only
 * what they need. Finish-end and stopping events pass task info, a transaction and a name.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.view.SurfaceControl;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;

public interface MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback {
    default void onAnimatorFinishEnd(MiuiInfinityModeTaskWrapperInfo info, SurfaceControl.Transaction tx, String name) {
    }

    default void onAnimatorStateChange(int oldState, int newState, String to) {
    }

    default void onAnimatorStopping(MiuiInfinityModeTaskWrapperInfo info, SurfaceControl.Transaction tx, String name) {
    }
}
