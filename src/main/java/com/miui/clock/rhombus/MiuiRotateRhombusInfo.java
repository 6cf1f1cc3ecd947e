package com.miui.clock.rhombus;

/**
 * Where a rotated rhombus clock part sits: its centre and its turn in degrees.
 */
public class MiuiRotateRhombusInfo {
    public int centerX;
    public int centerY;
    public float rotateDegree;
}
