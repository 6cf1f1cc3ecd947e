/*
 * Supplies layout and rotation data for a digit style whose glyphs can be drawn tilted. Besides
 * the per-digit tables, which have ten entries each ordered like mSVGResource, it carries nested
 * tables indexed by a pair of indexes for hours and for minutes. The constructor fills the
 * rotatePlus and rotateMinus tables. Every getter returns a constant or a stored array, so all of
 * the data is built once at construction and shared by reference with every caller.
 */
package com.miui.clock.module;

import com.miui.clock.R;

public final class FontDryBrush9 extends RotateFontStyle {

    /**
     * Seven entries rather than one per digit, so it is not indexed like the digit tables below.
     */
    public final float[] mPercentages = new float[]{0.67f, 0.13f, 0.08f, 0.08f, 0.28f, 0.11f, 0.06f};

    /**
     * Ten entries, and only index 5 is nonzero, shifting that one position by -18 while the rest
     * stay at 0.
     */
    public final float[] mNotificationCenterXOffset =
            new float[]{0, 0, 0, 0, 0, -18, 0, 0, 0, 0};
    /**
     * The outer groups hold 10, 10 and 4 rows, 24 rows in all, each of four ints. Indexes [0][9]
     * and [1][9] exist, but the last group stops at [2][3], so [2][4] throws
     * ArrayIndexOutOfBoundsException. The inner rows here have length 4, where FontCopperplate's
     * have length 10.
     */
    public final int[][][] mHourOffset = {
            {
                    {115, 67, 157, 167},
                    {111, 71, 157, 154},
                    {111, 68, 162, 138},
                    {123, 68, 168, 125},
                    {120, 68, 164, 129},
                    {126, 79, 161, 149},
                    {114, 67, 159, 155},
                    {110, 68, 186, 122},
                    {112, 65, 169, 158},
                    {117, 65, 186, 125}
            },
            {
                    {131, 59, 159, 165},
                    {117, 61, 176, 147},
                    {124, 63, 160, 139},
                    {130, 63, 168, 125},
                    {124, 59, 164, 126},
                    {128, 56, 158, 148},
                    {134, 53, 155, 153},
                    {109, 61, 186, 122},
                    {120, 55, 177, 151},
                    {124, 59, 178, 121}
            },
            {
                    {115, 59, 158, 161},
                    {111, 55, 178, 154},
                    {109, 51, 168, 133},
                    {121, 50, 168, 125}
            }
    };

    /**
     * Six groups of ten four-int rows, 60 rows in all, so every first index from 0 to 5 accepts a
     * second index from 0 to 9. In several groups the first two ints repeat across most rows, for
     * example 179 and 70 in group 1, while the last two vary from row to row.
     */
    public final int[][][] mMinuteOffset = {
            {
                    {168, 53, 99, 155},
                    {175, 59, 92, 146},
                    {164, 56, 109, 140},
                    {168, 53, 116, 140},
                    {162, 58, 124, 127},
                    {166, 54, 119, 147},
                    {174, 47, 103, 141},
                    {168, 53, 118, 146},
                    {168, 53, 106, 155},
                    {175, 53, 113, 151}
            },
            {
                    {179, 70, 113, 155},
                    {179, 70, 109, 150},
                    {179, 70, 98, 144},
                    {179, 70, 117, 151},
                    {179, 70, 112, 134},
                    {175, 84, 119, 147},
                    {179, 70, 120, 154},
                    {179, 70, 118, 146},
                    {179, 70, 117, 157},
                    {182, 79, 113, 154}
            },
            {
                    {171, 46, 113, 154},
                    {171, 46, 111, 161},
                    {171, 46, 106, 145},
                    {177, 46, 123, 140},
                    {171, 46, 120, 127},
                    {169, 42, 118, 152},
                    {169, 42, 109, 144},
                    {171, 46, 124, 146},
                    {171, 46, 113, 152},
                    {171, 46, 121, 152}
            },
            {
                    {178, 41, 104, 157},
                    {178, 37, 103, 147},
                    {178, 43, 100, 143},
                    {178, 41, 119, 146},
                    {178, 41, 117, 130},
                    {178, 41, 119, 147},
                    {178, 35, 103, 156},
                    {179, 41, 124, 146},
                    {179, 37, 108, 155},
                    {181, 39, 123, 154}
            },
            {
                    {163, 37, 105, 154},
                    {163, 37, 99, 146},
                    {164, 30, 97, 141},
                    {163, 37, 113, 143},
                    {163, 37, 108, 131},
                    {163, 37, 119, 147},
                    {163, 37, 106, 150},
                    {163, 37, 119, 146},
                    {163, 37, 108, 155},
                    {161, 32, 117, 154}
            },
            {
                    {136, 56, 109, 155},
                    {136, 56, 98, 146},
                    {130, 59, 93, 139},
                    {136, 56, 105, 145},
                    {132, 56, 97, 120},
                    {135, 61, 125, 147},
                    {136, 56, 106, 159},
                    {129, 54, 113, 152},
                    {136, 56, 108, 155},
                    {136, 56, 106, 154}
            }

    };

    /**
     * Indexed like mSVGResource. Entry 5 has a left value of 0.0 and the largest right value,
     * 164.19048, and it sits beside the widest entry in mLargeClockWidth, 166.
     */
    public final float[] mSVGEmptyLeft = new float[]{9.904762f, 8.761905f, 7.6190476f, 0.3809524f,
            25.52381f, 0.0f, 8.0f, 7.2380953f, 8.0f, 8.761905f};
    public final float[] mSVGEmptyRight = new float[]{122.666664f, 100.57143f, 132.19048f,
            104.7619f, 107.04762f, 164.19048f, 120.0f, 93.71429f, 120.38095f, 115.04762f};
    /**
     * Widths range from 104 at index 7 to 166 at index 5.
     */
    public final int[] mLargeClockWidth = new int[]{135, 112, 129, 119, 134, 166, 125, 104, 138, 123};
    /**
     * Every entry is 240, the same height getSmallColonResourceHeight returns, so all ten digits
     * share one height even though the array form would let them differ.
     */
    public final int[] mLargeClockHeight = new int[]{240, 240, 240, 240, 240, 240, 240, 240, 240, 240};
    public final int[] mSVGResource = new int[]{R.drawable.font_dry_brush_0,
            R.drawable.font_dry_brush_1, R.drawable.font_dry_brush_2, R.drawable.font_dry_brush_3,
            R.drawable.font_dry_brush_4, R.drawable.font_dry_brush_5, R.drawable.font_dry_brush_6,
            R.drawable.font_dry_brush_7, R.drawable.font_dry_brush_8, R.drawable.font_dry_brush_9};

    /**
     * Same shape as mHourOffset, with groups of 10, 10 and 4 rows, but each row holds two floats
     * instead of four ints, so an index pair that is valid in one table is valid in the other.
     * Eleven of the 24 pairs are {0, 0}, and the nonzero values range from -4.99 to 17.91.
     */
    public final float[][][] mHourRotateDegree = {
            {
                    {7.72f, -3.97f},
                    {0, 0},
                    {0, 0},
                    {11.02f, 8.33f},
                    {0, 0},
                    {17.91f, -4.08f},
                    {-3.34f, 0},
                    {-4.99f, 0},
                    {8.68f, 0},
                    {0, 2.29f}
            },
            {
                    {0, 0},
                    {0, 0},
                    {0, 0},
                    {0, 8.33f},
                    {0, 0},
                    {0, 0},
                    {0, 0},
                    {0, 0},
                    {0, 0},
                    {0, -3.66f}
            },
            {
                    {9.76f, 0},
                    {0, 7.9f},
                    {3.45f, 0},
                    {0, 8.33f}
            }

    };
    /**
     * Matches mMinuteOffset in shape, six groups of ten, with two floats per row. Nonzero values
     * range from -9.7 to 8.9. Row 9 of every group ends with 1.94, and group 2 uses 4 or -3.66 as
     * the first value in every row.
     */
    public final float[][][] mMinuteRotateDegree = {
            {
                    {-5.36f, 6.72f},
                    {0, 0},
                    {-5.66f, 0},
                    {0, 0},
                    {-6.81f, 0},
                    {0, 0},
                    {0, -3.96f},
                    {0, 0},
                    {0, 0},
                    {-5.69f, 1.94f}
            },
            {
                    {0, -2.39f},
                    {0, -7.15f},
                    {0, 5.07f},
                    {0, 0},
                    {0, 0},
                    {0, 0},
                    {0, 0},
                    {0, 0},
                    {0, 0},
                    {0, 1.94f}
            },
            {
                    {4, -4.93f},
                    {4, 0},
                    {4, 3.66f},
                    {4, 0},
                    {4, 0},
                    {-3.66f, 0},
                    {-3.66f, -3.96f},
                    {4, 0},
                    {4, 0},
                    {4, 1.94f}
            },
            {
                    {2, 4.11f},
                    {8.9f, -9.7f},
                    {-0.53f, 7.44f},
                    {6.29f, 0},
                    {2, 0},
                    {0, 0},
                    {2, 0},
                    {-3.41f, 0},
                    {2, 0},
                    {0, 1.94f}
            },
            {
                    {0, -1.66f},
                    {0, -7.15f},
                    {-4.27f, 0},
                    {0, 0},
                    {0, 0},
                    {0, 0},
                    {0, 0},
                    {-4.8f, 0},
                    {0, 0},
                    {3.72f, 1.94f}
            },
            {
                    {0, 0},
                    {0, -7.15f},
                    {-3.87f, 0},
                    {0, 6.16f},
                    {-4.45f, 0},
                    {-5.17f, 0},
                    {0, 0},
                    {0, 0},
                    {0, 0},
                    {0, 1.94f}
            }

    };

    /**
     * Fills rotatePlus with ten entries indexed like the digit tables. Entries 5 to 8 are null, so
     * reading their length or rows throws NullPointerException. Each other entry is a list of int
     * pairs, from 4 pairs at index 9 up to 19 at index 0. Each non-null list starts with the same
     * pair as the matching rotateMinus list, for example {309, 336} at index 0. The second value
     * rises at every step, from 336 to 582 for index 0.
     */
    public FontDryBrush9() {
        // Rotation tables are fields inherited from RotateFontStyle
        rotatePlus = new int[][][]{
                {
                        {309, 336},
                        {313, 351},
                        {316, 365},
                        {319, 379},
                        {322, 393},
                        {325, 407},
                        {328, 421},
                        {330, 434},
                        {333, 448},
                        {337, 462},
                        {340, 476},
                        {343, 490},
                        {346, 504},
                        {349, 517},
                        {352, 530},
                        {356, 544},
                        {358, 557},
                        {360, 569},
                        {363, 582},
                },
                {
                        {252, 276},
                        {260, 291},
                        {267, 306},
                        {273, 320},
                        {279, 334},
                        {285, 348},
                        {292, 363},
                        {299, 377},
                        {304, 390},
                },
                {
                        {342, 363},
                        {344, 373},
                        {345, 383},
                        {345, 392},
                        {346, 401},
                        {346, 410},
                        {346, 419},
                        {347, 428},
                        {347, 437},
                        {348, 446},
                        {347, 454},
                },
                {
                        {286, 287},
                        {290, 297},
                        {293, 307},
                        {295, 316},
                        {298, 326},
                        {300, 335},
                        {306, 347},
                        {310, 358},
                        {315, 370},
                        {319, 381},
                },
                {
                        {223, 293},
                        {224, 306},
                        {224, 318},
                        {224, 330},
                        {223, 342},
                },
                null,
                null,
                null,
                null,
                {
                        {291, 315},
                        {293, 331},
                        {294, 347},
                        {295, 363},
                },
        };

        // Also ten entries, but nulls appear only at 7 and 8, so indexes 5 and 6 have a minus list
        // but no plus list. The non-null lists have 8, 11, 5, 5, 6, 7, 5 and 5 pairs. As in
        // rotatePlus, the second value rises along each list, for example from 336 to 392 at index
        // 0.
        rotateMinus = new int[][][]{
                {
                        {309, 336},
                        {308, 345},
                        {306, 353},
                        {303, 361},
                        {301, 369},
                        {299, 377},
                        {297, 385},
                        {293, 392},
                },
                {
                        {252, 276},
                        {246, 281},
                        {240, 286},
                        {234, 291},
                        {233, 299},
                        {236, 310},
                        {238, 321},
                        {239, 331},
                        {242, 342},
                        {243, 352},
                        {246, 363},
                },
                {
                        {342, 363},
                        {342, 375},
                        {341, 387},
                        {340, 398},
                        {339, 410},
                },
                {
                        {286, 287},
                        {285, 296},
                        {283, 305},
                        {281, 313},
                        {278, 321},
                },
                {
                        {223, 293},
                        {224, 301},
                        {224, 308},
                        {223, 314},
                        {224, 321},
                        {224, 328},
                },
                {
                        {451, 451},
                        {450, 457},
                        {450, 463},
                        {448, 468},
                        {446, 473},
                        {444, 478},
                        {442, 483},
                },
                {
                        {307, 330},
                        {309, 340},
                        {310, 350},
                        {311, 360},
                        {311, 369},
                },
                null,
                null,
                {
                        {291, 315},
                        {291, 322},
                        {289, 328},
                        {288, 334},
                        {287, 341},
                },
        };
    }

    @Override
    public Style getFontStyle() {
        return Style.DryBrush9;
    }

    @Override
    public float[] getPercentages() {
        return mPercentages;
    }

    @Override
    public int[] getSvgResource() {
        return mSVGResource;
    }

    @Override
    public float[] getLeftEmpty() {
        return mSVGEmptyLeft;
    }

    @Override
    public float[] getRightEmpty() {
        return mSVGEmptyRight;
    }

    @Override
    public int[] getLargeClockWidth() {
        return mLargeClockWidth;
    }

    /**
     * Returns the per-digit heights, all 240, where FontCopperplate supplies a single height
     * through getLargeClockHeight.
     */
    @Override
    public int[] getLargeClockHeights() {
        return mLargeClockHeight;
    }

    /**
     * Matches every entry of mLargeClockHeight, 240.
     */
    @Override
    public int getSmallColonResourceHeight() {
        return 240;
    }

    @Override
    public int getSmallColonResourceWidth() {
        return 56;
    }

    @Override
    public int getSmallColonResource() {
        return R.drawable.font_drybrush_small_colon;
    }

    @Override
    public int getSmallClockInnerHeight() {
        return 100;
    }

    @Override
    public int getSmallClockInnerMarginOffset() {
        return -3;
    }

    @Override
    public float getSmallColonRealWidth() {
        return 12.71f;
    }

    @Override
    public float getSmallColon1MarginInnerTop() {
        return 26.25f;
    }

    @Override
    public float getSmallColon2MarginInnerTop() {
        return 48.26f;
    }

    @Override
    public float getColonSize() {
        return 36;
    }

    @Override
    public float getColonInterval() {
        return 42;
    }

    @Override
    public int getColonResource() {
        // A stored 0 means no override and falls back to dismissing_number_colon; any other value
        // is returned as is.
        int resource = mUserDefinedColonResource;
        return resource == 0 ? R.drawable.dismissing_number_colon : resource;
    }

    @Override
    public float getNotificationColonHeight() {
        return 100;
    }

    @Override
    public float getNotificationColonWidth() {
        return 23.33f;
    }

    @Override
    public float[] getNotificationCenterXOffset() {
        return mNotificationCenterXOffset;
    }

    /**
     * Narrower than FontCopperplate's 352.
     */
    @Override
    public int getTextBoxWidth() {
        return 215;
    }

    /**
     * The third group of this table has only four rows, so index pairs shared with
     * getHourRotateDegree are valid only up to [2][3].
     */
    @Override
    public int[][][] getHourOffset() {
        return mHourOffset;
    }

    @Override
    public int[][][] getMinuteOffset() {
        return mMinuteOffset;
    }

    /**
     * Returns the stored table itself, so a write through it changes this instance for all later
     * calls.
     */
    @Override
    public float[][][] getHourRotateDegree() {
        return mHourRotateDegree;
    }

    @Override
    public float[][][] getMinuteRotateDegree() {
        return mMinuteRotateDegree;
    }

    /**
     * The largest magnitude in either degree table is 17.91, at mHourRotateDegree[0][5][0], just
     * under this value of 18.
     */
    @Override
    public float getMaxRotateDegree() {
        return 18f;
    }
}
