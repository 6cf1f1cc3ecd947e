// Stand-in for the members the maker added to framework window, task and layout classes that android-all lacks.
package miui.window;

import android.app.TaskInfo;
import android.app.WindowConfiguration;
import android.app.ActivityTaskManager;
import android.app.IActivityTaskManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.IWindowManager;
import android.view.SurfaceControl;
import android.view.View;
import android.window.TaskSnapshot;
import com.android.internal.policy.ScreenDecorationsUtils;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.hardware.input.InputManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.WindowManager;
import android.window.TransitionInfo;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;
import android.window.TaskOrganizer;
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
 * the window manager go to it through {@link HostWindowOrganizer}.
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

    /** Starts a transition of the type (recents or not); the organizer returns its token. */
    public static IBinder startMiuiNewTransition(WindowOrganizer organizer, int type,
            WindowContainerTransaction wct, boolean isRecents) {
        if (organizer instanceof HostWindowOrganizer) {
            return ((HostWindowOrganizer) organizer).startMiuiNewTransition(type, wct, isRecents);
        }
        return organizer.startNewTransition(type, wct);
    }

    public static void finishTransition(WindowOrganizer organizer, IBinder token,
            WindowContainerTransaction wct, WindowContainerTransactionCallback callback) {
        if (organizer instanceof HostWindowOrganizer) {
            ((HostWindowOrganizer) organizer).finishTransition(token, wct, callback);
        } else {
            organizer.finishTransition(token, wct);
        }
    }

    /** Reports a played (aborted or not) transition; only the window manager's side records it. */
    public static void notifyTransitionAbort(WindowOrganizer organizer, IBinder token, int debugId,
            boolean aborted) {
        if (organizer instanceof HostWindowOrganizer) {
            ((HostWindowOrganizer) organizer).notifyTransitionAbort(token, debugId, aborted);
        }
    }

    /** Reports a token the shell could not take; only the window manager's side records it. */
    public static void transitionReadyFailed(WindowOrganizer organizer, IBinder token) {
        if (organizer instanceof HostWindowOrganizer) {
            ((HostWindowOrganizer) organizer).transitionReadyFailed(token);
        }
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

    public static int getRadiusForScale(TransitionInfo.AnimationOptions options) {
        return get(options, "radiusForScale", 0);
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

    // SurfaceControl.Transaction

    /** Holds the layer's animation of the given kind until the transaction applies (recorded). */
    public static SurfaceControl.Transaction deferAnimation(SurfaceControl.Transaction t,
            SurfaceControl sc, int mode) {
        put(sc, "deferAnimation", mode);
        return t;
    }

    /** Corner radius with separate x and y radii; the compositor here rounds with the larger one. */
    public static SurfaceControl.Transaction setCornerRadius(SurfaceControl.Transaction t,
            SurfaceControl sc, float radiusX, float radiusY) {
        return t.setCornerRadius(sc, Math.max(radiusX, radiusY));
    }

    /** The layer's screen-projection flag, kept beside the layer. */
    public static void setScreenProjection(SurfaceControl sc, int flag) {
        put(sc, "screenProjection", flag);
    }

    // Display, View, Typeface

    public static void getDisplayRealMetricsSize(Display display, DisplayMetrics outMetrics) {
        display.getRealMetrics(outMetrics);
    }

    /** A typeface of the given weight, as the maker's in-place setWeight gives. */
    public static Typeface setWeight(Typeface typeface, int weight) {
        return Typeface.create(typeface, weight, false);
    }

    /** The maker's hover feedback members of a view, kept beside the view. */
    public static void setViewHoverMember(View view, String member, Object value) {
        put(view, member, value);
    }

    // TaskInfo

    public static boolean isImmersive(TaskInfo taskInfo) {
        return get(taskInfo, "isImmersive", false);
    }

    public static int getTopActivityOrientation(TaskInfo taskInfo) {
        return get(taskInfo, "mTopActivityOrientation", -1);
    }

    public static boolean supportsSplitScreenMultiWindow(TaskInfo taskInfo) {
        return get(taskInfo, "supportsSplitScreenMultiWindow", taskInfo.supportsMultiWindow);
    }

    // WindowContainerTransaction

    public static WindowContainerTransaction setHasDot(WindowContainerTransaction wct,
            WindowContainerToken token, boolean hasDot) {
        put(wct, "hasDot:" + token, hasDot);
        return wct;
    }

    public static Boolean getHasDot(WindowContainerTransaction wct, WindowContainerToken token) {
        return (Boolean) get(wct, "hasDot:" + token);
    }

    public static WindowContainerTransaction requestTaskFocus(WindowContainerTransaction wct,
            WindowContainerToken token) {
        put(wct, "requestTaskFocus", token);
        return wct;
    }

    // Activity and window manager services (recorded for the window manager's side)

    /** Task snapshots asked of the activity task manager: {taskId, isLowResolution}. */
    public static final List<Object[]> sScreenshotTasks = Collections.synchronizedList(new ArrayList<>());
    /** Times the shell asked the window manager to hide the current input method. */
    public static int sHideInputMethodCount;

    public static TaskSnapshot screenshotTask(IActivityTaskManager service, int taskId,
            boolean isLowResolution) throws RemoteException {
        sScreenshotTasks.add(new Object[] {taskId, isLowResolution});
        return null;
    }

    public static void hideCurrentInputMethod(IWindowManager windowManager) throws RemoteException {
        sHideInputMethodCount++;
    }

    /** Whether the activity may run more than one task; the window manager's side sets it. */
    public static boolean supportMultipleTask(ComponentName componentName) {
        return get(MiuiFrameworkExtras.class, "supportMultipleTask:" + componentName, false);
    }

    /** Whether the activity can go to split screen; true unless the window manager's side says no. */
    public static boolean supportsSplitScreen(ActivityTaskManager atm, ComponentName componentName) {
        return get(MiuiFrameworkExtras.class, "supportsSplitScreen:" + componentName, true);
    }

    /** Whether the task may go to freeform; resizeable unless the window manager's side says not. */
    public static boolean getTaskResizeableForFreeform(android.app.ActivityManager am, int taskId) {
        return get(MiuiFrameworkExtras.class, "taskResizeableForFreeform:" + taskId, true);
    }

    public static float getMiuiWindowCornerRadius(Context context) {
        return ScreenDecorationsUtils.getWindowCornerRadius(context);
    }

    // Freeform windows (the shell's freeform part)

    /** The maker's surface members a transaction was given, in order: {name, surface, args...}. */
    public static List<Object[]> getSurfaceExtras(SurfaceControl.Transaction t) {
        List<Object[]> calls = get(t, "surfaceExtras", null);
        if (calls == null) {
            calls = Collections.synchronizedList(new ArrayList<>());
            put(t, "surfaceExtras", calls);
        }
        return calls;
    }

    public static SurfaceControl.Transaction setSurfaceStroke(SurfaceControl.Transaction t, SurfaceControl sc,
            float[] color, float width, float alpha) {
        getSurfaceExtras(t).add(new Object[] {"setSurfaceStroke", sc, color, width, alpha});
        return t;
    }

    public static SurfaceControl.Transaction setLeftBottomCornerTip(SurfaceControl.Transaction t,
            SurfaceControl sc, float radius, float[] color, float thickness, float verts, float horizontal,
            float alpha) {
        getSurfaceExtras(t).add(new Object[] {"setLeftBottomCornerTip", sc, radius, color, thickness, verts,
                horizontal, alpha});
        return t;
    }

    public static SurfaceControl.Transaction setRightBottomCornerTip(SurfaceControl.Transaction t,
            SurfaceControl sc, float radius, float[] color, float thickness, float verts, float horizontal,
            float alpha) {
        getSurfaceExtras(t).add(new Object[] {"setRightBottomCornerTip", sc, radius, color, thickness, verts,
                horizontal, alpha});
        return t;
    }

    /** The freeform control the shell registered with the task organizer (the window manager's side). */
    public static Object getMiuiFreeformModeControl(TaskOrganizer organizer) {
        return get(organizer, "miuiFreeformModeControl");
    }

    public static void registerMiuiFreeformModeControl(TaskOrganizer organizer, Object control) {
        put(organizer, "miuiFreeformModeControl", control);
    }

    /** Activity observers the shell registered with the activity manager. */
    public static final List<Object> sActivityObservers = Collections.synchronizedList(new ArrayList<>());

    public static void registerActivityObserver(Object observer, Object intent) {
        sActivityObservers.add(observer);
    }

    public static String getBehindAppLockPkg(TaskInfo taskInfo) {
        return get(taskInfo, "behindAppLockPkg", null);
    }

    public static Rect getTopActivityMediaSize(TaskInfo taskInfo) {
        return get(taskInfo, "topActivityMediaSize", null);
    }

    public static int getOriginatingUid(TaskInfo taskInfo) {
        return get(taskInfo, "originatingUid", -1);
    }

    public static boolean isEmbedded(TaskInfo taskInfo) {
        return get(taskInfo, "embedded", false);
    }

    public static boolean isTranslucent(TaskInfo taskInfo) {
        return get(taskInfo, "translucent", taskInfo.isTopActivityTransparent);
    }

    public static boolean topActivityHasSurfaceOrTextureView(TaskInfo taskInfo) {
        return get(taskInfo, "topActivityHasSurfaceOrTextureView", false);
    }

    /** The windowing mode of the task's display: fullscreen unless told otherwise. */
    public static int getDisplayWindowingMode(WindowConfiguration windowConfiguration) {
        return get(windowConfiguration, "displayWindowingMode", WindowConfiguration.WINDOWING_MODE_FULLSCREEN);
    }

    /** Packages the window manager keeps out of freeform. */
    public static final List<String> sFreeformBlackList = Collections.synchronizedList(new ArrayList<>());
    /** Packages the window manager lets resize in freeform although they ask not to. */
    public static final List<String> sFreeformResizeableWhiteList = Collections.synchronizedList(new ArrayList<>());

    public static List<String> getFreeformBlackList() {
        return sFreeformBlackList;
    }

    public static List<String> getFreeformResizeableWhiteList() {
        return sFreeformResizeableWhiteList;
    }

    /** Whether the input method is showing, as the window manager says; hiding it clears this. */
    public static boolean sInputMethodShowing;

    public static boolean isInputMethodShowing() {
        return sInputMethodShowing;
    }

    // Infinity mode and bubbles

    /** The name of the task's top activity record, as the window manager writes it in transitions. */
    public static String getTopActivityRecordName(TaskInfo taskInfo) {
        return get(taskInfo, "topActivityRecordName", null);
    }

    /** Sets the pointer icon by the maker's type number (-1 the default arrow); the last one is kept. */
    public static void setMagicPointerIconType(InputManager inputManager, int type) {
        put(inputManager, "magicPointerIconType", type);
    }

    public static int getMagicPointerIconType(InputManager inputManager) {
        return get(inputManager, "magicPointerIconType", -1);
    }

    /** The view's drop shadow: color, offset, blur radius and spread (recorded on the view). */
    public static void setMiShadow(View view, int color, float offsetX, float offsetY, float radius, float dispersion) {
        put(view, "miShadow", new float[] {color, offsetX, offsetY, radius, dispersion});
    }

    public static float[] getMiShadow(View view) {
        return get(view, "miShadow", null);
    }
}
