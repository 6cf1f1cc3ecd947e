/*
 * Tracks which multitasking action types hold a scheduling boost for one named booster, and uses
 * reflection to tell a platform action manager when a boost starts and ends for the thread ids of
 * all boosters. The static helper sends "name/type" strings to beginSchedThread and
 * endSchedThread. A begin records the type and arms a delayed end for short actions. It notifies
 * the start only when no other booster is already triggered. An end removes types and reschedules
 * itself until the list is empty or the end is allowed, then notifies the end and resets. The
 * helper's static map and current type link all boosters.
 */
package com.android.wm.shell.common.performance;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Slog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public final class MiuiMultitaskingPerformanceHelper$Booster {
        public final String mName;
        public final List mThreadIds;
        public final Handler mHandler;
        public final Runnable mEndSchedRunnable;
        /**
         * When true, the next beginSchedThread adds this process's render thread id to mThreadIds
         * once, then clears the flag.
         */
        public boolean mObtainRenderIdAgain;
        /**
         * Short types are appended on every begin, so they may repeat; long types appear at most
         * once.
         */
        public volatile List inBoostTypes;
        /**
         * Lets an end call for mTryEndActionType pass the full-end check; it is set by the end
         * runnable and by helper methods.
         */
        public volatile boolean canEnd;
        public volatile boolean mSmartServiceTriggered;
        /**
         * The type the delayed end runnable reports back through the helper, as name/type.
         */
        public volatile String mTryEndActionType;
        public final List longOperations;

        public MiuiMultitaskingPerformanceHelper$Booster(String name, List threadIds, Looper looper, boolean obtainRenderIdAgain) {
            this.mName = name;
            this.canEnd = false;
            this.mSmartServiceTriggered = false;
            this.inBoostTypes = new ArrayList();
            this.mTryEndActionType = "UNDEFINED_TYPE";
            // Runs on mHandler and goes through the static helper, so the end is taken under the
            // helper's lock with canEnd already true.
            this.mEndSchedRunnable =
                    () -> {
                        this.canEnd = true;
                        MiuiMultitaskingPerformanceHelper.endSchedThread(
                                this.mName + "/" + this.mTryEndActionType);
                    };
            this.longOperations =
                    Arrays.asList(
                            "FREEFORM_ACTION_MOVE",
                            "FREEFORM_ACTION_RESIZE",
                            "MWS_ACTION_MOVE");
            this.mThreadIds = threadIds;
            this.mHandler = new Handler(looper);
            this.mObtainRenderIdAgain = obtainRenderIdAgain;
        }

        /**
         * Joins the thread ids of every registered booster and drops duplicates, so start and end
         * notices cover all boosters' threads.
         */
        public static List calAllThreadIds() {
            ArrayList allIds = new ArrayList();
            for (MiuiMultitaskingPerformanceHelper$Booster booster :
                    (Collection<MiuiMultitaskingPerformanceHelper$Booster>)
                            MiuiMultitaskingPerformanceHelper.mBoosterHashMap.values()) {
                allIds.addAll(booster.mThreadIds);
            }
            return (List) allIds.stream().distinct().collect(Collectors.toList());
        }

        public final void beginSchedThread(String actionType) {
            if (this.mObtainRenderIdAgain) {
                int renderThreadId =
                        MiuiMultitaskingPerformanceHelper.getRenderThreadId(Process.myPid());
                // Zero means the lookup failed or found nothing, so no id is added.
                if (renderThreadId != 0) {
                    this.mThreadIds.add(Integer.valueOf(renderThreadId));
                }
                this.mObtainRenderIdAgain = false;
            }
            // A fresh boost starts from an empty list; while triggered, types accumulate.
            if (!this.mSmartServiceTriggered) {
                this.inBoostTypes.clear();
            }
            // Size before adding, used to tell whether actionType was newly added.
            int size = this.inBoostTypes.size();
            // Short operations end on their own after a timeout; long ones wait for an explicit end.
            if (!this.longOperations.contains(actionType)) {
                this.mHandler.removeCallbacks(this.mEndSchedRunnable);
                this.canEnd = false;
                this.mHandler.postDelayed(this.mEndSchedRunnable, 4000L);
                this.inBoostTypes.add(actionType);
            } else if (!this.inBoostTypes.contains(actionType)) {
                this.inBoostTypes.add(actionType);
            }
            // A short type is always added, so it becomes the type to end; a long type already
            // present leaves mTryEndActionType as it was.
            if (size != this.inBoostTypes.size()) {
                this.mTryEndActionType = actionType;
            }
            if (!this.mSmartServiceTriggered) {
                this.mSmartServiceTriggered = true;
                // Only the first triggered booster notifies the manager; otherwise this booster
                // stays triggered and just records its types.
                if (!oneBoosterTriggered()) {
                    return;
                }
                int myUid = Process.myUid();
                List allThreadIds = calAllThreadIds();
                if (allThreadIds.size() != 0) {
                    int[] threadIds =
                            allThreadIds.stream().mapToInt(val -> (Integer) val).toArray();
                    try {
                        // The action code passed on is the int value of the manager field named
                        // after actionType, for example FREEFORM_ACTION_MOVE.
                        Class<?> cls =
                                Class.forName("miui.smartpower.MultiTaskActionManager");
                        Object manager = cls.getConstructor(new Class[0]).newInstance(new Object[0]);
                        Class<?> actionInfoClass =
                                Class.forName("miui.smartpower.MultiTaskActionManager$ActionInfo");
                        Constructor<?> declaredConstructor =
                                actionInfoClass.getConstructor(
                                        Integer.TYPE, Integer.TYPE, int[].class);
                        Object actionInfo =
                                declaredConstructor.newInstance(
                                        Integer.valueOf(cls.getField(actionType).getInt(manager)),
                                        Integer.valueOf(myUid),
                                        threadIds);
                        Method declaredMethod =
                                cls.getDeclaredMethod(
                                        "notifyMultiTaskActionStart", actionInfoClass);
                        declaredMethod.setAccessible(true);
                        declaredMethod.invoke(manager, actionInfo);
                        // Recorded only after invoke succeeds, so the later end notice uses the
                        // same type as the start.
                        MiuiMultitaskingPerformanceHelper.mCurrentType = actionType;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // If no start type is recorded, for example with no thread ids or after a
                // reflection failure, the booster is reset so a later begin can try again.
                if ("UNDEFINED_TYPE".equals(MiuiMultitaskingPerformanceHelper.mCurrentType)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("fail doNotifyMultiTaskActionStart for type=");
                    sb.append(actionType);
                    Slog.d("MiuiMultitaskingPerformanceHelper", sb.toString());
                    this.mSmartServiceTriggered = false;
                    this.canEnd = false;
                    this.mTryEndActionType = "UNDEFINED_TYPE";
                    this.inBoostTypes.clear();
                }
            }
        }

        public final void endSchedThread(String actionType) {
            // Nothing to end unless a boost was triggered.
            if (!this.mSmartServiceTriggered) {
                return;
            }
            // The full end runs only when the list is empty, or when canEnd is set and actionType
            // is the type the end was armed for. Otherwise the last occurrence of actionType is
            // removed and the end is rescheduled.
            if (this.inBoostTypes.size() != 0 && (!this.canEnd || !actionType.equals(this.mTryEndActionType))) {
                int lastIndex = this.inBoostTypes.lastIndexOf(actionType);
                if (lastIndex >= 0) {
                    this.mTryEndActionType = actionType;
                    this.inBoostTypes.remove(lastIndex);
                }
                // Postpone the real end while other boost types are still pending.
                int delay = this.inBoostTypes.size() * 800;
                // For example, two types left gives 1600 ms; none left gives 2400 ms after
                // MWS_ACTION_MOVE and 100 ms otherwise.
                if (this.inBoostTypes.size() == 0) {
                    if ("MWS_ACTION_MOVE".equals(actionType)) {
                        delay = 2400;
                    } else {
                        delay = 100;
                    }
                }
                this.mHandler.removeCallbacks(this.mEndSchedRunnable);
                this.canEnd = false;
                // Clearing canEnd means only the runnable, when it fires, can pass the check for
                // mTryEndActionType.
                this.mHandler.postDelayed(this.mEndSchedRunnable, delay);
                return;
            }
            // The end is notified only when no other booster is still triggered, using the type
            // the start was notified with.
            if (oneBoosterTriggered()) {
                int uid = Process.myUid();
                List allThreadIds = calAllThreadIds();
                if (allThreadIds.size() != 0) {
                    int[] threadIds =
                            allThreadIds.stream().mapToInt(val -> (Integer) val).toArray();
                    String currentType = MiuiMultitaskingPerformanceHelper.mCurrentType;
                    try {
                        Class<?> cls =
                                Class.forName("miui.smartpower.MultiTaskActionManager");
                        Object manager = cls.getConstructor(new Class[0]).newInstance(new Object[0]);
                        Class<?> actionInfoClass =
                                Class.forName("miui.smartpower.MultiTaskActionManager$ActionInfo");
                        Constructor<?> declaredConstructor =
                                actionInfoClass.getConstructor(
                                        Integer.TYPE, Integer.TYPE, int[].class);
                        Object actionInfo =
                                declaredConstructor.newInstance(
                                        Integer.valueOf(cls.getField(currentType).getInt(manager)),
                                        Integer.valueOf(uid),
                                        threadIds);
                        Method declaredMethod =
                                cls.getDeclaredMethod("notifyMultiTaskActionEnd", actionInfoClass);
                        declaredMethod.setAccessible(true);
                        declaredMethod.invoke(manager, actionInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cleared even if the call failed, so the next begin can record a new type.
                    MiuiMultitaskingPerformanceHelper.mCurrentType = "UNDEFINED_TYPE";
                }
            }
            // The reset runs whether or not an end was notified, and cancels any pending end
            // runnable.
            this.mHandler.removeCallbacks(this.mEndSchedRunnable);
            this.mSmartServiceTriggered = false;
            this.canEnd = false;
            this.mTryEndActionType = "UNDEFINED_TYPE";
            this.inBoostTypes.clear();
        }

        /**
         * True when no booster other than this one is triggered; this booster's own flag is not
         * checked.
         */
        public final boolean oneBoosterTriggered() {
            Iterator it = MiuiMultitaskingPerformanceHelper.mBoosterHashMap.values().iterator();
            while (it.hasNext()) {
                MiuiMultitaskingPerformanceHelper$Booster booster =
                        (MiuiMultitaskingPerformanceHelper$Booster) it.next();
                if (booster != this && booster.mSmartServiceTriggered) {
                    return false;
                }
            }
            return true;
        }
    }
