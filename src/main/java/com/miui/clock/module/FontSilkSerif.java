/*
 * Provides the same kind of fixed typeface tables as FontSalome but with its own values: ten
 * drawable ids, per-index gap and width arrays, hour and minute offset tables, colon sizes and the
 * Style.SilkSerif tag. Each override returns a constant or one of the public final arrays
 * directly, so calls need no order and share no state beyond these fields. The only inherited
 * value read is mUserDefinedColonResource, which, when non-zero, replaces the default colon
 * drawable.
 */
package com.miui.clock.module;

public final class FontSilkSerif extends BaseFontStyle {
    /**
     * Seven entries, the same length as FontSalome's table.
     */
    public final float[] mPercentages = {0.8f, 0.21f, 0.13f, 0.13f, 0.33f, 0.13f, 0.06f};
    public final int[] mSVGResource = {2131233937, 2131233938, 2131233939, 2131233940, 2131233941, 2131233942, 2131233943, 2131233944, 2131233945, 2131233946};
    /**
     * Same 10, 10, 4 row layout as FontSalome's hour table; in the second group the second column
     * varies (95, 96, 98, 105) instead of staying fixed.
     */
    public final int[][][] mHourOffset = {new int[][]{new int[]{159, 95, 186, 207}, new int[]{152, 95, 208, 204}, new int[]{159, 95, 204, 207}, new int[]{159, 95, 194, 207}, new int[]{130, 95, 191, 202}, new int[]{152, 95, 204, 207}, new int[]{151, 95, 189, 206}, new int[]{159, 95, 200, 207}, new int[]{155, 95, 198, 207}, new int[]{159, 95, 198, 207}}, new int[][]{new int[]{188, 95, 186, 207}, new int[]{175, 96, 202, 204}, new int[]{180, 105, 194, 207}, new int[]{171, 98, 188, 203}, new int[]{165, 95, 180, 202}, new int[]{180, 95, 197, 207}, new int[]{182, 95, 185, 207}, new int[]{174, 105, 197, 209}, new int[]{175, 95, 198, 207}, new int[]{181, 95, 200, 203}}, new int[][]{new int[]{183, 95, 186, 207}, new int[]{170, 95, 208, 204}, new int[]{181, 95, 194, 207}, new int[]{177, 95, 190, 207}}};
    /**
     * Six groups of ten rows; the second column is 83 in every row except two (87 and 86), while
     * the first column shifts from group to group.
     */
    public final int[][][] mMinuteOffset = {new int[][]{new int[]{186, 83, 159, 195}, new int[]{186, 83, 174, 195}, new int[]{186, 83, 177, 195}, new int[]{186, 83, 167, 195}, new int[]{186, 83, 128, 192}, new int[]{186, 83, 170, 195}, new int[]{186, 83, 154, 195}, new int[]{186, 83, 173, 195}, new int[]{186, 83, 167, 195}, new int[]{186, 83, 171, 198}}, new int[][]{new int[]{218, 83, 156, 195}, new int[]{202, 83, 175, 191}, new int[]{218, 83, 156, 185}, new int[]{215, 83, 144, 185}, new int[]{218, 83, 129, 190}, new int[]{216, 83, 161, 195}, new int[]{216, 83, 151, 195}, new int[]{218, 87, 153, 191}, new int[]{218, 83, 155, 195}, new int[]{225, 83, 156, 191}}, new int[][]{new int[]{210, 83, 159, 195}, new int[]{204, 86, 174, 195}, new int[]{207, 83, 168, 195}, new int[]{200, 83, 167, 195}, new int[]{202, 83, 125, 196}, new int[]{198, 83, 170, 195}, new int[]{205, 83, 154, 201}, new int[]{198, 83, 181, 195}, new int[]{203, 83, 167, 195}, new int[]{203, 83, 174, 198}}, new int[][]{new int[]{203, 83, 159, 195}, new int[]{203, 83, 174, 195}, new int[]{200, 83, 172, 195}, new int[]{202, 83, 164, 195}, new int[]{202, 83, 125, 192}, new int[]{200, 83, 170, 195}, new int[]{200, 83, 154, 195}, new int[]{204, 83, 173, 195}, new int[]{200, 83, 167, 195}, new int[]{200, 83, 171, 198}}, new int[][]{new int[]{201, 83, 159, 195}, new int[]{204, 83, 174, 195}, new int[]{206, 83, 166, 195}, new int[]{204, 83, 164, 195}, new int[]{204, 83, 116, 194}, new int[]{204, 83, 170, 195}, new int[]{196, 83, 154, 195}, new int[]{204, 83, 174, 202}, new int[]{204, 83, 167, 195}, new int[]{196, 83, 171, 198}}, new int[][]{new int[]{201, 83, 150, 195}, new int[]{201, 83, 170, 195}, new int[]{201, 83, 161, 195}, new int[]{201, 83, 160, 195}, new int[]{200, 83, 121, 184}, new int[]{201, 83, 161, 195}, new int[]{201, 83, 139, 195}, new int[]{201, 83, 169, 195}, new int[]{201, 83, 158, 195}, new int[]{201, 83, 158, 198}}};
    /**
     * Ten gaps aligned with mSVGResource by index; index 2 has the smallest at 4.95.
     */
    public final float[] mSVGEmptyLeft = {16.380953f, 12.952381f, 4.952381f, 11.809524f, 8.0f, 11.809524f, 13.333333f, 10.666667f, 12.190476f, 11.428572f};
    /**
     * Right-side partner of mSVGEmptyLeft; index 1, at 67.43, is the smallest, matching its narrow
     * 77 in mLargeClockWidth.
     */
    public final float[] mSVGEmptyRight = {120.7619f, 67.42857f, 107.809525f, 113.14286f, 125.333336f, 105.14286f, 116.57143f, 117.333336f, 113.14286f, 113.90476f};
    /**
     * Widths range from 77 to 141; entry 0 is the largest and equals getTextBoxWidth.
     */
    public final int[] mLargeClockWidth = {141, 77, 117, 124, 134, 119, 129, 118, 125, 126};

    @Override
    public final float getColonInterval() {
        return 40.0f;
    }

    @Override
    public final int getColonResource() {
        // Reads the inherited field once into a local; a non-zero value wins, zero falls back to
        // the built-in id, the same rule as FontSalome.
        int mUserDefinedColonResource = this.mUserDefinedColonResource;
        return mUserDefinedColonResource != 0 ? mUserDefinedColonResource : 2131235605;
    }

    @Override
    public final float getColonSize() {
        return 28.0f;
    }

    @Override
    public final Style getFontStyle() {
        return Style.SilkSerif;
    }

    @Override
    public final int[][][] getHourOffset() {
        return this.mHourOffset;
    }

    @Override
    public final int getLargeClockHeight() {
        // 174, equal to getSmallColonResourceHeight, where FontSalome uses 160 for both.
        return 174;
    }

    @Override
    public final int[] getLargeClockWidth() {
        return this.mLargeClockWidth;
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
    public final float getNotificationColonHeight() {
        return 70.0f;
    }

    @Override
    public final float getNotificationColonWidth() {
        return 20.11f;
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
    public final int getSmallClockInnerHeight() {
        return 70;
    }

    @Override
    public final int getSmallClockInnerMarginOffset() {
        // Negative shift of -2, where FontSalome returns 0.
        return -2;
    }

    @Override
    public final float getSmallColon1MarginInnerTop() {
        return 14.95f;
    }

    @Override
    public final float getSmallColon2MarginInnerTop() {
        // Both colon top margins sit inside the inner height of 70 returned by
        // getSmallClockInnerHeight.
        return 46.34f;
    }

    @Override
    public final float getSmallColonRealWidth() {
        // 9.12, about half of FontSalome's 18.81, even though this drawable is 50 wide.
        return 9.12f;
    }

    @Override
    public final int getSmallColonResource() {
        return 2131233947;
    }

    @Override
    public final int getSmallColonResourceHeight() {
        return 174;
    }

    @Override
    public final int getSmallColonResourceWidth() {
        return 50;
    }

    @Override
    public final int[] getSvgResource() {
        return this.mSVGResource;
    }

    @Override
    public final int getTextBoxWidth() {
        return 141;
    }
}
