/*
 * Holds the shared constants of SoSc mode: state codes, transition codes, string lookup keys,
 * enter, quit and minimize codes, and an animation curve. It also provides one process-wide
 * instance whose methods give neutral answers. The instance is whatever MiuiStubUtil.getInstance
 * yields for this class when the class loads, and callers reach it through getInstance. In this
 * class the query methods return fixed values such as false, true, null, -1, 0 or a new Point, and
 * the hook methods have empty bodies. Only isPad and isFold reflect the device, through system
 * properties read once at class load.
 */
package com.android.wm.shell.sosc;

import android.annotation.IntDef;
import android.annotation.NonNull;
import android.app.ActivityManager;
import android.app.TaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.SystemProperties;
import android.view.SurfaceControl;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.TaskStackListenerImpl;
import com.android.wm.shell.recents.RecentTasksController;
import com.android.wm.shell.transition.SoScMixedHandler;
import com.miui.base.MiuiStubUtil;

import java.io.PrintWriter;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Optional;

/**
 * Public and not final, so a subclass can override any method below; the static constants are not
 * affected by overriding.
 */
public class SoScUtils {

    @IntDef(value = {
        SOSC_STATE_UNACTIVIE,
        SOSC_STATE_SINGLE_OPEN_LOT,
        SOSC_STATE_SINGLE_OPEN_ROB,
        SOSC_STATE_FULL_OPEN,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface SoScState {}

    /**
     * -1 means no active state and is what getSoScState returns here; the active states are
     * numbered 0 to 2.
     */
    public static final int SOSC_STATE_UNACTIVIE = -1;
    public static final int SOSC_STATE_SINGLE_OPEN_LOT = 0;
    public static final int SOSC_STATE_SINGLE_OPEN_ROB = 1;
    public static final int SOSC_STATE_FULL_OPEN = 2;

    @IntDef(value = {
        SOSC_RESIZE_ENTER_RECENT,
        SOSC_RESIZE_ENTER_SHORTCUT
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface SoScTransitionType {}

    public static final int SOSC_RESIZE_ENTER_RECENT = 0;
    public static final int SOSC_RESIZE_ENTER_SHORTCUT = 1;

    @IntDef(value = {
        MONITORED_TRANSITION_TYPE_REQUEST_CLOSE,
        MONITORED_TRANSITION_TYPE_REQUEST_OPEN,
        MONITORED_TRANSITION_TYPE_PAIRS_OPEN,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface MonitoredTransitionType {}

    public static final int MONITORED_TRANSITION_TYPE_REQUEST_CLOSE = 0;
    public static final int MONITORED_TRANSITION_TYPE_REQUEST_OPEN = 1;
    public static final int MONITORED_TRANSITION_TYPE_PAIRS_OPEN = 2;
    public static final int MONITORED_TRANSITION_TYPE_ORIENTATION_CHANGE = 3;
    public static final int MONITORED_TRANSITION_TYPE_REQUEST_OPEN_FULL_SCREEN = 4;

    /**
     * Transition type codes run consecutively from 1099 to 1105, and 1116 stands apart; all eight
     * are distinct, so code can tell these transitions apart by type alone.
     */
    public static final int TRANSIT_SOSC_SCREEN_OPEN_TO_LOT = 1099;
    public static final int TRANSIT_SOSC_SCREEN_OPEN_TO_ROB = 1100;
    public static final int TRANSIT_SOSC_OPEN_PAIRS = 1101;
    public static final int TRANSIT_SOSC_EXIT_LOT = 1102;
    public static final int TRANSIT_SOSC_EXIT_ROB = 1103;
    public static final int TRANSIT_SOSC_EXIT_ALL = 1104;
    public static final int TRANSIT_SOSC_RESIZING_ENTER = 1105;
    public static final int TRANSIT_SOSC_TO_BACK = 1116;

    public static final String INPUT_CONSUMER_SOSC = "sosc_input_consumer";

    /**
     * Lookup keys are matched as exact strings, so changing a value changes which entry a reader
     * finds, while renaming the constant does not.
     */
    public static final String SOSC_INFO_KEY_SOSCSTATE = "SoScState";
    public static final String SOSC_INFO_KEY_LOT_BOUNDS = "LeftOrTopBounds";
    public static final String SOSC_INFO_KEY_ROB_BOUNDS = "RightOrBottomBounds";
    public static final String SOSC_INFO_KEY_LOT_TOP_TASKINFO = "LeftOrTopTopTaskInfo";
    public static final String SOSC_INFO_KEY_ROB_TOP_TASKINFO = "RightOrBottomTopTaskInfo";
    public static final String SOSC_INFO_KEY_MINIMIZED_SIZE = "MinimizedSize";
    public static final String SOSC_INFO_KEY_IS_MINIMIZED = "Minimized";
    public static final String SOSC_INFO_KEY_ROOT_BOUNDS = "RootBounds";


    /**
     * Landscape preload keys come in Fold and Pad variants for ratio 1_1, while ratios 1_2 and 2_1
     * have only Pad variants; each ratio has one LeftOrTop and one RightOrBottom key.
     */
    public static final String SOSC_INFO_KEY_PRELOAD_BOUNDS_LAND11_LOT_FOLD = "FoldPreloadLandLeftOrTopBounds1_1";
    public static final String SOSC_INFO_KEY_PRELOAD_BOUNDS_LAND11_LOT_PAD = "PadPreloadLandLeftOrTopBounds1_1";
    public static final String SOSC_INFO_KEY_PRELOAD_BOUNDS_LAND11_ROB_FOLD = "FoldPreloadLandRightOrBottomBounds1_1";
    public static final String SOSC_INFO_KEY_PRELOAD_BOUNDS_LAND11_ROB_PAD = "PadPreloadLandRightOrBottomBounds1_1";
    public static final String SOSC_INFO_KEY_PRELOAD_BOUNDS_LAND12_LOT_PAD = "PadPreloadLandLeftOrTopBounds1_2";
    public static final String SOSC_INFO_KEY_PRELOAD_BOUNDS_LAND12_ROB_PAD = "PadPreloadLandRightOrBottomBounds1_2";
    public static final String SOSC_INFO_KEY_PRELOAD_BOUNDS_LAND21_LOT_PAD = "PadPreloadLandLeftOrTopBounds2_1";
    public static final String SOSC_INFO_KEY_PRELOAD_BOUNDS_LAND21_ROB_PAD = "PadPreloadLandRightOrBottomBounds2_1";

    /**
     * Portrait preload keys exist only for ratio 1_1, in Fold and Pad variants.
     */
    public static final String SOSC_INFO_KEY_PRELOAD_BOUNDS_PORT11_LOT_FOLD = "FoldPreloadPortLeftOrTopBounds1_1";
    public static final String SOSC_INFO_KEY_PRELOAD_BOUNDS_PORT11_LOT_PAD = "PadPreloadPortLeftOrTopBounds1_1";
    public static final String SOSC_INFO_KEY_PRELOAD_BOUNDS_PORT11_ROB_FOLD = "FoldPreloadPortRightOrBottomBounds1_1";
    public static final String SOSC_INFO_KEY_PRELOAD_BOUNDS_PORT11_ROB_PAD = "PadPreloadPortRightOrBottomBounds1_1";

    public static final String SOSC_INFO_KEY_PRELOAD_MINIMIZED_SIZE = "PreloadMinimizedSize";
    public static final String SOSC_INFO_KEY_MINIMIZED_POSTION = "mMinimizedPostion";

    /**
     * Read once at class load and tested by substring, so any value containing "tablet" counts;
     * isPad returns this cached result, and a later property change is not seen until the process
     * restarts.
     */
    private static final boolean IS_TABLET = SystemProperties.get("ro.build.characteristics").contains("tablet");
    /**
     * getInt falls back to 0 when the property is unset or not a number, and only the value 2
     * makes this true; the result is cached like IS_TABLET.
     */
    private static final boolean IS_FOLD = SystemProperties.getInt("persist.sys.muiltdisplay_type",
            0) == 2;
    /**
     * Defaults to true when persist.wm.debug.sosc is unset, so debug output is on unless the
     * property is set to false.
     */
    public static final boolean DEBUG = SystemProperties.getBoolean("persist.wm.debug.sosc", true);

    public static final int SOSC_QUIT_BY_FULL_GESTURE_CLOSE = 0;
    public static final int SOSC_QUIT_BY_SINGLE_GESTURE_CLOSE = 1;
    public static final int SOSC_QUIT_BY_SINGLE_REPLACE = 2;
    public static final int SOSC_QUIT_BY_SINGLE_CONTROLLER_CLOSE = 3;
    public static final int SOSC_QUIT_BY_SINGLE_CONTROLLER_FULLSCREEN = 4;
    public static final int SOSC_QUIT_BY_SINGLE_CONTROLLER_FREEFORM = 5;
    public static final int SOSC_QUIT_BY_OTHER = 6;
    @IntDef(value = {
            SOSC_QUIT_BY_FULL_GESTURE_CLOSE,
            SOSC_QUIT_BY_SINGLE_GESTURE_CLOSE,
            SOSC_QUIT_BY_SINGLE_REPLACE,
            SOSC_QUIT_BY_SINGLE_CONTROLLER_CLOSE,
            SOSC_QUIT_BY_SINGLE_CONTROLLER_FULLSCREEN,
            SOSC_QUIT_BY_SINGLE_CONTROLLER_FREEFORM,
            SOSC_QUIT_BY_OTHER
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface SoScQuitReason{}

    public static final int SOSC_MINIMIZED_POSTION_LEFT = 0;
    public static final int SOSC_MINIMIZED_POSTION_TOP = 1;
    public static final int SOSC_MINIMIZED_POSTION_RIGHT = 2;
    public static final int SOSC_MINIMIZED_POSTION_BOTTOM = 3;
    @IntDef(value = {
            SOSC_MINIMIZED_POSTION_LEFT,
            SOSC_MINIMIZED_POSTION_TOP,
            SOSC_MINIMIZED_POSTION_RIGHT,
            SOSC_MINIMIZED_POSTION_BOTTOM
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface SoScMinimizedPostion{}

    public static final int SOSC_ENTER_BY_DRAGDROP = 0;
    public static final int SOSC_ENTER_BY_DRAGDROP_FROM_DOCK = 1;
    public static final int SOSC_ENTER_BY_DRAGDROP_FROM_SIDEBAR = 2;
    public static final int SOSC_ENTER_BY_DRAGDROP_FROM_QUICKSEARCH = 3;
    public static final int SOSC_ENTER_BY_THREE_GESTURE = 4;
    public static final int SOSC_ENTER_BY_KEYBOARD = 5;
    public static final int SOSC_ENTER_BY_HOME = 6;
    public static final int SOSC_ENTER_BY_RECENT = 7;
    public static final int SOSC_ENTER_BY_PAIR_SHORTCUT = 8;
    public static final int SOSC_ENTER_BY_3RD = 9;
    public static final int SOSC_ENTER_BY_CONTROLLER = 10;
    public static final int SOSC_ENTER_BY_RECOMMEND = 11;
    public static final int SOSC_ENTER_BY_CLICK_APP_ICON = 12;
    public static final int SOSC_ENTER_UNKNOWN = -1;
    @IntDef(value = {
            SOSC_ENTER_BY_DRAGDROP,
            SOSC_ENTER_BY_DRAGDROP_FROM_DOCK,
            SOSC_ENTER_BY_DRAGDROP_FROM_SIDEBAR,
            SOSC_ENTER_BY_DRAGDROP_FROM_QUICKSEARCH,
            SOSC_ENTER_BY_THREE_GESTURE,
            SOSC_ENTER_BY_KEYBOARD,
            SOSC_ENTER_BY_HOME,
            SOSC_ENTER_BY_RECENT,
            SOSC_ENTER_BY_PAIR_SHORTCUT,
            SOSC_ENTER_BY_3RD,
            SOSC_ENTER_BY_CONTROLLER,
            SOSC_ENTER_BY_RECOMMEND,
            SOSC_ENTER_BY_CLICK_APP_ICON
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface SoScEnterReason {}


    public static final int SOSC_FAILED_BY_APP_NOT_SUPPORT = 0;
    @IntDef(value = {
            SOSC_FAILED_BY_APP_NOT_SUPPORT,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface SoScEnterFailReason {}

    public static final String SOSC_SETTINGS_KEY = "wmshell.sosc_enable";
    public static final String KEY_EXTRA_SHELL_SOSC_SPLIT_SCREEN
            = "extra_shell_sosc_split_screen";

    /**
     * Accelerate-decelerate interpolator curve.
     */
    public static final Interpolator FAST_OUT_SLOW_IN_REVERSE =
            new PathInterpolator(0.8f, 0f, 0.6f, 1f);

    /**
     * Assigned once when the class loads; getInstance returns this same field on every call, so
     * all callers share one object.
     */
    static SoScUtils INSTANCE = MiuiStubUtil.getInstance(SoScUtils.class);

    public static SoScUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false here, so code that checks this should stay out of minimized-mode paths.
     */
    public boolean supportSoScMinimizedMode() {
        return false;
    }

    public void init(Context context) {
    }

    /**
     * The arguments are not stored here, so this call has no effect unless an override keeps them.
     */
    public void injectDependencies(SoScStageCoordinator sSoScStageCoordinator,
            ShellTaskOrganizer shellTaskOrganizer,
            Optional<RecentTasksController> recentTasksOptional) {
    }

    public void monitorTransitionFinished(
            @NonNull IBinder transition, @NonNull SurfaceControl.Transaction finishTransaction) {
    }

    /**
     * Returns an empty string rather than null, for any info including null, because the argument
     * is never read.
     */
    public String getPackageName(TaskInfo info) {
        return "";
    }

    public boolean isPad() {
        // Cached at class load from ro.build.characteristics, so repeated calls cost no property
        // read.
        return IS_TABLET;
    }

    public boolean isWideScreen() {
        return false;
    }

    public boolean isFold() {
        // Cached at class load from persist.sys.muiltdisplay_type; true only when that value was
        // 2.
        return IS_FOLD;
    }

    public boolean isLandscape() {
        return false;
    }
    
    public void dump(PrintWriter pw, String prefix) {
    }

    /**
     * Stays false, because updateIsInMultiWinSwitch below keeps no state.
     */
    public boolean isInMultiWinSwitch() {
        return false;
    }

    /**
     * The flag is dropped here, so isInMultiWinSwitch keeps returning false after this call.
     */
    public void updateIsInMultiWinSwitch(boolean inMultiWinSwitch) {
    }

    public boolean isSoScSupported() {
        return false;
    }

    public void showSplitGuideIfNeed() {
    }

    public void onRecentsTransitionStart(@NonNull TransitionInfo info) {
    }

    public void onRecentsTransitionStarting() {
    }

    public void onRecentsTransitionFinished(boolean syncSplitScreen, boolean topRunningTask, boolean cancelledSplitting) {
    }

    public boolean isRecentsStarted() {
        return false;
    }

    public boolean isRecentsFinished() {
        return false;
    }

    public boolean hideDimForIme() {
        return false;
    }

    /**
     * Nothing is recorded, so no query in this class changes after resizing is set.
     */
    public void setSplitScreenResizing(boolean resizing) {
    }

    public ActivityManager.RecentTaskInfo getTaskFromRecentTasks(int taskId) {
        // Returns null for every taskId, so callers must handle a missing task.
        return null;
    }

    public Point getMinimizedPoint() {
        // A new Point at (0, 0) on each call, so a caller may change the returned object without
        // affecting later calls.
        return new Point();
    }

    public int getDividerOriginPosition() {
        // Returns -1 here, and updateDividerOriPosition does not change it.
        return -1;
    }

    public void adjustSplitImePositionInSoSc(TransitionInfo info) {
    }

    public boolean needAdjustSurfaceForMinimizedMode(
            ActivityManager.RunningTaskInfo taskInfo) {
        return false;
    }

    /**
     * Returns false and leaves both transactions untouched, so the caller must apply any surface
     * changes itself.
     */
    public boolean adjustSurfaceForMinimizedMode(@NonNull TransitionInfo info,
            @NonNull SurfaceControl.Transaction t,
            @NonNull SurfaceControl.Transaction finishTransaction) {
        return false;
    }

    public boolean needSupportNavigationHandle() {
        return false;
    }

    public float getSingleModeRunningDuration() {
        // Both running durations are 0.0f here, so an animation length derived from them is zero.
        return 0.0f;
    }

    public float getFullModeRunningDuration() {
        return 0.0f;
    }

    public void onPreSoScBoundsChanged(int syncId) {
    }

    public void onPreExitSoScState() {
    }

    public void updateSoScSurfaceForMultiWinSwitch() {
    }

    public boolean isSingleCloseInFullMode() {
        return false;
    }

    public boolean canUpdateSurface(Rect left, Rect right) {
        // The rectangles are never read, so this returns false for any input, including null.
        return false;
    }

    public boolean isHome(TaskInfo info) {
        return false;
    }

    public boolean needResingToEnterSoSc() {
        return false;
    }

    public void buildRequestHomeFocusWct(WindowContainerTransaction wct) {
    }

    /**
     * The taskId is not checked, so this and the other task-id queries below return false for
     * every id, valid or not.
     */
    public boolean isSoScRootTask(int taskId) {
        return false;
    }

    public boolean inSoScSingleMode() {
        return false;
    }

    public boolean needUnpaired(String packageName) {
        return false;
    }

    public void updateLaunchAdjacentRootWhenRecentFinished(int taskId, WindowContainerTransaction wct) {
    }

    public void setRotationLock(boolean lock) {
    }

    public boolean isRotationLockDefault() {
        // Returns false, and setRotationLock above keeps no state, so this result never changes.
        return false;
    }

    public void monitorPairsOpenTransitionStart(@NonNull IBinder transition, int mainTaskId, int SideTaskId) {
    }

    public void monitorOrientarionTransitionStart(@NonNull IBinder transition) {
    }

    public boolean isRequestOpenTransition(@NonNull IBinder transition) {
        // The transition token is not looked up, so every transition counts as not a request-open
        // one.
        return false;
    }

    /**
     * Nothing is recorded for the request, which is why isRequestOpenTransition still returns
     * false afterwards.
     */
    public void monitorTransitionRequest(@NonNull IBinder transition, @NonNull TransitionRequestInfo request, boolean isPair) {
    }

    public boolean isMonitoredTransitonFinsihed(@MonitoredTransitionType int type) {
        // Returns true for every type, so code that waits for a monitored transition to finish is
        // never held back here.
        return true;
    }

    public boolean inSoScFullMode() {
        return false;
    }

    public boolean isSoScStageRootTask(int taskId) {
        return false;
    }

    public boolean isSoScShownTask(int taskId) {
        return false;
    }

    public boolean inSoScMinimizedMode() {
        return false;
    }

    public void offsetSurfaceInMinimizedMode() {
    }

    public boolean isSoscActive() {
        // Returns false, which matches getSoScState reporting SOSC_STATE_UNACTIVIE.
        return false;
    }

    public void setTaskStackListener(TaskStackListenerImpl taskStackListener) {
    }

    public void setMixedHandler(SoScMixedHandler soScMixedHandler) {
    }

    public boolean isDividerFixed() {
        return false;
    }

    public void updateRecentsWhenExitPip(ActivityManager.RunningTaskInfo topRunningTask) {
    }

    public void updateKeyguardState(boolean showing) {
    }

    public void updateRecentsOnTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
    }

    public boolean isInPausingTask(ComponentName pausingTask) {
        // The component is not compared, so no task counts as pausing, including when the argument
        // is null.
        return false;
    }

    public int getSoScState() {
        // Returns the -1 no-active-state code; the active codes 0 to 2 are never produced here.
        return SOSC_STATE_UNACTIVIE;
    }

    /**
     * The position is dropped, so getDividerOriginPosition keeps returning -1.
     */
    public void updateDividerOriPosition(int position) {        
    }
    
}
