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

    /** The id of the process's render thread (the thread named RenderThread), or 0 without one. */
    public static int getRenderThreadTidByPid(int pid) {
        java.io.File[] tasks = new java.io.File("/proc/" + pid + "/task").listFiles();
        if (tasks == null) {
            return 0;
        }
        for (java.io.File task : tasks) {
            try {
                String name = new String(java.nio.file.Files.readAllBytes(
                        new java.io.File(task, "comm").toPath())).trim();
                if ("RenderThread".equals(name)) {
                    return Integer.parseInt(task.getName());
                }
            } catch (java.io.IOException | NumberFormatException e) {
                // a thread that ended meanwhile is skipped
            }
        }
        return 0;
    }
}
