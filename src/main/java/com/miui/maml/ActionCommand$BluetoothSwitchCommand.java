/*
 * Switches the default Bluetooth adapter on or off and publishes its state under
 * "bluetooth_state", registered with the parent for the adapter's state-change action. The
 * published value is 1 when enabled, 2 while an enable has been requested but has not yet taken
 * effect, and 0 otherwise.
 */
package com.miui.maml;

import android.bluetooth.BluetoothAdapter;

import com.miui.maml.elements.ScreenElement;

class ActionCommand$BluetoothSwitchCommand extends ActionCommand$NotificationReceiver {
    private BluetoothAdapter mBluetoothAdapter;
    private boolean mBluetoothEnable;
    /**
     * Set when enable is requested and cleared once the adapter reports enabled or a disable is
     * requested.
     */
    private boolean mBluetoothEnabling;
    private ActionCommand$OnOffCommandHelper mOnOffHelper;

    public ActionCommand$BluetoothSwitchCommand(ScreenElement root, String sw) {
        super(root, "bluetooth_state", "android.bluetooth.adapter.action.STATE_CHANGED");
        this.mOnOffHelper = new ActionCommand$OnOffCommandHelper(sw);
    }

    /**
     * The adapter is looked up lazily; on a device without one this returns false and both perform
     * and update do nothing.
     */
    private boolean ensureBluetoothAdapter() {
        if (this.mBluetoothAdapter == null) {
            this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (this.mBluetoothAdapter != null) {
            return true;
        }
        return false;
    }

    public void doPerform() {
        if (ensureBluetoothAdapter()) {
            boolean turnOn = true;
            if (this.mOnOffHelper.mIsToggle) {
                boolean enabled = this.mBluetoothEnable;
                if (enabled) {
                    this.mBluetoothAdapter.disable();
                    this.mBluetoothEnabling = false;
                } else {
                    this.mBluetoothAdapter.enable();
                    this.mBluetoothEnabling = true;
                }
            } else if (!this.mBluetoothEnabling) {
                boolean enabled = this.mBluetoothEnable;
                boolean isOn = this.mOnOffHelper.mIsOn;
                if (enabled != isOn) {
                    if (!isOn) {
                        turnOn = false;
                    }
                    if (turnOn) {
                        this.mBluetoothAdapter.enable();
                        this.mBluetoothEnabling = true;
                    } else {
                        this.mBluetoothAdapter.disable();
                        this.mBluetoothEnabling = false;
                    }
                }
            }
            // Refreshes the published state right after the request, so a pending enable shows as
            // 2 at once.
            update();
        }
    }

    public void update() {
        if (ensureBluetoothAdapter()) {
            this.mBluetoothEnable = this.mBluetoothAdapter.isEnabled();
            if (this.mBluetoothEnable) {
                this.mBluetoothEnabling = false;
                updateState(1);
                return;
            }
            // For example, just after enable() with the adapter still off, mBluetoothEnabling is
            // true and the state is 2.
            updateState(this.mBluetoothEnabling ? 2 : 0);
        }
    }
}
