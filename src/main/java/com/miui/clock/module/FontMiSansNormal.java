/*
 * Describes a style with no drawable digits that keeps two seven-value ratio tables: the general
 * one from getPercentages and a separate one from getCHSPercentages. The offset and SVG getters
 * return null and the colon getters return 0, so callers need to handle those before indexing or
 * loading resources.
 */
package com.miui.clock.module;

public final class FontMiSansNormal extends BaseFontStyle {
    /**
     * Assigned in the constructor and returned by reference from getCHSPercentages; each value
     * differs from the matching one in mPercentages except the third and fourth.
     */
    public final float[] mCHSPercentages;
    /**
     * The field initializer runs before the constructor body, so both tables are ready once
     * construction ends.
     */
    public final float[] mPercentages = {0.8f, 0.2f, 0.15f, 0.15f, 0.28f, 0.12f, 0.06f};

    public FontMiSansNormal() {
        this.mCHSPercentages = new float[]{0.81f, 0.17f, 0.14f, 0.14f, 0.18f, 0.13f, 0.05f};
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float[] getCHSPercentages() {
        return this.mCHSPercentages;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getColonResource() {
        // Returns 0 and ignores mUserDefinedColonResource.
        return 0;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getColonSize() {
        return 0.0f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final BaseFontStyle.Style getFontStyle() {
        return BaseFontStyle.Style.MiSansNormal;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int[][][] getHourOffset() {
        return null;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int[][][] getMinuteOffset() {
        return null;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float[] getPercentages() {
        return this.mPercentages;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getSmallColonResource() {
        return 0;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int[] getSvgResource() {
        return null;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getTextBoxWidth() {
        return 41;
    }
}
