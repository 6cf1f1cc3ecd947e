package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Drag-frame listener that positions, scales and crops the operate leash without touching the
 * cover layer. Complete and cancel only defer to the base class.
 */
class DragMoveCropListener extends TransitionListener {
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;

    public DragMoveCropListener(MiuiMultiWinGestureHandler handler) {
        this.this$0 = handler;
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
        // Frames stop once mCanceled or mCancelMoveAnim is set, or once the leash is null or
        // released.
        if (!this.this$0.mCanceled && !this.this$0.mCancelMoveAnim && this.this$0.getOperateTaskLeash() != null && this.this$0.getOperateTaskLeash().isValid()) {
            SurfaceControl.Transaction t = new SurfaceControl.Transaction();
            MiuiFrameworkExtras.deferAnimation(t, this.this$0.getOperateTaskLeash(), 3);
            t.setPosition(this.this$0.getOperateTaskLeash(), this.this$0.mMiuiMultiWinAnimInfo.getPosX(), this.this$0.mMiuiMultiWinAnimInfo.getPosY());
            t.setScale(this.this$0.getOperateTaskLeash(), this.this$0.mMiuiMultiWinAnimInfo.getScaleX(), this.this$0.mMiuiMultiWinAnimInfo.getScaleY());
            // The crop is mTaskBounds width and height, in the leash's own unscaled units.
            t.setWindowCrop(this.this$0.getOperateTaskLeash(), this.this$0.mTaskBounds.width(), this.this$0.mTaskBounds.height());
            // The radius is set as given, not divided by the scale as the cover-drawing listeners
            // do.
            t.setCornerRadius(this.this$0.getOperateTaskLeash(), this.this$0.mMiuiMultiWinAnimInfo.getCornerRadius());
            // In windowing mode 6 the leash is raised to layer 5000 each frame. The listener that
            // updates mBackToOriginalAnimationRunning lowers it to 1.
            if (this.this$0.mDragTaskInfo.getTaskInfo().getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW) {
                t.setLayer(this.this$0.getOperateTaskLeash(), 5000);
            }
            t.apply();
        }
    }
}
