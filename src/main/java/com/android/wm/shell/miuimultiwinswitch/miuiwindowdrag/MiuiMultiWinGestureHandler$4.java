package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Drag-frame listener that positions, scales and crops the operate leash without touching the
 * cover layer. Complete and cancel only defer to the base class.
 */
class MiuiMultiWinGestureHandler$4 extends TransitionListener {
    final /* synthetic */ MiuiMultiWinGestureHandler this$0;

    public MiuiMultiWinGestureHandler$4(MiuiMultiWinGestureHandler this$0) {
        this.this$0 = this$0;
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
        if (!MiuiMultiWinGestureHandler._$$Nest$fgetmCanceled(this.this$0) && !MiuiMultiWinGestureHandler._$$Nest$fgetmCancelMoveAnim(this.this$0) && MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0) != null && MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0).isValid()) {
            SurfaceControl.Transaction t = new SurfaceControl.Transaction();
            t.deferAnimation(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), 3);
            t.setPosition(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getPosX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getPosY());
            t.setScale(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleX(), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getScaleY());
            // The crop is mTaskBounds width and height, in the leash's own unscaled units.
            t.setWindowCrop(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmTaskBounds(this.this$0).width(), MiuiMultiWinGestureHandler._$$Nest$fgetmTaskBounds(this.this$0).height());
            // The radius is set as given, not divided by the scale as the cover-drawing listeners
            // do.
            t.setCornerRadius(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), MiuiMultiWinGestureHandler._$$Nest$fgetmMiuiMultiWinAnimInfo(this.this$0).getCornerRadius());
            // In windowing mode 6 the leash is raised to layer 5000 each frame. The listener that
            // updates mBackToOriginalAnimationRunning lowers it to 1.
            if (MiuiMultiWinGestureHandler._$$Nest$fgetmDragTaskInfo(this.this$0).getTaskInfo().getWindowingMode() == 6) {
                t.setLayer(MiuiMultiWinGestureHandler._$$Nest$mgetOperateTaskLeash(this.this$0), 5000);
            }
            t.apply();
        }
    }
}
