/*
 * Holds the values for one bottom corner tip, which SurfaceGeometry.sync passes to the extras
 * call; toString prints them, with the colour array expanded by Arrays.toString.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import java.util.Arrays;

public class MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip {
    public float tipsAlpha;
    public float[] tipsColors;
    public float tipsDegreeRange;
    public float tipsDistance;
    public float tipsRadius;
    public float tipsThickness;

    /**
     * Stores the colour array by reference, so the caller's later edits show up in the next sync.
     * Sync passes the fields in the order distance, colours, alpha, thickness, radius, degree
     * range, which differs from this constructor's order.
     */
    public MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip(float[] tipsColors, float tipsDistance, float tipsThickness, float tipsRadius, float tipsDegreeRange, float tipsAlpha) {
        this.tipsColors = tipsColors;
        this.tipsDistance = tipsDistance;
        this.tipsThickness = tipsThickness;
        this.tipsRadius = tipsRadius;
        this.tipsDegreeRange = tipsDegreeRange;
        this.tipsAlpha = tipsAlpha;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SurfaceCornerTip{");
        sb.append("tipsColors=");
        sb.append(Arrays.toString(this.tipsColors));
        sb.append(", tipsDistance=");
        sb.append(this.tipsDistance);
        sb.append(", tipsThickness=");
        sb.append(this.tipsThickness);
        sb.append(", tipsRadius=");
        sb.append(this.tipsRadius);
        sb.append(", tipsDegreeRange=");
        sb.append(this.tipsDegreeRange);
        sb.append(", tipsAlpha=");
        sb.append(this.tipsAlpha);
        sb.append('}');
        return sb.toString();
    }
}
