package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.Slog;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.util.TransitionUtil;

import miui.app.MiuiFreeFormManager;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

/**
 * Transition handler for MIUI freeform tasks. It also drives the surface animations for unpinning,
 * cancelling auto layout, exiting freeform, and the corner and stroke hints. Each of these runs as
 * a Folme value animation on the task's FolmeControl.
 */
public class MiuiFreeformModeAnimation implements Transitions.TransitionHandler {
    private final MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    private MiuiFreeformModeCornerTipHandler mMiuiFreeformModeCornerTipHandler;
    private final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;
    private MiuiFreeformModePinHandler mMiuiFreeformModePinHandler;
    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final SparseArray mPendingMaximizeMiuiFreeform;
    private ActivityManager.RunningTaskInfo mPickerFreeformModeTaskInfo;
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final SyncTransactionQueue mSyncQueue;
    private boolean CORNER_DEBUG;
    private boolean mInFixedRotation;
    private int mEndFixedRotation;

    @Override // com.android.wm.shell.transition.Transitions.TransitionHandler
    public boolean canHandleTransition(IBinder iBinder, TransitionInfo transitionInfo) {
        // This method records the fixed-rotation state as a side effect on every call, even when
        // it then declines the transition. mEndFixedRotation is -1 when no change carries a fixed
        // rotation.
        TransitionInfo.Change findFixedRotationChange = findFixedRotationChange(transitionInfo);
        boolean z = findFixedRotationChange != null;
        this.mInFixedRotation = z;
        this.mEndFixedRotation = z ? findFixedRotationChange.getEndFixedRotation() : -1;
        boolean isNeedRotation = isNeedRotation(transitionInfo);
        boolean isMiuiFreeformTransitionType = isMiuiFreeformTransitionType(transitionInfo.getType());
        // Only transition types 1104 to 1108 (both ends included) are claimed, and only when no
        // rotation is needed.
        if (!isMiuiFreeformTransitionType || isNeedRotation) {
            return false;
        }
        return true;
    }

    /**
     * This does nothing, so a merge request leaves the running animation untouched and the finish
     * callback is not invoked here.
     */
    @Override // com.android.wm.shell.transition.Transitions.TransitionHandler
    public void mergeAnimation(IBinder iBinder, TransitionInfo transitionInfo, SurfaceControl.Transaction transaction, IBinder iBinder2, Transitions.TransitionFinishCallback transitionFinishCallback) {
    }

    /**
     * Restores a pinned task to its window. Mini-state tasks use animation type 9 and others use
     * 8. The same value is added as a running type before the animation starts and removed in
     * onComplete, so those two uses must match.
     */
    public void applyForegroundUnPinAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        int i;
        if (miuiFreeformModeTaskInfo.isMiniState()) {
            i = 9;
        } else {
            i = 8;
        }
        miuiFreeformModeTaskInfo.setAnimationType(i);
        // One transaction is shared by the icon setup, the immediate placement below and the final
        // reset in onComplete.
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.mMiuiFreeformModePinHandler.setUpMiuiFreeWindowFloatIconAnimation(miuiFreeformModeTaskInfo, 1.0f, transaction);
        this.mMiuiFreeformModePinHandler.drawIcon(miuiFreeformModeTaskInfo, miuiFreeformModeTaskInfo.getDestinationScaleX(), miuiFreeformModeTaskInfo.getDestinationScaleY());
        if (miuiFreeformModeTaskInfo.isMiniState()) {
            // The repository learns the new mode before the animation starts, while the surface
            // still shows the based position.
            this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformModeTaskInfo, 3, 1);
        } else {
            this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformModeTaskInfo, 2, 0);
            MiuiFreeFormManager.showFreeFormGuideDialog(10);
        }
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        MiuiFreeFormManager.removeFreeFormTipView(3);
        // The leash is placed at its based bounds, scale, radius and crop and shown before Folme
        // runs. This makes the first frame match the "from" values given to setTo below.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedBounds().left, miuiFreeformModeTaskInfo.getBasedBounds().top).setScaleXY(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedScaleX(), miuiFreeformModeTaskInfo.getBasedScaleY()).setCornerRadius(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedRadius()).setWindowCrop(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedClipRect());
        transaction.show(surfaceControl);
        transaction.apply();
        // The bubble is removed only after the task surface has been shown.
        this.mMiuiFreeformModePinHandler.removeBubble(miuiFreeformModeTaskInfo.getTaskId());
        AnimConfig addListeners = new AnimConfig().addListeners(new TransitionListener() {
            @Override // miuix.animation.listener.TransitionListener
            public void onComplete(Object obj) {
                float folmeAlpha = folmeControl.getFolmeAlpha();
                miuiFreeformModeTaskInfo.setInternalAlpha(folmeAlpha);
                miuiFreeformModeTaskInfo.setDestinationAlpha(1.0f);
                miuiFreeformModeTaskInfo.setDestinationBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
                miuiFreeformModeTaskInfo.setBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
                miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
                miuiFreeformModeTaskInfo.setMiniState(false);
                miuiFreeformModeTaskInfo.setColored(false);
                miuiFreeformModeTaskInfo.removeRunningAnimationType(i);
                miuiFreeformModeTaskInfo.setDestinationRadius(miuiFreeformModeTaskInfo.getBasedRadius());
                MiuiFreeformModeAnimation.this.resetFolmeControl(folmeControl, transaction, surfaceControl, miuiFreeformModeTaskInfo.getDestinationAlpha(), miuiFreeformModeTaskInfo.getDestinationBounds().left, miuiFreeformModeTaskInfo.getDestinationBounds().top, miuiFreeformModeTaskInfo.getDestinationScaleX(), miuiFreeformModeTaskInfo.getDestinationScaleY(), miuiFreeformModeTaskInfo.getDestinationClipRect(), miuiFreeformModeTaskInfo.getDestinationRadius());
                MiuiFreeFormManager.hideFreeFormTipView();
                MiuiFreeformModeCornerTipHandler miuiFreeformModeCornerTipHandler = MiuiFreeformModeAnimation.this.mMiuiFreeformModeCornerTipHandler;
                miuiFreeformModeCornerTipHandler.animateScale(miuiFreeformModeCornerTipHandler.getCornerViewByTask(miuiFreeformModeTaskInfo));
                StringBuilder sb = new StringBuilder();
                sb.append("applyForegroundUnPinAnimation onComplete: ");
                sb.append(folmeAlpha);
                sb.append(" folmePosX: ");
                sb.append(folmeControl.getFolmePosX());
                sb.append(" folmePosY: ");
                sb.append(folmeControl.getFolmePosY());
                sb.append(" folmeScalex: ");
                sb.append(folmeControl.getFolmeScaleX());
                sb.append(" folmeScaleY: ");
                sb.append(folmeControl.getFolmeScaleY());
                sb.append(" folmeClipXWidth: ");
                sb.append(folmeControl.getClipXWidth());
                sb.append(" folmeClipYHeight: ");
                sb.append(folmeControl.getClipYHeight());
                sb.append(" shadowAlpha: ");
                sb.append(folmeControl.getShadowAlpha());
                sb.append(" radius: ");
                sb.append(miuiFreeformModeTaskInfo.getDestinationRadius());
                sb.append(" miuiFreeformModeTaskInfo: ");
                sb.append(miuiFreeformModeTaskInfo);
                Slog.d("MiuiFreeformAnimation", sb.toString());
            }
        });
        // In desktop mode, auto layout may move a non-mini task's destination. This has to happen
        // before the Folme target values below are read, or the animation would aim at the bounds
        // from before the layout. The destination is replaced only when the repository returns a
        // non-null rect.
        if (MiuiDesktopModeStatus.isActive() && !miuiFreeformModeTaskInfo.isMiniState()) {
            int id = miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId;
            if (this.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(id, miuiFreeformModeTaskInfo.getDestinationBounds(), miuiFreeformModeTaskInfo.getFreeformScale(), false, false)) {
                Rect destinationAfterAutoLayout = this.mMiuiFreeformModeTaskRepository.getDestinationAfterAutoLayout(id);
                if (destinationAfterAutoLayout != null) {
                    miuiFreeformModeTaskInfo.setDestinationBounds(destinationAfterAutoLayout);
                }
            }
        }
        // The easing is set on the same config that carries the completion listener, so it applies
        // only to this run.
        addListeners.setEase(-2, new float[]{0.9f, 0.35f});
        // The running type is added just before the animation starts; onComplete removes it again.
        miuiFreeformModeTaskInfo.addRunningAnimationType(i);
        // setTo jumps every property to the based values at once, with alpha starting at 0, and
        // "to" then animates toward the destination. Shadow alpha has the same value at both ends,
        // so it stays constant. The property names must match the FolmeControl getters used in
        // onComplete.
        Folme.useValue(new Object[]{folmeControl}).setTo("folmeAlpha", Float.valueOf(0.0f), "folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleY()), "clipXWidth", Float.valueOf(miuiFreeformModeTaskInfo.getBasedClipRect().width()), "clipYHeight", Float.valueOf(miuiFreeformModeTaskInfo.getBasedClipRect().height()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedRadius()), "shadowAlpha", Float.valueOf(MiuiFreeformModeShadowHelper.MIUI_FREEFORM_AMBIENT_COLOR[3])).to(new Object[]{"folmeAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationAlpha()), "folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "clipXWidth", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationClipRect().width()), "clipYHeight", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationClipRect().height()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), "shadowAlpha", Float.valueOf(MiuiFreeformModeShadowHelper.MIUI_FREEFORM_AMBIENT_COLOR[3]), addListeners});
        StringBuilder sb = new StringBuilder();
        sb.append("applyForegroundUnPinAnimation  from poxX: ");
        sb.append((float) miuiFreeformModeTaskInfo.getBasedBounds().left);
        sb.append(" from posY: ");
        sb.append((float) miuiFreeformModeTaskInfo.getBasedBounds().top);
        sb.append(" from scaleX: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedScaleX());
        sb.append(" from scaleY: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedScaleY());
        sb.append(" from clipXWidth: ");
        sb.append((float) miuiFreeformModeTaskInfo.getBasedClipRect().width());
        sb.append(" from clipYHeight: ");
        sb.append((float) miuiFreeformModeTaskInfo.getBasedClipRect().height());
        sb.append(" To posX: ");
        sb.append((float) miuiFreeformModeTaskInfo.getDestinationBounds().left);
        sb.append(" To posY: ");
        sb.append((float) miuiFreeformModeTaskInfo.getDestinationBounds().top);
        sb.append(" To scaleX: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationScaleX());
        sb.append(" To scaleY: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationScaleX());
        sb.append(" To clipXWidth: ");
        sb.append((float) miuiFreeformModeTaskInfo.getDestinationClipRect().width());
        sb.append(" To clipYHeight: ");
        sb.append((float) miuiFreeformModeTaskInfo.getDestinationClipRect().height());
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * This acts only on a task in animation type 20; a null task or any other type returns at
     * once.
     */
    public void cancelAutoLayoutAnim(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        if (miuiFreeformModeTaskInfo == null || miuiFreeformModeTaskInfo.getAnimationType() != 20) {
            return;
        }
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        // The position is read before the cancel below, so the leash freezes where the last frame
        // left it.
        float folmePosX = miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float folmePosY = miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY);
        miuiFreeformModeTaskInfo.setBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        // The bounds change and the leash position travel together in one window container
        // transaction, so the task bounds and the surface update together.
        windowContainerTransaction.setBounds(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeformModeTaskInfo.getDestinationBounds());
        windowContainerTransaction.setBoundsChangeTransaction(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, transaction);
        this.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
        miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
        miuiFreeformModeTaskInfo.setAnimationType(0);
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        Folme.useValue(new Object[]{folmeControl}).cancel();
        StringBuilder sb = new StringBuilder();
        sb.append("cancelAutoLayoutAnim miuiFreeformModeTaskInfo:");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Type 13 is interrupted first so that alpha is restored to 1 before the animation type is
     * cleared.
     */
    public void exitFreeformWithoutAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append("exitFreeformWithoutAnimation miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
        if (miuiFreeformModeTaskInfo.getAnimationType() == 13) {
            interruptMoveToFrontAnimation(miuiFreeformModeTaskInfo);
        }
        miuiFreeformModeTaskInfo.setAnimationType(0);
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        fillExitFreeformWct(miuiFreeformModeTaskInfo, windowContainerTransaction);
        this.mSyncQueue.queue(windowContainerTransaction);
        // This runs in sync with the queued exit transaction. It moves the leash to the top-left
        // of the portrait-area freeform bounds of the task's own display and shows it.
        this.mSyncQueue.runInSync(transaction -> {
            int displayId = miuiFreeformModeTaskInfo.getDisplayId();
            Rect figurePortraitAreaFreeformDisplayBounds = ((DisplayLayout) MiuiMultiDisplayUtils.getMiuiDisplayLayout(MiuiFreeformPoolManager.getInstance().mContext).getDisplay(displayId)).figurePortraitAreaFreeformDisplayBounds();
            transaction.setPosition(miuiFreeformModeTaskInfo.getState().mLeash, figurePortraitAreaFreeformDisplayBounds.left, figurePortraitAreaFreeformDisplayBounds.top);
            transaction.show(miuiFreeformModeTaskInfo.getState().mLeash);
        });
    }

    public ActivityManager.RunningTaskInfo getPickerTaskInfo() {
        return this.mPickerFreeformModeTaskInfo;
    }

    public SparseArray getPendingMaximizeMiuiFreeform() {
        return this.mPendingMaximizeMiuiFreeform;
    }

    /**
     * A null task returns without doing anything. A debug log line appears only when CORNER_DEBUG
     * is set.
     */
    public void hideCornerAndStroke(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, String str) {
        if (miuiFreeformModeTaskInfo == null) {
            return;
        }
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        miuiFreeformModeTaskInfo.setCornerAnimType(0);
        SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        // Running corner and stroke animations are cancelled before setTo, so no pending frame can
        // overwrite the snapped values.
        Folme.useValue(new Object[]{folmeControl}).cancel("lCornerX", "lCornerY", "lCAlpha", "lCRadius", "lCDegreeRange", "lCThickness", "rCornerX", "rCornerY", "rCAlpha", "rCRadius", "rCDegreeRange", "rCThickness", "folmeStrokeThickness");
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl2 = miuiFreeformModeTaskInfo.getFolmeControl();
        Folme.useValue(new Object[]{folmeControl2}).setTo("lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()));
        // On the surface the stroke thickness is forced to 0, while Folme is set to
        // getDestStrokeThickness.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setStrokeThickness(transaction, surfaceControl, 0.0f, miuiFreeformModeTaskInfo.getDestStrokeColors(), 0.0f).setLeftBottomCornerTip(transaction, surfaceControl, miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX(), miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha(), miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness(), miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius(), miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()).setRightBottomCornerTip(transaction, surfaceControl, miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX(), miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha(), miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness(), miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius(), miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()).defAnimationBufferCache(transaction, surfaceControl);
        transaction.apply();
        // Both corner states are cleared only after the transaction has been applied.
        miuiFreeformModeTaskInfo.setLeftCornerState(0);
        miuiFreeformModeTaskInfo.setRightCornerState(0);
        if (this.CORNER_DEBUG) {
            Slog.i("CornerChange", str + " hide all corners and stroke for task " + miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        }
    }

    /**
     * This must be called before applyForegroundUnPinAnimation, which uses the corner tip handler
     * in onComplete without a null check.
     */
    public void initCornerTipHandler(MiuiFreeformModeCornerTipHandler miuiFreeformModeCornerTipHandler) {
        this.mMiuiFreeformModeCornerTipHandler = miuiFreeformModeCornerTipHandler;
    }

    /**
     * This must be called before applyForegroundUnPinAnimation, which uses the pin handler without
     * a null check.
     */
    public void initPinHandler(MiuiFreeformModePinHandler miuiFreeformModePinHandler) {
        this.mMiuiFreeformModePinHandler = miuiFreeformModePinHandler;
    }

    /**
     * This cancels the same thirteen corner and stroke properties as hideCornerAndStroke but
     * leaves their values where they stopped.
     */
    public void interruptCornerAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        Folme.useValue(new Object[]{folmeControl}).cancel("lCornerX", "lCornerY", "lCAlpha", "lCRadius", "lCDegreeRange", "lCThickness", "rCornerX", "rCornerY", "rCAlpha", "rCRadius", "rCDegreeRange", "rCThickness", "folmeStrokeThickness");
        if (this.CORNER_DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("interrupt animation, current values :");
            sb.append(miuiFreeformModeTaskInfo.getFolmeControl());
            Slog.d("MiuiFreeformAnimation", sb.toString());
        }
    }

    /**
     * When the task needs animation, depth and X rotation are reset along with alpha. Otherwise
     * only alpha is restored to 1.
     */
    public void interruptMoveToFrontAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        if (miuiFreeformModeTaskInfo.isNeedAnimation()) {
            MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
            Folme.useValue(new Object[]{folmeControl}).setTo("folmeAlpha", Float.valueOf(1.0f), "folmePosZ", Float.valueOf(0.0f), "folmeRotateX", Float.valueOf(0.0f));
            return;
        }
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl2 = miuiFreeformModeTaskInfo.getFolmeControl();
        Folme.useValue(new Object[]{folmeControl2}).setTo("folmeAlpha", Float.valueOf(1.0f));
    }

    public boolean isMiuiFreeformTransitionType(int i) {
        return i >= 1104 && i <= 1108;
    }

    @Override // com.android.wm.shell.transition.Transitions.TransitionHandler
    public int getTransitionType() {
        return 6;
    }

    /**
     * Returning an empty transaction claims the request with no extra changes. That happens only
     * when there is a remote transition, the type is an opening one, and the trigger task is a
     * freeform task that is not visible. In every other case the result is null, which declines
     * the request.
     */
    @Override // com.android.wm.shell.transition.Transitions.TransitionHandler
    public WindowContainerTransaction handleRequest(IBinder iBinder, TransitionRequestInfo transitionRequestInfo) {
        if (transitionRequestInfo.getRemoteTransition() == null || !TransitionUtil.isOpeningType(transitionRequestInfo.getType()) || !this.mMiuiFreeformModeDisplayInfo.getMiuiFreeformModeController().isNotVisibleFreeform(transitionRequestInfo.getTriggerTask())) {
            return null;
        }
        return new WindowContainerTransaction();
    }
}
