/*
 * Holds a direction code, a candidate value and a limit for the avoid algorithm, plus a reference
 * to that algorithm; apart from storing them, it only formats them for logging.
 */
package com.android.wm.shell.miuifreeform;

import androidx.core.graphics.Insets$$ExternalSyntheticOutline0;

public class MiuiFreeformModeAvoidAlgorithm$AvoidDistance {
    int candidate;
    int dir;
    int limit;
    final MiuiFreeformModeAvoidAlgorithm algorithm;

    public MiuiFreeformModeAvoidAlgorithm$AvoidDistance(MiuiFreeformModeAvoidAlgorithm algorithm, int dir, int candidate, int limit) {

        this.algorithm = algorithm;
        this.dir = dir;
        this.candidate = candidate;
        this.limit = limit;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AvoidDistance{dir=");
        sb.append(this.dir);
        sb.append(", candidate=");
        sb.append(this.candidate);
        sb.append(", limit=");
        // The helper appends the limit and the closing brace, then returns the finished string.
        return Insets$$ExternalSyntheticOutline0.m(sb, this.limit, '}');
    }
}
