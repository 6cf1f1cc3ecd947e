package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Slog;
import android.view.DragEvent;
import android.view.SurfaceControl;

import com.android.wm.shell.common.ShellExecutor;

import java.util.ArrayList;

/**
 * Decides where a dragged app icon goes: the screen is split into drop targets (split left and
 * right in the lower part, full screen across the top band and freeform in the middle) and the
 * shadow morphs to the target under the finger. A drop on a supported target launches the app
 * there through {@link MiuiDropTransitionHandler}.
 */
public class MiuiDragAndDropPolicy {
    private static final String TAG = "MiuiDragAndDropPolicy";
    /** Fraction of the screen height, from the top, in which a drop opens full screen. */
    private static final float FULLSCREEN_BAND = 0.15f;
    /** Fraction of the screen width, around the centre, in which a drop opens freeform. */
    private static final float FREEFORM_BAND = 0.3f;
    /** Split stage positions, as the split controller numbers them. */
    private static final int SPLIT_POSITION_TOP_OR_LEFT = 0;
    private static final int SPLIT_POSITION_BOTTOM_OR_RIGHT = 1;

    private final Context mContext;
    private final MiuiDropTransitionHandler mDropTransitionHandler;
    private final ShellExecutor mAnimExecutor;
    private final ArrayList<MiuiDragAndDropPolicy$Target> mTargets = new ArrayList<>();
    private MiuiDragAndDropPolicy$Target mCurrentTarget;
    private MiuiDragShadow mDragShadow;
    /** The shadow of an ended drag, removed once it has faded. */
    private MiuiDragShadow mHidingShadow;
    private PendingIntent mPendingIntent;
    private Bundle mLaunchOptions;

    public MiuiDragAndDropPolicy(Context context, MiuiDropTransitionHandler dropTransitionHandler,
            ShellExecutor animExecutor) {
        mContext = context;
        mDropTransitionHandler = dropTransitionHandler;
        mAnimExecutor = animExecutor;
    }

    /** Whether the drag carries an app this policy can launch. */
    static boolean isAppDrag(ClipDescription description) {
        return description != null
                && (description.hasMimeType(ClipDescription.MIMETYPE_APPLICATION_ACTIVITY)
                || description.hasMimeType(ClipDescription.MIMETYPE_APPLICATION_SHORTCUT)
                || description.hasMimeType(ClipDescription.MIMETYPE_APPLICATION_TASK));
    }

    /**
     * Reads the launch intent of the drag and builds the targets and the shadow. Returns false
     * when the drag carries no launchable app.
     */
    boolean start(DragEvent event) {
        ClipData clipData = event.getClipData();
        Intent intent = clipData == null || clipData.getItemCount() == 0
                ? null : clipData.getItemAt(0).getIntent();
        mPendingIntent = intent == null ? null
                : intent.getParcelableExtra(ClipDescription.EXTRA_PENDING_INTENT, PendingIntent.class);
        if (mPendingIntent == null) {
            Slog.w(TAG, "start: the drag has no pending intent");
            return false;
        }
        mLaunchOptions = new Bundle();
        Point screen = new Point();
        mContext.getDisplay().getRealSize(screen);
        buildTargets(screen.x, screen.y);
        mCurrentTarget = null;
        SurfaceControl dragSurface = event.getDragSurface();
        String packageName = mPendingIntent.getCreatorPackage();
        Bitmap icon = loadIcon(packageName);
        if (dragSurface != null && packageName != null) {
            Rect iconRect = new Rect(0, 0, icon.getWidth(), icon.getHeight());
            iconRect.offsetTo((int) event.getX() - icon.getWidth() / 2,
                    (int) event.getY() - icon.getHeight() / 2);
            mDragShadow = new MiuiDragShadow(mContext, packageName, dragSurface,
                    new PointF(event.getX(), event.getY()), icon, iconRect, mAnimExecutor);
        }
        return true;
    }

    private void buildTargets(int width, int height) {
        mTargets.clear();
        int fullscreenBottom = (int) (height * FULLSCREEN_BAND);
        int freeformLeft = (int) (width * (0.5f - FREEFORM_BAND / 2));
        int freeformRight = (int) (width * (0.5f + FREEFORM_BAND / 2));
        mTargets.add(new MiuiDragAndDropPolicy$Target(MiuiDragAndDropPolicy$Target.TYPE_SPLIT_LEFT,
                new Rect(0, fullscreenBottom, freeformLeft, height), true));
        mTargets.add(new MiuiDragAndDropPolicy$Target(MiuiDragAndDropPolicy$Target.TYPE_SPLIT_RIGHT,
                new Rect(freeformRight, fullscreenBottom, width, height), true));
        mTargets.add(new MiuiDragAndDropPolicy$Target(MiuiDragAndDropPolicy$Target.TYPE_FREEFORM,
                new Rect(freeformLeft, fullscreenBottom, freeformRight, height), true));
        mTargets.add(new MiuiDragAndDropPolicy$Target(MiuiDragAndDropPolicy$Target.TYPE_FULLSCREEN,
                new Rect(0, 0, width, fullscreenBottom), true));
    }

    private Bitmap loadIcon(String packageName) {
        int size = mContext.getResources().getDimensionPixelSize(
                com.android.wm.shell.R.dimen.miui_drag_icon_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        try {
            Drawable drawable = mContext.getPackageManager().getApplicationIcon(packageName);
            drawable.setBounds(0, 0, size, size);
            drawable.draw(new Canvas(bitmap));
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            Slog.w(TAG, "No icon for " + packageName);
        }
        return bitmap;
    }

    /** The target whose region holds the point, or null. */
    MiuiDragAndDropPolicy$Target getTargetAtLocation(float x, float y) {
        for (MiuiDragAndDropPolicy$Target target : mTargets) {
            if (target.hotRegion.contains((int) x, (int) y)) {
                return target;
            }
        }
        return null;
    }

    /** The shadow follows the finger and morphs when the target under it changes. */
    void onDragMove(float x, float y) {
        MiuiDragAndDropPolicy$Target target = getTargetAtLocation(x, y);
        if (mDragShadow == null) {
            mCurrentTarget = target;
            return;
        }
        mDragShadow.postSetTouchPosition(x, y);
        if (target != null && target != mCurrentTarget) {
            mDragShadow.postAnimateToType(target.type);
        }
        mCurrentTarget = target;
    }

    /** Launches the dragged app at the target under the point. Returns whether it was dropped. */
    boolean handleDrop(float x, float y) {
        MiuiDragAndDropPolicy$Target target = getTargetAtLocation(x, y);
        Slog.d(TAG, "handleDrop " + target);
        if (target == null || mPendingIntent == null || mDragShadow == null) {
            return false;
        }
        switch (target.type) {
            case MiuiDragAndDropPolicy$Target.TYPE_SPLIT_LEFT:
                mDropTransitionHandler.startSplitscreen(mPendingIntent, mLaunchOptions, mDragShadow,
                        target.type, SPLIT_POSITION_TOP_OR_LEFT, 0);
                break;
            case MiuiDragAndDropPolicy$Target.TYPE_SPLIT_RIGHT:
                mDropTransitionHandler.startSplitscreen(mPendingIntent, mLaunchOptions, mDragShadow,
                        target.type, SPLIT_POSITION_BOTTOM_OR_RIGHT, 0);
                break;
            case MiuiDragAndDropPolicy$Target.TYPE_FREEFORM:
                mDropTransitionHandler.startFreeform(mPendingIntent, mLaunchOptions, mDragShadow, 0);
                break;
            default:
                mDropTransitionHandler.startFullscreen(mPendingIntent, mLaunchOptions, mDragShadow, 0);
                break;
        }
        // The drop handler owns the shadow from here on.
        mDragShadow = null;
        return true;
    }

    /** The drag ended without a drop here: the shadow goes back to the icon and is removed. */
    void onDragEnded(Runnable endRunnable) {
        MiuiDragShadow shadow = mDragShadow;
        mDragShadow = null;
        mHidingShadow = shadow;
        mPendingIntent = null;
        mCurrentTarget = null;
        if (shadow == null) {
            endRunnable.run();
            return;
        }
        shadow.postAnimateToHide(() -> onShadowHidden(shadow, endRunnable));
    }

    /** Runs once the shadow of an ended drag has faded. */
    void onShadowHidden(Runnable endRunnable) {
        onShadowHidden(mHidingShadow, endRunnable);
    }

    /**
     * Runs once the given shadow has faded. Only that shadow is destroyed; a newer drag's hiding
     * shadow stays recorded.
     */
    void onShadowHidden(MiuiDragShadow shadow, Runnable endRunnable) {
        if (shadow != null) {
            SurfaceControl.Transaction t = new SurfaceControl.Transaction();
            shadow.destroySurface(t);
            t.apply();
        }
        if (mHidingShadow == shadow) {
            mHidingShadow = null;
        }
        endRunnable.run();
    }
}
