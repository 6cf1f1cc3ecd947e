/*
 * Supplies fixed layout data for one clock typeface by overriding BaseFontStyle: ten drawable
 * resource ids, per-index gap and width tables, hour and minute offset tables, colon sizes and a
 * Style tag. Each getter either returns a constant or hands back one of the public final arrays,
 * so nothing is computed and calls need no order. The only inherited state read is
 * mUserDefinedColonResource, which can replace the default colon drawable. The SVG, left-gap,
 * right-gap and width arrays are each ten long, so one index 0–9 has a counterpart in all four.
 */
package com.miui.clock.module;

/**
 * Final, so no subclass can alter these values; the arrays themselves stay writable, and every
 * getter returns the field rather than a copy, so a caller's write changes what later calls on
 * this instance see.
 */
public final class FontSalome extends BaseFontStyle {
    /**
     * Seven fractions, read only through getPercentages; position carries the meaning, so entries
     * must keep their order and count.
     */
    public final float[] mPercentages = {0.77f, 0.18f, 0.13f, 0.13f, 0.26f, 0.11f, 0.06f};
    /**
     * Ten ids in ascending order; the entry at index i has counterparts at index i in
     * mSVGEmptyLeft, mSVGEmptyRight and mLargeClockWidth.
     */
    public final int[] mSVGResource = {2131233970, 2131233971, 2131233972, 2131233973, 2131233974, 2131233975, 2131233976, 2131233977, 2131233978, 2131233979};
    /**
     * Four-int rows in three groups of 10, 10 and 4 rows, 24 in all, the same split as hours 00 to
     * 23 grouped by tens digit; asking the third group for row 4 or higher throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int[][][] mHourOffset = {new int[][]{new int[]{163, 114, 193, 217}, new int[]{163, 114, 226, 205}, new int[]{172, 114, 197, 214}, new int[]{154, 114, 212, 217}, new int[]{137, 108, 214, 206}, new int[]{161, 114, 205, 211}, new int[]{157, 114, 197, 206}, new int[]{161, 114, 212, 218}, new int[]{157, 114, 209, 217}, new int[]{167, 114, 200, 217}}, new int[][]{new int[]{194, 114, 193, 217}, new int[]{175, 114, 213, 195}, new int[]{194, 114, 197, 214}, new int[]{185, 114, 200, 197}, new int[]{158, 108, 204, 214}, new int[]{173, 114, 205, 211}, new int[]{194, 114, 197, 206}, new int[]{181, 114, 208, 188}, new int[]{183, 114, 209, 217}, new int[]{196, 114, 197, 217}}, new int[][]{new int[]{168, 114, 202, 217}, new int[]{160, 114, 227, 187}, new int[]{179, 114, 204, 214}, new int[]{168, 114, 212, 217}}};
    /**
     * Six full groups of ten four-int rows, 60 in all, the same split as minutes 00 to 59 grouped
     * by tens digit.
     */
    public final int[][][] mMinuteOffset = {new int[][]{new int[]{193, 82, 163, 186}, new int[]{193, 82, 193, 186}, new int[]{199, 82, 169, 186}, new int[]{199, 82, 167, 186}, new int[]{193, 82, 150, 186}, new int[]{199, 82, 164, 186}, new int[]{193, 82, 151, 186}, new int[]{193, 82, 180, 186}, new int[]{193, 82, 173, 186}, new int[]{193, 82, 174, 186}}, new int[][]{new int[]{232, 82, 155, 186}, new int[]{225, 96, 163, 186}, new int[]{225, 96, 162, 186}, new int[]{225, 96, 160, 186}, new int[]{225, 96, 136, 186}, new int[]{232, 96, 147, 186}, new int[]{232, 82, 151, 186}, new int[]{239, 112, 148, 185}, new int[]{232, 96, 159, 186}, new int[]{232, 96, 164, 186}}, new int[][]{new int[]{212, 88, 163, 186}, new int[]{192, 96, 200, 186}, new int[]{212, 88, 172, 186}, new int[]{212, 88, 170, 186}, new int[]{192, 96, 163, 183}, new int[]{210, 88, 164, 186}, new int[]{210, 88, 156, 186}, new int[]{210, 88, 177, 186}, new int[]{210, 88, 173, 186}, new int[]{210, 88, 172, 186}}, new int[][]{new int[]{215, 82, 152, 186}, new int[]{209, 93, 188, 186}, new int[]{215, 82, 166, 186}, new int[]{215, 82, 164, 186}, new int[]{215, 82, 141, 166}, new int[]{215, 82, 160, 186}, new int[]{215, 84, 142, 187}, new int[]{215, 82, 168, 186}, new int[]{215, 82, 162, 186}, new int[]{215, 82, 162, 186}}, new int[][]{new int[]{220, 82, 163, 186}, new int[]{220, 86, 172, 186}, new int[]{220, 82, 169, 186}, new int[]{220, 82, 167, 186}, new int[]{220, 82, 139, 168}, new int[]{216, 82, 163, 186}, new int[]{220, 82, 156, 186}, new int[]{220, 82, 174, 186}, new int[]{220, 82, 168, 186}, new int[]{220, 82, 170, 186}}, new int[][]{new int[]{212, 84, 158, 186}, new int[]{212, 84, 181, 186}, new int[]{217, 84, 166, 186}, new int[]{212, 84, 170, 186}, new int[]{212, 84, 143, 166}, new int[]{212, 84, 162, 186}, new int[]{212, 84, 148, 186}, new int[]{219, 84, 166, 186}, new int[]{212, 84, 168, 186}, new int[]{212, 84, 168, 186}}};

    /**
     * Float gaps kept to fractional precision; getLeftEmpty hands out this exact array.
     */
    public final float[] mSVGEmptyLeft = {5.714286f, 4.1904764f, 4.571429f, 3.8095238f, 4.952381f, 4.952381f, 5.714286f, 2.6666667f, 3.8095238f, 5.714286f};
    /**
     * Each right value exceeds its left partner, for example index 1 gives 4.19 on the left and
     * 80.76 on the right.
     */
    public final float[] mSVGEmptyRight = {143.2381f, 80.7619f, 127.2381f, 125.333336f, 124.57143f, 124.57143f, 129.14285f, 125.333336f, 130.28572f, 129.14285f};

    /**
     * Entry 0, 149, is the largest value here and equals getTextBoxWidth.
     */
    public final int[] mLargeClockWidth = {149, 85, 132, 129, 130, 129, 135, 128, 134, 135};
    @Override // com.miui.clock.module.BaseFontStyle
    public final float getColonInterval() {
        return 32f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getColonResource() {
        // A non-zero inherited override wins; zero, the int default, falls back to the fixed colon
        // id.
        return this.mUserDefinedColonResource != 0 ? this.mUserDefinedColonResource : 2131235605;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getColonSize() {
        return 36.0f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final Style getFontStyle() {
        return Style.Salome;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int[][][] getHourOffset() {
        return this.mHourOffset;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getLargeClockHeight() {
        // Same value, 160, as getSmallColonResourceHeight.
        return 160;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int[] getLargeClockWidth() {
        return this.mLargeClockWidth;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float[] getLeftEmpty() {
        return this.mSVGEmptyLeft;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int[][][] getMinuteOffset() {
        return this.mMinuteOffset;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getNotificationColonHeight() {
        return 70.0f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getNotificationColonWidth() {
        return 25.37f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float[] getPercentages() {
        return this.mPercentages;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float[] getRightEmpty() {
        return this.mSVGEmptyRight;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallClockInnerHeight() {
        return 70;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallClockInnerMarginOffset() {
        // Zero here, while FontSilkSerif returns -2, so the value is signed and may be negative.
        return 0;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getSmallColon1MarginInnerTop() {
        return 12.25f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getSmallColon2MarginInnerTop() {
        // Both colon top margins lie inside the inner height of 70: 12.25 is 17.5% of it and 39.2
        // is 56%.
        return 39.2f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getSmallColonRealWidth() {
        // 18.81 is far below the 58 returned by getSmallColonResourceWidth.
        return 18.81f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallColonResource() {
        return 2131233980;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallColonResourceHeight() {
        return 160;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallColonResourceWidth() {
        return 58;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int[] getSvgResource() {
        // Returns the shared ten-entry array, so index 0–9 picks the drawable.
        return this.mSVGResource;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getTextBoxWidth() {
        return 149;
    }
}
