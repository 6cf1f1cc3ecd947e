/*
 * Supplies fixed layout data for one clock digit style. Each getter returns either a constant or
 * one of the arrays declared here, and the colon fallback is the only logic. The per-digit arrays
 * hold ten entries in the same order as mSVGResource, so index i of the width and empty-space
 * arrays describes drawable i. The getters hand out the stored array instances themselves, so a
 * write by any caller is seen by every later call on this object.
 */
package com.miui.clock.module;

import com.miui.clock.R;

public final class FontCopperplate extends BaseFontStyle {
    /**
     * Seven entries rather than one per digit, so this is not indexed like the ten-entry digit
     * tables below.
     */
    public final float[] mPercentages = new float[]{0.805f, 0.1f, 0.06f, 0.06f, 0.13f, 0.05f, 0.02f};
    public final int[] mSVGResource = new int[]{R.drawable.font_copperplate_0,
            R.drawable.font_copperplate_1, R.drawable.font_copperplate_2,
            R.drawable.font_copperplate_3, R.drawable.font_copperplate_4,
            R.drawable.font_copperplate_5, R.drawable.font_copperplate_6,
            R.drawable.font_copperplate_7, R.drawable.font_copperplate_8,
            R.drawable.font_copperplate_9};
    /**
     * Paired by index with mSVGEmptyRight and mLargeClockWidth; for entry 0 the three values are
     * 9.904762, 118.85714 and 130.
     */
    public final float[] mSVGEmptyLeft = new float[]{9.904762f, 14.857142f, 9.142858f, 11.809524f,
            4.1904764f, 12.190476f, 9.904762f, 6.095238f, 9.904762f, 7.6190476f};
    public final float[] mSVGEmptyRight = new float[]{118.85714f, 64.7619f, 104.7619f, 111.2381f,
            116.190475f, 112.0f, 116.57143f, 103.2381f, 121.14286f, 113.52381f};
    public final int[] mLargeClockWidth = new int[]{130, 82, 115, 121, 123, 123, 127, 114, 132, 125};
    /**
     * Java zero-fills both 10x10x10 tables and nothing here writes to them, so every offset read
     * through getHourOffset or getMinuteOffset is 0 unless a caller stores into the returned
     * array.
     */
    public final int[][][] mHourOffset = new int[10][10][10];
    public final int[][][] mMinuteOffset = new int[10][10][10];

    @Override
    public Style getFontStyle() {
        return Style.Copperplate;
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
    public int getLargeClockHeight() {
        // Same value that getSmallColonResourceHeight returns, 161.
        return 161;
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

    @Override
    public int getSmallColonResourceHeight() {
        return 161;
    }

    @Override
    public int getSmallColonResourceWidth() {
        return 57;
    }

    @Override
    public int getSmallColonResource() {
        return R.drawable.font_copperplate_small_colon;
    }

    @Override
    public int getSmallClockInnerHeight() {
        return 74;
    }

    @Override
    public int getSmallClockInnerMarginOffset() {
        return -4;
    }

    @Override
    public float getSmallColonRealWidth() {
        return 12.12f;
    }

    @Override
    public float getSmallColon1MarginInnerTop() {
        return 12.88f;
    }

    @Override
    public float getSmallColon2MarginInnerTop() {
        return 49.15f;
    }

    @Override
    public float getColonSize() {
        return 32;
    }

    @Override
    public float getColonInterval() {
        return 40;
    }

    @Override
    public int getColonResource() {
        int resource = mUserDefinedColonResource;
        // A stored value of 0 means no override, so the shared dismissing_number_colon drawable is
        // used; any nonzero value is returned unchanged.
        return resource == 0 ? R.drawable.dismissing_number_colon : resource;
    }

    @Override
    public float getNotificationColonHeight() {
        return 74;
    }

    @Override
    public float getNotificationColonWidth() {
        return 26.2f;
    }

    @Override
    public int getTextBoxWidth() {
        return 352;
    }

    @Override
    public int[][][] getHourOffset() {
        return mHourOffset;
    }

    @Override
    public int[][][] getMinuteOffset() {
        return mMinuteOffset;
    }
}
