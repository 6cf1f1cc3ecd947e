// Stand-in for the phone maker's activity observer interface (an addition to the framework).
package android.app;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Told by the activity manager of activity lifecycle changes, by intent. */
public interface IMiuiActivityObserver extends IInterface {
    void activityIdle(Intent intent);

    void activityResumed(Intent intent);

    void activityPaused(Intent intent);

    void activityStopped(Intent intent);

    void activityDestroyed(Intent intent);

    /** The local side of the observer; the activity manager calls it in process. */
    abstract class Stub extends Binder implements IMiuiActivityObserver {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
