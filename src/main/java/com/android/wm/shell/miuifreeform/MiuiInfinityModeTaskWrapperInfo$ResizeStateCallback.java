/*
 * Lets the resize queue notify its owner before it chains an auto resize and before any op is
 * applied.
 */
package com.android.wm.shell.miuifreeform;

interface MiuiInfinityModeTaskWrapperInfo$ResizeStateCallback {
    void onAutoResizeNextOp(MiuiInfinityModeTaskWrapperInfo info);

    void onPendingResizeOpConsumed(MiuiInfinityModeTaskWrapperInfo info, MiuiInfinityModeTaskWrapperInfo$ResizeOp op);
}
