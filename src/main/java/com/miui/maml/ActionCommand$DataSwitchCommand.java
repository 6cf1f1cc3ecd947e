/*
 * Switches mobile data on, off or to the opposite of its last known state, and publishes 1 or 0
 * under "data_state".
 */
package com.miui.maml;

import com.miui.maml.elements.ScreenElement;
import com.miui.maml.util.MobileDataUtils;

class ActionCommand$DataSwitchCommand extends ActionCommand$NotificationReceiver {
    private boolean mApnEnable;
    private MobileDataUtils mMobileDataUtils;
    private ActionCommand$OnOffCommandHelper mOnOffHelper;

    public ActionCommand$DataSwitchCommand(ScreenElement root, String sw) {
        super(root, "data_state", NotifierManager.TYPE_MOBILE_DATA);
        this.mOnOffHelper = new ActionCommand$OnOffCommandHelper(sw);
        this.mMobileDataUtils = MobileDataUtils.getInstance();
    }

    public void doPerform() {
        boolean enable;
        // This is the value cached by the last update, so a toggle before any update treats data
        // as off and requests enabling.
        boolean enabled = this.mApnEnable;
        ActionCommand$OnOffCommandHelper onOffCommandHelper = this.mOnOffHelper;
        if (onOffCommandHelper.mIsToggle) {
            enable = !enabled;
        } else {
            enable = onOffCommandHelper.mIsOn;
        }
        // The utility is called only when the requested state differs from the cached one.
        if (enabled != enable) {
            this.mMobileDataUtils.enableMobileData(this.mScreenElement.getContext().mContext, enable);
        }
    }

    public void update() {
        int state = 0;
        this.mApnEnable = this.mMobileDataUtils.isMobileEnable(this.mScreenElement.getContext().mContext);
        if (this.mApnEnable) {
            state = 1;
        }
        updateState(state);
    }
}
