/*
 * Exposes freeform-window operations through the IMiuiFreeformModeControl binder stub and hands
 * each one to the owning MiuiFreeformModeController. Most public methods post a matching handle
 * method onto the controller's mMainExecutor, so the binder call returns at once and the work runs
 * in queue order on that executor. Three methods (autoLayoutOthersIfNeed,
 * isInInfiniteDragTaskResizeAnim, adjustBoundsAndScaleIfNeeded) call the controller directly on
 * the calling thread, which lets the two boolean ones hand their result back to the caller. All
 * shared state lives in the controller's task repository, gesture handler and avoid algorithm;
 * this class holds only the controller reference.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.graphics.Region;
import android.util.Slog;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;

import miui.app.IMiuiFreeformModeControl;
import miui.app.IMiuiFreeformModeControl.Stub;

// Binder-facing control interface; most calls are forwarded to the controller on its main executor.
class MiuiFreeformModeController$MiuiFreeformModeControlImpl extends IMiuiFreeformModeControl.Stub {
    /**
     * Set once at construction; every method reaches the controller's executor, repository and
     * handlers through it.
     */
    final MiuiFreeformModeController controller;

    /**
     * The int argument is ignored; construction goes through the private constructor.
     */
    public MiuiFreeformModeController$MiuiFreeformModeControlImpl(MiuiFreeformModeController miuiFreeformModeController, int i) {
        this(miuiFreeformModeController);
    }

    private MiuiFreeformModeController$MiuiFreeformModeControlImpl(MiuiFreeformModeController miuiFreeformModeController) {
        this.controller = miuiFreeformModeController;
    }

    /**
     * Runs synchronously on the binder thread rather than being posted to the main executor.
     */
    public void autoLayoutOthersIfNeed(int i) {
        this.controller.autoLayoutOthersIfNeed(i);
    }

    /**
     * Answered directly so the boolean reaches the caller, meaning the controller's state is read
     * off the main executor.
     */
    public boolean isInInfiniteDragTaskResizeAnim(int i) {
        return this.controller.isInInfiniteDragTaskResizeAnim(i);
    }

    public void removeFreeformParamsForAutoLayout(int i) {
        // Posted so the removal runs on the main executor after any work already queued there.
        this.controller.mMainExecutor.execute(() -> handleRemoveFreeformParamsForAutoLayout(i));
    }

    void handleRemoveFreeformParamsForAutoLayout(int i) {
        this.controller.removeFreeformParamsForAutoLayout(i);
    }

    public void moveToFront(int i, String str) {
        this.controller.mMainExecutor.execute(() -> handleMoveToFront(i, str));
    }

    void handleMoveToFront(int i, String str) {
        // Looked up by task id; a null result makes both branches below skip, so an unknown id
        // does nothing.
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.controller.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(i);
        // A task in mini state is moved to the top of the repository's ordering, with
        // "moveToFront" passed as the reason.
        if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isMiniState()) {
            this.controller.mMiuiFreeformModeTaskRepository.addOrMoveFreeformTaskToTop(i, "moveToFront");
            Slog.d("MiuiFreeformModeController", "moveToFront miuiFreeformModeTaskInfo: " + miuiFreeformTaskInfo);
        }
        // The rest applies only while desktop mode is active and the task is in normal state.
        if (MiuiDesktopModeStatus.isActive() && miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isNormalState()) {
            // During an elude animation the task is flagged to auto-layout once the animation
            // completes, and the elude-to-show only starts if the animation has no picker task.
            if (miuiFreeformTaskInfo.isFreeformEludeAnimation()) {
                miuiFreeformTaskInfo.setRequireAutoLayoutAfterAniCompleted(true);
                if (this.controller.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().getPickerTaskInfo() == null) {
                    Slog.d("MiuiFreeformModeController", "moveToFront with freeformEludeToShow.");
                    this.controller.freeformEludeToShow();
                }
            }
            // Only the exact caller string "movePinnedActivityToOriginalTask" triggers this;
            // preAutoLayout receives the task's current bounds and scale before
            // doAutoLayoutUnChecked lays it out.
            if ("movePinnedActivityToOriginalTask".equals(str)) {
                Slog.d("MiuiFreeformModeController", "movePipParentToFront miuiFreeformModeTaskInfo: " + miuiFreeformTaskInfo.getTaskId());
                this.controller.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(miuiFreeformTaskInfo.getTaskId(), miuiFreeformTaskInfo.getBounds(), miuiFreeformTaskInfo.getFreeformScale(), false, false);
                this.controller.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(miuiFreeformTaskInfo.getTaskId(), 20);
            }
        }
    }

    public void unPinFloatingWindowForActive(int i) {
        this.controller.mMainExecutor.execute(() -> handleUnPinFloatingWindowForActive(i));
    }

    void handleUnPinFloatingWindowForActive(int i) {
        // Unpins using a fresh empty Rect and three true flags.
        this.controller.mMiuiFreeformModeGestureHandler.getMiuiFreeformModePinHandler().unPinFloatingWindow(new Rect(), i, true, true, true);
        Slog.d("MiuiFreeformModeController", "unPinFloatingWindowForActive taskId: " + i);
    }

    public void fromFulltoFreeform() {
        this.controller.mMainExecutor.execute(() -> handleFromFulltoFreeform());
    }

    void handleFromFulltoFreeform() {
        // If no desktop mode controller is set, the call is a no-op.
        if (this.controller.mMiuiDesktopModeController != null) {
            this.controller.mMiuiDesktopModeController.exitTemporaryFullscreen();
        }
    }

    public void setMiuiFreeFormTouchExcludeRegion(Region region, Region region2) {
        // Both regions are captured by the lambda; the first goes to the gesture handler, the
        // second to the window decoration view model.
        this.controller.mMainExecutor.execute(() -> handleSetMiuiFreeFormTouchExcludeRegion(region, region2));
    }

    void handleSetMiuiFreeFormTouchExcludeRegion(Region region, Region region2) {
        this.controller.getMiuiFreeformModeGestureHandler().setMiuiFreeFormTouchExcludeRegion(region);
        this.controller.mWindowDecorationViewModel.setMiuiFreeFormTouchExcludeRegion(region2);
    }

    public void allFreeformFormFreefromToMini() {
        this.controller.mMainExecutor.execute(() -> handleAllFreeformFormFreefromToMini());
    }

    void handleAllFreeformFormFreefromToMini() {
        this.controller.allFreeformFromFreeformToMini();
    }

    public void fromFreefromToMini(int i) {
        this.controller.mMainExecutor.execute(() -> handleFromFreefromToMini(i));
    }

    void handleFromFreefromToMini(int i) {
        this.controller.fromFreeformToMini(i);
    }

    public void freeformFullscreenTask(int i) {
        this.controller.mMainExecutor.execute(() -> handleFreeformFullscreenTaskLogged(i));
    }

    /**
     * Logs on the main executor, then posts again, so freeformFullscreenTask runs only after work
     * queued behind this first pass.
     */
    void handleFreeformFullscreenTaskLogged(int i) {
        Slog.d("MiuiFreeformModeController", "freeformFullscreenTask taskId: " + i);
        this.controller.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(i);
        // The transition itself runs in a second pass on the main executor.
        this.controller.mMainExecutor.execute(() -> handleFreeformFullscreenTask(i));
    }

    void handleFreeformFullscreenTask(int i) {
        this.controller.freeformFullscreenTask(i);
    }

    public void fullscreenFreeformTask(int i) {
        this.controller.mMainExecutor.execute(() -> handleFullscreenFreeformTask(i));
    }

    void handleFullscreenFreeformTask(int i) {
        Slog.d("MiuiFreeformModeController", "fullscreenFreeformTask taskId: " + i);
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.controller.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(i);
        // With no task info nothing happens; otherwise the maximize transition is started before
        // the other freeform windows are hidden.
        if (miuiFreeformTaskInfo != null) {
            this.controller.mMiuiFreeformModeGestureHandler.getMiuiFreefromAnimation().startMaximizeShellTransition(miuiFreeformTaskInfo);
            this.controller.hideOtherFreeform(miuiFreeformTaskInfo);
        }
    }

    public void fromSoscToFreeform(int i) {
        this.controller.mMainExecutor.execute(() -> handleFromSoscToFreeform(i));
    }

    void handleFromSoscToFreeform(int i) {
        this.controller.fromSoscToFreeform(i);
        Slog.d("MiuiFreeformModeController", "fromSoscToFreeform taskId: " + i);
    }

    public void freeformKillAll() {
        // This log is written on the calling thread before the kill is posted.
        Slog.d("MiuiFreeformModeController", "freeformKillAll ");
        this.controller.mMainExecutor.execute(() -> handleFreeformKillAll());
    }

    void handleFreeformKillAll() {
        this.controller.freeformKillAll();
    }

    public void showFreeform(int i) {
        this.controller.mMainExecutor.execute(() -> handleShowFreeform(i));
    }

    void handleShowFreeform(int i) {
        // Forwards to the controller's showShowFreeform.
        this.controller.showShowFreeform(i);
    }

    public void setRequestedOrientation(int i, int i2) {
        this.controller.mMainExecutor.execute(() -> handleSetRequestedOrientation(i, i2));
    }

    void handleSetRequestedOrientation(int i, int i2) {
        this.controller.setRequestedOrientation(i, i2);
    }

    public void restoreMiniToFreeformMode(int i) {
        this.controller.mMainExecutor.execute(() -> handleRestoreMiniToFreeformMode(i));
    }

    void handleRestoreMiniToFreeformMode(int i) {
        this.controller.mMiuiFreeformModeGestureHandler.getMiuiFreeformModeMiniStateHandler().restoreMiniToFreeformMode(i);
    }

    public void onImeVisibilityChanged(boolean z, int i) {
        this.controller.mMainExecutor.execute(() -> handleOnImeVisibilityChanged(z, i));
    }

    void handleOnImeVisibilityChanged(boolean z, int i) {
        this.controller.onImeVisibilityChanged(z, i);
    }

    /**
     * Synchronous: the controller's boolean is returned straight to the binder caller.
     */
    public boolean adjustBoundsAndScaleIfNeeded(int i) {
        return this.controller.adjustBoundsAndScaleIfNeeded(i);
    }
}
