/*
 * Defines the contract every clock font style fills in. Subclasses must supply resource arrays,
 * percentages, the colon size and resource, and the hour and minute offset tables. Every other
 * getter falls back to zero, null or a zero-filled array. The fixed-size arrays owned here are
 * handed out by reference, so a write through any getter changes that style object's shared state.
 */
package com.miui.clock.module;

public abstract class BaseFontStyle {

    /**
     * Both 10 by 10 by 10 degree tables start all zero and nothing here fills them; their getters
     * return these same arrays.
     */
    public final float[][][] mHourRotateDegree = new float[10][10][10];
    public final float[][][] mMinuteRotateDegree = new float[10][10][10];

    public final int[] mLargeClockHeight = new int[10];

    public final int[] mLargeClockWidth = new int[10];

    public final float[] mNotificationCenterXOffset = {
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f
    };

    public int[] mUserDefinedResources = null;
    public int mUserDefinedColonResource = 0;

    /**
     * True only when this object is a FontDryBrush9 or a subclass of it; other styles get false
     * unless they override this.
     */
    public boolean enableRotate() { return this instanceof FontDryBrush9; }

    /**
     * The default returns null for every progress and index, so callers must handle a null array.
     */
    public int[] getFontRotateValue(float progress, int index) { return null; }

    public abstract BaseFontStyle.Style getFontStyle();

    public abstract int[] getSvgResource();

    public abstract int getTextBoxWidth();

    public float getSmallColon1MarginInnerTop() { return 0; }

    public abstract int getSmallColonResource();

    public int getSmallClockInnerHeight() { return 0; }

    public int getSmallClockInnerMarginOffset() { return 0; }

    public abstract float[] getPercentages();

    public float[] getCHSPercentages() { return getPercentages(); }

    /**
     * Each call allocates a fresh 100-element array of zeros; FontBeiHaiBei overrides both sides
     * with ten-element arrays, so lengths differ by style.
     */
    public float[] getLeftEmpty() { return new float[100]; }

    public float[] getRightEmpty() { return new float[100]; }

    public float getSmallColon2MarginInnerTop() { return 0; }

    public float getSmallColonRealWidth() { return 0; }

    public int getSmallColonResourceHeight() { return 0; }

    public int getSmallColonResourceWidth() { return 0; }

    public int getLargeClockHeight() { return 0; }

    public abstract float getColonSize();

    public abstract int getColonResource();

    public float getColonInterval() { return 0; }

    public abstract int[][][] getHourOffset();

    public abstract int[][][] getMinuteOffset();

    public float[][][] getHourRotateDegree() { return mHourRotateDegree; }

    public float[][][] getMinuteRotateDegree() { return mMinuteRotateDegree; }

    public int[] getLargeClockWidth() { return mLargeClockWidth; }

    public int[] getLargeClockHeights() { return mLargeClockHeight; }

    public float getMaxRotateDegree() { return 0; }

    public float[] getNotificationCenterXOffset() {
        return mNotificationCenterXOffset;
    }

    public float getNotificationColonWidth() { return 0; }

    public float getNotificationColonHeight() { return 0;}

    public enum Style {
        BodoniModa,
        DryBrush9,
        FoundryGridnik,
        MiCamera,
        MiSansNormal,
        MiSansDemiBold,
        MiSansExtraLight,
        MiSansRoundLock,
        NeumaticCompressed,
        Salome,
        SilkSerif,
        SKPupok,
        Copperplate,
        NeueMatic
    }
}
