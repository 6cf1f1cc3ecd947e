/*
 * Holds a snapshot of battery and charger state in public fields that callers read and overwrite.
 * One constructor sets every numeric field directly and leaves incompatibleCharger empty. The
 * other copies status, plugged, level, present and wattage from a settingslib BatteryStatus,
 * records the incompatible flag, and derives wireState through checkWireState. isPluggedIn and
 * isCharging answer from whatever plugged and status hold at call time.
 */
package com.miui.charge;

import com.android.settingslib.fuelgauge.BatteryStatus;

import java.util.Optional;

public final class MiuiBatteryStatus {
    public int carChargeMode;
    public int chargeDeviceType;
    public int chargeSpeed;
    public int chargingStatus;
    public int level;
    public int maxChargingWattage;
    public int plugged;
    public final boolean present;
    public int status;
    public int wireState;
    /**
     * Stays empty when built from raw values; only the BatteryStatus constructor fills it.
     */
    public Optional<Boolean> incompatibleCharger;

    public MiuiBatteryStatus(int status, int plugged, int level, int wireState, int chargeSpeed,
                             int chargeDeviceType, int chargingStatus, int maxChargingWattage, int carChargeMode, boolean present) {
        this.status = status;
        this.plugged = plugged;
        this.level = level;
        this.wireState = wireState;
        this.chargeSpeed = chargeSpeed;
        this.chargeDeviceType = chargeDeviceType;
        this.chargingStatus = chargingStatus;
        this.maxChargingWattage = maxChargingWattage;
        this.carChargeMode = carChargeMode;
        this.present = present;
        this.incompatibleCharger = Optional.empty();
    }

    /**
     * chargeSpeed, chargeDeviceType, chargingStatus and carChargeMode are never assigned here, so
     * they stay 0.
     */
    public MiuiBatteryStatus(BatteryStatus batteryStatus, boolean incompatible) {
        this.incompatibleCharger = Optional.of(Boolean.valueOf(incompatible));
        this.status = batteryStatus.status;
        this.plugged = batteryStatus.plugged;
        this.level = batteryStatus.level;
        this.present = batteryStatus.present;
        this.maxChargingWattage = batteryStatus.maxChargingWattage;
        this.wireState = checkWireState(this.plugged, this.status);
    }

    /**
     * Status must be 2, 4 or 5 before the plug type matters; for example plugged 4 with status 4
     * gives 10, while plugged 1 with status 3 gives -1.
     */
    public static int checkWireState(int plugged, int status) {
        boolean isWirelessCharge = plugged == 4;
        boolean isPluggedAc = plugged == 1;
        boolean isPluggedUsb = plugged == 2;
        boolean isWireCharge = isPluggedAc || isPluggedUsb;
        boolean isCharging = status == 2 || status == 5 || status == 4;

        if (!isCharging) {
            return -1;
        }
        if (isWirelessCharge) {
            return 10; // WIRELESS_CHARGE
        } else if (isWireCharge) {
            return 11; // WIRE_CHARGE
        } else {
            return -1; // UNKNOWN_STATE
        }
    }

    public final boolean isCharging() {
        // Unlike checkWireState, status 4 does not count as charging here.
        return isPluggedIn() && (this.status == 2 || this.status == 5);
    }

    public final boolean isPluggedIn() {
        return this.plugged == 1 || this.plugged == 2 || this.plugged == 4;
    }
}
