/*
 * Unit tests for MiuiBatteryStatus: they pin the outputs of the static checkWireState for a few
 * input pairs, and check the plugged-in, charging and incompatible-charger results of the
 * constructor that wraps a settingslib BatteryStatus and of the raw ten-argument constructor.
 */
package com.miui.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.settingslib.fuelgauge.BatteryStatus;

import org.junit.Test;

public class MiuiBatteryStatusTest {
    @Test
    public void wireStateTellsWirelessFromWiredOnlyWhileCharging() {
        // Worked pairs: (4, 2) gives 10, (1, 5) and (2, 4) give 11, and (2, 3) and (0, 2) give -1,
        // so changing either argument can move the result between these codes.
        assertEquals(10, MiuiBatteryStatus.checkWireState(4, 2));
        assertEquals(11, MiuiBatteryStatus.checkWireState(1, 5));
        assertEquals(11, MiuiBatteryStatus.checkWireState(2, 4));
        assertEquals(-1, MiuiBatteryStatus.checkWireState(2, 3));
        assertEquals(-1, MiuiBatteryStatus.checkWireState(0, 2));
    }

    @Test
    public void statusFromTheBatteryBroadcastCountsFullAsChargingButNotNotCharging() {
        // Built from a BatteryStatus, the wire state comes out as 11 and the incompatible-charger
        // optional holds a value, FALSE here.
        MiuiBatteryStatus full = new MiuiBatteryStatus(new BatteryStatus(5, 100, 1, true, 0), false);
        assertEquals(11, full.wireState);
        assertTrue(full.isCharging());
        assertEquals(Boolean.FALSE, full.incompatibleCharger.get());

        // Plugged in does not imply charging: this status reports the first but not the second.
        MiuiBatteryStatus notCharging = new MiuiBatteryStatus(new BatteryStatus(4, 80, 2, true, 0), true);
        assertTrue(notCharging.isPluggedIn());
        assertFalse(notCharging.isCharging());

        // The raw constructor leaves the incompatible-charger optional empty, unlike the
        // BatteryStatus path, so callers must check isPresent before get.
        MiuiBatteryStatus raw = new MiuiBatteryStatus(2, 0, 50, -1, 0, 0, 0, 0, 0, true);
        assertFalse(raw.isPluggedIn());
        assertFalse(raw.incompatibleCharger.isPresent());
    }
}
