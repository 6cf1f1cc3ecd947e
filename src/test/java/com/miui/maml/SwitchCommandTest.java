/*
 * Checks the Wifi, Bluetooth and Data switch commands: what each asks of its system service, the
 * number each publishes in wifi_state, bluetooth_state or data_state, and how each follows later
 * broadcasts and setting changes. The Wifi switch works on the serial AsyncTask executor, so its
 * tests drain that executor with ActionCommandJobsTest.drainSerialExecutor before reading the
 * adapter. Bluetooth and Data act without an executor to drain, and all three take system events
 * from the main looper.
 */
package com.miui.maml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Rules of the radio switches: toggling, the published states, and following the system. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCommandTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    /**
     * Sending only queues the broadcast; idling the main looper runs the receivers at once, so the
     * next assertion sees their effect.
     */
    private void broadcast(Intent intent) {
        mApp.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wifiToggleShowsTurningOnUntilTheStateArrivesThenFollowsTheNetwork() throws Exception {
        WifiManager wifi = mApp.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(false);
        ScreenElementRoot root = MamlTestRoots.load(
                "<Trigger action='tap'><Command target='Wifi' value='toggle'/></Trigger>");

        root.performAction("tap");
        ActionCommandJobsTest.drainSerialExecutor();
        assertTrue(wifi.isWifiEnabled());
        // The adapter is already on, yet the published state stays 3 until the system's
        // confirmation; the enabled-state broadcast below moves it to 1.
        assertEquals(3, root.getVariables().getNum("wifi_state"), 0);

        broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, 3));
        assertEquals(1, root.getVariables().getNum("wifi_state"), 0);

        // A disconnected network info; the network-state broadcast that carries it moves
        // wifi_state from 1 to 2 while Wifi itself stays enabled.
        NetworkInfo lost = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 1, 0, true,
                NetworkInfo.State.DISCONNECTED);
        broadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, lost));
        assertEquals(2, root.getVariables().getNum("wifi_state"), 0);
    }

    @Test
    public void wifiToggleDuringAChangeIsAskedOnceTheChangeEnds() throws Exception {
        WifiManager wifi = mApp.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(false);
        ScreenElementRoot root = MamlTestRoots.load(
                "<Trigger action='tap'><Command target='Wifi' value='toggle'/></Trigger>");
        root.performAction("tap");
        // The second tap arrives while the first request is still unconfirmed; the test expects it
        // to be held, so after the drain only the first request has reached the adapter and
        // wifi_state reads 0.
        root.performAction("tap");
        ActionCommandJobsTest.drainSerialExecutor();
        assertTrue("the second toggle waits", wifi.isWifiEnabled());
        assertEquals(0, root.getVariables().getNum("wifi_state"), 0);

        // Once the enabled state (3) arrives, the held toggle is sent on, and a second drain lets
        // it turn Wifi back off.
        broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, 3));
        ActionCommandJobsTest.drainSerialExecutor();
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void wifiOnWhileOnAsksNothingAndFinishStopsFollowing() throws Exception {
        WifiManager wifi = mApp.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        ScreenElementRoot root = MamlTestRoots.load(
                "<Trigger action='on'><Command target='Wifi' value='on'/></Trigger>");
        // Wifi is already on, so on asks for no change, and wifi_state reads 2 after the drain.
        root.performAction("on");
        ActionCommandJobsTest.drainSerialExecutor();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(2, root.getVariables().getNum("wifi_state"), 0);

        // After finish the root no longer follows broadcasts: Wifi goes off and the disabled state
        // (1) is broadcast, yet wifi_state keeps 2.
        root.finish();
        wifi.setWifiEnabled(false);
        broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, 1));
        assertEquals(2, root.getVariables().getNum("wifi_state"), 0);
    }

    @Test
    public void bluetoothSwitchEnablesAndDisablesTheAdapter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.disable();
        ScreenElementRoot root = MamlTestRoots.load(
                "<Trigger action='toggle'><Command target='Bluetooth' value='toggle'/></Trigger>"
                        + "<Trigger action='off'><Command target='Bluetooth' value='off'/></Trigger>");
        assertEquals(0, root.getVariables().getNum("bluetooth_state"), 0);

        // Bluetooth needs no executor drain: the toggle enables the adapter at once and
        // bluetooth_state turns 1.
        root.performAction("toggle");
        assertTrue(adapter.isEnabled());
        assertEquals(1, root.getVariables().getNum("bluetooth_state"), 0);
        root.performAction("off");
        assertTrue("the off command has not heard of the change yet", adapter.isEnabled());

        // The test expects a state-changed broadcast, even with no state extra, to bring the
        // switch's view up to date; only then does off disable the adapter, and bluetooth_state
        // returns to 0.
        broadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        root.performAction("off");
        assertFalse(adapter.isEnabled());
        assertEquals(0, root.getVariables().getNum("bluetooth_state"), 0);
    }

    @Test
    public void dataSwitchFollowsTheSettingAndSwitchesOnlyWhenItDiffers() {
        TelephonyManager tm = mApp.getSystemService(TelephonyManager.class);
        // Data starts off through the telephony shadow, so data_state reads 0 after load.
        shadowOf(tm).setDataEnabled(false);
        ScreenElementRoot root = MamlTestRoots.load(
                "<Trigger action='toggle'><Command target='Data' value='toggle'/></Trigger>"
                        + "<Trigger action='on'><Command target='Data' value='on'/></Trigger>");
        assertEquals(0, root.getVariables().getNum("data_state"), 0);

        root.performAction("toggle");
        assertTrue(tm.isDataEnabled());
        // The switch follows the mobile data setting through change notifications on its uri;
        // notifying and idling delivers the change, and data_state turns 1.
        mApp.getContentResolver().notifyChange(Settings.Global.getUriFor(Settings.Global.MOBILE_DATA), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, root.getVariables().getNum("data_state"), 0);

        // Data goes off with no notification, so the switch's last known state stays on.
        shadowOf(tm).setDataEnabled(false);
        root.performAction("on");
        assertFalse("on while the last known state is on asks nothing", tm.isDataEnabled());
    }
}
