/*
 * Moves the operate task leash on each frame of a drag. It reads position, scale and corner radius
 * from the handler's mMiuiMultiWinAnimInfo and crops the leash to the task's size. Completion and
 * cancel only call the superclass.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class DragMoveCropListener extends TransitionListener {
    final MiuiMultiWinGestureHandler handler;

    public DragMoveCropListener(MiuiMultiWinGestureHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(Object toTag) {
        super.onComplete(toTag);
    }

    @Override
    public void onCancel(Object toTag) {
        super.onCancel(toTag);
    }

    @Override
    public void onUpdate(Object toTag, Collection update) {
        // Nothing is written once the handler marks the drag or the move animation cancelled, or
        // when the leash is absent or released.
        if (!this.handler.mCanceled && !this.handler.mCancelMoveAnim && this.handler.getOperateTaskLeash() != null && this.handler.getOperateTaskLeash().isValid()) {
            // A new transaction is built on each frame instead of one taken from the handler's
            // pool.
            SurfaceControl.Transaction t = new SurfaceControl.Transaction();
            MiuiFrameworkExtras.deferAnimation(t, this.handler.getOperateTaskLeash(), 3);
            t.setPosition(this.handler.getOperateTaskLeash(), this.handler.mMiuiMultiWinAnimInfo.getPosX(), this.handler.mMiuiMultiWinAnimInfo.getPosY());
            t.setScale(this.handler.getOperateTaskLeash(), this.handler.mMiuiMultiWinAnimInfo.getScaleX(), this.handler.mMiuiMultiWinAnimInfo.getScaleY());
            // The crop uses only the width and height of mTaskBounds, so it starts at the leash's
            // own origin whatever the bounds' offset.
            t.setWindowCrop(this.handler.getOperateTaskLeash(), this.handler.mTaskBounds.width(), this.handler.mTaskBounds.height());
            // Unlike DragMoveListener, the radius here is not divided by the scale.
            t.setCornerRadius(this.handler.getOperateTaskLeash(), this.handler.mMiuiMultiWinAnimInfo.getCornerRadius());
            if (this.handler.mDragTaskInfo.getTaskInfo().getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW) {
                // The layer is raised to 5000 only in multi-window mode, and it is set again on
                // every frame.
                t.setLayer(this.handler.getOperateTaskLeash(), 5000);
            }
            t.apply();
        }
    }
}
