/*
 * Tracks wifi for a switch command, mapping platform wifi states onto a five-state scale and
 * keeping a connected flag. Wifi-state broadcasts update the current state. Scan-result broadcasts
 * count toward a limit that clears the flag. Network-state broadcasts set the flag from the
 * detailed state. requestStateChange applies enabling or disabling off the calling thread.
 */
package com.miui.maml;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;

import com.miui.maml.util.HideSdkDependencyUtils;

final class ActionCommand$WifiStateTracker extends ActionCommand$StateTracker {
        private static final int MAX_SCAN_ATTEMPT = 3;
        /**
         * The switch command reads this to choose between its connected and enabled-only display
         * states.
         */
        public boolean zConnected = false;
        private int scanAttempt = 0;

        private static void applyWifiEnabled(Context context, boolean z) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            if (wifiManager == null) {
                Log.d("ActionCommand", "No wifiManager.");
                return;
            }
            // Enabling wifi first turns off the hotspot when the helper reports it active;
            // disabling skips this step.
            if (z && HideSdkDependencyUtils.WifiManager_isWifiApEnabled(wifiManager)) {
                HideSdkDependencyUtils.setWifiApEnabled(context, false);
            }
            wifiManager.setWifiEnabled(z);
        }

        /**
         * Maps platform wifi states to the five-state scale: 0 becomes 3, 1 becomes 0, 2 stays 2,
         * 3 becomes 1, and anything else, such as the -1 default, becomes 4.
         */
        private static int wifiStateToFiveState(int i) {
            if (i != 0) {
                switch (i) {
                    case 1:
                        return 0;
                    case 2:
                        return 2;
                    case 3:
                        return 1;
                    default:
                        return 4;
                }
            }
            return 3;
        }

        @Override
        public int getActualState(Context context) {
            WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
            if (wifiManager != null) {
                return wifiStateToFiveState(wifiManager.getWifiState());
            }
            // Reports 4 when no wifi manager is available.
            return 4;
        }

        @Override
        public void onActualStateChange(Context context, Intent intent) {
            if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
                int intExtra = intent.getIntExtra("wifi_state", -1);
                setCurrentState(context, wifiStateToFiveState(intExtra));
                // Reaching platform state 3 marks the flag connected and restarts the scan count.
                if (3 == intExtra) {
                    this.zConnected = true;
                    this.scanAttempt = 0;
                }
            } else if ("android.net.wifi.SCAN_RESULTS".equals(intent.getAction())) {
                // Treat as disconnected once the scan limit is reached without a connection
                int i = this.scanAttempt;
                // The third scan-result broadcast after a reset clears the flag; later ones change
                // nothing until a reset.
                if (i < 3) {
                    this.scanAttempt = i + 1;
                    if (this.scanAttempt == 3) {
                        this.zConnected = false;
                    }
                }
            } else if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
                // A network-state broadcast saturates the counter, so scan results stop affecting
                // the flag until wifi reports state 3 again.
                this.scanAttempt = 3;
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                if (networkInfo == null) {
                    return;
                }
                if (NetworkInfo.DetailedState.SCANNING == networkInfo.getDetailedState() || NetworkInfo.DetailedState.CONNECTING == networkInfo.getDetailedState() || NetworkInfo.DetailedState.AUTHENTICATING == networkInfo.getDetailedState() || NetworkInfo.DetailedState.OBTAINING_IPADDR == networkInfo.getDetailedState() || NetworkInfo.DetailedState.CONNECTED == networkInfo.getDetailedState()) {
                    this.zConnected = true;
                } else {
                    this.zConnected = false;
                }
            }
        }

        @Override
        public void requestStateChange(Context context, boolean z) {
            // Runs on the shared serial AsyncTask executor, so requests apply in order and off the
            // caller's thread.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> applyWifiEnabled(context, z));
        }
    }
