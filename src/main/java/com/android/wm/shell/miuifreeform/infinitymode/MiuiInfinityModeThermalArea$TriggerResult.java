/*
 * Pairs the task that a corner gesture resolved to with its wrapper info and the thermal area that
 * produced it. The one-argument constructor builds the empty result used when no control type
 * matched, leaving taskID 0 and taskWrapperInfo null.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;

public class MiuiInfinityModeThermalArea$TriggerResult {
    int taskID;
    final MiuiInfinityModeThermalArea thermalArea;
    public MiuiInfinityModeTaskWrapperInfo taskWrapperInfo;

    public MiuiInfinityModeThermalArea$TriggerResult(MiuiInfinityModeThermalArea miuiInfinityModeThermalArea) {
        this.thermalArea = miuiInfinityModeThermalArea;
    }

    public MiuiInfinityModeThermalArea$TriggerResult(MiuiInfinityModeThermalArea miuiInfinityModeThermalArea, int taskID, MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo) {
        this.thermalArea = miuiInfinityModeThermalArea;
        this.taskID = taskID;
        this.taskWrapperInfo = miuiInfinityModeTaskWrapperInfo;
    }
}
