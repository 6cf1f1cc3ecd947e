/*
 * Base for B magazine style infos: the constructor copies colors and flags from a ClockBean and
 * fixes a display type that subclasses pass in and that cannot change later.
 */
package com.miui.clock.magazine;

import com.miui.clock.module.ClockBean;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.utils.GlobalColorUtils;

public abstract class MiuiMagazineBBaseInfo extends ClockStyleInfo {

    public final int displayType;

    public MiuiMagazineBBaseInfo(ClockBean clockBean, int displayType) {
        this.displayType = displayType;
        // Only display type 1 runs the primary color through the AOD transform; any other value
        // keeps the bean's color as is.
        if (displayType == 1) {
            setPrimaryColor(GlobalColorUtils.transformAodColor(clockBean.getPrimaryColor()));
        } else {
            setPrimaryColor(clockBean.getPrimaryColor());
        }
        setInfoAreaColor(clockBean.getInfoAreaColor());
        isAutoPrimaryColor = clockBean.isAutoPrimaryColor();
        disableContainerPassBlur = clockBean.isDisableContainerPassBlur();
    }
}
