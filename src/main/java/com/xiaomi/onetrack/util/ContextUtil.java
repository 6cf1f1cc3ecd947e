package com.xiaomi.onetrack.util;

import android.content.Context;
import android.os.UserManager;

public abstract class ContextUtil {
    /** Credential-protected storage is readable only once the user has unlocked. */
    public static boolean isUserUnlocked(Context context) {
        UserManager um = context.getSystemService(UserManager.class);
        return um != null && um.isUserUnlocked();
    }
}
