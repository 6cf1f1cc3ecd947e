/*
 * Describes a style that has only a percentage table and a text box width. Its offset tables and
 * digit drawables return null, and its colon ids and colon size return 0, so callers must check
 * for these before indexing or loading a resource.
 */
package com.miui.clock.module;

public final class FontMiSansDemiBold extends BaseFontStyle {
    /**
     * Set by a field initializer, so it exists before any constructor body runs; getPercentages
     * returns this same instance.
     */
    public final float[] mPercentages = {0.8f, 0.32f, 0.22f, 0.22f, 0.43f, 0.17f, 0.06f};

    @Override // com.miui.clock.module.BaseFontStyle
    public final int getColonResource() {
        // Returns 0 without reading mUserDefinedColonResource, so a user colon override has no
        // effect for this style.
        return 0;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final float getColonSize() {
        return 0.0f;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final BaseFontStyle.Style getFontStyle() {
        return BaseFontStyle.Style.MiSansDemiBold;
    }

    @Override // com.miui.clock.module.BaseFontStyle
    public final int[][][] getHourOffset() {
        // A null result here means there is no per-digit offset table to index.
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
        return 57;
    }
}
