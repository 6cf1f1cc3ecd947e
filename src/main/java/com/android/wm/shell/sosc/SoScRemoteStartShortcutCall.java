/*
 * Holds a shortcut launch request and replays it through startShortcut on the controller passed to
 * accept. The static instanceId is appended as read at that moment.
 */
package com.android.wm.shell.sosc;

import android.os.Bundle;
import android.os.UserHandle;

import java.util.function.Consumer;

public final class SoScRemoteStartShortcutCall implements Consumer {
    public final String packageName;
    public final String shortcutId;
    public final int position;
    public final Bundle options;
    public final UserHandle user;

    /**
     * Arguments arrive in call order: package name, shortcut id, position, options, then user.
     */
    public SoScRemoteStartShortcutCall(String str, String str2, int i, Bundle bundle, UserHandle userHandle) {
        this.packageName = str;
        this.shortcutId = str2;
        this.position = i;
        this.options = bundle;
        this.user = userHandle;
    }

    @Override
    public final void accept(Object obj) {
        ((SoScSplitScreenController) obj).startShortcut(this.packageName, this.shortcutId, this.position, this.options, this.user, SoScSplitScreenController.instanceId);
    }
}
