package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeController;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import miui.app.MiuiFreeFormManager;

import miuix.animation.Folme;
import miuix.animation.ICancelableStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

/**
 * Transition handler that animates freeform corner decorations and hides or moves other freeform
 * tasks out of the way.
 */
public class MiuiFreeformModeAnimation implements Transitions.TransitionHandler {
    private final Context mContext;
    private final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;
    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final Transitions mTransitions;
    private final WindowDecorViewModel mWindowDecorationViewModel;

    private void miuifreeformMoveStart(int i) {
        WindowDecorViewModel windowDecorViewModel = this.mWindowDecorationViewModel;
        if (windowDecorViewModel != null) {
            // With no decoration view model, the move start is not reported.
            windowDecorViewModel.onMiuiFreeformMoveStart(i);
        }
    }

    private void miuifreeformMoveEndOrCancel(int i) {
        WindowDecorViewModel windowDecorViewModel = this.mWindowDecorationViewModel;
        if (windowDecorViewModel != null) {
            // End and cancel are reported the same way, always with true.
            windowDecorViewModel.onMiuiFreeformMoveEnd(i, true);
        }
    }

    private void onInit() {
        // Registers this handler with Transitions.
        this.mTransitions.addHandler(this);
    }

    private void holdCorner(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final String str) {
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        // One transaction per animation, reused by the listener on every frame.
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        // Action mode 0 snaps stroke thickness to its base value and stops running corner
        // animations before the hold starts. Other modes skip this reset.
        if (miuiFreeformModeTaskInfo.getActionMode() == 0) {
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).setTo("folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getBasedStrokeThickness()));
            ((ICancelableStyle) Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl())).cancel("lCornerX", "lCornerY", "lCAlpha", "lCRadius", "lCDegreeRange", "lCThickness", "rCornerX", "rCornerY", "rCAlpha", "rCRadius", "rCDegreeRange", "rCThickness");
        }
        Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).to("lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), new AnimConfig().setEase(-2, new float[]{0.95f, 0.25f}).addListeners(new TransitionListener() {
            @Override
            public void onBegin(Object obj) {
                super.onBegin(obj);
            }

            @Override
            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                super.onUpdate(obj, collection);
                folmeControl.update();
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.setRoundCorner(transaction, surfaceControl, folmeControl.getStrokeThickness(), folmeControl.getlCornerX(), folmeControl.getlCornerY(), folmeControl.getlCAlpha(), folmeControl.getlCRadius(), folmeControl.getlCDegreeRange(), folmeControl.getlCThickness(), folmeControl.getrCornerX(), folmeControl.getrCornerY(), folmeControl.getrCAlpha(), folmeControl.getrCRadius(), folmeControl.getrCDegreeRange(), folmeControl.getrCThickness());
            }

            @Override
            public void onComplete(Object obj) {
                super.onComplete(obj);
                // The round corner is removed once the hold finishes.
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.removeRoundCorner(transaction, surfaceControl);
                Slog.d("MiuiFreeformAnimation", str + " Hold, scale = 0.95");
            }

            @Override
            public void onCancel(Object obj) {
                super.onCancel(obj);
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.removeRoundCorner(transaction, surfaceControl);
                // A cancelled hold also clears the surface scale. A completed hold leaves it as
                // is.
                if (MiuiFreeformModeAnimation.this.mWindowDecorationViewModel != null) {
                    MiuiFreeformModeAnimation.this.mWindowDecorationViewModel.clearSurfaceScale();
                }
                Slog.d("MiuiFreeformAnimation", str + " Hold, but cancel");
            }
        }));
    }

    private boolean isNeedRotation(TransitionInfo transitionInfo) {
        for (TransitionInfo.Change change : transitionInfo.getChanges()) {
            // Mode 6 is TRANSIT_CHANGE. Only a root change whose start and end rotation differ
            // counts, and only in a transition of the single type checked here. An empty change
            // list gives false.
            if (change.getMode() == 6 && change.getParent() == null && change.getStartRotation() != change.getEndRotation() && transitionInfo.getType() == 2147483633) {
                return true;
            }
        }
        return false;
    }

    private boolean isHomeVisibleAndOnFullTop(ActivityManager.RunningTaskInfo runningTaskInfo) {
        // Windowing mode 1 is fullscreen. Any other mode, or inactive desktop mode, returns false
        // without logging.
        if (!MiuiDesktopModeStatus.isActive() || runningTaskInfo.getWindowingMode() != 1) {
            return false;
        }
        MiuiDesktopModeController miuiDesktopModeController = this.mMiuiFreeformModeDisplayInfo.getMiuiFreeformModeController().getMiuiDesktopModeController();
        boolean z = false;
        // Activity type 2 is home. A home task counts only when it is both visible and requested
        // visible.
        if (runningTaskInfo.getActivityType() == 2) {
            if (runningTaskInfo.isVisible && runningTaskInfo.isVisibleRequested) {
                z = true;
            }
        } else {
            // For other tasks, walk the fullscreen tasks in z order. If no other task is visible,
            // the result stays false.
            Iterator<Integer> it = miuiDesktopModeController.mMiuiDesktopTasksController.mMiuiDesktopModeTaskRepository.fullscreenTasksInZOrder.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Integer next = it.next();
                ActivityManager.RunningTaskInfo runningTaskInfo2 = miuiDesktopModeController.mShellTaskOrganizer.getRunningTaskInfo(next.intValue());
                // The first visible fullscreen task other than this one decides the result.
                if (runningTaskInfo.taskId != next.intValue() && runningTaskInfo2.isVisible()) {
                    if (runningTaskInfo2.getActivityType() == 2) {
                        z = true;
                    }
                    break;
                }
            }
        }
        Slog.d("MiuiFreeformAnimation", "isHomeVisibleAndOnFullTop " + z);
        return z;
    }

    private boolean isDisplayChange(TransitionInfo transitionInfo) {
        for (TransitionInfo.Change change : transitionInfo.getChanges()) {
            // Flag 32 is FLAG_IS_DISPLAY. A display change whose absolute bounds stay the same
            // does not count.
            if ((change.getFlags() & 32) != 0 && !change.getStartAbsBounds().equals(change.getEndAbsBounds())) {
                return true;
            }
        }
        return false;
    }

    private void hideCorner(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final String str, final long j) {
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        // When both corners are already hidden this only logs, and the hide animation below still
        // runs.
        if (miuiFreeformModeTaskInfo.isLeftCornerHide() && miuiFreeformModeTaskInfo.isRightCornerHide()) {
            Slog.d("CornerChange", str + ", but it has already be hidden" + miuiFreeformModeTaskInfo.getCornerStateStr());
        }
        miuiFreeformModeTaskInfo.setCornerAnimType(5);
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        AnimSpecialConfig alphaConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, new float[]{200.0f});
        // Both alpha values share one easing, and stroke thickness has its own. The other corner
        // values use the base easing, and the delay applies to the whole set.
        AnimConfig special = new AnimConfig().setEase(-2, new float[]{1.0f, 0.8f}).setSpecial("lCAlpha", alphaConfig).setSpecial("rCAlpha", alphaConfig).setSpecial("folmeStrokeThickness", (AnimSpecialConfig) new AnimSpecialConfig().setEase(-2, new float[]{0.95f, 0.25f})).setDelay(j).addListeners(new TransitionListener() {
            @Override
            public void onBegin(Object obj) {
                super.onBegin(obj);
            }

            @Override
            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                super.onUpdate(obj, collection);
                folmeControl.update();
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.setRoundCorner(transaction, surfaceControl, folmeControl.getStrokeThickness(), folmeControl.getlCornerX(), folmeControl.getlCornerY(), folmeControl.getlCAlpha(), folmeControl.getlCRadius(), folmeControl.getlCDegreeRange(), folmeControl.getlCThickness(), folmeControl.getrCornerX(), folmeControl.getrCornerY(), folmeControl.getrCAlpha(), folmeControl.getrCRadius(), folmeControl.getrCDegreeRange(), folmeControl.getrCThickness());
            }

            @Override
            public void onComplete(Object obj) {
                super.onComplete(obj);
                // A zero delay ends after the hide. Any non-zero delay chains into holdCorner once
                // the hide finishes.
                if (j != 0) {
                    MiuiFreeformModeAnimation.this.holdCorner(miuiFreeformModeTaskInfo, str);
                }
            }

            @Override
            public void onCancel(Object obj) {
                super.onCancel(obj);
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.removeRoundCorner(transaction, surfaceControl);
                Slog.d("MiuiFreeformAnimation", str + " Quit, but cancel");
            }
        });
        ((ICancelableStyle) Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl())).cancel("lCornerX", "lCornerY", "lCAlpha", "lCRadius", "lCDegreeRange", "lCThickness", "rCornerX", "rCornerY", "rCAlpha", "rCRadius", "rCDegreeRange", "rCThickness");
        Folme.useValue(folmeControl).to("lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), special);
    }

    private void hideLeftCorner(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final String str, final Runnable runnable) {
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        // A left corner state of 0 means there is nothing to hide.
        if (miuiFreeformModeTaskInfo.getLeftCornerState() == 0) {
            Slog.d("CornerChange", str + ", but left corner has already be hide");
            return;
        }
        miuiFreeformModeTaskInfo.setCornerAnimType(6);
        // Set before getDestLCornerState is read in the call below.
        miuiFreeformModeTaskInfo.setTmpLCornerState(0);
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        // Only the left-corner values and stroke thickness animate. The right-corner values are
        // still written every frame from their current values.
        Folme.useValue(folmeControl).to("lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), new AnimConfig().setEase(-2, new float[]{1.0f, 0.8f}).setSpecial("lCAlpha", (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, new float[]{200.0f})).addListeners(new TransitionListener() {
            @Override
            public void onBegin(Object obj) {
                super.onBegin(obj);
            }

            @Override
            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                super.onUpdate(obj, collection);
                folmeControl.update();
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.setRoundCorner(transaction, surfaceControl, folmeControl.getStrokeThickness(), folmeControl.getlCornerX(), folmeControl.getlCornerY(), folmeControl.getlCAlpha(), folmeControl.getlCRadius(), folmeControl.getlCDegreeRange(), folmeControl.getlCThickness(), folmeControl.getrCornerX(), folmeControl.getrCornerY(), folmeControl.getrCAlpha(), folmeControl.getrCRadius(), folmeControl.getrCDegreeRange(), folmeControl.getrCThickness());
            }

            @Override
            public void onComplete(Object obj) {
                super.onComplete(obj);
                Runnable runnable2 = runnable;
                // The callback is optional and runs only on completion, never on cancel.
                if (runnable2 != null) {
                    runnable2.run();
                }
            }

            @Override
            public void onCancel(Object obj) {
                super.onCancel(obj);
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.removeRoundCorner(transaction, surfaceControl);
                Slog.d("MiuiFreeformAnimation", str + " Quit, but cancel");
            }
        }));
    }

    private void hideRightCorner(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final String str, final Runnable runnable) {
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        // Skipped only when the right corner is flagged hidden and its current x already equals
        // the destination x. A corner that is flagged hidden but still moving animates again. The
        // check is exact float equality.
        if (miuiFreeformModeTaskInfo.isRightCornerHide() && folmeControl.getrCornerX() == miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()) {
            Slog.d("CornerChange", str + ", but right corner has already be hide");
            return;
        }
        miuiFreeformModeTaskInfo.setCornerAnimType(7);
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        Folme.useValue(folmeControl).to("rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), new AnimConfig().setEase(-2, new float[]{1.0f, 0.8f}).setSpecial("rCAlpha", (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, new float[]{200.0f})).addListeners(new TransitionListener() {
            @Override
            public void onBegin(Object obj) {
                super.onBegin(obj);
            }

            @Override
            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                super.onUpdate(obj, collection);
                folmeControl.update();
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.setRoundCorner(transaction, surfaceControl, folmeControl.getStrokeThickness(), folmeControl.getlCornerX(), folmeControl.getlCornerY(), folmeControl.getlCAlpha(), folmeControl.getlCRadius(), folmeControl.getlCDegreeRange(), folmeControl.getlCThickness(), folmeControl.getrCornerX(), folmeControl.getrCornerY(), folmeControl.getrCAlpha(), folmeControl.getrCRadius(), folmeControl.getrCDegreeRange(), folmeControl.getrCThickness());
            }

            @Override
            public void onComplete(Object obj) {
                super.onComplete(obj);
                Runnable runnable2 = runnable;
                if (runnable2 != null) {
                    runnable2.run();
                }
            }

            @Override
            public void onCancel(Object obj) {
                super.onCancel(obj);
                MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.removeRoundCorner(transaction, surfaceControl);
                Slog.d("MiuiFreeformAnimation", str + " Quit, but cancel");
            }
        }));
    }

    private void hideOtherFreeform(int i) {
        // Does nothing unless desktop mode is active.
        if (MiuiDesktopModeStatus.isActive()) {
            List<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
            for (int i2 = 0; i2 < freeformTasksInZOrder.size(); i2++) {
                int intValue = freeformTasksInZOrder.get(i2).intValue();
                MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(intValue);
                // Skips missing entries, tasks not in mode 0, tasks not at the front, tasks
                // already hidden from fullscreen, and task i itself.
                if (!(miuiFreeformTaskInfo == null || miuiFreeformTaskInfo.getMode() != 0 || !MiuiFreeFormManager.isFrontFreeFormStackInfo(intValue) || miuiFreeformTaskInfo.isHideStackFromFullScreen() || i == intValue)) {
                    Slog.d("MiuiFreeformAnimation", " hideOtherFreeform: miuiFreeformModeTaskInfo.PackageName = " + miuiFreeformTaskInfo.getPackageName() + ", taskId=" + i + ", hidetaskid=" + intValue);
                    // The strategy check uses task i, not the task being hidden, so one answer
                    // applies to every task in the loop.
                    if (!MiuiFreeFormManager.isFullScreenStrategyNeededInDesktopMode(i)) {
                        startGestureAnimation(16, miuiFreeformTaskInfo);
                    } else {
                        // Marked before hiding, so later passes skip this task through the check
                        // above. The surface is then hidden at once, with no animation.
                        miuiFreeformTaskInfo.setHideStackFromFullScreen(true);
                        this.mWindowDecorationViewModel.onMiuiFreeformHide(miuiFreeformTaskInfo.getState().mTaskInfo.taskId);
                        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
                        this.mMiuiFreeformModeSurfaceTransactionHelper.hide(transaction, miuiFreeformTaskInfo.getState().mLeash);
                        transaction.apply();
                    }
                }
            }
        }
    }

    private boolean isActivityOpeningOrClosing(TransitionInfo transitionInfo, TransitionInfo.Change change) {
        if (transitionInfo.getType() == 1) {
            // In an open transition a change counts when it opens or goes to back. In a close
            // transition it counts when it closes or comes to front. These are the platform's
            // TRANSIT_* values.
            if (change.getMode() == 1 || change.getMode() == 4) {
                return true;
            }
            return false;
        } else if (transitionInfo.getType() != 2) {
            return false;
        } else {
            if (change.getMode() == 2 || change.getMode() == 3) {
                return true;
            }
            return false;
        }
    }

    private void otherNormalFreeformAvoidIfNeed(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        // Avoidance runs only on pad screens while desktop mode is inactive.
        if (MiuiFreeformStub.getInstance().isPadScreen(this.mContext) && !MiuiDesktopModeStatus.isActive()) {
            // Only one other task is moved per call, and none if no task is found.
            MiuiFreeformModeTaskInfo findTaskshouldAvoid = findTaskshouldAvoid(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
            if (findTaskshouldAvoid != null) {
                // Reset the other task's base bounds before its scaled bounds are read, so
                // avoidance starts from that base.
                findTaskshouldAvoid.setBaseBound();
                Rect scaledBounds = miuiFreeformModeTaskInfo.getScaledBounds();
                Rect scaledBounds2 = findTaskshouldAvoid.getScaledBounds();
                Rect moveableBounds = this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(0, 0, 0);
                // The new position is read back from scaledBounds2 below, so this call is relied
                // on to move that rectangle in place. scaledBounds stays where it is.
                MiuiFreeformStub.getInstance().avoidAsPossible(scaledBounds2, scaledBounds, moveableBounds);
                Rect bounds = findTaskshouldAvoid.getBounds();
                // Only the top-left corner of the moved scaled rectangle is carried over. offsetTo
                // keeps the unscaled width and height. For example, bounds (0,0,800,600) with the
                // scaled rectangle moved to (120,40) become (120,40,920,640).
                bounds.offsetTo(scaledBounds2.left, scaledBounds2.top);
                findTaskshouldAvoid.setDestinationBounds(bounds);
                startGestureAnimation(12, findTaskshouldAvoid);
            }
        }
    }
}
