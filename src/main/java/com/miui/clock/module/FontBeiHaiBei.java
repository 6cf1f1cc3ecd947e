/*
 * Supplies one concrete font style as fixed data: each getter returns a constant or a stored
 * table, and only the colon resource involves a choice. The tables are returned by reference, so a
 * caller that writes into one changes it for every later caller of this object. Rotation degrees
 * and notification x offsets are left to the base, whose arrays stay zero-filled. enableRotate
 * stays false because this final class is not a FontDryBrush9.
 */
package com.miui.clock.module;

public final class FontBeiHaiBei extends BaseFontStyle {

    public final int[] mSVGResource = {
            2131233981, 2131233982, 2131233983, 2131233984,
            2131233985, 2131233986, 2131233987, 2131233988,
            2131233989, 2131233990
    };
    /**
     * Seven values; the inherited getCHSPercentages returns this same array because it calls
     * getPercentages.
     */
    public final float[] mPercentages = {
            0.81f, 0.22f, 0.15f, 0.15f, 0.23f, 0.13f, 0.06f
    };

    /**
     * Three outer rows of four-int entries: the first two hold ten entries and the third only
     * four, so an inner index above 3 in row 2 throws ArrayIndexOutOfBoundsException.
     */
    public final int[][][] mHourOffset = {
            {{162, 97, 213, 204}, {162, 97, 223, 216}, {162, 97, 215, 204},
                    {166, 97, 215, 204}, {143, 97, 217, 216}, {166, 97, 212, 194},
                    {176, 97, 197, 190}, {186, 97, 201, 196}, {186, 97, 188, 189},
                    {192, 97, 190, 198}},
            {{191, 97, 190, 193}, {188, 97, 197, 201}, {194, 97, 187, 199},
                    {195, 97, 187, 201}, {177, 97, 194, 204}, {194, 97, 186, 195},
                    {194, 97, 188, 185}, {190, 97, 199, 196}, {193, 97, 184, 179},
                    {193, 97, 190, 201}},
            {{171, 97, 213, 204}, {169, 97, 211, 193}, {171, 97, 213, 204},
                    {175, 101, 188, 197}}
    };

    /**
     * Six outer rows, each with ten four-int entries, so valid indexes are 0 to 5 and then 0 to 9.
     */
    public final int[][][] mMinuteOffset = {
            {{212, 87, 164, 199}, {212, 87, 172, 201}, {212, 87, 165, 199},
                    {212, 87, 169, 199}, {212, 87, 147, 199}, {212, 87, 166, 199},
                    {212, 91, 151, 199}, {212, 87, 174, 203}, {212, 87, 157, 199},
                    {212, 87, 164, 199}},
            {{241, 104, 142, 199}, {237, 87, 148, 167}, {241, 104, 140, 167},
                    {241, 104, 141, 167}, {242, 94, 138, 167}, {241, 94, 138, 167},
                    {241, 104, 139, 201}, {241, 104, 146, 201}, {241, 104, 135, 201},
                    {240, 104, 143, 201}},
            {{215, 100, 168, 199}, {192, 113, 189, 205}, {215, 95, 171, 199},
                    {192, 113, 179, 203}, {215, 100, 157, 201}, {215, 100, 165, 203},
                    {213, 95, 164, 198}, {196, 110, 172, 205}, {215, 100, 163, 201},
                    {215, 100, 170, 199}},
            {{217, 101, 164, 199}, {192, 111, 194, 199}, {217, 101, 164, 204},
                    {217, 101, 167, 203}, {217, 101, 149, 199}, {217, 101, 165, 203},
                    {217, 101, 154, 199}, {217, 101, 176, 203}, {217, 101, 158, 201},
                    {216, 101, 166, 199}},
            {{215, 87, 162, 201}, {206, 100, 185, 209}, {215, 87, 166, 203},
                    {221, 83, 162, 207}, {215, 87, 149, 200}, {217, 84, 164, 203},
                    {215, 94, 152, 201}, {217, 79, 164, 205}, {217, 79, 150, 201},
                    {217, 84, 161, 201}},
            {{210, 99, 167, 199}, {180, 98, 203, 199}, {210, 99, 170, 199},
                    {210, 99, 171, 203}, {180, 99, 182, 199}, {210, 99, 168, 203},
                    {210, 99, 160, 201}, {210, 99, 178, 203}, {210, 99, 163, 201},
                    {210, 99, 170, 199}}
    };

    /**
     * Both empty-width arrays hold ten values instead of the base's 100 zeros, so an index of 10
     * or more throws here instead of reading 0.
     */
    public final float[] mSVGEmptyLeft = {
            12.190476f, 6.4761906f, 10.285714f, 10.666667f, 8f, 14.095238f, 9.904762f, 3.047619f, 12.190476f, 10.285714f
    };

    public final float[] mSVGEmptyRight = {
            112f, 49.142857f, 107.809525f, 107.809525f, 120f, 109.333336f, 105.14286f, 94.09524f, 113.90476f, 105.90476f
    };

    /**
     * This field hides the base field of the same name, which stays all zeros; only the
     * getLargeClockWidth override returns these values, so code reading mLargeClockWidth through a
     * BaseFontStyle reference sees the zeros.
     */
    public final int[] mLargeClockWidth = {
            124, 64, 118, 120, 125, 123, 117, 98, 126, 118
    };

    public FontBeiHaiBei() { }

    @Override
    public final BaseFontStyle.Style getFontStyle() {
        return BaseFontStyle.Style.MiCamera;
    }

    @Override
    public final int[] getSvgResource() {
        return mSVGResource;
    }

    @Override
    public final int getTextBoxWidth() {
        return 127;
    }

    @Override
    public final float getSmallColon1MarginInnerTop() {
        return 15.16f;
    }

    @Override
    public final int getSmallColonResource() {
        return 2131233991;
    }

    @Override
    public final int getSmallClockInnerHeight() {
        return 74;
    }

    @Override
    public final int getSmallClockInnerMarginOffset() {
        return -1;
    }

    @Override
    public final float[] getPercentages() {
        return mPercentages;
    }

    @Override
    public final float[] getLeftEmpty() {
        return mSVGEmptyLeft;
    }

    @Override
    public final float[] getRightEmpty() {
        return mSVGEmptyRight;
    }

    @Override
    public final float getSmallColon2MarginInnerTop() {
        return 48.34f;
    }

    @Override
    public final float getSmallColonRealWidth() {
        return 10.63f;
    }

    @Override
    public final int getSmallColonResourceHeight() {
        return 164;
    }

    @Override
    public final int getSmallColonResourceWidth() {
        return 51;
    }

    @Override
    public final int getLargeClockHeight() {
        // getLargeClockHeights is not overridden, so it still returns the base's zero-filled array
        // while this method returns 164.
        return 164;
    }

    @Override
    public final float getColonSize() {
        return 32.f;
    }

    @Override
    public final int getColonResource() {
        // A non-zero mUserDefinedColonResource takes priority; it starts at 0 in the base, so
        // until something assigns it the fixed value is returned.
        return mUserDefinedColonResource != 0 ? mUserDefinedColonResource : 2131235607;
    }

    @Override
    public final float getColonInterval() {
        return 36.f;
    }

    @Override
    public final int[][][] getHourOffset() {
        return mHourOffset;
    }

    @Override
    public final int[][][] getMinuteOffset() {
        return mMinuteOffset;
    }

    @Override
    public final int[] getLargeClockWidth() {
        // Returns the subclass array declared above, not the hidden base field.
        return mLargeClockWidth;
    }

    @Override
    public final float getNotificationColonHeight() {
        return 74.0f;
    }

    @Override
    public final float getNotificationColonWidth() { return 23.01f; }
}
