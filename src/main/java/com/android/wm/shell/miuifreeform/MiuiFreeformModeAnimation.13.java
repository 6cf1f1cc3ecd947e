package com.android.wm.shell.miuifreeform;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Slog;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;

import miui.app.MiuiFreeFormManager;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

public class MiuiFreeformModeAnimation implements Transitions.TransitionHandler {
    private final Context mContext;
    private MiuiFreeformModePinHandler mMiuiFreeformModePinHandler;
    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final SparseArray<MiuiFreeformModeTaskInfo> mPendingMaximizeMiuiFreeform;
    private final ArrayMap<IBinder, PendingTransition> mPendingTransitionTokens = new ArrayMap<>();
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final Transitions mTransitions;
    private final WindowDecorViewModel mWindowDecorationViewModel;

    /**
     * Records the gesture type on the task and runs the matching animation. Unlisted types fall to
     * default and start nothing, but the type is still stored.
     */
    public void startGestureAnimation(int freeFormAnimationType, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        // This reads the type from before line 41 overwrites it. A running move-to-front animation
        // (13) is stopped only when a drag (2) or elude (14) replaces it; other types just
        // overwrite the type.
        if (miuiFreeformModeTaskInfo.getAnimationType() == 13 && (freeFormAnimationType == 2 || freeFormAnimationType == 14)) {
            interruptMoveToFrontAnimation(miuiFreeformModeTaskInfo);
        }
        miuiFreeformModeTaskInfo.setAnimationType(freeFormAnimationType);
        switch (freeFormAnimationType) {
            case 1:
                applyTranslateAnimation(miuiFreeformModeTaskInfo);
                break;
            case 2:
                applyBottomCaptionDragAnimation(miuiFreeformModeTaskInfo);
                break;
            case 3:
                applyResizeAnimation(miuiFreeformModeTaskInfo);
                break;
            case 4:
                applyMiniFreeformTapAnimation(miuiFreeformModeTaskInfo);
                MiuiFreeFormManager.showFreeFormGuideDialog(10);
                break;
            case 10:
                applyFreeformOrientationChangedHideAnimation(miuiFreeformModeTaskInfo);
                break;
            case 11:
                applyFreeformToMiniAnimation(miuiFreeformModeTaskInfo);
                break;
            case 12:
                applyMiuiFreeformAvoidAnimation(miuiFreeformModeTaskInfo);
                break;
            case 14:
                applyFreeformEludeAnimation(miuiFreeformModeTaskInfo);
                break;
            case 15:
                applyFreeformEludeToShowAnimation(miuiFreeformModeTaskInfo);
                break;
            case 16:
                startHideFreeformAnimation(miuiFreeformModeTaskInfo);
                break;
            case 17:
                startShowFreeformAnimation(miuiFreeformModeTaskInfo);
                break;
            case 18:
                applyFullScreentToFreeformAnimation(miuiFreeformModeTaskInfo);
                break;
            case 20:
                applyAutoLayoutAnimation(miuiFreeformModeTaskInfo);
                break;
            case 21:
                applyAutoLayoutTranslateAnimation(miuiFreeformModeTaskInfo);
                break;
            case 22:
                applyFreeformKillAllAnimation(miuiFreeformModeTaskInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the task to a non-freeform windowing mode. With shell transitions it is queued as a
     * transition this handler animates. Otherwise the task info is reset and the transaction is
     * applied at once, with no animation.
     */
    public void startMaximizeShellTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        // Drops always-on-top, moves the task to the top and clears its freeform bounds, so it
        // fills its parent after the mode change.
        windowContainerTransaction.setAlwaysOnTop(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, false);
        windowContainerTransaction.reorder(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, true);
        windowContainerTransaction.setBounds(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, null);
        // In desktop mode the task is forced to fullscreen (1). Otherwise it is set to undefined
        // (0) and inherits its parent's mode.
        if (MiuiDesktopModeStatus.isActive()) {
            windowContainerTransaction.setWindowingMode(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, 1);
        } else {
            windowContainerTransaction.setWindowingMode(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, 0);
        }
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeformModeTaskInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeformModeTaskInfoChange.setFreeformChange(8);
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            // Only the exiting flag is set on this path. Scale, mode and bounds on the task info
            // are left as they are, unlike the branch below.
            miuiFreeformModeTaskInfo.setExiting(true);
            miuiFreeformModeTaskInfoChange.setMiuiFreeformMode(-1).setMiuiFreeformScale(1.0f).setMiuiFreeformExiting(true);
            windowContainerTransaction.setMiuiFreeformInfoChange(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeformModeTaskInfoChange);
            // The returned token is the key startAnimation later matches against. The
            // PendingTransition keeps the same type and task so the right animation can be chosen.
            this.mPendingTransitionTokens.put(this.mTransitions.startTransition(2147483633, windowContainerTransaction, this), new PendingTransition(2147483633, miuiFreeformModeTaskInfo));
            // Keyed by task id, so a second maximize of the same task replaces the earlier entry.
            this.mPendingMaximizeMiuiFreeform.put(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId, miuiFreeformModeTaskInfo);
            return;
        }
        miuiFreeformModeTaskInfo.setScale(1.0f);
        miuiFreeformModeTaskInfo.setMode(-1);
        miuiFreeformModeTaskInfo.setBounds(null);
        miuiFreeformModeTaskInfoChange.setMiuiFreeformMode(-1).setMiuiFreeformScale(1.0f);
        windowContainerTransaction.setMiuiFreeformInfoChange(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeformModeTaskInfoChange);
        this.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
    }

    /**
     * Same steps as startMaximizeShellTransition, but the change carries flag 32 instead of 8, and
     * the exit is always tracked afterwards.
     */
    public void startMiniFreeformDoubleTapShellTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        windowContainerTransaction.setAlwaysOnTop(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, false);
        windowContainerTransaction.reorder(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, true);
        windowContainerTransaction.setBounds(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, null);
        if (!MiuiDesktopModeStatus.isActive()) {
            windowContainerTransaction.setWindowingMode(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, 0);
        } else {
            windowContainerTransaction.setWindowingMode(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, 1);
        }
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeformModeTaskInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            miuiFreeformModeTaskInfo.setExiting(true);
            miuiFreeformModeTaskInfoChange.setMiuiFreeformMode(-1).setMiuiFreeformScale(1.0f).setMiuiFreeformExiting(true).setFreeformChange(32);
            windowContainerTransaction.setMiuiFreeformInfoChange(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeformModeTaskInfoChange);
            this.mPendingTransitionTokens.put(this.mTransitions.startTransition(2147483633, windowContainerTransaction, this), new PendingTransition(2147483633, miuiFreeformModeTaskInfo));
            this.mPendingMaximizeMiuiFreeform.put(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId, miuiFreeformModeTaskInfo);
        } else {
            miuiFreeformModeTaskInfo.setMode(-1);
            miuiFreeformModeTaskInfo.setScale(1.0f);
            miuiFreeformModeTaskInfo.setBounds(null);
            miuiFreeformModeTaskInfoChange.setMiuiFreeformMode(-1).setMiuiFreeformScale(1.0f).setFreeformChange(32);
            windowContainerTransaction.setMiuiFreeformInfoChange(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeformModeTaskInfoChange);
            this.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
        }
        // Tracking runs on both paths, after the transaction has been queued or applied.
        MiuiFreeFormTrackStub.FreeFormTrackObj loadFrom = MiuiFreeFormTrackStub.loadFrom(miuiFreeformModeTaskInfo);
        loadFrom.context = this.mContext;
        loadFrom.quitWay = "\u5168\u5c4f";
        MiuiFreeFormTrackStub.getInstance().trackMiniExitEvent(loadFrom);
        Slog.d("MiuiFreeformAnimation", " start anim applyMiniFreeformDoubleTapAnimation: miuiFreeformModeTaskInfo" + miuiFreeformModeTaskInfo);
    }

    /**
     * Type 18 is the same value startGestureAnimation uses for fullscreen-to-freeform, so the task
     * state matches whichever path started it.
     */
    public void startMiuiDesktopFullScreenToFreeformAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, TransitionInfo.Change change, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, Transitions.TransitionFinishCallback transitionFinishCallback, TransitionInfo transitionInfo) {
        miuiFreeformModeTaskInfo.setAnimationType(18);
        startFullScreenToFreeformAnimation(miuiFreeformModeTaskInfo, change, transaction, transaction2, transitionFinishCallback, transitionInfo);
    }

    public void startMiuiDesktopMaximizeAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, TransitionInfo.Change change, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, Transitions.TransitionFinishCallback transitionFinishCallback, TransitionInfo transitionInfo) {
        // The last argument is true only when the transition needs no rotation.
        startMiuiFreeformMaximizeAnimation(miuiFreeformModeTaskInfo, change, transaction, transaction2, transitionFinishCallback, transitionInfo, !isNeedRotation(transitionInfo));
    }

    public void startMiuiFreeformEnteringDktAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, TransitionInfo.Change change, final SurfaceControl.Transaction transaction, final SurfaceControl.Transaction transaction2, final Transitions.TransitionFinishCallback transitionFinishCallback, final Float f) {
        final Rect rect = new Rect(change.getStartAbsBounds());
        final Rect rect2 = new Rect(change.getEndAbsBounds());
        float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformModeTaskInfo.getCornerRadius());
        // The leash ends at the freeform scale, so the radius is divided by it to keep the visible
        // corner at the dp size. Example: 32px / 0.5 = 64 in surface units. A zero scale would
        // make this infinite.
        float freeformScale = applyDip2Px / miuiFreeformModeTaskInfo.getFreeformScale();
        miuiFreeformModeTaskInfo.getState().mLeash = change.getLeash();
        // The buffer is cropped to the end size and scaled down to look like the start bounds
        // times f. Example: start width 800, end width 400, f 0.6 gives scaleX 800*0.6/400 = 1.2.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect.left, rect.top).setScaleXY(transaction, change.getLeash(), (rect.width() * f.floatValue()) / rect2.width(), (rect.height() * f.floatValue()) / rect2.height()).setWindowCrop(transaction, change.getLeash(), rect2.width(), rect2.height()).setCornerRadius(transaction, change.getLeash(), freeformScale).defAnimationBufferCache(transaction, change.getLeash());
        this.mMiuiFreeformModeSurfaceTransactionHelper.setWindowCrop(transaction2, change.getLeash(), rect2.width(), rect2.height()).setCornerRadius(transaction2, change.getLeash(), freeformScale).setScaleXY(transaction2, change.getLeash(), miuiFreeformModeTaskInfo.getFreeformScale(), miuiFreeformModeTaskInfo.getFreeformScale()).defAnimationBufferCache(transaction2, change.getLeash());
        // The transition finishes only when the Folme animation completes. Until then the leash
        // remains under this animation's control.
        AnimConfig addListeners = new AnimConfig().addListeners(new MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override
            public void onComplete(Object obj) {
                transitionFinishCallback.onTransitionFinished(null);
            }
        }, "FF_NoUI/MULTI_TASK_TYPE_FREE_FORM"));
        addListeners.setEase(-2, new float[]{0.95f, 0.35f});
        // Uses the same tag as the listener wrapper above, so both refer to one scheduling
        // session.
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/MULTI_TASK_TYPE_FREE_FORM");
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        // The setTo values match the start transaction, so the first frame does not jump. The
        // radius is the same at both ends and does not animate.
        Folme.useValue(folmeControl).setTo("folmePosX", Float.valueOf(rect.left), "folmePosY", Float.valueOf(rect.top), "folmeScaleX", Float.valueOf((f.floatValue() * rect.width()) / rect2.width()), "folmeScaleY", Float.valueOf((f.floatValue() * rect.height()) / rect2.height()), "radius", Float.valueOf(freeformScale)).to("folmePosX", Float.valueOf(rect2.left), "folmePosY", Float.valueOf(rect2.top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), "radius", Float.valueOf(freeformScale), addListeners);
        StringBuilder sb = new StringBuilder("startMiuiFreeformEnteringDktAnimation  ");
        sb.append(" from poxX: " + rect.left + " from posY: " + rect.top + " from scaleX: " + ((rect.width() * f.floatValue()) / rect2.width()) + " from scaleY: " + ((rect.height() * f.floatValue()) / rect2.height()) + " from Radius: " + freeformScale);
        StringBuilder sb2 = new StringBuilder(" to poxX: ");
        sb2.append(rect2.left);
        sb2.append(" to posY: ");
        sb2.append(rect2.top);
        sb2.append(" to scaleX: ");
        sb2.append(miuiFreeformModeTaskInfo.getFreeformScale());
        sb2.append(" to scaleY: ");
        sb2.append(miuiFreeformModeTaskInfo.getFreeformScale());
        sb2.append(" from Radius: ");
        sb2.append(freeformScale);
        sb.append(sb2.toString());
        sb.append(" miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    public void startPinShellTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, WindowContainerTransaction windowContainerTransaction) {
        Slog.d("MiuiFreeformAnimation", "startPinShellTransition: " + miuiFreeformModeTaskInfo);
        // `this` is passed as the handler, so the pin transition comes back to this class under
        // the stored token.
        this.mPendingTransitionTokens.put(this.mTransitions.startTransition(2147483634, windowContainerTransaction, this), new PendingTransition(2147483634, miuiFreeformModeTaskInfo));
    }

    public void startStrokeAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final String str) {
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        AnimConfig addListeners = new AnimConfig().setEase(-2, new float[]{0.95f, 0.25f}).addListeners(new TransitionListener() {
            @Override
            public void onBegin(Object obj) {
                MiuiMultitaskingPerformanceHelper.endSchedThread(str, 1);
                transaction.apply();
            }

            @Override
            public void onComplete(Object obj) {
                // The flag is cleared only on completion. An animation that never completes leaves
                // the task marked as stroking.
                miuiFreeformModeTaskInfo.getState().mIsInStrokeAnimation = false;
                MiuiFreeFormManager.setMiuiFreeformPosInfo(miuiFreeformModeTaskInfo.getTaskId(), false);
                folmeControl.unUseAt(transaction, surfaceControl);
            }
        });
        // The initial stroke is applied at once instead of waiting for the animation to begin.
        this.mMiuiFreeformModeSurfaceTransactionHelper.defAnimationBufferCache(transaction, surfaceControl).setStrokeThickness(transaction, surfaceControl, miuiFreeformModeTaskInfo.getDestStrokeAlpha(), miuiFreeformModeTaskInfo.getDestStrokeColors(), miuiFreeformModeTaskInfo.getBasedStrokeThickness());
        transaction.apply();
        Folme.useValue(folmeControl).setTo("folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getBasedStrokeThickness())).to("folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), addListeners);
    }

    public void startUnpinShellTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, boolean z, WindowContainerTransaction windowContainerTransaction) {
        StringBuilder sb = new StringBuilder();
        sb.append("startUnpinShellTransition: needTransition : ");
        sb.append(z);
        sb.append("\n");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
        if (z) {
            // The flag is read by updateFreeformForUnhandledTransition, which removes the bubble
            // and clears it when the transition arrives unhandled.
            this.mPendingTransitionTokens.put(this.mTransitions.startTransition(1104, windowContainerTransaction, this), new PendingTransition(1104, miuiFreeformModeTaskInfo));
            miuiFreeformModeTaskInfo.mHasPendingUnpinTransition = true;
        } else {
            // Without a transition the change is applied directly and no pending flag is set, so
            // no later cleanup is expected.
            this.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
        }
        // The type-3 tip view is removed whether or not a transition was started.
        if (MiuiFreeFormManager.hasTipViewType(3)) {
            MiuiFreeFormManager.removeFreeFormTipView(3);
        }
    }

    public void updateFreeformForUnhandledTransition(TransitionInfo.Change change, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2) {
        // The lookup may return null. The log runs before the null check, so it covers tasks this
        // class ignores.
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(change.getTaskInfo().taskId);
        Slog.d("MiuiFreeformAnimation", "updateFreeformForUnhandledTransition change: " + change + " miuiFreeformModeTaskInfo: " + miuiFreeformTaskInfo);
        // Only tasks in freeform windowing mode (5) and known to the repository are touched. All
        // others keep whatever the transition left.
        if (change.getTaskInfo().getConfiguration().windowConfiguration.getWindowingMode() != 5 || miuiFreeformTaskInfo == null) {
            return;
        }
        // Unpinned task: the geometry is written to both the start and the finish transaction, so
        // the leash keeps its scaled freeform look after a transition no handler animated.
        if (!miuiFreeformTaskInfo.isInPinMode()) {
            if (miuiFreeformTaskInfo.mHasPendingUnpinTransition) {
                this.mMiuiFreeformModePinHandler.removeBubble(miuiFreeformTaskInfo.getTaskId(), 3);
                miuiFreeformTaskInfo.mHasPendingUnpinTransition = false;
            }
            Rect bounds = change.getTaskInfo().getConfiguration().windowConfiguration.getBounds();
            // Same radius compensation as in startMiuiFreeformEnteringDktAnimation: dp converted
            // to px, then divided by the freeform scale.
            float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformTaskInfo.getCornerRadius()) / miuiFreeformTaskInfo.getFreeformScale();
            Rect rect = new Rect(change.getEndAbsBounds());
            // The position comes from the end bounds, while the crop uses the unscaled
            // configuration size, which the scale then shrinks.
            this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect.left, rect.top).setScaleXY(transaction, change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale()).setCornerRadius(transaction, change.getLeash(), applyDip2Px).setWindowCrop(transaction, change.getLeash(), bounds.width(), bounds.height()).defAnimationBufferCache(transaction, change.getLeash());
            this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction2, change.getLeash(), rect.left, rect.top).setScaleXY(transaction2, change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale()).setCornerRadius(transaction2, change.getLeash(), applyDip2Px).setWindowCrop(transaction2, change.getLeash(), bounds.width(), bounds.height()).defAnimationBufferCache(transaction2, change.getLeash());
        } else if (!miuiFreeformTaskInfo.isForegroundPin() && change.getMode() == 3) {
            // A pinned task came to the front: unpin it and restore its freeform surface.
            this.mMiuiFreeformModePinHandler.unPinFloatingWindow(miuiFreeformTaskInfo.mPinFloatingWindowPos, miuiFreeformTaskInfo.getTaskId(), true, true, false);
            MiuiFreeFormManager.removeFreeFormTipView(3);
            if (miuiFreeformTaskInfo.isMiniState()) {
                this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformTaskInfo, 3, 1);
            } else {
                this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformTaskInfo, 2, 0);
                MiuiFreeFormManager.showFreeFormGuideDialog(10);
                miuiFreeformTaskInfo.mEnterFreeFormTime = System.currentTimeMillis();
                Rect rect2 = new Rect(miuiFreeformTaskInfo.getDestinationBounds());
                float captionHeight = this.mWindowDecorationViewModel.getCaptionHeight(true) / 2.0f;
                float freeformScale = miuiFreeformTaskInfo.getFreeformScale();
                float dimensionPixelSize = this.mContext.getResources().getDimensionPixelSize(2131165915);
                // Vertical offset of the tip below the window top: half the caption height scaled,
                // plus a dimension, plus 4dp, truncated to int. Example: caption 40, scale 0.5,
                // dimension 24, 4dp = 12px gives 10 + 24 + 12 = 46.
                int applyDip2Px2 = (int) ((freeformScale * captionHeight) + dimensionPixelSize + MiuiFreeformModeUtils.applyDip2Px(this.mContext, 4.0f));
                // The tip is skipped while a type-10 tip view is showing.
                if (!MiuiFreeFormManager.hasTipViewType(10)) {
                    // The x position is the horizontal centre of the scaled window. Example: left
                    // 100, width 800, scale 0.5 gives 100 + 400*0.5 = 300. The width is halved
                    // with integer division first.
                    MiuiFreeFormManager.showFreeFormTipView(0, (int) (rect2.left + ((rect2.width() / 2) * miuiFreeformTaskInfo.getFreeformScale())), rect2.top + applyDip2Px2, 0);
                }
            }
            // Clears the pin timing and the bubble on both paths, mini and normal, once the task
            // is no longer shown as pinned.
            miuiFreeformTaskInfo.mPinedStartTime = 0L;
            this.mMiuiFreeformModePinHandler.removeBubble(miuiFreeformTaskInfo.getTaskId());
            // Restores the destination geometry with alpha 1 in both transactions, so the surface
            // shows at its freeform place after the transition ends.
            this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationBounds().left, miuiFreeformTaskInfo.getDestinationBounds().top).setScaleXY(transaction, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationScaleX(), miuiFreeformTaskInfo.getDestinationScaleX()).setAlpha(transaction, miuiFreeformTaskInfo.getState().mLeash, 1.0f).setCornerRadius(transaction, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationRadius()).setWindowCrop(transaction, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationClipRect()).defAnimationBufferCache(transaction, change.getLeash());
            this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction2, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationBounds().left, miuiFreeformTaskInfo.getDestinationBounds().top).setScaleXY(transaction2, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationScaleX(), miuiFreeformTaskInfo.getDestinationScaleX()).setAlpha(transaction2, miuiFreeformTaskInfo.getState().mLeash, 1.0f).setCornerRadius(transaction2, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationRadius()).setWindowCrop(transaction2, miuiFreeformTaskInfo.getState().mLeash, miuiFreeformTaskInfo.getDestinationClipRect()).defAnimationBufferCache(transaction2, change.getLeash());
            // The exit icon is released, and its size fields go back to -1 together with the null
            // bitmap.
            miuiFreeformTaskInfo.mExitIconBitmap = null;
            miuiFreeformTaskInfo.mExitIconWidth = -1;
            miuiFreeformTaskInfo.mExitIconHeight = -1;
        }
    }
}
