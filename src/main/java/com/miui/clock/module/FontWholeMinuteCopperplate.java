/*
 * Has the same structure as FontWholeHourCopperplate but with 60 drawables, one per index 0–59,
 * the number of minutes in an hour, and 60-entry left and right gap arrays aligned with them.
 * Percentages, colon interval, size and resource, small colon id, text box width and Style all
 * equal the hour class's values, so the two differ only in their resource and gap tables. The
 * offset tables are zero-filled 10 by 10 by 10 arrays. Each getter returns a constant or the field
 * itself, so no call order matters.
 */
package com.miui.clock.module;

public final class FontWholeMinuteCopperplate extends BaseFontStyle {
    public final float[] mPercentages = {0.805f, 0.1f, 0.06f, 0.06f, 0.13f, 0.05f, 0.02f};
    /**
     * Sixty ids rising by one from index 0 to 59; the same index reaches mSVGEmptyLeft and
     * mSVGEmptyRight.
     */
    public final int[] mSVGResource = {2131234047, 2131234048, 2131234049, 2131234050, 2131234051, 2131234052, 2131234053, 2131234054, 2131234055, 2131234056, 2131234057, 2131234058, 2131234059, 2131234060, 2131234061, 2131234062, 2131234063, 2131234064, 2131234065, 2131234066, 2131234067, 2131234068, 2131234069, 2131234070, 2131234071, 2131234072, 2131234073, 2131234074, 2131234075, 2131234076, 2131234077, 2131234078, 2131234079, 2131234080, 2131234081, 2131234082, 2131234083, 2131234084, 2131234085, 2131234086, 2131234087, 2131234088, 2131234089, 2131234090, 2131234091, 2131234092, 2131234093, 2131234094, 2131234095, 2131234096, 2131234097, 2131234098, 2131234099, 2131234100, 2131234101, 2131234102, 2131234103, 2131234104, 2131234105, 2131234106};
    /**
     * Never written after allocation, so getHourOffset and getMinuteOffset both return all-zero
     * tables.
     */
    public final int[][][] mHourOffset = new int[10][10][10];
    public final int[][][] mMinuteOffset = new int[10][10][10];
    /**
     * Indices 0–19 range from 17.90 to 36.95 and indices 20–39 from 34.67 to 42.67, so the left
     * gap is not uniform and each index must keep its own value.
     */
    public final float[] mSVGEmptyLeft = {29.714285f, 30.857143f, 30.857143f, 30.857143f, 17.904762f, 30.857143f, 29.714285f, 19.809525f, 27.809525f, 30.857143f, 30.857143f, 34.666668f, 27.809525f, 34.666668f, 27.809525f, 27.809525f, 29.714285f, 29.714285f, 36.95238f, 36.95238f, 40.0f, 40.0f, 40.0f, 34.666668f, 40.0f, 40.0f, 40.0f, 40.0f, 40.0f, 40.0f, 40.0f, 40.0f, 42.666668f, 40.0f, 42.666668f, 40.0f, 40.0f, 40.0f, 40.0f, 40.0f, 5.714286f, 5.714286f, 5.714286f, 5.714286f, 5.714286f, 5.714286f, 4.952381f, 6.857143f, 5.714286f, 5.714286f, 6.857143f, 6.857143f, 6.857143f, 6.857143f, 6.857143f, 5.714286f, 6.857143f, 6.857143f, 40.761906f, 6.857143f};
    /**
     * Right-side gaps range from 239.24 to 290.67, index for index with mSVGEmptyLeft.
     */
    public final float[] mSVGEmptyRight = {262.85715f, 264.7619f, 281.14285f, 272.0f, 244.19048f, 256.7619f, 270.09525f, 259.0476f, 254.09525f, 260.57144f, 252.19048f, 239.2381f, 242.66667f, 245.33333f, 243.42857f, 247.61905f, 253.33333f, 254.4762f, 259.42856f, 256.0f, 267.42856f, 266.2857f, 261.7143f, 279.61905f, 253.71428f, 279.2381f, 267.42856f, 278.4762f, 263.2381f, 261.33334f, 266.66666f, 267.42856f, 273.5238f, 267.0476f, 272.7619f, 255.61905f, 268.9524f, 266.66666f, 255.2381f, 262.4762f, 272.7619f, 272.7619f, 290.66666f, 277.33334f, 265.5238f, 274.66666f, 278.4762f, 283.42856f, 276.57144f, 283.42856f, 270.4762f, 259.0476f, 281.14285f, 288.0f, 253.71428f, 257.90475f, 284.57144f, 276.57144f, 262.09525f, 264.7619f};

    @Override
    public final float getColonInterval() {
        return 40.0f;
    }

    @Override
    public final int getColonResource() {
        // Like the hour class, returns the fixed id and never reads mUserDefinedColonResource.
        return 2131235605;
    }

    @Override
    public final float getColonSize() {
        return 32.0f;
    }

    @Override
    public final Style getFontStyle() {
        // Shared with FontWholeHourCopperplate; telling the two apart needs the class or the
        // length of getSvgResource, 60 versus 24.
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
        // Same 352 as the hour class, so both whole-value styles use one box width.
        return 352;
    }
}
