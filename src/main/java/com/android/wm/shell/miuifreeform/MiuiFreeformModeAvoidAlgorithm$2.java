package com.android.wm.shell.miuifreeform;

import java.util.Comparator;

class MiuiFreeformModeAvoidAlgorithm$2 implements Comparator<MiuiFreeformModeAvoidAlgorithm.AvoidSegment> {
    final MiuiFreeformModeAvoidAlgorithm this$0;

    public MiuiFreeformModeAvoidAlgorithm$2(MiuiFreeformModeAvoidAlgorithm this$0) {

        this.this$0 = this$0;
    }

    @Override
    public int compare(MiuiFreeformModeAvoidAlgorithm.AvoidSegment value1, MiuiFreeformModeAvoidAlgorithm.AvoidSegment value2) {
        // Sorts segments by ascending value, that is by edge coordinate.
        return value1.value - value2.value;
    }
}
