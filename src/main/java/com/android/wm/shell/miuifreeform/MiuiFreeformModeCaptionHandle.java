package com.android.wm.shell.miuifreeform;

import android.graphics.Point;

/** Where a task's caption handle sits: the top-left of the window it belongs to. */
public class MiuiFreeformModeCaptionHandle {
    private final Point mPosition = new Point();

    public void setPosition(int left, int top) {
        mPosition.set(left, top);
    }

    public Point getPosition() {
        return new Point(mPosition);
    }
}
