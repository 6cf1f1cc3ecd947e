/*
 * Supplies fixed layout data for one clock font style by overriding BaseFontStyle getters, so
 * callers read numbers rather than compute them. The constructor builds two two-level offset
 * tables, one with keys 00–23 for hours and one with keys 00–59 for minutes. The ten-entry arrays
 * and the percentages come from field initializers. Every getter returns either a literal or the
 * instance's own array without copying, so a caller that writes into a returned array changes what
 * later calls on the same instance return.
 */
package com.miui.clock.module;

public final class FontMiSerif extends BaseFontStyle {
    /**
     * Three rows: rows 0 and 1 hold ten four-int entries and row 2 holds only four, so valid keys
     * run 00–23. Hour 21, for example, reads row 2, entry 1 and gets {163, 95, 210, 187}.
     */
    public final int[][][] mHourOffset;
    /**
     * Six rows of ten four-int entries each, so any key from 00 to 59 resolves. Minute 07 reads
     * row 0, entry 7 and gets {216, 91, 174, 196}.
     */
    public final int[][][] mMinuteOffset;
    /**
     * Seven factors that getPercentages returns as-is. FontNeueMatic and FontNeumaticCompressed
     * also use seven, with different values.
     */
    public final float[] mPercentages = {0.85f, 0.21f, 0.15f, 0.15f, 0.25f, 0.12f, 0.06f};
    /**
     * Ten identifiers handed out unchanged by getSvgResource. Nothing here resolves or checks
     * them.
     */
    public final int[] mSVGResource = {
        2131234003,
        2131234004,
        2131234005,
        2131234006,
        2131234007,
        2131234008,
        2131234009,
        2131234010,
        2131234011,
        2131234012
    };
    /**
     * Fractional values returned by getLeftEmpty. Each is far below the mSVGEmptyRight entry at
     * the same index, for example 8.0 against 121.14286 at index 0.
     */
    public final float[] mSVGEmptyLeft = {
        8.0f,
        10.285714f,
        8.0f,
        5.3333335f,
        7.2380953f,
        3.8095238f,
        9.904762f,
        8.380953f,
        8.0f,
        5.714286f
    };
    /**
     * Values returned by getRightEmpty. Every entry is smaller than the mLargeClockWidth entry at
     * the same index, for instance 121.14286 against 129 at index 0.
     */
    public final float[] mSVGEmptyRight = {
        121.14286f,
        84.57143f,
        109.333336f,
        102.47619f,
        123.04762f,
        99.04762f,
        112.38095f,
        103.61905f,
        108.57143f,
        108.190475f
    };
    /**
     * Integer widths returned by getLargeClockWidth. The largest, 129 at index 0, equals the
     * literal in getTextBoxWidth, which will not follow this array if it changes.
     */
    public final int[] mLargeClockWidth = {129, 95, 116, 111, 125, 105, 118, 106, 116, 118};

    /**
     * Each construction allocates new arrays, so two instances never share offset tables.
     */
    public FontMiSerif() {
        // Offsets are indexed by the tens digit, then by the ones digit.
        int[] hour0Digit0 = {174, 99, 200, 197};
        int[] hour0Digit1 = {168, 99, 219, 197};
        int[] hour0Digit2 = {177, 99, 201, 201};
        int[] hour0Digit3 = {174, 99, 209, 197};
        // Digit 4 departs most from row 0: its first value is 141 and its second is 92, where the
        // other entries use 163–177 and 99.
        int[] hour0Digit4 = {141, 92, 198, 202};
        int[] hour0Digit5 = {174, 99, 217, 197};
        int[] hour0Digit6 = {163, 99, 200, 197};
        int[] hour0Digit7 = {174, 99, 216, 203};
        int[] hour0Digit8 = {164, 99, 216, 197};
        int[] hour0Digit9 = {165, 99, 216, 201};

        int[] hour1Digit0 = {190, 93, 200, 197};
        // The only row-1 entry whose second value is 88 rather than the row's 93.
        int[] hour1Digit1 = {166, 88, 219, 197};
        int[] hour1Digit2 = {190, 93, 201, 201};
        int[] hour1Digit3 = {174, 93, 209, 197};
        int[] hour1Digit4 = {178, 93, 178, 199};
        int[] hour1Digit5 = {174, 93, 217, 197};
        int[] hour1Digit6 = {183, 93, 200, 197};
        int[] hour1Digit7 = {178, 93, 216, 203};
        int[] hour1Digit8 = {172, 93, 216, 197};
        int[] hour1Digit9 = {179, 93, 216, 201};

        int[] hour2Digit1 = {163, 95, 210, 187};
        int[] hour2Digit2 = {178, 95, 218, 199};

        // Row 2 is short because tens digit 2 pairs only with ones digits 0–3. Indexing it at 4 or
        // above throws ArrayIndexOutOfBoundsException rather than returning a default.
        int[][][] hourOffsets = {
            {hour0Digit0, hour0Digit1, hour0Digit2, hour0Digit3, hour0Digit4, hour0Digit5, hour0Digit6, hour0Digit7, hour0Digit8, hour0Digit9},
            {hour1Digit0, hour1Digit1, hour1Digit2, hour1Digit3, hour1Digit4, hour1Digit5, hour1Digit6, hour1Digit7, hour1Digit8, hour1Digit9},
            {
                {175, 95, 217, 199},
                hour2Digit1,
                hour2Digit2,
                {182, 95, 211, 197}
            }
        };
        this.mHourOffset = hourOffsets;

        int[] minute0Digit0 = {200, 91, 174, 190};
        int[] minute0Digit1 = {216, 91, 171, 190};
        int[] minute0Digit2 = {200, 91, 182, 186};
        int[] minute0Digit3 = {200, 91, 186, 186};
        int[] minute0Digit4 = {200, 91, 147, 187};
        int[] minute0Digit5 = {216, 91, 171, 196};
        int[] minute0Digit6 = {200, 91, 165, 186};
        int[] minute0Digit7 = {216, 91, 174, 196};
        int[] minute0Digit8 = {200, 91, 181, 192};
        int[] minute0Digit9 = {200, 91, 184, 186};

        int[] minute1Digit0 = {227, 91, 164, 190};
        // In the whole minute table, only this entry (96) and minute3Digit7 (86) have a second
        // value other than 91.
        int[] minute1Digit1 = {219, 96, 160, 197};
        int[] minute1Digit2 = {227, 91, 160, 186};
        int[] minute1Digit3 = {227, 91, 156, 191};
        int[] minute1Digit4 = {227, 91, 136, 186};
        int[] minute1Digit5 = {227, 91, 164, 196};
        int[] minute1Digit6 = {227, 91, 163, 186};
        int[] minute1Digit7 = {227, 91, 165, 195};
        int[] minute1Digit8 = {227, 91, 164, 192};
        int[] minute1Digit9 = {227, 91, 170, 186};

        int[] minute2Digit0 = {224, 91, 174, 190};
        int[] minute2Digit1 = {224, 91, 166, 195};
        int[] minute2Digit2 = {224, 91, 171, 189};
        int[] minute2Digit3 = {224, 91, 170, 186};
        int[] minute2Digit4 = {224, 91, 142, 189};
        int[] minute2Digit5 = {224, 91, 173, 196};
        int[] minute2Digit6 = {224, 91, 167, 186};
        int[] minute2Digit7 = {224, 91, 174, 196};
        int[] minute2Digit8 = {224, 91, 169, 192};
        int[] minute2Digit9 = {224, 91, 176, 186};

        int[] minute3Digit0 = {209, 91, 174, 190};
        int[] minute3Digit1 = {209, 91, 179, 192};
        int[] minute3Digit2 = {209, 91, 182, 186};
        int[] minute3Digit3 = {209, 91, 182, 186};
        int[] minute3Digit4 = {209, 91, 143, 180};
        int[] minute3Digit5 = {221, 91, 171, 196};
        int[] minute3Digit6 = {209, 91, 166, 186};
        int[] minute3Digit7 = {222, 86, 174, 196};
        int[] minute3Digit8 = {209, 91, 181, 192};
        int[] minute3Digit9 = {209, 91, 184, 189};

        int[] minute4Digit0 = {223, 91, 170, 190};
        int[] minute4Digit1 = {223, 91, 171, 197};
        int[] minute4Digit2 = {223, 91, 171, 186};
        int[] minute4Digit3 = {223, 91, 171, 186};
        int[] minute4Digit4 = {223, 91, 140, 186};
        int[] minute4Digit5 = {223, 91, 171, 196};
        int[] minute4Digit6 = {223, 91, 163, 186};
        int[] minute4Digit7 = {223, 91, 177, 196};
        int[] minute4Digit8 = {223, 91, 171, 192};
        int[] minute4Digit9 = {223, 91, 177, 189};

        int[] minute5Digit0 = {219, 91, 166, 190};
        int[] minute5Digit1 = {219, 91, 173, 192};
        int[] minute5Digit2 = {219, 91, 173, 186};
        int[] minute5Digit3 = {219, 91, 174, 186};
        int[] minute5Digit4 = {219, 91, 138, 182};
        int[] minute5Digit5 = {219, 91, 177, 196};
        int[] minute5Digit6 = {219, 91, 156, 186};
        int[] minute5Digit7 = {228, 91, 169, 196};
        int[] minute5Digit8 = {219, 91, 170, 192};
        int[] minute5Digit9 = {219, 91, 172, 189};

        // Unlike the hour table, every row here has full length, so no valid minute can run past
        // the end of a row.
        int[][][] minuteOffsets = {
            {
                minute0Digit0,
                minute0Digit1,
                minute0Digit2,
                minute0Digit3,
                minute0Digit4,
                minute0Digit5,
                minute0Digit6,
                minute0Digit7,
                minute0Digit8,
                minute0Digit9
            },
            {
                minute1Digit0,
                minute1Digit1,
                minute1Digit2,
                minute1Digit3,
                minute1Digit4,
                minute1Digit5,
                minute1Digit6,
                minute1Digit7,
                minute1Digit8,
                minute1Digit9
            },
            {
                minute2Digit0,
                minute2Digit1,
                minute2Digit2,
                minute2Digit3,
                minute2Digit4,
                minute2Digit5,
                minute2Digit6,
                minute2Digit7,
                minute2Digit8,
                minute2Digit9
            },
            {
                minute3Digit0,
                minute3Digit1,
                minute3Digit2,
                minute3Digit3,
                minute3Digit4,
                minute3Digit5,
                minute3Digit6,
                minute3Digit7,
                minute3Digit8,
                minute3Digit9
            },
            {
                minute4Digit0,
                minute4Digit1,
                minute4Digit2,
                minute4Digit3,
                minute4Digit4,
                minute4Digit5,
                minute4Digit6,
                minute4Digit7,
                minute4Digit8,
                minute4Digit9
            },
            {
                minute5Digit0,
                minute5Digit1,
                minute5Digit2,
                minute5Digit3,
                minute5Digit4,
                minute5Digit5,
                minute5Digit6,
                minute5Digit7,
                minute5Digit8,
                minute5Digit9
            }
        };
        this.mMinuteOffset = minuteOffsets;
    }

    @Override
    public float getColonInterval() {
        // A literal, the same whatever digits are shown.
        return 40.0f;
    }

    @Override
    public int getColonResource() {
        // A nonzero inherited mUserDefinedColonResource wins, and only 0 falls back to this
        // style's own value. An override can therefore never be 0.
        int colonResource = this.mUserDefinedColonResource;
        return colonResource != 0 ? colonResource : 2131235605;
    }

    @Override
    public float getColonSize() {
        return 36.0f;
    }

    @Override
    public BaseFontStyle.Style getFontStyle() {
        // The reported style is BodoniModa. Code that branches on getFontStyle sees this class
        // under that enum value.
        return BaseFontStyle.Style.BodoniModa;
    }

    @Override
    public int[][][] getHourOffset() {
        // Hands back the table itself, not a copy.
        return this.mHourOffset;
    }

    @Override
    public int getLargeClockHeight() {
        // 170 is also the literal in getSmallColonResourceHeight. The two are kept separately, so
        // changing one leaves the other as it was.
        return 170;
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
        return 74.0f;
    }

    @Override
    public float getNotificationColonWidth() {
        return 20.46f;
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
        // 74 also appears as the 74.0f returned by getNotificationColonHeight, as a separate
        // literal.
        return 74;
    }

    @Override
    public int getSmallClockInnerMarginOffset() {
        // Zero here, whereas FontNeumaticCompressed returns 28.
        return 0;
    }

    @Override
    public float getSmallColon1MarginInnerTop() {
        // Both colon top margins, 13.36 here and 47.32 below, lie inside the 74 returned by
        // getSmallClockInnerHeight.
        return 13.36f;
    }

    @Override
    public float getSmallColon2MarginInnerTop() {
        return 47.32f;
    }

    @Override
    public float getSmallColonRealWidth() {
        return 13.58f;
    }

    @Override
    public int getSmallColonResource() {
        // Unlike getColonResource, this ignores mUserDefinedColonResource and always returns its
        // literal.
        return 2131234013;
    }

    @Override
    public int getSmallColonResourceHeight() {
        return 170;
    }

    @Override
    public int getSmallColonResourceWidth() {
        return 47;
    }

    @Override
    public int[] getSvgResource() {
        return this.mSVGResource;
    }

    @Override
    public int getTextBoxWidth() {
        // A literal 129. See mLargeClockWidth for the matching largest width.
        return 129;
    }
}
