package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.MiuiDisplayInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinTrackUtils;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.MiuiMultiWinGestureHandler;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions;

import java.util.Iterator;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;

/**
 * Plays the surface animations for multi-window switches: full screen to freeform, full screen to
 * single-open split, and opening split stages from full screen or single-open.
 */
public class MiuiTaskTransitionHandler  implements Transitions.TransitionHandler, TaskTransitionStarter {
    private MiuiDisplayInfo mMiuiDisplayInfo;

    private final Context mContext;
    private final Transitions mTransitions;
    private final TransactionPool mTransactionPool;
    private final SoScSplitScreenController mSplitScreenController;
    private float mSplitCornerRadius;
    private float mFullScreenCornerRadius;
    private float mFreeformCornerRadius;

    private final MiuiFreeformModeTaskRepository mFreeformModeTaskRepository;
    /**
     * Keyed by task id. The full-to-freeform animation removes a task's entries from both maps
     * when it animates that task.
     */
    private final SparseArray mPendingTaskInfo;
    private final SparseArray mFreeformStartScale;

    /**
     * Returns true only when a task animation started; a dispatched rotation alone leaves it
     * false.
     */
    private boolean startFullToFreeformAnim(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback callback){
        boolean handled = false;
        // Number of animations still running before the transition can finish
        int[] animCountArray = new int[1];
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // The count lives in a one-element array so that the lambda and the listeners built below
        // share and update the same value.
        TransitionInfo.Change rotationChange = MiuiMultiWinUtils.dispatchRotationAnimation(mTransitions, transition, info, startTransaction, finishTransaction, new MiuiTaskTransitionHandler$$ExternalSyntheticLambda3(this, animCountArray, wct, info, callback, finishTransaction, 3));
        // A dispatched rotation counts as one running animation alongside the task animation.
        if (rotationChange != null) {
            animCountArray[0] = animCountArray[0] + 1;
        }
        // Looks for a change without flag 2 that has mode 6 and flag 4. The result is applied to
        // startTransaction before any leash is set up.
        boolean hasFullToFreeLeash = false;
        int i = 0;
        while (true) {
            if (i >= info.getChanges().size()) {
                break;
            }
            TransitionInfo.Change change = (TransitionInfo.Change) info.getChanges().get(i);
            if (!change.hasFlags(2) && change.getMode() == 6 && change.hasFlags(4)) {
                hasFullToFreeLeash = true;
                break;
            }
            i++;
        }
        MiuiMultiWinUtils.handlerFullToFreeLeashStatus(info.getChanges(), startTransaction, hasFullToFreeLeash);
        Iterator<TransitionInfo.Change> it = info.getChanges().iterator();
        while (true) {
            if (it.hasNext()) {
                TransitionInfo.Change change2 = it.next();
                if ((change2.getFlags() & 2) == 0) {
                    ActivityManager.RunningTaskInfo taskInfo = change2.getTaskInfo();
                    if (taskInfo != null && taskInfo.taskId != -1) {
                        ActivityManager.RunningTaskInfo pendingInfo = (ActivityManager.RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
                        Float scale = (Float) this.mFreeformStartScale.get(taskInfo.taskId);
                        // A task is animated only when it has a pending task info, a non-zero
                        // start scale, both bounds and both leashes. The scale must be non-zero
                        // because the finish corner radius divides by it. A task that fails this
                        // check keeps its entries in both maps.
                        if (scale != null && scale.floatValue()!= 0 && change2.getStartAbsBounds() != null && change2.getEndAbsBounds() != null && change2.getLeash() != null && info.getRootLeash() != null && pendingInfo != null) {
                            animCountArray[0] = animCountArray[0] + 1;
                            // Both entries are dropped before the animation starts, so a later
                            // transition for the same task id does not find them.
                            this.mPendingTaskInfo.remove(taskInfo.taskId);
                            this.mFreeformStartScale.remove(taskInfo.taskId);
                            SurfaceControl leash = change2.getLeash();
                            Rect startAbsBounds = change2.getStartAbsBounds();
                            Rect endAbsBounds = change2.getEndAbsBounds();
                            startTransaction.setPosition(leash, startAbsBounds.left, startAbsBounds.top);
                            // After a rotation, the leash is raised to the top layer and the final
                            // scale comes from adjustFreeformBoundsAfterRotation instead of the
                            // stored value. wct carries endAbsBounds as they stand after that
                            // call.
                            if (rotationChange != null) {
                                startTransaction.setLayer(leash, Integer.MAX_VALUE);
                                scale = MiuiMultiWinUtils.adjustFreeformBoundsAfterRotation(rotationChange, taskInfo, endAbsBounds, mContext, mMiuiDisplayInfo, mFreeformModeTaskRepository);
                                wct.setBounds(pendingInfo.token, endAbsBounds);
                            }
                            // The leash is cropped to the end size and scaled by start size over
                            // end size, so it first covers the start bounds. For example, a
                            // 1080x2400 start and a 540x1200 end give 2.0 on both axes.
                            float startScaleX = (((float) (startAbsBounds.width() * 1)) * 1.0f) / ((float) endAbsBounds.width());
                            float startScaleY = (((float) (startAbsBounds.height() * 1)) * 1.0f) / ((float) endAbsBounds.height());
                            startTransaction.setScale(leash, startScaleX, startScaleY);
                            // Start and finish both crop to the end size, so scaling never reveals
                            // content outside it.
                            startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            startTransaction.setCornerRadius(leash, this.mFullScreenCornerRadius);
                            finishTransaction.setScale(leash, scale.floatValue(), scale.floatValue());
                            finishTransaction.setPosition(leash, (float) endAbsBounds.left, (float) endAbsBounds.top);
                            finishTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            // The radius is divided by the final scale because it is set in the
                            // leash's unscaled space. A radius of 24 at a scale of 0.8 is set as
                            // 30 and appears as 24 on screen.
                            finishTransaction.setCornerRadius(leash, this.mFreeformCornerRadius / scale.floatValue());
                            MiuiMultiWinTrackUtils.trackEnterFreeformByControl(mContext, taskInfo, mFreeformModeTaskRepository);
                            if (MiuiDesktopModeStatus.isActive()) {
                                MiuiMultiWinTrackUtils.dtkTrackFullScreenToFreeform(mContext, taskInfo, mFreeformModeTaskRepository);
                            }
                            MiuiMultiWinAnimInfo info2 = new MiuiMultiWinAnimInfo();
                            handled = true;
                            AnimConfig animConfig = new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowSizeFastEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowSizeFastEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowSizeFastEase).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowSizeFastEase).addListeners(new MiuiTaskTransitionHandler$3(this, leash, info2, endAbsBounds, scale.floatValue(), taskInfo, animCountArray, info, callback, finishTransaction, wct));
                            Folme.useValue(new Object[]{info2}).setTo(new Object[]{"posX", Float.valueOf(((float) startAbsBounds.left) * 1.0f), "posY", Float.valueOf(((float) startAbsBounds.top) * 1.0f), "scaleX", Float.valueOf(startScaleX), "scaleY", Float.valueOf(startScaleY), "cornerRadius", Float.valueOf(this.mFullScreenCornerRadius)}).to(new Object[]{"posX", Float.valueOf(((float) endAbsBounds.left) * 1.0f), "posY", Float.valueOf(((float) endAbsBounds.top) * 1.0f), "scaleX", Float.valueOf(scale.floatValue()), "scaleY", Float.valueOf(scale.floatValue()), "cornerRadius", Float.valueOf(this.mFreeformCornerRadius), animConfig});
                            // Only the first eligible task change is animated.
                            break;
                        }
                    }
                }
            } else {
                break;
            }
        }
        return handled;
    }

    private boolean startFullToSingleAnim(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback callback) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this;
        SurfaceControl.Transaction transaction = startTransaction;
        Iterator<TransitionInfo.Change> it = info.getChanges().iterator();
        boolean playAnimation = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TransitionInfo.Change change = it.next();
            if ((change.getFlags() & 2) == 0) {
                ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
                // Changes handled by updateEmbeddingTaskFragmentWindowCrop are not animated here.
                if (!updateEmbeddingTaskFragmentWindowCrop(transaction, change, taskInfo)) {
                    if (taskInfo == null) {
                        continue;
                    } else if (taskInfo.taskId == -1 || ((ActivityManager.RunningTaskInfo) miuiTaskTransitionHandler.mPendingTaskInfo.get(taskInfo.taskId)) == null || change.getStartAbsBounds() == null || change.getEndAbsBounds() == null || change.getLeash() == null || info.getRootLeash() == null) {
                        continue;
                    } else {
                        SurfaceControl leash = change.getLeash();
                        Rect startAbsBounds = change.getStartAbsBounds();
                        Rect endAbsBounds = change.getEndAbsBounds();
                        // The leash is drawn from the root leash at the top layer during the
                        // animation. It ends at scale 1, so the end bounds show unscaled.
                        transaction.reparent(leash, info.getRootLeash());
                        transaction.setLayer(leash, Integer.MAX_VALUE);
                        transaction.setPosition(leash, (float) startAbsBounds.left, (float) startAbsBounds.top);
                        float startScaleX = (((float) (startAbsBounds.width() * 1)) * 1.0f) / ((float) endAbsBounds.width());
                        float startScaleY = (((float) (startAbsBounds.height() * 1)) * 1.0f) / ((float) endAbsBounds.height());
                        transaction.setScale(leash, startScaleX, startScaleY);
                        transaction.setWindowCrop(change.getLeash(), endAbsBounds.width(), endAbsBounds.height());
                        finishTransaction.setWindowCrop(change.getLeash(), endAbsBounds.width(), endAbsBounds.height());
                        finishTransaction.setCornerRadius(change.getLeash(), miuiTaskTransitionHandler.mSplitCornerRadius);
                        MiuiMultiWinTrackUtils.trackEnterSingleOpenByControl(miuiTaskTransitionHandler.mContext, miuiTaskTransitionHandler.mSplitScreenController, taskInfo);
                        // Animate around the centers of the start and end bounds
                        float startX = ((float) startAbsBounds.left) + (((float) startAbsBounds.width()) / 2.0f);
                        float startY = ((float) startAbsBounds.top) + (((float) startAbsBounds.height()) / 2.0f);
                        float endX = ((float) endAbsBounds.left) + (((float) endAbsBounds.width()) / 2.0f);
                        float endY = ((float) endAbsBounds.top) + (((float) endAbsBounds.height()) / 2.0f);
                        MiuiMultiWinAnimInfo info2 = new MiuiMultiWinAnimInfo();
                        playAnimation = true;
                        AnimConfig animConfig = new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowMoveEase).addListeners(new MiuiTaskTransitionHandler$10(miuiTaskTransitionHandler, leash, info2, endAbsBounds, info, callback, finishTransaction));
                        // The animated posX/posY are the centers of the bounds, while the leash
                        // position set on the start transaction is the top-left corner.
                        Folme.useValue(new Object[]{info2}).setTo(new Object[]{"posX", Float.valueOf(startX), "posY", Float.valueOf(startY), "scaleX", Float.valueOf(startScaleX), "scaleY", Float.valueOf(startScaleY), "cornerRadius", Float.valueOf(miuiTaskTransitionHandler.mFullScreenCornerRadius)}).to(new Object[]{"posX", Float.valueOf(endX), "posY", Float.valueOf(endY), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(miuiTaskTransitionHandler.mSplitCornerRadius), animConfig});
                        break;
                    }
                }
            }
        }
        // Without an animation no listener will run, so the end of the multi-window switch is
        // reported here and false is returned.
        if (!playAnimation) {
            miuiTaskTransitionHandler.mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return playAnimation;
    }

    private boolean startOpenWindowFromFullscreenAnim(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback callback) {
        int[] animCountArray = new int[1];
        // One end callback and one counter are shared by every animation started below. The method
        // returns true when at least one started.
        MiuiTaskTransitionHandler$$ExternalSyntheticLambda6 lambda6 = new MiuiTaskTransitionHandler$$ExternalSyntheticLambda6(this, animCountArray, info, callback, finishTransaction);
        TransitionInfo.Change parentChange = null;
        Iterator<TransitionInfo.Change> it = info.getChanges().iterator();
        while (it.hasNext()) {
            TransitionInfo.Change change = it.next();
            if (this.mSplitScreenController.getTopRoot().equals(change.getContainer())) {
                startTransaction.setAlpha(change.getLeash(), 1.0f);
                startTransaction.show(change.getLeash());
            } else if ((change.getMode() == 1 || change.getMode() == 3) && change != parentChange && (this.mSplitScreenController.getMainStageRoot().equals(change.getContainer()) || this.mSplitScreenController.getSideStageRoot().equals(change.getContainer()))) {
                startTransaction.show(change.getLeash());
                Rect endAbsBounds = change.getEndAbsBounds();
                RectF endRect = new RectF(endAbsBounds);
                // Grow from a rect inset by a quarter of the size on each side
                float marginWidth = endRect.width() / 4.0f;
                float marginHeight = endRect.height() / 4.0f;
                // For a 1080x1200 end rect, the start rect is inset by 270 and 300, giving 540x600
                // and a start scale of 0.5 on each axis while alpha goes from 0 to 1.
                RectF startRect = new RectF(endRect.left + marginWidth, endRect.top + marginHeight, endRect.right - marginWidth, endRect.bottom - marginHeight);
                startTransaction.setWindowCrop(change.getLeash(), (int) endRect.width(), (int) endRect.height());
                animCountArray[0] = animCountArray[0] + 1;
                SurfaceControl leash = change.getLeash();
                startScaleAnimation(leash, startTransaction, startRect, endRect, startRect.width() / endRect.width(), startRect.height() / endRect.height(), 1.0f, 1.0f, 0.0f, 1.0f, this.mSplitCornerRadius, this.mSplitCornerRadius, lambda6);
            } else if (change.getMode() == 6) {
                if (change.getParent() != null) {
                    parentChange = info.getChange(change.getParent());
                    startTransaction.show(parentChange.getLeash());
                    startTransaction.setAlpha(parentChange.getLeash(), 1.0f);
                    startTransaction.reparent(change.getLeash(), info.getRootLeash());
                    // The animation layer is derived from the change count, so five changes give
                    // layer 12.
                    startTransaction.setLayer(change.getLeash(), (info.getChanges().size() * 2) + 2);
                    // The finish transaction undoes the temporary reparent, putting the leash back
                    // under its parent at its relative end offset.
                    finishTransaction.reparent(change.getLeash(), parentChange.getLeash());
                    finishTransaction.setPosition(change.getLeash(), (float) change.getEndRelOffset().x, (float) change.getEndRelOffset().y);
                }
                startTransaction.show(change.getLeash());
                Rect startAbsBounds = change.getStartAbsBounds();
                RectF startRect2 = new RectF(startAbsBounds);
                Rect endAbsBounds2 = change.getEndAbsBounds();
                RectF endRect2 = new RectF(endAbsBounds2);
                startTransaction.setWindowCrop(change.getLeash(), (int) endRect2.width(), (int) endRect2.height());
                animCountArray[0] = animCountArray[0] + 1;
                SurfaceControl leash2 = change.getLeash();
                startScaleAnimation(leash2, startTransaction, startRect2, endRect2, startRect2.width() / endRect2.width(), startRect2.height() / endRect2.height(), 1.0f, 1.0f, 1.0f, 1.0f, this.mFullScreenCornerRadius, this.mSplitCornerRadius, lambda6);
            }
        }
        boolean z = animCountArray[0] > 0;
        return z;
    }

    /**
     * Each opening stage gets its own end callback and no count is kept. Returns true if any stage
     * animation started.
     */
    private boolean startOpenWindowFromSingleOpenAnim(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback callback) {
        boolean hasWindowOpen = false;
        Iterator<TransitionInfo.Change> it = info.getChanges().iterator();
        while (it.hasNext()) {
            TransitionInfo.Change change = it.next();
            if (this.mSplitScreenController.getTopRoot().equals(change.getContainer())) {
                startTransaction.setAlpha(change.getLeash(), 1.0f);
                startTransaction.show(change.getLeash());
            } else if ((change.getMode() == 1 || change.getMode() == 3) && (this.mSplitScreenController.getMainStageRoot().equals(change.getContainer()) || this.mSplitScreenController.getSideStageRoot().equals(change.getContainer()))) {
                startTransaction.show(change.getLeash());
                Rect endAbsBounds = change.getEndAbsBounds();
                RectF endRect = new RectF(endAbsBounds);
                float marginWidth = endRect.width() / 4.0f;
                float marginHeight = endRect.height() / 4.0f;
                RectF startRect = new RectF(endRect.left + marginWidth, endRect.top + marginHeight, endRect.right - marginWidth, endRect.bottom - marginHeight);
                startTransaction.setWindowCrop(change.getLeash(), (int) endRect.width(), (int) endRect.height());
                startScaleAnimation(change.getLeash(), startTransaction, startRect, endRect, startRect.width() / endRect.width(), startRect.height() / endRect.height(), 1.0f, 1.0f, 0.0f, 1.0f, this.mSplitCornerRadius, this.mSplitCornerRadius, new MiuiTaskTransitionHandler$$ExternalSyntheticLambda1(this, info, callback, finishTransaction));
                hasWindowOpen = true;
            } else if ((change.getMode() == 2 || change.getMode() == 4) && change.getTaskInfo().getActivityType() == 2) {
                startTransaction.setLayer(change.getLeash(), 0);
            }
        }
        // Requires info to hold at least one root.
        startTransaction.setLayer(info.getRoot(0).getLeash(), 0);
        return hasWindowOpen;
    }

    /**
     * Starts one leash animation of position, scale, alpha and corner radius. posX/posY are the
     * top-left corners of the bounds.
     */
    private void startScaleAnimation(SurfaceControl leash, SurfaceControl.Transaction startTransaction, RectF startBounds, RectF endBounds, float startScaleX, float startScaleY, float endScaleX, float endScaleY, float startAlpha, float endAlpha, float startCornerRadius, float endCornerRadius, Runnable animEndCallback) {
        SurfaceControl.Transaction transaction = startTransaction;
        // The start state goes on startTransaction, so the first frame already matches the
        // animation's starting values.
        transaction.setPosition(leash, startBounds.left, startBounds.top);
        transaction.setScale(leash, startScaleX, startScaleY);
        transaction.setAlpha(leash, startAlpha);
        MiuiMultiWinAnimInfo info = new MiuiMultiWinAnimInfo();
        // Per-frame updates use a pooled transaction that is separate from startTransaction; the
        // listener receives it together with the end callback.
        SurfaceControl.Transaction animTransaction = this.mTransactionPool.acquire();
        AnimSpecialConfig leashAlphaEase = (AnimSpecialConfig) ((AnimConfig) new AnimSpecialConfig()).setEase(16, new float[]{150.0f});
        AnimSpecialConfig transitionEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
        // cornerRadius has no special config and follows the AnimConfig default, while alpha has
        // its own ease.
        AnimConfig onForwardAnimConfig = new AnimConfig().setSpecial("scaleX", transitionEase).setSpecial("scaleY", transitionEase).setSpecial("posX", transitionEase).setSpecial("posY", transitionEase).setSpecial("leashAlpha", leashAlphaEase).addListeners(new MiuiTaskTransitionHandler$26(this, animTransaction, leash, info, animEndCallback));
        Folme.useValue(new Object[]{info}).setTo(new Object[]{"posX", Float.valueOf(startBounds.left), "posY", Float.valueOf(startBounds.top), "scaleX", Float.valueOf(startScaleX), "scaleY", Float.valueOf(startScaleY), "leashAlpha", Float.valueOf(startAlpha), "cornerRadius", Float.valueOf(startCornerRadius)}).to(new Object[]{"posX", Float.valueOf(endBounds.left), "posY", Float.valueOf(endBounds.top), "scaleX", Float.valueOf(endScaleX), "scaleY", Float.valueOf(endScaleY), "leashAlpha", Float.valueOf(endAlpha), "cornerRadius", Float.valueOf(endCornerRadius), onForwardAnimConfig});
    }
}
