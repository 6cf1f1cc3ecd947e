/*
 * Runs the window transitions that follow dropping a dragged app, opening it in split screen,
 * freeform or fullscreen. A start method builds a WindowContainerTransaction, starts a transition
 * and records a DropTransition under the returned token. startAnimation later finds that record
 * and, by its type, grows the opening window out of the drag shadow's rectangle while closing
 * windows shrink and fade. Each animation is registered in the record's running list and, when
 * done, removed on the main executor before onFinish is called. onFinish completes the transition
 * only once that list is empty, then restores split-screen and freeform state.
 */
package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

import miui.window.MiuiFrameworkExtras;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.ActivityTaskManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Slog;
import android.view.SurfaceControl;
import android.widget.Toast;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.internal.policy.ScreenDecorationsUtils;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper;
import com.android.wm.shell.common.split.SplitScreenUtils;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinTrackUtils;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiMultiWinSwitchUtils;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sosc.SoScUtils;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.util.TransitionUtil;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.function.Supplier;

import miuix.animation.Folme;
import miuix.animation.ICancelableStyle;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

public class MiuiDropTransitionHandler implements Transitions.TransitionHandler {
    private static final float mSplitCornerRadius = 22.0f;
    private static final String TAG = "MiuiDropTransitionHandler";
    private final ActivityTaskManager mActivityTaskManager = ActivityTaskManager.getInstance();
    private final Context mContext;
    /**
     * Drop transitions started and not yet finished: startTransition adds each record, onFinish
     * removes it, and getDropTransition searches it by token.
     */
    private final ArrayList mDropTransitions = new ArrayList();
    private final float mFreeformCornerRadius;
    private final MiuiFreeformModeTaskRepository mFreeformTaskRepository;
    private final float mFullscreenCornerRadius;
    private final SoScSplitScreenController mSplitScreen;
    private final TransactionPool mTransactionPool;
    final Transitions mTransitions;

    public MiuiDropTransitionHandler(Context context, Transitions transitions, SoScSplitScreenController soScSplitScreenController, TransactionPool transactionPool, MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository) {
        this.mContext = context;
        this.mTransitions = transitions;
        this.mSplitScreen = soScSplitScreenController;
        this.mTransactionPool = transactionPool;
        this.mFreeformTaskRepository = miuiFreeformModeTaskRepository;
        // Fullscreen windows take the system window corner radius; freeform windows use 18dp
        // converted to pixels, which the freeform path later divides by the leash scale.
        this.mFullscreenCornerRadius = MiuiFrameworkExtras.getMiuiWindowCornerRadius(context);
        this.mFreeformCornerRadius = MiuiMultiWinSwitchUtils.dip2px(context, 18.0f);
    }

    /**
     * Animates drops of type 2 (freeform) and 3 (fullscreen). The first opening task grows out of
     * the drag shadow, further opening tasks are placed directly at their target rectangle, and
     * closing standard tasks either jump to the split minimized point or shrink and fade. Always
     * returns true.
     */
    private boolean animateDropToFullscreenOrFreeform(MiuiDropTransitionHandler$DropTransition dropTransition, TransitionInfo transitionInfo, SurfaceControl.Transaction startT, SurfaceControl.Transaction finishT) {
        // Set once the first opening task gets the drag-shadow animation, so only that one task
        // follows the shadow.
        boolean animatedFirst = false;
        for (TransitionInfo.Change change : transitionInfo.getChanges()) {
            if (change.getContainer() != null && change.getTaskInfo() != null) {
                // Changes in mode 1 or 3 are forced visible and put on the top layer so they draw
                // above everything else while animating.
                if (change.getMode() == 1 || change.getMode() == 3) {
                    startT.setAlpha(change.getLeash(), 1.0f);
                    startT.show(change.getLeash());
                    startT.setLayer(change.getLeash(), Integer.MAX_VALUE);
                    // Offset of the display root holding this change; the shadow animation
                    // subtracts it to turn screen coordinates into root-relative leash positions.
                    Point offset = transitionInfo.getRoot(TransitionUtil.rootIndexFor(transitionInfo, change)).getOffset();
                    Rect endBounds = new Rect(change.getEndAbsBounds());
                    RectF rectF = new RectF(endBounds);
                    // Leash scale during the animation: stays 1 unless the task is in windowing
                    // mode 5, where it becomes the shadow's freeform scale.
                    float scale = 1.0f;
                    if (change.getTaskInfo().getWindowingMode() == 5) {
                        // The repository is told state 2 now, and through the saved id it is told
                        // state 3 in onFinish after the transition completes.
                        this.mFreeformTaskRepository.onTaskStateChanged(change.getTaskInfo().taskId, 2, finishT);
                        dropTransition.mFreeformTaskInfoList.add(Integer.valueOf(change.getTaskInfo().taskId));
                        float freeformScale = dropTransition.mDragShadow.getFreeformScale();
                        // mFinishT is the same finishT passed in, set by startAnimation; it leaves
                        // the leash cropped to its full unscaled end size.
                        dropTransition.mFinishT.setWindowCrop(change.getLeash(), (int) rectF.width(), (int) rectF.height());
                        if (!animatedFirst) {
                            dropTransition.mFreeformFinalBounds = change.getEndAbsBounds();
                            // Only the animated task shrinks its target to the scaled size,
                            // anchored at the top-left: end bounds (100, 200, 1100, 2200) at scale
                            // 0.5 give (100, 200, 600, 1200), the rectangle the shadow animates
                            // to.
                            rectF.set(rectF.left, rectF.top, rectF.left + (rectF.width() * freeformScale), rectF.top + (rectF.height() * freeformScale));
                        }
                        startT.setScale(change.getLeash(), freeformScale, freeformScale);
                        finishT.setScale(change.getLeash(), freeformScale, freeformScale);
                        float cornerRadius = this.mFreeformCornerRadius;
                        // The leash is scaled, so the radius is divided by the scale to look like
                        // the freeform radius on screen; at scale 0.5 a radius r is set as 2r.
                        startT.setCornerRadius(change.getLeash(), cornerRadius / freeformScale);
                        finishT.setCornerRadius(change.getLeash(), cornerRadius / freeformScale);
                        // Created lazily, so the finish WCT stays null when no freeform task
                        // opens, and that null is what onFinish passes to the finish callback.
                        if (dropTransition.mFinishWct == null) {
                            dropTransition.mFinishWct = new WindowContainerTransaction();
                        }
                        // Keeps each opened freeform task always on top once the finish callback
                        // in onFinish hands this WCT back.
                        dropTransition.mFinishWct.setAlwaysOnTop(change.getContainer(), true);
                        MiuiMultiWinTrackUtils.trackEnterFreeformByIconDrag(this.mContext, change.getTaskInfo(), this.mFreeformTaskRepository, dropTransition.mCaller);
                        scale = freeformScale;
                    } else if (change.getTaskInfo().getWindowingMode() == 1) {
                        startT.setCornerRadius(change.getLeash(), this.mFullscreenCornerRadius);
                        finishT.setCornerRadius(change.getLeash(), this.mFullscreenCornerRadius);
                    }
                    // Only the first opening task follows the drag shadow; later ones are placed
                    // straight at their target rectangle in both start and finish transactions,
                    // without animation.
                    if (!animatedFirst) {
                        startResizeAnimationWithDragShadow(dropTransition, change.getLeash(), rectF, offset, scale);
                        animatedFirst = true;
                    } else {
                        startT.setPosition(change.getLeash(), rectF.left, rectF.top);
                        finishT.setPosition(change.getLeash(), rectF.left, rectF.top);
                        startT.setWindowCrop(change.getLeash(), (int) rectF.width(), (int) rectF.height());
                        finishT.setWindowCrop(change.getLeash(), (int) rectF.width(), (int) rectF.height());
                    }
                } else if ((change.getMode() == 2 || change.getMode() == 4) && change.getTaskInfo().getActivityType() == 1) {
                    // For closing standard tasks, the split top root is moved to the minimized
                    // point instead of animating, while closing main or side stage roots are left
                    // untouched.
                    if (this.mSplitScreen.getTopRoot().equals(change.getContainer())) {
                        Point minimizedPoint = SoScUtils.getInstance().getMinimizedPoint();
                        startT.setPosition(change.getLeash(), minimizedPoint.x, minimizedPoint.y);
                        Slog.d(TAG, "Closing splitscreen, minimizedPoint=" + minimizedPoint);
                    } else if (!this.mSplitScreen.getMainStageRoot().equals(change.getContainer()) && !this.mSplitScreen.getSideStageRoot().equals(change.getContainer())) {
                        Rect startBounds = change.getStartAbsBounds();
                        // The start bounds are moved to the origin, e.g. (100, 200, 600, 900)
                        // becomes (0, 0, 500, 700), so the close animation positions the leash
                        // from (0, 0).
                        startBounds.offset(-startBounds.left, -startBounds.top);
                        startCloseAnimation(dropTransition, change.getLeash(), startBounds);
                    }
                }
            }
        }
        // Applied only after every change has queued its initial state, including what the
        // animation helpers wrote to dropTransition.mStartT, which is this same transaction.
        startT.apply();
        // Returns at once while any animation is still registered; each animation's completion
        // calls it again, and the last one finishes the transition.
        onFinish(dropTransition);
        return true;
    }

    /**
     * Animates drops of type 0 or 1 into split screen: the top root and opening tasks are made
     * visible, mode 6 tasks resize from start to end bounds, closing standard tasks shrink and
     * fade, activity types 2 and 3 drop to layer 0, and the opening task or its stage root grows
     * out of the drag shadow. Always returns true.
     */
    private boolean animateDropToSplitscreen(MiuiDropTransitionHandler$DropTransition dropTransition, TransitionInfo transitionInfo, SurfaceControl.Transaction startT, SurfaceControl.Transaction finishT) {
        TransitionInfo.Change openChange = null;
        for (TransitionInfo.Change change : transitionInfo.getChanges()) {
            if (change.getContainer() != null && change.getTaskInfo() != null) {
                if (this.mSplitScreen.getTopRoot().equals(change.getContainer())) {
                    startT.setAlpha(change.getLeash(), 1.0f);
                    startT.show(change.getLeash());
                } else if (change.getMode() == 1 || change.getMode() == 3) {
                    if (!this.mSplitScreen.getMainStageRoot().equals(change.getContainer()) && !this.mSplitScreen.getSideStageRoot().equals(change.getContainer()) && change.getTaskInfo().getActivityType() == 1) {
                        Slog.d(TAG, "animateDropToSplitscreen find openChange, taskId=" + change.getTaskInfo().taskId + ", topActivity=" + change.getTaskInfo().topActivity);
                        openChange = change;
                    }
                    startT.setAlpha(change.getLeash(), 1.0f);
                    startT.show(change.getLeash());
                } else if (change.getMode() == 6) {
                    // A mode 6 change with a parent is lifted to the root leash during the
                    // animation, at a layer equal to the change count, and the finish transaction
                    // puts it back under the parent at its end relative offset.
                    if (change.getParent() != null) {
                        TransitionInfo.Change parentChange = transitionInfo.getChange(change.getParent());
                        startT.show(parentChange.getLeash());
                        startT.setAlpha(parentChange.getLeash(), 1.0f);
                        startT.reparent(change.getLeash(), transitionInfo.getRootLeash());
                        startT.setLayer(change.getLeash(), transitionInfo.getChanges().size());
                        finishT.reparent(change.getLeash(), parentChange.getLeash());
                        finishT.setPosition(change.getLeash(), change.getEndRelOffset().x, change.getEndRelOffset().y);
                    }
                    startT.setAlpha(change.getLeash(), 1.0f);
                    startT.show(change.getLeash());
                    // Both rectangles are copied and shifted by the root offset so the resize runs
                    // in root-relative coordinates; with offset (0, 100), start (0, 100, 540,
                    // 1100) becomes (0, 0, 540, 1000).
                    Rect startBounds = new Rect(change.getStartAbsBounds());
                    Rect endBounds = new Rect(change.getEndAbsBounds());
                    Point offset = transitionInfo.getRoot(TransitionUtil.rootIndexFor(transitionInfo, change)).getOffset();
                    startBounds.offset(-offset.x, -offset.y);
                    endBounds.offset(-offset.x, -offset.y);
                    startResizeAnimation(dropTransition, change.getLeash(), startBounds, endBounds);
                } else if ((change.getMode() == 2 || change.getMode() == 4) && change.getTaskInfo().getActivityType() == 1) {
                    // Moved to the origin as in the fullscreen path, so the close animation scales
                    // the leash about the center of (0, 0, width, height).
                    Rect closeBounds = change.getStartAbsBounds();
                    closeBounds.offset(-closeBounds.left, -closeBounds.top);
                    startCloseAnimation(dropTransition, change.getLeash(), closeBounds);
                } else if (change.getTaskInfo().getActivityType() == 2 || change.getTaskInfo().getActivityType() == 3) {
                    startT.setLayer(change.getLeash(), 0);
                }
            }
        }
        if (openChange != null) {
            // When the task sits directly in the main or side stage root, that root's change is
            // animated instead, so the whole stage follows the shadow.
            if (openChange.getParent() != null && (this.mSplitScreen.getMainStageRoot().equals(openChange.getParent()) || this.mSplitScreen.getSideStageRoot().equals(openChange.getParent()))) {
                openChange = transitionInfo.getChange(openChange.getParent());
                Slog.d(TAG, "animateDropToSplitscreen use stage root as openChange, taskId=" + openChange.getTaskInfo().taskId);
            }
            // A stage root keeps its display root offset; any other leash uses its own end
            // top-left instead, so the shadow's rectangle becomes relative to where that leash
            // ends and its final position works out to (0, 0).
            Point openOffset = transitionInfo.getRoot(TransitionUtil.rootIndexFor(transitionInfo, openChange)).getOffset();
            if (!this.mSplitScreen.getMainStageRoot().equals(openChange.getContainer()) && !this.mSplitScreen.getSideStageRoot().equals(openChange.getContainer())) {
                openOffset.set(openChange.getEndAbsBounds().left, openChange.getEndAbsBounds().top);
            }
            // Lifted above every other layer, with corner radius 22 in both transactions, which
            // the unscaled animation (scale 1) uses as is.
            startT.setLayer(openChange.getLeash(), Integer.MAX_VALUE);
            startT.setCornerRadius(openChange.getLeash(), 22.0f);
            finishT.setCornerRadius(openChange.getLeash(), 22.0f);
            startResizeAnimationWithDragShadow(dropTransition, openChange.getLeash(), new RectF(openChange.getEndAbsBounds()), openOffset, 1.0f);
        }
        startT.apply();
        onFinish(dropTransition);
        return true;
    }

    /**
     * Ends every animation registered for the transition by posting end() to the animation
     * executor, the thread the animators are created on. The list is only read here; removal is
     * left to each animation's completion code on the main executor.
     */
    private void cancelAnimations(MiuiDropTransitionHandler$DropTransition dropTransition) {
        for (int index = dropTransition.mRunningAnimations.size() - 1; index >= 0; index--) {
            final IStateStyle animator = (IStateStyle) dropTransition.mRunningAnimations.get(index);
            this.mTransitions.mAnimExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    ((ICancelableStyle) animator).end(new Object[0]);
                }
            });
        }
    }

    /**
     * Returns the first task, of up to 10 running tasks, that is visible, in windowing mode 1, of
     * activity type 1, has a base activity and is not from the quick search box package; null if
     * none matches.
     */
    private ActivityManager.RunningTaskInfo findFullscreenTask() {
        for (ActivityManager.RunningTaskInfo runningTaskInfo : this.mActivityTaskManager.getTasks(10)) {
            if (runningTaskInfo.isVisible && runningTaskInfo.getWindowingMode() == 1 && runningTaskInfo.getActivityType() == 1 && runningTaskInfo.baseActivity != null && !"com.android.quicksearchbox".equals(runningTaskInfo.baseActivity.getPackageName())) {
                return runningTaskInfo;
            }
        }
        return null;
    }

    /**
     * Completes the drop transition once its last animation has ended, so it can be called after
     * every completion and right after animations are started. Split screen finishes entering on
     * finishT before the finish callback hands the transactions back, and split state updates
     * resume only after that.
     */
    private void onFinish(MiuiDropTransitionHandler$DropTransition dropTransition) {
        if (!dropTransition.mRunningAnimations.isEmpty()) {
            return;
        }
        Slog.i(TAG, "onFinish type=" + dropTransition.mType);
        // mFinishT is null when the transition is consumed before startAnimation ran; split entry
        // is skipped then, but the state restores below still run and balance the defer done in
        // startSplitscreen.
        if ((dropTransition.mType == 0 || dropTransition.mType == 1) && dropTransition.mFinishT != null) {
            this.mSplitScreen.finishEnterSplitScreen(dropTransition.mFinishT);
        }
        if (dropTransition.mFinishCallback != null) {
            // mFinishWct is null unless a freeform task opened, and the callback is null if
            // startAnimation never ran for this record.
            dropTransition.mFinishCallback.onTransitionFinished(dropTransition.mFinishWct, null);
        }
        if (dropTransition.mType == 0 || dropTransition.mType == 1) {
            this.mSplitScreen.ensureSoScMinimized();
            this.mSplitScreen.continueUpdateSoScState();
            this.mSplitScreen.onMultiWindowSwitchEnd();
        }
        // Each freeform task opened by this drop is reported in state 3, following the state 2 set
        // when its animation started.
        Iterator it = dropTransition.mFreeformTaskInfoList.iterator();
        while (it.hasNext()) {
            this.mFreeformTaskRepository.onTaskStateChanged(((Integer) it.next()).intValue(), 3, null);
        }
        this.mDropTransitions.remove(dropTransition);
        // Only a freeform drop that animated a task has final bounds; they and the shadow's
        // freeform scale are passed on after the record is removed.
        if (dropTransition.mType == 2 && dropTransition.mFreeformFinalBounds != null) {
            MiuiMultiWinUtils.onEnterFreeformMode(this.mContext, dropTransition.mFreeformFinalBounds, dropTransition.mDragShadow.getFreeformScale());
        }
    }

    /**
     * Shrinks a closing leash from scale 1 to 0.8 while fading alpha from 1 to 0, keeping it
     * centered on rect; the start transaction crops it to rect's size and the finish transaction
     * sets a 0 by 0 crop.
     */
    private void startCloseAnimation(final MiuiDropTransitionHandler$DropTransition dropTransition, final SurfaceControl surfaceControl, final Rect rect) {
        dropTransition.mStartT.setWindowCrop(surfaceControl, rect.width(), rect.height());
        dropTransition.mFinishT.setWindowCrop(surfaceControl, 0, 0);
        // Pooled transaction for per-frame updates, released in the completion handler.
        final SurfaceControl.Transaction animT = this.mTransactionPool.acquire();
        final MiuiDropTransitionHandler$1FolmeControl folmeControl = new MiuiDropTransitionHandler$1FolmeControl(this, 1.0f, 1.0f);
        // The Folme value animator is created on the animation executor, blocking until it
        // returns, so this thread gets the animator to register and start.
        final IStateStyle animator = (IStateStyle) this.mTransitions.mAnimExecutor.executeBlockingForResult(new Supplier<IStateStyle>() {
            @Override
            public IStateStyle get() {
                return Folme.useValue(folmeControl);
            }
        }, IStateStyle.class);
        AnimConfig animConfig = new AnimConfig();
        HashMap boosterHashMap = MiuiMultitaskingPerformanceHelper.mBoosterHashMap;
        MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper miuiTransitionListenerWrapper = new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            // A cancel goes through the same path as completion, so the pooled transaction is
            // still released and the record still reaches onFinish.
            public void onCancel(Object obj) {
                onComplete(obj);
            }

            public void onComplete(Object obj) {
                MiuiDropTransitionHandler.this.mTransactionPool.release(animT);
                // List removal and onFinish are posted to the main executor rather than run on the
                // animation thread.
                MiuiDropTransitionHandler.this.mTransitions.mMainExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        dropTransition.mRunningAnimations.remove(animator);
                        MiuiDropTransitionHandler.this.onFinish(dropTransition);
                    }
                });
            }

            // Each frame applies the animated scale and alpha; with rect (0, 0, 500, 700) at scale
            // 0.8 the leash is placed at (50, 70), half of the lost 100 by 140 on each side.
            public void onUpdate(Object obj, Collection collection) {
                // Keep the shrinking window centered on its start bounds
                animT.setPosition(surfaceControl, rect.left + ((rect.width() * (1.0f - folmeControl.scale)) / 2.0f), rect.top + ((rect.height() * (1.0f - folmeControl.scale)) / 2.0f));
                animT.setScale(surfaceControl, folmeControl.scale, folmeControl.scale);
                animT.setAlpha(surfaceControl, folmeControl.alpha);
                animT.apply();
            }
        }, "FF_UI/MWS_ACTION_DRAG_ICON_RESIZE");
        AnimConfig listenerConfig = animConfig.addListeners(miuiTransitionListenerWrapper);
        // Registered before the animation starts so the onFinish call at the end of the drop
        // method sees a running animation and waits.
        dropTransition.mRunningAnimations.add(animator);
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/MWS_ACTION_DRAG_ICON_RESIZE");
        animator.to("scale", Float.valueOf(0.8f), "alpha", Float.valueOf(0.0f), listenerConfig);
    }

    /**
     * Resizes a leash from rect to rect2. It starts at rect's position and crop, scaled by the
     * size ratio (rect 500 wide and rect2 1000 wide start scaleX at 0.5), and animates position,
     * crop size and scale until it sits at rect2 with scale 1.
     */
    private void startResizeAnimation(final MiuiDropTransitionHandler$DropTransition dropTransition, final SurfaceControl surfaceControl, final Rect rect, final Rect rect2) {
        dropTransition.mStartT.setPosition(surfaceControl, rect.left, rect.top);
        dropTransition.mStartT.setWindowCrop(surfaceControl, rect.width(), rect.height());
        dropTransition.mStartT.setScale(surfaceControl, (float) rect.width() / rect2.width(), (float) rect.height() / rect2.height());
        final SurfaceControl.Transaction animT = this.mTransactionPool.acquire();
        final MiuiDropTransitionHandler$2FolmeControl folmeControl = new MiuiDropTransitionHandler$2FolmeControl(this, rect.left, rect.top, rect.width(), rect.height(), (float) rect.width() / rect2.width(), (float) rect.height() / rect2.height());
        final IStateStyle animator = (IStateStyle) this.mTransitions.mAnimExecutor.executeBlockingForResult(new Supplier<IStateStyle>() {
            @Override
            public IStateStyle get() {
                return Folme.useValue(folmeControl);
            }
        }, IStateStyle.class);
        AnimConfig animConfig = new AnimConfig();
        HashMap boosterHashMap = MiuiMultitaskingPerformanceHelper.mBoosterHashMap;
        MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper miuiTransitionListenerWrapper = new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            public void onCancel(Object obj) {
                onComplete(obj);
            }

            public void onComplete(Object obj) {
                // At the end the leash is placed at rect2's top-left with a 0 by 0 crop and scale
                // 1, applied before the pooled transaction is released.
                animT.setPosition(surfaceControl, rect2.left, rect2.top);
                animT.setWindowCrop(surfaceControl, 0, 0);
                animT.setScale(surfaceControl, 1.0f, 1.0f);
                animT.apply();
                MiuiDropTransitionHandler.this.mTransactionPool.release(animT);
                MiuiDropTransitionHandler.this.mTransitions.mMainExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        dropTransition.mRunningAnimations.remove(animator);
                        MiuiDropTransitionHandler.this.onFinish(dropTransition);
                    }
                });
            }

            public void onUpdate(Object obj, Collection collection) {
                animT.setPosition(surfaceControl, folmeControl.positionX, folmeControl.positionY);
                animT.setWindowCrop(surfaceControl, folmeControl.width, folmeControl.height);
                animT.setScale(surfaceControl, folmeControl.scaleX, folmeControl.scaleY);
                animT.apply();
            }
        }, "FF_UI/MWS_ACTION_DRAG_ICON_RESIZE");
        AnimConfig listenerConfig = animConfig.addListeners(miuiTransitionListenerWrapper);
        // Registered before starting, as in startCloseAnimation, so onFinish waits for this
        // animation.
        dropTransition.mRunningAnimations.add(animator);
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/MWS_ACTION_DRAG_ICON_RESIZE");
        // Width and height animate as Integer values to match the int fields of the control
        // object.
        animator.to("positionX", Float.valueOf(rect2.left), "positionY", Float.valueOf(rect2.top), "width", Integer.valueOf(rect2.width()), "height", Integer.valueOf(rect2.height()), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), listenerConfig);
    }

    /**
     * Makes a leash follow the drag shadow as the shadow animates to rectF. On every shadow frame
     * the leash's crop and position are taken from the shadow's rectangle, shifted by point and
     * with size divided by scale because the leash itself is scaled.
     */
    private void startResizeAnimationWithDragShadow(final MiuiDropTransitionHandler$DropTransition dropTransition, final SurfaceControl surfaceControl, final RectF rectF, final Point point, final float scale) {
        RectF currentRect = dropTransition.mDragShadow.getCurrentRect();
        RectF startRect = new RectF(currentRect);
        startRect.offset(-point.x, -point.y);
        // With the shadow at 300 by 600 and scale 0.5, the crop is 600 by 1200, which shows as 300
        // by 600 once the leash is scaled.
        dropTransition.mStartT.setWindowCrop(surfaceControl, (int) (startRect.width() / scale), (int) (startRect.height() / scale));
        dropTransition.mStartT.setPosition(surfaceControl, startRect.left, startRect.top);
        final SurfaceControl.Transaction animT = this.mTransactionPool.acquire();
        // A one-element array lets the completion runnable reach the animator, which
        // postAnimateToRect only returns after the callbacks are built.
        final IStateStyle[] animators = new IStateStyle[1];
        animators[0] = dropTransition.mDragShadow.postAnimateToRect(rectF, new MiuiDragShadow.SyncCallback() {
            @Override
            public SurfaceControl.Transaction sync(RectF shadowRect) {
                RectF cropRect = new RectF(shadowRect);
                cropRect.offset(-point.x, -point.y);
                // The leash is scaled, so the crop is taken in unscaled size
                cropRect.set(cropRect.left, cropRect.top, cropRect.left + (cropRect.width() / scale), cropRect.top + (cropRect.height() / scale));
                animT.setWindowCrop(surfaceControl, (int) cropRect.width(), (int) cropRect.height());
                animT.setPosition(surfaceControl, cropRect.left, cropRect.top);
                // The updates go into animT and are handed back to the shadow rather than applied
                // here.
                return animT;
            }
        }, new Runnable() {
            @Override
            public final void run() {
                // The leash's final position and the shadow surface's removal go into the same
                // transaction, so both take effect together when it is applied.
                animT.setPosition(surfaceControl, rectF.left - point.x, rectF.top - point.y);
                dropTransition.mDragShadow.destroySurface(animT);
                animT.apply();
                MiuiDropTransitionHandler.this.mTransactionPool.release(animT);
                MiuiDropTransitionHandler.this.mTransitions.mMainExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        dropTransition.mRunningAnimations.remove(animators[0]);
                        MiuiDropTransitionHandler.this.onFinish(dropTransition);
                    }
                });
            }
        });
        // Registered in the record so onFinish waits for it.
        dropTransition.mRunningAnimations.add(animators[0]);
    }

    /**
     * Starts a transition of type 11000 owned by this handler and records it under the returned
     * token, which startAnimation and the other callbacks use to find it; type selects the
     * animation path later.
     */
    private void startTransition(WindowContainerTransaction windowContainerTransaction, MiuiDragShadow miuiDragShadow, int type, int caller) {
        Slog.i(TAG, "startTransition type=" + type + ", wct=" + windowContainerTransaction);
        this.mDropTransitions.add(new MiuiDropTransitionHandler$DropTransition(this.mTransitions.startTransition(11000, windowContainerTransaction, this), type, miuiDragShadow, caller));
    }

    /**
     * Shows a short toast built by formatting the string resource with the label; does nothing
     * when the context or the label is null.
     */
    private void toastNotSupport(Context context, int resId, CharSequence charSequence) {
        if (context == null || charSequence == null) {
            return;
        }
        Toast.makeText(context, String.format(context.getResources().getString(resId), charSequence), 0).show();
    }

    public boolean canHandleTransition(IBinder transition, TransitionInfo transitionInfo) {
        return false;
    }

    /**
     * Matches by token identity, not equals; null when the transition was not started here or its
     * record was already removed in onFinish.
     */
    public MiuiDropTransitionHandler$DropTransition getDropTransition(IBinder transition) {
        Iterator it = this.mDropTransitions.iterator();
        while (it.hasNext()) {
            MiuiDropTransitionHandler$DropTransition dropTransition = (MiuiDropTransitionHandler$DropTransition) it.next();
            if (dropTransition.mTransition == transition) {
                return dropTransition;
            }
        }
        return null;
    }

    public int getTransitionType() {
        return -1;
    }

    public WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo transitionRequestInfo) {
        return null;
    }

    /**
     * Looks up the record of mergeTarget, the transition being merged into, and ends its
     * animations; the incoming transition's finish callback is not called here.
     */
    public void mergeAnimation(IBinder transition, TransitionInfo transitionInfo, SurfaceControl.Transaction transaction, IBinder mergeTarget, Transitions.TransitionFinishCallback transitionFinishCallback) {
        MiuiDropTransitionHandler$DropTransition dropTransition = getDropTransition(mergeTarget);
        if (dropTransition != null) {
            cancelAnimations(dropTransition);
        }
    }

    /**
     * Ends any animations, removes the drag shadow surface and calls onFinish. If the transition
     * was consumed before startAnimation, no animation is registered, so onFinish completes it at
     * once with a null finish transaction and callback.
     */
    public void onTransitionConsumed(IBinder transition, boolean aborted, SurfaceControl.Transaction transaction) {
        MiuiDropTransitionHandler$DropTransition dropTransition = getDropTransition(transition);
        if (dropTransition != null) {
            cancelAnimations(dropTransition);
            // Without a supplied transaction the shadow removal goes through a pooled one that is
            // applied and released right away; a supplied transaction is only written to, not
            // applied here.
            if (transaction == null) {
                SurfaceControl.Transaction pooledT = this.mTransactionPool.acquire();
                dropTransition.mDragShadow.postDestroySurface(pooledT);
                pooledT.apply();
                this.mTransactionPool.release(pooledT);
            } else {
                dropTransition.mDragShadow.postDestroySurface(transaction);
            }
            onFinish(dropTransition);
        }
    }

    public void setAnimScaleSetting(float scale) {
    }

    /**
     * Returns false for tokens this handler did not start, so other handlers can take them. The
     * transactions and callback are stored on the record first because the animation helpers write
     * to mStartT and mFinishT, and onFinish uses mFinishT and the callback.
     */
    public boolean startAnimation(IBinder transition, TransitionInfo transitionInfo, SurfaceControl.Transaction startT, SurfaceControl.Transaction finishT, Transitions.TransitionFinishCallback transitionFinishCallback) {
        MiuiDropTransitionHandler$DropTransition dropTransition = getDropTransition(transition);
        if (dropTransition == null) {
            return false;
        }
        dropTransition.mStartT = startT;
        dropTransition.mFinishT = finishT;
        dropTransition.mFinishCallback = transitionFinishCallback;
        // Types 0 and 1 are the split types passed through startSplitscreen, 2 comes from
        // startFreeform and 3 from startFullscreen; any other type throws.
        if (dropTransition.mType == 0 || dropTransition.mType == 1) {
            return animateDropToSplitscreen(dropTransition, transitionInfo, startT, finishT);
        }
        if (dropTransition.mType == 2 || dropTransition.mType == 3) {
            return animateDropToFullscreenOrFreeform(dropTransition, transitionInfo, startT, finishT);
        }
        throw new IllegalStateException("Not supported animation type: " + dropTransition.mType);
    }

    /**
     * Launches the pending intent's app in freeform, centered on the drag shadow. The launch
     * top-left is the shadow's center minus half the scaled freeform size: center (540, 1200),
     * freeform rect 800 by 1600 and scale 0.5 give (340, 800).
     */
    public void startFreeform(PendingIntent pendingIntent, Bundle bundle, MiuiDragShadow miuiDragShadow, int caller) {
        String packageName = SplitScreenUtils.getPackageName(pendingIntent);
        RectF currentRect = miuiDragShadow.getCurrentRect();
        RectF freeformRect = miuiDragShadow.getFreeformRect();
        float freeformScale = miuiDragShadow.getFreeformScale();
        ActivityOptions activityOptions = MiuiFreeformStub.getInstance().getActivityOptions(this.mContext, packageName, true, (int) (currentRect.centerX() - ((freeformRect.width() * freeformScale) / 2.0f)), (int) (currentRect.centerY() - ((freeformRect.height() * freeformScale) / 2.0f)));
        // Without launch options no transition starts, so the shadow surface is destroyed here
        // with a pooled transaction applied at once.
        if (activityOptions == null) {
            Slog.w(TAG, "Failed to open freeform because freeform launch options is null!");
            SurfaceControl.Transaction pooledT = this.mTransactionPool.acquire();
            miuiDragShadow.postDestroySurface(pooledT);
            pooledT.apply();
            this.mTransactionPool.release(pooledT);
            return;
        }
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        windowContainerTransaction.sendPendingIntent(pendingIntent, (Intent) null, activityOptions.toBundle());
        startTransition(windowContainerTransaction, miuiDragShadow, 2, caller);
    }

    /**
     * Sends the pending intent with the caller's options and no fill-in intent as a type 3 drop.
     */
    public void startFullscreen(PendingIntent pendingIntent, Bundle bundle, MiuiDragShadow miuiDragShadow, int caller) {
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        windowContainerTransaction.sendPendingIntent(pendingIntent, (Intent) null, bundle);
        startTransition(windowContainerTransaction, miuiDragShadow, 3, caller);
    }

    public void startSplitscreen(PendingIntent pendingIntent, Bundle bundle, MiuiDragShadow miuiDragShadow, int type, int splitPosition, int caller) {
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        // Prepares the split launch of the pending intent, passing 0 for type 0 and 1 for any
        // other type, together with splitPosition.
        this.mSplitScreen.prepareDragDropIntentToSoSc(windowContainerTransaction, pendingIntent, type == 0 ? 0 : 1, splitPosition);
        ActivityManager.RunningTaskInfo fullscreenTask = findFullscreenTask();
        // A visible fullscreen app that cannot join split screen is moved back within the same
        // transaction, and a toast names it.
        if (fullscreenTask != null && !MiuiFrameworkExtras.supportsSplitScreenMultiWindow(fullscreenTask)) {
            windowContainerTransaction.reorder(fullscreenTask.token, false);
            toastNotSupport(this.mContext, 2131952562, fullscreenTask.topActivityInfo.applicationInfo.loadLabel(this.mContext.getPackageManager()));
        }
        // Split state updates are deferred and the switch is marked started here; onFinish resumes
        // and ends them for types 0 and 1.
        this.mSplitScreen.deferUpdateSoScState();
        this.mSplitScreen.onMultiWindowSwitchStart();
        startTransition(windowContainerTransaction, miuiDragShadow, type, caller);
    }
}
