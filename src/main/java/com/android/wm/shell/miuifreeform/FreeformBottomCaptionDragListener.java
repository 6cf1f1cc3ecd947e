/*
 * Drives the animation that follows a drag on a freeform window's bottom caption, and picks the
 * outcome from the task's bottom caption action mode. When desktop mode is active and the mode is
 * 1, onBegin detaches the task from auto layout. onUpdate mirrors each frame onto the leash.
 * onComplete exits to fullscreen for mode 1, maximizes for mode 2, and otherwise commits the
 * destination bounds and scale. It then clears the animating state while the animation type is
 * still 2, and reports the drag end to the window decoration view model. onCancel only drops the
 * running type and reports the end.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;

import java.util.Collection;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

import miuix.animation.listener.TransitionListener;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

class FreeformBottomCaptionDragListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo taskInfo;

    public FreeformBottomCaptionDragListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        this.animation = miuiFreeformModeAnimation;
        this.taskInfo = miuiFreeformModeTaskInfo;
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onBegin(Object obj) {
        super.onBegin(obj);
        // The front-stack and auto-layout changes happen only for mode 1 while desktop mode is
        // active. Other modes begin with no side effects.
        if (MiuiDesktopModeStatus.isActive() && this.taskInfo.getBottomCaptionActionMode() == 1) {
            MiuiFreeFormManager.setFrontFreeFormStackInfo(this.taskInfo.getState().mTaskInfo.taskId, false);
            this.animation.getmMiuiFreeformModeTaskRepository().removeFreeformParamsForAutoLayout(this.taskInfo.getTaskId());
            // Enter state 1 is set here and reset to 0 by the matching desktop-mode branch of
            // onComplete.
            this.taskInfo.setEnterState(1);
        }
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onCancel(Object obj) {
        // Removes running animation type 2, the same value onComplete removes and compares against
        // getAnimationType.
        this.taskInfo.removeRunningAnimationType(2);
        Slog.d("MiuiFreeformAnimation", " applyBottomCaptionDragAnimation up onCancel: toTag: " + obj + " miuiFreeformModeTaskInfo: " + this.taskInfo);
        // A cancel always reports true and commits no bounds or scale, unlike onComplete, which
        // reports true only for mode 0.
        this.animation.getmWindowDecorationViewModel().onMiuiFreeformBottomDragEnd(this.taskInfo.getState().mTaskInfo.taskId, true);
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onComplete(Object obj) {
        this.taskInfo.removeRunningAnimationType(2);
        Slog.d("MiuiFreeformAnimation", "applyBottomCaptionDragAnimation up onComplete: miuiFreeformModeTaskInfo: " + this.taskInfo + " actionMode:" + this.taskInfo.getBottomCaptionActionMode());
        if (this.taskInfo.getBottomCaptionActionMode() == 1) {
            if (MiuiDesktopModeStatus.isActive()) {
                int taskId = this.taskInfo.getState().mTaskInfo.taskId;
                // preAutoLayout runs before doAutoLayoutUnChecked for the same task id, which is
                // passed with -1 as its second argument.
                this.animation.getmMiuiFreeformModeAvoidAlgorithm().preAutoLayout(taskId, true);
                this.animation.getmMiuiFreeformModeAvoidAlgorithm().doAutoLayoutUnChecked(taskId, -1);
                MiuiFreeformModeTaskInfo taskInfoForBounds = this.taskInfo;
                // The destination bounds and scales are replaced with the task's based values
                // before the exit starts.
                taskInfoForBounds.setDestinationBounds(taskInfoForBounds.getBasedBounds());
                MiuiFreeformModeTaskInfo taskInfoForScaleX = this.taskInfo;
                taskInfoForScaleX.setDestinationScaleX(taskInfoForScaleX.getBasedScaleX());
                MiuiFreeformModeTaskInfo taskInfoForScaleY = this.taskInfo;
                taskInfoForScaleY.setDestinationScaleY(taskInfoForScaleY.getBasedScaleY());
                this.taskInfo.setEnterState(0);
            }
            // The fullscreen request is carried as a MIUI info change on the task token inside a
            // WindowContainerTransaction and applied through the root task display area organizer.
            MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
            WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
            miuiFreeFormInfoChange.freeformToFullscreenByBottomCaption();
            MiuiFrameworkExtras.setMiuiFreeformInfoChange(windowContainerTransaction, this.taskInfo.getState().mTaskInfo.token, miuiFreeFormInfoChange);
            this.animation.getmRootTaskDisplayAreaOrganizer().applyTransaction(windowContainerTransaction);
            MiuiFreeFormTrackStub miuiFreeFormTrackStub = MiuiFreeFormTrackStub.getInstance();
            MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = MiuiFreeFormTrackStub.loadFrom(this.taskInfo);
            trackObj.context = this.animation.getmContext();
            // Records the exit with a fixed quit-way label for the upward swipe case.
            trackObj.quitWay = "上滑";
            miuiFreeFormTrackStub.trackFreeFormExitEvent(trackObj);
            // The exit shell transition starts only after the organizer transaction above has been
            // applied.
            this.animation.startExitFreeformShellTransition(this.taskInfo);
        } else if (this.taskInfo.getBottomCaptionActionMode() == 2) {
            MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = MiuiFreeFormTrackStub.loadFrom(this.taskInfo);
            trackObj.context = this.animation.getmContext();
            // The label depends on orientation. A 2400x1080 display (width greater than height)
            // takes the first label. A portrait or square display takes the second.
            trackObj.quitWay = this.animation.getmMiuiFreeformModeDisplayInfo().getDisplayWidth() > this.animation.getmMiuiFreeformModeDisplayInfo().getDisplayHeight() ? "横屏时全屏" : "竖屏时全屏";
            MiuiFreeFormTrackStub.getInstance().trackFreeFormExitEvent(trackObj);
            this.animation.startMaximizeShellTransition(this.taskInfo);
        } else {
            // For any other mode the drag result is committed. The bounds come from the
            // destination bounds, and the single scale comes from the destination X scale only.
            MiuiFreeformModeTaskInfo taskInfoForBounds = this.taskInfo;
            taskInfoForBounds.setBounds(taskInfoForBounds.getDestinationBounds());
            MiuiFreeformModeTaskInfo taskInfoForScale = this.taskInfo;
            taskInfoForScale.setScale(taskInfoForScale.getDestinationScaleX());
        }
        // The animating state is cleared only if type 2 is still the current animation type. The
        // values used are an empty Rect and -1 for both scales.
        if (this.taskInfo.getAnimationType() == 2) {
            this.taskInfo.setAnimatingBounds(new Rect());
            this.taskInfo.setAnimatingscaleX(-1.0f);
            this.taskInfo.setAnimatingscaleY(-1.0f);
            this.taskInfo.setAnimationType(0);
            if (MiuiDesktopModeStatus.isActive()) {
                // In desktop mode the task is laid out again by itself after its animating state
                // is cleared.
                this.animation.getmMiuiFreeformModeAvoidAlgorithm().doAutoLayoutItSelf(this.taskInfo);
            }
        }
        // The second argument is true only when the action mode is 0, which is the commit branch.
        this.animation.getmWindowDecorationViewModel().onMiuiFreeformBottomDragEnd(this.taskInfo.getState().mTaskInfo.taskId, this.taskInfo.getBottomCaptionActionMode() == 0);
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onUpdate(Object obj, Collection collection) {
        float posX = this.taskInfo.getFolmeControl().getFolmePosX();
        float posY = this.taskInfo.getFolmeControl().getFolmePosY();
        float folmeScaleX = this.taskInfo.getFolmeControl().getFolmeScaleX();
        float folmeScaleY = this.taskInfo.getFolmeControl().getFolmeScaleY();
        float folmeAlpha = this.taskInfo.getFolmeControl().getFolmeAlpha();
        Rect bounds = this.taskInfo.getBounds();
        // The animating rectangle keeps the unscaled current size at the truncated animated
        // origin. For example, posX 10.9 with width 300 gives left 10 and right 310.
        this.taskInfo.setAnimatingBounds(new Rect((int) posX, (int) posY, (int) (bounds.width() + posX), (int) (bounds.height() + posY)));
        this.taskInfo.setAnimatingscaleX(folmeScaleX);
        this.taskInfo.setAnimatingscaleY(folmeScaleY);
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.animation.getmMiuiFreeformModeSurfaceTransactionHelper().setPostion(transaction, this.taskInfo.getState().mLeash, posX, posY).setScaleXY(transaction, this.taskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setAlpha(transaction, this.taskInfo.getState().mLeash, folmeAlpha).defAnimationBufferCache(transaction, this.taskInfo.getState().mLeash);
        transaction.apply();
    }
}
