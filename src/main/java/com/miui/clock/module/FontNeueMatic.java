/*
 * Declares a font style that overrides only a few BaseFontStyle getters. Apart from seven
 * percentages and a text box width of 44, its colon, offset and SVG getters return 0, 0.0f or
 * null, so callers get no tables from it.
 */
package com.miui.clock.module;

public final class FontNeueMatic extends BaseFontStyle {
    public final float[] mPercentages = {0.77f, 0.26f, 0.17f, 0.15f, 0.24f, 0.11f, 0.06f};

    @Override
    public int getColonResource() {
        return 0;
    }

    @Override
    public float getColonSize() {
        return 0.0f;
    }

    @Override
    public BaseFontStyle.Style getFontStyle() {
        return BaseFontStyle.Style.NeueMatic;
    }

    @Override
    public int[][][] getHourOffset() {
        return null;
    }

    @Override
    public int[][][] getMinuteOffset() {
        return null;
    }

    @Override
    public float[] getPercentages() {
        return this.mPercentages;
    }

    @Override
    public int getSmallColonResource() {
        return 0;
    }

    @Override
    public int[] getSvgResource() {
        return null;
    }

    @Override
    public int getTextBoxWidth() {
        return 44;
    }
}
