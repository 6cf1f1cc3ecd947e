/*
 * Immutable pair returned by MultiUserController.allowUnlock: whether the switch may go ahead and
 * a string resource id for the tip to show, with value equality over both fields.
 */
package com.miui.systemui;

public final class MultiUserController$UserSwitchableResult {
    public final boolean canSwitch;
    public final int tipsResId;

    /**
     * The tip id comes first in the argument list even though canSwitch is declared first;
     * allowUnlock passes 0 as the id both on success and on the profile refusal.
     */
    public MultiUserController$UserSwitchableResult(int tipsResId, boolean canSwitch) {
        this.canSwitch = canSwitch;
        this.tipsResId = tipsResId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiUserController$UserSwitchableResult)) {
            return false;
        }
        MultiUserController$UserSwitchableResult other = (MultiUserController$UserSwitchableResult) obj;
        return this.canSwitch == other.canSwitch && this.tipsResId == other.tipsResId;
    }

    public final int hashCode() {
        boolean z = this.canSwitch;
        int i = z ? 1 : 0;
        if (z) {
            i = 1;
        }
        // Works out to 31 * (canSwitch ? 1 : 0) + tipsResId, so (0, true) hashes to 31 and (0,
        // false) to 0, consistent with equals.
        return Integer.hashCode(this.tipsResId) + (i * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UserSwitchableResult(canSwitch=");
        sb.append(this.canSwitch);
        sb.append(", tipsResId=");
        sb.append(this.tipsResId);
        sb.append(")");
        return sb.toString();
    }
}
