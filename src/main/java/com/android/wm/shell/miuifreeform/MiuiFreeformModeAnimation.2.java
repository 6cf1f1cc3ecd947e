package com.android.wm.shell.miuifreeform;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Slog;
import android.util.TypedValue;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;
import java.util.function.Consumer;

import miui.app.MiuiFreeFormManager;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;

public class MiuiFreeformModeAnimation implements Transitions.TransitionHandler {

    /**
     * Bottom edge of the strip left on screen when a window eludes. It is 20dp converted once, at
     * class load, with the system display metrics; at density 2.75 that is 55px.
     */
    public static final float DESKTOP_ELUDE_BAR = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20, Resources.getSystem().getDisplayMetrics());

    private final Context mContext;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private MiuiFreeformModeCornerTipHandler mMiuiFreeformModeCornerTipHandler;

    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    private final WindowDecorViewModel mWindowDecorationViewModel;
    private MiuiFreeformModePinHandler mMiuiFreeformModePinHandler;
    private final ArrayMap mPendingTransitionTokens = new ArrayMap();


    private void applyFreeformEludeAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        miuiFreeformModeTaskInfo.setFreeformEludeAnimation(false);
        mWindowDecorationViewModel.onMiuiFreeformHide(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        // Top edge that leaves only the bottom strip of the window showing. The window shrinks to
        // 0.8 of its scaled height and its bottom edge lands on DESKTOP_ELUDE_BAR. For example,
        // with scale 0.5, height 2000 and a 55px bar, the top is 55 - 800 = -745.
        final float eludeBarPosY =
                DESKTOP_ELUDE_BAR - miuiFreeformModeTaskInfo.getFreeformScale() * miuiFreeformModeTaskInfo.getBounds().height() * 0.8f;
        final Rect freeformBounds = miuiFreeformModeTaskInfo.getBounds();
        // If another animation has already moved the window, the start is taken from its current
        // animating bounds, so an interrupted animation continues from where it is rather than
        // jumping back.
        final Rect from = miuiFreeformModeTaskInfo.getAnimatingBounds().isEmpty() ? miuiFreeformModeTaskInfo.getBounds() : miuiFreeformModeTaskInfo.getAnimatingBounds();
        final Rect destinationBounds = miuiFreeformModeTaskInfo.getDestinationBounds();
        // Inset 10% of the scaled width on each side, so the rect matches a 0.8 shrink about the
        // horizontal centre. For example, width 1000 at scale 0.5 gives a 50px inset per side,
        // leaving 400px, which is 0.8 × 500. The bottom edge is the bar line.
        final Rect tmpEludeBounds = new Rect(
                (int) (destinationBounds.left + miuiFreeformModeTaskInfo.getFreeformScale() * freeformBounds.width() * 0.1f),
                (int) eludeBarPosY,
                (int) (destinationBounds.right - miuiFreeformModeTaskInfo.getFreeformScale() * freeformBounds.width() * 0.1f),
                (int) DESKTOP_ELUDE_BAR);
        miuiFreeformModeTaskInfo.setTmpEludeBounds(tmpEludeBounds);
        final AnimSpecialConfig animSpecialConfig = new AnimSpecialConfig();
        animSpecialConfig.setEase(-2, 0.9f, 0.3f);
        final AnimSpecialConfig animScaleSpecialConfig = new AnimSpecialConfig();
        animScaleSpecialConfig.setEase(-2, 0.98f, 0.25f);
        final AnimConfig animConfig = new AnimConfig();
        animConfig.setSpecial("folmePosY", animSpecialConfig);
        animConfig.setSpecial("folmeScaleX", animScaleSpecialConfig);
        animConfig.setSpecial("folmeScaleY", animScaleSpecialConfig);
        animConfig.addListeners(new MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper(new TransitionListener() {
            public void onComplete(Object obj) {
                // Sets the end values again on completion, so the Folme state holds exactly the
                // elude target.
                Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()}).setTo("folmePosX", Float.valueOf(destinationBounds.left + miuiFreeformModeTaskInfo.getFreeformScale() * freeformBounds.width() * 0.1f), "folmePosY", Float.valueOf(eludeBarPosY), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale() * 0.8f), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale() * 0.8f));
                Slog.d("MiuiFreeformAnimation", "end applyFreeformEludeAnimation: animConfig=" + animConfig + " fromPosX=" + from.left + " fromPosY=" + from.top + " destinationBoundsLeft=" + destinationBounds.left + " eludeBoundsTop=" + eludeBarPosY + " taskId=" + miuiFreeformModeTaskInfo.getTaskId());
                final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo2 = miuiFreeformModeTaskInfo;
                // The running-type flag is cleared only through runOnAnimationFinish, not inline
                // in this callback.
                miuiFreeformModeTaskInfo2.runOnAnimationFinish(new Consumer<MiuiFreeformModeTaskInfo>() {
                    @Override
                    public void accept(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
                        miuiFreeformModeTaskInfo.removeRunningAnimationType(14);
                    }
                });
            }
        }, "FF_NoUI/FREEFORM_ACTION_ELUDE"));
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_ELUDE");
        // Marked running before the animation starts. The matching removal happens in the
        // completion callback.
        miuiFreeformModeTaskInfo.addRunningAnimationType(14);
        Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()}).setTo("folmePosX", Float.valueOf(from.left), "folmePosY", Float.valueOf(from.top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale())).to("folmePosX", Float.valueOf(destinationBounds.left + (miuiFreeformModeTaskInfo.getFreeformScale() * freeformBounds.width() * 0.1f)), "folmePosY", Float.valueOf(eludeBarPosY), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale() * 0.8f), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale() * 0.8f), animConfig);
        Slog.d("MiuiFreeformAnimation", "start applyFreeformEludeAnimation:  fromPosX=" + from.left + " fromPosY=" + from.top + " toPosX=" + (destinationBounds.left + (miuiFreeformModeTaskInfo.getFreeformScale() * freeformBounds.width() * 0.1f)) + " posY=" + eludeBarPosY + " animConfig=" + animConfig + " taskInfo=" + miuiFreeformModeTaskInfo);
    }

    private void applyFreeformEludeToShowAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        miuiFreeformModeTaskInfo.setFreeformEludeAnimation(true);
        mWindowDecorationViewModel
                .onMiuiFreeformShow(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        final float eludeBarPosY =
                DESKTOP_ELUDE_BAR - miuiFreeformModeTaskInfo.getFreeformScale() * miuiFreeformModeTaskInfo.getBounds().height() * 0.8f;
        final Rect freeformBounds = miuiFreeformModeTaskInfo.getBounds();
        final Rect destinationBounds = miuiFreeformModeTaskInfo.getDestinationBounds();
        // The same Rect object as the destination, not a copy.
        final Rect tmpEludeBounds = destinationBounds;
        miuiFreeformModeTaskInfo.setTmpEludeBounds(tmpEludeBounds);
        // Mirrors the elude target: the left edge plus a 10% inset of the scaled width, at 0.8
        // scale.
        final float fromLeftPos = freeformBounds.left + miuiFreeformModeTaskInfo.getFreeformScale() * freeformBounds.width() * 0.1f;
        // An empty animating rect means no animation is in flight, so the start is the hidden
        // elude position. Otherwise it starts from where the window currently is.
        final float fromTopPos = miuiFreeformModeTaskInfo.getAnimatingBounds().isEmpty() ? eludeBarPosY : miuiFreeformModeTaskInfo.getAnimatingBounds().top;
        final AnimSpecialConfig animSpecialConfig = new AnimSpecialConfig();
        // Each of the two show animations has its own completion flag. The flag is cleared before
        // the animation starts and set again in that animation's onComplete.
        miuiFreeformModeTaskInfo.setFreeformEludeShowYAnimation(false);
        // Y starts after 50ms and X/scale after 130ms, so the window drops in before it widens.
        animSpecialConfig.setEase(-2, 0.95f, 0.35f)
                .setDelay(50);
        final AnimConfig animConfig = new AnimConfig();
        animConfig.setSpecial("folmePosY", animSpecialConfig);
        animConfig.addListeners(new MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper(new TransitionListener() {
            public void onComplete(Object obj) {
                miuiFreeformModeTaskInfo.setFreeformEludeShowYAnimation(true);
                // The task bounds are committed only once the vertical motion has finished.
                miuiFreeformModeTaskInfo.setBounds(destinationBounds);
                Slog.d("MiuiFreeformAnimation", "end applyFreeformEludeToShowAnimation: animConfig=" + animConfig + " fromPosX=" + freeformBounds.left + " fromPosY=" + freeformBounds.top + " taskInfo=" + miuiFreeformModeTaskInfo + " finalFromPosYValue=" + fromTopPos + " toPosY=" + destinationBounds.top);
            }
        }, "FF_NoUI/FREEFORM_ACTION_ELUDE"));
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_ELUDE");
        miuiFreeformModeTaskInfo.addRunningAnimationType(15);
        Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()})
                .setTo("folmePosY", Float.valueOf(fromTopPos))
                .to("folmePosY", Float.valueOf(destinationBounds.top), animConfig);
        final AnimConfig animConfig2 = new AnimConfig();
        final AnimSpecialConfig animSpecialConfig2 = new AnimSpecialConfig();
        miuiFreeformModeTaskInfo.setFreeformEludeShowScaleAnimation(false);
        animSpecialConfig2.setEase(-2, 0.98f, 0.33f).setDelay(130);
        animConfig2.setSpecial("folmePosX", animSpecialConfig2);
        animConfig2.setSpecial("folmeScaleX", animSpecialConfig2);
        animConfig2.setSpecial("folmeScaleY", animSpecialConfig2);
        animConfig2.addListeners(new MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper(new TransitionListener() {
            public void onComplete(Object obj) {
                miuiFreeformModeTaskInfo.setFreeformEludeShowScaleAnimation(true);
                Slog.d("MiuiFreeformAnimation", "end applyFreeformEludeToShowAnimation: animConfig=" + animConfig2 + " fromPosX=" + freeformBounds.left + " fromPosY=" + freeformBounds.top + " taskInfo=" + miuiFreeformModeTaskInfo + " toPosY=" + destinationBounds.top + " finalFromPosXValue=" + fromLeftPos);
            }
        }, "FF_NoUI/FREEFORM_ACTION_ELUDE"));
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_ELUDE");
        miuiFreeformModeTaskInfo.addRunningAnimationType(15);
        Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()}).setTo("folmePosX", Float.valueOf(fromLeftPos), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale() * 0.8f), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale() * 0.8f)).to("folmePosX", Float.valueOf(destinationBounds.left), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getFreeformScale()), animConfig2);
    }

    private void applyFreeformKillAllAnimation(
            final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        // Every Folme property on this control is cancelled first, so running animations cannot
        // overwrite the values set below.
        Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()})
                .cancel("folmeAlpha", "folmePosZ", "folmeRotateX", "folmePosX", "folmePosY", "folmeScaleX", "folmeScaleY", "radius", "rCAlpha", "rCRadius", "scale", "cornerRadius", "windowCrop", "scaleXY");
        // A pinned task leaves through the bubble and shell-transition path and never runs the
        // shrink animation below. Both exits return.
        if (miuiFreeformModeTaskInfo.isInPinMode()) {
            mMiuiFreeformModePinHandler.removeBubble(miuiFreeformModeTaskInfo.getTaskId());
            startExitFreeformShellTransition(miuiFreeformModeTaskInfo);
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            mMiuiFreeformModeSurfaceTransactionHelper
                    .setPostion(transaction, miuiFreeformModeTaskInfo.getState().mLeash, miuiFreeformModeTaskInfo.getBounds().left, miuiFreeformModeTaskInfo.getBounds().top)
                    .hide(transaction, miuiFreeformModeTaskInfo.getState().mLeash);
            // Reset the hidden leash to its default geometry.
            SurfaceControl leash = miuiFreeformModeTaskInfo.getState().mLeash;
            // Resets the hidden leash to an identity transform: origin, scale 1, full alpha, and
            // no crop.
            transaction.setPosition(leash, 0.0f, 0.0f);
            transaction.setScale(leash, 1.0f, 1.0f);
            transaction.setAlpha(leash, 1.0f);
            transaction.setWindowCrop(leash, 0, 0);
            transaction.apply();
            // The pinned path resets animation type 22 to 0.
            if (miuiFreeformModeTaskInfo.getAnimationType() == 22) {
                miuiFreeformModeTaskInfo.setAnimationType(0);
                return;
            }
            return;
        }
        // A mini task only clears its corner tip. A normal task is dropped from the front stack
        // info and from the auto-layout parameters.
        if (miuiFreeformModeTaskInfo.isMiniState()) {
            mMiuiFreeformModeCornerTipHandler.onTaskVanished(miuiFreeformModeTaskInfo.getTaskId());
        } else if (miuiFreeformModeTaskInfo.isNormalState()) {
            MiuiFreeFormManager.setFrontFreeFormStackInfo(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId, false);
            mMiuiFreeformModeTaskRepository.removeFreeformParamsForAutoLayout(miuiFreeformModeTaskInfo.getTaskId());
        }
        // Tasks in neither mini nor normal state are only cancelled, with no exit animation.
        if (miuiFreeformModeTaskInfo.isMiniState() || miuiFreeformModeTaskInfo.isNormalState()) {
            float basedScaleX = miuiFreeformModeTaskInfo.getBasedScaleX();
            final Rect basedBounds = miuiFreeformModeTaskInfo.getBasedBounds();
            // The radius is divided by the scale because the surface scale is applied to it
            // afterwards. For example, 16dp at density 3 is 48px, which becomes 96 at scale 0.5
            // and is seen as 48px on screen.
            float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / basedScaleX;
            AnimConfig animConfig = new AnimConfig().addListeners(new TransitionListener() {
                public void onComplete(Object obj) {
                    Slog.d("MiuiFreeformAnimation", "end applyFreeformKillAllAnimation: miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo + " taskBounds: " + basedBounds);
                    // The task is marked finished and dismissed only when the shrink-and-fade
                    // completes.
                    miuiFreeformModeTaskInfo.markAsFinished();
                    miuiFreeformModeTaskInfo.markAsDismissed();
                    miuiFreeformModeTaskInfo.removeRunningAnimationType(2);
                }
            });
            Rect rect = basedBounds;
            Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()})
                    .setTo("folmePosX", Float.valueOf(rect.left), "folmePosY", Float.valueOf(rect.top), "folmeScaleX", Float.valueOf(basedScaleX), "folmeScaleY", Float.valueOf(basedScaleX), "folmeAlpha", Float.valueOf(1.0f), "radius", Float.valueOf(applyDip2Px))
                    .to("folmePosX", Float.valueOf((float) (rect.left + (rect.width() * basedScaleX * 0.6d / 2.0d))), "folmePosY", Float.valueOf((float) (rect.top + (rect.height() * basedScaleX * 0.6d / 2.0d))), "folmeScaleX", Float.valueOf(basedScaleX * 0.4f), "folmeScaleY", Float.valueOf(basedScaleX * 0.4f), "folmeAlpha", Float.valueOf(0.0f), "radius", Float.valueOf(applyDip2Px), animConfig);
            Slog.d("MiuiFreeformAnimation", " applyFreeformKillAllAnimation: taskBounds:" + basedBounds + " scale: " + basedScaleX + " miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        }
    }

    private void applyFreeformOrientationChangedHideAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        AnimConfig animConfig = new AnimConfig().addListeners(new TransitionListener() {
            public void onComplete(Object obj) {
                miuiFreeformModeTaskInfo.markAsFinished();
                miuiFreeformModeTaskInfo.removeRunningAnimationType(10);
            }
        });
        // Type 10 stays set for the length of the fade-out and is removed in onComplete.
        miuiFreeformModeTaskInfo.addRunningAnimationType(10);
        Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()})
                .setTo("folmeAlpha", Float.valueOf(1.0f))
                .to("folmeAlpha", Float.valueOf(0.0f), animConfig);
        Slog.d("MiuiFreeformAnimation", " start anim applyFreeformOrientationChangedHideAnimation: miuiFreeformModeTaskInfo" + miuiFreeformModeTaskInfo + " fromAlpha: 1.0" + " toAlpha" + 0.0f);
    }

    private boolean applyFreeformOrientationChangedShowAnimation(final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, IBinder iBinder, TransitionInfo.Change change, final SurfaceControl.Transaction transaction, final SurfaceControl.Transaction transaction2, final Transitions.TransitionFinishCallback transitionFinishCallback) {
        // Only transitions whose token is in the pending map are taken. Returning false leaves the
        // transition for another handler.
        if (!mPendingTransitionTokens.containsKey(iBinder)) {
            return false;
        }
        final Rect destinationBounds = miuiFreeformModeTaskInfo.getDestinationBounds();
        final float destinationScaleX = miuiFreeformModeTaskInfo.getDestinationScaleX();
        float applyDip2Px = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / destinationScaleX;
        // Both the start and finish transactions get the destination geometry. The start
        // transaction sets alpha 0 so the fade-in begins hidden. The finish transaction sets alpha
        // 1 so the window is visible even if the transition ends before the fade completes.
        mMiuiFreeformModeSurfaceTransactionHelper
                .setAlpha(transaction, miuiFreeformModeTaskInfo.getState().mLeash, 0.0f)
                .setPostion(transaction, miuiFreeformModeTaskInfo.getState().mLeash, destinationBounds.left, destinationBounds.top)
                .setWindowCrop(transaction, miuiFreeformModeTaskInfo.getState().mLeash, new Rect(0, 0, destinationBounds.width(), destinationBounds.height()))
                .setScaleXY(transaction, miuiFreeformModeTaskInfo.getState().mLeash, destinationScaleX, destinationScaleX)
                .setCornerRadius(transaction, miuiFreeformModeTaskInfo.getState().mLeash, applyDip2Px)
                .defAnimationBufferCache(transaction, miuiFreeformModeTaskInfo.getState().mLeash)
                .setAlpha(transaction2, miuiFreeformModeTaskInfo.getState().mLeash, 1.0f)
                .setPostion(transaction2, miuiFreeformModeTaskInfo.getState().mLeash, destinationBounds.left, destinationBounds.top)
                .setWindowCrop(transaction2, miuiFreeformModeTaskInfo.getState().mLeash, new Rect(0, 0, destinationBounds.width(), destinationBounds.height()))
                .setScaleXY(transaction2, miuiFreeformModeTaskInfo.getState().mLeash, destinationScaleX, destinationScaleX)
                .setCornerRadius(transaction2, miuiFreeformModeTaskInfo.getState().mLeash, applyDip2Px)
                .defAnimationBufferCache(transaction2, miuiFreeformModeTaskInfo.getState().mLeash);
        AnimConfig animConfig = new AnimConfig().addListeners(new TransitionListener() {
            public void onComplete(Object obj) {
                // A fresh transaction resets the final geometry and a corner radius of 0 before
                // the transition is reported finished.
                SurfaceControl.Transaction finishTransaction = new SurfaceControl.Transaction();
                mMiuiFreeformModeSurfaceTransactionHelper
                        .setAlpha(finishTransaction, miuiFreeformModeTaskInfo.getState().mLeash, 1.0f)
                        .setPostion(finishTransaction, miuiFreeformModeTaskInfo.getState().mLeash, destinationBounds.left, destinationBounds.top)
                        .setWindowCrop(finishTransaction, miuiFreeformModeTaskInfo.getState().mLeash, new Rect(0, 0, destinationBounds.width(), destinationBounds.height()))
                        .setScaleXY(finishTransaction, miuiFreeformModeTaskInfo.getState().mLeash, destinationScaleX, destinationScaleX)
                        .setCornerRadius(finishTransaction, miuiFreeformModeTaskInfo.getState().mLeash, 0.0f);
                finishTransaction.apply();
                // Passes no window container transaction, so nothing further is applied to the
                // window hierarchy here.
                transitionFinishCallback.onTransitionFinished(null);
            }
        });
        Folme.useValue(new Object[]{miuiFreeformModeTaskInfo.getFolmeControl()})
                .setTo("folmeAlpha", Float.valueOf(0.0f))
                .to("folmeAlpha", Float.valueOf(1.0f), animConfig);
        Slog.d("MiuiFreeformAnimation", " start anim applyFreeformOrientationChangedShowAnimation: miuiFreeformModeTaskInfo" + miuiFreeformModeTaskInfo + " fromAlpha: 0.0" + " toAlpha" + 1.0f);
        return true;
    }

}
