/*
 * Turns wifi on or off, or toggles it, when performed, and publishes a display state that follows
 * wifi broadcasts. Each wifi notification reaches the tracker before the parent handler runs.
 * update turns the tracker's tri-state and connected flag into the command's state.
 */
package com.miui.maml;

import android.content.Context;
import android.content.Intent;

import com.miui.maml.elements.ScreenElement;

class ActionCommand$WifiSwitchCommand extends ActionCommand$NotificationReceiver {
        private final ActionCommand$OnOffCommandHelper mOnOffHelper;
        private final ActionCommand$StateTracker mWifiState;

        public ActionCommand$WifiSwitchCommand(ScreenElement screenElement, String str) {
            super(screenElement, "wifi_state", NotifierManager.TYPE_WIFI_STATE);
            // The tracker must exist before update runs, because update reads it.
            this.mWifiState = new ActionCommand$WifiStateTracker();
            update();
            this.mOnOffHelper = new ActionCommand$OnOffCommandHelper(str);
        }

        @Override
        public void doPerform() {
            Context context = getContext();
            if (this.mOnOffHelper.mIsToggle) {
                this.mWifiState.toggleState(context);
            } else {
                int triState = this.mWifiState.getTriState(context);
                boolean z = false;
                // With tri-state 0 a request is sent only when the helper wants on, and with 1
                // only when it wants off; any other tri-state sends nothing.
                switch (triState) {
                    case 0:
                        z = this.mOnOffHelper.mIsOn;
                        break;
                    case 1:
                        z = !this.mOnOffHelper.mIsOn;
                        break;
                }
                if (z) {
                    this.mWifiState.requestStateChange(context, this.mOnOffHelper.mIsOn);
                }
            }
            update();
        }

        @Override
        public void onNotify(Context context, Intent intent, Object obj) {
            // The tracker sees the intent first, so its state is already current when the parent
            // handles the notification.
            this.mWifiState.onActualStateChange(context, intent);
            super.onNotify(context, intent, obj);
        }

        @Override
        public void update() {
            switch (this.mWifiState.getTriState(getContext())) {
                case 0:
                    updateState(0);
                    return;
                case 1:
                    // Enabled: 1 when connected, 2 when not
                    updateState(((ActionCommand$WifiStateTracker) this.mWifiState).zConnected ? 1 : 2);
                    return;
                case 5:
                    // Tri-state 5 shows 3 while the tracker reports turning on and 0 otherwise;
                    // other values leave the state unchanged.
                    updateState(this.mWifiState.isTurningOn() ? 3 : 0);
                    return;
                default:
                    return;
            }
        }
    }
