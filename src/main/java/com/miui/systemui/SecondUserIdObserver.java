/*
 * Mirrors the secure setting "second_user_id" into the controller: the base SettingObserver gets
 * the setting name and -10000, and each change that reaches handleValueChanged is written to
 * MultiUserController.secondUserId.
 */
package com.miui.systemui;

import android.os.Handler;

import com.android.systemui.qs.SettingObserver;
import com.android.systemui.util.settings.SecureSettings;

public final class SecondUserIdObserver extends SettingObserver {
    public final MultiUserController controller;

    public SecondUserIdObserver(MultiUserController controller, SecureSettings secureSettings, Handler handler) {
        super(secureSettings, handler, "second_user_id", 0, -10000);
        this.controller = controller;
    }

    @Override // com.android.systemui.qs.SettingObserver
    public final void handleValueChanged(int value, boolean z) {
        this.controller.secondUserId = value;
    }
}
