package com.android.wm.shell.miuifreeform;
import android.app.TaskInfo;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;
import com.android.wm.shell.R;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;
import com.xiaomi.freeform.MiuiFreeformStub;
import java.util.HashMap;

import miui.app.MiuiFreeFormManager;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

/**
 * Transition handler that drives the freeform task animations. Entry to freeform goes through
 * Transitions. The mini, tap and avoid moves animate the task's FolmeControl values directly.
 */
public class MiuiFreeformModeAnimation implements Transitions.TransitionHandler {
    private final Context mContext;
    private final MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    /**
     * Keyed by the token startTransition returns, so a later callback for that transition can find
     * its type and task info.
     */
    private final ArrayMap<IBinder, PendingTransition> mPendingTransitionTokens = new ArrayMap<>();
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final Transitions mTransitions;
    private final WindowDecorViewModel mWindowDecorationViewModel;

    /**
     * Moves the task's FolmeControl from its based state to its destination. Type 11 is marked
     * running until the Folme listener reports completion.
     */
    private void applyFreeformToMiniAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        AnimConfig animConfig = new AnimConfig();
        AnimConfig ease = animConfig.setEase(-2, 0.95f, 0.25f);
        TransitionListener freeformToMiniListener = new TransitionListener() {
            @Override
            public void onComplete(Object toTag) {
                miuiFreeformModeTaskInfo.removeRunningAnimationType(11);
            }
        };
        HashMap<String, Integer> hashMap = MiuiMultitaskingPerformanceHelper.mBoosterHashMap;
        AnimConfig addListeners = ease.addListeners(new TransitionListener[]{new MiuiTransitionListenerWrapper(freeformToMiniListener, "FF_NoUI/MULTI_TASK_TYPE_FREE_FORM")});
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/MULTI_TASK_TYPE_FREE_FORM");
        miuiFreeformModeTaskInfo.addRunningAnimationType(11);
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        // setTo snaps every property to the based values first, so the animation starts there
        // whatever FolmeControl held before. The end shadow values (0.41 alpha, 80dp radius, 25dp
        // offset) must match the start values of the tap animation, which runs the reverse.
        Folme.useValue(new Object[]{folmeControl}).setTo(new Object[]{"folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleY()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedRadius()), "shadowAlpha", Float.valueOf(MiuiFreeformStub.getInstance().isPadScreen(this.mContext) ? 0.375f : 0.35f), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 60.0f)), "shadowOffsetX", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f)), "shadowOffsetY", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 40.0f)), "shadowDispersion", Float.valueOf(1.0f)}).to(new Object[]{"folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), "shadowAlpha", Float.valueOf(0.41f), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 80.0f)), "shadowOffsetX", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f)), "shadowOffsetY", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 25.0f)), "shadowDispersion", Float.valueOf(1.0f), addListeners});
        // The log prints the shadow sizes in dp, while the animation itself uses the converted
        // pixel values.
        StringBuilder sb = new StringBuilder(" start anim freeform to mini: setBounds:  fromPosX: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedBounds().left);
        sb.append(" fromPosY");
        sb.append(miuiFreeformModeTaskInfo.getBasedBounds().top);
        sb.append(" fromScaleX: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedScaleX());
        sb.append(" fromScaleY: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedScaleY());
        sb.append(" fromRadius: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedRadius());
        sb.append(" fromShadowAlpha");
        sb.append(MiuiFreeformStub.getInstance().isPadScreen(this.mContext) ? 0.375f : 0.35f);
        sb.append(" fromShadowRadius");
        sb.append(60.0f);
        sb.append(" fromShadowOffsetX");
        sb.append(0.0f);
        sb.append(" fromShadowOffsetY");
        sb.append(40.0f);
        sb.append(" fromShadowDispersion");
        sb.append(1.0f);
        sb.append(" toPosX: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationBounds().left);
        sb.append(" toPosY: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationBounds().top);
        sb.append(" toScaleX: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationScaleX());
        sb.append(" toScaleY: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationScaleY());
        sb.append(" toRadius: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationRadius());
        sb.append(" toShadowAlpha");
        sb.append(0.41f);
        sb.append(" toShadowRadius");
        sb.append(80.0f);
        sb.append(" toShadowOffsetX");
        sb.append(0.0f);
        sb.append(" toShadowOffsetY");
        sb.append(25.0f);
        sb.append(" toShadowDispersion");
        sb.append(1.0f);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Restores the task's last freeform scale and position, then starts transition 1107. The task
     * info is recorded so the handler can match it when the transition plays.
     */
    private void applyFullScreentToFreeformAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        StringBuilder sb = new StringBuilder("applyFullScreentToFreeformAnimation miuiFreeformModeTaskInfo=");
        sb.append(miuiFreeformModeTaskInfo.getPackageName());
        sb.append(", miuiFreeformModeTaskInfo.getAnimationType=");
        sb.append(miuiFreeformModeTaskInfo.getAnimationType());
        Slog.i("MiuiFreeformAnimation", sb.toString());
        TaskInfo runningTaskInfo = miuiFreeformModeTaskInfo.getState().mTaskInfo;
        float freeformLastScale = MiuiFreeFormManager.getFreeformLastScale(runningTaskInfo.taskId);
        Rect freeformLastPosition = MiuiFreeFormManager.getFreeformLastPosition(runningTaskInfo.taskId);
        // A saved scale of exactly 1.0 is treated as having no saved scale, so the task's own
        // freeform scale is used instead.
        if (freeformLastScale == 1.0f) {
            freeformLastScale = miuiFreeformModeTaskInfo.getFreeformScale();
        }
        // A null or empty saved rect falls back to the task's current bounds, so the crop below
        // never gets a zero size.
        if (freeformLastPosition == null || freeformLastPosition.isEmpty()) {
            freeformLastPosition = miuiFreeformModeTaskInfo.getBounds();
        }
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        // Crop and scale go in the bounds-change transaction, so the leash changes together with
        // the new bounds rather than a frame apart.
        transaction.setWindowCrop(surfaceControl, freeformLastPosition.width(), freeformLastPosition.height());
        transaction.setScale(surfaceControl, freeformLastScale, freeformLastScale);
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        windowContainerTransaction.setBounds(runningTaskInfo.token, freeformLastPosition);
        windowContainerTransaction.setWindowingMode(runningTaskInfo.token, 5);
        windowContainerTransaction.setAlwaysOnTop(runningTaskInfo.token, true);
        windowContainerTransaction.setBoundsChangeTransaction(runningTaskInfo.token, transaction);
        // The entry must be stored under the returned token before any callback for that token
        // looks it up.
        this.mPendingTransitionTokens.put(this.mTransitions.startTransition(1107, windowContainerTransaction, this), new PendingTransition(1107, miuiFreeformModeTaskInfo));
        // The tracking event is sent only while desktop mode is active.
        if (MiuiDesktopModeStatus.isActive()) {
            MiuiFreeFormTrackStub.FreeFormTrackObj loadFrom = MiuiFreeFormTrackStub.loadFrom(miuiFreeformModeTaskInfo);
            loadFrom.quitWay = "全屏进入小窗";
            loadFrom.context = this.mContext;
            MiuiFreeFormTrackStub.getInstance().trackFullscreenQuitEvent(loadFrom);
        }
    }

    /**
     * Expands a mini window back to freeform. The task keeps its current size and only moves to
     * the destination's top-left corner, unless desktop auto-layout picks another spot.
     */
    private void applyMiniFreeformTapAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        Rect rect;
        // Vertical offset of the tip view below the window top: half the caption height scaled by
        // the destination scale, plus a dimension, plus 4dp, truncated to int. Example: caption
        // 100px at scale 0.5 gives 25, then a 10px dimension and 8px for 4dp at density 2 bring it
        // to 43.
        int captionHeight = (int) (((((float) this.mWindowDecorationViewModel.getCaptionHeight(true)) / 2.0f) * miuiFreeformModeTaskInfo.getDestinationScaleX()) + ((float) this.mContext.getResources().getDimensionPixelSize(R.dimen.app_eyes_protection_dialog_mark_width)) + MiuiFreeformModeUtils.applyDip2Px(this.mContext, 4.0f));
        final Rect rect2 = new Rect(miuiFreeformModeTaskInfo.getBounds());
        rect2.offsetTo(miuiFreeformModeTaskInfo.getDestinationBounds().left, miuiFreeformModeTaskInfo.getDestinationBounds().top);
        if (!MiuiFreeFormManager.hasTipViewType(10)) {
            // The tip is placed from rect2, which is taken before any auto-layout change below,
            // and is shown only when no tip of type 10 is present. The horizontal half-width is
            // integer division before scaling: width 1001 gives 500, and at scale 0.5 that is 250
            // plus left.
            MiuiFreeFormManager.showFreeFormTipView(0, (int) (miuiFreeformModeTaskInfo.getDestinationScaleY() * ((float) (rect2.width() / 2)) + ((float) rect2.left)), rect2.top + captionHeight, 0);
        }
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        // The local task info is updated to mode 0 and the destination scale so it matches the
        // change sent in the transaction.
        miuiFreeformModeTaskInfo.setScale(miuiFreeformModeTaskInfo.getDestinationScaleX());
        miuiFreeformModeTaskInfo.setMode(0);
        miuiFreeFormInfoChange.setMiuiFreeformMode(0).setMiuiFreeformScale(miuiFreeformModeTaskInfo.getDestinationScaleX()).setFreeformChange(16);
        windowContainerTransaction.setMiuiFreeformInfoChange(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeFormInfoChange);
        Rect rect3 = new Rect(miuiFreeformModeTaskInfo.getBounds());
        rect3.offsetTo(miuiFreeformModeTaskInfo.getDestinationBounds().left, miuiFreeformModeTaskInfo.getDestinationBounds().top);
        if (MiuiDesktopModeStatus.isActive()) {
            int i = miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId;
            // Auto-layout is used only if preAutoLayout accepts the move and the repository has a
            // non-null result. The destination bounds are replaced before the Folme call below, so
            // the animation targets the laid-out position.
            if (this.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(i, miuiFreeformModeTaskInfo.getDestinationBounds(), miuiFreeformModeTaskInfo.getDestinationScaleX(), false, false) && (rect = this.mMiuiFreeformModeTaskRepository.getDestinationAfterAutoLayout(i)) != null) {
                miuiFreeformModeTaskInfo.setDestinationBounds(rect);
                rect3.offsetTo(rect.left, rect.top);
            }
        }
        // Size stays that of the current bounds; only the offset changes.
        miuiFreeformModeTaskInfo.setBounds(rect3);
        windowContainerTransaction.setBounds(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, rect3);
        windowContainerTransaction.reorder(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, true);
        // Applied straight through the organizer, not as a transition, so no pending token is
        // stored for it.
        this.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
        HashMap<String, Integer> hashMap = MiuiMultitaskingPerformanceHelper.mBoosterHashMap;
        AnimConfig addListeners = new AnimConfig().setEase(-2, 0.95f, 0.25f).addListeners(new TransitionListener[]{new MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override
            public void onComplete(Object toTag) {
                miuiFreeformModeTaskInfo.removeRunningAnimationType(4);
                if (!miuiFreeformModeTaskInfo.isInDragTaskResizeAnim()) {
                    // The sched thread is stopped only when no drag-resize animation has taken
                    // over the task.
                    MiuiMultitaskingPerformanceHelper.stopSchedThread().reportTransitionResult(1, "miuiFreeformModeTaskInfo:" + miuiFreeformModeTaskInfo);
                }
            }
        }, "FF_NoUI/MULTI_TASK_TYPE_FREE_FORM")});
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/MULTI_TASK_TYPE_FREE_FORM");
        // Type 4 is marked running before the animation starts and is cleared in the listener
        // above.
        miuiFreeformModeTaskInfo.addRunningAnimationType(4);
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        // Shadow values run in reverse of the freeform-to-mini animation. The pad check must match
        // the one used there so both directions agree.
        Folme.useValue(new Object[]{folmeControl}).setTo(new Object[]{"folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleY()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getBasedStrokeThickness()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedRadius()), "shadowAlpha", Float.valueOf(0.41f), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 80.0f)), "shadowOffsetX", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f)), "shadowOffsetY", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 25.0f)), "shadowDispersion", Float.valueOf(1.0f)}).to(new Object[]{"folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), "shadowAlpha", Float.valueOf(MiuiFreeformStub.getInstance().isPadScreen(this.mContext) ? 0.375f : 0.35f), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 60.0f)), "shadowOffsetX", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f)), "shadowOffsetY", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 40.0f)), "shadowDispersion", Float.valueOf(1.0f), addListeners});
        StringBuilder sb = new StringBuilder(" start anim applyMiniFreeformTapAnimation  fromPosX: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedBounds().left);
        sb.append(" fromPosY");
        sb.append(miuiFreeformModeTaskInfo.getBasedBounds().top);
        sb.append(" fromScaleX: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedScaleX());
        sb.append(" fromScaleY: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedScaleY());
        sb.append(" fromStrokeThickness: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedStrokeThickness());
        sb.append(" fromRadius: ");
        sb.append(miuiFreeformModeTaskInfo.getBasedRadius());
        sb.append(" fromShadowAlpha");
        sb.append(0.41f);
        sb.append(" fromShadowRadius");
        sb.append(80.0f);
        sb.append(" fromShadowOffsetX");
        sb.append(0.0f);
        sb.append(" fromShadowOffsetY");
        sb.append(25.0f);
        sb.append(" fromShadowDispersion");
        sb.append(1.0f);
        sb.append(" toPosX: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationBounds().left);
        sb.append(" toPosY: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationBounds().top);
        sb.append(" toScaleX: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationScaleX());
        sb.append(" toScaleY: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationScaleY());
        sb.append(" toStrokeThickness: ");
        sb.append(miuiFreeformModeTaskInfo.getDestStrokeThickness());
        sb.append(" toRadius: ");
        sb.append(miuiFreeformModeTaskInfo.getDestinationRadius());
        sb.append(" toShadowAlpha");
        sb.append(MiuiFreeformStub.getInstance().isPadScreen(this.mContext) ? 0.375f : 0.35f);
        sb.append(" toShadowRadius");
        sb.append(60.0f);
        sb.append(" toShadowOffsetX");
        sb.append(0.0f);
        sb.append(" toShadowOffsetY");
        sb.append(40.0f);
        sb.append(" toShadowDispersion");
        sb.append(1.0f);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Slides the task to its destination position only. Scale, radius and shadow are left as they
     * are, and the default AnimConfig ease is used.
     */
    private void applyMiuiFreeformAvoidAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        // Nothing runs while a drag-resize animation is active, so that animation is not fought
        // over the same FolmeControl.
        if (!miuiFreeformModeTaskInfo.isInDragTaskResizeAnim()) {
            // The decoration is told an avoid move started only for tasks in the normal state. The
            // animation itself runs either way.
            if (miuiFreeformModeTaskInfo.isNormalState()) {
                this.mWindowDecorationViewModel.onMiuiFreeformAvoidStart(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
            }
            AnimConfig animConfig = new AnimConfig();
            TransitionListener avoidListener = new TransitionListener() {
                @Override
                public void onComplete(Object toTag) {
                    miuiFreeformModeTaskInfo.removeRunningAnimationType(12);
                }
            };
            AnimConfig addListeners = animConfig.addListeners(new TransitionListener[]{avoidListener});
            miuiFreeformModeTaskInfo.addRunningAnimationType(12);
            MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
            // setTo snaps the position to the based bounds first, so the move always starts from
            // the based position.
            Folme.useValue(new Object[]{folmeControl}).setTo(new Object[]{"folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top)}).to(new Object[]{"folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), addListeners});
            StringBuilder sb = new StringBuilder(" start applyMiuiFreeformAvoidAnimation:  fromPosX: ");
            sb.append(miuiFreeformModeTaskInfo.getBasedBounds().left);
            sb.append(" fromPosY: ");
            sb.append(miuiFreeformModeTaskInfo.getBasedBounds().top);
            sb.append(" toPosX: ");
            sb.append(miuiFreeformModeTaskInfo.getDestinationBounds().left);
            sb.append(" toPosY: ");
            sb.append(miuiFreeformModeTaskInfo.getDestinationBounds().top);
            sb.append(" miuiFreeformModeTaskInfo: ");
            sb.append(miuiFreeformModeTaskInfo);
            Slog.d("MiuiFreeformAnimation", sb.toString());
        }
    }
}
