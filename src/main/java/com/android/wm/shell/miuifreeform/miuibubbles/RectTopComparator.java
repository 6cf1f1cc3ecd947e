/*
 * Sorts Rects by ascending top edge; for example, top 40 comes before top 100 because 40 - 100 is
 * negative.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectTopComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Rect) obj).top - ((Rect) obj2).top;
    }
}
