/*
 * Supplies a Copperplate layout with 24 drawables, one per index 0–23, a count that matches the
 * hours in a day, plus 24-entry left and right gap arrays aligned with them by index. The offset
 * tables are allocated 10 by 10 by 10 and never filled, so every entry reads as zero. Getters
 * return constants or the arrays themselves; any BaseFontStyle method not overridden here keeps
 * the base behaviour.
 */
package com.miui.clock.module;

public final class FontWholeHourCopperplate extends BaseFontStyle {
    public final float[] mPercentages = {0.805f, 0.1f, 0.06f, 0.06f, 0.13f, 0.05f, 0.02f};
    public final int[] mSVGResource = {2131234107, 2131234108, 2131234109, 2131234110, 2131234111, 2131234112, 2131234113, 2131234114, 2131234115, 2131234116, 2131234117, 2131234118, 2131234119, 2131234120, 2131234121, 2131234122, 2131234123, 2131234124, 2131234125, 2131234126, 2131234127, 2131234128, 2131234129, 2131234130};
    /**
     * Java zero-fills new int arrays, so all 1000 entries are 0 and any [i][j] with i and j below
     * 10 yields a ten-long row of zeros.
     */
    public final int[][][] mHourOffset = new int[10][10][10];
    public final int[][][] mMinuteOffset = new int[10][10][10];
    /**
     * The 24 entries line up by index with mSVGResource and mSVGEmptyRight.
     */
    public final float[] mSVGEmptyLeft = {80.7619f, 80.0f, 77.71429f, 80.7619f, 86.85714f, 85.71429f, 84.95238f, 73.90476f, 84.95238f, 93.71429f, 90.666664f, 96.7619f, 78.85714f, 88.7619f, 96.7619f, 97.90476f, 94.85714f, 90.666664f, 101.71429f, 97.90476f, 86.85714f, 75.809525f, 77.71429f, 77.71429f};
    public final float[] mSVGEmptyRight = {313.5238f, 307.0476f, 321.90475f, 337.14285f, 312.0f, 312.0f, 325.33334f, 313.14285f, 326.09525f, 323.42856f, 312.38095f, 297.5238f, 297.90475f, 301.7143f, 309.7143f, 311.2381f, 317.33334f, 308.9524f, 318.09525f, 316.57144f, 326.4762f, 313.5238f, 324.1905f, 323.0476f};

    @Override
    public final float getColonInterval() {
        return 40.0f;
    }

    @Override
    public final int getColonResource() {
        // Ignores mUserDefinedColonResource, unlike FontSalome and FontSilkSerif, so a user-set
        // colon does not apply to this style.
        return 2131235605;
    }

    @Override
    public final float getColonSize() {
        return 32.0f;
    }

    @Override
    public final Style getFontStyle() {
        // Same Style as FontWholeMinuteCopperplate, so getFontStyle alone cannot tell the two
        // apart.
        return Style.Copperplate;
    }

    @Override
    public final int[][][] getHourOffset() {
        return this.mHourOffset;
    }

    @Override
    public final float[] getLeftEmpty() {
        return this.mSVGEmptyLeft;
    }

    @Override
    public final int[][][] getMinuteOffset() {
        return this.mMinuteOffset;
    }

    @Override
    public final float[] getPercentages() {
        return this.mPercentages;
    }

    @Override
    public final float[] getRightEmpty() {
        return this.mSVGEmptyRight;
    }

    @Override
    public final int getSmallColonResource() {
        return 2131234046;
    }

    @Override
    public final int[] getSvgResource() {
        return this.mSVGResource;
    }

    @Override
    public final int getTextBoxWidth() {
        // 352, more than twice the single-digit fonts' 149 and 141.
        return 352;
    }
}
