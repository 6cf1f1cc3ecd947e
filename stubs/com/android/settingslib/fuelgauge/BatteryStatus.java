// Stand-in for the open-source settings library's BatteryStatus (the battery broadcast's values).
package com.android.settingslib.fuelgauge;

import android.content.Intent;
import android.os.BatteryManager;

public class BatteryStatus {
    public final int status;
    public final int level;
    public final int plugged;
    public final boolean present;
    public final int maxChargingWattage;

    public BatteryStatus(int status, int level, int plugged, boolean present, int maxChargingWattage) {
        this.status = status;
        this.level = level;
        this.plugged = plugged;
        this.present = present;
        this.maxChargingWattage = maxChargingWattage;
    }

    /** The values of an ACTION_BATTERY_CHANGED broadcast. */
    public BatteryStatus(Intent batteryChangedIntent) {
        // This stub always sets the maximum charging wattage to 0, whereas the settings library
        // works it out from the broadcast's maximum charging current and voltage extras.
        this(batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN),
                batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0),
                batteryChangedIntent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true),
                0);
    }
}
