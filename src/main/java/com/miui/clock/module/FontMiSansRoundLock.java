/*
 * Supplies the fixed layout data for another drawable-digit clock style through BaseFontStyle. It
 * uses the same table shapes as FontFoundryGridnik, but its large-clock widths vary by digit. The
 * constructor fills the tables once and the getters return those same array objects, so callers
 * share them. The default colon can be replaced through the inherited mUserDefinedColonResource,
 * which is read on each call, while the small colon id is fixed.
 */
package com.miui.clock.module;

public final class FontMiSansRoundLock extends BaseFontStyle {
    /**
     * Holds rows of 10, 10 and 4 entries, so valid indices are [0..1][0..9] plus [2][0..3];
     * anything else throws ArrayIndexOutOfBoundsException.
     */
    public final int[][][] mHourOffset;
    /**
     * Indexed by digit, parallel to mSVGResource. Digit 1 is narrowest at 88, digits 0 and 8 are
     * widest at 130, and none of the entries equals the 119 from getTextBoxWidth.
     */
    public final int[] mLargeClockWidth;
    /**
     * Holds six rows of ten entries, 60 in all, indexed [0..5][0..9].
     */
    public final int[][][] mMinuteOffset;
    public final float[] mPercentages;
    public final float[] mSVGEmptyLeft;
    public final float[] mSVGEmptyRight;
    public final int[] mSVGResource;

    /**
     * Builds every table before any getter can run, so the array getters never return null for
     * this style.
     */
    public FontMiSansRoundLock() {
        // Drawable ids of the digits 0-9
        int[] svgDigits = {2131233959, 2131233960, 2131233961, 2131233962, 2131233963, 2131233964, 2131233965, 2131233966, 2131233967, 2131233968};
        this.mSVGResource = svgDigits;
        this.mPercentages = new float[]{0.91f, 0.23f, 0.16f, 0.16f, 0.26f, 0.12f, 0.06f};
        // Each named array is used in exactly one slot. In row 0 the names do not follow slot
        // order: offset13 to offset16 fill slots 0-3, offset2 to offset6 fill slots 4-8, and
        // offset17 fills slot 9. So getHourOffset()[0][4] is {137, 104, 205, 208}.
        int[] offset2 = {137, 104, 205, 208};
        int[] offset3 = {162, 104, 208, 200};
        int[] offset4 = {139, 104, 209, 200};
        int[] offset5 = {166, 104, 216, 200};
        int[] offset6 = {161, 104, 206, 200};
        int[] offset7 = {181, 105, 191, 200};
        int[] offset8 = {170, 105, 190, 203};
        int[] offset9 = {169, 96, 212, 200};
        int[] offset10 = {157, 96, 209, 181};
        int[] offset11 = {169, 96, 204, 186};
        int[] offset12 = {169, 96, 195, 196};
        int[] offset13 = {173, 104, 194, 200};
        int[] offset14 = {157, 104, 215, 211};
        int[] offset15 = {179, 104, 194, 200};
        int[] offset16 = {175, 104, 201, 202};
        int[] offset17 = {168, 104, 205, 200};
        int[] offset18 = {174, 105, 194, 200};
        int[] offset19 = {182, 105, 193, 204};
        int[] offset20 = {175, 105, 195, 196};
        int[] offset21 = {170, 105, 205, 200};
        int[] offset22 = {170, 105, 197, 191};
        int[] offset23 = {176, 105, 204, 200};
        int[] offset24 = {178, 105, 192, 193};
        int[] offset25 = {190, 105, 186, 200};
        int[][] group26 = {offset13, offset14, offset15, offset16, offset2, offset3, offset4, offset5, offset6, offset17};
        int[][] group27 = {offset18, offset19, offset7, offset20, offset8, offset21, offset22, offset23, offset24, offset25};
        // The short third row is offset9 to offset12 at [2][0] to [2][3]; for example, [2][1] is
        // {157, 96, 209, 181}.
        this.mHourOffset = new int[][][]{group26, group27, new int[][]{offset9, offset10, offset11, offset12}};
        int[] offset28 = {194, 89, 183, 185};
        int[] offset29 = {196, 89, 180, 185};
        int[] offset30 = {194, 89, 146, 196};
        int[] offset31 = {194, 89, 176, 185};
        int[] offset32 = {215, 89, 155, 185};
        int[] offset33 = {207, 89, 170, 183};
        int[] offset34 = {208, 86, 152, 167};
        int[] offset35 = {207, 89, 162, 179};
        int[] offset36 = {201, 89, 183, 185};
        int[] offset37 = {201, 89, 177, 185};
        int[] offset38 = {201, 89, 148, 185};
        int[] offset39 = {201, 89, 176, 185};
        int[] offset40 = {201, 89, 157, 180};
        int[] offset41 = {201, 89, 186, 185};
        int[] offset42 = {201, 89, 172, 185};
        int[] offset43 = {201, 89, 178, 185};
        int[] offset44 = {212, 89, 162, 185};
        int[] offset45 = {212, 89, 175, 185};
        int[] offset46 = {212, 89, 171, 187};
        int[] offset47 = {212, 89, 179, 187};
        int[] offset48 = {212, 89, 164, 185};
        int[] offset49 = {202, 89, 172, 185};
        int[][] group50 = {new int[]{194, 89, 173, 185}, offset28, new int[]{194, 89, 179, 185}, offset29, offset30, offset31, new int[]{194, 89, 156, 181}, new int[]{194, 89, 188, 185}, new int[]{194, 89, 173, 185}, new int[]{194, 89, 179, 185}};
        int[][] group51 = {new int[]{215, 89, 153, 185}, new int[]{215, 89, 160, 185}, new int[]{215, 89, 157, 185}, new int[]{215, 89, 155, 185}, new int[]{215, 89, 133, 191}, offset32, new int[]{215, 89, 144, 183}, new int[]{215, 89, 162, 185}, new int[]{215, 89, 155, 185}, new int[]{215, 89, 161, 185}};
        int[][] group52 = {new int[]{207, 89, 176, 185}, offset33, offset34, new int[]{207, 89, 155, 186}, new int[]{207, 89, 152, 185}, new int[]{207, 89, 171, 185}, offset35, new int[]{207, 89, 165, 187}, new int[]{207, 89, 170, 185}, new int[]{207, 89, 178, 185}};
        int[][] group53 = {offset44, offset45, new int[]{212, 89, 172, 185}, offset46, new int[]{212, 89, 138, 187}, new int[]{212, 89, 167, 187}, new int[]{212, 89, 145, 184}, offset47, offset48, new int[]{212, 89, 168, 185}};
        int[][] group54 = {new int[]{202, 89, 170, 185}, new int[]{202, 89, 179, 185}, new int[]{202, 89, 177, 185}, new int[]{202, 89, 177, 185}, new int[]{202, 89, 144, 187}, offset49, new int[]{202, 89, 153, 181}, new int[]{202, 89, 183, 185}, new int[]{202, 89, 169, 185}, new int[]{202, 89, 176, 185}};
        // The rows, in order, are group50, group51, group52, an inline row, group53 and group54.
        // For example, getMinuteOffset()[3][1] is offset36, {201, 89, 183, 185}, and [1][5] is
        // offset32, {215, 89, 155, 185}.
        this.mMinuteOffset = new int[][][]{group50, group51,
                group52,
                new int[][]{
                        new int[]{201, 89, 173, 185},
                        offset36,
                        new int[]{201, 89, 179, 185},
                        offset37,
                        offset38,
                        offset39,
                        offset40,
                        offset41,
                        offset42,
                        offset43
                },
                group53, group54};
        // Indexed by digit, like mSVGEmptyRight and mLargeClockWidth, so all three arrays must
        // keep ten entries in the same digit order.
        this.mSVGEmptyLeft = new float[]{11.428572f, 9.904762f, 10.666667f, 13.714286f, 6.095238f, 13.333333f, 9.904762f, 6.095238f, 11.428572f, 9.142858f};
        // Digit 1 has 64.38 here, far below the other digits, which range from 102.10 to 118.48.
        this.mSVGEmptyRight = new float[]{118.47619f, 64.38095f, 107.809525f, 111.61905f, 117.71429f, 112.38095f, 115.42857f, 102.09524f, 118.47619f, 114.28571f};
        this.mLargeClockWidth = new int[]{130, 88, 118, 122, 124, 124, 125, 110, 130, 125};
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getColonInterval() {
        // Equals the 34.0 returned by getColonSize.
        return 34.0f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getColonResource() {
        // A non-zero inherited value wins; zero falls back to this style's default colon drawable
        // id.
        int userColon = this.mUserDefinedColonResource;
        if (userColon != 0) {
            return userColon;
        }
        return 2131235605;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getColonSize() {
        return 34.0f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final BaseFontStyle.Style getFontStyle() {
        return BaseFontStyle.Style.MiSansRoundLock;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int[][][] getHourOffset() {
        return this.mHourOffset;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getLargeClockHeight() {
        // Matches getSmallColonResourceHeight, which is also 168.
        return 168;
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
        return 22.71f;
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
        // Negative, like FontFoundryGridnik's -8, but smaller in size.
        return -2;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getSmallColon1MarginInnerTop() {
        return 13.03f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getSmallColon2MarginInnerTop() {
        return 49.29f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getSmallColonRealWidth() {
        return 11.4f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallColonResource() {
        // Returned as is, whatever mUserDefinedColonResource holds.
        return 2131233969;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallColonResourceHeight() {
        return 168;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallColonResourceWidth() {
        return 53;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int[] getSvgResource() {
        return this.mSVGResource;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getTextBoxWidth() {
        // Differs from every entry of mLargeClockWidth, unlike FontFoundryGridnik, where the two
        // always match.
        return 119;
    }
}
