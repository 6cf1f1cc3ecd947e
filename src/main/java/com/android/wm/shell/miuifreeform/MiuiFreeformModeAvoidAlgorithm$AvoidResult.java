/*
 * Gathers one avoid outcome: a distance total that starts at zero, a map from each task to the
 * rectangle chosen for it, and a position for the active task. All three are created non-null, so
 * callers can fill them in directly.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

public class MiuiFreeformModeAvoidAlgorithm$AvoidResult {
    Rect activeTaskPos;
    Map<MiuiFreeformModeTaskInfo, Rect> combination;
    int distance;
    final MiuiFreeformModeAvoidAlgorithm algorithm;

    public MiuiFreeformModeAvoidAlgorithm$AvoidResult(MiuiFreeformModeAvoidAlgorithm algorithm) {

        this.algorithm = algorithm;
        this.distance = 0;
        // The map is keyed by task info, so lookups follow that class's equals and hashCode.
        this.combination = new HashMap();
        this.activeTaskPos = new Rect();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AvoidResult{distance=");
        sb.append(this.distance);
        sb.append(", combination=");
        sb.append(this.combination);
        sb.append(", activeTaskPos=");
        sb.append(this.activeTaskPos);
        sb.append('}');
        return sb.toString();
    }
}
