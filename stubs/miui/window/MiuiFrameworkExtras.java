// Stand-in for the members the maker added to framework window classes (WindowOrganizer,
// WindowContainerTransaction, TransitionInfo and its Change and AnimationOptions, TaskInfo,
// WindowManager.LayoutParams) that android-all lacks.
package miui.window;

import android.app.TaskInfo;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.os.Binder;
import android.os.IBinder;
import android.view.WindowManager;
import android.window.TransitionInfo;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;
import android.window.WindowOrganizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import miui.app.MiuiFreeFormManager;

/**
 * The added members, as static calls that take the framework object first. Values that the window
 * manager would put into an object (a task's freeform record, a change's absolute bounds, the scale
 * animation's options) are kept beside the object and set by the window manager's side; calls to
 * the window manager are recorded for it in {@link Host}.
 */
public final class MiuiFrameworkExtras {
    private static final Map<Object, Map<String, Object>> sExtras =
            Collections.synchronizedMap(new WeakHashMap<>());

    private MiuiFrameworkExtras() {
    }

    private static Object get(Object owner, String key) {
        Map<String, Object> m = sExtras.get(owner);
        return m != null ? m.get(key) : null;
    }

    /** Sets an added member's value on a framework object (the window manager's side). */
    public static void put(Object owner, String key, Object value) {
        sExtras.computeIfAbsent(owner, k -> Collections.synchronizedMap(new HashMap<>())).put(key, value);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object owner, String key, T fallback) {
        Object v = get(owner, key);
        return v != null ? (T) v : fallback;
    }

    // WindowOrganizer

    /** What the shell asked of the window manager, in order, for the window manager's side to read. */
    public static final class Host {
        /** Transitions the shell started: {type, wct, isRecents, token}. */
        public static final List<Object[]> sStarted = Collections.synchronizedList(new ArrayList<>());
        /** Transitions the shell finished: {token, wct, callback}. */
        public static final List<Object[]> sFinished = Collections.synchronizedList(new ArrayList<>());
        /** Transitions the shell reported as aborted or played: {token, debugId, aborted}. */
        public static final List<Object[]> sAbortNotified = Collections.synchronizedList(new ArrayList<>());
        /** Tokens the shell could not take. */
        public static final List<IBinder> sReadyFailed = Collections.synchronizedList(new ArrayList<>());

        private Host() {
        }
    }

    public static IBinder startMiuiNewTransition(WindowOrganizer organizer, int type,
            WindowContainerTransaction wct, boolean isRecents) {
        IBinder token = new Binder("transition-" + type);
        Host.sStarted.add(new Object[] {type, wct, isRecents, token});
        return token;
    }

    public static void finishTransition(WindowOrganizer organizer, IBinder token,
            WindowContainerTransaction wct, WindowContainerTransactionCallback callback) {
        Host.sFinished.add(new Object[] {token, wct, callback});
    }

    public static void notifyTransitionAbort(WindowOrganizer organizer, IBinder token, int debugId,
            boolean aborted) {
        Host.sAbortNotified.add(new Object[] {token, debugId, aborted});
    }

    public static void transitionReadyFailed(WindowOrganizer organizer, IBinder token) {
        Host.sReadyFailed.add(token);
    }

    // WindowContainerTransaction

    /** Adds a freeform info change of the container to the transaction. */
    public static WindowContainerTransaction setMiuiFreeformInfoChange(WindowContainerTransaction wct,
            WindowContainerToken token, MiuiFreeFormManager.MiuiFreeFormInfoChange change) {
        getMiuiFreeformInfoChanges(wct).put(token.asBinder(), change);
        return wct;
    }

    /** The freeform info changes in the transaction, by container. */
    public static Map<IBinder, MiuiFreeFormManager.MiuiFreeFormInfoChange> getMiuiFreeformInfoChanges(
            WindowContainerTransaction wct) {
        Map<IBinder, MiuiFreeFormManager.MiuiFreeFormInfoChange> changes = get(wct, "freeformInfoChanges", null);
        if (changes == null) {
            changes = new java.util.LinkedHashMap<>();
            put(wct, "freeformInfoChanges", changes);
        }
        return changes;
    }

    // TransitionInfo

    public static void setExpectHandlerType(TransitionInfo info, int type) {
        put(info, "expectHandlerType", type);
    }

    public static int getExpectHandlerType(TransitionInfo info) {
        return get(info, "expectHandlerType", 0);
    }

    public static boolean isInNoAnimationDisplay(TransitionInfo info) {
        return get(info, "inNoAnimationDisplay", false);
    }

    // TransitionInfo.Change

    /** The maker's part of a change, as the window manager hands it over (may be null). */
    public static Object getMiuiChange(TransitionInfo.Change change) {
        return get(change, "miuiChange");
    }

    public static boolean isInMiuiSizeCompatMode(TransitionInfo.Change change) {
        return get(change, "inMiuiSizeCompatMode", false);
    }

    public static Rect getAbsoluteBounds(TransitionInfo.Change change) {
        return get(change, "absoluteBounds", change.getEndAbsBounds());
    }

    public static boolean isAllowModifyAnimation(TransitionInfo.Change change) {
        return get(change, "allowModifyAnimation", false);
    }

    // TransitionInfo.AnimationOptions

    public static int getCustomTypeForScale(TransitionInfo.AnimationOptions options) {
        return get(options, "customTypeForScale", 0);
    }

    public static Rect getLauncherRectForScale(TransitionInfo.AnimationOptions options) {
        return get(options, "launcherRectForScale", new Rect());
    }

    public static float getRadiusForScale(TransitionInfo.AnimationOptions options) {
        return get(options, "radiusForScale", 0f);
    }

    public static HardwareBuffer getBufferForScale(TransitionInfo.AnimationOptions options) {
        return get(options, "bufferForScale", null);
    }

    public static int getColorForScale(TransitionInfo.AnimationOptions options) {
        return get(options, "colorForScale", 0);
    }

    // TaskInfo

    public static MiuiFreeFormManager.MiuiFreeFormStackInfo getMiuiFreeFormStackInfo(TaskInfo taskInfo) {
        return get(taskInfo, "miuiFreeFormStackInfo", null);
    }

    public static void setMiuiFreeFormStackInfo(TaskInfo taskInfo,
            MiuiFreeFormManager.MiuiFreeFormStackInfo stackInfo) {
        put(taskInfo, "miuiFreeFormStackInfo", stackInfo);
    }

    /** Whether the window manager would show the task: it is visible unless told otherwise. */
    public static boolean shouldBeVisible(TaskInfo taskInfo) {
        return get(taskInfo, "shouldBeVisible", taskInfo.isVisible);
    }

    // WindowManager.LayoutParams

    public static int getExtraFlags(WindowManager.LayoutParams lp) {
        return get(lp, "extraFlags", 0);
    }

    // WindowContainerTransaction (SoSc minimized mode)

    /** Sets the area of a minimized SoSc root that still takes touches; an empty rect clears it. */
    public static WindowContainerTransaction setMinimizedTouchRegion(WindowContainerTransaction wct,
            WindowContainerToken token, Rect region) {
        getMinimizedTouchRegions(wct).put(token.asBinder(), new Rect(region));
        return wct;
    }

    /** The minimized touch regions in the transaction, by container. */
    public static Map<IBinder, Rect> getMinimizedTouchRegions(WindowContainerTransaction wct) {
        Map<IBinder, Rect> regions = get(wct, "minimizedTouchRegions", null);
        if (regions == null) {
            regions = new java.util.LinkedHashMap<>();
            put(wct, "minimizedTouchRegions", regions);
        }
        return regions;
    }

    /** Whether the task may go into split screen; the window manager's value, else supportsMultiWindow. */
    public static boolean supportsSplitScreenMultiWindow(TaskInfo taskInfo) {
        return get(taskInfo, "supportsSplitScreenMultiWindow", taskInfo.supportsMultiWindow);
    }
}
