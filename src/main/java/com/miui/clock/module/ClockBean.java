/*
 * A plain data holder whose getters only return fields. Because the class has a no-argument
 * constructor, Gson keeps the initial values for keys the JSON lacks: primaryColor and
 * infoAreaColor start at -1 (opaque white), other numbers at 0, flags false and strings null. The
 * classic lines carry content codes in the ranges ClassicTextAreaView reads: 2xx date, 4xx
 * weather, 5xx health.
 */
package com.miui.clock.module;

import android.content.Context;

import com.miui.clock.utils.DataUtils;

/**
 * The lock-screen clock as the editor saves it (Gson reads it from the "clockInfo" JSON). The
 * template names the clock family, style picks the look within it.
 */
public class ClockBean {
    public String template;
    public int style;
    /**
     * -1 is opaque white, used when the JSON gives no colour.
     */
    public int primaryColor = -1;
    public int secondaryColor;
    public int infoAreaColor = -1;
    public boolean autoPrimaryColor;
    public boolean autoSecondaryColor;
    public boolean enableDiffusion;
    public boolean disableContainerPassBlur;
    public int classicLine1;
    public int classicLine2;
    public int classicLine3;
    public int classicLine4;
    public int classicLine5;
    public String classicSignature;
    /**
     * The preset JSON strings stay null unless the saved clock carries them.
     */
    public String presetHealthJson;
    public String presetWeatherJson;
    public boolean unablePresetData;
    public String dualClockLocalCity;

    /**
     * The first classic line when the chosen one needs an app that is missing: the date (201).
     */
    public static int getClassicDefaultLine1(Context context, int userId) {
        // context and userId are ignored; the result is always 201.
        return 201;
    }

    public String getTemplate() {
        return template;
    }

    public int getStyle() {
        return style;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getInfoAreaColor() {
        return infoAreaColor;
    }

    public boolean isAutoPrimaryColor() {
        return autoPrimaryColor;
    }

    public boolean isAutoSecondaryColor() {
        return autoSecondaryColor;
    }

    public boolean isEnableDiffusion() {
        return enableDiffusion;
    }

    public boolean isDisableContainerPassBlur() {
        return disableContainerPassBlur;
    }

    public int getClassicLine1() {
        return classicLine1;
    }

    public int getClassicLine2() {
        return classicLine2;
    }

    public int getClassicLine3() {
        return classicLine3;
    }

    public int getClassicLine4() {
        return classicLine4;
    }

    public int getClassicLine5() {
        return classicLine5;
    }

    public String getClassicSignature() {
        return classicSignature;
    }

    public String getPresetHealthJson() {
        return presetHealthJson;
    }

    public String getPresetWeatherJson() {
        return presetWeatherJson;
    }

    public boolean isUnablePresetData() {
        return unablePresetData;
    }

    public String getDualClockLocalCity() {
        return dualClockLocalCity;
    }
}
