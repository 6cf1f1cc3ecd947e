/*
 * Holds one window shape during a resize drag: an anchor point, a width and height with their
 * ratio, a current mode with the two modes before it, and an extreme-ratio flag. The positioner in
 * the same package fills instances field by field while dragging and copies one into another with
 * set. frame turns a record into a screen rectangle, and the pressed side decides which way it
 * extends from the anchor. A mode of -1 marks a record that has not been set up, and isValid
 * rejects it.
 */
package com.android.wm.shell.miuifreeform.infinitymode.positiner;

import android.graphics.PointF;
import android.graphics.Rect;

class DragWindow {

    /**
     * start position
     */
    PointF dragPoint;
    /**
     * x and y are cleared by reset and printed by toString; frame places the window from dragPoint
     * instead.
     */
    float x;
    float y;

    /**
     * size
     */
    float width;
    float height;
    /**
     * Width divided by height as written by the caller; zero makes isValid fail.
     */
    float aspectRatio;

    /**
     * 窗口模式
     */
    int mode;
    /**
     * preMode and lastMode keep earlier modes so the caller can tell when mode switched; -1 means
     * no mode yet.
     */
    int preMode;
    int lastMode;

    // 是否达到极端比例
    boolean extremeRatio;

    final MiuiInfinityModeGridPositioner owner;

    public DragWindow(MiuiInfinityModeGridPositioner owner) {
        this.owner = owner;
        this.dragPoint = new PointF();
        this.mode = -1;
        this.lastMode = -1;
        this.preMode = -1;
    }

    /**
     * Compares only width and height, so records with different anchors, ratios or modes still
     * match; this overloads Object.equals rather than overriding it.
     */
    public boolean equals(DragWindow target) {
        return (this.width == target.width && this.height == target.height);
    }

    /**
     * @param downPointRight 按下时的拖动模式
     * @return 窗口的宽高信息
     */
    public Rect frame(int downPointRight) {
        // With 0 the anchor is the right edge and the window extends left; any other value puts
        // the anchor on the left edge. Anchor x 800, width 300 and 0 give left 500, right 800.
        float left = downPointRight == 0 ? this.dragPoint.x - width : this.dragPoint.x;
        float right = downPointRight == 0 ? this.dragPoint.x : this.dragPoint.x + width;
        return new Rect((int) left, (int) this.dragPoint.y, (int) right, (int) (this.dragPoint.y + height));
    }

    /**
     * All three mode fields get one value, so no switch is seen until mode itself changes.
     */
    public void initMode(int mode) {
        this.mode = mode;
        this.lastMode = mode;
        this.preMode = mode;
    }

    public boolean isValid() {
        return this.width > 0
                && this.height > 0
                && this.aspectRatio != 0
                && this.mode != -1;
    }

    public void reset() {
        this.x = 0;
        this.y = 0;
        this.width = 0;
        this.height = 0;
        this.aspectRatio = 0;
        this.mode = -1;
        this.lastMode = -1;
        this.preMode = -1;
        this.extremeRatio = false;
    }

    /**
     * Copies shape, anchor and extremeRatio but not x, y or the mode fields, so the target keeps
     * its own mode history.
     */
    public void set(DragWindow target) {
        this.width = target.width;
        this.height = target.height;
        this.aspectRatio = target.aspectRatio;
        this.dragPoint.set(target.dragPoint);
        this.extremeRatio = target.extremeRatio;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("WindowGrid{").append("x=").append(this.x).append(", y=").append(this.y)
                .append(", width=").append(this.width).append(", height=").append(this.height)
                .append(", mode=").append(this.mode).append('}');
        return stringBuilder.toString();
    }
}
