package com.android.wm.shell.sosc;

import android.os.Bundle;
import android.os.UserHandle;

import java.util.function.Consumer;

/**
 * Captures two strings, an int, a Bundle and a UserHandle. Accept forwards them unchanged, in this
 * order, with the controller to one helper.
 */
public final class SoScRemoteStartShortcutCall implements Consumer {
    public final String f$0;
    public final String f$1;
    public final int f$2;
    public final Bundle f$3;
    public final UserHandle f$4;

    public SoScRemoteStartShortcutCall(String str, String str2, int i, Bundle bundle, UserHandle userHandle) {
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = i;
        this.f$3 = bundle;
        this.f$4 = userHandle;
    }

    @Override
    public final void accept(Object obj) {
        ((SoScSplitScreenController) obj).startShortcut(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, SoScSplitScreenController.instanceId);
    }
}
