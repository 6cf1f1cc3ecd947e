/*
 * Mutable holder for a window's placement as ratios (x, y, width, height), plus an aspect ratio
 * and an integer mode. The no-argument constructor and reset() give the same defaults: origin 0,
 * width and height 1, aspect ratio 1, and mode -1. copyFrom overwrites all six fields from another
 * instance.
 */
package com.android.wm.shell.miuifreeform.infinitymode.positiner;

public class MiuiInfinityWindowRatio {
    float xRatio;
    float yRatio;
    float widRatio;
    float heiRatio;
    float aspectRatio;

    int mode;

    public MiuiInfinityWindowRatio() {
        this.xRatio = 0;
        this.yRatio = 0;
        this.widRatio = 1;
        this.heiRatio = 1;
        this.aspectRatio = 1;
        this.mode = -1;
    }

    public MiuiInfinityWindowRatio(float xRatio, float yRatio, float widRatio,
                                   float heiRatio, float aspectRatio,int mode) {
        this.xRatio = xRatio;
        this.yRatio = yRatio;
        this.widRatio = widRatio;
        this.heiRatio = heiRatio;
        this.aspectRatio = aspectRatio;
        this.mode = mode;
    }

    /**
     * A null source leaves every field unchanged, so callers can pass an optional value without
     * checking it first.
     */
    public void copyFrom(MiuiInfinityWindowRatio src) {
        if (src == null) {
            return;
        }
        heiRatio = src.heiRatio;
        widRatio = src.widRatio;
        xRatio = src.xRatio;
        yRatio = src.yRatio;
        aspectRatio = src.aspectRatio;
        mode = src.mode;
    }

    /**
     * These defaults must stay the same as the no-argument constructor's, because callers may rely
     * on a reset instance matching a new one.
     */
    public void reset() {
        xRatio = 0;
        yRatio = 0;
        widRatio = 1;
        heiRatio = 1;
        aspectRatio = 1;
        mode = -1;
    }

    @Override
    public String toString() {
        return "WindowRatio xRatio:" + xRatio + " yRatio:" + yRatio
                + " widRatio:" +  widRatio + " heiRatio:"
                +  heiRatio + " aspectRatio:"
                +  aspectRatio + " mode:" + mode;
    }

}
