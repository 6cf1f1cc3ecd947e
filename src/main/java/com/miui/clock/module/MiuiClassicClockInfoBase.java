/*
 * Shared base for the classic clock styles. The constructor copies line choices, colours, style
 * and blur flags from a ClockBean through the overridable convertFromClockBean. The colour getters
 * then pick a colour by super-save mode, AOD display type and the auto flags.
 */
package com.miui.clock.module;

import android.graphics.Color;

public abstract class MiuiClassicClockInfoBase extends ClockStyleInfo {
    public int displayType;

    public int classicLine1;
    public int classicLine2;
    public int style;

    public final int getStyle() {
        // A style of 0 counts as unset and is replaced with 21. The replacement is stored, so
        // later calls return it directly.
        if (style == 0) {
            style = 21;
        }
        return style;
    }

    @Override
    public final int getPrimaryColor() {
        // Super-save is checked first, so it returns white whatever displayType is.
        if (isSuperSaveOpen) return Color.WHITE;
        if (ClockStyleInfo.isAODType(displayType)) return aodPrimaryColor;
        return super.getPrimaryColor();
    }

    public boolean enableDiffusion;

    public MiuiClassicClockInfoBase(ClockBean clockBean) {
        // Subclass overrides run here, before subclass constructors assign displayType.
        convertFromClockBean(clockBean);
    }

    public void convertFromClockBean(ClockBean clockBean) {
        classicLine1 = clockBean.getClassicLine1();
        classicLine2 = clockBean.getClassicLine2();
        setPrimaryColor(clockBean.getPrimaryColor());
        setSecondaryColor(clockBean.getSecondaryColor());
        setInfoAreaColor(clockBean.getInfoAreaColor());
        style = clockBean.getStyle();
        enableDiffusion = clockBean.isEnableDiffusion();
        isAutoPrimaryColor = clockBean.isAutoPrimaryColor();
        isAutoSecondaryColor = clockBean.isAutoSecondaryColor();
        disableContainerPassBlur = clockBean.isDisableContainerPassBlur();
    }

    public final int getClassicPlusSecondaryColor() {
        if (isSuperSaveOpen) return Color.WHITE;
        // Checks run in this order: super-save white, then auto secondary follows primary, then a
        // non-zero secondary with its AOD variant, else primary. For example, secondaryColor 0 on
        // an AOD display falls back to getPrimaryColor, which gives aodPrimaryColor.
        if (isAutoSecondaryColor()) return getPrimaryColor();
        if (secondaryColor != 0) {
            if (ClockStyleInfo.isAODType(displayType)) return aodSecondaryColor;
            return secondaryColor;
        }
        return getPrimaryColor();
    }
}
