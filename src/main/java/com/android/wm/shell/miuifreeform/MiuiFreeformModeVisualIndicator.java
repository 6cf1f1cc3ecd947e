/*
 * Draws a rounded, stroked overlay on its own container layer in the task's display area, placed
 * just below the task surface, and animates it between the task bounds and the full display. The
 * constructor builds the surface, view host and animator right away, so the overlay is shown as
 * soon as an instance exists. expandToFullScreen and shrinkToFreeform reuse one animator that
 * moves the drawable's bounds while fading its alpha. startReleaseFullscreenIndicatorAnimation
 * swaps in a fade-only listener set that tears the surfaces down when it ends. The animator keeps
 * the last applied bounds and alpha, so a run started mid-animation continues from where the
 * previous one stopped.
 */
package com.android.wm.shell.miuifreeform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.Slog;
import android.view.Display;
import android.view.SurfaceControl;
import android.view.SurfaceControl.Transaction;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.WindowlessWindowManager;
import android.widget.ImageView;

import com.android.internal.policy.ScreenDecorationsUtils;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;

import miui.window.MiuiFrameworkExtras;

public class MiuiFreeformModeVisualIndicator {
    private static final String TAG = "MiuiFreeformModeVisualIndicator";
    private static final int SOLID_COLOR = 1304741060;
    private static final int STROKE_COLOR = -859519804;
    private static final int STROKE_WIDTH = 5;

    private VisualIndicatorAnimator mAnimator;
    private final Context mContext;
    private final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;
    private ImageView mImageView;
    private SurfaceControl mLeash;
    private final SurfaceControl mTaskSurface;
    private SurfaceControlViewHost mViewHost;
    private final RootTaskDisplayAreaOrganizer mRootTdaOrganizer;
    private final RunningTaskInfo mTaskInfo;

    /**
     * Builds a filled, stroked rounded rectangle; strokeWidth is in pixels, so
     * createFullscreenIndicator converts the dp constant before passing it.
     */
    public static GradientDrawable getDrawable(int color, int strokeColor, int strokeWidth, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * Builds the indicator inside the constructor, so no separate create call is needed before the
     * animation methods.
     */
    public MiuiFreeformModeVisualIndicator(RunningTaskInfo taskInfo, 
            MiuiFreeformModeDisplayInfo miuiFreeformModeDisplayInfo,
            Context context, SurfaceControl taskSurface,
            RootTaskDisplayAreaOrganizer rootTdaOrganizer) {
        mTaskInfo = taskInfo;
        mMiuiFreeformModeDisplayInfo = miuiFreeformModeDisplayInfo;
        mContext = context;
        mTaskSurface = taskSurface;
        mRootTdaOrganizer = rootTdaOrganizer;
        createFullscreenIndicator();
    }

    private void createFullscreenIndicator() {
        final Transaction t = new Transaction();
        ImageView imageView = new ImageView(mContext);
        mImageView = imageView;
        imageView.setImageDrawable(getDrawable(SOLID_COLOR, STROKE_COLOR,
                (int) MiuiFreeformModeUtils.applyDip2Px(mContext, STROKE_WIDTH),
                MiuiFrameworkExtras.getMiuiWindowCornerRadius(mContext)));
        final SurfaceControl.Builder builder = new SurfaceControl.Builder();
        // Attaching the builder before build() creates the layer inside the display area of the
        // task's display, where setRelativeLayer can then order it against the task surface.
        mRootTdaOrganizer.attachToDisplayArea(mTaskInfo.displayId, builder);
        mLeash = builder.setName("MiuiFreeform Fullscreen Indicator")
                .setContainerLayer().build();
        t.show(mLeash);
        int displayWidth = mMiuiFreeformModeDisplayInfo.getDisplayWidth();
        int displayHeight = mMiuiFreeformModeDisplayInfo.getDisplayHeight();
        // The window covers the whole display so the drawable can grow up to full-screen bounds,
        // and FLAG_NOT_FOCUSABLE keeps it from taking input focus.
        final LayoutParams lp = new LayoutParams(displayWidth, displayHeight,
                LayoutParams.TYPE_APPLICATION, LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);
        lp.setTitle("MiuiFreeform Fullscreen indicator for Task=" + mTaskInfo.taskId);
        lp.setTrustedOverlay();
        // mLeash is the root surface for this windowless manager, so the view host's content is
        // placed under the indicator leash.
        final WindowlessWindowManager windowManager = new WindowlessWindowManager(mTaskInfo.configuration,
                mLeash, null);
        mViewHost = new SurfaceControlViewHost(mContext,
                mMiuiFreeformModeDisplayInfo.getDisplayController().getDisplay(mTaskInfo.displayId),
                windowManager, "MiuiFreeformFullscreenVisualIndicator");
        mViewHost.setView(mImageView, lp);
        // Relative layer -1 puts the indicator directly beneath the task surface, so the task is
        // still drawn over it.
        t.setRelativeLayer(mLeash, mTaskSurface, -1);
        // Show and layering are applied in one transaction, so they take effect together.
        t.apply();
        mAnimator = new VisualIndicatorAnimator(mImageView);
        VisualIndicatorAnimator.setupFullscreenIndicatorAnimation(mAnimator);
    }

    /**
     * Animates from startBounds to the full display while alpha goes from 0 to 1. For example, on
     * a 1080x2400 display with startBounds (100,300,900,1500), fraction 0.5 gives bounds
     * (50,150,990,1950) and alpha 0.5.
     */
    public void expandToFullScreen(Rect startBounds) {
        Slog.d(TAG, " expandToFullScreen: " + startBounds);
        // The same label is passed to endSchedThread in the animator's end listener when
        // mIsExpandToFullScreen is true.
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/FREEFORM_ACTION_ENTER_FULL_SCREEN");
        Rect endBounds = new Rect(0, 0,
                mMiuiFreeformModeDisplayInfo.getDisplayWidth(),
                mMiuiFreeformModeDisplayInfo.getDisplayHeight());
        // Start values are captured before cancel, because cancel fires onAnimationEnd, which
        // clears mCurrentBounds and mCurrentAlpha; this order lets a reversed run start from the
        // interrupted position.
        mAnimator.setAnimationValue(startBounds, endBounds, 0.0f, 1.0f);
        if (mAnimator != null && mAnimator.isStarted()) {
            mAnimator.cancel();
        }
        // The flag is set only after cancel, so the interrupted run's end listener closes the
        // label for its own direction and then resets the flag.
        mAnimator.mIsExpandToFullScreen = true;
        mAnimator.start();
    }

    /**
     * Releases the view host first and then removes the leash; once mViewHost is null, later calls
     * return at once.
     */
    public void releaseFullscreenIndicator() {
        if (mViewHost == null) {
            return;
        }
        if (mViewHost != null) {
            mViewHost.release();
            mViewHost = null;
        }
        if (mLeash != null) {
            Transaction t = new Transaction();
            t.remove(mLeash);
            mLeash = null;
            t.apply();
        }
    }

    /**
     * Runs the reverse of expandToFullScreen: from the full display to endBounds while alpha goes
     * from 1 to 0.
     */
    public void shrinkToFreeform(Rect endBounds) {
        Slog.d(TAG, " shrinkToFreeform: " + endBounds);
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/FREEFORM_ACTION_SHOW");
        Rect startBounds = new Rect(0, 0,
                mMiuiFreeformModeDisplayInfo.getDisplayWidth(),
                mMiuiFreeformModeDisplayInfo.getDisplayHeight());
        mAnimator.setAnimationValue(startBounds, endBounds, 1.0f, 0.0f);
        if (mAnimator != null && mAnimator.isStarted()) {
            mAnimator.cancel();
        }
        mAnimator.mIsExpandToFullScreen = false;
        mAnimator.start();
    }

    /**
     * Fades from the current alpha, or from 1 if nothing is carried over, down to 0, then releases
     * the surfaces when the fade ends.
     */
    public void startReleaseFullscreenIndicatorAnimation() {
        Slog.d(TAG, " startReleaseFullscreenIndicatorAnimation");
        mAnimator.setAlphaAnimationValue(1.0f, 0.0f);
        if (mAnimator != null && mAnimator.isStarted()) {
            mAnimator.cancel();
        }
        // Listeners are swapped only after cancel, so any interrupted bounds animation still runs
        // its own end listener first.
        VisualIndicatorAnimator.setupAlphaIndicatorAnimation(
                mAnimator, new Runnable() {
                    @Override
                    public void run() {
                        releaseFullscreenIndicator();
                    }
                });
        mAnimator.start();
    }

    /**
     * Runs a plain 0-to-1 value; each frame's animated fraction is fed to a rect and a float
     * evaluator to get the drawable bounds and the view alpha.
     */
    static class VisualIndicatorAnimator extends ValueAnimator {
        private static final int FULLSCREEN_INDICATOR_DURATION = 200;

        boolean mIsExpandToFullScreen;
        private final RectEvaluator mRectEvaluator;
        private final FloatEvaluator mFloatEvaluator;
        private final ImageView mView;
        private Rect mEndBounds;
        private Rect mStartBounds;
        private float mStartAlpha;
        private float mEndAlpha;
        // -1 marks that no alpha value is carried over from a previous animation
        private float mCurrentAlpha = -1.0f;
        /**
         * Copy of the last bounds applied to the drawable; null when no earlier run is carried
         * over.
         */
        private Rect mCurrentBounds;

        private VisualIndicatorAnimator(ImageView view) {
            mIsExpandToFullScreen = false;
            mView = view;
            setFloatValues(0.0f, 1.0f);
            // A RectEvaluator built with a reuse Rect writes every result into that same object,
            // which is why updateBounds copies what it returns.
            mRectEvaluator = new RectEvaluator(new Rect());
            mFloatEvaluator = new FloatEvaluator();
        }

        /**
         * Replaces all listeners with a fade-only update. On end it clears only the carried alpha
         * and then runs the callback, including when the animation was cancelled.
         */
        private static void setupAlphaIndicatorAnimation(
                final VisualIndicatorAnimator animator, final Runnable onAnimationCompleteCallback) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.addUpdateListener(
                    animation -> {
                        // If the view is null, the run is cancelled instead of being updated.
                        if (animator.mView != null) {
                            animator.updateIndicatorAlpha(
                                    animation.getAnimatedFraction(), animator.mView);
                        } else {
                            animator.cancel();
                        }
                    });
            animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animator.mCurrentAlpha = -1.0f;
                            onAnimationCompleteCallback.run();
                        }
                    });
            animator.setDuration(FULLSCREEN_INDICATOR_DURATION);
        }

        /**
         * The update listener moves bounds and alpha together on every frame. The end listener,
         * which also runs after cancel, clears the carried state and closes the sched label that
         * matches the direction.
         */
        private static void setupFullscreenIndicatorAnimation(final VisualIndicatorAnimator animator) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.addUpdateListener(
                    animation -> {
                        if (animator.mView != null) {
                            animator.updateBounds(
                                    animation.getAnimatedFraction(), animator.mView);
                            animator.updateIndicatorAlpha(
                                    animation.getAnimatedFraction(), animator.mView);
                        } else {
                            animator.cancel();
                        }
                    });
            animator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animator.mCurrentBounds = null;
                            animator.mCurrentAlpha = -1.0f;
                            if (animator.mIsExpandToFullScreen) {
                                MiuiMultitaskingPerformanceHelper
                                        .endSchedThread("FF_UI/FREEFORM_ACTION_ENTER_FULL_SCREEN");
                                animator.mIsExpandToFullScreen = false;
                            } else {
                                MiuiMultitaskingPerformanceHelper
                                    .endSchedThread("FF_UI/FREEFORM_ACTION_SHOW");
                            }
                        }
                    });
            animator.setDuration(FULLSCREEN_INDICATOR_DURATION);
        }

        private void updateBounds(float fraction, ImageView view) {
            Rect bounds = mRectEvaluator.evaluate(fraction, mStartBounds, mEndBounds);
            // Only the drawable's bounds move; the window stays the size of the display, so the
            // view itself is never resized.
            view.getDrawable().setBounds(bounds);
            mCurrentBounds = new Rect(bounds);
        }

        private void updateIndicatorAlpha(float fraction, View view) {
            float alpha = mFloatEvaluator.evaluate(fraction, mStartAlpha, mEndAlpha);
            view.setAlpha(alpha);
            mCurrentAlpha = alpha;
        }

        /**
         * If a previous run left bounds behind, they replace startBound, so an interrupted
         * animation resumes from where it stopped. The given Rect objects are stored as
         * references.
         */
        public void setAnimationValue(Rect startBound, Rect endBound,
                float startAlpha, float endAlpha) {
            mStartBounds = startBound;
            if (mCurrentBounds != null) {
                mStartBounds = new Rect(mCurrentBounds);
            }
            mEndBounds = endBound;
            setAlphaAnimationValue(startAlpha, endAlpha);
        }

        public void setAlphaAnimationValue(float startAlpha, float endAlpha) {
            mStartAlpha = startAlpha;
            // Any value other than the -1 sentinel means a fade was interrupted, and it becomes
            // the new start.
            if (mCurrentAlpha != -1.0f) {
                mStartAlpha = mCurrentAlpha;
            }
            mEndAlpha = endAlpha;
        }

        /**
         * Changing the target while a run is active makes later frames interpolate toward the new
         * rect, which can jump visibly at the current fraction.
         */
        public void updateEndBounds(Rect bound) {
            mEndBounds = bound;
        }
    }

    public void updateEndBounds(Rect endBounds) {
        mAnimator.updateEndBounds(endBounds);
    }
}
