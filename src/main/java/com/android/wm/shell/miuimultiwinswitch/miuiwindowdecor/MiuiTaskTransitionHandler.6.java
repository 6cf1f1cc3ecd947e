package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.Slog;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.MiuiDisplayInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinTrackUtils;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.MiuiMultiWinGestureHandler;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

/**
 * Animates tasks entering freeform or full size from split or single-window layouts. Each leash is
 * scaled from its start bounds to its end bounds, and the transition finishes once every
 * animation, rotation included, has completed.
 */
public class MiuiTaskTransitionHandler implements Transitions.TransitionHandler, TaskTransitionStarter {
    private static final String TAG = "MiuiTaskTransitionHandler";
    private final Context mContext;

    private float mFreeformCornerRadius;
    private final MiuiFreeformModeTaskRepository mFreeformModeTaskRepository;
    private int mSplitToFreeformTransAnimCount;
    /**
     * Freeform target scale per task id. A task animates to freeform only when it has an entry
     * here, and the entry is removed when used. A stored 0 is treated as no entry.
     */
    private final SparseArray mFreeformStartScale;
    private MiuiDisplayInfo mMiuiDisplayInfo;
    /**
     * Task infos waiting for a transition, keyed by task id. Each is consumed by the first
     * transition that animates that task, so a later transition will not animate it again.
     */
    private final SparseArray mPendingTaskInfo;
    private final Transitions mTransitions;

    private float mSplitCornerRadius;

    private boolean startSingleOpenToFreeformAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        // Number of running animations; the transition finishes when it drops to zero
        final int[] animCount = new int[1];
        // Handed to the finish callback. It is empty unless a rotation ran, in which case it
        // carries the bounds set for each animated task.
        final WindowContainerTransaction wct = new WindowContainerTransaction();
        // Rotation is dispatched before the task loop so the loop knows whether the display is
        // rotating. The rotation's end callback shares the counter, so finishing waits for it as
        // well.
        TransitionInfo.Change rotationChange = MiuiMultiWinUtils.dispatchRotationAnimation(this.mTransitions, transition, info,
                startTransaction, finishTransaction, () -> {
                    animCount[0]--;
                    if (animCount[0] == 0) {
                        finishCallback.onTransitionFinished(wct, null);
                    }
                });
        if (rotationChange != null) {
            // The rotation counts as one running animation alongside the task animations.
            animCount[0]++;
        }
        boolean handled = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            // Skip wallpaper changes
            if ((change.getFlags() & 2) != 0) {
                continue;
            }
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            // Only task changes of mode 6 (change) are animated here
            if (taskInfo == null || taskInfo.taskId == -1 || change.getMode() != 6) {
                continue;
            }
            // Both maps must hold an entry for this task. Otherwise the change is left to the
            // default start and finish transactions.
            ActivityManager.RunningTaskInfo pendingInfo = (ActivityManager.RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
            Float scale = (Float) this.mFreeformStartScale.get(taskInfo.taskId);
            if (change.getStartAbsBounds() == null || change.getEndAbsBounds() == null
                    || change.getLeash() == null || info.getRootLeash() == null || pendingInfo == null || scale == null
                    || scale.floatValue() == 0.0f) {
                continue;
            }
            // The counter is raised before the animation starts so a completion on another
            // animation cannot reach zero and finish early.
            animCount[0]++;
            // Entries are removed as soon as the task is animated, so each request is used at most
            // once.
            this.mPendingTaskInfo.remove(taskInfo.taskId);
            this.mFreeformStartScale.remove(taskInfo.taskId);
            final SurfaceControl leash = change.getLeash();
            Rect startAbsBounds = change.getStartAbsBounds();
            Rect endAbsBounds = change.getEndAbsBounds();
            if (rotationChange != null) {
                // While the display rotates, this puts the task leash on top so it is not hidden
                // by the rotation animation.
                startTransaction.setLayer(leash, Integer.MAX_VALUE);
                // The freeform scale is recomputed for the rotated display. The bounds are then
                // applied to the task through wct when the transition finishes.
                scale = MiuiMultiWinUtils.adjustFreeformBoundsAfterRotation(rotationChange, taskInfo, endAbsBounds,
                        this.mContext, this.mMiuiDisplayInfo, this.mFreeformModeTaskRepository);
                wct.setBounds(pendingInfo.token, endAbsBounds);
            }
            startTransaction.setPosition(leash, startAbsBounds.left, startAbsBounds.top);
            // The leash holds content laid out at the end size, so scaling by start/end makes it
            // first appear at the start size. For example, a 540 x 1200 start with a 1080 x 2400
            // end gives 0.5 on both axes.
            float startScaleX = startAbsBounds.width() * 1.0f / endAbsBounds.width();
            float startScaleY = startAbsBounds.height() * 1.0f / endAbsBounds.height();
            startTransaction.setScale(leash, startScaleX, startScaleY);
            // Cropped to the end size so the content stays inside the window while the leash is
            // scaled.
            startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
            MiuiMultiWinTrackUtils.trackEnterFreeformByControl(this.mContext, taskInfo, this.mFreeformModeTaskRepository);
            // The finish transaction fixes the final state in case the last animation frame did
            // not land exactly on the end values.
            finishTransaction.setMatrix(leash, scale.floatValue(), 0.0f, 0.0f, scale.floatValue());
            finishTransaction.setPosition(leash, endAbsBounds.left, endAbsBounds.top);
            finishTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
            // The corner radius applies before the layer's scale. Dividing by the scale keeps the
            // visible radius at mFreeformCornerRadius. For example, a radius of 30 at scale 0.75
            // is set as 40.
            finishTransaction.setCornerRadius(leash, this.mFreeformCornerRadius / scale.floatValue());
            MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
            AnimSpecialConfig moveEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
            AnimConfig config = new AnimConfig().setSpecial("posX", moveEase).setSpecial("posY", moveEase)
                    .setSpecial("scaleX", moveEase).setSpecial("scaleY", moveEase)
                    .addListeners(new TransitionListener() {
                        @Override
                        public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                            UpdateInfo posX = UpdateInfo.findByName(updateList, "posX");
                            UpdateInfo posY = UpdateInfo.findByName(updateList, "posY");
                            UpdateInfo scaleX = UpdateInfo.findByName(updateList, "scaleX");
                            UpdateInfo scaleY = UpdateInfo.findByName(updateList, "scaleY");
                            UpdateInfo cornerRadius = UpdateInfo.findByName(updateList, "cornerRadius");
                            // Returns early on frames that lack any of the four values. The corner
                            // radius is optional.
                            if (posX == null || posY == null || scaleX == null || scaleY == null) {
                                return;
                            }
                            // Each frame uses its own transaction applied at once, independent of
                            // the start and finish transactions.
                            SurfaceControl.Transaction t = new SurfaceControl.Transaction();
                            t.setPosition(leash, posX.getFloatValue(), posY.getFloatValue());
                            t.setScale(leash, scaleX.getFloatValue(), scaleY.getFloatValue());
                            // The same scale compensation as the finish radius, with a guard
                            // against dividing by zero.
                            if (cornerRadius != null && scaleX.getFloatValue() != 0.0f) {
                                t.setCornerRadius(leash, cornerRadius.getFloatValue() / scaleX.getFloatValue());
                            }
                            t.apply();
                        }

                        @Override
                        public void onCancel(Object toTag) {
                            // A cancelled animation still counts down, so the transition finishes
                            // even when an animation is interrupted.
                            onComplete(toTag);
                        }

                        @Override
                        public void onComplete(Object toTag) {
                            animCount[0]--;
                            if (animCount[0] == 0) {
                                finishCallback.onTransitionFinished(wct, null);
                            }
                        }
                    });
            // The values begin at the start bounds and the split corner radius, then ease to the
            // end position, the freeform scale and the freeform corner radius. Only position and
            // scale use the window move ease.
            Folme.useValue(animInfo)
                    .setTo(new Object[]{"posX", Float.valueOf(startAbsBounds.left * 1.0f), "posY",
                            Float.valueOf(startAbsBounds.top * 1.0f), "scaleX", Float.valueOf(startScaleX), "scaleY",
                            Float.valueOf(startScaleY), "cornerRadius", Float.valueOf(this.mSplitCornerRadius)})
                    .to(new Object[]{"posX", Float.valueOf(endAbsBounds.left), "posY", Float.valueOf(endAbsBounds.top),
                            "scaleX", scale, "scaleY", scale, "cornerRadius",
                            Float.valueOf(this.mFreeformCornerRadius), config});
            handled = true;
        }
        // False when no task change was animated. A rotation started above still runs and still
        // calls the finish callback.
        return handled;
    }

    private boolean startSingleOpenToFullAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        // Number of running animations; the transition finishes when it drops to zero
        final int[] animCount = new int[1];
        final WindowContainerTransaction wct = new WindowContainerTransaction();
        TransitionInfo.Change rotationChange = MiuiMultiWinUtils.dispatchRotationAnimation(this.mTransitions, transition, info,
                startTransaction, finishTransaction, () -> {
                    animCount[0]--;
                    if (animCount[0] == 0) {
                        finishCallback.onTransitionFinished(wct, null);
                    }
                });
        if (rotationChange != null) {
            animCount[0]++;
        }
        boolean handled = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            // Skip wallpaper changes
            if ((change.getFlags() & 2) != 0) {
                continue;
            }
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            // This runs before the task null check, so it also sees changes that carry no task.
            // Changes it handles are skipped here.
            if (updateEmbeddingTaskFragmentWindowCrop(startTransaction, change, taskInfo)) {
                continue;
            }
            // Only task changes of mode 6 are animated.
            if (taskInfo == null || taskInfo.taskId == -1 || change.getMode() != 6) {
                continue;
            }
            ActivityManager.RunningTaskInfo pendingInfo = (ActivityManager.RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
            // Needs only a pending task info; no freeform scale is involved because the window
            // ends at scale 1.
            if (change.getStartAbsBounds() != null && change.getEndAbsBounds() != null
                    && change.getLeash() != null && info.getRootLeash() != null && pendingInfo != null) {
                animCount[0]++;
                this.mPendingTaskInfo.remove(taskInfo.taskId);
                final SurfaceControl leash = change.getLeash();
                Rect startAbsBounds = change.getStartAbsBounds();
                final Rect endAbsBounds = change.getEndAbsBounds();
                startTransaction.setPosition(leash, startAbsBounds.left, startAbsBounds.top);
                if (rotationChange != null) {
                    startTransaction.setLayer(leash, Integer.MAX_VALUE);
                    // No bounds adjustment is made for rotation here. The end bounds are reapplied
                    // to the task as they are.
                    wct.setBounds(pendingInfo.token, endAbsBounds);
                }
                float startScaleX = startAbsBounds.width() * 1.0f / endAbsBounds.width();
                float startScaleY = startAbsBounds.height() * 1.0f / endAbsBounds.height();
                startTransaction.setScale(leash, startScaleX, startScaleY);
                startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                // Positions are animated as window centers
                float startCenterX = startAbsBounds.left + startAbsBounds.width() / 2.0f;
                float startCenterY = startAbsBounds.top + startAbsBounds.height() / 2.0f;
                float endCenterX = endAbsBounds.left + endAbsBounds.width() / 2.0f;
                float endCenterY = endAbsBounds.top + endAbsBounds.height() / 2.0f;
                MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
                AnimSpecialConfig moveEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
                AnimConfig config = new AnimConfig().setSpecial("posX", moveEase).setSpecial("posY", moveEase)
                        .setSpecial("scaleX", moveEase).setSpecial("scaleY", moveEase)
                        .addListeners(new TransitionListener() {
                            @Override
                            public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                                UpdateInfo posX = UpdateInfo.findByName(updateList, "posX");
                                UpdateInfo posY = UpdateInfo.findByName(updateList, "posY");
                                UpdateInfo scaleX = UpdateInfo.findByName(updateList, "scaleX");
                                UpdateInfo scaleY = UpdateInfo.findByName(updateList, "scaleY");
                                if (posX == null || posY == null || scaleX == null || scaleY == null) {
                                    return;
                                }
                                float currentScaleX = scaleX.getFloatValue();
                                float currentScaleY = scaleY.getFloatValue();
                                SurfaceControl.Transaction t = new SurfaceControl.Transaction();
                                // Converts the animated center back to the top-left corner for the
                                // current scale. For example, a center x of 700 with an end width
                                // of 1080 at scale 0.5 gives a left of 700 - 270 = 430.
                                t.setPosition(leash, posX.getFloatValue() - endAbsBounds.width() * currentScaleX / 2.0f,
                                        posY.getFloatValue() - endAbsBounds.height() * currentScaleY / 2.0f);
                                t.setScale(leash, currentScaleX, currentScaleY);
                                t.apply();
                            }

                            @Override
                            public void onCancel(Object toTag) {
                                onComplete(toTag);
                            }

                            @Override
                            public void onComplete(Object toTag) {
                                animCount[0]--;
                                if (animCount[0] == 0) {
                                    finishCallback.onTransitionFinished(wct, null);
                                }
                            }
                        });
                // Animates from the start center and start scale to the end center at full scale.
                // No finish transaction values are set for this leash.
                Folme.useValue(animInfo)
                        .setTo(new Object[]{"posX", Float.valueOf(startCenterX), "posY", Float.valueOf(startCenterY),
                                "scaleX", Float.valueOf(startScaleX), "scaleY", Float.valueOf(startScaleY)})
                        .to(new Object[]{"posX", Float.valueOf(endCenterX), "posY", Float.valueOf(endCenterY),
                                "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), config});
                handled = true;
            } else if (change.getLeash() != null && taskInfo.getWindowingMode() == 5
                    && taskInfo.miuiFreeFormStackInfo != null) {
                // Freeform task without pending animation keeps its freeform scale
                float freeFormScale = taskInfo.miuiFreeFormStackInfo.freeFormScale;
                startTransaction.setScale(change.getLeash(), freeFormScale, freeFormScale);
            }
        }
        return handled;
    }

    private boolean startSplitToFreeformAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        // The counter is a field rather than a local because the listeners and the rotation
        // callback mutate it. It is reset at the start of every split-to-freeform transition.
        this.mSplitToFreeformTransAnimCount = 0;
        final WindowContainerTransaction wct = new WindowContainerTransaction();
        TransitionInfo.Change rotationChange = MiuiMultiWinUtils.dispatchRotationAnimation(this.mTransitions, transition, info,
                startTransaction, finishTransaction, () -> {
                    mSplitToFreeformTransAnimCount--;
                    if (mSplitToFreeformTransAnimCount == 0) {
                        finishCallback.onTransitionFinished(wct, null);
                    }
                });
        if (rotationChange != null) {
            this.mSplitToFreeformTransAnimCount++;
        }
        boolean handled = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            // Skip wallpaper changes
            if ((change.getFlags() & 2) != 0) {
                continue;
            }
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            // No mode 6 filter here: the freeform branch checks it, while the fullscreen branch
            // accepts any mode.
            if (taskInfo == null || taskInfo.taskId == -1) {
                continue;
            }
            ActivityManager.RunningTaskInfo pendingInfo = (ActivityManager.RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
            Float scale = (Float) this.mFreeformStartScale.get(taskInfo.taskId);
            // Freeform branch. It needs a pending task info, a nonzero freeform scale, windowing
            // mode 5 and a mode 6 change.
            if (pendingInfo != null && change.getMode() == 6 && change.getStartAbsBounds() != null
                    && change.getEndAbsBounds() != null && change.getLeash() != null
                    && info.getRootLeash() != null && taskInfo.getWindowingMode() == 5 && scale != null
                    && scale.floatValue() != 0.0f) {
                Slog.i(TAG, "startSplitToFreeformAnim: start freeform anim, taskId:" + taskInfo.taskId
                        + "  freeformScale:" + scale);
                this.mSplitToFreeformTransAnimCount++;
                this.mPendingTaskInfo.remove(taskInfo.taskId);
                this.mFreeformStartScale.remove(taskInfo.taskId);
                final SurfaceControl leash = change.getLeash();
                Rect startAbsBounds = change.getStartAbsBounds();
                Rect endAbsBounds = change.getEndAbsBounds();
                if (rotationChange != null) {
                    startTransaction.setLayer(leash, Integer.MAX_VALUE);
                    // The freeform scale is recomputed after rotation, and the resulting bounds
                    // are applied to the task through wct.
                    scale = MiuiMultiWinUtils.adjustFreeformBoundsAfterRotation(rotationChange, taskInfo, endAbsBounds,
                            this.mContext, this.mMiuiDisplayInfo, this.mFreeformModeTaskRepository);
                    wct.setBounds(pendingInfo.token, endAbsBounds);
                }
                startTransaction.setPosition(leash, startAbsBounds.left, startAbsBounds.top);
                float startScaleX = startAbsBounds.width() * 1.0f / endAbsBounds.width();
                float startScaleY = startAbsBounds.height() * 1.0f / endAbsBounds.height();
                startTransaction.setScale(leash, startScaleX, startScaleY);
                startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                MiuiMultiWinTrackUtils.trackEnterFreeformByControl(this.mContext, taskInfo, this.mFreeformModeTaskRepository);
                // A uniform scale is equivalent to the matrix used in the single-open path.
                finishTransaction.setScale(leash, scale, scale);
                finishTransaction.setPosition(leash, endAbsBounds.left, endAbsBounds.top);
                finishTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                // The corner radius is divided by the scale so the visible radius after scaling is
                // mFreeformCornerRadius.
                finishTransaction.setCornerRadius(leash, this.mFreeformCornerRadius / scale.floatValue());
                MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
                AnimSpecialConfig moveEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
                AnimConfig config = new AnimConfig().setSpecial("posX", moveEase).setSpecial("posY", moveEase)
                        .setSpecial("scaleX", moveEase).setSpecial("scaleY", moveEase)
                        .addListeners(new TransitionListener() {
                            @Override
                            public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                                UpdateInfo posX = UpdateInfo.findByName(updateList, "posX");
                                UpdateInfo posY = UpdateInfo.findByName(updateList, "posY");
                                UpdateInfo scaleX = UpdateInfo.findByName(updateList, "scaleX");
                                UpdateInfo scaleY = UpdateInfo.findByName(updateList, "scaleY");
                                UpdateInfo cornerRadius = UpdateInfo.findByName(updateList, "cornerRadius");
                                if (posX == null || posY == null || scaleX == null || scaleY == null) {
                                    return;
                                }
                                SurfaceControl.Transaction t = new SurfaceControl.Transaction();
                                t.setPosition(leash, posX.getFloatValue(), posY.getFloatValue());
                                t.setScale(leash, scaleX.getFloatValue(), scaleY.getFloatValue());
                                if (cornerRadius != null && scaleX.getFloatValue() != 0.0f) {
                                    t.setCornerRadius(leash, cornerRadius.getFloatValue() / scaleX.getFloatValue());
                                }
                                t.apply();
                            }

                            @Override
                            public void onCancel(Object toTag) {
                                onComplete(toTag);
                            }

                            @Override
                            public void onComplete(Object toTag) {
                                mSplitToFreeformTransAnimCount--;
                                if (mSplitToFreeformTransAnimCount == 0) {
                                    finishCallback.onTransitionFinished(wct, null);
                                }
                            }
                        });
                // This eases from the split position, size and corner radius to the freeform
                // position, scale and corner radius.
                Folme.useValue(animInfo)
                        .setTo(new Object[]{"posX", Float.valueOf(startAbsBounds.left * 1.0f), "posY",
                                Float.valueOf(startAbsBounds.top * 1.0f), "scaleX", Float.valueOf(startScaleX), "scaleY",
                                Float.valueOf(startScaleY), "cornerRadius", Float.valueOf(this.mSplitCornerRadius)})
                        .to(new Object[]{"posX", Float.valueOf(endAbsBounds.left), "posY", Float.valueOf(endAbsBounds.top),
                                "scaleX", scale, "scaleY", scale, "cornerRadius",
                                Float.valueOf(this.mFreeformCornerRadius), config});
                handled = true;
            } else if (pendingInfo != null && change.getStartAbsBounds() != null
                    && change.getEndAbsBounds() != null && change.getLeash() != null
                    && info.getRootLeash() != null && taskInfo.getWindowingMode() == 1) {
                Slog.i(TAG, "startSplitToFreeformAnim: start fullscreen anim, taskId:" + taskInfo.taskId
                        + "  freeformScale:" + scale);
                // Counted like the freeform animations, so the transition also waits for this one
                // to complete.
                this.mSplitToFreeformTransAnimCount++;
                this.mPendingTaskInfo.remove(taskInfo.taskId);
                final SurfaceControl leash = change.getLeash();
                Rect startAbsBounds = change.getStartAbsBounds();
                Rect endAbsBounds = change.getEndAbsBounds();
                // Unlike the single-open full path, position is animated as the top-left corner,
                // not the center.
                startTransaction.setPosition(leash, startAbsBounds.left, startAbsBounds.top);
                float startScaleX = startAbsBounds.width() * 1.0f / endAbsBounds.width();
                float startScaleY = startAbsBounds.height() * 1.0f / endAbsBounds.height();
                startTransaction.setScale(leash, startScaleX, startScaleY);
                startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
                AnimSpecialConfig moveEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
                AnimConfig config = new AnimConfig().setSpecial("posX", moveEase).setSpecial("posY", moveEase)
                        .setSpecial("scaleX", moveEase).setSpecial("scaleY", moveEase)
                        .addListeners(new TransitionListener() {
                            @Override
                            public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                                UpdateInfo posX = UpdateInfo.findByName(updateList, "posX");
                                UpdateInfo posY = UpdateInfo.findByName(updateList, "posY");
                                UpdateInfo scaleX = UpdateInfo.findByName(updateList, "scaleX");
                                UpdateInfo scaleY = UpdateInfo.findByName(updateList, "scaleY");
                                if (posX == null || posY == null || scaleX == null || scaleY == null) {
                                    return;
                                }
                                SurfaceControl.Transaction t = new SurfaceControl.Transaction();
                                t.setPosition(leash, posX.getFloatValue(), posY.getFloatValue());
                                t.setScale(leash, scaleX.getFloatValue(), scaleY.getFloatValue());
                                t.apply();
                            }

                            @Override
                            public void onCancel(Object toTag) {
                                onComplete(toTag);
                            }

                            @Override
                            public void onComplete(Object toTag) {
                                mSplitToFreeformTransAnimCount--;
                                if (mSplitToFreeformTransAnimCount == 0) {
                                    finishCallback.onTransitionFinished(wct, null);
                                }
                            }
                        });
                // Ends at scale 1 with no corner radius values.
                Folme.useValue(animInfo)
                        .setTo(new Object[]{"posX", Float.valueOf(startAbsBounds.left * 1.0f), "posY",
                                Float.valueOf(startAbsBounds.top * 1.0f), "scaleX", Float.valueOf(startScaleX), "scaleY",
                                Float.valueOf(startScaleY)})
                        .to(new Object[]{"posX", Float.valueOf(endAbsBounds.left), "posY", Float.valueOf(endAbsBounds.top),
                                "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), config});
            } else if (change.getLeash() != null && taskInfo.getWindowingMode() == 5
                    && taskInfo.miuiFreeFormStackInfo != null) {
                // Freeform task without pending animation keeps its freeform scale
                float freeFormScale = taskInfo.miuiFreeFormStackInfo.freeFormScale;
                // Applied only to the start transaction. This leash gets no animation and no
                // counter change.
                startTransaction.setScale(change.getLeash(), freeFormScale, freeFormScale);
            }
        }
        return handled;
    }
}
