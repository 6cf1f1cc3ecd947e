/*
 * Holds the colour array, alpha and thickness that SurfaceGeometry.sync passes to the extras
 * stroke call, and prints them with toString.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import java.util.Arrays;

public class MiuiInfinityModeSurfaceSyncer$SurfaceStroke {
    public float strokeAlpha;
    public float[] strokeColors;
    public float strokeThickness;

    /**
     * Keeps the colour array by reference, so the caller's later edits reach the next sync; the
     * sync call passes colours, then alpha, then thickness.
     */
    public MiuiInfinityModeSurfaceSyncer$SurfaceStroke(float[] strokeColors, float strokeAlpha, float strokeThickness) {
        this.strokeColors = strokeColors;
        this.strokeAlpha = strokeAlpha;
        this.strokeThickness = strokeThickness;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SurfaceStroke{");
        sb.append("strokeColors=");
        sb.append(Arrays.toString(this.strokeColors));
        sb.append(", strokeAlpha=");
        sb.append(this.strokeAlpha);
        sb.append(", strokeThickness=");
        sb.append(this.strokeThickness);
        sb.append('}');
        return sb.toString();
    }
}
