/*
 * Plays transitions that reach it: each animatable change gets an Animation chosen through
 * DefaultTransitionStub hooks, sized to the change and the display, and wrapped in a ValueAnimator
 * that writes the transformation to the change's leash through a pooled transaction. A
 * transition's animators share one list, held in mAnimations under its token; each removes itself
 * on the main executor when it ends, and the finish callback runs once that list is empty. The
 * start transaction is applied before any animator starts on the animation executor.
 */
package com.android.wm.shell.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.util.ArrayMap;
import android.view.SurfaceControl;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.common.transition.DefaultTransitionDimmer;
import com.android.wm.shell.common.transition.DefaultTransitionStub;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.util.TransitionUtil;

import java.util.ArrayList;
import java.util.function.LongConsumer;

import miui.window.MiuiFrameworkExtras;

/**
 * The last resort handler: plays any transition with the default open and close animations that
 * DefaultTransitionStub picks for each change (or the launcher's scale-up/down animation, or the
 * fold swap animation), frame by frame on the animation executor, and finishes on the main one.
 */
public class DefaultTransitionHandler implements Transitions.TransitionHandler {
    /** Changes of the wallpaper, the input method and system windows are not animated here. */
    private static final int FLAGS_NOT_ANIMATED = 65794;

    private final Context mContext;
    private final DisplayController mDisplayController;
    private final TransactionPool mTransactionPool;
    private final ShellExecutor mMainExecutor;
    private final Handler mMainHandler;
    private final ShellExecutor mAnimExecutor;
    /**
     * Maps each playing transition's token to its animators that have not ended yet; an entry goes
     * when the last one ends or when nothing was animated.
     */
    private final ArrayMap<IBinder, ArrayList<Animator>> mAnimations = new ArrayMap<>();
    /**
     * Multiplies the duration of animations started later: at 0.5 a 300 ms animation runs 150 ms.
     */
    private float mTransitionAnimationScaleSetting = 1.0f;
    /** The dimmer of the transition playing, stopped by the player when it finishes. */
    public Animation mAnimationDimmer;

    public DefaultTransitionHandler(Context context, ShellInit shellInit, DisplayController displayController,
            TransactionPool transactionPool, ShellExecutor mainExecutor, Handler mainHandler,
            ShellExecutor animExecutor, RootTaskDisplayAreaOrganizer rootTDAOrganizer) {
        mContext = context;
        mDisplayController = displayController;
        mTransactionPool = transactionPool;
        mMainExecutor = mainExecutor;
        mMainHandler = mainHandler;
        mAnimExecutor = animExecutor;
        // The stub is set up at shell init, not in the constructor.
        shellInit.addInitCallback(this, this::onInit);
    }

    private void onInit() {
        DefaultTransitionStub stub = DefaultTransitionStub.getInstance();
        stub.initContext(mContext);
        stub.registerListener(mMainExecutor, mContext, mMainHandler);
    }

    @Override
    public WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo request) {
        // Never claims a request, so this handler only plays transitions that reach it.
        return null;
    }

    @Override
    public void setAnimScaleSetting(float scale) {
        mTransitionAnimationScaleSetting = scale;
    }

    /**
     * The window-animation attribute of the change: wallpaper open (16/17) or close (18/19) when
     * the wallpaper's owner opens or closes alone, else activity (4-7) or task (8-15) open, close,
     * to-front or to-back; the even value is the entering side.
     */
    static int getAnimationAttr(TransitionInfo info, TransitionInfo.Change change) {
        boolean wallpaperOwnerOpening = false;
        boolean wallpaperOwnerClosing = false;
        // Every change is scanned, not just the one asked about, so all changes of a transition
        // get the same wallpaper decision.
        for (TransitionInfo.Change c : info.getChanges()) {
            if ((c.getFlags() & TransitionInfo.FLAG_SHOW_WALLPAPER) != 0) {
                if (TransitionUtil.isOpeningType(c.getMode())) {
                    wallpaperOwnerOpening = true;
                } else if (TransitionUtil.isClosingType(c.getMode())) {
                    wallpaperOwnerClosing = true;
                }
            }
        }
        boolean enter = TransitionUtil.isOpeningType(change.getMode());
        int base;
        // Wallpaper attributes are used only when wallpaper owners move in one direction; if one
        // opens and another closes, the choice falls to the transition type.
        if (wallpaperOwnerClosing && !wallpaperOwnerOpening) {
            base = 18;
        } else if (wallpaperOwnerOpening && !wallpaperOwnerClosing) {
            base = 16;
        } else {
            boolean isTask = change.getTaskInfo() != null;
            // Example: type 2 with a closing task change gives base 10 and returns 11; types 3 and
            // 4 ignore whether it is a task, and any other type returns 0 for both sides.
            switch (info.getType()) {
                case 1:
                    base = isTask ? 8 : 4;
                    break;
                case 2:
                    base = isTask ? 10 : 6;
                    break;
                case 3:
                    base = 12;
                    break;
                case 4:
                    base = 14;
                    break;
                default:
                    return 0;
            }
        }
        return enter ? base : base + 1;
    }

    /** The window's layout parameters as far as the change tells them: its package. */
    private static WindowManager.LayoutParams layoutParamsOf(TransitionInfo.Change change) {
        // Without task info or a top activity no package is known, and the disable hook gets null.
        if (change.getTaskInfo() == null || change.getTaskInfo().topActivity == null) {
            return null;
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.packageName = change.getTaskInfo().topActivity.getPackageName();
        return lp;
    }

    private static DefaultTransitionDimmer findDimmer(Animation a) {
        if (a instanceof DefaultTransitionDimmer) {
            return (DefaultTransitionDimmer) a;
        }
        if (a instanceof AnimationSet) {
            // Only the set's direct children are checked, and the first dimmer found is returned.
            for (Animation child : ((AnimationSet) a).getAnimations()) {
                if (child instanceof DefaultTransitionDimmer) {
                    return (DefaultTransitionDimmer) child;
                }
            }
        }
        return null;
    }

    @Override
    public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        DefaultTransitionStub stub = DefaultTransitionStub.getInstance();
        ArrayList<Animator> animations = new ArrayList<>();
        // Registered before the loop; onAnimFinish and every animator share this same list.
        mAnimations.put(transition, animations);
        Runnable onAnimFinish = () -> {
            // Runs after each animator removes itself, so only the last one to end finishes the
            // transition.
            if (!animations.isEmpty()) {
                return;
            }
            mAnimations.remove(transition);
            finishCallback.onTransitionFinished(null, null);
        };
        TransitionInfo.AnimationOptions options = info.getAnimationOptions();
        boolean isScale = options != null && stub.isScaleType(MiuiFrameworkExtras.getCustomTypeForScale(options));
        boolean isSwap = stub.shouldApplySwapAnimation(info);
        // Reset for each transition so a dimmer left from an earlier one is not stepped by this
        // one's frames.
        mAnimationDimmer = null;
        // Always the layout of display 0, whichever display the change is on.
        DisplayLayout displayLayout = mDisplayController.getDisplayLayout(0);
        // Changes are walked from the last one to the first.
        for (int i = info.getChanges().size() - 1; i >= 0; i--) {
            TransitionInfo.Change change = info.getChanges().get(i);
            if (change.hasFlags(FLAGS_NOT_ANIMATED)) {
                continue;
            }
            if ((change.getFlags() & TransitionInfo.FLAG_IS_DISPLAY) != 0) {
                // A display rotation has no animation of its own here; the hook decides whether
                // one would be allowed.
                stub.allowDisplayRotationAnimation(info, change, i);
                continue;
            }
            boolean isOpening = TransitionUtil.isOpeningType(change.getMode());
            Animation a;
            if (isScale) {
                stub.prepareScaleAnimation(info, change, startTransaction);
                a = stub.loadScaleAnimation(info, change);
            } else {
                // A task change that the hook disables gets no animator at all.
                if (change.getTaskInfo() != null && stub.disableTaskAnimation(true, layoutParamsOf(change))) {
                    continue;
                }
                a = stub.loadMiuiDefaultTransitionNotCheck(info, change, getAnimationAttr(info, change));
                if (a != null) {
                    a = stub.updateAnimationIfNeed(mContext, a, info, change, isOpening);
                }
                // The swap hook gets the animation even when none was loaded, and its result is
                // what the null check below sees.
                if (isSwap) {
                    stub.createBlackCoverLeashIfNeeded(startTransaction, change);
                    a = stub.replaceWithSwapAnimationIfNeeded(a, isOpening);
                }
            }
            if (a == null) {
                continue;
            }
            Rect bounds = change.getEndAbsBounds();
            // Falls back to the change's own size when display 0 has no layout.
            int displayWidth = displayLayout != null ? displayLayout.width() : bounds.width();
            int displayHeight = displayLayout != null ? displayLayout.height() : bounds.height();
            a.initialize(bounds.width(), bounds.height(), displayWidth, displayHeight);
            // Capped before scaling: 5000 ms becomes 3000 ms, and a 0.5 setting then makes it 1500
            // ms.
            a.restrictDuration(3000);
            a.scaleCurrentDuration(isScale
                    ? stub.getScaleCurrentDuration(info, mTransitionAnimationScaleSetting)
                    : mTransitionAnimationScaleSetting);
            DefaultTransitionDimmer dimmer = findDimmer(a);
            if (dimmer != null) {
                // Each change with a dimmer overwrites the field, so the hook's result for the
                // last such change walked (the lowest index) is what every animator steps.
                mAnimationDimmer = stub.dimAnimationDimmerAboveIfNeeded(dimmer, change.getLeash(), startTransaction);
            }
            // Leash position is the end bounds relative to the root's offset: bounds at (100, 200)
            // with root offset (0, 50) give (100, 150).
            Point position = new Point(bounds.left, bounds.top);
            if (info.getRootCount() > 0) {
                Point offset = info.getRoot(TransitionUtil.rootIndexFor(info, change)).getOffset();
                position.offset(-offset.x, -offset.y);
            }
            animations.add(buildAnimator(a, change.getLeash(), position, isScale, isSwap, animations, onAnimFinish));
        }
        // Applied before any animator runs, so leashes, including any black cover leashes made
        // above, start from the start state.
        startTransaction.apply();
        // Nothing to animate still counts as handled: the entry is dropped, the finish is posted
        // to the main executor and true is returned.
        if (animations.isEmpty()) {
            mAnimations.remove(transition);
            mMainExecutor.execute(() -> finishCallback.onTransitionFinished(null, null));
            return true;
        }
        mAnimExecutor.execute(() -> {
            // Walks a copy, since ended animators remove themselves from the shared list on the
            // main executor.
            for (Animator animator : new ArrayList<>(animations)) {
                animator.start();
            }
        });
        return true;
    }

    /** An animator that applies the animation's transformation to the leash on each frame. */
    private Animator buildAnimator(Animation a, SurfaceControl leash, Point position, boolean isScale,
            boolean isSwap, ArrayList<Animator> animations, Runnable onAnimFinish) {
        DefaultTransitionStub stub = DefaultTransitionStub.getInstance();
        // One pooled transaction per animator, reused for every frame and released when it ends.
        SurfaceControl.Transaction t = mTransactionPool.acquire();
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        // Read after initialize, the cap and the scaling, so the animator runs for the scaled
        // length.
        long duration = a.computeDurationHint();
        va.setDuration(duration);
        Transformation transformation = new Transformation();
        // Scratch buffer for setMatrix, reused across frames.
        float[] matrix = new float[9];
        LongConsumer applyFrame = time -> {
            transformation.clear();
            a.getTransformation(time, transformation);
            transformation.getMatrix().postTranslate(position.x, position.y);
            t.setMatrix(leash, transformation.getMatrix(), matrix);
            t.setAlpha(leash, transformation.getAlpha());
            if (isScale) {
                stub.applyScaleTransformation(time, t, leash, a, transformation);
            } else {
                stub.updateFloatingWindowAnimation(a, leash, t, transformation);
                if (isSwap) {
                    stub.applySwapAnimationTransformation(t, a);
                }
            }
            stub.stepAnimationDimmerIfNeeded(mAnimationDimmer, t);
            t.apply();
        };
        // Clamps play time to the duration, so a late frame shows the final transformation rather
        // than overshooting.
        va.addUpdateListener(animation -> applyFrame.accept(Math.min(duration, va.getCurrentPlayTime())));
        va.addListener(new AnimatorListenerAdapter() {
            private boolean mFinished;

            @Override
            public void onAnimationEnd(Animator animation) {
                // Guards the final frame, the release and the removal so they happen once even if
                // the end is reported again.
                if (mFinished) {
                    return;
                }
                mFinished = true;
                // Applies the end state explicitly, since the last update may have come before the
                // full duration.
                applyFrame.accept(duration);
                mTransactionPool.release(t);
                // Removal and the empty check both run on the main executor, which also runs the
                // finish posted when nothing animates.
                mMainExecutor.execute(() -> {
                    animations.remove(va);
                    onAnimFinish.run();
                });
            }
        });
        return va;
    }
}
