/*
 * Supplies the fixed layout data for one clock font style through the BaseFontStyle API. The
 * constructor fills every table once, and each getter returns either one of those tables or a
 * constant. The digit drawables, the left and right empty values and the large-clock widths are
 * parallel arrays of ten, indexed by the digit 0-9. The hour and minute offset tables are nested
 * arrays of four-int entries, picked by a row and a column. Only the colon resource can change
 * after construction, because it reads the inherited mUserDefinedColonResource on every call.
 */
package com.miui.clock.module;

public final class FontFoundryGridnik extends BaseFontStyle {
    /**
     * Holds three rows of 10, 10 and 4 entries, 24 in all. A caller reading [row][col] must keep
     * row in 0..2, and for row 2 must keep col in 0..3, or Java throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int[][][] mHourOffset;
    /**
     * Holds one width per digit, parallel to mSVGResource. Here every entry is 134, the same value
     * getTextBoxWidth returns.
     */
    public final int[] mLargeClockWidth;
    /**
     * Holds six rows of ten four-int entries, 60 in all, so the valid indices are [0..5][0..9].
     */
    public final int[][][] mMinuteOffset;
    public final float[] mPercentages;
    public final float[] mSVGEmptyLeft;
    public final float[] mSVGEmptyRight;
    public final int[] mSVGResource;

    /**
     * Builds every table eagerly, so each array-returning getter gives a non-null result. Getters
     * hand out these same objects, so a write by one caller is seen by every later caller of this
     * instance.
     */
    public FontFoundryGridnik() {
        // Drawable ids of the digits 0-9
        int[] svgDigits = {2131233992, 2131233993, 2131233994, 2131233995, 2131233996, 2131233997, 2131233998, 2131233999, 2131234000, 2131234001};
        this.mSVGResource = svgDigits;
        // Holds seven ratios that are not indexed by digit; getPercentages returns this exact
        // array.
        this.mPercentages = new float[]{0.79f, 0.2f, 0.14f, 0.14f, 0.25f, 0.14f, 0.06f};
        // Each named offset array goes into exactly one slot of the hour or minute table. Entries
        // with equal values, such as the repeated {207, 85, 159, 197}, are still separate array
        // objects.
        int[] offset2 = {158, 102, 197, 212};
        int[] offset3 = {158, 102, 206, 209};
        int[] offset4 = {171, 99, 192, 199};
        int[] offset5 = {146, 102, 195, 210};
        int[] offset6 = {158, 102, 204, 212};
        int[] offset7 = {158, 102, 209, 206};
        int[] offset8 = {168, 102, 206, 210};
        int[] offset9 = {162, 102, 204, 212};
        int[] offset10 = {156, 100, 207, 209};
        int[] offset11 = {150, 100, 197, 210};
        int[] offset12 = {156, 100, 208, 209};
        int[] offset13 = {156, 100, 207, 212};
        int[] offset14 = {164, 102, 207, 209};
        int[] offset15 = {155, 102, 195, 187};
        int[] offset16 = {164, 102, 200, 209};
        int[][] group17 = {offset10, offset11, offset12, new int[]{156, 100, 200, 209}, new int[]{145, 100, 195, 208}, new int[]{153, 100, 204, 212}, new int[]{156, 100, 209, 206}, new int[]{154, 100, 202, 198}, offset13, new int[]{158, 100, 204, 212}};
        int[][] group18 = {offset14, offset15, new int[]{158, 102, 204, 209}, offset16};
        // Row 0 mixes inline entries with the named ones in slot order: offset2 lands at [0][1]
        // and offset9 at [0][9], while [0][0] and [0][8] are inline. Likewise
        // getHourOffset()[2][3] is offset16, {164, 102, 200, 209}.
        this.mHourOffset = new int[][][]{new int[][]{new int[]{158, 102, 207, 209}, offset2, offset3, offset4, offset5, offset6, offset7, offset8, new int[]{158, 102, 207, 212}, offset9}, group17, group18};
        int[] offset19 = {207, 85, 159, 197};
        int[] offset20 = {207, 85, 159, 193};
        int[] offset21 = {205, 85, 136, 196};
        int[] offset22 = {207, 85, 159, 193};
        int[] offset23 = {202, 85, 159, 197};
        int[] offset24 = {192, 100, 156, 198};
        int[] offset25 = {207, 85, 159, 197};
        int[] offset26 = {207, 85, 160, 192};
        int[] offset27 = {207, 85, 156, 197};
        int[] offset28 = {207, 85, 160, 195};
        int[] offset29 = {207, 85, 157, 197};
        int[] offset30 = {207, 85, 159, 193};
        int[] offset31 = {206, 85, 135, 194};
        int[] offset32 = {207, 85, 162, 198};
        int[] offset33 = {207, 85, 159, 193};
        int[] offset34 = {216, 89, 142, 198};
        int[] offset35 = {216, 85, 146, 196};
        int[][] group36 = {offset23, new int[]{200, 96, 144, 195}, new int[]{202, 85, 159, 197}, new int[]{202, 85, 159, 197}, new int[]{186, 85, 149, 198}, new int[]{202, 85, 155, 197}, new int[]{202, 85, 158, 197}, offset24, new int[]{202, 85, 161, 197}, new int[]{202, 85, 160, 194}};
        int[][] group37 = {new int[]{216, 85, 144, 197}, new int[]{215, 85, 135, 197}, new int[]{216, 89, 145, 197}, offset34, new int[]{208, 91, 131, 198}, new int[]{216, 85, 147, 197}, offset35, new int[]{216, 85, 153, 198}, new int[]{216, 85, 146, 196}, new int[]{216, 85, 146, 196}};
        int[][] group38 = {new int[]{207, 85, 159, 197}, new int[]{207, 85, 148, 197}, new int[]{207, 85, 157, 197}, new int[]{207, 85, 159, 193}, new int[]{207, 89, 136, 196}, new int[]{207, 85, 156, 197}, new int[]{207, 85, 159, 195}, new int[]{207, 85, 162, 198}, new int[]{207, 85, 158, 193}, new int[]{207, 85, 158, 194}};
        // The rows, in order, are an inline row, group36, two inline rows, group37 and group38.
        // For example, getMinuteOffset()[1][7] is offset24, {192, 100, 156, 198}.
        this.mMinuteOffset = new int[][][]{new int[][]{offset19, new int[]{207, 85, 148, 197}, new int[]{207, 85, 157, 197}, offset20, offset21, new int[]{207, 85, 154, 197}, new int[]{207, 85, 160, 195}, new int[]{207, 85, 162, 197}, offset22, new int[]{207, 85, 159, 194}}, group36, new int[][]{offset25, new int[]{207, 85, 154, 194}, new int[]{207, 85, 161, 192}, offset26, new int[]{207, 85, 144, 194}, offset27, offset28, new int[]{207, 93, 156, 198}, new int[]{207, 85, 161, 193}, new int[]{207, 85, 161, 194}}, new int[][]{new int[]{207, 85, 159, 197}, new int[]{207, 85, 148, 197}, offset29, offset30, offset31, new int[]{207, 85, 156, 197}, new int[]{207, 85, 159, 195}, offset32, offset33, new int[]{207, 85, 159, 194}}, group37, group38};
        // Like mSVGEmptyRight, this is indexed by digit. Digit 1 stands apart, with 28.19 on the
        // left and 105.90 on the right, where most digits have 19.43 and 113.90.
        this.mSVGEmptyLeft = new float[]{20.190475f, 28.190475f, 19.428572f, 19.428572f, 12.190476f, 19.428572f, 20.190475f, 19.428572f, 20.190475f, 19.428572f};
        this.mSVGEmptyRight = new float[]{113.90476f, 105.90476f, 113.90476f, 113.90476f, 114.666664f, 113.90476f, 114.666664f, 113.90476f, 113.90476f, 113.90476f};
        this.mLargeClockWidth = new int[]{134, 134, 134, 134, 134, 134, 134, 134, 134, 134};
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getColonInterval() {
        // Returns a constant that does not depend on the digit or on any colon override.
        return 36.0f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getColonResource() {
        // Reads the inherited field on each call. Zero means no override and falls through to this
        // style's default drawable id; any non-zero value is returned as is.
        int userColon = this.mUserDefinedColonResource;
        if (userColon != 0) {
            return userColon;
        }
        return 2131235606;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getColonSize() {
        return 32.0f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final BaseFontStyle.Style getFontStyle() {
        return BaseFontStyle.Style.FoundryGridnik;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int[][][] getHourOffset() {
        return this.mHourOffset;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getLargeClockHeight() {
        // Matches getSmallColonResourceHeight, which is also 159.
        return 159;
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
        return 72.0f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getNotificationColonWidth() {
        return 30.34f;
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
        return 72;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallClockInnerMarginOffset() {
        // This is the only negative size value in the style; the matching value in
        // FontMiSansRoundLock is -2.
        return -8;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getSmallColon1MarginInnerTop() {
        return 12.13f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getSmallColon2MarginInnerTop() {
        return 48.99f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getSmallColonRealWidth() {
        return 10.56f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallColonResource() {
        // Unlike getColonResource, this ignores mUserDefinedColonResource and always returns the
        // same id.
        return 2131234002;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallColonResourceHeight() {
        return 159;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallColonResourceWidth() {
        return 67;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int[] getSvgResource() {
        return this.mSVGResource;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getTextBoxWidth() {
        // Matches every entry of mLargeClockWidth, so for this style the per-digit width never
        // differs from the text box width.
        return 134;
    }
}
