package com.miui.clock.module;

/**
 * The colours and effects one clock style draws with, and the layout that shows it. The getters
 * apply super-save mode; subclasses add AOD handling.
 */
public abstract class ClockStyleInfo {
    public int primaryColor;
    public int secondaryColor;
    public int infoAreaColor;
    public int blendColor;
    public int aodPrimaryColor;
    public int aodSecondaryColor;
    public int aodBlendColor;
    public boolean isAutoPrimaryColor;
    public boolean isAutoSecondaryColor;
    public boolean disableContainerPassBlur;
    public boolean isSuperSaveOpen;

    /**
     * Display types 1 (AOD) and 2 (AOD notification) draw on the always-on display.
     */
    public static boolean isAODType(int displayType) {
        return displayType == 1 || displayType == 2;
    }

    public abstract int getLayoutId();

    public String getType() {
        return "";
    }

    public int getPrimaryColor() {
        return isSuperSaveOpen ? -1 : primaryColor;
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public int getSecondaryColor() {
        return isSuperSaveOpen ? -1 : secondaryColor;
    }

    public void setSecondaryColor(int color) {
        secondaryColor = color;
    }

    public int getInfoAreaColor() {
        return isSuperSaveOpen ? -1 : infoAreaColor;
    }

    public void setInfoAreaColor(int color) {
        infoAreaColor = color;
    }

    public boolean isAutoPrimaryColor() {
        return isAutoPrimaryColor;
    }

    public boolean isAutoSecondaryColor() {
        return isAutoSecondaryColor;
    }
}
