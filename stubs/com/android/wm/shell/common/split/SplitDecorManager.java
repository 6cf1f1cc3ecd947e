// Stand-in for the open-source shell library's resize veil over a split stage.
package com.android.wm.shell.common.split;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.view.SurfaceSession;

import com.android.launcher3.icons.IconProvider;

import java.util.function.Consumer;

/**
 * Covers a stage with a veil (a colour layer, or a screenshot handed in) while it is resized, and
 * fades the veil out once the resize is done.
 */
public class SplitDecorManager {
    private static final long FADE_DURATION = 133;
    private final SurfaceSession mSurfaceSession;
    private SurfaceControl mBackgroundLeash;
    private SurfaceControl mScreenshot;
    private boolean mShown;
    private ValueAnimator mFadeAnimator;

    public SplitDecorManager(Configuration configuration, IconProvider iconProvider, SurfaceSession surfaceSession) {
        mSurfaceSession = surfaceSession;
    }

    /** Creates the hidden veil layer under the stage root. */
    public void inflate(Context context, SurfaceControl rootLeash, Rect bounds) {
        if (mBackgroundLeash != null) {
            return;
        }
        mBackgroundLeash = new SurfaceControl.Builder(mSurfaceSession)
                .setName("ResizingBackground")
                .setColorLayer()
                .setHidden(true)
                .setParent(rootLeash)
                .setCallsite("SplitDecorManager#inflate")
                .build();
    }

    /** Shows the veil over the new bounds while the stage is being resized. */
    public void onResizing(ActivityManager.RunningTaskInfo taskInfo, Rect newBounds, Rect sideBounds,
            SurfaceControl.Transaction t, int targetPosition, int offsetDirection, boolean offsetDockLine) {
        if (mBackgroundLeash == null) {
            return;
        }
        t.setWindowCrop(mBackgroundLeash, newBounds.width(), newBounds.height());
        t.setAlpha(mBackgroundLeash, 1f);
        t.show(mBackgroundLeash);
        mShown = true;
    }

    /** Takes the given screenshot as the veil while it is shown. */
    public void setScreenshotIfNeeded(SurfaceControl.Transaction t, SurfaceControl screenshot) {
        if (screenshot == null || !screenshot.isValid()) {
            return;
        }
        mScreenshot = screenshot;
        t.setAlpha(screenshot, 1f);
        t.show(screenshot);
        mShown = true;
    }

    /** Covers the stage with the colour veil if nothing covers it yet. */
    public void screenshotIfNeeded(SurfaceControl.Transaction t) {
        if (mShown || mBackgroundLeash == null) {
            return;
        }
        t.setAlpha(mBackgroundLeash, 1f);
        t.show(mBackgroundLeash);
        mShown = true;
    }

    /**
     * Fades the veil out. The callback hears false at once when no veil is shown, and true when the
     * fade has ended.
     */
    public void onResized(SurfaceControl.Transaction t, Consumer<Boolean> animFinishedCallback) {
        if (!mShown) {
            if (animFinishedCallback != null) {
                animFinishedCallback.accept(false);
            }
            return;
        }
        startFadeOut(() -> {
            if (animFinishedCallback != null) {
                animFinishedCallback.accept(true);
            }
        });
    }

    /** Drops the veil at once. */
    public void onResized(SurfaceControl.Transaction t, SurfaceControl.Transaction finishT) {
        if (!mShown) {
            return;
        }
        hideVeil(t);
    }

    /** Fades the veil out; the callback runs at the end, or at once when no veil is shown. */
    public void fadeOutDecor(Runnable finishedCallback) {
        if (!mShown) {
            finishedCallback.run();
            return;
        }
        startFadeOut(finishedCallback);
    }

    private void startFadeOut(Runnable onEnd) {
        if (mFadeAnimator != null) {
            mFadeAnimator.cancel();
        }
        final SurfaceControl veil = mScreenshot != null ? mScreenshot : mBackgroundLeash;
        final SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        mFadeAnimator = ValueAnimator.ofFloat(1f, 0f);
        mFadeAnimator.setDuration(FADE_DURATION);
        mFadeAnimator.addUpdateListener(animation -> {
            if (veil != null && veil.isValid()) {
                t.setAlpha(veil, (float) animation.getAnimatedValue());
                t.apply();
            }
        });
        mFadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFadeAnimator = null;
                hideVeil(t);
                t.apply();
                onEnd.run();
            }
        });
        mFadeAnimator.start();
    }

    private void hideVeil(SurfaceControl.Transaction t) {
        if (mBackgroundLeash != null) {
            t.hide(mBackgroundLeash);
        }
        if (mScreenshot != null) {
            t.remove(mScreenshot);
            mScreenshot = null;
        }
        mShown = false;
    }

    public void release(SurfaceControl.Transaction t) {
        if (mFadeAnimator != null) {
            mFadeAnimator.cancel();
        }
        if (mBackgroundLeash != null) {
            t.remove(mBackgroundLeash);
            mBackgroundLeash = null;
        }
        if (mScreenshot != null) {
            t.remove(mScreenshot);
            mScreenshot = null;
        }
        mShown = false;
    }
}
