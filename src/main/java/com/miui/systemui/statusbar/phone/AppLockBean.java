/*
 * Mutable holder that pairs a user id with the set of string entries parsed for that user from the
 * mask list.
 */
package com.miui.systemui.statusbar.phone;

import java.util.Set;

public final class AppLockBean {
    public int userId;
    public Set shouldMaskApps;
}
