/*
 * Holds the state of the "classic" clock style built from a ClockBean. The base constructor calls
 * the overridden convertFromClockBean, which also fills the third to fifth line choices, the
 * signature and the preset health and weather data.
 */
package com.miui.clock.module;

public final class MiuiClassicClockInfo extends MiuiClassicClockInfoBase {
    public final ClockBean mClockBean;

    public int classicLine3;
    public int classicLine4;
    public int classicLine5;
    public String signature;

    public boolean unablePresetData;
    public String healthJson;
    public String weatherJson;

    public MiuiClassicClockInfo(ClockBean clockBean, int displayType) {
        // The override has already run inside super, so these extra fields are set before
        // mClockBean and displayType are assigned.
        super(clockBean);
        mClockBean = clockBean;
        this.displayType = displayType;
    }

    @Override
    public final void convertFromClockBean(ClockBean clockBean) {
        super.convertFromClockBean(clockBean);
        classicLine3 = clockBean.getClassicLine3();
        classicLine4 = clockBean.getClassicLine4();
        classicLine5 = clockBean.getClassicLine5();
        signature = clockBean.getClassicSignature();
        healthJson = clockBean.getPresetHealthJson();
        weatherJson = clockBean.getPresetWeatherJson();
        unablePresetData = clockBean.isUnablePresetData();
    }

    @Override
    public final int getLayoutId() {
        return 2131558804;
    }

    @Override
    public final String getType() {
        return "classic";
    }
}
