/*
 * Orders avoid segments for sorting; only each segment's value decides the order, and the
 * algorithm is just held.
 */
package com.android.wm.shell.miuifreeform;

import java.util.Comparator;

class AutoLayoutSegmentComparator implements Comparator<MiuiFreeformModeAvoidAlgorithm.AvoidSegment> {
    final MiuiFreeformModeAvoidAlgorithm algorithm;

    public AutoLayoutSegmentComparator(MiuiFreeformModeAvoidAlgorithm algorithm) {

        this.algorithm = algorithm;
    }

    /**
     * Values 40 and 10 give 30, so 10 sorts first.
     */
    @Override
    public int compare(MiuiFreeformModeAvoidAlgorithm.AvoidSegment value1, MiuiFreeformModeAvoidAlgorithm.AvoidSegment value2) {
        // Sorts segments by ascending value, that is by edge coordinate.
        return value1.value - value2.value;
    }
}
