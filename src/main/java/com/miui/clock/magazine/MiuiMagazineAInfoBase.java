/*
 * Copies a ClockBean's colours and two flags into the style info once, at construction, so later
 * changes to the bean do not reach it.
 */
package com.miui.clock.magazine;

import com.miui.clock.module.ClockBean;
import com.miui.clock.module.ClockStyleInfo;

/**
 * Colours of the magazine A clocks, copied from the bean.
 */
public abstract class MiuiMagazineAInfoBase extends ClockStyleInfo {
    public int displayType;

    public MiuiMagazineAInfoBase(ClockBean clockBean) {
        // The setters store raw colours; super-save applies only when they are read back through
        // the getters.
        setPrimaryColor(clockBean.getPrimaryColor());
        setSecondaryColor(clockBean.getSecondaryColor());
        setInfoAreaColor(clockBean.getInfoAreaColor());
        isAutoPrimaryColor = clockBean.isAutoPrimaryColor();
        disableContainerPassBlur = clockBean.isDisableContainerPassBlur();
    }
}
