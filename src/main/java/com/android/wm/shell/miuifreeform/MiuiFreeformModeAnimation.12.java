package com.android.wm.shell.miuifreeform;

import static android.app.WindowConfiguration.ACTIVITY_TYPE_HOME;
import static android.app.WindowConfiguration.WINDOWING_MODE_FREEFORM;
import static android.app.WindowConfiguration.WINDOWING_MODE_FULLSCREEN;

import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.sosc.SoScUtils;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;
import com.android.wm.shell.transition.Transitions.TransitionHandler;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.ArrayList;

import miui.app.MiuiFreeFormManager;

/**
 * Runs the freeform window animations for shell transitions. It also keeps pending-transition
 * state so aborted transitions can restore their task surfaces.
 */
public class MiuiFreeformModeAnimation implements TransitionHandler {
    private final Context mContext;
    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private MiuiFreeformModeCornerTipHandler mMiuiFreeformModeCornerTipHandler;
    private MiuiFreeformModePinHandler mMiuiFreeformModePinHandler;
    /**
     * Maps a transition token to its PendingTransition. The map is raw, so values are cast on
     * read.
     */
    private final ArrayMap mPendingTransitionTokens = new ArrayMap();
    private RunningTaskInfo mPickerFreeformModeTaskInfo;
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final Transitions mTransitions;
    private final WindowDecorViewModel mWindowDecorationViewModel;
    private boolean mInFixedRotation;
    private int mEndFixedRotation;

    @Override
    public void onTransitionConsumed(IBinder transition,
                                     boolean aborted,
                                     SurfaceControl.Transaction finishTransaction) {
        // Entries exist only for transitions this class started itself. Anything else, or a
        // transition that was not aborted, is ignored.
        PendingTransition pending = (PendingTransition) this.mPendingTransitionTokens.get(transition);
        if (pending != null && aborted && pending.taskInfo != null) {
            int taskId = pending.taskInfo.getState().mTaskInfo.taskId;
            Slog.d("MiuiFreeformAnimation",
                    "Transition type " + pending.type + " for task#" + taskId + " has been aborted.");
            // An aborted unpin never animates, so the leash is jumped straight to its destination
            // state and the pending-unpin flag, bubble and tip view are cleared. Without this the
            // window would stay in its pinned look.
            if (pending.type == 1104) {
                SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
                SurfaceControl leash = pending.taskInfo.getState().mLeash;
                final MiuiFreeformModeTaskInfo taskInfo = pending.taskInfo;
                taskInfo.mHasPendingUnpinTransition = false;
                mMiuiFreeformModePinHandler.removeBubble(taskId);
                MiuiFreeFormManager.removeFreeFormTipView(3);
                mMiuiFreeformModeCornerTipHandler.setDestStrokeColorsAndThickness(taskInfo);
                mMiuiFreeformModeSurfaceTransactionHelper
                        .setPostion(transaction,
                                leash,
                                taskInfo.getDestinationBounds().left,
                                taskInfo.getDestinationBounds().top)
                        .setScaleXY(transaction,
                                leash,
                                taskInfo.getDestinationScaleX(),
                                taskInfo.getDestinationScaleX())
                        .setAlpha(transaction, leash, 1.0f)
                        .setCornerRadius(transaction, leash, taskInfo.getDestinationRadius())
                        .setWindowCrop(transaction, leash, taskInfo.getDestinationClipRect())
                        .setStrokeThickness(transaction,
                                leash,
                                taskInfo.getDestStrokeAlpha(),
                                taskInfo.getDestStrokeColors(),
                                taskInfo.getDestStrokeThickness())
                        .defAnimationBufferCache(transaction, leash);
                transaction.apply();
            } else if (pending.type == 2147483633) {
                SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
                SurfaceControl leash = pending.taskInfo.getState().mLeash;
                mMiuiFreeformModeSurfaceTransactionHelper
                        .setPostion(transaction,
                                leash,
                                0.0f,
                                0.0f)
                        .setScaleXY(transaction,
                                leash,
                                1.0f,
                                1.0f)
                        .setWindowCrop(transaction,
                                leash,
                                0, 0)
                        .setCornerRadius(transaction,
                                leash,
                                0.0f);
                transaction.apply();

                final MiuiFreeFormManager.MiuiFreeFormInfoChange change =
                        new MiuiFreeFormManager.MiuiFreeFormInfoChange();
                WindowContainerTransaction t = new WindowContainerTransaction();
                change.setMiuiFreeformExiting(false);
                t.setMiuiFreeformInfoChange(
                        pending.taskInfo.getState().mTaskInfo.token,
                        change);
                mRootTaskDisplayAreaOrganizer.applyTransaction(t);

            }
        }
    }

    /**
     * Animation scale changes are ignored by this handler.
     */
    @Override
    public void setAnimScaleSetting(float scale) {
    }

    public void setPickerTaskInfo(RunningTaskInfo pickerTaskInfo) {
        mPickerFreeformModeTaskInfo = pickerTaskInfo;
    }

    /**
     * This only acts in desktop mode. It walks the freeform tasks in z-order and skips the task
     * that triggered the call.
     */
    public void showOtherFreeform(int taskId) {
        if (MiuiDesktopModeStatus.isActive()) {
            ArrayList<Integer> freeformTasks =
                    mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
            for (int id = 0; id < freeformTasks.size(); id++) {
                int showtaskid = freeformTasks.get(id);
                final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo =
                        mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(showtaskid);
                // A task is re-shown only if it is in mode 0, was hidden by a fullscreen app, and
                // is still a front freeform stack.
                if (miuiFreeformModeTaskInfo != null
                        && miuiFreeformModeTaskInfo.getMode() == 0
                        && miuiFreeformModeTaskInfo.isHideStackFromFullScreen()
                        && MiuiFreeFormManager.isFrontFreeFormStackInfo(showtaskid)
                        && taskId != showtaskid) {
                    Slog.d("MiuiFreeformAnimation", " showOtherFreeform: miuiFreeformModeTaskInfo.PackageName = "
                            + miuiFreeformModeTaskInfo.getPackageName() + ", taskId=" + taskId + ", showtaskid=" + showtaskid);
                    startGestureAnimation(17, miuiFreeformModeTaskInfo);
                }
            }
        }
    }

    public void startAllPinShellTransition(ArrayList<MiuiFreeformModeTaskInfo> miuiFreeformAllPinTaskInfo, WindowContainerTransaction wct) {
        Slog.d("MiuiFreeformAnimation", "startAllPinShellTransition");
        // The token comes back before startAnimation can run, so recording the pending entries
        // afterwards is in time.
        IBinder transition = mTransitions.startTransition(2147483634, wct, this);
        for (MiuiFreeformModeTaskInfo miuiFreeformTarget : miuiFreeformAllPinTaskInfo) {
            mPendingTransitionTokens.put(transition, new PendingTransition(2147483634, miuiFreeformTarget));
        }
        final MiuiFreeformModeTaskInfo taskInfo = miuiFreeformAllPinTaskInfo.get(0);
    }

    @Override
    public boolean startAnimation(
            IBinder transition,
            TransitionInfo info,
            SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction,
            TransitionFinishCallback finishCallback) {
        boolean hasMiuiFreeformTarget = false;
        TransitionInfo.Change findFixedRotationChange = findFixedRotationChange(info);
        // This is recomputed on every call, so a fixed rotation from an earlier transition never
        // leaks into this one.
        this.mInFixedRotation = findFixedRotationChange != null;
        // The value is -1 when there is no fixed-rotation change. It is only read while
        // mInFixedRotation is true.
        this.mEndFixedRotation = this.mInFixedRotation ? findFixedRotationChange.getEndFixedRotation() : -1;
        boolean isDisplayChange = isDisplayChange(info);
        boolean isNeedRotation = isNeedRotation(info);
        boolean needMiuiFreeformExitAnimation = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            Slog.d("MiuiFreeformAnimation", "startAnimation change: " + change + " info.getType(): " + info.getType());
            // Changes with bit 2 set in their flags are skipped entirely.
            if ((change.getFlags() & 2) == 0) {
                RunningTaskInfo taskInfo = change.getTaskInfo();
                if (taskInfo == null) {
                    // Changes without a task only vote for the exit animation. The result is OR-ed
                    // so one positive answer is kept across all changes.
                    if (isActivityOpeningOrClosing(info, change)) {
                        needMiuiFreeformExitAnimation =
                                needMiuiFreeformExitAnimation | this.mMiuiFreeformModeTaskRepository.onAppTransition(info);
                    }
                } else if (taskInfo.taskId != -1) {
                    MiuiFreeformModeTaskInfo miuiTaskInfo;
                    switch (change.getMode()) {
                        case 1:
                        case 3:
                            SoScUtils.getInstance().adjustSurfaceForMinimizedMode(info, startTransaction, finishTransaction);
                            int startRotation = change.getStartRotation();
                            int endRotation = mInFixedRotation ? mEndFixedRotation : change.getEndRotation();
                            if (info.getType() == 2147483636 && taskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
                                miuiTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
                                if (miuiTaskInfo != null && miuiTaskInfo.isEnteringMini()) {
                                    startEnterMiniFreeformAnim(change, startTransaction, finishTransaction, finishCallback, info, startRotation, endRotation, miuiTaskInfo);
                                    // The flag is cleared right after the animation starts so a
                                    // later transition of this type does not replay the enter-mini
                                    // animation.
                                    miuiTaskInfo.setIsEnteringMini(false);
                                    showOtherFreeform(taskInfo.taskId);
                                    hasMiuiFreeformTarget = true;
                                }
                            } else if (info.getType() == 1106) {
                                miuiTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
                                if (miuiTaskInfo != null) {
                                    hasMiuiFreeformTarget |= startShowFreeformTransition(miuiTaskInfo, transition, info.getType(), change, startTransaction, finishTransaction, finishCallback);
                                }
                            } else if (info.getType() == 2147483633) {
                                hasMiuiFreeformTarget |= startMiuiFreeformMaximizeAnimation(taskInfo, info.getType(), change, startTransaction, finishTransaction, finishCallback, info, !isNeedRotation);
                            } else {
                                boolean isLaunchWidgetPicker =
                                        taskInfo.topActivity != null && MiuiFreeformStub.getInstance().getDesktopModeLaunchFullscreenNotHideOtherAppList().contains(taskInfo.topActivity.flattenToString());
                                Slog.i("MiuiFreeformAnimation", "isLaunchWidgetPicker=" + isLaunchWidgetPicker + ",taskInfo.getWindowingMode()=" + taskInfo.getWindowingMode() + ", taskInfo.getActivityType()=" + taskInfo.getActivityType());
                                // A fullscreen app that is not home, not a split root and not in
                                // the launch list hides the other freeform windows. Home on top
                                // brings them back instead.
                                if (taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN
                                        && taskInfo.getActivityType() != ACTIVITY_TYPE_HOME
                                        && !MiuiFreeFormManager.isSplitRootTask(taskInfo.taskId) && !isLaunchWidgetPicker) {
                                    hideOtherFreeform(taskInfo.taskId);
                                } else if (taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN && taskInfo.getActivityType() == ACTIVITY_TYPE_HOME
                                        && isHomeVisibleAndOnFullTop(taskInfo)) {
                                    showOtherFreeform(taskInfo.taskId);
                                }
                                hasMiuiFreeformTarget |= startMoveToFrontTransition(startTransaction, finishTransaction, change, taskInfo, finishCallback, info, isDisplayChange);
                            }
                            break;
                        case 2:
                            hasMiuiFreeformTarget |= startCloseTransition(startTransaction, finishTransaction, change, taskInfo, finishCallback);
                            if (isHomeVisibleAndOnFullTop(taskInfo)) {
                                showOtherFreeform(taskInfo.taskId);
                            }
                            break;
                        case 4:
                            if (info.getType() == 2147483634) {
                                miuiTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
                                if (miuiTaskInfo != null) {
                                    hasMiuiFreeformTarget |= applyPinAnimation(miuiTaskInfo, transition, info.getType(), change, startTransaction, finishTransaction, finishCallback);
                                }
                            } else if (info.getType() == 1105) {
                                miuiTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
                                if (miuiTaskInfo != null) {
                                    startGestureAnimation(16, miuiTaskInfo);
                                    hasMiuiFreeformTarget = true;
                                }
                            } else if (info.getType() == 2147483633) {
                                hasMiuiFreeformTarget |= startMiuiFreeformMaximizeAnimation(taskInfo, info.getType(), change, startTransaction, finishTransaction, finishCallback, info, !isNeedRotation);
                            } else {
                                hasMiuiFreeformTarget |= startMiuiFreeformMaximizeMoveToBackTransition(transition, info.getType(), change, startTransaction, finishTransaction, finishCallback);
                                if (isHomeVisibleAndOnFullTop(taskInfo)) {
                                    showOtherFreeform(taskInfo.taskId);
                                }
                            }
                            break;
                        case 6:
                            if (change.getTaskInfo().configuration.windowConfiguration.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
                                MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(change.getTaskInfo().taskId);
                                if (miuiFreeformTaskInfo != null) {
                                    // The scale goes on both the start and the finish transaction
                                    // so the leash keeps its freeform scale after the transition
                                    // ends, not only while it plays.
                                    startTransaction.setScale(change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale());
                                    finishTransaction.setScale(change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale());
                                    // The radius is divided by the scale because the leash is
                                    // scaled afterwards, so the visible radius ends up at the
                                    // converted value; for example 24 px at scale 0.5 is set as
                                    // 48. A scale of 0 would give an infinite radius.
                                    float fitRadius = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformTaskInfo.getCornerRadius()) / miuiFreeformTaskInfo.getFreeformScale();
                                    startTransaction.setCornerRadius(change.getLeash(), fitRadius);
                                    finishTransaction.setCornerRadius(change.getLeash(), fitRadius);
                                }
                            }
                            if (info.getType() == 1108) {
                                miuiTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(change.getTaskInfo().taskId);
                                if (miuiTaskInfo != null) {
                                    hasMiuiFreeformTarget |= applyFreeformOrientationChangedShowAnimation(miuiTaskInfo, transition, change, startTransaction, finishTransaction, finishCallback);
                                }
                            } else {
                                hasMiuiFreeformTarget |= startChangeTransition(transition, info.getType(), change, startTransaction, finishTransaction, finishCallback, info, isNeedRotation);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // The start transaction is applied here only when at least one change was animated by this
        // class.
        if (hasMiuiFreeformTarget) {
            startTransaction.apply();
        }
        // The pending entry is dropped for every transition that reaches this handler, whether or
        // not it animated anything. After this, onTransitionConsumed can no longer find it.
        mPendingTransitionTokens.remove(transition);
        // The transition is claimed here only when no rotation is needed. Otherwise control falls
        // through to the exit check, and this method returns false unless an exit animation was
        // requested.
        if (hasMiuiFreeformTarget && !isNeedRotation) {
            return true;
        }
        if (!needMiuiFreeformExitAnimation) {
            return false;
        }
        // The exit animation case finishes at once with no follow-up transaction, so nothing here
        // waits on a running animator.
        startTransaction.apply();
        finishCallback.onTransitionFinished(null, null);
        return true;
    }

    /**
     * The runnable is passed as null, so callers of this overload get no completion callback.
     */
    public void startCornerAnimation(int cornerType, String pkg, long duration, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        startCornerAnimation(cornerType, pkg, duration, miuiFreeformModeTaskInfo, null);
    }

    public void startCornerAnimation(int cornerType, String pkg, long duration, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Runnable runnable) {
        // Hide types 5, 6 and 7 do not record themselves as the current corner animation type.
        // Every other value does, including values with no case below, which then do nothing.
        if (cornerType != 5
                && cornerType != 6
                && cornerType != 7) {
            miuiFreeformModeTaskInfo.setCornerAnimType(cornerType);
        }
        switch (cornerType) {
            case 1:
            case 4:
            case 10:
            case 11:
                showCorner(cornerType, pkg, duration, miuiFreeformModeTaskInfo, runnable);
                return;
            case 2:
                emphasisCorner(pkg, duration, miuiFreeformModeTaskInfo, runnable);
                return;
            case 3:
                backToShowCorner(pkg, duration, miuiFreeformModeTaskInfo, runnable);
                return;
            case 5:
                // The hide animation takes the duration but not the completion runnable.
                hideCorner(miuiFreeformModeTaskInfo, pkg, duration);
                return;
            case 6:
                hideLeftCorner(miuiFreeformModeTaskInfo, pkg, runnable);
                return;
            case 7:
                hideRightCorner(miuiFreeformModeTaskInfo, pkg, runnable);
                return;
            case 8:
                // These three types ignore both the duration and the completion runnable.
                hideCornerAndStroke(miuiFreeformModeTaskInfo, pkg);
                return;
            case 9:
                holdCorner(miuiFreeformModeTaskInfo, pkg);
                return;
            case 12:
                startStrokeAnimation(miuiFreeformModeTaskInfo, pkg);
                return;
            default:
                return;
        }
    }

    /**
     * This overload runs with a duration of 0 and no completion listener.
     */
    public void startCornerAnimation(int cornerType, String pkg, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        startCornerAnimation(cornerType, pkg, 0L, miuiFreeformModeTaskInfo, null);
    }

    public void startCornerAnimation(int cornerType, String pkg, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Runnable completeListener) {
        startCornerAnimation(cornerType, pkg, 0L, miuiFreeformModeTaskInfo, completeListener);
    }

    public void startExitFreeformShellTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        int type = 2147483635;
        Slog.d("MiuiFreeformAnimation", "startExitFreeformShellTransition miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        // Both captions are made visible before the exit transition starts, so they are present
        // when the window leaves freeform.
        mWindowDecorationViewModel.setCaptionVisibility(miuiFreeformModeTaskInfo.getState().mTaskInfo, true);
        mWindowDecorationViewModel.setBottomCaptionVisibility(miuiFreeformModeTaskInfo.getState().mTaskInfo, true);
        WindowContainerTransaction wct = new WindowContainerTransaction();
        fillExitFreeformWct(miuiFreeformModeTaskInfo, wct);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            // The token is recorded so startAnimation and onTransitionConsumed can match this
            // transition to its task. Without shell transitions the change is applied directly and
            // no entry is kept.
            mPendingTransitionTokens.put(mTransitions.startTransition(type, wct, this), new PendingTransition(type, miuiFreeformModeTaskInfo));
        } else {
            mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
        }
    }
}
