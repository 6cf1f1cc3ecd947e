// Stand-in for the host system UI's call state of each SIM slot (0 idle, 1 ringing, 2 off-hook).
package com.android.systemui.util;

public class CallStateControllerImpl {
    public volatile int slot1CallState;
    public volatile int slot2CallState;
}
