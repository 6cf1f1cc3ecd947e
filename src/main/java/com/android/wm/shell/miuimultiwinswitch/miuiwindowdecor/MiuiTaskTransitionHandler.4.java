package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.MiuiMultiWinGestureHandler;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions$TransitionFinishCallback;
import com.android.wm.shell.transition.Transitions$TransitionHandler;
import miui.app.MiuiFreeFormManager$MiuiFreeFormStackInfo;

import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;

/**
 * Animates tasks between freeform and split screen, using the pending task maps keyed by task id
 * to decide which changes of a transition to animate.
 */
public class MiuiTaskTransitionHandler implements Transitions$TransitionHandler,
        TaskTransitionStarter {
    /**
     * Pending task infos keyed by task id. An entry is removed once its change is animated, so
     * each pending task animates only once.
     */
    private final SparseArray mPendingTaskInfo;
    private int mFreeformToSplitAnimCount;
    private float mFreeformCornerRadius;
    private float mSplitCornerRadius;
    /**
     * Pending freeform stack infos keyed by task id. These take precedence over mPendingTaskInfo
     * when a task is in both.
     */
    private final SparseArray mPendingFreeformModeTaskInfo;
    private int mFreeformToSplitUnsupportedAnimCount;
    private final SoScSplitScreenController mSplitScreenController;

    /**
     * Sets up the freeform-to-split animation for every matching change. The result is true only
     * when a pending freeform-mode task matched.
     */
    private boolean startFreeformToSplitAnim(IBinder iBinder, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions$TransitionFinishCallback transitionFinishCallback) {
        // Reset on every call so the count covers only the tasks animated for this transition.
        mFreeformToSplitAnimCount = 0;
        boolean shouldHandleAnim = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            if ((change.getFlags() & 2) == 0) {
                ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
                if (taskInfo != null) {
                    // Changes without a valid task id cannot be matched against the pending maps.
                    if (taskInfo.taskId != -1) {
                        MiuiFreeFormManager$MiuiFreeFormStackInfo miuiFreeFormStackInfo = (MiuiFreeFormManager$MiuiFreeFormStackInfo) mPendingFreeformModeTaskInfo.get(taskInfo.taskId);
                        ActivityManager.RunningTaskInfo pendingTaskInfo = (ActivityManager.RunningTaskInfo) mPendingTaskInfo.get(taskInfo.taskId);
                        if (change.getEndAbsBounds() != null && change.getLeash() != null && info.getRootLeash() != null && miuiFreeFormStackInfo != null) {
                            // Freeform task moving into split: scale/move from its freeform bounds to the split bounds.
                            mFreeformToSplitAnimCount++;
                            // Consumes the pending entry so a later transition does not animate
                            // this task again.
                            mPendingFreeformModeTaskInfo.remove(taskInfo.taskId);
                            SurfaceControl leash = change.getLeash();
                            Rect startAbsBounds = change.getStartAbsBounds();
                            Rect endAbsBounds = change.getEndAbsBounds();
                            float freeFormScale = miuiFreeFormStackInfo.freeFormScale;
                            startTransaction.reparent(leash, info.getRootLeash());
                            // One below Integer.MAX_VALUE, so the freeform tasks raised to
                            // Integer.MAX_VALUE in the last branch stay above this one.
                            startTransaction.setLayer(leash, Integer.MAX_VALUE - 1);
                            startTransaction.setPosition(leash, (float) startAbsBounds.left, (float) startAbsBounds.top);
                            // The leash is cropped to the end size, so the scale maps the end size
                            // onto the visible freeform size. For a start width of 800,
                            // freeFormScale 0.5 and an end width of 1000, the result is 800 * 0.5
                            // / 1000 = 0.4.
                            float freeScaleX = (((float) startAbsBounds.width() * freeFormScale) / (float) endAbsBounds.width());
                            float freeScaleY = (((float) startAbsBounds.height() * freeFormScale) / (float) endAbsBounds.height());
                            startTransaction.setScale(leash, freeScaleX, freeScaleY);
                            startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            // Dividing by the scale keeps the on-screen radius at
                            // mFreeformCornerRadius. A radius of 20 at scale 0.4 becomes 50 in
                            // layer space, which shows as 20.
                            startTransaction.setCornerRadius(leash, mFreeformCornerRadius / freeScaleX, mFreeformCornerRadius / freeScaleY);
                            startTransaction.show(leash);
                            // The finish transaction leaves the leash at the split crop and radius
                            // once the transition ends.
                            finishTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            finishTransaction.setCornerRadius(leash, mSplitCornerRadius);
                            // Animated positions are the centers of the start and end bounds.
                            float fromLeft = (float) startAbsBounds.left + (((float) startAbsBounds.width() * freeFormScale) / 2.0F);
                            float fromTop = (float) startAbsBounds.top + (((float) startAbsBounds.height() * freeFormScale) / 2.0F);
                            float toLeft = (float) endAbsBounds.left + ((float) endAbsBounds.width() / 2.0F);
                            float toTop = (float) endAbsBounds.top + ((float) endAbsBounds.height() / 2.0F);
                            MiuiMultiWinAnimInfo miuiMultiWinAnimInfo = new MiuiMultiWinAnimInfo();
                            IStateStyle moveSizeStyle = Folme.useValue(new Object[]{miuiMultiWinAnimInfo});
                            // The start values match the state set on startTransaction, so the
                            // first frame does not jump. Scale uses the delayed ease, while
                            // position uses the plain size ease.
                            moveSizeStyle.setTo(new Object[]{"posX", Float.valueOf(fromLeft), "posY", Float.valueOf(fromTop), "scaleX", Float.valueOf(freeScaleX), "scaleY", Float.valueOf(freeScaleY), "cornerRadius", Float.valueOf(mFreeformCornerRadius)}).to(new Object[]{"posX", Float.valueOf(toLeft), "posY", Float.valueOf(toTop), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(mSplitCornerRadius), new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).addListeners(new TransitionListener[]{new MiuiTaskTransitionHandler$12(this, leash, miuiMultiWinAnimInfo, endAbsBounds, info, transitionFinishCallback, finishTransaction)})});
                            shouldHandleAnim = true;
                        } else if (pendingTaskInfo != null && change.getLeash() != null && change.getStartAbsBounds() != null && change.getEndAbsBounds() != null) {
                            mFreeformToSplitAnimCount++;
                            mPendingTaskInfo.remove(taskInfo.taskId);
                            SurfaceControl leash2 = change.getLeash();
                            startTransaction.reparent(leash2, info.getRootLeash());
                            Rect startAbsBounds2 = change.getStartAbsBounds();
                            Rect endAbsBounds2 = change.getEndAbsBounds();
                            startTransaction.setPosition(leash2, (float) startAbsBounds2.left, (float) startAbsBounds2.top);
                            // The freeform scale is not applied here. With a start width of 1080
                            // and an end width of 540, scaleX is 2.0.
                            float scaleX = (((float) startAbsBounds2.width() * 1.0f) / (float) endAbsBounds2.width());
                            float scaleY = (((float) startAbsBounds2.height() * 1.0f) / (float) endAbsBounds2.height());
                            startTransaction.setWindowCrop(leash2, endAbsBounds2.width(), endAbsBounds2.height());
                            startTransaction.setScale(leash2, scaleX, scaleY);
                            // The target is the top-left corner, which matches the top-left start
                            // values below, unlike the center-based first branch.
                            float toLeft2 = (float) endAbsBounds2.left;
                            float toTop2 = (float) endAbsBounds2.top;
                            MiuiMultiWinAnimInfo miuiMultiWinAnimInfo2 = new MiuiMultiWinAnimInfo();
                            IStateStyle resizeNoScaleWithChildren = Folme.useValue(new Object[]{miuiMultiWinAnimInfo2});
                            // The corner radius grows from 0 to the split radius as the scale
                            // reaches 1.
                            resizeNoScaleWithChildren.setTo(new Object[]{"posX", Float.valueOf(((float) startAbsBounds2.left * 1.0f)), "posY", Float.valueOf(((float) startAbsBounds2.top * 1.0f)), "scaleX", Float.valueOf(scaleX), "scaleY", Float.valueOf(scaleY), "cornerRadius", Float.valueOf(0.0f)}).to(new Object[]{"posX", Float.valueOf(toLeft2), "posY", Float.valueOf(toTop2), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(mSplitCornerRadius), new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowMoveEase).addListeners(new TransitionListener[]{new MiuiTaskTransitionHandler$13(this, leash2, miuiMultiWinAnimInfo2, info, transitionFinishCallback, finishTransaction)})});
                        } else if (change.getLeash() != null && change.getTaskInfo() != null && change.getTaskInfo().getWindowingMode() == 5) {
                            // Keep other freeform tasks on top at their freeform scale.
                            startTransaction.reparent(change.getLeash(), info.getRootLeash());
                            // Raised to the top, above the task animating at Integer.MAX_VALUE -
                            // 1.
                            startTransaction.setLayer(change.getLeash(), Integer.MAX_VALUE);
                            // Without stack info the leash keeps its current scale.
                            if (change.getTaskInfo().miuiFreeFormStackInfo != null) {
                                float freeFormScale = change.getTaskInfo().miuiFreeFormStackInfo.freeFormScale;
                                SurfaceControl leash3 = change.getLeash();
                                startTransaction.setScale(leash3, freeFormScale, freeFormScale);
                            }
                        }
                    }
                }
            }
        }
        // When no freeform-mode task matched, the switch end is reported here rather than from an
        // animation listener.
        if (!shouldHandleAnim) {
            mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return shouldHandleAnim;
    }

    /**
     * Variant used when the switch into split is not supported. The freeform task still moves into
     * its end bounds, and other pending tasks shrink and fade out.
     */
    private boolean startFreeformToSplitUnsupportedAnim(IBinder iBinder, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions$TransitionFinishCallback transitionFinishCallback) {
        boolean shouldHandleAnim = false;
        // Reset on every call so the count covers only the tasks animated for this transition.
        mFreeformToSplitUnsupportedAnimCount = 0;
        for (TransitionInfo.Change change : info.getChanges()) {
            if ((change.getFlags() & 2) == 0) {
                ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
                if (taskInfo != null) {
                    if (taskInfo.taskId != -1) {
                        MiuiFreeFormManager$MiuiFreeFormStackInfo miuiFreeFormStackInfo = (MiuiFreeFormManager$MiuiFreeFormStackInfo) mPendingFreeformModeTaskInfo.get(taskInfo.taskId);
                        ActivityManager.RunningTaskInfo pendingTaskInfo = (ActivityManager.RunningTaskInfo) mPendingTaskInfo.get(taskInfo.taskId);
                        if (change.getEndAbsBounds() != null && change.getLeash() != null && info.getRootLeash() != null && miuiFreeFormStackInfo != null) {
                            mFreeformToSplitUnsupportedAnimCount++;
                            mPendingFreeformModeTaskInfo.remove(taskInfo.taskId);
                            SurfaceControl leash = change.getLeash();
                            Rect startAbsBounds = change.getStartAbsBounds();
                            Rect endAbsBounds = change.getEndAbsBounds();
                            float freeFormScale = miuiFreeFormStackInfo.freeFormScale;
                            startTransaction.reparent(leash, info.getRootLeash());
                            startTransaction.setLayer(leash, Integer.MAX_VALUE);
                            startTransaction.setPosition(leash, (float) startAbsBounds.left, (float) startAbsBounds.top);
                            // Same scale derivation as in the supported case: end size mapped onto
                            // the visible freeform size.
                            float freeScaleX = (((float) startAbsBounds.width() * freeFormScale) / (float) endAbsBounds.width());
                            float freeScaleY = (((float) startAbsBounds.height() * freeFormScale) / (float) endAbsBounds.height());
                            startTransaction.setScale(leash, freeScaleX, freeScaleY);
                            startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            // This replaces the Integer.MAX_VALUE layer set above in the same
                            // transaction. With 3 changes, the layer is 3 * 2 + 2 = 8.
                            startTransaction.setLayer(leash, (info.getChanges().size() * 2) + 2);
                            finishTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            // The finish transaction leaves the leash at the split crop and radius
                            // once the transition ends.
                            finishTransaction.setCornerRadius(leash, mSplitCornerRadius);
                            float fromLeft = (float) startAbsBounds.left + (((float) startAbsBounds.width() * freeFormScale) / 2.0F);
                            float fromTop = (float) startAbsBounds.top + (((float) startAbsBounds.height() * freeFormScale) / 2.0F);
                            float toLeft = (float) endAbsBounds.left + ((float) endAbsBounds.width() / 2.0F);
                            float toTop = (float) endAbsBounds.top + ((float) endAbsBounds.height() / 2.0F);
                            MiuiMultiWinAnimInfo miuiMultiWinAnimInfo = new MiuiMultiWinAnimInfo();
                            IStateStyle moveSizeStyle = Folme.useValue(new Object[]{miuiMultiWinAnimInfo});
                            moveSizeStyle.setTo(new Object[]{"posX", Float.valueOf(fromLeft), "posY", Float.valueOf(fromTop), "scaleX", Float.valueOf(freeScaleX), "scaleY", Float.valueOf(freeScaleY), "cornerRadius", Float.valueOf(mFreeformCornerRadius)}).to(new Object[]{"posX", Float.valueOf(toLeft), "posY", Float.valueOf(toTop), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(mSplitCornerRadius), new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).addListeners(new TransitionListener[]{new MiuiTaskTransitionHandler$14(this, leash, miuiMultiWinAnimInfo, endAbsBounds, info, transitionFinishCallback, finishTransaction)})});
                            shouldHandleAnim = true;
                        } else if (pendingTaskInfo != null && change.getLeash() != null && change.getStartAbsBounds() != null && change.getEndAbsBounds() != null) {
                            // Task that cannot join split: shrink and fade it out.
                            mFreeformToSplitUnsupportedAnimCount++;
                            // Consumes the pending entry so a later transition does not animate
                            // this task again.
                            mPendingTaskInfo.remove(taskInfo.taskId);
                            SurfaceControl leash2 = change.getLeash();
                            startTransaction.reparent(leash2, info.getRootLeash());
                            Rect startAbsBounds2 = change.getStartAbsBounds();
                            Rect endAbsBounds2 = change.getEndAbsBounds();
                            startTransaction.setPosition(leash2, (float) startAbsBounds2.left, (float) startAbsBounds2.top);
                            float scaleX = (((float) startAbsBounds2.width() * 1.0f) / (float) endAbsBounds2.width());
                            float scaleY = (((float) startAbsBounds2.height() * 1.0f) / (float) endAbsBounds2.height());
                            startTransaction.setScale(leash2, scaleX, scaleY);
                            // The target moves the left edge in by 10% of the width and the top
                            // down by half the height. For 1000x2000 start bounds, that is +100
                            // and +1000.
                            float toLeft2 = (float) startAbsBounds2.left + ((float) startAbsBounds2.width() * 0.1f);
                            float toTop2 = (float) startAbsBounds2.top + ((float) startAbsBounds2.height() / 2.0f);
                            // Only the alpha gets its own ease; the other properties use the
                            // default config.
                            AnimSpecialConfig alphaConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, new float[]{150.0f});
                            MiuiMultiWinAnimInfo miuiMultiWinAnimInfo2 = new MiuiMultiWinAnimInfo();
                            IStateStyle closeAndDim = Folme.useValue(new Object[]{miuiMultiWinAnimInfo2});
                            // The scale ends at 80% of its start, so 2.0 becomes 1.6, while alpha
                            // goes from 1 to 0.
                            closeAndDim.setTo(new Object[]{"PosX", Float.valueOf(((float) startAbsBounds2.left * 1.0f)), "PosY", Float.valueOf(((float) startAbsBounds2.top * 1.0f)), "ScaleX", Float.valueOf(scaleX), "ScaleY", Float.valueOf(scaleY), "leashAlpha", Float.valueOf(1.0f)}).to(new Object[]{"PosX", Float.valueOf(toLeft2), "PosY", Float.valueOf(toTop2), "ScaleX", Float.valueOf(scaleX * 0.8f), "ScaleY", Float.valueOf(scaleY * 0.8f), "leashAlpha", Float.valueOf(0.0f), new AnimConfig().setSpecial("leashAlpha", alphaConfig).addListeners(new TransitionListener[]{new MiuiTaskTransitionHandler$15(this, leash2, miuiMultiWinAnimInfo2, info, transitionFinishCallback, finishTransaction)})});
                        }
                    }
                }
            }
        }
        // When no freeform-mode task matched, the switch end is reported here rather than from an
        // animation listener.
        if (!shouldHandleAnim) {
            mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return shouldHandleAnim;
    }
}
