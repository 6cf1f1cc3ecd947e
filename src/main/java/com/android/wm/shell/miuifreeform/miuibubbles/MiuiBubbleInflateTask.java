/*
 * Inflates a bubble's views and icons off the main thread as an AsyncTask. doInBackground builds a
 * BubbleViewInfo: new views only when the bubble has none, the app icon rasterized into a square
 * bitmap, and the flyout message's icon drawables. onPostExecute, unless the task was cancelled,
 * hands the info to the main executor as a MiuiBubbleInflateResultRunnable, which applies it and
 * updates the bubble data through mCallback. Context, controller and stack view are held weakly so
 * a pending task does not keep them alive.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.AsyncTask;
import android.util.Slog;
import android.view.LayoutInflater;

import com.android.wm.shell.R;
import com.android.wm.shell.miuifreeform.MiuiFreeformModePinHandler;
import com.android.wm.shell.miuifreeform.miuibubbles.data.MiuiBubbleEntry;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleImageView;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleMessageView;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleStackView;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class MiuiBubbleInflateTask extends AsyncTask<Void, Void, MiuiBubbleInflateTask$BubbleViewInfo> {
    public final MiuiBubble mBubble;
    /**
     * May be null, in which case the result runnable updates the bubble's views but not the bubble
     * data.
     */
    public final MiuiBubbleDataRef mCallback;
    public final WeakReference<Context> mContext;
    public final WeakReference<MiuiBubbleController> mController;
    public final Executor mMainExecutor;
    public final WeakReference<MiuiBubbleStackView> mStackView;

    /**
     * Returns null for a null icon or for any exception thrown while loading, logging a warning.
     * For URI-based icons it first grants this package read permission on the icon's URI, then
     * loads the drawable.
     */
    public static Drawable loadIconDrawable(Context context, Icon icon) {
        if (icon == null) {
            return null;
        }
        try {
            if (icon.getType() == Icon.TYPE_URI || icon.getType() == Icon.TYPE_URI_ADAPTIVE_BITMAP) {
                context.grantUriPermission(context.getPackageName(), icon.getUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            return icon.loadDrawable(context);
        } catch (Exception e) {
            StringBuilder m = new StringBuilder("loadSenderAvatar failed: ");
            m.append(e.getMessage());
            Slog.w("MiuiBubbleInflateTask", m.toString());
            return null;
        }
    }

    public MiuiBubbleInflateTask(MiuiBubble bubble, Context context, MiuiBubbleController controller, MiuiBubbleStackView stackView, MiuiBubbleDataRef callback, Executor executor) {
        this.mBubble = bubble;
        this.mContext = new WeakReference<>(context);
        this.mController = new WeakReference<>(controller);
        this.mStackView = new WeakReference<>(stackView);
        this.mCallback = callback;
        this.mMainExecutor = executor;
    }

    @Override // android.os.AsyncTask
    public final MiuiBubbleInflateTask$BubbleViewInfo doInBackground(Void[] voidArr) {
        Bitmap bitmap;
        Context context = (Context) this.mContext.get();
        MiuiBubbleController controller = (MiuiBubbleController) this.mController.get();
        MiuiBubbleStackView stackView = (MiuiBubbleStackView) this.mStackView.get();
        MiuiBubble bubble = this.mBubble;
        boolean hasIconView = true;
        Slog.d("MiuiBubbleInflateTask", "populate");
        MiuiBubbleInflateTask$BubbleViewInfo bubbleViewInfo = new MiuiBubbleInflateTask$BubbleViewInfo();
        // With an existing icon view, imageView and bubbleMessageView are left null, and the
        // result runnable keeps the bubble's current views.
        if (bubble.mIconView == null) {
            hasIconView = false;
        }
        if (!hasIconView) {
            // The stack view is passed as the parent for layout parameters only; attachToRoot is
            // false, so the view is not added to it here.
            MiuiBubbleImageView miuiBubbleImageView = (MiuiBubbleImageView) LayoutInflater.from(context).inflate(R.layout.miui_bubble_optimize_view, stackView, false);
            bubbleViewInfo.imageView = miuiBubbleImageView;
            MiuiBubblePositioner miuiBubblePositioner = controller.mBubblePositioner;
            MiuiBubbleMessageView miuiBubbleMessageView = new MiuiBubbleMessageView(context, miuiBubblePositioner);
            bubbleViewInfo.bubbleMessageView = miuiBubbleMessageView;
            // The message view starts out GONE (8).
            miuiBubbleMessageView.setVisibility(8);
        }
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.custom_bubble_icon_size);
        MiuiBubbleEntry miuiBubbleEntry = bubble.bubbleEntry;
        Drawable appIconForFloatingBall = MiuiFreeformModePinHandler.getAppIconForFloatingBall(context, miuiBubbleEntry.packageName, miuiBubbleEntry.userId, miuiBubbleEntry.mTopActivity);
        int i = 0;
        // With no app icon, appIconBitmap is null and the icon view is rendered with a null
        // bitmap.
        if (appIconForFloatingBall == null) {
            bitmap = null;
        } else {
            // The icon is drawn into a square ARGB_8888 bitmap of custom_bubble_icon_size. For
            // example, if that dimension resolves to 96 px, the drawable gets bounds (0, 0, 96,
            // 96) and fills the whole 96x96 bitmap.
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            appIconForFloatingBall.setBounds(i, i, dimensionPixelSize, dimensionPixelSize);
            appIconForFloatingBall.draw(canvas);
            bitmap = createBitmap;
        }
        bubbleViewInfo.appIconBitmap = bitmap;
        MiuiBubble.FlyoutMessage flyoutMessage = bubble.mFlyoutMessage;
        bubbleViewInfo.flyoutMessage = flyoutMessage;
        // bubbleViewInfo.flyoutMessage is the same object as bubble.mFlyoutMessage, so the
        // drawables loaded here are written onto the bubble's own message from the background
        // thread.
        if (flyoutMessage != null) {
            flyoutMessage.largeIconDrawable = loadIconDrawable(context, flyoutMessage.largeIcon);
            MiuiBubble.FlyoutMessage infoFlyoutMessage = bubbleViewInfo.flyoutMessage;
            infoFlyoutMessage.senderAvatar = loadIconDrawable(context, infoFlyoutMessage.senderIcon);
            // The flyout keeps the original drawable, not the rasterized bitmap.
            bubbleViewInfo.flyoutMessage.appIcon = appIconForFloatingBall;
        }
        return bubbleViewInfo;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(MiuiBubbleInflateTask$BubbleViewInfo bubbleViewInfo) {
        MiuiBubbleInflateTask$BubbleViewInfo bubbleViewInfo2 = bubbleViewInfo;
        // A cancelled task or a null result is dropped, and nothing is applied to the bubble.
        if (!isCancelled() && bubbleViewInfo2 != null) {
            this.mMainExecutor.execute(new MiuiBubbleInflateResultRunnable(this, bubbleViewInfo2));
        }
    }
}
