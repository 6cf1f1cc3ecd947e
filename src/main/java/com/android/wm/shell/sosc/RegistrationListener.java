/*
 * Single-method callback that is told, as one boolean, whether a registration now holds.
 */
package com.android.wm.shell.sosc;

public interface RegistrationListener {
    void onRegistrationChanged(boolean isRegistered);
}
