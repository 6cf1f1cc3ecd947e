package com.miui.miwallpaper.material;

import com.android.internal.graphics.ColorUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Tonal palettes from one seed colour. Each family keeps the seed's hue with its own saturation,
 * and each tone 0 to 100 is the lightness in percent, keyed "family" + tone ("primary20",
 * "neutral97", "neutral-variant90").
 */
public class MiuiColorScheme {
    private static final String[] FAMILIES = {"primary", "secondary", "tertiary", "neutral", "neutral-variant"};
    /** Saturation of each family, as a share of the seed's (neutral families fixed and low). */
    private static final float[] SATURATION = {1.0f, 0.33f, 0.5f, 0.04f, 0.08f};
    /** Hue shift of each family, in degrees. */
    private static final float[] HUE_SHIFT = {0f, 0f, 60f, 0f, 0f};

    /**
     * The palette of the seed. In dark mode the families are a little less saturated, so light
     * text stays readable on them.
     */
    public static Map<String, Integer> generatePalette(int seedColor, boolean isDark) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(seedColor, hsl);
        Map<String, Integer> palette = new HashMap<>();
        for (int f = 0; f < FAMILIES.length; f++) {
            boolean neutral = FAMILIES[f].startsWith("neutral");
            float saturation = neutral ? SATURATION[f] : hsl[1] * SATURATION[f];
            if (isDark) {
                saturation *= 0.8f;
            }
            float hue = (hsl[0] + HUE_SHIFT[f]) % 360f;
            for (int tone = 0; tone <= 100; tone++) {
                palette.put(FAMILIES[f] + tone,
                        ColorUtils.HSLToColor(new float[] {hue, saturation, tone / 100f}));
            }
        }
        return palette;
    }
}
