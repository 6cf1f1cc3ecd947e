/*
 * Splits a window rectangle into its four edges as avoid segments tagged with direction codes 1 to
 * 4, and keeps the window's z-order index with them. Callers fetch one edge by direction through
 * getSegment, or collect all four through union, which separates vertical edges from horizontal
 * ones.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;

import java.util.ArrayList;

public class MiuiFreeformModeAvoidAlgorithm$AvoidInfo {
    MiuiFreeformModeAvoidAlgorithm$AvoidSegment mBottomSegment;
    /**
     * Z-order position supplied by the caller; within this class only toString reads it.
     */
    int mIndexInZOrder;
    MiuiFreeformModeAvoidAlgorithm$AvoidSegment mLeftSegment;
    MiuiFreeformModeAvoidAlgorithm$AvoidSegment mRightSegment;
    MiuiFreeformModeAvoidAlgorithm$AvoidSegment mTopSegment;
    final MiuiFreeformModeAvoidAlgorithm algorithm;

    public MiuiFreeformModeAvoidAlgorithm$AvoidInfo(MiuiFreeformModeAvoidAlgorithm algorithm, Rect rect, int taskId, int indexInZOrder) {

        this.algorithm = algorithm;
        this.mIndexInZOrder = indexInZOrder;
        // Each edge stores its coordinate and the extent of the side it lies on: left and right
        // use the height, and top and bottom use the width. A rect of 100,200,400,600 yields a
        // left value of 100 with length 400, and a top value of 200 with length 300.
        this.mLeftSegment = new MiuiFreeformModeAvoidAlgorithm$AvoidSegment(algorithm, taskId, rect.left, 1, rect.height());
        this.mTopSegment = new MiuiFreeformModeAvoidAlgorithm$AvoidSegment(algorithm, taskId, rect.top, 2, rect.width());
        this.mRightSegment = new MiuiFreeformModeAvoidAlgorithm$AvoidSegment(algorithm, taskId, rect.right, 3, rect.height());
        this.mBottomSegment = new MiuiFreeformModeAvoidAlgorithm$AvoidSegment(algorithm, taskId, rect.bottom, 4, rect.width());
    }

    public MiuiFreeformModeAvoidAlgorithm$AvoidSegment getSegment(int dir) {
        if (dir == 1) {
            return this.mLeftSegment;
        }
        if (dir == 2) {
            return this.mTopSegment;
        }
        if (dir == 3) {
            return this.mRightSegment;
        }
        // Any code outside 1 to 4 returns null, so callers must check the result.
        if (dir != 4) {
            return null;
        }
        return this.mBottomSegment;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AvoidInfo{mIndexInZorder=");
        sb.append(this.mIndexInZOrder);
        sb.append(", mLeftSegment=");
        sb.append(this.mLeftSegment);
        sb.append(", mTopSegment=");
        sb.append(this.mTopSegment);
        sb.append(", mRightSegment=");
        sb.append(this.mRightSegment);
        sb.append(", mBottomSegment=");
        sb.append(this.mBottomSegment);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The first list receives the left and right edges, which carry x coordinates, and the second
     * receives the top and bottom edges, which carry y coordinates, so repeated calls pool edges
     * from many windows.
     */
    public void union(ArrayList<MiuiFreeformModeAvoidAlgorithm$AvoidSegment> arrayList, ArrayList<MiuiFreeformModeAvoidAlgorithm$AvoidSegment> arrayList2) {
        arrayList.add(this.mLeftSegment);
        arrayList.add(this.mRightSegment);
        arrayList2.add(this.mTopSegment);
        arrayList2.add(this.mBottomSegment);
    }
}
