/*
 * Applies the result of a background bubble inflation on the main executor. It installs the
 * inflated icon and message views only when the bubble has none and always replaces the flyout
 * message. It then renders the app icon bitmap into the icon view and records the bubble in the
 * shared bubble data as added or updated before dispatching the pending changes.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

import android.content.Context;

import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleImageView;

import java.util.ArrayList;

public final class MiuiBubbleInflateResultRunnable implements Runnable {
    public final MiuiBubbleInflateTask task;
    public final MiuiBubbleInflateTask$BubbleViewInfo info;

    public MiuiBubbleInflateResultRunnable(MiuiBubbleInflateTask task, MiuiBubbleInflateTask$BubbleViewInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MiuiBubble bubble = this.task.mBubble;
        // The background task inflates views only when the bubble had no icon view, so in the
        // other case info.imageView is null; this guard keeps the existing views instead of
        // overwriting them with null.
        if (bubble.mIconView == null) {
            bubble.mIconView = this.info.imageView;
            bubble.mMessageView = this.info.bubbleMessageView;
        }
        bubble.mFlyoutMessage = this.info.flyoutMessage;
        MiuiBubbleImageView iconView = bubble.mIconView;
        if (iconView != null) {
            iconView.setRenderedBubble(bubble, this.info.appIconBitmap);
        }
        MiuiBubbleDataRef callback = this.task.mCallback;
        if (callback != null) {
            Context context = this.task.mContext.get();
            MiuiBubble inflatedBubble = this.task.mBubble;
            MiuiBubbleData data = callback.bubbleData;
            // A bubble not yet in the stack goes to index 0 and is reported as addedBubble, while
            // one already present is reported as updatedBubble; the early return skips
            // dispatchPendingChanges entirely.
            if (data.getBubbleInStackWithKey(inflatedBubble.bubbleEntry.key) == null) {
                // A new bubble is only added while its freeform task is still known
                int key = inflatedBubble.bubbleEntry.key;
                if (!data.mController.mPinHandler.hasFreeFormTaskInfo(key)) {
                    return;
                }
                ((ArrayList) data.mBubbles).add(0, inflatedBubble);
                data.mStateChange.addedBubble = inflatedBubble;
            } else {
                data.mStateChange.updatedBubble = inflatedBubble;
            }
            data.dispatchPendingChanges();
        }
    }
}
