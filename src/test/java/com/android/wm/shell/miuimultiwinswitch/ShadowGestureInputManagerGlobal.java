package com.android.wm.shell.miuimultiwinswitch;

import android.hardware.input.InputManagerGlobal;
import android.os.RemoteException;
import android.view.IInputMonitorHost;
import android.view.InputChannel;
import android.view.InputMonitor;
import android.view.SurfaceControl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManagerGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 * The input manager's side of gesture monitors: each monitor gets a channel that the host fills
 * (tests hand events to the receiver), and the host records which monitors pilfered pointers.
 */
@Implements(value = InputManagerGlobal.class, isInAndroidSdk = false)
public class ShadowGestureInputManagerGlobal extends ShadowInputManagerGlobal {
    /** Names of the monitors that pilfered the pointers, in order. */
    public static final List<String> sPilfered = new ArrayList<>();

    @Implementation
    protected InputMonitor monitorGestureInput(String name, int displayId) {
        IInputMonitorHost host = new IInputMonitorHost.Stub() {
            @Override
            public void pilferPointers() throws RemoteException {
                sPilfered.add(name);
            }

            @Override
            public void dispose() throws RemoteException {
            }
        };
        return new InputMonitor(new InputChannel(), host,
                new SurfaceControl.Builder().setName(name).setContainerLayer().build());
    }
}
