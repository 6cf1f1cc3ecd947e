/*
 * Copies a ClockBean's colours, style and blur flags into the style info shared by the magazine C
 * clocks. Colours are converted for the AOD display type. While super save is on, the secondary
 * colour reads as one fixed colour.
 */
package com.miui.clock.magazine;

import android.graphics.Color;

import com.miui.clock.module.ClockBean;
import com.miui.clock.module.ClockStyleInfo;
import com.miui.clock.utils.GlobalColorUtils;

public abstract class MiuiMagazineCBaseInfo extends ClockStyleInfo {
    public final int displayType;
    public boolean enableDiffusion;
    /**
     * The default of 5 is always replaced by bean.getStyle() in the constructor.
     */
    public int mClockStyle = 5;

    public MiuiMagazineCBaseInfo(ClockBean bean, int displayType) {
        this.displayType = displayType;
        // Display type 1 sends both colours through the AOD transform. Any other value keeps the
        // bean's colours as they are.
        if (this.displayType == 1) {
            this.setPrimaryColor(GlobalColorUtils.transformAodColor(bean.getPrimaryColor()));
            this.setSecondaryColor(GlobalColorUtils.transformAodColor(bean.getSecondaryColor()));
        } else {
            this.setPrimaryColor(bean.getPrimaryColor());
            this.setSecondaryColor(bean.getSecondaryColor());
        }

        this.mClockStyle = bean.getStyle();
        this.enableDiffusion = bean.isEnableDiffusion();
        this.isAutoSecondaryColor = bean.isAutoSecondaryColor();
        this.isAutoPrimaryColor = bean.isAutoPrimaryColor();
        this.disableContainerPassBlur = bean.isDisableContainerPassBlur();
    }

    public final int getSecondaryColor() {
        // Super save overrides only the secondary colour. The stored value is kept and returned
        // again once the flag is off.
        if (this.isSuperSaveOpen) {
            return Color.parseColor("#757575");
        } else {
            return this.secondaryColor;
        }
    }
}
