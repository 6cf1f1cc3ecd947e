package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.view.SurfaceControl.Transaction;
import android.window.TransitionInfo;
import android.window.TransitionInfo.Change;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinTrackUtils;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.MiuiMultiWinGestureHandler;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;
import com.android.wm.shell.transition.Transitions.TransitionHandler;

import miui.app.MiuiFreeFormManager.MiuiFreeFormStackInfo;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;

/**
 * Animates tasks leaving freeform into split, full screen or single layouts. It uses per-task data
 * queued in the two pending maps, which are keyed by taskId.
 */
public class MiuiTaskTransitionHandler implements TransitionHandler, TaskTransitionStarter {

    private static final float SQVIEW_BACKGROUND_SCALE = 0.8f;
    private static final float SQVIEW_BACKGROUND_TABLET_SCALE = 0.9f;

    /**
     * Reset at the start of each run and raised once per animation started in it.
     */
    private int mFreeformSqueeSplitTransAnimCount;
    private int mFreeformToFullTransAnimCount;
    private float mFreeformCornerRadius;

    private float mSplitCornerRadius;
    private float mFullScreenDeviceCorner;
    /**
     * Values are RunningTaskInfo, removed when their change is animated.
     */
    private final SparseArray mPendingTaskInfo;
    /**
     * Values are MiuiFreeFormStackInfo, whose freeFormScale sizes the start frame. Entries are
     * removed when animated.
     */
    private final SparseArray mPendingFreeformModeTaskInfo;
    private final SoScSplitScreenController mSplitScreenController;
    private final Context mContext;

    /**
     * Animates freeform-stack and pending-task changes into split. Returns true only if a
     * freeform-stack change was animated.
     */
    private boolean startFreeformSqueeSplitAnim(IBinder iBinder, TransitionInfo transitionInfo,
            Transaction transaction, Transaction transaction2, TransitionFinishCallback transitionFinishCallback) {
        this.mFreeformSqueeSplitTransAnimCount = 0;
        boolean z2 = false;
        for (Change change : transitionInfo.getChanges()) {
            // Changes with flag bit 2 set are skipped. A null task or a taskId of -1 leaves
            // nothing to look up.
            if ((change.getFlags() & 2) == 0) {
                RunningTaskInfo taskInfo = change.getTaskInfo();
                if (!(taskInfo == null || taskInfo.taskId == -1)) {
                    RunningTaskInfo runningTaskInfo = (RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
                    MiuiFreeFormStackInfo miuiFreeFormStackInfo = (MiuiFreeFormStackInfo) this.mPendingFreeformModeTaskInfo.get(taskInfo.taskId);
                    // A task with both a pending freeform stack entry and a pending task entry
                    // takes this freeform branch; its pending task entry stays in its map for a
                    // later transition.
                    if (change.getStartAbsBounds() == null || change.getEndAbsBounds() == null || change.getLeash() == null || transitionInfo.getRootLeash() == null || miuiFreeFormStackInfo == null) {
                        if (runningTaskInfo == null || transitionInfo.getRootLeash() == null || change.getLeash() == null || change.getStartAbsBounds() == null || change.getEndAbsBounds() == null) {
                            // Changes without usable pending data get no animation. Tasks of
                            // activity type 2 only have their leash dropped to layer -1.
                            if (taskInfo.getActivityType() == 2) {
                                if (change.getLeash() != null) {
                                    transaction.setLayer(change.getLeash(), -1);
                                }
                            }
                        } else {
                            // Each pending entry is consumed once, so it drives at most one
                            // animation.
                            this.mFreeformSqueeSplitTransAnimCount++;
                            this.mPendingTaskInfo.remove(taskInfo.taskId);
                            SurfaceControl leash = change.getLeash();
                            Rect startAbsBounds = change.getStartAbsBounds();
                            Rect endAbsBounds = change.getEndAbsBounds();
                            transaction.setPosition(leash, (float) startAbsBounds.left, (float) startAbsBounds.top);
                            // Starts the leash at the ratio of start size to end size; 540 px into
                            // 1080 px gives 0.5.
                            transaction.setScale(leash, (((float) startAbsBounds.width()) * 1.0f) / ((float) endAbsBounds.width()), (((float) startAbsBounds.height()) * 1.0f) / ((float) endAbsBounds.height()));
                            float f = (float) endAbsBounds.left;
                            float f2 = (float) endAbsBounds.top;
                            MiuiMultiWinAnimInfo miuiMultiWinAnimInfo = new MiuiMultiWinAnimInfo();
                            AnimConfig addListeners = new AnimConfig().setSpecial("PosX", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("PosY", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("ScaleX", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("ScaleY", MiuiMultiWinGestureHandler.sWindowMoveEase).addListeners(new MiuiTaskTransitionHandler$20(this, leash, miuiMultiWinAnimInfo, transitionInfo, transitionFinishCallback, transaction2));
                            // PosX and PosY are top-left corners here, while the freeform branch
                            // animates centers. These property names differ in case from that
                            // branch, so each config's setSpecial names must stay matched to its
                            // own to() call.
                            Folme.useValue(miuiMultiWinAnimInfo).setTo("PosX", Float.valueOf(((float) startAbsBounds.left) * 1.0f), "PosY", Float.valueOf(((float) startAbsBounds.top) * 1.0f), "ScaleX", Float.valueOf(1.0f), "ScaleY", Float.valueOf(1.0f)).to("PosX", Float.valueOf(f), "PosY", Float.valueOf(f2), "ScaleX", Float.valueOf(1.0f), "ScaleY", Float.valueOf(1.0f), addListeners);
                            // Called once per animated pending-task change.
                            this.mSplitScreenController.resetSoScMinimized(true);
                        }
                    } else {
                        this.mFreeformSqueeSplitTransAnimCount++;
                        this.mPendingFreeformModeTaskInfo.remove(taskInfo.taskId);
                        SurfaceControl leash2 = change.getLeash();
                        Rect startAbsBounds2 = change.getStartAbsBounds();
                        Rect endAbsBounds2 = change.getEndAbsBounds();
                        float f3 = miuiFreeFormStackInfo.freeFormScale;
                        // Reparented to the root leash first, so the maximum layer orders it above
                        // the other children of that root.
                        transaction.reparent(leash2, transitionInfo.getRootLeash());
                        transaction.setLayer(leash2, Integer.MAX_VALUE);
                        transaction.setPosition(leash2, (float) startAbsBounds2.left, (float) startAbsBounds2.top);
                        // Start size times the freeform scale, over the end size: 1000 px wide at
                        // scale 0.5 into 1080 px gives 500 / 1080 ≈ 0.463. This is float division,
                        // so empty end bounds give Infinity or NaN rather than an exception.
                        float width = (((float) startAbsBounds2.width()) * f3) / ((float) endAbsBounds2.width());
                        float height = (((float) startAbsBounds2.height()) * f3) / ((float) endAbsBounds2.height());
                        transaction.setScale(leash2, width, height);
                        // Crops to the end size in both transactions. The second transaction is
                        // also handed to the listener, so it keeps the same crop and ends at the
                        // split radius.
                        transaction.setWindowCrop(leash2, endAbsBounds2.width(), endAbsBounds2.height());
                        transaction2.setWindowCrop(leash2, endAbsBounds2.width(), endAbsBounds2.height());
                        transaction2.setCornerRadius(leash2, this.mSplitCornerRadius);
                        // Center of the scaled freeform window
                        float f4 = (((float) startAbsBounds2.width()) * f3) / 2.0f + ((float) startAbsBounds2.left);
                        float f5 = (((float) startAbsBounds2.height()) * f3) / 2.0f + ((float) startAbsBounds2.top);
                        float f6 = (float) endAbsBounds2.left;
                        float f7 = (float) endAbsBounds2.top;
                        MiuiMultiWinAnimInfo miuiMultiWinAnimInfo2 = new MiuiMultiWinAnimInfo();
                        AnimConfig addListeners2 = new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).addListeners(new MiuiTaskTransitionHandler$19(this, leash2, miuiMultiWinAnimInfo2, endAbsBounds2, transitionInfo, transitionFinishCallback, transaction2));
                        // Runs from the scaled start center to the end center. With left 100,
                        // width 1000 and scale 0.5 the start x is 350. Scale goes to 1 and the
                        // radius goes from freeform to split.
                        Folme.useValue(miuiMultiWinAnimInfo2).setTo("posX", Float.valueOf(f4), "posY", Float.valueOf(f5), "scaleX", Float.valueOf(width), "scaleY", Float.valueOf(height), "cornerRadius", Float.valueOf(this.mFreeformCornerRadius)).to("posX", Float.valueOf(((float) endAbsBounds2.width()) / 2.0f + f6), "posY", Float.valueOf(((float) endAbsBounds2.height()) / 2.0f + f7), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(this.mSplitCornerRadius), addListeners2);
                        // Only this branch sets the result. A call that animates only pending-task
                        // changes still returns false and ends the multi-window switch below.
                        z2 = true;
                    }
                }
            }
        }
        // No freeform-stack change was animated, so the switch ends here and false is returned.
        if (!z2) {
            this.mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return z2;
    }

    /**
     * Same split of freeform-stack and pending-task changes, ending full screen. Unlike the split
     * case, a false result does not end the multi-window switch here.
     */
    private boolean startFreeformToFullAnim(IBinder iBinder, TransitionInfo transitionInfo, Transaction transaction, Transaction transaction2, TransitionFinishCallback transitionFinishCallback) {
        this.mFreeformToFullTransAnimCount = 0;
        // This runs on the same transaction before the loop, so the per-change settings below come
        // after it. A true result skips the crop in the freeform branch.
        boolean handlerFreeToFullLeashStatus = MiuiMultiWinUtils.handlerFreeToFullLeashStatus(transitionInfo.getChanges(), transaction);
        boolean z = false;
        for (Change change : transitionInfo.getChanges()) {
            if ((change.getFlags() & 2) == 0) {
                RunningTaskInfo taskInfo = change.getTaskInfo();
                if (!(taskInfo == null || taskInfo.taskId == -1)) {
                    MiuiFreeFormStackInfo miuiFreeFormStackInfo = (MiuiFreeFormStackInfo) this.mPendingFreeformModeTaskInfo.get(taskInfo.taskId);
                    RunningTaskInfo runningTaskInfo = (RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
                    if (change.getStartAbsBounds() == null || change.getEndAbsBounds() == null || change.getLeash() == null || transitionInfo.getRootLeash() == null || miuiFreeFormStackInfo == null) {
                        // This branch does not reparent, so it does not require a root leash.
                        if (!(runningTaskInfo == null || change.getLeash() == null || change.getStartAbsBounds() == null || change.getEndAbsBounds() == null)) {
                            this.mFreeformToFullTransAnimCount++;
                            this.mPendingTaskInfo.remove(taskInfo.taskId);
                            SurfaceControl leash = change.getLeash();
                            Rect startAbsBounds = change.getStartAbsBounds();
                            Rect endAbsBounds = change.getEndAbsBounds();
                            transaction.setPosition(leash, (float) startAbsBounds.left, (float) startAbsBounds.top);
                            transaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            transaction.setScale(leash, 1.0f, 1.0f);
                            transaction.setCornerRadius(leash, this.mFullScreenDeviceCorner);
                            // Integer division happens before the cast, so an odd width of 1081
                            // puts the center at left + 540.
                            float left = (float) (startAbsBounds.left + (startAbsBounds.width() / 2));
                            float top = (float) (startAbsBounds.top + (startAbsBounds.height() / 2));
                            float f = (float) endAbsBounds.left;
                            float width = ((float) endAbsBounds.width()) / 2.0f;
                            float f2 = (float) endAbsBounds.top;
                            float height = ((float) endAbsBounds.height()) / 2.0f;
                            // End scale of the fading background: 0.9 on tablets, 0.8 elsewhere.
                            float f3 = MiuiMultiWinUtils.IS_TABLET ? SQVIEW_BACKGROUND_TABLET_SCALE : SQVIEW_BACKGROUND_SCALE;
                            AnimSpecialConfig animSpecialConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 150.0f);
                            MiuiMultiWinAnimInfo miuiMultiWinAnimInfo = new MiuiMultiWinAnimInfo();
                            // Moves the start center to the end center while shrinking to the
                            // background scale and fading leashAlpha from 1 to 0. Only the fade
                            // has its own ease.
                            Folme.useValue(miuiMultiWinAnimInfo).setTo("PosX", Float.valueOf(left), "PosY", Float.valueOf(top), "ScaleX", Float.valueOf(1.0f), "ScaleY", Float.valueOf(1.0f), "leashAlpha", Float.valueOf(1.0f)).to("PosX", Float.valueOf(width + f), "PosY", Float.valueOf(height + f2), "ScaleX", Float.valueOf(f3), "ScaleY", Float.valueOf(f3), "leashAlpha", Float.valueOf(0f), new AnimConfig().setSpecial("leashAlpha", animSpecialConfig).addListeners(new MiuiTaskTransitionHandler$2(this, leash, miuiMultiWinAnimInfo, endAbsBounds, transitionInfo, transitionFinishCallback, transaction2)));
                        }
                    } else {
                        // Only this branch sets the result; the faded pending-task animation above
                        // leaves it false.
                        this.mFreeformToFullTransAnimCount++;
                        this.mPendingFreeformModeTaskInfo.remove(taskInfo.taskId);
                        SurfaceControl leash2 = change.getLeash();
                        Rect startAbsBounds2 = change.getStartAbsBounds();
                        Rect endAbsBounds2 = change.getEndAbsBounds();
                        float f4 = miuiFreeFormStackInfo.freeFormScale;
                        transaction.setPosition(leash2, (float) startAbsBounds2.left, (float) startAbsBounds2.top);
                        float width2 = (((float) startAbsBounds2.width()) * f4) / ((float) endAbsBounds2.width());
                        float height2 = (((float) startAbsBounds2.height()) * f4) / ((float) endAbsBounds2.height());
                        transaction.setScale(leash2, width2, height2);
                        if (!handlerFreeToFullLeashStatus) {
                            transaction.setWindowCrop(leash2, endAbsBounds2.width(), endAbsBounds2.height());
                        }
                        // Each radius is the freeform radius divided by the scale on that axis,
                        // e.g. 40 / 0.5 = 80, offsetting the scale set just above.
                        transaction.setCornerRadius(leash2, this.mFreeformCornerRadius / width2, this.mFreeformCornerRadius / height2);
                        transaction.setLayer(leash2, Integer.MAX_VALUE);
                        // Center of the scaled freeform window
                        float f5 = (((float) startAbsBounds2.width()) * f4) / 2.0f + ((float) startAbsBounds2.left);
                        float f6 = (((float) startAbsBounds2.height()) * f4) / 2.0f + ((float) startAbsBounds2.top);
                        float f7 = (float) endAbsBounds2.left;
                        float f8 = (float) endAbsBounds2.top;
                        MiuiMultiWinAnimInfo miuiMultiWinAnimInfo2 = new MiuiMultiWinAnimInfo();
                        AnimConfig addListeners = new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).addListeners(new MiuiTaskTransitionHandler$1(this, leash2, miuiMultiWinAnimInfo2, endAbsBounds2, transitionInfo, transitionFinishCallback, transaction2));
                        Folme.useValue(miuiMultiWinAnimInfo2).setTo("posX", Float.valueOf(f5), "posY", Float.valueOf(f6), "scaleX", Float.valueOf(width2), "scaleY", Float.valueOf(height2), "cornerRadius", Float.valueOf(this.mFreeformCornerRadius)).to("posX", Float.valueOf(((float) endAbsBounds2.width()) / 2.0f + f7), "posY", Float.valueOf(((float) endAbsBounds2.height()) / 2.0f + f8), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(this.mFullScreenDeviceCorner), addListeners);
                        z = true;
                    }
                }
            }
        }
        return z;
    }

    /**
     * Animates at most one freeform-stack change into the single layout. Returns whether one was
     * found.
     */
    private boolean startFreeformToSingleAnim(IBinder iBinder, TransitionInfo transitionInfo, Transaction transaction, Transaction transaction2, TransitionFinishCallback transitionFinishCallback) {
        boolean z = false;
        for (Change change : transitionInfo.getChanges()) {
            if ((change.getFlags() & 2) == 0) {
                RunningTaskInfo taskInfo = change.getTaskInfo();
                if (!(taskInfo == null || taskInfo.taskId == -1)) {
                    MiuiFreeFormStackInfo miuiFreeFormStackInfo = (MiuiFreeFormStackInfo) this.mPendingFreeformModeTaskInfo.get(taskInfo.taskId);
                    if (change.getEndAbsBounds() == null || change.getLeash() == null || transitionInfo.getRootLeash() == null || miuiFreeFormStackInfo == null) {
                        continue;
                    } else {
                        this.mPendingFreeformModeTaskInfo.remove(taskInfo.taskId);
                        SurfaceControl leash = change.getLeash();
                        Rect startAbsBounds = change.getStartAbsBounds();
                        Rect endAbsBounds = change.getEndAbsBounds();
                        float f = miuiFreeFormStackInfo.freeFormScale;
                        transaction.reparent(leash, transitionInfo.getRootLeash());
                        transaction.setPosition(leash, (float) startAbsBounds.left, (float) startAbsBounds.top);
                        float width = (((float) startAbsBounds.width()) * f) / ((float) endAbsBounds.width());
                        float height = (((float) startAbsBounds.height()) * f) / ((float) endAbsBounds.height());
                        transaction.setScale(leash, width, height);
                        transaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                        transaction.setCornerRadius(leash, this.mFreeformCornerRadius / width, this.mFreeformCornerRadius / height);
                        // One layer step above twice the change count; with 3 changes the layer is
                        // 8.
                        transaction.setLayer(leash, (transitionInfo.getChanges().size() * 2) + 2);
                        transaction2.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                        transaction2.setCornerRadius(leash, this.mSplitCornerRadius);
                        // Recorded once, for the one task being animated.
                        MiuiMultiWinTrackUtils.trackEnterSingleOpenByControl(this.mContext, this.mSplitScreenController, taskInfo);
                        // Center of the scaled freeform window
                        float f2 = (((float) startAbsBounds.width()) * f) / 2.0f + ((float) startAbsBounds.left);
                        float f3 = (((float) startAbsBounds.height()) * f) / 2.0f + ((float) startAbsBounds.top);
                        float f4 = (float) endAbsBounds.left;
                        float f5 = (float) endAbsBounds.top;
                        MiuiMultiWinAnimInfo miuiMultiWinAnimInfo = new MiuiMultiWinAnimInfo();
                        AnimConfig addListeners = new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).addListeners(new MiuiTaskTransitionHandler$11(this, leash, miuiMultiWinAnimInfo, endAbsBounds, transitionInfo, transitionFinishCallback, transaction2));
                        Folme.useValue(miuiMultiWinAnimInfo).setTo("posX", Float.valueOf(f2), "posY", Float.valueOf(f3), "scaleX", Float.valueOf(width), "scaleY", Float.valueOf(height), "cornerRadius", Float.valueOf(this.mFreeformCornerRadius)).to("posX", Float.valueOf(((float) endAbsBounds.width()) / 2.0f + f4), "posY", Float.valueOf(((float) endAbsBounds.height()) / 2.0f + f5), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(this.mSplitCornerRadius), addListeners);
                        z = true;
                        // Only the first usable freeform change is animated; later changes keep
                        // their pending entries.
                        break;
                    }
                }
            }
        }
        // Nothing was animated, so the switch ends here and false is returned.
        if (!z) {
            this.mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return z;
    }
}
