// Stand-in for the phone maker's composition sampling listener (android.view), absent from android-all:
// the compositor is the host, so this keeps the registrations; no sample is taken without it.
package android.view;

import android.graphics.GraphicBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class MiuiCompositionSamplingListener {
    private static final List<MiuiCompositionSamplingListener> sRegistered = new ArrayList<>();
    /** Samples would arrive on the executor; without the compositor none does. */
    public MiuiCompositionSamplingListener(Executor executor) {
    }

    /** Called with each sample of what lies behind the sampled layer. */
    public abstract void onSampleCollected(GraphicBuffer buffer);

    public void destroy() {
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
}
