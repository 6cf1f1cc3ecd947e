// Stand-in for the maker's framework process manager (miui.process.ProcessManager).
package miui.process;

import android.util.Slog;

/** Asks the system to raise the scheduling priority of threads for a while. */
public class ProcessManager {
    private static final String TAG = "ProcessManager";

    /** Boosts the threads for the duration (ms); no boosting service runs here, so it is logged. */
    public static void beginSchedThreads(int[] tids, long duration, int mode) {
        Slog.d(TAG, "beginSchedThreads tids=" + java.util.Arrays.toString(tids) + " duration=" + duration
                + " mode=" + mode);
    }
}
