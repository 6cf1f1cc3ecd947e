/*
 * Classic-plus clock style that uses the shared base conversion and then sets displayType, which
 * steers the AOD colour choices. It is not final, so a subclass can override its layout and type.
 */
package com.miui.clock.module;

public class MiuiClassicPlusClockInfo extends MiuiClassicClockInfoBase {

    public MiuiClassicPlusClockInfo(ClockBean clockBean, int displayType) {
        super(clockBean);
        this.displayType = displayType;
    }

    @Override
    public int getLayoutId() {
        return 2131558805;
    }

    @Override
    public String getType() {
        return "classic_plus";
    }
}
