// Stand-in for the maker's framework freeform-window manager (miui.app.MiuiFreeFormManager).
package miui.app;

import android.graphics.Rect;
import android.util.Slog;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.HashSet;

/**
 * The shell's line to the window manager's freeform bookkeeping. The window manager is not here, so
 * this keeps that bookkeeping itself: which freeform task is in front, which are hidden from the
 * full screen, the tip views on show, and the last position and scale of each task.
 */
public class MiuiFreeFormManager {
    private static final String TAG = "MiuiFreeFormManager";

    private static final SparseBooleanArray sFrontStackInfo = new SparseBooleanArray();
    private static final HashSet<Integer> sHideFromFullScreen = new HashSet<>();
    private static final HashSet<Integer> sTipViewTypes = new HashSet<>();
    private static final HashSet<Integer> sForegroundPin = new HashSet<>();
    private static final HashSet<Integer> sSplitRootTasks = new HashSet<>();
    private static final HashSet<Integer> sFullScreenStrategyTasks = new HashSet<>();
    private static final SparseArray<Rect> sLastPosition = new SparseArray<>();
    private static final SparseArray<Float> sLastScale = new SparseArray<>();
    private static final SparseIntArray sStackModeChanges = new SparseIntArray();
    private static final HashSet<Integer> sTasksBehindHomeRemoved = new HashSet<>();
    private static boolean sAutoLayoutMode;

    /** What changes of a freeform task the shell asks the window manager for. */
    public static class MiuiFreeFormInfoChange {
        /** Set when a freeform task goes full screen by its bottom caption. */
        public boolean mToFullscreenByBottomCaption;

        public void freeformToFullscreenByBottomCaption() {
            mToFullscreenByBottomCaption = true;
        }

        public int mMiuiFreeformMode = -1;
        public float mMiuiFreeformScale = 1.0f;
        public int mFreeformChange;
        public boolean mMiuiFreeformExiting;
        public boolean mNeedAnimation;
        public long mPinActiveTime;

        public MiuiFreeFormInfoChange setMiuiFreeformMode(int mode) {
            mMiuiFreeformMode = mode;
            return this;
        }

        public MiuiFreeFormInfoChange setMiuiFreeformScale(float scale) {
            mMiuiFreeformScale = scale;
            return this;
        }

        public MiuiFreeFormInfoChange setFreeformChange(int change) {
            mFreeformChange = change;
            return this;
        }

        public MiuiFreeFormInfoChange setMiuiFreeformExiting(boolean exiting) {
            mMiuiFreeformExiting = exiting;
            return this;
        }

        public MiuiFreeFormInfoChange setNeedAnimation(boolean needAnimation) {
            mNeedAnimation = needAnimation;
            return this;
        }

        public MiuiFreeFormInfoChange setPinActiveTime(long time) {
            mPinActiveTime = time;
            return this;
        }

        /** The kinds of change below, as flags in mChangeKinds. */
        public static final int KIND_INFINITE_RESIZE_FINISH = 1;
        public static final int KIND_MINI_TO_FULLSCREEN_BY_BOTTOM_CAPTION = 1 << 2;
        public int mChangeKinds;

        public boolean mIsForegroundPin;

        public MiuiFreeFormInfoChange setIsForegroundPin(boolean foregroundPin) {
            mIsForegroundPin = foregroundPin;
            return this;
        }

        public void infiniteResizeFinish() {
            mChangeKinds |= KIND_INFINITE_RESIZE_FINISH;
        }

        public void miniFreeformToFullscreenByBottomCaption() {
            mChangeKinds |= KIND_MINI_TO_FULLSCREEN_BY_BOTTOM_CAPTION;
        }
    }

    /** The window manager's record of a freeform task, as it reports it in the task info. */
    public static class MiuiFreeFormStackInfo {
        public int stackId;
        public String packageName;
        public float freeFormScale = 1.0f;
        public int windowState;
        public int cornerPosition;
        public boolean isForegroundPin;
        public boolean isLandcapeFreeform;
        public boolean isNormalFreeForm = true;
        public boolean needAnimation;
        public Rect enterMiniFreeformFromRect;
        public Rect bounds = new Rect();
        public long timestamp;
        public String enterMiniFreeformReason;
    }

    public static void setFrontFreeFormStackInfo(int taskId, boolean front) {
        sFrontStackInfo.put(taskId, front);
    }

    public static boolean isFrontFreeFormStackInfo(int taskId) {
        return sFrontStackInfo.get(taskId, false);
    }

    public static void setHideStackFromFullScreen(int taskId, boolean hide) {
        if (hide) {
            sHideFromFullScreen.add(taskId);
        } else {
            sHideFromFullScreen.remove(taskId);
        }
    }

    public static boolean isHideStackFromFullScreen(int taskId) {
        return sHideFromFullScreen.contains(taskId);
    }

    public static void showFreeFormTipView(int type, int x, int y, int extra) {
        sTipViewTypes.add(type);
    }

    public static void showPinTipView(int type, int x, int y, int height) {
        sTipViewTypes.add(type);
    }

    public static void removeFreeFormTipView(int type) {
        sTipViewTypes.remove(type);
    }

    public static void hideFreeFormTipView() {
        sTipViewTypes.clear();
    }

    public static boolean hasTipViewType(int type) {
        return sTipViewTypes.contains(type);
    }

    public static void showFreeFormGuideDialog(int type) {
        sTipViewTypes.add(type);
    }

    /** Tells the window manager's listeners that the task's freeform mode changed. */
    public static void dispatchFreeFormStackModeChanged(int action, int taskId) {
        sStackModeChanges.put(taskId, action);
        Slog.d(TAG, "dispatchFreeFormStackModeChanged action=" + action + " taskId=" + taskId);
    }

    /** The last action dispatched for the task, or -1. */
    public static int getLastStackModeChange(int taskId) {
        return sStackModeChanges.get(taskId, -1);
    }

    /** Remembers where the task was when it left desktop freeform. */
    public static void setMiuiFreeformPosInfo(int taskId, boolean clear) {
        if (clear) {
            sLastPosition.remove(taskId);
            sLastScale.remove(taskId);
        }
    }

    public static void setFreeformLastPosition(int taskId, Rect bounds, float scale) {
        sLastPosition.put(taskId, new Rect(bounds));
        sLastScale.put(taskId, scale);
    }

    public static boolean hasFreeformDesktopMemory(int taskId) {
        return sLastPosition.get(taskId) != null;
    }

    public static Rect getFreeformLastPosition(int taskId) {
        Rect r = sLastPosition.get(taskId);
        return r != null ? new Rect(r) : null;
    }

    public static float getFreeformLastScale(int taskId) {
        Float s = sLastScale.get(taskId);
        return s != null ? s : 1.0f;
    }

    /**
     * Sets bounds to the ones to use in desktop mode (the remembered ones, else they stay) and
     * returns the scale to use (the remembered one, else the given one).
     */
    public static float getFreeformRectDesktop(Rect bounds, float scale, int taskId, boolean isLandscape) {
        Rect last = sLastPosition.get(taskId);
        if (last != null) {
            bounds.set(last);
        }
        Float lastScale = sLastScale.get(taskId);
        return lastScale != null ? lastScale : scale;
    }

    public static boolean shouldForegroundPin(int taskId) {
        return sForegroundPin.contains(taskId);
    }

    public static boolean isSplitRootTask(int taskId) {
        return sSplitRootTasks.contains(taskId);
    }

    public static boolean isFullScreenStrategyNeededInDesktopMode(int taskId) {
        return sFullScreenStrategyTasks.contains(taskId);
    }

    public static boolean isSupportBubbleNotification() {
        return true;
    }

    public static void updateAutoLayoutModeStatus(boolean autoLayout) {
        sAutoLayoutMode = autoLayout;
    }


    /** Asks the window manager to drop the full-screen tasks kept behind home for the task. */
    public static void removeFullScreenTasksBehindHome(int taskId) {
        sTasksBehindHomeRemoved.add(taskId);
    }

    public static boolean wereFullScreenTasksBehindHomeRemoved(int taskId) {
        return sTasksBehindHomeRemoved.contains(taskId);
    }

    private static final java.util.ArrayList<IFreeformCallback> sFreeformCallbacks = new java.util.ArrayList<>();

    /** Callers hear of every freeform stack mode change the window manager reports. */
    public static void registerFreeformCallback(IFreeformCallback callback) {
        synchronized (sFreeformCallbacks) {
            sFreeformCallbacks.add(callback);
        }
    }

    public static void unregisterFreeformCallback(IFreeformCallback callback) {
        synchronized (sFreeformCallbacks) {
            sFreeformCallbacks.remove(callback);
        }
    }

    /** The window manager's report of a stack mode change (action) to the registered callbacks. */
    public static void dispatchFreeFormStackModeChanged(int action, MiuiFreeFormStackInfo info) {
        java.util.ArrayList<IFreeformCallback> callbacks;
        synchronized (sFreeformCallbacks) {
            callbacks = new java.util.ArrayList<>(sFreeformCallbacks);
        }
        for (IFreeformCallback callback : callbacks) {
            try {
                callback.dispatchFreeFormStackModeChanged(action, info);
            } catch (android.os.RemoteException e) {
                Slog.w(TAG, "dispatchFreeFormStackModeChanged failed", e);
            }
        }
    }
}
