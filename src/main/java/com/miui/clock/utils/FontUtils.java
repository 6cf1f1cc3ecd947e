package com.miui.clock.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Typefaces of the clocks. The system's variable sans family serves every weight; other clock
 * fonts are system families of the given name.
 */
public abstract class FontUtils {
    public static Typeface getMiSans(int weight) {
        return Typeface.create(Typeface.SANS_SERIF, Math.max(1, Math.min(1000, weight)), false);
    }

    public static Typeface getMiSansRounded(int weight, boolean rounded) {
        return Typeface.create(Typeface.create(rounded ? "sans-serif-rounded" : "sans-serif", Typeface.NORMAL),
                Math.max(1, Math.min(1000, weight)), false);
    }

    public static Typeface getOtherFont(String name) {
        return Typeface.create(name, Typeface.NORMAL);
    }

    /**
     * The big text of the classic clock: style 22 is light, 23 bold, 24 rounded, others regular;
     * Chinese text takes a heavier weight to match the Latin stroke.
     */
    public static void setBigFontStyle(TextView textView, int style, boolean isZh) {
        if (textView == null) {
            return;
        }
        int weight;
        switch (style) {
            case 22:
                weight = isZh ? 330 : 250;
                break;
            case 23:
                weight = isZh ? 520 : 430;
                break;
            case 24:
                textView.setTypeface(getMiSansRounded(isZh ? 380 : 330, true));
                return;
            default:
                weight = isZh ? 380 : 305;
                break;
        }
        textView.setTypeface(getMiSans(weight));
    }
}
