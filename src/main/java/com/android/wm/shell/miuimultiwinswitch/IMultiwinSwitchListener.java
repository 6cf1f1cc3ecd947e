/*
 * Callback interface for switch events: a start carrying an int type, plus the start of a drag and
 * its end, which carries an int velocity.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiwinSwitchListener extends IInterface {

	  String DESCRIPTOR = "com.android.wm.shell.miuimultiwinswitch.IMultiwinSwitchListener";

	  void onMultiwinSwitchStart(int type) throws RemoteException;
	  
	  void onSingleOpenDragStart() throws RemoteException;
	  
	  void onSingleOpenDragEnd(int velocity) throws RemoteException;


}
