package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.SurfaceControl;

import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiDisplayInfo;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiWindowDecorViewModel;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;

/**
 * Animates a freeform window that the freeform module drags by its caption over the multi-window
 * hot areas: it follows the finger at the hot area's scale with its cover, and springs back to its
 * freeform bounds when it is released where no switch applies.
 */
public class MiuiMultiWinAnimation {
    final MiuiMultiWinGestureHandler mHandler;
    final TransactionPool mTransactionPool;
    final MiuiDisplayInfo mMiuiDisplayInfo;
    final SyncTransactionQueue mSyncQueue;
    final SoScSplitScreenController mSoScSplitScreenController;
    final MiuiWindowDecorViewModel mWindowDecorViewModel;
    /** Shared with the gesture handler: the dragged task's bounds at the down event. */
    final Rect mTaskBounds;
    final MiuiCoverLayerController mMiuiCoverLayerController;

    DragTaskInfo mDragTaskInfo;
    boolean isAddedCover;
    boolean mCanceled;
    boolean mCancelMoveAnim;
    boolean mIsHandlingFreeformUp;
    /** Display rotation when the drag began; a rotation mid-animation freezes it. */
    int mRotation;
    int mFreeformToFullTransAnimCount;
    int mFreeformToSplitTransAnimCount;
    int mFreeformToSplitUnsupportedAnimCount;
    int mFreeformRepleceSplitTransAnimCount;
    int mFreeformSqueeSplitTransAnimCount;
    int mFreeformFillSplitTransAnimCount;

    MiuiMultiWinAnimation(MiuiMultiWinGestureHandler handler) {
        mHandler = handler;
        mTransactionPool = handler.mTransactionPool;
        mMiuiDisplayInfo = handler.mMiuiDisplayInfo;
        mSyncQueue = handler.mSyncQueue;
        mSoScSplitScreenController = handler.mSoScSplitScreenController;
        mWindowDecorViewModel = handler.mWindowDecorViewModel;
        mTaskBounds = handler.mTaskBounds;
        mMiuiCoverLayerController = handler.mMiuiCoverLayerController;
    }

    void onFreeformDown(MiuiFreeformModeTaskInfo taskInfo) {
        mCanceled = false;
        mCancelMoveAnim = false;
        mIsHandlingFreeformUp = false;
        mRotation = mMiuiDisplayInfo.getDisplayLayout().mRotation;
    }

    /**
     * Moves the window's animated values toward the finger, and the cover's by the given (name,
     * value) pairs; {@link FreeformDragMoveListener} draws each frame.
     */
    void moveFreeform(MiuiFreeformModeTaskInfo taskInfo, float posX, float posY, float scaleX, float scaleY,
            List<Object> coverTargets) {
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = taskInfo.getFolmeControl();
        List<Object> args = new ArrayList<>(Arrays.asList("folmePosX", posX, "folmePosY", posY,
                "folmeScaleX", scaleX, "folmeScaleY", scaleY));
        args.addAll(coverTargets);
        args.add(new AnimConfig().setSpecial("folmePosX", MiuiMultiWinGestureHandler.sWindowMoveEase)
                .setSpecial("folmePosY", MiuiMultiWinGestureHandler.sWindowMoveEase)
                .setSpecial("folmeScaleX", MiuiMultiWinGestureHandler.sWindowSizeEase)
                .setSpecial("folmeScaleY", MiuiMultiWinGestureHandler.sWindowSizeEase)
                .addListeners(new FreeformDragMoveListener(this, taskInfo, folmeControl)));
        Folme.useValue(folmeControl).to(args.toArray());
    }

    /** Springs the window back to its freeform bounds and scale; {@link FreeformMoveBackListener} commits them. */
    void moveFreeformBack(MiuiFreeformModeTaskInfo taskInfo) {
        mCancelMoveAnim = true;
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = taskInfo.getFolmeControl();
        Rect targetBounds = new Rect(taskInfo.getBounds());
        float scale = taskInfo.getFreeformScale();
        PointF targetScale = new PointF(scale, scale);
        mIsHandlingFreeformUp = true;
        Folme.useValue(folmeControl).to("folmePosX", (float) targetBounds.left,
                "folmePosY", (float) targetBounds.top, "folmeScaleX", scale, "folmeScaleY", scale,
                "leashAlpha", 1.0f, "coverLayerAlpha", 0.0f,
                new AnimConfig().setSpecial("folmePosX", MiuiMultiWinGestureHandler.sWindowMoveEase)
                        .setSpecial("folmePosY", MiuiMultiWinGestureHandler.sWindowMoveEase)
                        .setSpecial("folmeScaleX", MiuiMultiWinGestureHandler.sWindowSizeEase)
                        .setSpecial("folmeScaleY", MiuiMultiWinGestureHandler.sWindowSizeEase)
                        .addListeners(new FreeformMoveBackListener(this, taskInfo, folmeControl, targetBounds, targetScale)));
    }

    void finishTransition(int type, Transitions.TransitionFinishCallback finishCallback,
            SurfaceControl.Transaction finishTransaction) {
        mHandler.finishTransition(type, finishCallback, finishTransaction);
    }
}
