/*
 * Orders AvoidDistance entries by their candidate field, so sorting a list with this comparator
 * puts the entry with the lowest candidate first.
 */
package com.android.wm.shell.miuifreeform;

import java.util.Comparator;

class AvoidDistanceComparator implements Comparator<MiuiFreeformModeAvoidAlgorithm.AvoidDistance> {
    final MiuiFreeformModeAvoidAlgorithm algorithm;

    public AvoidDistanceComparator(MiuiFreeformModeAvoidAlgorithm algorithm) {

        this.algorithm = algorithm;
    }

    /**
     * For example, candidates 5 and 3 give 5 - 3 = 2, a positive result, so the entry with 3 sorts
     * ahead.
     */
    @Override
    public int compare(MiuiFreeformModeAvoidAlgorithm.AvoidDistance value1, MiuiFreeformModeAvoidAlgorithm.AvoidDistance value2) {
        // Sorts distances by ascending candidate, so the smallest candidate comes first.
        return value1.candidate - value2.candidate;
    }
}
