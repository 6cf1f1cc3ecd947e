/*
 * Entry point for multi-window switch gestures, which builds one MiuiMultiWinGestureHandler from
 * its collaborators and forwards every call to it. The constructor passes the display info,
 * transitions, task organizer, split-screen, tips, decor view model, freeform repository and
 * transaction queues straight through, so the controller adds no logic of its own. Callers either
 * go through the forwarding methods or take the handler directly from the getter.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import com.android.launcher3.icons.IconProvider;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.fullscreen.FullscreenTaskListener;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiMultiWinSwitchUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiWindowDecorViewModel;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.DragTaskInfo;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.MiuiMultiWinGestureHandler;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions;

public class MiuiMultiWinSwitchController {

    private final MiuiMultiWinGestureHandler mMiuiMultiWinGestureHandler;

    /**
     * Kept only to hand to the gesture handler at construction; nothing else here reads it
     * afterwards.
     */
    private MiuiDisplayInfo mMiuiDisplayInfo;
    private Context mContext;

    public MiuiMultiWinSwitchController(Context context,
            Transitions transitions,
            RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer,
            IconProvider iconProvider,
            TransactionPool transactionPool,
            PackageManager pm,
            MiuiMultiwinTouchStatus miuiMultiwinTouchStatus,
            SoScSplitScreenController soScSplitScreenController,
            MiuiTipsController miuiTipsController,
            MiuiMultiWinSwitchUtils miuiMultiWinSwitchUtils,
            MiuiDisplayInfo miuiDisplayInfo,
            MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository,
            MiuiWindowDecorViewModel miuiWindowDecorViewModel,
            SyncTransactionQueue syncTransactionQueue) {
        mContext = context;
        mMiuiDisplayInfo = miuiDisplayInfo;
        // The handler is created once and held final, so every forwarding method below targets the
        // same instance and shares whatever state it keeps.
        mMiuiMultiWinGestureHandler = new MiuiMultiWinGestureHandler(
                mMiuiDisplayInfo, context, iconProvider, transitions, rootTaskDisplayAreaOrganizer,
                transactionPool, pm, miuiMultiwinTouchStatus, soScSplitScreenController,
                miuiTipsController, miuiMultiWinSwitchUtils,
                miuiWindowDecorViewModel, miuiFreeformModeTaskRepository, syncTransactionQueue);
    }

    /**
     * Gives callers direct access to the gesture handler for operations this controller does not
     * forward.
     */
    public MiuiMultiWinGestureHandler getmMiuiMultiWinGestureHandler() {
        return mMiuiMultiWinGestureHandler;
    }

    /**
     * Touch input reaches the gesture logic only through this pass-through; the controller does no
     * filtering of its own.
     */
    public void handleMotionEvent(MotionEvent motionEvent) {
        mMiuiMultiWinGestureHandler.handleMotionEvent(motionEvent);
    }

    /**
     * Hands the dragged task's details to the gesture handler, which uses them while it handles
     * the drag.
     */
    public void setDragTaskInfo(DragTaskInfo dragTaskInfo) {
        mMiuiMultiWinGestureHandler.setDragTaskInfo(dragTaskInfo);
    }

    public void setFullscreenTaskListener(FullscreenTaskListener fullscreenTaskListener) {
        mMiuiMultiWinGestureHandler.setFullscreenTaskListener(fullscreenTaskListener);
    }

    /**
     * Delegates shutdown to the gesture handler; the controller keeps no state of its own to
     * release.
     */
    public void close(){
        mMiuiMultiWinGestureHandler.close();
    }
}
