package com.android.wm.shell.common.performance;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Helper class to multitasking feature performance.
 */
public abstract class MiuiMultitaskingPerformanceHelper {
    /**
     * Keyed by booster name, the part of a type before the first "/".
     */
    public static final HashMap mBoosterHashMap = new HashMap();
    public static String mCurrentType = "UNDEFINED_TYPE";

    // Types have the form "<booster name>/<action type>".
    public static synchronized void beginSchedThread(String type) {
        // Types without "/" or with the placeholder action are ignored. For example,
        // "X/FREEFORM_ACTION_MOVE" reaches booster "X" as "FREEFORM_ACTION_MOVE".
        if (type.contains("/") && !type.endsWith("UNDEFINED_TYPE")) {
            MiuiMultitaskingPerformanceHelper$Booster booster =
                    (MiuiMultitaskingPerformanceHelper$Booster) mBoosterHashMap.get(type.split("/")[0]);
            if (booster != null) {
                booster.beginSchedThread(type.replaceFirst(type.split("/")[0] + "/", ""));
            }
        }
    }

    /**
     * Types without "/" or naming an unregistered booster are ignored.
     */
    public static synchronized void endSchedThread(String type) {
        if (type.contains("/")) {
            MiuiMultitaskingPerformanceHelper$Booster booster =
                    (MiuiMultitaskingPerformanceHelper$Booster) mBoosterHashMap.get(type.split("/")[0]);
            if (booster != null) {
                // Unknown action types are only ended once the booster allows it.
                if ((booster.inBoostTypes.size() == 0
                                || booster.inBoostTypes.contains(
                                        type.replaceFirst(type.split("/")[0] + "/", "")))
                        || booster.canEnd) {
                    booster.endSchedThread(type.replaceFirst(type.split("/")[0] + "/", ""));
                }
            }
        }
    }

    /**
     * Returns 0 when the lookup throws or yields null. Exceptions are printed, never rethrown.
     */
    public static int getRenderThreadId(int pid) {
        int renderThreadId = 0;
        Object result = null;

        try {
            Class<?> cls = Class.forName("miui.process.ProcessManager");
            Method declaredMethod = cls.getDeclaredMethod("getRenderThreadTidByPid", Integer.TYPE);
            declaredMethod.setAccessible(true);
            result = declaredMethod.invoke(null, pid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result != null) {
            renderThreadId = ((Integer) result).intValue();
        }
        return renderThreadId;
    }

    /** Ends the type's boost now, without waiting for the other types it holds. */
    public static synchronized void exexctorError(String type) {
        if (type.contains("/")) {
            MiuiMultitaskingPerformanceHelper$Booster booster =
                    (MiuiMultitaskingPerformanceHelper$Booster) mBoosterHashMap.get(type.split("/")[0]);
            if (booster != null) {
                booster.canEnd = true;
                booster.endSchedThread(type.replaceFirst(type.split("/")[0] + "/", ""));
            }
        }
    }

    /** Ends the type's boost once for each of the given number of finished animations. */
    public static synchronized void endSchedThread(String type, int count) {
        for (int i = 0; i < count; i++) {
            endSchedThread(type);
        }
    }

    /** Ends the boosts that no longer wait for any type, once the task's animation is over. */
    public static synchronized void tryApplyAnim(Object finishedTask) {
        for (Object value : mBoosterHashMap.values()) {
            MiuiMultitaskingPerformanceHelper$Booster booster = (MiuiMultitaskingPerformanceHelper$Booster) value;
            if (booster.mSmartServiceTriggered && booster.inBoostTypes.isEmpty()) {
                booster.canEnd = true;
                booster.endSchedThread(booster.mTryEndActionType);
            }
        }
    }

    /** Stops every running boost; the returned report says how the transition ended. */
    public static synchronized TransitionResult stopSchedThread() {
        for (Object value : mBoosterHashMap.values()) {
            MiuiMultitaskingPerformanceHelper$Booster booster = (MiuiMultitaskingPerformanceHelper$Booster) value;
            booster.canEnd = true;
            booster.endSchedThread(booster.mTryEndActionType);
        }
        return new TransitionResult();
    }

    /** Logs how a boosted transition ended. */
    public static final class TransitionResult {
        public void reportTransitionResult(int result, String info) {
            android.util.Slog.d("MiuiMultitaskingPerformanceHelper", "transition result " + result + ": " + info);
        }
    }
}
