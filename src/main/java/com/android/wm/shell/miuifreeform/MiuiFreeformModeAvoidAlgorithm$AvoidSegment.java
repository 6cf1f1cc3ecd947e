/*
 * Describes one window edge for the avoid algorithm: its task, coordinate, direction code and
 * length, with a copy constructor and an operation that pulls the edge inward.
 */
package com.android.wm.shell.miuifreeform;

import androidx.core.graphics.Insets$$ExternalSyntheticOutline0;

public class MiuiFreeformModeAvoidAlgorithm$AvoidSegment {
    int dir;
    int length;
    final MiuiFreeformModeAvoidAlgorithm algorithm;
    int taskId;
    int value;

    public MiuiFreeformModeAvoidAlgorithm$AvoidSegment(MiuiFreeformModeAvoidAlgorithm algorithm, int taskId, int value, int dir, int length) {

        this.algorithm = algorithm;
        this.taskId = taskId;
        this.value = value;
        this.dir = dir;
        this.length = length;
    }

    /**
     * A null source yields an all-zero segment, and its dir of 0 makes amendValue do nothing.
     */
    public MiuiFreeformModeAvoidAlgorithm$AvoidSegment(MiuiFreeformModeAvoidAlgorithm algorithm, MiuiFreeformModeAvoidAlgorithm$AvoidSegment segment) {

        this.algorithm = algorithm;
        if (segment == null) {
            this.dir = 0;
            this.length = 0;
            this.value = 0;
            this.taskId = 0;
            return;
        }
        this.taskId = segment.taskId;
        this.value = segment.value;
        this.dir = segment.dir;
        this.length = segment.length;
    }

    /**
     * Moves the edge inward by amount and shortens it by twice amount, as if both ends were
     * trimmed. A left edge at 100 with length 500, amended by 20, becomes 120 with length 460, and
     * a right edge at 600 becomes 580. A dir above 4 still loses length but keeps its value.
     */
    public void amendValue(int amount) {
        int dir = this.dir;
        if (dir > 0) {
            if (dir == 1 || dir == 2) {
                this.value += amount;
            } else if (dir == 3 || dir == 4) {
                this.value -= amount;
            }
            this.length -= amount * 2;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AvoidSegment{taskId=");
        sb.append(this.taskId);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", length=");
        sb.append(this.length);
        sb.append(", dir=");
        return Insets$$ExternalSyntheticOutline0.m(sb, this.dir, '}');
    }
}
