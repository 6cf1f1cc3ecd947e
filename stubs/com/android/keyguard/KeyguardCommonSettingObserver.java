// Stand-in for the host keyguard's observer of the power-saving modes that block a user switch.
package com.android.keyguard;

public class KeyguardCommonSettingObserver {
    public volatile boolean mExtremeBatteryZeroMode;
    public volatile boolean mExtremeMode;
}
