/*
 * Declares the set of hooks the shell's default transition code calls for device-specific
 * animation behavior, with every operation abstract. The concrete object comes from MiuiStubUtil
 * through getInstance, so all behavior lives in whatever that returns. The hooks cover choosing or
 * replacing animations, scale and swap animation steps, dimmers and surface covers.
 */
package com.android.wm.shell.common.transition;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceControl;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.window.TransitionInfo;

import com.miui.base.MiuiStubUtil;

import java.util.concurrent.Executor;

public abstract class DefaultTransitionStub {
    /**
     * The returned object is cast to this type, so callers always receive it as a
     * DefaultTransitionStub.
     */
    public static DefaultTransitionStub getInstance() {
        return (DefaultTransitionStub) MiuiStubUtil.getInstance(
                DefaultTransitionStub.class);
    }

    public abstract void initContext(Context context);

    /**
     * Receives the animation already chosen plus the transition info and change, and returns an
     * Animation that callers can use in place of a.
     */
    public abstract Animation updateAnimationIfNeed(Context context, Animation a, TransitionInfo info, TransitionInfo.Change change, boolean isOpen);

    public abstract boolean enableCustomTranslucentAnimation(WindowManager.LayoutParams lp);

    public abstract boolean disableTaskAnimation(boolean behindTop, WindowManager.LayoutParams lp);

    /**
     * Receives thread ids, a duration and a usage code; nothing is returned.
     */
    public abstract void beginSchedThreads(int[] tids, long duration, int animUsage);

    public abstract Animation loadMiuiDefaultTransitionNotCheck(TransitionInfo info, TransitionInfo.Change change, int defaultType);

    public abstract boolean useDefaultAnimationAttr(WindowManager.LayoutParams lp, int overrideType, TransitionInfo info, TransitionInfo.Change change);

    public abstract boolean allowDisplayRotationAnimation(TransitionInfo info, TransitionInfo.Change change, int transit);

    public abstract boolean isCompatibilityMode();

    /**
     * Takes the animation, its leash, a transaction and a scratch Transformation, the inputs
     * needed to step an animation onto a surface.
     */
    public abstract void updateFloatingWindowAnimation(Animation anim, SurfaceControl leash, SurfaceControl.Transaction transaction, Transformation tmpTransformation);

    public abstract void createBlackCoverLeashIfNeeded(SurfaceControl.Transaction transaction, TransitionInfo.Change change);

    public abstract boolean hasBlackCoverLeash();

    public abstract void registerListener(Executor mainExecutor, Context mContext, Handler mainHandler);

    public abstract boolean isScaleType(int lpType);

    /**
     * Takes any Animation; a DefaultTransitionDimmer qualifies, since it extends Animation.
     */
    public abstract boolean stepAnimationDimmerIfNeeded(Animation anim, SurfaceControl.Transaction t);

    public abstract void stopAnimationDimmer(Animation anim, SurfaceControl.Transaction t);

    public abstract boolean shouldApplySwapAnimation(TransitionInfo info);

    /**
     * The scale hooks take the transition info when preparing and loading, a leash, transaction
     * and hint duration per step, and only a transaction at finish.
     */
    public abstract void prepareScaleAnimation(TransitionInfo info, TransitionInfo.Change change, SurfaceControl.Transaction startTransaction);

    public abstract Animation loadScaleAnimation(TransitionInfo info, TransitionInfo.Change change);

    public abstract void applyScaleTransformation(long hintDuration, SurfaceControl.Transaction t, SurfaceControl leash, Animation anim, Transformation tmpTransformation);

    public abstract void onScaleAnimationFinish(SurfaceControl.Transaction transaction);

    /**
     * Both dimmer hooks return an Animation, one given a leash and the other given a drop-in
     * layer.
     */
    public abstract Animation dimAnimationDimmerAboveIfNeeded(Animation displayAnimationTransition, SurfaceControl leash, SurfaceControl.Transaction t);

    public abstract Animation dimAnimationDimmerBelowIfNeeded(Animation displayAnimationTransition, SurfaceControl.Transaction t, SurfaceControl dropInLayer);

    public abstract float getScaleCurrentDuration(TransitionInfo info, float currentDuration);

    public abstract Animation replaceWithSwapAnimationIfNeeded(Animation loadAnimation, boolean isOpen);

    public abstract void applySwapAnimationTransformation(SurfaceControl.Transaction t, Animation anim);

    public abstract void onSwapAnimationFinish(SurfaceControl.Transaction t);
}
