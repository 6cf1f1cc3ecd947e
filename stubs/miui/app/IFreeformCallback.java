// Stand-in for the phone maker's freeform callback binder interface (miui.app.IFreeformCallback).
package miui.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IFreeformCallback extends IInterface {
    void dispatchFreeFormStackModeChanged(int action, MiuiFreeFormManager.MiuiFreeFormStackInfo info) throws RemoteException;

    /** The receiving side, held in the caller's own process. */
    abstract class Stub extends Binder implements IFreeformCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
