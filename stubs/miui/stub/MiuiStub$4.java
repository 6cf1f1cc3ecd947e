// Stand-in for the host system UI's wakefulness lifecycle facade, registered in InterfacesImplManager.
package miui.stub;

import com.miui.sysuiinterfaces.IWakefulnessLifecycle$IObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered observers when the device starts waking up or going to sleep.
 */
public class MiuiStub$4 {
    public final MiuiStub this$0;
    public final List<IWakefulnessLifecycle$IObserver> mObservers = new ArrayList<>();

    public MiuiStub$4(MiuiStub outer) {
        this$0 = outer;
    }

    public void addObserver(IWakefulnessLifecycle$IObserver observer) {
        mObservers.add(observer);
    }

    public void dispatchStartedWakingUp() {
        for (IWakefulnessLifecycle$IObserver observer : new ArrayList<>(mObservers)) {
            observer.onStartedWakingUp();
        }
    }

    public void dispatchStartedGoingToSleep() {
        for (IWakefulnessLifecycle$IObserver observer : new ArrayList<>(mObservers)) {
            observer.onStartedGoingToSleep();
        }
    }
}
