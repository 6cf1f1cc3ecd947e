/*
 * Supplies fixed layout data for another clock font style through BaseFontStyle getters, in the
 * same shape as FontMiSerif. mSVGResource comes from a field initializer that runs before the
 * constructor body. Every other table is built and assigned inside the constructor, including the
 * hour offsets (keys 00–23) and minute offsets (keys 00–59). Getters return literals or the
 * instance's own arrays without copying, and in this class only getColonResource consults the
 * inherited mUserDefinedColonResource.
 */
package com.miui.clock.module;

public final class FontNeumaticCompressed extends BaseFontStyle {
    /**
     * These finals have no initializer, so Java requires each to be assigned exactly once in the
     * constructor, and it assigns all six before returning.
     */
    public final int[][][] mHourOffset;
    public final int[] mLargeClockWidth;
    public final int[][][] mMinuteOffset;
    public final float[] mPercentages;
    public final float[] mSVGEmptyLeft;
    public final float[] mSVGEmptyRight;
    /**
     * The only final field with an initializer. It is filled before the constructor body runs.
     */
    public final int[] mSVGResource = {
        2131234014,
        2131234015,
        2131234016,
        2131234017,
        2131234018,
        2131234019,
        2131234020,
        2131234021,
        2131234022,
        2131234023
    };

    /**
     * Every call creates new arrays, so instances share no table data.
     */
    public FontNeumaticCompressed() {
        // Offsets are indexed by the tens digit, then by the ones digit.
        int[] hourDigits0Value0 = {184, 86, 218, 170};
        int[] hourDigits0Value1 = {184, 86, 218, 170};
        int[] hourDigits0Value2 = {184, 86, 218, 170};
        int[] hourDigits0Value3 = {184, 86, 218, 170};
        // Row 0 repeats {184, 86, 218, 170} except at digits 4, 5 and 7, this entry among them.
        int[] hourDigits0Value4 = {181, 86, 217, 170};
        int[] hourDigits0Value5 = {184, 86, 219, 170};
        int[] hourDigits0Value6 = {184, 86, 218, 170};
        int[] hourDigits0Value7 = {181, 86, 218, 166};
        int[] hourDigits0Value8 = {184, 86, 218, 170};
        int[] hourDigits0Value9 = {184, 86, 218, 170};

        int[] hourDigits1Value0 = {187, 81, 218, 171};
        int[] hourDigits1Value1 = {189, 81, 214, 166};
        int[] hourDigits1Value2 = {187, 81, 218, 171};
        int[] hourDigits1Value3 = {187, 81, 218, 171};
        // Row 1 repeats {187, 81, 218, 171} except at digits 1, 4, 5 and 7. This digit-4 entry has
        // the largest first value (194) and the smallest third value (205) in the hour table.
        int[] hourDigits1Value4 = {194, 81, 205, 171};
        int[] hourDigits1Value5 = {187, 81, 219, 171};
        int[] hourDigits1Value6 = {187, 81, 218, 171};
        int[] hourDigits1Value7 = {187, 81, 215, 171};
        int[] hourDigits1Value8 = {187, 81, 218, 171};
        int[] hourDigits1Value9 = {187, 81, 218, 171};

        int[] hourDigits2Value0 = {184, 78, 218, 171};
        // Hour 21 resolves to this entry, the only one in row 2 that does not share {184, 78, 218,
        // 171}.
        int[] hourDigits2Value1 = {178, 78, 217, 179};
        int[] hourDigits2Value2 = {184, 78, 218, 171};
        int[] hourDigits2Value3 = {184, 78, 218, 171};

        // Row 2 has four entries against ten in rows 0 and 1, so an index of 4 or more in it
        // throws ArrayIndexOutOfBoundsException.
        int[][][] hourDigits = {
            {
                hourDigits0Value0,
                hourDigits0Value1,
                hourDigits0Value2,
                hourDigits0Value3,
                hourDigits0Value4,
                hourDigits0Value5,
                hourDigits0Value6,
                hourDigits0Value7,
                hourDigits0Value8,
                hourDigits0Value9
            },
            {
                hourDigits1Value0,
                hourDigits1Value1,
                hourDigits1Value2,
                hourDigits1Value3,
                hourDigits1Value4,
                hourDigits1Value5,
                hourDigits1Value6,
                hourDigits1Value7,
                hourDigits1Value8,
                hourDigits1Value9
            },
            {
                hourDigits2Value0,
                hourDigits2Value1,
                hourDigits2Value2,
                hourDigits2Value3
            }
        };
        this.mHourOffset = hourDigits;

        // Across the minute table the third value depends only on the ones digit: 187, 190, 187,
        // 187, 179, 188, 187, 188, 187, 187 for digits 0–9. The single exception is row 2, digit
        // 7.
        int[] minuteDigits0Value0 = {220, 75, 187, 168};
        int[] minuteDigits0Value1 = {220, 75, 190, 170};
        int[] minuteDigits0Value2 = {220, 75, 187, 168};
        int[] minuteDigits0Value3 = {220, 75, 187, 168};
        int[] minuteDigits0Value4 = {220, 75, 179, 168};
        int[] minuteDigits0Value5 = {220, 75, 188, 168};
        int[] minuteDigits0Value6 = {220, 75, 187, 168};
        int[] minuteDigits0Value7 = {220, 75, 188, 170};
        int[] minuteDigits0Value8 = {220, 75, 187, 168};
        int[] minuteDigits0Value9 = {220, 75, 187, 168};

        // Row 1 is the only minute row whose first value is 222 instead of 220. Its second value,
        // 85, is the highest in the table.
        int[] minuteDigits1Value0 = {222, 85, 187, 168};
        int[] minuteDigits1Value1 = {222, 85, 190, 170};
        int[] minuteDigits1Value2 = {222, 85, 187, 168};
        int[] minuteDigits1Value3 = {222, 85, 187, 168};
        int[] minuteDigits1Value4 = {222, 85, 179, 168};
        int[] minuteDigits1Value5 = {222, 85, 188, 168};
        int[] minuteDigits1Value6 = {222, 85, 187, 168};
        int[] minuteDigits1Value7 = {222, 85, 188, 170};
        int[] minuteDigits1Value8 = {222, 85, 187, 168};
        int[] minuteDigits1Value9 = {222, 85, 187, 168};

        int[] minuteDigits2Value0 = {220, 73, 187, 166};
        // This entry and minuteDigits2Value7 are row 2's outliers. This one has second value 82
        // instead of 73, and the two have fourth values 195 and 193 where the rest of the row has
        // 166.
        int[] minuteDigits2Value1 = {220, 82, 190, 195};
        int[] minuteDigits2Value2 = {220, 73, 187, 166};
        int[] minuteDigits2Value3 = {220, 73, 187, 166};
        int[] minuteDigits2Value4 = {220, 73, 179, 166};
        int[] minuteDigits2Value5 = {220, 73, 188, 166};
        int[] minuteDigits2Value6 = {220, 73, 187, 166};
        int[] minuteDigits2Value7 = {220, 73, 181, 193};
        int[] minuteDigits2Value8 = {220, 73, 187, 166};
        int[] minuteDigits2Value9 = {220, 73, 187, 166};

        int[] minuteDigits3Value0 = {220, 73, 187, 166};
        int[] minuteDigits3Value1 = {220, 73, 190, 168};
        int[] minuteDigits3Value2 = {220, 73, 187, 166};
        int[] minuteDigits3Value3 = {220, 73, 187, 166};
        int[] minuteDigits3Value4 = {220, 73, 179, 166};
        int[] minuteDigits3Value5 = {220, 73, 188, 166};
        int[] minuteDigits3Value6 = {220, 73, 187, 166};
        int[] minuteDigits3Value7 = {220, 73, 188, 168};
        int[] minuteDigits3Value8 = {220, 73, 187, 166};
        int[] minuteDigits3Value9 = {220, 73, 187, 166};

        int[] minuteDigits4Value0 = {220, 82, 187, 167};
        int[] minuteDigits4Value1 = {220, 82, 190, 169};
        int[] minuteDigits4Value2 = {220, 82, 187, 167};
        int[] minuteDigits4Value3 = {220, 82, 187, 167};
        int[] minuteDigits4Value4 = {220, 82, 179, 167};
        int[] minuteDigits4Value5 = {220, 82, 188, 167};
        int[] minuteDigits4Value6 = {220, 82, 187, 167};
        int[] minuteDigits4Value7 = {220, 82, 188, 169};
        int[] minuteDigits4Value8 = {220, 82, 187, 167};
        // The fourth value here is 166, while the rest of row 4 has 167, or 169 at digits 1 and 7.
        int[] minuteDigits4Value9 = {220, 82, 187, 166};

        int[] minuteDigits5Value0 = {220, 75, 187, 166};
        int[] minuteDigits5Value1 = {220, 75, 190, 168};
        int[] minuteDigits5Value2 = {220, 75, 187, 166};
        int[] minuteDigits5Value3 = {220, 75, 187, 166};
        int[] minuteDigits5Value4 = {220, 75, 179, 166};
        int[] minuteDigits5Value5 = {220, 75, 188, 166};
        int[] minuteDigits5Value6 = {220, 75, 187, 166};
        int[] minuteDigits5Value7 = {220, 75, 188, 168};
        int[] minuteDigits5Value8 = {220, 75, 187, 166};
        int[] minuteDigits5Value9 = {220, 75, 187, 166};

        // Six full rows, so minute 41, for example, reads minuteDigits4Value1 and gets {220, 82,
        // 190, 169}.
        int[][][] minuteDigits = {
            {
                minuteDigits0Value0,
                minuteDigits0Value1,
                minuteDigits0Value2,
                minuteDigits0Value3,
                minuteDigits0Value4,
                minuteDigits0Value5,
                minuteDigits0Value6,
                minuteDigits0Value7,
                minuteDigits0Value8,
                minuteDigits0Value9
            },
            {
                minuteDigits1Value0,
                minuteDigits1Value1,
                minuteDigits1Value2,
                minuteDigits1Value3,
                minuteDigits1Value4,
                minuteDigits1Value5,
                minuteDigits1Value6,
                minuteDigits1Value7,
                minuteDigits1Value8,
                minuteDigits1Value9
            },
            {
                minuteDigits2Value0,
                minuteDigits2Value1,
                minuteDigits2Value2,
                minuteDigits2Value3,
                minuteDigits2Value4,
                minuteDigits2Value5,
                minuteDigits2Value6,
                minuteDigits2Value7,
                minuteDigits2Value8,
                minuteDigits2Value9
            },
            {
                minuteDigits3Value0,
                minuteDigits3Value1,
                minuteDigits3Value2,
                minuteDigits3Value3,
                minuteDigits3Value4,
                minuteDigits3Value5,
                minuteDigits3Value6,
                minuteDigits3Value7,
                minuteDigits3Value8,
                minuteDigits3Value9
            },
            {
                minuteDigits4Value0,
                minuteDigits4Value1,
                minuteDigits4Value2,
                minuteDigits4Value3,
                minuteDigits4Value4,
                minuteDigits4Value5,
                minuteDigits4Value6,
                minuteDigits4Value7,
                minuteDigits4Value8,
                minuteDigits4Value9
            },
            {
                minuteDigits5Value0,
                minuteDigits5Value1,
                minuteDigits5Value2,
                minuteDigits5Value3,
                minuteDigits5Value4,
                minuteDigits5Value5,
                minuteDigits5Value6,
                minuteDigits5Value7,
                minuteDigits5Value8,
                minuteDigits5Value9
            }
        };
        this.mMinuteOffset = minuteDigits;
        // Seven factors, of which entries 1 to 4 all share 0.27.
        this.mPercentages = new float[]{0.78f, 0.27f, 0.27f, 0.27f, 0.27f, 0.23f, 0.12f};
        // Left values, each under 2. Entry 7 has the smallest, 0.7619048.
        this.mSVGEmptyLeft = new float[]{
            1.5238096f,
            1.1428572f,
            1.5238096f,
            1.5238096f,
            1.1428572f,
            1.1428572f,
            1.5238096f,
            0.7619048f,
            1.5238096f,
            1.5238096f
        };
        // Every right value stays below the mLargeClockWidth entry at the same index, for example
        // 48.0 against 49 at index 4.
        this.mSVGEmptyRight = new float[]{
            42.666668f,
            26.666666f,
            42.666668f,
            42.666668f,
            48.0f,
            41.904762f,
            42.666668f,
            38.857143f,
            42.666668f,
            42.666668f
        };
        // The largest width, 49 at index 4, equals the literal returned by getTextBoxWidth.
        this.mLargeClockWidth = new int[]{44, 28, 44, 44, 49, 43, 44, 40, 44, 44};
    }

    @Override
    public float getColonInterval() {
        // A literal, independent of the digits displayed.
        return 48.0f;
    }

    @Override
    public int getColonResource() {
        int colonResource = this.mUserDefinedColonResource;
        // Falls back to this class's own value only when the inherited mUserDefinedColonResource
        // is 0.
        return colonResource != 0 ? colonResource : 2131235607;
    }

    @Override
    public float getColonSize() {
        return 28.0f;
    }

    @Override
    public BaseFontStyle.Style getFontStyle() {
        return BaseFontStyle.Style.NeumaticCompressed;
    }

    @Override
    public int[][][] getHourOffset() {
        return this.mHourOffset;
    }

    @Override
    public int getLargeClockHeight() {
        // 181 is also the literal in getSmallColonResourceHeight, kept as a separate value.
        return 181;
    }

    @Override
    public int[] getLargeClockWidth() {
        return this.mLargeClockWidth;
    }

    @Override
    public float[] getLeftEmpty() {
        return this.mSVGEmptyLeft;
    }

    @Override
    public int[][][] getMinuteOffset() {
        return this.mMinuteOffset;
    }

    @Override
    public float getNotificationColonHeight() {
        // 72.0 matches the 72 returned by getSmallClockInnerHeight.
        return 72.0f;
    }

    @Override
    public float getNotificationColonWidth() {
        return 7.96f;
    }

    @Override
    public float[] getPercentages() {
        return this.mPercentages;
    }

    @Override
    public float[] getRightEmpty() {
        return this.mSVGEmptyRight;
    }

    @Override
    public int getSmallClockInnerHeight() {
        return 72;
    }

    @Override
    public int getSmallClockInnerMarginOffset() {
        // 28 here, where FontMiSerif returns 0.
        return 28;
    }

    @Override
    public float getSmallColon1MarginInnerTop() {
        // Both colon top margins, 21.15 here and 43.38 below, lie inside the 72 returned by
        // getSmallClockInnerHeight.
        return 21.15f;
    }

    @Override
    public float getSmallColon2MarginInnerTop() {
        return 43.38f;
    }

    @Override
    public float getSmallColonRealWidth() {
        return 7.26f;
    }

    @Override
    public int getSmallColonResource() {
        // A literal. Unlike getColonResource, no user override is consulted.
        return 2131234024;
    }

    @Override
    public int getSmallColonResourceHeight() {
        return 181;
    }

    @Override
    public int getSmallColonResourceWidth() {
        // 20 wide against 47 in FontMiSerif. In both classes the colon height equals
        // getLargeClockHeight (181 here, 170 there).
        return 20;
    }

    @Override
    public int[] getSvgResource() {
        return this.mSVGResource;
    }

    @Override
    public int getTextBoxWidth() {
        // A literal 49. It does not track mLargeClockWidth if that array changes.
        return 49;
    }
}
