// Stand-in for the maker's framework multi-task boost service (miui.smartpower.MultiTaskActionManager).
// The shell reaches it by reflection: a public int field per action type, the ActionInfo
// (type, uid, thread ids) constructor and notifyMultiTaskActionStart/End.
package miui.smartpower;

import android.util.Slog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Hears which multi-window gestures start and end, and for which threads, to boost them. */
public class MultiTaskActionManager {
    public static final int MULTI_TASK_TYPE_FREE_FORM = 1;
    public static final int MULTI_TASK_TYPE_MWS = 2;
    public static final int FREEFORM_ACTION_MOVE = 3;
    public static final int FREEFORM_ACTION_RESIZE = 4;
    public static final int FREEFORM_ACTION_SHOW = 5;
    public static final int FREEFORM_ACTION_CLOSE = 6;
    public static final int FREEFORM_ACTION_ELUDE = 7;
    public static final int FREEFORM_ACTION_ENTER_FULL_SCREEN = 8;
    public static final int MWS_ACTION_MOVE = 9;
    public static final int MWS_ACTION_DRAG_ICON_RESIZE = 10;
    public static final int MWS_ACTION_WINDOW_CONTROLLER_RESIZE = 11;

    /** Every start and end the service heard, oldest first: "start 1" / "end 1". */
    private static final List<String> sEvents = new ArrayList<>();

    public MultiTaskActionManager() {
    }

    public static List<String> getEvents() {
        synchronized (sEvents) {
            return new ArrayList<>(sEvents);
        }
    }

    void notifyMultiTaskActionStart(ActionInfo info) {
        record("start", info);
    }

    void notifyMultiTaskActionEnd(ActionInfo info) {
        record("end", info);
    }

    private static void record(String what, ActionInfo info) {
        synchronized (sEvents) {
            sEvents.add(what + " " + info.type);
        }
        Slog.d("MultiTaskActionManager", what + " type=" + info.type + " uid=" + info.uid
                + " threads=" + Arrays.toString(info.threadIds));
    }

    /** One boosted action: its type, the calling uid and the threads to boost. */
    public static class ActionInfo {
        public final int type;
        public final int uid;
        public final int[] threadIds;

        public ActionInfo(int type, int uid, int[] threadIds) {
            this.type = type;
            this.uid = uid;
            this.threadIds = threadIds;
        }
    }
}
