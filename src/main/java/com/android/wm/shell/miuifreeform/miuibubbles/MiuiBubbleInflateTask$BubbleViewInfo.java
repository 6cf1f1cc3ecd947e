/*
 * Carries one inflation's results to the main thread; the view fields stay null when the bubble
 * already had views.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

import android.graphics.Bitmap;

import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleImageView;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleMessageView;

public final class MiuiBubbleInflateTask$BubbleViewInfo {
    public Bitmap appIconBitmap;
    public MiuiBubbleMessageView bubbleMessageView;
    public MiuiBubble.FlyoutMessage flyoutMessage;
    public MiuiBubbleImageView imageView;
}
