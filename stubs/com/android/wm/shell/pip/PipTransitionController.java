// Stand-in for the open-source window-manager shell library's PipTransitionController.
package com.android.wm.shell.pip;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

/**
 * Picture-in-picture transitions: a task entering PiP is moved into the PiP bounds, a third of the
 * display's width at 16:9 in the bottom-right corner. PiP's own animation is not here: the surface
 * is put into its end state at once.
 */
public abstract class PipTransitionController implements Transitions.TransitionHandler {
    private static final int WINDOWING_MODE_PINNED = 2;
    private static final int MARGIN = 16;

    protected final Rect mPipBounds = new Rect();

    protected PipTransitionController(Context context, Transitions transitions) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels / 3;
        int height = width * 9 / 16;
        mPipBounds.set(dm.widthPixels - MARGIN - width, dm.heightPixels - MARGIN - height,
                dm.widthPixels - MARGIN, dm.heightPixels - MARGIN);
    }

    public Rect getPipBounds() {
        return new Rect(mPipBounds);
    }

    /** Whether the change is a task entering PiP. */
    public boolean isEnteringPip(TransitionInfo.Change change, int transitType) {
        ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
        return taskInfo != null && taskInfo.getWindowingMode() == WINDOWING_MODE_PINNED
                && (change.getMode() == 6 || change.getMode() == 1 || change.getMode() == 3);
    }

    /** Whether the request asks for a task to enter PiP. */
    public boolean requestHasPipEnter(TransitionRequestInfo request) {
        return request.getType() == 10 && request.getPipTask() != null;
    }

    /** Adds the PiP enter of the request to the transaction. */
    public void augmentRequest(IBinder transition, TransitionRequestInfo request, WindowContainerTransaction outWct) {
        if (!requestHasPipEnter(request)) {
            throw new IllegalStateException("Called PiP augmentRequest when request has no PiP");
        }
        outWct.setBounds(request.getPipTask().token, mPipBounds);
    }

    /** Moves the entering task into the PiP bounds and finishes. */
    public void startEnterAnimation(TransitionInfo.Change pipChange, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        SurfaceControl leash = pipChange.getLeash();
        startTransaction.show(leash);
        startTransaction.setPosition(leash, mPipBounds.left, mPipBounds.top);
        startTransaction.setWindowCrop(leash, mPipBounds.width(), mPipBounds.height());
        finishTransaction.setPosition(leash, mPipBounds.left, mPipBounds.top);
        finishTransaction.setWindowCrop(leash, mPipBounds.width(), mPipBounds.height());
        startTransaction.apply();
        finishCallback.onTransitionFinished(null, null);
    }

    /** Puts the PiP task's surface where PiP is, in both transactions. */
    public void syncPipSurfaceState(TransitionInfo info, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction) {
        for (TransitionInfo.Change change : info.getChanges()) {
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            if (taskInfo != null && taskInfo.getWindowingMode() == WINDOWING_MODE_PINNED) {
                startTransaction.setPosition(change.getLeash(), mPipBounds.left, mPipBounds.top);
                finishTransaction.setPosition(change.getLeash(), mPipBounds.left, mPipBounds.top);
            }
        }
    }

    /** Ends a running PiP animation; the animations here end at once, so there is none. */
    public void end() {
    }
}
