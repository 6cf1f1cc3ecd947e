// Stand-in for the host's lock-screen panel injector: keeps the lock-screen template the editor sent.
package com.android.keyguard.injector;

import com.miui.clock.module.ClockBean;

public class KeyguardPanelViewInjector {
    public String mTemplateData;
    public ClockBean mClockBean;

    public void onLockScreenInfoChange(String templateData, ClockBean clockBean) {
        mTemplateData = templateData;
        mClockBean = clockBean;
    }
}
