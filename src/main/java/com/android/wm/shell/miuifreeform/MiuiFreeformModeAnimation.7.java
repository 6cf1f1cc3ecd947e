package com.android.wm.shell.miuifreeform;

import static android.app.WindowConfiguration.ACTIVITY_TYPE_HOME;
import static android.app.WindowConfiguration.WINDOWING_MODE_FREEFORM;
import static android.app.WindowConfiguration.WINDOWING_MODE_FULLSCREEN;
import static android.view.WindowManager.TRANSIT_OPEN;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Slog;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions;
import java.util.Collection;
import java.util.HashMap;

import miui.app.MiuiFreeFormManager;

import miuix.animation.Folme;
import miuix.animation.ICancelableStyle;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

// Transition handler that drives the freeform window animations.
public class MiuiFreeformModeAnimation implements Transitions.TransitionHandler {
    private boolean mInFixedRotation;
    private int mEndFixedRotation;

    private final Context mContext;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final SparseArray mPendingMaximizeMiuiFreeform;
    private final ArrayMap mPendingTransitionTokens = new ArrayMap();
    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    private MiuiFreeformModeCornerTipHandler mMiuiFreeformModeCornerTipHandler;

    /**
     * Animates both corner tips and the stroke from the task info's destination state, after the
     * given delay.
     */
    private void showCorner(int type, String reason, long endDelay, final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Runnable runnable) {
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        ((ICancelableStyle) Folme.useValue(folmeControl)).cancel("lCornerX", "lCornerY", "lCAlpha","lCRadius", "lCDegreeRange", "lCThickness","rCornerX", "rCornerY", "rCAlpha","rCRadius", "rCDegreeRange", "rCThickness");
        // One alpha config is shared by both corner alphas, so both fade with the same ease and
        // delay.
        AnimSpecialConfig alpha = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 200.0f).setDelay(endDelay);
        final AnimSpecialConfig animSpecialConfig2 = (AnimSpecialConfig) new AnimSpecialConfig().setEase(-2, 0.95f, 0.25f);
        AnimConfig animConfig = new AnimConfig().setEase(-2, 1.0f, 0.35f).setSpecial("lCAlpha", alpha).setSpecial("rCAlpha", alpha).setSpecial("folmeStrokeThickness", animSpecialConfig2).setDelay(endDelay);
        TransitionListener transitionListener = new TransitionListener() {
            @Override
            public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                // The stroke thickness is not a leash property, so every frame it is written to
                // the surface through its own transaction.
                UpdateInfo strokeThickness = UpdateInfo.findByName(updateList, "folmeStrokeThickness");
                if (strokeThickness != null) {
                    MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.defAnimationBufferCache(transaction, surfaceControl).setStrokeThickness(transaction, surfaceControl, miuiFreeformModeTaskInfo.getDestStrokeAlpha(), miuiFreeformModeTaskInfo.getDestStrokeColors(), strokeThickness.getFloatValue());
                    transaction.apply();
                }
            }

            @Override
            public void onComplete(Object toTag) {
                // The runnable may be null; then completion does nothing.
                if (runnable != null) {
                    runnable.run();
                }
            }
        };
        AnimConfig animConfigWithListener = animConfig.addListeners(transitionListener);
        // For these types the corners and stroke snap to the base state first, and the surface
        // gets the base stroke at once. Other types animate from whatever values are current.
        if (type == 1 || type == 4 || type == 11) {
            Folme.useValue(folmeControl).setTo("lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getBasedCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getBasedStrokeThickness()));
            this.mMiuiFreeformModeSurfaceTransactionHelper.defAnimationBufferCache(transaction, surfaceControl).setStrokeThickness(transaction, surfaceControl, miuiFreeformModeTaskInfo.getDestStrokeAlpha(), miuiFreeformModeTaskInfo.getDestStrokeColors(), miuiFreeformModeTaskInfo.getBasedStrokeThickness());
            transaction.apply();
        }
        Folme.useValue(folmeControl).to("lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), animConfigWithListener);
    }

    private boolean startChangeTransition(IBinder iBinder, int i, TransitionInfo.Change change, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, Transitions.TransitionFinishCallback transitionFinishCallback, TransitionInfo transitionInfo, boolean z) {
        ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
        int startRotation = change.getStartRotation();
        // During fixed rotation the stored end rotation is used instead of the one carried by the
        // change.
        int endRotation = this.mInFixedRotation ? this.mEndFixedRotation : change.getEndRotation();
        // For this transit type the mini animation runs only when the task is flagged as entering
        // mini. The flag is cleared at once, so a later change of the same type does not replay
        // it.
        if (i == 2147483636 && taskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM) {
            final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
            if (miuiFreeformTaskInfo != null && miuiFreeformTaskInfo.isEnteringMini()) {
                startEnterMiniFreeformAnim(change, transaction, transaction2, transitionFinishCallback, transitionInfo, startRotation, endRotation, miuiFreeformTaskInfo);
                miuiFreeformTaskInfo.setIsEnteringMini(false);
                return true;
            }
        } else if (i == TRANSIT_OPEN && taskInfo.getWindowingMode() == WINDOWING_MODE_FREEFORM && change.getStartRotation() == change.getEndRotation()) {
            final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo2 = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
            if (miuiFreeformTaskInfo2 != null) {
                startFullScreenToFreeformAnimation(miuiFreeformTaskInfo2, change, transaction, transaction2, transitionFinishCallback, transitionInfo);
                return true;
            }
        } else if (i == 1107) {
            final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo3 = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
            if (miuiFreeformTaskInfo3 != null) {
                startFullScreenToFreeformAnimation(miuiFreeformTaskInfo3, change, transaction, transaction2, transitionFinishCallback, transitionInfo);
                return true;
            }
        } else if (i == TRANSIT_OPEN && taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN && taskInfo.getActivityType() != ACTIVITY_TYPE_HOME) {
            hideOtherFreeform(taskInfo.taskId);
        } else if (taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN && taskInfo.getActivityType() == ACTIVITY_TYPE_HOME && startRotation != endRotation && isHomeVisibleAndOnFullTop(taskInfo)) {
            showOtherFreeform(taskInfo.taskId);
        }
        // Every branch above that does not return falls through to here. Only transitions whose
        // token is pending get the maximize animation; all others report not handled.
        if (!this.mPendingTransitionTokens.containsKey(iBinder)) {
            return false;
        }
        boolean startMiuiFreeformMaximizeAnimation = startMiuiFreeformMaximizeAnimation(taskInfo, i, change, transaction, transaction2, transitionFinishCallback, transitionInfo, !z);
        // The pending maximize entry is dropped whether or not the animation started, so it is
        // never reused.
        this.mPendingMaximizeMiuiFreeform.remove(taskInfo.taskId);
        return startMiuiFreeformMaximizeAnimation;
    }

    /**
     * Plays the close animation: fade, shrink toward the centre, and corner fade-out.
     */
    private boolean startCloseTransition(SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, TransitionInfo.Change change, ActivityManager.RunningTaskInfo runningTaskInfo, final Transitions.TransitionFinishCallback transitionFinishCallback) {
        // Only freeform tasks that have repository info are handled; anything else returns false
        // so another handler can take it.
        if (runningTaskInfo.getConfiguration().windowConfiguration.getWindowingMode() != WINDOWING_MODE_FREEFORM) {
            return false;
        }
        final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(runningTaskInfo.taskId);
        if (miuiFreeformTaskInfo == null) {
            Slog.w("MiuiFreeformAnimation", "not found MiuiFreeformModeTaskInfo by this taskId:" + runningTaskInfo.taskId);
            return false;
        }
        Rect startAbsBounds = change.getStartAbsBounds();
        Rect rect = new Rect(startAbsBounds);
        // While the elude animation is active the close starts from the temporary elude bounds,
        // not the change's start bounds, and the Folme Y position is preset to match.
        if (miuiFreeformTaskInfo.isFreeformEludeAnimation()) {
            Rect tmpEludeBounds = miuiFreeformTaskInfo.getTmpEludeBounds();
            rect = new Rect(tmpEludeBounds);
            miuiFreeformTaskInfo.getFolmeControl().setFolmePosY(rect.top);
        }
        // The radius is converted from dip to pixels and divided by the freeform scale, so it
        // looks right once the leash is scaled. Example: 10 dip at density 3 is 30 px; at scale
        // 0.5 the leash gets 60.
        final float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformTaskInfo.getCornerRadius()) / miuiFreeformTaskInfo.getFreeformScale();
        final boolean isMiniState = miuiFreeformTaskInfo.isMiniState();
        // The start transaction places the leash at the close's starting pose. The finish
        // transaction below restores radius, scale, full alpha and crop.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect.left, rect.top).setScaleXY(transaction, change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale()).setCornerRadius(transaction, change.getLeash(), applyDip2Px).setShadowAlpha(transaction, change.getLeash(), isMiniState ? 0.41f : 0.375f, isMiniState, this.mContext).setWindowCrop(transaction, change.getLeash(), rect.width(), rect.height()).defAnimationBufferCache(transaction, change.getLeash());
        transaction2.setCornerRadius(change.getLeash(), applyDip2Px);
        transaction2.setScale(change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale());
        transaction2.setAlpha(change.getLeash(), 1.0f);
        transaction2.setWindowCrop(change.getLeash(), rect.width(), rect.height());
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformTaskInfo.getFolmeControl();
        final SurfaceControl surfaceControl = miuiFreeformTaskInfo.getState().mLeash;
        AnimSpecialConfig animSpecialConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 200.0f);
        this.mMiuiFreeformModeCornerTipHandler.setDestStrokeColorsAndThickness(miuiFreeformTaskInfo);
        if (MiuiDesktopModeStatus.isActive()) {
            // In desktop mode the closing task is no longer marked as the front freeform task.
            MiuiFreeFormManager.setFrontFreeFormStackInfo(miuiFreeformTaskInfo.getState().mTaskInfo.taskId, false);
        }
        AnimConfig animConfig = new AnimConfig().setSpecial("lCAlpha", animSpecialConfig).setSpecial("rCAlpha", animSpecialConfig);
        TransitionListener transitionListener = new TransitionListener() {
            @Override
            public void onComplete(Object toTag) {
                Slog.i("MiuiFreeformAnimation", "startCloseTransition onComplete Animation miuiFreeformModeTaskInfo:" + miuiFreeformTaskInfo);
                // With the elude animation active the finish callback is not called here, so the
                // transition is not finished from this listener.
                if (!miuiFreeformTaskInfo.isFreeformEludeAnimation()) {
                    transitionFinishCallback.onTransitionFinished((WindowContainerTransaction) null);
                }
            }
        };
        HashMap mBoosterHashMap = MiuiMultitaskingPerformanceHelper.mBoosterHashMap;
        MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper wrapper = new MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper(transitionListener, "FF_NoUI/FREEFORM_ACTION_CLOSE");
        AnimConfig animConfigWithListener = animConfig.addListeners(wrapper);
        // This tag is the same one the listener wrapper above is given.
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_CLOSE");
        // The end state shrinks to 0.6 of the freeform scale and shifts by 0.2 of the scaled size
        // on each axis, which keeps the centre fixed. Example: width 1000 at scale 0.5 is 500
        // wide, ends 300 wide, and moves right by 0.5 * 1000 * 0.2 = 100, which is (500 - 300) /
        // 2.
        Folme.useValue(miuiFreeformTaskInfo.getFolmeControl()).setTo("folmePosX", Float.valueOf((float) rect.left), "folmePosY", Float.valueOf((float) rect.top), "folmeAlpha", Float.valueOf(1.0f), "folmeScaleX", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale()), "folmeScaleY", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale()), "shadowAlpha", Float.valueOf(isMiniState ? 0.41f : 0.375f))
                .to("folmePosX", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale() * (rect.width() * 0.19999999f) + rect.left), "folmePosY", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale() * (rect.height() * 0.19999999f) + rect.top), "folmeAlpha", Float.valueOf(0.0f), "folmeScaleX", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale() * 0.6f), "folmeScaleY", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale() * 0.6f), "shadowAlpha", Float.valueOf(0.0f), "lCAlpha", Float.valueOf(0.0f), "rCAlpha", Float.valueOf(0.0f), animConfigWithListener);
        Slog.i("MiuiFreeformAnimation", "startCloseTransition Ani posX: " + (float) rect.left + miuiFreeformTaskInfo.getFreeformScale() * (rect.width() * 0.19999999f) + "posY: " + (float) rect.top + miuiFreeformTaskInfo.getFreeformScale() * (rect.height() * 0.19999999f) + " scaleX: " + miuiFreeformTaskInfo.getFreeformScale() * 0.6f + " scaleY: " + miuiFreeformTaskInfo.getFreeformScale() * 0.6f + " miuiFreeformModeTaskInfo: " + miuiFreeformTaskInfo);
        return true;
    }
}
