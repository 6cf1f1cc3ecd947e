package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.graphics.Region;
import android.util.Slog;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;

import miui.app.IMiuiFreeformModeControl$Stub;

// Binder-facing control interface; most calls are forwarded to the controller on its main executor.
class MiuiFreeformModeController$MiuiFreeformModeControlImpl extends IMiuiFreeformModeControl$Stub {
    final MiuiFreeformModeController this$0;

    /**
     * The int argument is ignored; this builds the same instance as the private constructor.
     */
    public MiuiFreeformModeController$MiuiFreeformModeControlImpl(MiuiFreeformModeController miuiFreeformModeController, int i) {
        this(miuiFreeformModeController);
    }

    private MiuiFreeformModeController$MiuiFreeformModeControlImpl(MiuiFreeformModeController miuiFreeformModeController) {
        this.this$0 = miuiFreeformModeController;
    }

    /**
     * Runs directly on the calling thread instead of being posted to the main executor.
     */
    public void autoLayoutOthersIfNeed(int i) {
        this.this$0.autoLayoutOthersIfNeed(i);
    }

    /**
     * Answered synchronously on the calling thread so the caller gets the result directly.
     */
    public boolean isInInfiniteDragTaskResizeAnim(int i) {
        return this.this$0.isInInfiniteDragTaskResizeAnim(i);
    }

    public void removeFreeformParamsForAutoLayout(int i) {
        // Returns before the removal runs, so the caller cannot observe its completion.
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleRemoveFreeformParamsForAutoLayout(i));
    }

    private void handleRemoveFreeformParamsForAutoLayout(int i) {
        this.this$0.removeFreeformParamsForAutoLayout(i);
    }

    public void moveToFront(int i, String str) {
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleMoveToFront(i, str));
    }

    private void handleMoveToFront(int i, String str) {
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = MiuiFreeformModeController._$$Nest$fgetmMiuiFreeformModeTaskRepository(this.this$0).getMiuiFreeformTaskInfo(i);
        // Only mini-state tasks are moved to the top of the repository; an unknown task id changes
        // nothing.
        if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isMiniState()) {
            MiuiFreeformModeController._$$Nest$fgetmMiuiFreeformModeTaskRepository(this.this$0).addOrMoveFreeformTaskToTop(i, "moveToFront");
            Slog.d("MiuiFreeformModeController", "moveToFront miuiFreeformModeTaskInfo: " + miuiFreeformTaskInfo);
        }
        // Normal-state tasks are handled only while desktop mode is active.
        if (MiuiDesktopModeStatus.isActive() && miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isNormalState()) {
            if (miuiFreeformTaskInfo.isFreeformEludeAnimation()) {
                // The flag is set first, so auto layout waits for the animation to complete even
                // when no elude-to-show is started here.
                miuiFreeformTaskInfo.setRequireAutoLayoutAfterAniCompleted(true);
                // Elude-to-show starts only when the animation has no picker task.
                if (MiuiFreeformModeController._$$Nest$fgetmMiuiFreeformModeGestureHandler(this.this$0).getMiuiFreefromAnimation().getPickerTaskInfo() == null) {
                    Slog.d("MiuiFreeformModeController", "moveToFront with freeformEludeToShow.");
                    this.this$0.freeformEludeToShow();
                }
            }
            // Comparing against the literal keeps a null reason safe; any other reason skips this
            // layout.
            if ("movePinnedActivityToOriginalTask".equals(str)) {
                Slog.d("MiuiFreeformModeController", "movePipParentToFront miuiFreeformModeTaskInfo: " + miuiFreeformTaskInfo.getTaskId());
                // preAutoLayout must run before doAutoLayoutUnChecked for the same task id, using
                // the task's current bounds and scale.
                MiuiFreeformModeController._$$Nest$fgetmMiuiFreeformModeAvoidAlgorithm(this.this$0).preAutoLayout(miuiFreeformTaskInfo.getTaskId(), miuiFreeformTaskInfo.getBounds(), miuiFreeformTaskInfo.getFreeformScale(), false, false);
                MiuiFreeformModeController._$$Nest$fgetmMiuiFreeformModeAvoidAlgorithm(this.this$0).doAutoLayoutUnChecked(miuiFreeformTaskInfo.getTaskId(), 20);
            }
        }
    }

    public void unPinFloatingWindowForActive(int i) {
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleUnPinFloatingWindowForActive(i));
    }

    private void handleUnPinFloatingWindowForActive(int i) {
        // Passes a fresh empty Rect, with all three flags fixed to true for this path.
        MiuiFreeformModeController._$$Nest$fgetmMiuiFreeformModeGestureHandler(this.this$0).getMiuiFreeformModePinHandler().unPinFloatingWindow(new Rect(), i, true, true, true);
        Slog.d("MiuiFreeformModeController", "unPinFloatingWindowForActive taskId: " + i);
    }

    public void fromFulltoFreeform() {
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleFromFulltoFreeform());
    }

    private void handleFromFulltoFreeform() {
        // With no desktop mode controller, the request does nothing.
        if (MiuiFreeformModeController._$$Nest$fgetmMiuiDesktopModeController(this.this$0) != null) {
            MiuiFreeformModeController._$$Nest$fgetmMiuiDesktopModeController(this.this$0).exitTemporaryFullscreen();
        }
    }

    public void setMiuiFreeFormTouchExcludeRegion(Region region, Region region2) {
        // The regions are read only when the posted task runs, not at call time.
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleSetMiuiFreeFormTouchExcludeRegion(region, region2));
    }

    private void handleSetMiuiFreeFormTouchExcludeRegion(Region region, Region region2) {
        // The first region goes to the gesture handler and the second to the window decoration
        // view model.
        this.this$0.getMiuiFreeformModeGestureHandler().setMiuiFreeFormTouchExcludeRegion(region);
        MiuiFreeformModeController._$$Nest$fgetmWindowDecorationViewModel(this.this$0).setMiuiFreeFormTouchExcludeRegion(region2);
    }

    public void allFreeformFormFreefromToMini() {
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleAllFreeformFormFreefromToMini());
    }

    private void handleAllFreeformFormFreefromToMini() {
        this.this$0.allFreeformFromFreeformToMini();
    }

    public void fromFreefromToMini(int i) {
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleFromFreefromToMini(i));
    }

    private void handleFromFreefromToMini(int i) {
        MiuiFreeformModeController._$$Nest$mfromFreeformToMini(this.this$0, i);
    }

    public void freeformFullscreenTask(int i) {
        // Logging happens in a first pass on the main executor.
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleFreeformFullscreenTaskLogged(i));
    }

    private void handleFreeformFullscreenTaskLogged(int i) {
        Slog.d("MiuiFreeformModeController", "freeformFullscreenTask taskId: " + i);
        MiuiFreeformModeController._$$Nest$fgetmMiuiFreeformModeTaskRepository(this.this$0).getMiuiFreeformTaskInfo(i);
        // The transition itself runs in a second pass on the main executor.
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleFreeformFullscreenTask(i));
    }

    private void handleFreeformFullscreenTask(int i) {
        MiuiFreeformModeController._$$Nest$mfreeformFullscreenTask(this.this$0, i);
    }

    public void fullscreenFreeformTask(int i) {
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleFullscreenFreeformTask(i));
    }

    private void handleFullscreenFreeformTask(int i) {
        Slog.d("MiuiFreeformModeController", "fullscreenFreeformTask taskId: " + i);
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = MiuiFreeformModeController._$$Nest$fgetmMiuiFreeformModeTaskRepository(this.this$0).getMiuiFreeformTaskInfo(i);
        // An unknown task id starts no maximize transition and hides nothing.
        if (miuiFreeformTaskInfo != null) {
            MiuiFreeformModeController._$$Nest$fgetmMiuiFreeformModeGestureHandler(this.this$0).getMiuiFreefromAnimation().startMaximizeShellTransition(miuiFreeformTaskInfo);
            // Other freeform windows are hidden only after the maximize transition has been
            // started.
            this.this$0.hideOtherFreeform(miuiFreeformTaskInfo);
        }
    }

    public void fromSoscToFreeform(int i) {
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleFromSoscToFreeform(i));
    }

    private void handleFromSoscToFreeform(int i) {
        MiuiFreeformModeController._$$Nest$mfromSoscToFreeform(this.this$0, i);
        // Logged after the transition call rather than before it.
        Slog.d("MiuiFreeformModeController", "fromSoscToFreeform taskId: " + i);
    }

    public void freeformKillAll() {
        // Logged on the calling thread, before the kill-all is posted.
        Slog.d("MiuiFreeformModeController", "freeformKillAll ");
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleFreeformKillAll());
    }

    private void handleFreeformKillAll() {
        this.this$0.freeformKillAll();
    }

    public void showFreeform(int i) {
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleShowFreeform(i));
    }

    private void handleShowFreeform(int i) {
        this.this$0.showShowFreeform(i);
    }

    public void setRequestedOrientation(int i, int i2) {
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleSetRequestedOrientation(i, i2));
    }

    private void handleSetRequestedOrientation(int i, int i2) {
        MiuiFreeformModeController._$$Nest$msetRequestedOrientation(this.this$0, i, i2);
    }

    public void restoreMiniToFreeformMode(int i) {
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleRestoreMiniToFreeformMode(i));
    }

    private void handleRestoreMiniToFreeformMode(int i) {
        MiuiFreeformModeController._$$Nest$fgetmMiuiFreeformModeGestureHandler(this.this$0).getMiuiFreeformModeMiniStateHandler().restoreMiniToFreeformMode(i);
    }

    public void onImeVisibilityChanged(boolean z, int i) {
        MiuiFreeformModeController._$$Nest$fgetmMainExecutor(this.this$0).execute(() -> handleOnImeVisibilityChanged(z, i));
    }

    private void handleOnImeVisibilityChanged(boolean z, int i) {
        MiuiFreeformModeController._$$Nest$monImeVisibilityChanged(this.this$0, z, i);
    }

    /**
     * Runs synchronously on the calling thread because the caller needs the boolean result.
     */
    public boolean adjustBoundsAndScaleIfNeeded(int i) {
        return this.this$0.adjustBoundsAndScaleIfNeeded(i);
    }
}
