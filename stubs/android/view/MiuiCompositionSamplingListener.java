// Stand-in for the phone maker's composition sampling listener (android.view), absent from android-all:
// the compositor is the host, so this keeps the registrations and hands each registered listener the samples it is given.
package android.view;

import android.graphics.GraphicBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class MiuiCompositionSamplingListener {
    private static final List<MiuiCompositionSamplingListener> sRegistered = new ArrayList<>();
    private final Executor mExecutor;
    private boolean mDestroyed;

    public MiuiCompositionSamplingListener(Executor executor) {
        mExecutor = executor;
    }

    /** Called with each sample of what lies behind the sampled layer. */
    public abstract void onSampleCollected(GraphicBuffer buffer);

    public void destroy() {
        mDestroyed = true;
    }

    public static void register(MiuiCompositionSamplingListener listener, int displayId,
            SurfaceControl stopLayer, float scale, long samplingPeriodNs) {
        synchronized (sRegistered) {
            sRegistered.add(listener);
        }
    }

    public static void unregister(MiuiCompositionSamplingListener listener) {
        synchronized (sRegistered) {
            sRegistered.remove(listener);
        }
    }

    public static List<MiuiCompositionSamplingListener> registered() {
        synchronized (sRegistered) {
            return new ArrayList<>(sRegistered);
        }
    }

    /** The compositor took a sample: every live registered listener gets it on its executor. */
    public static void dispatchSample(GraphicBuffer buffer) {
        for (MiuiCompositionSamplingListener listener : registered()) {
            if (!listener.mDestroyed) {
                listener.mExecutor.execute(() -> listener.onSampleCollected(buffer));
            }
        }
    }
}
