/*
 * Deferred positioning work for a MiuiBubbleMessageView, posted to the view so it runs after
 * layout, when the container's width and height are known. The constructor chosen fixes kind, and
 * run casts the three Object fields back to the types that constructor stored.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.views;

import android.graphics.PointF;

import com.android.wm.shell.R;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubble;

/**
 * Task posted to a flyout view. Mode 0 does the first placement for setupFlyoutStarting. Mode 1
 * refreshes the message and re-places the view on the next frame. messageView, pointOrMessage and
 * callbackOrPoint hold the constructor arguments in order.
 */
public final class FlyoutRunnable implements Runnable {
    private final Object messageView;
    private final Object pointOrMessage;
    private final Object callbackOrPoint;
    /**
     * Only 0 or 1. It is set once by the constructor, and the branch in run depends on it.
     */
    private final int kind;

    public FlyoutRunnable(MiuiBubbleMessageView miuiBubbleMessageView, PointF pointF, Runnable runnable) {
        this.kind = 0;
        this.messageView = miuiBubbleMessageView;
        this.pointOrMessage = pointF;
        this.callbackOrPoint = runnable;
    }

    public FlyoutRunnable(MiuiBubbleMessageView miuiBubbleMessageView, MiuiBubble.FlyoutMessage flyoutMessage, PointF pointF) {
        this.kind = 1;
        this.messageView = miuiBubbleMessageView;
        this.pointOrMessage = flyoutMessage;
        this.callbackOrPoint = pointF;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MiuiBubbleMessageView view = (MiuiBubbleMessageView) this.messageView;
                PointF point = (PointF) this.pointOrMessage;
                Runnable onLayout = (Runnable) this.callbackOrPoint;
                // This centres the container vertically on the bubble, for example point.y 100,
                // bubble 60 and container 40 give 100 + (60 - 40) / 2 = 110.
                view.setTranslationY(point.y + (view.mBubbleSize - view.mMessageContainer.getHeight()) / 2.0f);
                // A negative bubble x means the bubble sits at the left edge.
                boolean onLeft = point.x < 0.0f;
                view.isOnLeft = onLeft;
                view.mMessageContainer.setBackgroundResource(onLeft ? R.drawable.miui_freeform_bg_message_edge_left : R.drawable.miui_freeform_bg_message_edge_right);
                // This must follow the isOnLeft assignment, because updateFlyoutX picks its
                // formula from that flag.
                view.updateFlyoutX(point.x);
                // The recorded height is later used as part of the collapsed width in
                // animateFlyoutCollapsed.
                view.mMessageViewSize.x = view.mMessageContainer.getWidth();
                view.mMessageViewSize.y = view.mMessageContainer.getHeight();
                if (onLayout != null) {
                    onLayout.run();
                }
                view.mShadowBounds.set(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
                return;
            }
            default: {
                MiuiBubbleMessageView view = (MiuiBubbleMessageView) this.messageView;
                MiuiBubble.FlyoutMessage flyoutMessage = (MiuiBubble.FlyoutMessage) this.pointOrMessage;
                PointF point = (PointF) this.callbackOrPoint;
                view.updateFlyoutMessage(flyoutMessage);
                // A second post lets the new text be measured again before updateFlyoutX reads
                // getWidth.
                view.post(() -> {
                    view.updateFlyoutX(point.x);
                    view.setTranslationX(view.mRestingTranslationX);
                });
            }
        }
    }
}
