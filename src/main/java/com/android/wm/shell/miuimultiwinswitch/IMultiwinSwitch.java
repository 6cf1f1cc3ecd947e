/*
 * Binder interface through which a client registers and unregisters a listener for switch events;
 * DESCRIPTOR is the token that stubs and proxies both check.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiwinSwitch extends IInterface {

	  String DESCRIPTOR = "com.android.wm.shell.miuimultiwinswitch.IMultiwinSwitch";

	  void registerMultiwinSwitchListener(IMultiwinSwitchListener listener) throws RemoteException;
	  
	  void unregisterMultiwinSwitchListener(IMultiwinSwitchListener listener) throws RemoteException;


}
