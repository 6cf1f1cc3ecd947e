package com.android.wm.shell.miuifreeform;

import java.util.Comparator;

class AvoidDistanceComparator implements Comparator<MiuiFreeformModeAvoidAlgorithm.AvoidDistance> {
    final MiuiFreeformModeAvoidAlgorithm this$0;

    public AvoidDistanceComparator(MiuiFreeformModeAvoidAlgorithm this$0) {

        this.this$0 = this$0;
    }

    @Override
    public int compare(MiuiFreeformModeAvoidAlgorithm.AvoidDistance value1, MiuiFreeformModeAvoidAlgorithm.AvoidDistance value2) {
        // Sorts distances by ascending candidate, so the smallest candidate comes first.
        return value1.candidate - value2.candidate;
    }
}
