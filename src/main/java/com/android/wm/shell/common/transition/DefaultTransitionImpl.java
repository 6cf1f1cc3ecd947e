/*
 * Customizes shell transitions by building the animations for activity, task, wallpaper,
 * scale-up/down and fold-swap transitions and by driving the extra surfaces they need each frame.
 * The swap path runs registerListener (counts fold changes in mSwapCount),
 * createBlackCoverLeashIfNeeded (spends one count on a cover layer),
 * replaceWithSwapAnimationIfNeeded, applySwapAnimationTransformation and onSwapAnimationFinish.
 * The scale path runs prepareScaleAnimation, loadScaleAnimation, applyScaleTransformation on each
 * frame and onScaleAnimationFinish, and its steps share surfaces through mScaleUpDownTransition
 * and the mScale* fields. The dimmer methods install, step and stop DefaultTransitionDimmer
 * layers.
 */
package com.android.wm.shell.common.transition;

import android.content.Context;
import android.graphics.BLASTBufferQueue;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.HardwareBuffer;
import android.hardware.devicestate.DeviceStateManager;
import android.os.Handler;
import android.os.SystemProperties;
import android.util.RotationUtils;
import android.util.Slog;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.view.animation.TranslateWithClipAnimation;
import android.window.TransitionInfo;

import com.android.wm.shell.util.TransitionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import miui.process.ProcessManager;
import miui.window.MiuiFrameworkExtras;

public class DefaultTransitionImpl extends DefaultTransitionStub {
    private static final int DEFAULT_ACTIVITY_TRANSITION_DURATION = 500;
    private static final int DEFAULT_SWAP_TRANSITION_DURATION = 450;
    private static final int DEFAULT_TASK_TRANSITION_DURATION = 650;
    private static final int DEFAULT_WALLPAPER_TRANSITION_DURATION = 550;
    private static final int DEFAULT_WALLPAPER_TRANSITION_R_CTS_DURATION = 400;
    /**
     * Read once when the class loads. When it is false, registerListener returns before installing
     * a fold listener, so mSwapCount stays 0 and the swap path never starts.
     */
    private static final boolean ENABLE_SWAP_ANIMATION = SystemProperties.getBoolean("persist.wm.debug.swap_animation", true);
    /**
     * Read once at class load; registerListener installs the fold listener only when this holds.
     */
    private static final boolean IS_FOLD_DEVICE = SystemProperties.getInt("persist.sys.muiltdisplay_type", 0) == 2;
    private static final String TAG = "DefaultTransitionImpl";
    private static final int TIME_RESET_SWAP_STATE = 1500;
    /**
     * Component strings matched as substrings of a change's leash text in
     * loadMiuiDefaultTransitionNotCheck; a match replaces the animation with the 50 ms
     * createAlphaAnimation.
     */
    private static final ArrayList WHITE_LIST_LIMIT_ALPHA_ANIMATION;
    /**
     * Package names compared by exact equality in disableTaskAnimation.
     */
    private static final ArrayList WHITE_LIST_NEED_CONTROL_ANIMATION;
    /**
     * Component strings searched for in the leash text of earlier closing changes by
     * allowDisplayRotationAnimation; a hit makes it return false.
     */
    private static final ArrayList WHITE_LIST_NEED_CONTROL_ROTATION;
    /**
     * Static and shared by all instances: each create* builder overwrites it with the spring it
     * just built, so it holds only the most recent one.
     */
    private static Interpolator sActivityTransitionInterpolator = null;
    /**
     * Guarded by the instance lock. createBlackCoverLeashIfNeeded sets it and
     * onSwapAnimationFinish clears it, and while it is non-null the swap animations replace the
     * normal ones.
     */
    private SurfaceControl mBlackCoverLeash;
    private Context mContext;
    /**
     * Dimmer shown above the animating window; dimAnimationDimmerAboveIfNeeded stops and drops it
     * when a non-dimmer animation arrives.
     */
    private DefaultTransitionDimmer mDimmer;
    /**
     * Last fold state seen by the listener. It is meaningful only once mInitFold is true, because
     * the first callback only records the state.
     */
    private boolean mFold;
    private Handler mHandler;
    private boolean mInitFold;
    /**
     * ResetSwapCountRunnable posted on mHandler. It is kept as a field so each fold change can
     * remove the pending copy before posting again.
     */
    private Runnable mOnTimeout;
    private ScaleUpDownTransition mScaleUpDownTransition = new ScaleUpDownTransition();
    private BLASTBufferQueue mScaleBufferQueue;
    private Surface mScaleSurface;
    private SurfaceControl mScaleChildLeash;
    /**
     * Pending fold swaps: +1 for each fold-state change, −1 for each cover leash created, and set
     * to 0 by the timeout. The listener executor, the handler and transition callers all read and
     * write it without a lock.
     */
    private int mSwapCount = 0;

    /**
     * Runs 1500 ms after the latest fold change, because each change removes and reposts it, and
     * drops swaps that no transition used; e.g. two changes 1 s apart leave a count of 2 that
     * falls to 0 at 2.5 s unless transitions spend it first.
     */
    public final class ResetSwapCountRunnable implements Runnable {
        @Override
        public final void run() {
            StringBuilder sb = new StringBuilder();
            sb.append("Reset swap count to 0 after 1500ms, Before: mSwapCount = ");
            sb.append(DefaultTransitionImpl.this.mSwapCount);
            Slog.i("DefaultTransitionImpl", sb.toString());
            DefaultTransitionImpl.this.mSwapCount = 0;
        }
    }

    static {
        WHITE_LIST_NEED_CONTROL_ANIMATION = new ArrayList();
        WHITE_LIST_NEED_CONTROL_ROTATION = new ArrayList();
        WHITE_LIST_LIMIT_ALPHA_ANIMATION = new ArrayList();
        ArrayList arrayList = WHITE_LIST_NEED_CONTROL_ANIMATION;
        arrayList.add("com.android.incallui");
        arrayList.add("com.android.contacts");
        arrayList.add("com.google.android.dialer");
        WHITE_LIST_NEED_CONTROL_ROTATION.add("com.android.provision/.activities.LocalePickerActivity");
        WHITE_LIST_LIMIT_ALPHA_ANIMATION.add("com.ss.android.ugc.aweme/.splash.SplashActivity");
    }

    /**
     * Builds the 500 ms activity slide. Translations are relative to the window's own width, so
     * with fraction 1.0 an opening entrant starts one full width to the right and the exiting
     * window moves to −25 %; closing mirrors this. The window that stays underneath gets either a
     * constant 1→1 alpha (fraction below 1) or a dimmer over rect on surfaceControl, 0→0.5 on open
     * and 0.5→0 on close.
     */
    public static Animation createActivityOpenCloseTransition(boolean enter, boolean open, float fraction, Rect rect, SurfaceControl surfaceControl) {
        Animation translateAnimation;
        AnimationSet animationSet = new AnimationSet(true);
        if (open) {
            if (enter) {
                translateAnimation = new TranslateAnimation(1, fraction, 1, 0.0f, 1, 0.0f, 1, 0.0f);
                // Z adjustment 1 draws the sliding-in window above the window it covers.
                animationSet.setZAdjustment(1);
            } else {
                translateAnimation = new TranslateAnimation(1, 0.0f, 1, -0.25f, 1, 0.0f, 1, 0.0f);
                if (fraction < 1.0f) {
                    animationSet.addAnimation(new AlphaAnimation(1.0f, 1.0f));
                } else {
                    animationSet.addAnimation(new DefaultTransitionDimmer(0.0f, 0.5f, rect, surfaceControl));
                }
            }
        } else if (enter) {
            translateAnimation = new TranslateAnimation(1, -0.25f, 1, 0.0f, 1, 0.0f, 1, 0.0f);
            if (fraction < 1.0f) {
                animationSet.addAnimation(new AlphaAnimation(1.0f, 1.0f));
            } else {
                animationSet.addAnimation(new DefaultTransitionDimmer(0.5f, 0.0f, rect, surfaceControl));
            }
        } else {
            translateAnimation = new TranslateAnimation(1, 0.0f, 1, fraction, 1, 0.0f, 1, 0.0f);
            animationSet.setZAdjustment(1);
        }
        // The set shares this spring (response 0.8, damping 0.95) with all its children.
        sActivityTransitionInterpolator = new DefaultTransitionImpl$ActivityTranstionInterpolator(0.8f, 0.95f);
        animationSet.addAnimation(translateAnimation);
        animationSet.setInterpolator(sActivityTransitionInterpolator);
        animationSet.setDuration(500L);
        animationSet.setHasRoundedCorners(true);
        // Rounded corners stay only on the window that slides over the other one, which is
        // open-enter and close-exit, where open equals enter.
        if (open != enter) {
            animationSet.setHasRoundedCorners(false);
        }
        return animationSet;
    }

    /**
     * Builds the 650 ms task slide: a full-width translation plus a 0.9↔1.0 scale pivoted at the
     * window centre in pixels (e.g. 1080×2400 pivots at 540, 1200). The incoming task's scale
     * starts 150 ms late. Open brings the entrant in from the right and pushes the old task left;
     * close does the reverse, with a spring of response 0.6 and damping 0.99.
     */
    public static Animation createTaskOpenCloseTransition(boolean enter, Rect rect, boolean open) {
        AnimationSet animationSet = new AnimationSet(true);
        int width = rect.width();
        int height = rect.height();
        Animation animation = null;
        Animation animation2 = null;
        if (open) {
            if (enter) {
                animation2 = new TranslateAnimation(1, 1.0f, 1, 0.0f, 1, 0.0f, 1, 0.0f);
                animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, width / 2, height / 2);
                animation.setStartOffset(150L);
            } else {
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, width / 2, height / 2);
                animation2 = new TranslateAnimation(1, 0.0f, 1, -1.0f, 1, 0.0f, 1, 0.0f);
            }
        } else if (enter) {
            animation2 = new TranslateAnimation(1, -1.0f, 1, 0.0f, 1, 0.0f, 1, 0.0f);
            animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, width / 2, height / 2);
            animation.setStartOffset(150L);
        } else {
            animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, width / 2, height / 2);
            animation2 = new TranslateAnimation(1, 0.0f, 1, 1.0f, 1, 0.0f, 1, 0.0f);
        }
        sActivityTransitionInterpolator = new DefaultTransitionImpl$ActivityTranstionInterpolator(0.6f, 0.99f);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(animation2);
        animationSet.setInterpolator(sActivityTransitionInterpolator);
        animationSet.setDuration(650L);
        animationSet.setHasRoundedCorners(true);
        return animationSet;
    }

    /**
     * Transit values 18 and 19; loadMiuiDefaultTransitionNotCheck then keeps a fade-and-scale
     * animation only for the opening change.
     */
    private boolean isWallpaperCloseTransition(int transit) {
        return transit == 18 || transit == 19;
    }

    /**
     * Transit values 16 and 17; loadMiuiDefaultTransitionNotCheck then returns null for every
     * change.
     */
    private boolean isWallpaperOpenTransition(int transit) {
        return transit == 16 || transit == 17;
    }

    /**
     * Picks one of two fixed animation resources by direction; they are loaded with AnimationUtils
     * for task changes that carry flag 4.
     */
    private int updateToTranslucentAnimIfNeeded(boolean enter) {
        return enter ? 17432594 : 17432593;
    }

    /**
     * Decides whether the display rotation animation may run for the change at index. It is
     * allowed at once when the rotation changes or the bounds resize with both sides moving the
     * same way. Otherwise earlier closing changes are checked against
     * WHITE_LIST_NEED_CONTROL_ROTATION, and any match blocks it.
     */
    @Override
    public boolean allowDisplayRotationAnimation(TransitionInfo transitionInfo, TransitionInfo.Change change, int index) {
        int startRotation = change.getStartRotation();
        int deltaRotation = RotationUtils.deltaRotation(change.getEndRotation(), startRotation);
        int width = change.getStartAbsBounds().width();
        int height = change.getStartAbsBounds().height();
        int width2 = change.getEndAbsBounds().width();
        int height2 = change.getEndAbsBounds().height();
        boolean widthGrows = width2 > width;
        boolean heightGrows = height2 > height;
        // Bounds changed in both dimensions the same way
        boolean resized = widthGrows == heightGrows && (width2 != width || height2 != height);
        // E.g. 1080×2400 → 1000×2000 counts as a resize (neither side grows) and returns true,
        // while 1080×2400 → 2400×1080 does not (one side grows, one shrinks) and falls through to
        // the scan.
        if (deltaRotation != 0 || resized) {
            return true;
        }
        // Only changes before index are scanned, nearest first; with index 0 the loop is skipped
        // and the result is true.
        for (int i2 = index - 1; i2 >= 0; i2--) {
            TransitionInfo.Change change2 = (TransitionInfo.Change) transitionInfo.getChanges().get(i2);
            // hasAllFlags excludes a change only when every bit of its mask is set, while hasFlags
            // excludes it when any one bit is set.
            if (!change2.hasAllFlags(16896) && !change2.hasFlags(65794) && change2.getLeash() != null && TransitionUtil.isClosingType(change2.getMode())) {
                for (int i3 = 0; i3 < WHITE_LIST_NEED_CONTROL_ROTATION.size(); i3++) {
                    // The match runs on the leash's toString text, so it depends on the component
                    // name appearing in the surface name.
                    if (change2.getLeash().toString().contains((CharSequence) WHITE_LIST_NEED_CONTROL_ROTATION.get(i3))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Called on each frame of a scale animation. It collects the corner radius from
     * RadiusAnimation children and mirrors a ScaleWithClipAnimation clip onto the window crop.
     * While a background leash from prepareScaleAnimation exists, it fits that background to the
     * scaled clip and rounds both surfaces with the same radius.
     */
    @Override
    public void applyScaleTransformation(long currentTime, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, Animation animation, Transformation transformation) {
        ScaleUpDownTransition scaleUpDownTransition = this.mScaleUpDownTransition;
        scaleUpDownTransition.mScaleTransformation.clear();
        boolean clipApplied;
        if (animation instanceof AnimationSet) {
            List<Animation> animations = ((AnimationSet) animation).getAnimations();
            clipApplied = false;
            // Walks the children from last to first. Only RadiusAnimation and
            // ScaleWithClipAnimation are acted on, and the clip is used only when this frame's
            // transformation carries one.
            for (int size = animations.size() - 1; size >= 0; size--) {
                Animation animation2 = animations.get(size);
                if (animation2 instanceof ScaleUpDownTransition.RadiusAnimation) {
                    animation2.getTransformation(currentTime, scaleUpDownTransition.mScaleTransformation);
                } else if ((animation2 instanceof ScaleUpDownTransition.ScaleWithClipAnimation) && transformation.hasClipRect()) {
                    transaction.setWindowCrop(surfaceControl, transformation.getClipRect());
                    clipApplied = true;
                }
            }
        } else {
            clipApplied = false;
        }
        ScaleUpDownTransition.BackgroundForScale backgroundForScale = scaleUpDownTransition.mBackgroundForScale;
        if (backgroundForScale != null) {
            SurfaceControl surfaceControl2;
            // The leash is read under the background's own lock because onScaleAnimationFinish
            // nulls it under that lock.
            synchronized (backgroundForScale) {
                surfaceControl2 = backgroundForScale.mLeash;
            }
            if (surfaceControl2 != null) {
                if (clipApplied) {
                    synchronized (scaleUpDownTransition) {
                        Rect clipRect = transformation.getClipRect();
                        Rect rect = scaleUpDownTransition.mRect;
                        Matrix matrix = transformation.getMatrix();
                        ScaleUpDownTransition.BackgroundForScale backgroundForScale2 = scaleUpDownTransition.mBackgroundForScale;
                        SurfaceControl surfaceControl3;
                        synchronized (backgroundForScale2) {
                            surfaceControl3 = backgroundForScale2.mLeash;
                        }
                        if (clipRect != null && rect != null && matrix != null && surfaceControl3 != null && transaction != null) {
                            float[] values = new float[9];
                            // In Android's matrix layout, indices 0 and 4 are the scales and 2 and
                            // 5 the translations; e.g. a 1080×2400 clip at scale 0.5 crops the
                            // background to 540×1200 at the translated origin.
                            matrix.getValues(values);
                            float translateX = values[2];
                            float translateY = values[5];
                            float scaleX = values[0];
                            float scaleY = values[4];
                            float width = clipRect.width();
                            float height = clipRect.height();
                            transaction.setWindowCrop(surfaceControl3, new Rect(0, 0, (int) (scaleX * width), (int) (scaleY * height)));
                            transaction.setPosition(surfaceControl3, translateX, translateY);
                            // Alpha 1 reveals the background that prepareScaleAnimation left at
                            // alpha 0, so it stays hidden until the first clipped frame.
                            transaction.setAlpha(surfaceControl3, 1.0f);
                        }
                    }
                }
                ScaleUpDownTransition.BackgroundForScale backgroundForScale3 = scaleUpDownTransition.mBackgroundForScale;
                SurfaceControl surfaceControl4;
                synchronized (backgroundForScale3) {
                    surfaceControl4 = backgroundForScale3.mLeash;
                }
                transaction.setCornerRadius(surfaceControl4, scaleUpDownTransition.mScaleTransformation.mRadius);
                transaction.setCornerRadius(surfaceControl, scaleUpDownTransition.mScaleTransformation.mRadius);
            }
        }
    }

    /**
     * Copies the alpha of each BlackCoverLeashAlphaAnimation child onto the cover leash. mAlpha
     * changes only inside that child's applyTransformation, so the set must run getTransformation
     * for this frame first, or the previous frame's value is used.
     */
    @Override
    public void applySwapAnimationTransformation(SurfaceControl.Transaction transaction, Animation animation) {
        if (animation instanceof AnimationSet) {
            List<Animation> animations = ((AnimationSet) animation).getAnimations();
            for (int size = animations.size() - 1; size >= 0; size--) {
                Animation animation2 = animations.get(size);
                if (animation2 instanceof DefaultTransitionImpl$BlackCoverLeashAlphaAnimation) {
                    DefaultTransitionImpl$BlackCoverLeashAlphaAnimation blackCoverLeashAlphaAnimation = (DefaultTransitionImpl$BlackCoverLeashAlphaAnimation) animation2;
                    // Locks the owning instance, which is the same lock
                    // createBlackCoverLeashIfNeeded and onSwapAnimationFinish hold while they
                    // change the leash.
                    synchronized (blackCoverLeashAlphaAnimation.outer) {
                        if (blackCoverLeashAlphaAnimation.outer.mBlackCoverLeash != null) {
                            transaction.setAlpha(blackCoverLeashAlphaAnimation.outer.mBlackCoverLeash, blackCoverLeashAlphaAnimation.mAlpha);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void beginSchedThreads(int[] threadIds, long duration, int mode) {
        ProcessManager.beginSchedThreads(threadIds, duration, mode);
    }

    /**
     * Holds alpha at 1 for 50 ms, so the window shows no fade and the transition ends almost at
     * once; used for leashes on WHITE_LIST_LIMIT_ALPHA_ANIMATION.
     */
    public Animation createAlphaAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        alphaAnimation.setDuration(50L);
        return alphaAnimation;
    }

    /**
     * Spends one pending fold swap on a cover layer over the change; it does nothing when no swap
     * is pending or the change rotates. The layer is a translucent-format color layer that is a
     * child of the change leash. It is cropped to the end bounds, fully opaque and shown at the
     * top layer, so it covers the content until the swap fade removes it.
     */
    @Override
    public void createBlackCoverLeashIfNeeded(SurfaceControl.Transaction transaction, TransitionInfo.Change change) {
        if (this.mSwapCount <= 0) {
            return;
        }
        int startRotation = change.getStartRotation();
        if (RotationUtils.deltaRotation(change.getEndRotation(), startRotation) != 0) {
            return;
        }
        synchronized (this) {
            this.mBlackCoverLeash = new SurfaceControl.Builder().setFormat(-3).setName("blackCoverLeash of swapAnimation").setParent(change.getLeash()).setColorLayer().build();
            transaction.setCrop(this.mBlackCoverLeash, change.getEndAbsBounds());
            transaction.setAlpha(this.mBlackCoverLeash, 1.0f);
            transaction.setPosition(this.mBlackCoverLeash, 0.0f, 0.0f);
            transaction.setLayer(this.mBlackCoverLeash, Integer.MAX_VALUE);
            transaction.show(this.mBlackCoverLeash);
        }
        // The count drops only after a layer exists, so each count yields at most one cover layer;
        // e.g. a count of 1 becomes 0, and later calls return early until the listener sees
        // another fold change.
        this.mSwapCount--;
        StringBuilder sb = new StringBuilder();
        sb.append("BlackCoverLeash has been created, mSwapCount minus 1, mSwapCount = ");
        sb.append(this.mSwapCount);
        Slog.i("DefaultTransitionImpl", sb.toString());
    }

    /**
     * Wallpaper-close animation: the entering window fades 0→1 while scaling 0.5→1 about its
     * centre, and the leaving window only fades out. It uses a spring of response 0.65 and damping
     * 0.95 and lasts 400 ms in compatibility mode, 550 ms otherwise.
     */
    public Animation createWallpaperCloseTransitionAnimation(boolean enter) {
        AnimationSet animationSet = new AnimationSet(true);
        if (enter) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 1, 0.5f, 1, 0.5f);
            animationSet.addAnimation(new AlphaAnimation(0.0f, 1.0f));
            animationSet.addAnimation(scaleAnimation);
        } else {
            animationSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));
        }
        Interpolator activityTranstionInterpolator = new DefaultTransitionImpl$ActivityTranstionInterpolator(0.65f, 0.95f);
        sActivityTransitionInterpolator = activityTranstionInterpolator;
        animationSet.setInterpolator(activityTranstionInterpolator);
        animationSet.setDuration(isCompatibilityMode() ? 400L : 550L);
        animationSet.setHasRoundedCorners(true);
        return animationSet;
    }

    /**
     * Installs a dimmer above the animating window (layer 1, starting at its from-alpha) and
     * remembers it in mDimmer. Any other animation stops the remembered dimmer and clears it, and
     * the caller then gets null.
     */
    @Override
    public Animation dimAnimationDimmerAboveIfNeeded(Animation animation, SurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        if (!(animation instanceof DefaultTransitionDimmer)) {
            if (this.mDimmer != null) {
                this.mDimmer.stopDim(transaction);
            }
            this.mDimmer = null;
            return null;
        }
        this.mDimmer = (DefaultTransitionDimmer) animation;
        this.mDimmer.isFloatWindow = false;
        this.mDimmer.dim(transaction, 1, this.mDimmer.mFromAlpha);
        return this.mDimmer;
    }

    /**
     * Installs a floating dimmer below (layer −1) and moves its layer under surfaceControl. It
     * then fits the layer to the clip rect: the crop takes its size and the position its top-left,
     * e.g. (90,200,990,2200) gives 900×2000 at (90,200). This dimmer is not kept in mDimmer;
     * stopAnimationDimmer ends it.
     */
    @Override
    public Animation dimAnimationDimmerBelowIfNeeded(Animation animation, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        if (!(animation instanceof DefaultTransitionDimmer)) {
            return null;
        }
        DefaultTransitionDimmer defaultTransitionDimmer = (DefaultTransitionDimmer) animation;
        defaultTransitionDimmer.isFloatWindow = true;
        defaultTransitionDimmer.dim(transaction, -1, defaultTransitionDimmer.mFromAlpha);
        Rect rect = defaultTransitionDimmer.mClipRect;
        SurfaceControl surfaceControl2 = defaultTransitionDimmer.mDimLayer;
        transaction.reparent(surfaceControl2, surfaceControl);
        if (rect != null && surfaceControl2 != null) {
            transaction.setWindowCrop(surfaceControl2, rect.right - rect.left, rect.bottom - rect.top);
            transaction.setPosition(surfaceControl2, rect.left, rect.top);
        }
        return defaultTransitionDimmer;
    }

    /**
     * True only when checking is requested and the package name equals an entry in
     * WHITE_LIST_NEED_CONTROL_ANIMATION; null params or a null package give false.
     */
    @Override
    public boolean disableTaskAnimation(boolean shouldCheck, WindowManager.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return false;
        }
        if (shouldCheck) {
            boolean contains = WHITE_LIST_NEED_CONTROL_ANIMATION.contains(layoutParams.packageName);
            if (contains) {
                return true;
            }
            return contains;
        }
        return false;
    }

    @Override
    public boolean enableCustomTranslucentAnimation(WindowManager.LayoutParams layoutParams) {
        if (layoutParams != null) {
            return (MiuiFrameworkExtras.getExtraFlags(layoutParams) & 128) != 0;
        }
        return false;
    }

    @Override
    public float getScaleCurrentDuration(TransitionInfo transitionInfo, float duration) {
        return MiuiFrameworkExtras.isInNoAnimationDisplay(transitionInfo) ? 0.0f : duration;
    }

    @Override
    public boolean hasBlackCoverLeash() {
        boolean hasLeash;
        synchronized (this) {
            hasLeash = this.mBlackCoverLeash != null;
        }
        return hasLeash;
    }

    @Override
    public void initContext(Context context) {
        this.mContext = context;
    }

    /**
     * Reads the optimization system property on every call, defaulting it to true unless the CTS
     * property is "1", and returns its negation. With the property unset, a normal build gives
     * false and a CTS build gives true.
     */
    @Override
    public boolean isCompatibilityMode() {
        return !SystemProperties.getBoolean("persist.sys.miui_optimization", !"1".equals(SystemProperties.get("ro.miui.cts")));
    }

    /**
     * Transition types 1 to 4; loadMiuiDefaultTransitionNotCheck uses this to gate the
     * translucent-task branch.
     */
    public boolean isOpeningOrClosingType(int type) {
        return type == 1 || type == 2 || type == 3 || type == 4;
    }

    /**
     * Types 103 and 104, the two custom scale types that prepareScaleAnimation and
     * loadScaleAnimation act on.
     */
    @Override
    public boolean isScaleType(int type) {
        return type == 103 || type == 104;
    }

    /**
     * True when the transition has at least one opening change other than mode 7 and at least one
     * closing change, each allowed to be modified; an empty change list gives false.
     * loadMiuiDefaultTransitionNotCheck then treats task transitions as activity ones.
     */
    public boolean isUseActivityAnimation(TransitionInfo transitionInfo) {
        boolean hasOpening;
        int i = 0;
        while (true) {
            if (i >= transitionInfo.getChanges().size()) {
                hasOpening = false;
                break;
            }
            TransitionInfo.Change change = (TransitionInfo.Change) transitionInfo.getChanges().get(i);
            if (TransitionUtil.isOpeningType(change.getMode()) && change.getMode() != 7 && MiuiFrameworkExtras.isAllowModifyAnimation(change)) {
                hasOpening = true;
                break;
            }
            i++;
        }
        boolean hasClosing = false;
        for (int i2 = 0; i2 < transitionInfo.getChanges().size(); i2++) {
            TransitionInfo.Change change2 = (TransitionInfo.Change) transitionInfo.getChanges().get(i2);
            if (TransitionUtil.isClosingType(change2.getMode()) && MiuiFrameworkExtras.isAllowModifyAnimation(change2)) {
                hasClosing = true;
            }
        }
        return hasOpening && hasClosing;
    }

    /**
     * Chooses a default animation in stages, each able to override the last: an activity or task
     * slide by transition type, then a resource animation or task slide for special cases, then
     * the wallpaper transit rules, then the alpha whitelist. Null means this helper supplies no
     * animation.
     */
    @Override
    public Animation loadMiuiDefaultTransitionNotCheck(TransitionInfo transitionInfo, TransitionInfo.Change change, int transit) {
        int type = transitionInfo.getType();
        boolean isOpeningType = TransitionUtil.isOpeningType(change.getMode());
        boolean isTask = change.getTaskInfo() != null;
        Rect endAbsBounds = change.getEndAbsBounds();
        SurfaceControl leash = change.getLeash();
        Animation animation = null;
        boolean useActivityAnimation = isUseActivityAnimation(transitionInfo);
        // Types 3 and 4 fold into 1 and 2 here. So in a type 3 transition where a task opens over
        // a closing activity, both allowed to be modified, the task change also gets the activity
        // slide.
        if (useActivityAnimation) {
            if (type == 3) {
                type = 1;
            } else if (type == 4) {
                type = 2;
            }
        }
        // Non-task changes, or any change once activity animation is chosen, get the activity
        // slide, and task changes get the task slide. Other types leave null for the next stage.
        if (!isTask || useActivityAnimation) {
            if (type == 1) {
                animation = createActivityOpenCloseTransition(isOpeningType, true, 1.0f, endAbsBounds, leash);
            } else if (type == 2) {
                animation = createActivityOpenCloseTransition(isOpeningType, false, 1.0f, endAbsBounds, leash);
            }
        } else if (type == 1) {
            animation = createTaskOpenCloseTransition(isOpeningType, endAbsBounds, true);
        } else if (type == 2) {
            animation = createTaskOpenCloseTransition(isOpeningType, endAbsBounds, false);
        }
        Animation animation2 = animation;
        // Task changes with flag 4 in types 1–4 switch to a resource animation, except an opening
        // change in a type 2 transition, which keeps the first-stage result. Without mContext (see
        // initContext) the first-stage result also stays.
        if (isOpeningOrClosingType(type) && change.hasFlags(4) && isTask) {
            if (this.mContext != null) {
                if (type != 2 || !isOpeningType) {
                    animation2 = AnimationUtils.loadAnimation(this.mContext, updateToTranslucentAnimIfNeeded(isOpeningType));
                }
            }
        } else if (type == 3) {
            animation2 = createTaskOpenCloseTransition(isOpeningType, endAbsBounds, true);
        } else if (type == 4) {
            animation2 = createTaskOpenCloseTransition(isOpeningType, endAbsBounds, false);
        }
        Animation animation3 = animation2;
        // Wallpaper rules override earlier choices: with transit 18 or 19 only the opening change
        // animates, and 16 or 17 clears the animation for all changes.
        if (isWallpaperCloseTransition(transit)) {
            animation3 = null;
            if (isOpeningType) {
                animation3 = createWallpaperCloseTransitionAnimation(isOpeningType);
            }
        } else if (isWallpaperOpenTransition(transit)) {
            animation3 = null;
        }
        // Runs last, so it overrides everything, including a null from the wallpaper rules. It has
        // no break, but every match yields the same animation.
        for (int i2 = 0; i2 < WHITE_LIST_LIMIT_ALPHA_ANIMATION.size(); i2++) {
            if (leash.toString().contains((CharSequence) WHITE_LIST_LIMIT_ALPHA_ANIMATION.get(i2))) {
                animation3 = createAlphaAnimation();
            }
        }
        return animation3;
    }

    /**
     * Builds the custom scale animation from the options. Type 103 scales the opening window up
     * from the launcher rect to its end bounds, type 104 scales the closing window down into that
     * rect, and the other window only fades. Sets do not share interpolators, so each child keeps
     * its own curve and duration; other types return null.
     */
    @Override
    public Animation loadScaleAnimation(TransitionInfo transitionInfo, TransitionInfo.Change change) {
        AnimationSet animationSet;
        ScaleUpDownTransition.QuartEaseOutInterpolator quartEaseOutInterpolator;
        MiuiRotationAnimationUtils$PhysicBasedInterpolator physicBasedInterpolator;
        ScaleUpDownTransition scaleUpDownTransition = this.mScaleUpDownTransition;
        boolean isOpeningType = TransitionUtil.isOpeningType(change.getMode());
        TransitionInfo.AnimationOptions animationOptions = transitionInfo.getAnimationOptions();
        int customTypeForScale = MiuiFrameworkExtras.getCustomTypeForScale(animationOptions);
        Rect endAbsBounds = change.getEndAbsBounds();
        Rect launcherRectForScale = MiuiFrameworkExtras.getLauncherRectForScale(animationOptions);
        int radiusForScale = MiuiFrameworkExtras.getRadiusForScale(animationOptions);
        if (customTypeForScale == 103) {
            float radius = radiusForScale;
            quartEaseOutInterpolator = scaleUpDownTransition.QUART_EASE_OUT_INTERPOLATOR;
            physicBasedInterpolator = scaleUpDownTransition.SCALE_UP_PHYSIC_BASED_INTERPOLATOR;
            // Scale-up opener: a 100 ms quart-ease fade-in, plus 500 ms of physics-driven radius
            // (from the given radius to 60) and clip scale, drawn on top. These are the children
            // that applyScaleTransformation reads.
            if (isOpeningType) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                Animation radiusAnimation = new ScaleUpDownTransition.RadiusAnimation(radius, 60.0f);
                Animation scaleWithClipAnimation = new ScaleUpDownTransition.ScaleWithClipAnimation(launcherRectForScale, endAbsBounds);
                animationSet = new AnimationSet(false);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(radiusAnimation);
                animationSet.addAnimation(scaleWithClipAnimation);
                alphaAnimation.setInterpolator(quartEaseOutInterpolator);
                radiusAnimation.setInterpolator(physicBasedInterpolator);
                scaleWithClipAnimation.setInterpolator(physicBasedInterpolator);
                animationSet.setZAdjustment(1);
                alphaAnimation.setDuration(100L);
                radiusAnimation.setDuration(500L);
                scaleWithClipAnimation.setDuration(500L);
            } else {
                // The scale-up closer stays below, fades to 0.8 over 500 ms and keeps that value
                // after the end because fill-after is set.
                animationSet = new AnimationSet(false);
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.8f);
                animationSet.addAnimation(alphaAnimation2);
                alphaAnimation2.setInterpolator(physicBasedInterpolator);
                animationSet.setZAdjustment(-1);
                alphaAnimation2.setDuration(500L);
                animationSet.setFillAfter(true);
            }
        } else if (customTypeForScale == 104) {
            float radius = radiusForScale;
            quartEaseOutInterpolator = scaleUpDownTransition.QUART_EASE_OUT_INTERPOLATOR;
            physicBasedInterpolator = scaleUpDownTransition.SCALE_DOWN_PHYSIC_BASED_INTERPOLATOR;
            if (isOpeningType) {
                AlphaAnimation alphaAnimation3 = new AlphaAnimation(0.8f, 1.0f);
                AnimationSet animationSet2 = new AnimationSet(false);
                animationSet2.addAnimation(alphaAnimation3);
                alphaAnimation3.setInterpolator(physicBasedInterpolator);
                animationSet2.setZAdjustment(-1);
                alphaAnimation3.setDuration(450L);
                animationSet = animationSet2;
            } else {
                AlphaAnimation alphaAnimation4 = new AlphaAnimation(1.0f, 0.0f);
                Animation radiusAnimation2 = new ScaleUpDownTransition.RadiusAnimation(60.0f, radius);
                Animation scaleWithClipAnimation2 = new ScaleUpDownTransition.ScaleWithClipAnimation(endAbsBounds, launcherRectForScale);
                animationSet = new AnimationSet(false);
                animationSet.addAnimation(alphaAnimation4);
                animationSet.addAnimation(radiusAnimation2);
                animationSet.addAnimation(scaleWithClipAnimation2);
                // The fade-out starts at 100 ms and lasts 200 ms, so the window is gone at 300 ms
                // while the radius and clip keep moving until 450 ms.
                alphaAnimation4.setStartOffset(100L);
                alphaAnimation4.setInterpolator(quartEaseOutInterpolator);
                radiusAnimation2.setInterpolator(physicBasedInterpolator);
                scaleWithClipAnimation2.setInterpolator(physicBasedInterpolator);
                animationSet.setZAdjustment(1);
                alphaAnimation4.setDuration(200L);
                radiusAnimation2.setDuration(450L);
                scaleWithClipAnimation2.setDuration(450L);
            }
        } else {
            animationSet = null;
        }
        return animationSet;
    }

    /**
     * Tears down what prepareScaleAnimation built, but only when a background exists. The
     * transaction is applied here so the removal takes effect before the leash is released. The
     * surface is released before its buffer queue is destroyed, then the child leash, and clearing
     * mBackgroundForScale stops applyScaleTransformation from using the surfaces.
     */
    @Override
    public void onScaleAnimationFinish(SurfaceControl.Transaction transaction) {
        ScaleUpDownTransition scaleUpDownTransition = this.mScaleUpDownTransition;
        ScaleUpDownTransition.BackgroundForScale backgroundForScale = scaleUpDownTransition.mBackgroundForScale;
        if (backgroundForScale != null) {
            synchronized (backgroundForScale) {
                if (backgroundForScale.mLeash != null) {
                    transaction.remove(backgroundForScale.mLeash);
                    transaction.apply();
                    backgroundForScale.mLeash.release();
                    backgroundForScale.mLeash = null;
                }
            }
            if (this.mScaleSurface != null) {
                this.mScaleSurface.release();
                this.mScaleSurface = null;
            }
            if (this.mScaleBufferQueue != null) {
                this.mScaleBufferQueue.destroy();
                this.mScaleBufferQueue = null;
            }
            if (this.mScaleChildLeash != null) {
                this.mScaleChildLeash.release();
                this.mScaleChildLeash = null;
            }
            scaleUpDownTransition.mBackgroundForScale = null;
        }
    }

    /**
     * Removes and releases the cover leash under the instance lock and applies the transaction at
     * once. After this, hasBlackCoverLeash is false and replaceWithSwapAnimationIfNeeded passes
     * animations through.
     */
    @Override
    public void onSwapAnimationFinish(SurfaceControl.Transaction transaction) {
        synchronized (this) {
            if (this.mBlackCoverLeash != null) {
                transaction.remove(this.mBlackCoverLeash);
                transaction.apply();
                this.mBlackCoverLeash.release();
                this.mBlackCoverLeash = null;
                Slog.i("DefaultTransitionImpl", "Set BlackCoverLeash to null");
            }
        }
    }

    /**
     * Prepares the scale background. It returns early when there are no options, the type is not a
     * scale type, the change mode doesn't fit the type, or there is no buffer. Otherwise it draws
     * the buffer onto a new BLAST child leash and wraps that in an effect-layer background. The
     * background sits just below the change and stays at alpha 0 until applyScaleTransformation
     * shows it.
     */
    @Override
    public void prepareScaleAnimation(TransitionInfo transitionInfo, TransitionInfo.Change change, SurfaceControl.Transaction transaction) {
        ScaleUpDownTransition scaleUpDownTransition = this.mScaleUpDownTransition;
        TransitionInfo.AnimationOptions animationOptions = transitionInfo.getAnimationOptions();
        boolean isScale = false;
        if (animationOptions == null) {
            return;
        }
        int customTypeForScale = MiuiFrameworkExtras.getCustomTypeForScale(animationOptions);
        if (customTypeForScale == 103 || customTypeForScale == 104) {
            isScale = true;
        }
        if (!isScale) {
            return;
        }
        int mode = change.getMode();
        // Scale-up applies to the opening change, scale-down to the closing one
        if ((customTypeForScale != 103 || mode == 1) && (customTypeForScale != 104 || mode == 2)) {
            if (MiuiFrameworkExtras.getBufferForScale(animationOptions) == null) {
                return;
            }
            scaleUpDownTransition.mRect = change.getEndAbsBounds();
            ScaleUpDownTransition.BackgroundForScale backgroundForScale = new ScaleUpDownTransition.BackgroundForScale(scaleUpDownTransition);
            scaleUpDownTransition.mBackgroundForScale = backgroundForScale;
            synchronized (backgroundForScale) {
                HardwareBuffer bufferForScale = MiuiFrameworkExtras.getBufferForScale(animationOptions);
                int colorForScale = MiuiFrameworkExtras.getColorForScale(animationOptions);
                StringBuilder sb = new StringBuilder();
                sb.append("child leash of");
                sb.append(change.getLeash());
                SurfaceControl build = new SurfaceControl.Builder().setParent(change.getLeash()).setName(sb.toString()).setBLASTLayer().setBufferSize(scaleUpDownTransition.mRect.width(), scaleUpDownTransition.mRect.height()).setFormat(-3).build();
                this.mScaleBufferQueue = new BLASTBufferQueue("blastBufferQueue for scaleUpDown", build, scaleUpDownTransition.mRect.width(), scaleUpDownTransition.mRect.height(), 1);
                Surface createSurface = this.mScaleBufferQueue.createSurface();
                this.mScaleSurface = createSurface;
                this.mScaleChildLeash = build;
                int width = bufferForScale.getWidth();
                int height = bufferForScale.getHeight();
                // The canvas is filled with the color first, then the buffer is drawn at its own
                // size at the top-left; e.g. a 540×1200 buffer on 1080×2400 bounds leaves the rest
                // in the solid color. unlockCanvasAndPost must follow to queue the frame.
                Canvas lockHardwareCanvas = createSurface.lockHardwareCanvas();
                lockHardwareCanvas.drawColor(colorForScale);
                Bitmap wrapHardwareBuffer = Bitmap.wrapHardwareBuffer(bufferForScale, null);
                Paint paint = new Paint();
                lockHardwareCanvas.drawBitmap(wrapHardwareBuffer, (Rect) null, new RectF(0.0f, 0.0f, width, height), paint);
                createSurface.unlockCanvasAndPost(lockHardwareCanvas);
                transaction.setColorSpace(build, ColorSpace.get(ColorSpace.Named.SRGB));
                transaction.show(build);
                transaction.setLayer(build, Integer.MAX_VALUE);
                // The background's parent is the leash of the only root; with zero or several
                // roots the parent is null.
                SurfaceControl leash = transitionInfo.getRootCount() == 1 ? transitionInfo.getRoot(0).getLeash() : null;
                backgroundForScale.mLeash = new SurfaceControl.Builder().setParent(leash).setFormat(-3).setName("backGroundLeash of scaleUpDown").setEffectLayer().setHidden(false).build();
                transaction.setWindowCrop(backgroundForScale.mLeash, scaleUpDownTransition.mRect.width(), scaleUpDownTransition.mRect.height());
                transaction.setPosition(backgroundForScale.mLeash, 0.0f, 0.0f);
                transaction.show(backgroundForScale.mLeash);
                transaction.reparent(build, backgroundForScale.mLeash);
                // Relative layer −1 puts the background right beneath the change leash, and alpha
                // 0 hides it for now.
                transaction.setRelativeLayer(backgroundForScale.mLeash, change.getLeash(), -1);
                transaction.setAlpha(backgroundForScale.mLeash, 0.0f);
            }
        }
    }

    /**
     * Counts fold-state changes that should trigger the swap animation. It skips registration when
     * swap animation is off, on a non-fold device, or without an executor or context. The fold
     * callback runs on the executor and posts the reset to the handler passed here.
     */
    @Override
    public void registerListener(final Executor executor, final Context context, Handler handler) {
        if (!ENABLE_SWAP_ANIMATION) {
            Slog.i("DefaultTransitionImpl", "Disable swap animation!!!");
            return;
        }
        if (executor == null || context == null || !IS_FOLD_DEVICE) {
            Slog.i("DefaultTransitionImpl", "Do not register listener for swap animation: IS_FOLD_DEVICE = " + IS_FOLD_DEVICE + "  context = " + context + "  executor = " + executor);
            return;
        }
        this.mHandler = handler;
        this.mOnTimeout = new ResetSwapCountRunnable();
        DeviceStateManager deviceStateManager = (DeviceStateManager) context.getSystemService(DeviceStateManager.class);
        if (deviceStateManager != null) {
            deviceStateManager.registerCallback(executor, new DeviceStateManager.FoldStateListener(context, new Consumer() {
                @Override
                public final void accept(Object obj) {
                    DefaultTransitionImpl defaultTransitionImpl = DefaultTransitionImpl.this;
                    Boolean bool = (Boolean) obj;
                    // The first callback only records the current state, so installing the
                    // listener never counts as a swap.
                    if (!defaultTransitionImpl.mInitFold) {
                        defaultTransitionImpl.mInitFold = true;
                        defaultTransitionImpl.mFold = bool.booleanValue();
                        return;
                    }
                    // Each real change adds one pending swap and restarts the 1500 ms reset timer;
                    // e.g. a quick fold then unfold yields 2, with one timer running from the
                    // second change.
                    if (defaultTransitionImpl.mFold != bool.booleanValue()) {
                        defaultTransitionImpl.mFold = bool.booleanValue();
                        defaultTransitionImpl.mSwapCount++;
                        defaultTransitionImpl.mHandler.removeCallbacks(defaultTransitionImpl.mOnTimeout);
                        defaultTransitionImpl.mHandler.postDelayed(defaultTransitionImpl.mOnTimeout, 1500L);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Screen swap, need to start swap animation, mSwapCount = ");
                        sb.append(defaultTransitionImpl.mSwapCount);
                        Slog.i("DefaultTransitionImpl", sb.toString());
                    }
                }
            }));
        }
    }

    /**
     * While a cover leash exists, replaces the animation with a 450 ms swap version. The entering
     * window decelerates from 0.95 to full scale about its centre. The exiting window is held at
     * alpha 0 while the cover layer fades 1→0 through BlackCoverLeashAlphaAnimation. Without a
     * leash the input is returned as is.
     */
    @Override
    public Animation replaceWithSwapAnimationIfNeeded(Animation animation, boolean enter) {
        if (!hasBlackCoverLeash()) {
            return animation;
        }
        Animation animation2 = null;
        if (enter) {
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setInterpolator(decelerateInterpolator);
            animation2 = scaleAnimation;
        } else {
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 0.0f);
            DefaultTransitionImpl$BlackCoverLeashAlphaAnimation blackCoverLeashAlphaAnimation = new DefaultTransitionImpl$BlackCoverLeashAlphaAnimation(this);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(blackCoverLeashAlphaAnimation);
            animation2 = animationSet;
        }
        animation2.setDuration(450L);
        StringBuilder sb = new StringBuilder();
        sb.append("Load swap animation, enter = ");
        sb.append(enter);
        Slog.i("DefaultTransitionImpl", sb.toString());
        return animation2;
    }

    /**
     * True while swaps are pending, unless a type-6 transition has a mode-6 change with flag 32
     * whose rotation changes, in which case it is false. The order of the changes doesn't affect
     * the result.
     */
    @Override
    public boolean shouldApplySwapAnimation(TransitionInfo transitionInfo) {
        if (this.mSwapCount <= 0) {
            return false;
        }
        for (int size = transitionInfo.getChanges().size() - 1; size >= 0; size--) {
            TransitionInfo.Change change = (TransitionInfo.Change) transitionInfo.getChanges().get(size);
            if (change.getMode() == 6 && change.hasFlags(32) && transitionInfo.getType() == 6) {
                int startRotation = change.getStartRotation();
                if (RotationUtils.deltaRotation(change.getEndRotation(), startRotation) != 0) {
                    Slog.d("DefaultTransitionImpl", "don't need apply swap animation.");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Pushes the dimmer's current alpha onto its dim layer when the dimmer is visible and the
     * layer is valid. It returns true for every dimmer, visible or not, so callers know the
     * animation was handled, and false only for other animations.
     */
    @Override
    public boolean stepAnimationDimmerIfNeeded(Animation animation, SurfaceControl.Transaction transaction) {
        if (!(animation instanceof DefaultTransitionDimmer)) {
            return false;
        }
        DefaultTransitionDimmer defaultTransitionDimmer = (DefaultTransitionDimmer) animation;
        // Read before taking the dimmer's lock; only the layer access is synchronized.
        float currentAlpha = defaultTransitionDimmer.mCurrentAlpha;
        if (defaultTransitionDimmer.isVisible) {
            synchronized (defaultTransitionDimmer) {
                SurfaceControl surfaceControl = defaultTransitionDimmer.mDimLayer;
                if (surfaceControl != null && surfaceControl.isValid()) {
                    transaction.setAlpha(defaultTransitionDimmer.mDimLayer, currentAlpha);
                }
            }
        }
        return true;
    }

    @Override
    public void stopAnimationDimmer(Animation animation, SurfaceControl.Transaction transaction) {
        if (!(animation instanceof DefaultTransitionDimmer)) {
            return;
        }
        DefaultTransitionDimmer defaultTransitionDimmer = (DefaultTransitionDimmer) animation;
        // Only visible dimmers are stopped; other animations and hidden dimmers are ignored.
        if (!defaultTransitionDimmer.isVisible) {
            return;
        }
        defaultTransitionDimmer.stopDim(transaction);
    }

    /**
     * Adjusts a set that contains TranslateWithClipAnimation children for this change. A child
     * with zero width or height replaces the whole result with the default from
     * loadMiuiDefaultTransitionNotCheck (transit 0). Otherwise each child updates its values, and
     * for a non-task change with flag 4 in a type 1 or 2 transition a dimmer is built behind it.
     * Animations that are not sets come back unchanged.
     */
    @Override
    public Animation updateAnimationIfNeed(Context context, Animation animation, TransitionInfo transitionInfo, TransitionInfo.Change change, boolean enabled) {
        Animation dimmer;
        int mode = change.getMode();
        boolean isOpeningType = TransitionUtil.isOpeningType(mode);
        Rect endAbsBounds = change.getEndAbsBounds();
        SurfaceControl leash = change.getLeash();
        boolean isTask = change.getTaskInfo() != null;
        Animation animation2 = animation;
        if (animation instanceof AnimationSet) {
            AnimationSet animationSet = (AnimationSet) animation;
            Animation animation3 = null;
            Iterator it = animationSet.getAnimations().iterator();
            while (it.hasNext()) {
                Animation animation4 = (Animation) it.next();
                if (animation4 instanceof TranslateWithClipAnimation) {
                    TranslateWithClipAnimation translateWithClipAnimation = (TranslateWithClipAnimation) animation4;
                    if (translateWithClipAnimation.getHeight() == 0.0f || translateWithClipAnimation.getWidth() == 0.0f) {
                        animation2 = loadMiuiDefaultTransitionNotCheck(transitionInfo, change, 0);
                        break;
                    }
                    translateWithClipAnimation.updateValueIfNeed(isOpeningType, endAbsBounds, enabled);
                    if (!isTask && ((transitionInfo.getType() == 1 || transitionInfo.getType() == 2) && change.hasFlags(4))) {
                        int width = (int) translateWithClipAnimation.getWidth();
                        int height = (int) translateWithClipAnimation.getHeight();
                        // Centres the dim rect in the end bounds at the clip size: bounds of
                        // 1080×2400 and a clip of 900×2000 give (90, 200, 990, 2200).
                        int width2 = (endAbsBounds.width() - width) / 2;
                        int height2 = (endAbsBounds.height() - height) / 2;
                        float cornerRadius = translateWithClipAnimation.getCornerRadius();
                        Rect dimRect = new Rect(width2, height2, width2 + width, height2 + height);
                        // Opening dims 0→0.2 and closing clears 0.2→0; the dimmer matches the
                        // set's duration and sits one z step below it.
                        if (isOpeningType) {
                            dimmer = new DefaultTransitionDimmer(0.0f, 0.2f, dimRect, leash, cornerRadius);
                        } else {
                            dimmer = new DefaultTransitionDimmer(0.2f, 0.0f, dimRect, leash, cornerRadius);
                        }
                        dimmer.setDuration(animation.getDuration());
                        dimmer.setZAdjustment(animation.getZAdjustment() - 1);
                        animation3 = dimmer;
                    }
                }
            }
            // Added after the loop so the children list is not changed while it is iterated; with
            // several such children only the last dimmer is kept.
            if (animation3 != null) {
                ((AnimationSet) animation2).addAnimation(animation3);
            }
        }
        return animation2;
    }

    @Override
    public void updateFloatingWindowAnimation(Animation animation, SurfaceControl surfaceControl, SurfaceControl.Transaction transaction, Transformation transformation) {
        // When a TranslateWithClipAnimation frame has a clip, applies it as the surface crop
        // together with the animation's corner radius; otherwise nothing changes.
        if ((animation instanceof TranslateWithClipAnimation) && transformation.hasClipRect()) {
            transaction.setCrop(surfaceControl, transformation.getClipRect());
            transaction.setCornerRadius(surfaceControl, ((TranslateWithClipAnimation) animation).getCornerRadius());
        }
    }

    /**
     * Decides whether the default animation attributes apply. Flag 4 or missing params give false,
     * and a null package or a resource in the android package gives true. An opening change with
     * flag bit 2 and no resource id also gives true; any other case is true only for the "android"
     * package.
     */
    @Override
    public boolean useDefaultAnimationAttr(WindowManager.LayoutParams layoutParams, int animResId, TransitionInfo transitionInfo, TransitionInfo.Change change) {
        int mode = change.getMode();
        int flags = change.getFlags();
        boolean isOpeningType = TransitionUtil.isOpeningType(mode);
        if (change.hasFlags(4) || layoutParams == null) {
            return false;
        }
        String str = layoutParams.packageName;
        // Resources of the android package carry the package id 0x01
        if (str == null || (animResId & (-16777216)) == 16777216) {
            return true;
        }
        // E.g. an app package with a non-zero resource id of its own gives false here, while the
        // same opening change with id 0 and flag bit 2 gives true.
        if (!isOpeningType || (flags & 2) == 0 || animResId != 0) {
            return "android".equals(str);
        }
        return true;
    }
}
