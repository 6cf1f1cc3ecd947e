/*
 * Tracks the split-screen transitions this code starts (enter, dismiss, resize, resize-enter and
 * single exit) and plays or finishes them. Each start method asks Transitions for a transition and
 * records a session in the slot for its kind. A play method later receives that token and stores
 * it with the finish transaction and callback. It then adjusts leashes in the start transaction
 * and may start fade, scale or decor-resize animations tracked in mAnimations. onFinish completes
 * the transition once that list is empty: it calls the matching session, clears its slot and
 * reports to the finish callback, while transitions consumed without playing go through
 * onTransitionConsumed instead.
 */
package com.android.wm.shell.sosc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.IBinder;
import android.util.Slog;
import android.view.SurfaceControl;
import android.view.SurfaceControl.Transaction;
import android.window.RemoteTransition;
import android.window.TransitionInfo;
import android.window.TransitionInfo.Change;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

import com.android.internal.protolog.common.ProtoLog;
import com.android.wm.shell.animation.Interpolators;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.common.split.SplitDecorManager;
import com.android.wm.shell.protolog.ShellProtoLogGroup;
import com.android.wm.shell.transition.OneShotRemoteHandler;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;
import com.android.wm.shell.transition.Transitions.TransitionHandler;
import com.android.wm.shell.util.TransitionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Consumer;

import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

/**
 * Holds at most one pending session per kind plus the state of the one transition being played;
 * mAnimatingTransition, mFinishTransaction and mFinishCallback are written by the play methods and
 * read by onFinish, so only one transition's finish is tracked at a time.
 */
class SoScSplitScreenTransitions {
    /**
     * Easing used by startScaleAnimation for the posX and posY properties.
     */
    public static final AnimSpecialConfig sWindowMoveEase;
    /**
     * Easing used by startScaleAnimation for the scaleX and scaleY properties.
     */
    public static final AnimSpecialConfig sWindowSizeEase;
    public static final AnimSpecialConfig sWindowSizeFastEase;
    private static final String TAG = "SoScSplitScreenTransitions";
    /**
     * Token of the transition being played; onFinish resolves the pending session by comparing it
     * with each slot, and mergeAnimation ignores merges aimed at any other token.
     */
    private IBinder mAnimatingTransition = null;
    /**
     * Animators still running for the current transition, including unstarted ValueAnimators held
     * until a SplitDecorManager resize callback removes them; onFinish does nothing while this
     * list is non-empty.
     */
    private final ArrayList<Animator> mAnimations;
    /**
     * Set while a session's remote handler plays the transition; end() then declines to
     * fast-forward and mergeAnimation forwards to it. onFinish clears it.
     */
    private OneShotRemoteHandler mActiveRemoteHandler = null;
    /**
     * One slot per kind of session; the start methods refuse a second enter, dismiss, resize-enter
     * or single exit while its slot is filled, whereas a new resize replaces the old one. Slots
     * are cleared in onFinish or onTransitionConsumed.
     */
    DismissSession mPendingDismiss = null;
    EnterSession mPendingEnter = null;
    TransitSession mPendingResize = null;
    /**
     * Run by onFinish after the session's finished callback and before the transition's finish
     * callback.
     */
    private final Runnable mOnFinish;
    /**
     * Kept after onFinish when its callbacks started new animators, so a later onFinish can report
     * again.
     */
    private TransitionFinishCallback mFinishCallback = null;
    /**
     * Applied when the transition finishes; play methods queue end positions, reparenting and crop
     * resets into it, and onFinish hands it to the session.
     */
    private Transaction mFinishTransaction;
    /**
     * Routes a remote handler's finish, with its window container transaction and callback, into
     * onFinish.
     */
    private final TransitionFinishCallback mRemoteFinishCB;
    ResizeEnterSession mPendingResizeEnter = null;
    private final SoScStageCoordinator mStageCoordinator;
    TransitSession mPendingSingleExit = null;
    private final TransactionPool mTransactionPool;
    private final Transitions mTransitions;

    static {
        // Each easing is built with type -2 and two parameters; the three configs differ only in
        // those parameters.
        AnimSpecialConfig animConfig = new AnimSpecialConfig();
        float[] fArr = new float[2];
        fArr[0] = 0.96f;
        fArr[1] = 0.3f;
        sWindowMoveEase =
            (AnimSpecialConfig) animConfig.setEase(-2, fArr);

        AnimSpecialConfig animConfig2 = new AnimSpecialConfig();
        float[] fArr2 = new float[2];
        fArr2[0] = 0.96f;
        fArr2[1] = 0.41f;
        sWindowSizeEase =
            (AnimSpecialConfig) animConfig2.setEase(-2, fArr2);

        sWindowSizeFastEase =
            (AnimSpecialConfig) new AnimSpecialConfig().setEase(-2, new float[]{0.95f, 0.25f});
    }

    public SoScSplitScreenTransitions(TransactionPool transactionPool, Transitions transitions,
                                      Runnable runnable, SoScStageCoordinator soScStageCoordinator) {
        this.mAnimations = new ArrayList<>();
        this.mRemoteFinishCB = (windowContainerTransaction, windowContainerTransactionCallback) ->
                this.onFinish(windowContainerTransaction, windowContainerTransactionCallback);
        this.mTransactionPool = transactionPool;
        this.mTransitions = transitions;
        this.mOnFinish = runnable;
        this.mStageCoordinator = soScStageCoordinator;
    }

    /**
     * Matches by token identity in a fixed order: enter, dismiss, resize, resize-enter, single
     * exit. Returns null when the token belongs to no slot.
     */
    private TransitSession getPendingTransition(IBinder iBinder) {
        if (this.isPendingEnter(iBinder)) {
            return this.mPendingEnter;
        }
        if (this.isPendingDismiss(iBinder)) {
            return this.mPendingDismiss;
        }
        if (this.isPendingResize(iBinder)) {
            return this.mPendingResize;
        }
        if (this.isPendingResizeEnter(iBinder)) {
            return this.mPendingResizeEnter;
        }
        if (this.isPendingSingleExit(iBinder)) {
            return this.mPendingSingleExit;
        }
        return null;
    }

    /**
     * Must run before any leash work, because onFinish reads these three fields to pick the
     * session and report the finish.
     */
    private void initTransition(IBinder iBinder, Transaction transaction, TransitionFinishCallback transitionFinishCallback) {
        this.mAnimatingTransition = iBinder;
        this.mFinishTransaction = transaction;
        this.mFinishCallback = transitionFinishCallback;
    }

    private void finishDragDismiss() {
        this.onFinish(null, null);
    }

    /**
     * Called by SplitDecorManager.onResized with its finished flag. The unstarted animator leaves
     * mAnimations either way, but only a true result posts onFinish to the main executor, and that
     * call still returns early if other animators remain.
     */
    private void onDragDismissAnimationEnd(ValueAnimator valueAnimator, Boolean bl) {
        this.mAnimations.remove(valueAnimator);
        if (bl.booleanValue()) {
            this.mTransitions.mMainExecutor.execute(this::finishDragDismiss);
        }
    }

    private void finishResize() {
        this.onFinish(null, null);
    }

    /**
     * Same handling as onDragDismissAnimationEnd, for the per-stage resize callbacks registered by
     * playResizeAnimation.
     */
    private void onResizeAnimationEnd(ValueAnimator valueAnimator, Boolean bl) {
        this.mAnimations.remove(valueAnimator);
        if (bl.booleanValue()) {
            this.mTransitions.mMainExecutor.execute(this::finishResize);
        }
    }

    /**
     * The array is one counter shared by all scale animations of one single-exit transition; each
     * completion decrements it and the one reaching zero finishes. Example: two closing tasks
     * start it at 2, the first end leaves 1, the second leaves 0 and calls onFinish.
     */
    private void onSingleExitAnimationEnd(int[] iArray) {
        int n = iArray[0] - 1;
        iArray[0]= n;
        if (n == 0) {
            onFinish(null, null);
        }
    }

    /**
     * Interpolates alpha linearly from f to f2 by the animator's fraction, e.g. a fade from 1 to 0
     * at fraction 0.25 gives 0.75. The transaction is applied each frame, and an invalid or null
     * surface is skipped.
     */
    private static void updateFadeAlpha(SurfaceControl surfaceControl, Transaction transaction, float f,
                                        float f2, ValueAnimator valueAnimator) {
        float f3 = valueAnimator.getAnimatedFraction();
        if (surfaceControl != null && surfaceControl.isValid()) {
            transaction.setAlpha(surfaceControl, f * (1.0f - f3) + f2 * f3);
            transaction.apply();
        }
    }

    /**
     * Default animation for a session with no remote handler. The first two tokens are compared
     * with each change's container and parent, and windowContainerToken3 names a change kept fully
     * visible. The start transaction is applied before onFinish, which returns early while any
     * fade started here is running.
     */
    private void playInternalAnimation(IBinder iBinder, TransitionInfo transitionInfo, Transaction transaction, WindowContainerToken windowContainerToken, WindowContainerToken windowContainerToken2, WindowContainerToken windowContainerToken3) {
        boolean bl = this.isPendingEnter(iBinder);
        SurfaceControl surfaceControl = null;
        // With n changes, index i gets layer n - i below, so earlier list entries sit higher: in a
        // list of 3, index 0 gets layer 3 and index 2 gets layer 1.
        for (int i = transitionInfo.getChanges().size() - 1; i >= 0; --i) {
            Change change = (Change) transitionInfo.getChanges().get(i);
            SurfaceControl surfaceControl2 = change.getLeash();
            int n = ((Change) transitionInfo.getChanges().get(i)).getMode();
            int n2 = TransitionUtil.rootIndexFor(transitionInfo, change);
            // For a mode-6 change with a parent, the parent leash is shown, made opaque and placed
            // under the root that rootIndexFor picks; the finish transaction then reparents the
            // child into that parent at its end offset relative to it.
            if (n == 6 && change.getParent() != null) {
                Change change2 = transitionInfo.getChange(change.getParent());
                transaction.show(change2.getLeash());
                transaction.setAlpha(change2.getLeash(), 1.0f);
                transaction.reparent(change2.getLeash(), transitionInfo.getRoot(n2).getLeash());
                transaction.setLayer(change2.getLeash(), transitionInfo.getChanges().size() - i);
                this.mFinishTransaction.reparent(surfaceControl2, change2.getLeash());
                this.mFinishTransaction.setPosition(surfaceControl2, (float) change.getEndRelOffset().x, (float) change.getEndRelOffset().y);
            }
            // Remembered only for an opening transition of an enter without mResizeAnim and with
            // change mode 3; it is faded in after the loop only if no other fade started.
            boolean bl2 = windowContainerToken3.equals((Object) change.getContainer());
            if (bl && !this.mPendingEnter.mResizeAnim && bl2 && TransitionUtil.isOpeningType((int) transitionInfo.getType()) && n == 3) {
                surfaceControl = surfaceControl2;
            }
            boolean bl3 = windowContainerToken.equals((Object) change.getContainer());
            boolean bl4 = windowContainerToken2.equals((Object) change.getContainer());
            // Exact equality, so a change carrying this flag together with any other flag does not
            // match.
            boolean bl5 = change.getFlags() == 4194304;
            boolean bl6 = windowContainerToken.equals((Object) change.getParent());
            boolean bl7 = windowContainerToken2.equals((Object) change.getParent());
            // The branches are exclusive and tried in order, so during an enter a child of the
            // first two tokens only gets its finish-time position and cleared crop, even if it
            // also matches windowContainerToken3.
            if (bl && (bl6 || bl7)) {
                this.mFinishTransaction.setPosition(surfaceControl2, (float) change.getEndRelOffset().x, (float) change.getEndRelOffset().y);
                this.mFinishTransaction.setCrop(surfaceControl2, null);
            } else if (bl2) {
                transaction.setAlpha(surfaceControl2, 1.0f);
                transaction.show(surfaceControl2);
            } else if (bl && (bl3 || bl4)) {
                transaction.setPosition(surfaceControl2, (float) change.getEndAbsBounds().left, (float) change.getEndAbsBounds().top);
                transaction.setWindowCrop(surfaceControl2, change.getEndAbsBounds().width(), change.getEndAbsBounds().height());
            } else if (bl5) {
                transaction.setPosition(surfaceControl2, (float) change.getEndAbsBounds().left, (float) change.getEndAbsBounds().top);
                transaction.setLayer(surfaceControl2, Integer.MAX_VALUE);
                transaction.show(surfaceControl2);
            }
            // Changes left out of the fades: the three named containers, non-task changes without
            // the flag, every change of an enter with mResizeAnim, and every change of a dismiss
            // whose reason is 4.
            if (bl2 || bl3 || bl4 || change.getTaskInfo() == null && !bl5 || bl && this.mPendingEnter.mResizeAnim || this.isPendingDismiss(iBinder) && this.mPendingDismiss.mReason == 4) continue;
            // In a non-opening transition, changes with mode 2 or 4 fade from opaque to hidden.
            if (!TransitionUtil.isOpeningType((int) transitionInfo.getType()) && (n == 2 || n == 4)) {
                this.startFadeAnimation(surfaceControl2, false);
                continue;
            }
            // A mode-6 change with a snapshot gets that snapshot laid over all changes (layer size
            // + 1) at the start bounds, then faded out to reveal the change underneath.
            if (n != 6 || change.getSnapshot() == null) continue;
            transaction.reparent(change.getSnapshot(), transitionInfo.getRoot(n2).getLeash());
            transaction.setLayer(change.getSnapshot(), transitionInfo.getChanges().size() + 1);
            transaction.setPosition(change.getSnapshot(), (float) change.getStartAbsBounds().left, (float) change.getStartAbsBounds().top);
            transaction.show(change.getSnapshot());
            this.startFadeAnimation(change.getSnapshot(), false);
        }
        // The fade-in starts only when no fade-out is running; the start transaction hides the
        // surface so the fade begins from alpha 0.
        if (this.mAnimations.isEmpty() && surfaceControl != null) {
            this.startFadeAnimation(surfaceControl, true);
            transaction.setAlpha(surfaceControl, 0.0f);
        }
        transaction.apply();
        // With fades running this call returns at once; each fade's end listener calls onFinish
        // again and the last one completes the transition. With no fades it finishes here.
        this.onFinish(null, null);
    }

    /**
     * Fades in when bl is true (0 to 1 with ALPHA_IN) and out otherwise (1 to 0 with ALPHA_OUT)
     * over 133 ms. A pooled transaction carries the frames and is released at the end, after the
     * final alpha is applied.
     */
    private void startFadeAnimation(SurfaceControl surfaceControl, boolean bl) {
        float f2 = bl ? 1.0f : 0.0f;
        float f3 = 1.0f - f2;
        Transaction transaction = this.mTransactionPool.acquire();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(f3, f2);
        valueAnimator.setDuration(133L);
        valueAnimator.setInterpolator(bl ? Interpolators.ALPHA_IN : Interpolators.ALPHA_OUT);
        valueAnimator.addUpdateListener((valueAnimator2) -> SoScSplitScreenTransitions.updateFadeAlpha(surfaceControl,transaction, f3, f2, valueAnimator2));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (surfaceControl != null && surfaceControl.isValid()) {
                    transaction.setAlpha(surfaceControl, f2);
                    transaction.apply();
                }
                SoScSplitScreenTransitions.this.mTransactionPool.release(transaction);
                // Removal and the finish attempt are posted to the main executor instead of
                // running on the animation executor that ends the animator.
                SoScSplitScreenTransitions.this.mTransitions.mMainExecutor.execute(() -> {
                    SoScSplitScreenTransitions.this.mAnimations.remove(valueAnimator);
                    SoScSplitScreenTransitions.this.onFinish(null, null);
                });
            }
        });
        // Added before the start is posted, so an onFinish running in between sees the fade as
        // pending.
        this.mAnimations.add(valueAnimator);

        this.mTransitions.mAnimExecutor.execute(valueAnimator::start);
    }

    /**
     * Writes the start position, scale and alpha into the caller's transaction, which the caller
     * must apply; frames go through a second pooled transaction. rectF and rectF2 give only the
     * start and end left/top, f,f2 to f3,f4 the scale and f5 to f6 the alpha. Folme jumps to the
     * start values with setTo, then animates to the end values; runnable runs on completion after
     * the pooled transaction is released.
     */
    private void startScaleAnimation(SurfaceControl surfaceControl, Transaction transaction, RectF rectF, RectF rectF2,
                                     float f, float f2, float f3, float f4, float f5, float f6, Runnable runnable) {
        transaction.setPosition(surfaceControl, rectF.left, rectF.top);
        transaction.setScale(surfaceControl, f, f2);
        transaction.setAlpha(surfaceControl, f5);
        SoScWinAnimInfo miuixWinInfo = new SoScWinAnimInfo(this);
        Transaction transaction2 = this.mTransactionPool.acquire();
        AnimConfig animConfig = new AnimConfig();
        ((AnimConfig) animConfig.setSpecial("scaleX", SoScSplitScreenTransitions.sWindowSizeEase)).setSpecial("scaleY", SoScSplitScreenTransitions.sWindowSizeEase);
        ((AnimConfig) animConfig.setSpecial("posX", SoScSplitScreenTransitions.sWindowMoveEase)).setSpecial("posY", SoScSplitScreenTransitions.sWindowMoveEase);
        // leashAlpha has no special config, so it keeps the AnimConfig's default easing.
        animConfig.addListeners(new TransitionListener[]{new TransitionListener() {

            @Override
            public void onUpdate(Object object, Collection<UpdateInfo> updateList) {
                // Frames arriving after the surface is released or invalid are dropped.
                if (surfaceControl == null || !surfaceControl.isValid()) {
                    return;
                }
                UpdateInfo posX = UpdateInfo.findByName(updateList, "posX");
                UpdateInfo posY = UpdateInfo.findByName(updateList, "posY");
                UpdateInfo scaleX = UpdateInfo.findByName(updateList, "scaleX");
                UpdateInfo scaleY = UpdateInfo.findByName(updateList, "scaleY");
                UpdateInfo leashAlpha = UpdateInfo.findByName(updateList, "leashAlpha");
                // Each property pair is written only when both of its axes are present in this
                // update.
                if (posX != null && posY != null) {
                    transaction2.setPosition(surfaceControl, posX.getFloatValue(), posY.getFloatValue());
                }
                if (scaleX != null && scaleY != null) {
                    transaction2.setScale(surfaceControl, scaleX.getFloatValue(), scaleY.getFloatValue());
                }
                if (leashAlpha != null) {
                    transaction2.setAlpha(surfaceControl, leashAlpha.getFloatValue());
                }
                transaction2.apply();
            }

            @Override
            public void onComplete(Object object) {
                SoScSplitScreenTransitions.this.mTransactionPool.release(transaction2);
                runnable.run();
            }
        }});
        ((IStateStyle) Folme.useValue(new Object[]{miuixWinInfo}).setTo(new Object[]{"posX", Float.valueOf(rectF.left), "posY", Float.valueOf(rectF.top), "scaleX", Float.valueOf(f), "scaleY", Float.valueOf(f2), "leashAlpha", Float.valueOf(f5)})).to(new Object[]{"posX", Float.valueOf(rectF2.left), "posY", Float.valueOf(rectF2.top), "scaleX", Float.valueOf(f3), "scaleY", Float.valueOf(f4), "leashAlpha", Float.valueOf(f6), animConfig});
    }

    /**
     * Returns false and does nothing while a remote handler plays the transition. Otherwise every
     * tracked animator gets end() posted on the animation executor, which for fades runs their end
     * listeners, and true is returned.
     */
    public boolean end() {
        if (this.mActiveRemoteHandler != null) {
            return false;
        }
        for (int i = this.mAnimations.size() - 1; i >= 0; --i) {
            Animator animator = (Animator) this.mAnimations.get(i);
            this.mTransitions.mAnimExecutor.execute(animator::end);
        }
        return true;
    }

    /**
     * Slots are matched by token identity, not equals; each check is false when its slot is empty.
     */
    public boolean isPendingDismiss(IBinder iBinder) {
        return this.mPendingDismiss != null && this.mPendingDismiss.mTransition == iBinder;
    }

    public boolean isPendingEnter(IBinder iBinder) {
        return this.mPendingEnter != null && this.mPendingEnter.mTransition == iBinder;
    }

    public boolean isPendingResize(IBinder iBinder) {
        return this.mPendingResize != null && this.mPendingResize.mTransition == iBinder;
    }

    public boolean isPendingResizeEnter(IBinder iBinder) {
        return this.mPendingResizeEnter != null && this.mPendingResizeEnter.mTransition == iBinder;
    }

    public boolean isPendingSingleExit(IBinder iBinder) {
        return this.mPendingSingleExit != null && this.mPendingSingleExit.mTransition == iBinder;
    }

    /**
     * True when the token belongs to any of the five slots.
     */
    public boolean isPendingTransition(IBinder iBinder) {
        return this.getPendingTransition(iBinder) != null;
    }

    /**
     * Merges aimed at a transition other than the one playing are ignored. With a remote handler
     * the merge is forwarded unchanged; otherwise the local animators are ended early on the
     * animation executor.
     */
    public void mergeAnimation(IBinder iBinder, TransitionInfo transitionInfo, Transaction transaction, IBinder iBinder2, TransitionFinishCallback transitionFinishCallback) {
        if (iBinder2 != this.mAnimatingTransition) {
            return;
        }
        if (this.mActiveRemoteHandler != null) {
            this.mActiveRemoteHandler.mergeAnimation(iBinder, transitionInfo, transaction, iBinder2, transitionFinishCallback);
            return;
        }
        for (int i = this.mAnimations.size() - 1; i >= 0; --i) {
            Animator animator = (Animator) this.mAnimations.get(i);
            this.mTransitions.mAnimExecutor.execute(animator::end);
        }
    }

    /**
     * The first check turns calls made while animators remain into no-ops, so each animation's end
     * can call this and only the last one finishes. The session matching mAnimatingTransition
     * receives the window container transaction, or a new empty one when null, plus
     * mFinishTransaction, and its slot is cleared before mOnFinish and the finish callback run.
     */
    public void onFinish(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        if (!this.mAnimations.isEmpty()) {
            return;
        }
        WindowContainerTransaction windowContainerTransaction2 = windowContainerTransaction;
        if (windowContainerTransaction == null) {
            windowContainerTransaction2 = new WindowContainerTransaction();
        }
        if (this.isPendingEnter(this.mAnimatingTransition)) {
            this.mPendingEnter.onFinished(windowContainerTransaction2, this.mFinishTransaction);
            this.mPendingEnter = null;
        } else if (this.isPendingDismiss(this.mAnimatingTransition)) {
            this.mStageCoordinator.continueUpdateSoScState();
            this.mPendingDismiss.onFinished(windowContainerTransaction2, this.mFinishTransaction);
            this.mPendingDismiss = null;
        } else if (this.isPendingResize(this.mAnimatingTransition)) {
            this.mPendingResize.onFinished(windowContainerTransaction2, this.mFinishTransaction);
            this.mPendingResize = null;
        } else if (this.isPendingResizeEnter(this.mAnimatingTransition)) {
            this.mPendingResizeEnter.onFinished(windowContainerTransaction2, this.mFinishTransaction);
            this.mPendingResizeEnter = null;
        } else if (this.isPendingSingleExit(this.mAnimatingTransition)) {
            this.mPendingSingleExit.onFinished(windowContainerTransaction2, this.mFinishTransaction);
            this.mPendingSingleExit = null;
        }
        this.mActiveRemoteHandler = null;
        this.mAnimatingTransition = null;
        this.mOnFinish.run();
        // If mOnFinish or the callback started new animators, mFinishCallback is kept so the next
        // finish reports again; otherwise it is cleared.
        if (this.mFinishCallback != null) {
            this.mFinishCallback.onTransitionFinished(windowContainerTransaction2, windowContainerTransactionCallback);
            if (!this.mAnimations.isEmpty()) {
                Slog.i("SoScSplitScreenTransitions", "New animations started, Do not reset finishCallback.");
            } else {
                this.mFinishCallback = null;
            }
        }
    }

    /**
     * Handles a started transition consumed without being played, bl telling whether it was
     * aborted. The matching session is told and its slot cleared; enter and dismiss also resume
     * the coordinator's SoSc state updates.
     */
    public void onTransitionConsumed(IBinder iBinder, boolean bl, Transaction transaction) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onTransitionConsumed transition:").append((Object) iBinder).append(" aborted:").append(bl).append(" mPendingEnter:").append((Object) this.mPendingEnter).append(" mPendingDismiss:").append((Object) this.mPendingDismiss).append(" mPendingResize:").append((Object) this.mPendingResize);
        Slog.i("SoScSplitScreenTransitions", stringBuilder.toString());
        if (this.isPendingEnter(iBinder)) {
            // For an enter, the coordinator finishes entering with the given transaction only when
            // not aborted, and before the session is told.
            if (!bl) {
                this.mStageCoordinator.finishEnterSplitScreen(transaction);
            }
            this.mPendingEnter.onConsumed(bl);
            this.mStageCoordinator.continueUpdateSoScState();
            this.mPendingEnter = null;
        } else if (this.isPendingDismiss(iBinder)) {
            this.mPendingDismiss.onConsumed(bl);
            this.mStageCoordinator.continueUpdateSoScState();
            this.mPendingDismiss = null;
        } else if (this.isPendingResize(iBinder)) {
            this.mPendingResize.onConsumed(bl);
            this.mPendingResize = null;
        } else if (this.isPendingResizeEnter(iBinder)) {
            this.mPendingResizeEnter.onConsumed(bl);
            // For a resize-enter the order is reversed: the session is told first, then the
            // coordinator finishes entering SoSc unless aborted.
            if (!bl) {
                this.mStageCoordinator.finishEnterSoSc(transaction);
            }
            this.mPendingResizeEnter = null;
        } else if (this.isPendingSingleExit(iBinder)) {
            this.mPendingSingleExit.onConsumed(bl);
            this.mPendingSingleExit = null;
        }
    }

    /**
     * After recording the transition there are three outcomes: a canceled session applies the
     * start transaction and finishes at once; a session with a remote handler hands the whole
     * animation to it, with its finish routed through mRemoteFinishCB; anything else, including a
     * token with no session, plays the internal animation.
     */
    public void playAnimation(IBinder iBinder, TransitionInfo transitionInfo, Transaction transaction, Transaction transaction2, TransitionFinishCallback transitionFinishCallback, WindowContainerToken windowContainerToken, WindowContainerToken windowContainerToken2, WindowContainerToken windowContainerToken3) {
        this.initTransition(iBinder, transaction2, transitionFinishCallback);
        TransitSession transitSession = this.getPendingTransition(iBinder);
        if (transitSession != null) {
            if (transitSession.mCanceled) {
                transaction.apply();
                this.onFinish(null, null);
                return;
            }
            if (transitSession.mRemoteHandler != null) {
                transitSession.mRemoteHandler.startAnimation(iBinder, transitionInfo, transaction, transaction2, this.mRemoteFinishCB);
                // Stored so end() declines and mergeAnimation forwards to the remote side until
                // onFinish clears it.
                this.mActiveRemoteHandler = transitSession.mRemoteHandler;
                return;
            }
        }
        this.playInternalAnimation(iBinder, transitionInfo, transaction, windowContainerToken, windowContainerToken2, windowContainerToken3);
    }


    /**
     * The change matching windowContainerToken is shown and waits on the decor manager's resize;
     * the one matching windowContainerToken2 is shown above everything; other closing changes are
     * hidden. The final onFinish returns early while the resize callback is outstanding.
     */
    public void playDragDismissAnimation(IBinder iBinder, TransitionInfo transitionInfo, Transaction transaction, Transaction transaction2, TransitionFinishCallback transitionFinishCallback, WindowContainerToken windowContainerToken, SplitDecorManager splitDecorManager, WindowContainerToken windowContainerToken2) {
        this.initTransition(iBinder, transaction2, transitionFinishCallback);
        for (int i = transitionInfo.getChanges().size() - 1; i >= 0; --i) {
            Change change = (Change) transitionInfo.getChanges().get(i);
            SurfaceControl surfaceControl = change.getLeash();
            if (windowContainerToken.equals((Object) change.getContainer())) {
                transaction.setAlpha(surfaceControl, 1.0f);
                transaction.show(surfaceControl);
                // Never started; it only keeps mAnimations non-empty until
                // onDragDismissAnimationEnd removes it.
                ValueAnimator valueAnimator = new ValueAnimator();
                this.mAnimations.add(valueAnimator);
                splitDecorManager.onResized(transaction, (Boolean finished) -> this.onDragDismissAnimationEnd(valueAnimator, finished));
                continue;
            }
            if (windowContainerToken2.equals((Object) change.getContainer())) {
                transaction.setLayer(surfaceControl, Integer.MAX_VALUE);
                transaction.setAlpha(surfaceControl, 1.0f);
                transaction.show(surfaceControl);
                continue;
            }
            if (!TransitionUtil.isClosingType((int) change.getMode())) continue;
            transaction.hide(surfaceControl);
        }
        transaction.apply();
        this.onFinish(null, null);
    }

    /**
     * Only hides closing changes and finishes at once, since it adds no animators.
     */
    public void playDragDismissAnimationForSoSc(IBinder iBinder, TransitionInfo transitionInfo, Transaction transaction, Transaction transaction2, TransitionFinishCallback transitionFinishCallback) {
        this.initTransition(iBinder, transaction2, transitionFinishCallback);
        for (int i = transitionInfo.getChanges().size() - 1; i >= 0; --i) {
            Change change = (Change) transitionInfo.getChanges().get(i);
            if (!TransitionUtil.isClosingType((int) change.getMode()))  continue;
            transaction.hide(change.getLeash());
        }
        transaction.apply();
        this.onFinish(null, null);
    }

    /**
     * Only changes whose container matches one of the two tokens are handled; each is moved and
     * cropped to its end bounds and waits on its own decor manager, windowContainerToken pairing
     * with splitDecorManager and windowContainerToken2 with splitDecorManager2.
     */
    public void playResizeAnimation(IBinder iBinder, TransitionInfo transitionInfo, Transaction transaction, Transaction transaction2, TransitionFinishCallback transitionFinishCallback, WindowContainerToken windowContainerToken, WindowContainerToken windowContainerToken2, SplitDecorManager splitDecorManager, SplitDecorManager splitDecorManager2) {
        this.initTransition(iBinder, transaction2, transitionFinishCallback);
        for (int i = transitionInfo.getChanges().size() - 1; i >= 0; --i) {
            SplitDecorManager splitDecorManager3;
            Change change = (Change) transitionInfo.getChanges().get(i);
            if (!windowContainerToken.equals((Object) change.getContainer()) && !windowContainerToken2.equals((Object) change.getContainer())) continue;
            SurfaceControl surfaceControl = change.getLeash();
            transaction.setPosition(surfaceControl, (float) change.getEndAbsBounds().left, (float) change.getEndAbsBounds().top);
            transaction.setWindowCrop(surfaceControl, change.getEndAbsBounds().width(), change.getEndAbsBounds().height());
            if (windowContainerToken.equals((Object) change.getContainer())) {
                splitDecorManager3 = splitDecorManager;
            } else {
                splitDecorManager3 = splitDecorManager2;
            }
            // One unstarted animator per matched change, so the transition waits until every
            // matching callback has removed its own.
            ValueAnimator valueAnimator = new ValueAnimator();
            this.mAnimations.add(valueAnimator);
            splitDecorManager3.setScreenshotIfNeeded(transaction, change.getSnapshot());
            splitDecorManager3.onResized(transaction, (Boolean finished) -> this.onResizeAnimationEnd(valueAnimator, finished));
            // In SoSc single mode the other decor manager is also told of the resize, with no
            // callback, so it adds nothing to wait for.
            if (!this.mStageCoordinator.isInSoScSingleMode()) continue;
            if (windowContainerToken.equals((Object) change.getContainer())) {
                splitDecorManager3 = splitDecorManager2;
            } else {
                splitDecorManager3 = splitDecorManager;
            }
            splitDecorManager3.onResized(transaction, (Consumer<Boolean>) null);
        }
        transaction.apply();
        this.onFinish(null, null);
    }

    /**
     * Same leash setup as playInternalAnimation, without the enter checks and fades, done only
     * when the token's session is a ResizeEnterSession; in that case the start transaction is
     * applied and onFinish called.
     */
    public void playResizeEnterTransition(IBinder iBinder, TransitionInfo transitionInfo, Transaction transaction, Transaction transaction2, TransitionFinishCallback transitionFinishCallback,  WindowContainerToken windowContainerToken, WindowContainerToken windowContainerToken2, WindowContainerToken windowContainerToken3) {
        this.initTransition(iBinder, transaction2, transitionFinishCallback);
        TransitSession transitSession = this.getPendingTransition(iBinder);
        if (transitSession != null && transitSession instanceof ResizeEnterSession) {
            for (int i = transitionInfo.getChanges().size() - 1; i >= 0; --i) {
                Change change = (Change) transitionInfo.getChanges().get(i);
                SurfaceControl surfaceControl = change.getLeash();
                int n = ((Change) transitionInfo.getChanges().get(i)).getMode();
                int n2 = TransitionUtil.rootIndexFor(transitionInfo, change);
                if (n == 6 && change.getParent() != null) {
                    Change change2 = transitionInfo.getChange(change.getParent());
                    transaction.show(change2.getLeash());
                    transaction.setAlpha(change2.getLeash(), 1.0f);
                    transaction.reparent(change2.getLeash(), transitionInfo.getRoot(n2).getLeash());
                    transaction.setLayer(change2.getLeash(), transitionInfo.getChanges().size() - i);
                    this.mFinishTransaction.reparent(surfaceControl, change2.getLeash());
                    this.mFinishTransaction.setPosition(surfaceControl, (float) change.getEndRelOffset().x, (float) change.getEndRelOffset().y);
                }
                boolean bl9 = windowContainerToken3.equals((Object) change.getContainer());
                boolean bl3 = windowContainerToken.equals((Object) change.getContainer());
                boolean bl4 = windowContainerToken2.equals((Object) change.getContainer());
                boolean bl6 = change.getFlags() == 4194304;
                boolean bl7 = windowContainerToken.equals((Object) change.getParent());
                boolean bl8 = windowContainerToken2.equals((Object) change.getParent());
                // Children of either token stay hidden in the start transaction and become visible
                // in the finish transaction when mType is 0; in every case they are placed at
                // their end offset with crop cleared when the transition finishes.
                if (bl7 || bl8) {
                    if (((ResizeEnterSession) transitSession).mType == 0) {
                        transaction.setAlpha(surfaceControl, 0.0f);
                        this.mFinishTransaction.setAlpha(surfaceControl, 1.0f);
                    }
                    this.mFinishTransaction.setPosition(surfaceControl, (float) change.getEndRelOffset().x, (float) change.getEndRelOffset().y);
                    this.mFinishTransaction.setCrop(surfaceControl, null);
                } else if (bl9) {
                    transaction.setAlpha(surfaceControl, 1.0f);
                    transaction.show(surfaceControl);
                } else if (bl3 || bl4) {
                    transaction.setPosition(surfaceControl, (float) change.getEndAbsBounds().left, (float) change.getEndAbsBounds().top);
                    transaction.setWindowCrop(surfaceControl, change.getEndAbsBounds().width(), change.getEndAbsBounds().height());
                } else if (bl6) {
                    transaction.setPosition(surfaceControl, (float) change.getEndAbsBounds().left, (float) change.getEndAbsBounds().top);
                    transaction.setLayer(surfaceControl, Integer.MAX_VALUE);
                    transaction.show(surfaceControl);
                }
            }
            transaction.apply();
            this.onFinish(null, null);
        }
    }

    /**
     * Sets the same three fields as initTransition directly. Changes with mode 2 or 4, other than
     * the coordinator's main and side stage roots, shrink about their center to scale 0.8 while
     * fading out. Returns whether any such change was found; when none was, it finishes at once.
     */
    public boolean playSingleExitTransition(IBinder iBinder, TransitionInfo transitionInfo, Transaction transaction, Transaction transaction2, TransitionFinishCallback transitionFinishCallback) {
        this.mFinishCallback = transitionFinishCallback;
        this.mAnimatingTransition = iBinder;
        this.mFinishTransaction = transaction2;
        boolean bl = false;
        // Number of scale animations still running.
        int[] nArray = new int[1];
        nArray[0] = 0;
        Iterator iterator = transitionInfo.getChanges().iterator();
        while (true) {
            if (iterator.hasNext()) {
                Change change = (Change)iterator.next();
                if (change.getMode() != 2 && change.getMode() != 4 || this.mStageCoordinator.getMainStageRoot().equals((Object)change.getContainer()) || this.mStageCoordinator.getSideStageRoot().equals((Object)change.getContainer())) continue;
                bl = true;
                Rect rect = change.getStartAbsBounds();
                RectF rectF = new RectF(rect);
                // The end rect is inset by 10% of the size on each side, matching the 0.8 end
                // scale. Example: start bounds (0, 0, 1000, 2000) give insets 100 and 200 and an
                // end rect of (100, 200, 900, 1800).
                float f = rectF.width() * 0.1f;
                float f2 = rectF.height() * 0.1f;
                RectF rectF2 = new RectF(rectF.left + f, rectF.top + f2, rectF.right - f, rectF.bottom - f2);
                SurfaceControl surfaceControl = change.getLeash();
                transaction.setWindowCrop(surfaceControl, (int)rectF.width(),  (int)rectF.height());
                // Counted before the animation starts, so an early completion cannot bring the
                // counter to zero while later changes are still to be counted.
                nArray[0] = nArray[0] + 1;
                this.startScaleAnimation(surfaceControl, transaction, rectF, rectF2, 1.0f, 1.0f, 0.8f, 0.8f, 1.0f, 0.0f, () -> this.onSingleExitAnimationEnd(nArray));
                continue;
            }
            break;
        }

        // The first root's leash goes to layer 0, and the start transaction, which also holds each
        // animation's initial position, scale and alpha, is applied here.
        transaction.setLayer(transitionInfo.getRoot(0).getLeash(), 0);
        transaction.apply();
        if (!bl) {
            this.onFinish(null, null);
        }
        return bl;
    }

    /**
     * n is the top stage and n2 the exit reason, passed to DismissSession in swapped order. Any
     * pending dismiss is replaced without a check.
     */
    public void setDismissTransition(IBinder iBinder, int n, int n2) {
        this.mPendingDismiss = new DismissSession(this, iBinder, n2, n);
        ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, (String)"  splitTransition  deduced Dismiss due to %s. toTop=%s", (Object[])new Object[]{SoScSplitScreenController.exitReasonToString(n2), SoScSplitScreen.stageTypeToString(n)});
    }

    /**
     * Any pending enter is replaced; n is passed through to the session.
     */
    public void setEnterTransition(IBinder iBinder, RemoteTransition remoteTransition, TransitionConsumedCallback transitionConsumedCallback, TransitionFinishedCallback transitionFinishedCallback, int n, boolean bl) {
        this.mPendingEnter = new EnterSession(this, iBinder, transitionConsumedCallback, transitionFinishedCallback, remoteTransition, n, bl);
        ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, (String)"  splitTransition  deduced Enter split screen", (Object[])new Object[0]);
    }

    public void setResizeEnterTransition(IBinder iBinder, int n, TransitionConsumedCallback transitionConsumedCallback, TransitionFinishedCallback transitionFinishedCallback) {
        this.mPendingResizeEnter = new ResizeEnterSession(this, iBinder, n, transitionConsumedCallback, transitionFinishedCallback);
        ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, (String)"  ResizeEnterTransition  deduced Enter sosc", (Object[])new Object[0]);
    }

    public void setResizeTransition(IBinder iBinder, TransitionFinishedCallback transitionFinishedCallback) {
        this.mPendingResize = new TransitSession(this, iBinder, null, transitionFinishedCallback);
        ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, (String)"  splitTransition  deduced Resize split screen", (Object[])new Object[0]);
    }

    public void setSingleExitTransition(IBinder iBinder, TransitionConsumedCallback transitionConsumedCallback, TransitionFinishedCallback transitionFinishedCallback) {
        this.mPendingSingleExit = new TransitSession(this, iBinder, transitionConsumedCallback, transitionFinishedCallback);
        ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, (String)"  SingleExitTransition  deduced Enter sosc", (Object[])new Object[0]);
    }

    /**
     * Returns null and starts nothing while a dismiss is pending. Reason 4 selects transition type
     * 1006 and any other reason 1007; the same reason later skips the fades in
     * playInternalAnimation.
     */
    public IBinder startDismissTransition(WindowContainerTransaction windowContainerTransaction, TransitionHandler transitionHandler, int n, int n2) {
        if (this.mPendingDismiss != null) {
            ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, (String)"  splitTransition  skip to start dismiss split transition since it already exist. reason to  dismiss = %s", (Object[])new Object[]{SoScSplitScreenController.exitReasonToString(n2)});
            return null;
        }
        int n3 = n2 == 4 ? 1006 : 1007;
        IBinder iBinder = this.mTransitions.startTransition(n3, windowContainerTransaction, transitionHandler);
        this.setDismissTransition(iBinder, n, n2);
        return iBinder;
    }

    /**
     * Returns null while an enter is pending. When n2 is 1004 the coordinator's SoSc state updates
     * are deferred before the transition starts; onTransitionConsumed resumes them for an enter
     * consumed without playing.
     */
    public IBinder startEnterTransition(int n, WindowContainerTransaction windowContainerTransaction, RemoteTransition remoteTransition, TransitionHandler transitionHandler, TransitionConsumedCallback transitionConsumedCallback, TransitionFinishedCallback transitionFinishedCallback, int n2, boolean bl) {
        if (this.mPendingEnter != null) {
            ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, (String)"  splitTransition  skip to start enter split transition since it already exist. ", (Object[])new Object[0]);
            return null;
        }
        if (n2 == 1004) {
            this.mStageCoordinator.deferUpdateSoScState();
        }
        IBinder iBinder = this.mTransitions.startTransition(n, windowContainerTransaction, transitionHandler);
        this.setEnterTransition(iBinder, remoteTransition, transitionConsumedCallback, transitionFinishedCallback, n2, bl);
        return iBinder;
    }

    /**
     * Starts a type-1 transition played by a new one-shot remote handler; no session is recorded
     * in any slot.
     */
    public void startFullscreenTransition(WindowContainerTransaction windowContainerTransaction, RemoteTransition remoteTransition) {
        Transitions transitions = this.mTransitions;
        ShellExecutor executor = transitions.mMainExecutor;
        transitions.startTransition(1, windowContainerTransaction, new OneShotRemoteHandler(executor, remoteTransition));
    }

    /**
     * Returns null while a resize-enter is pending; n is the transition type and n2 the
     * ResizeEnterSession type.
     */
    public IBinder startResizeEnterTransition(int n, int n2, WindowContainerTransaction windowContainerTransaction, TransitionHandler transitionHandler, TransitionConsumedCallback transitionConsumedCallback, TransitionFinishedCallback transitionFinishedCallback) {
        if (this.mPendingResizeEnter != null) {
            ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, (String)"  startResizeEnterTransition  skip to start since it already exist", (Object[])new Object[0]);
            return null;
        }
        IBinder iBinder = this.mTransitions.startTransition(n, windowContainerTransaction, transitionHandler);
        this.setResizeEnterTransition(iBinder, n2, transitionConsumedCallback, transitionFinishedCallback);
        return iBinder;
    }

    /**
     * Unlike the other start methods, a pending resize is not kept: it is marked canceled with no
     * finished callback, tracked animators are dropped so onFinish does not wait, and onFinish
     * finishes the transition being played. The new session then takes the slot.
     */
    public IBinder startResizeTransition(WindowContainerTransaction windowContainerTransaction, TransitionHandler transitionHandler, TransitionFinishedCallback transitionFinishedCallback) {
        if (this.mPendingResize != null) {
            this.mPendingResize.cancel(null);
            this.mAnimations.clear();
            this.onFinish(null, null);
        }
        IBinder iBinder = this.mTransitions.startTransition(6, windowContainerTransaction, transitionHandler);
        this.setResizeTransition(iBinder, transitionFinishedCallback);
        return iBinder;
    }

    /**
     * Returns null while a single exit is pending; otherwise starts a transition of type 1116.
     */
    public IBinder startSingleExitTransition(WindowContainerTransaction windowContainerTransaction, TransitionHandler transitionHandler, TransitionConsumedCallback transitionConsumedCallback, TransitionFinishedCallback transitionFinishedCallback) {
        if (this.mPendingSingleExit != null) {
            ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, (String)"  SingleExitTransition  skip to start since it already exist", (Object[])new Object[0]);
            return null;
        }
        IBinder iBinder = this.mTransitions.startTransition(1116, windowContainerTransaction, transitionHandler);
        this.setSingleExitTransition(iBinder, transitionConsumedCallback, transitionFinishedCallback);
        return iBinder;
    }

    /** Told whether a started transition was aborted when it is consumed without being played. */
    interface TransitionConsumedCallback {
        void onConsumed(boolean aborted);
    }

    /** Told the finish transactions once a played transition ends. */
    interface TransitionFinishedCallback {
        void onFinished(WindowContainerTransaction finishWct, Transaction finishT);
    }

    /** One started transition this object waits for, with the owner's callbacks. */
    static class TransitSession {
        /**
         * Compared by identity with the tokens handed to the play and consume methods.
         */
        final IBinder mTransition;
        TransitionConsumedCallback mConsumedCallback;
        TransitionFinishedCallback mFinishedCallback;
        OneShotRemoteHandler mRemoteHandler;
        /**
         * Set by cancel; playAnimation then applies the start transaction and finishes without
         * animating.
         */
        boolean mCanceled;

        /**
         * With no remote handler, playAnimation animates this session internally.
         */
        TransitSession(SoScSplitScreenTransitions owner, IBinder transition,
                TransitionConsumedCallback consumedCallback, TransitionFinishedCallback finishedCallback) {
            this(owner, transition, consumedCallback, finishedCallback, null);
        }

        /** A remote transition plays this transition through a one-shot handler. */
        TransitSession(SoScSplitScreenTransitions owner, IBinder transition,
                TransitionConsumedCallback consumedCallback, TransitionFinishedCallback finishedCallback,
                RemoteTransition remoteTransition) {
            mTransition = transition;
            mConsumedCallback = consumedCallback;
            mFinishedCallback = finishedCallback;
            if (remoteTransition != null) {
                mRemoteHandler = new OneShotRemoteHandler(owner.mTransitions.mMainExecutor, remoteTransition);
            }
        }

        void setConsumedCallback(TransitionConsumedCallback callback) {
            mConsumedCallback = callback;
        }

        void setFinishedCallback(TransitionFinishedCallback callback) {
            mFinishedCallback = callback;
        }

        /**
         * Both dispatchers do nothing when their callback is null, as for dismiss sessions or a
         * resize canceled with a null callback.
         */
        void onConsumed(boolean aborted) {
            if (mConsumedCallback != null) {
                mConsumedCallback.onConsumed(aborted);
            }
        }

        void onFinished(WindowContainerTransaction finishWct, Transaction finishT) {
            if (mFinishedCallback != null) {
                mFinishedCallback.onFinished(finishWct, finishT);
            }
        }

        /** Marks the session so it plays no animation; the callback replaces the finished one. */
        void cancel(TransitionFinishedCallback finishedCallback) {
            mCanceled = true;
            setFinishedCallback(finishedCallback);
        }

        @Override
        public String toString() {
            // Example output: "DismissSession{token canceled}", where the token's own string
            // follows the brace.
            return getClass().getSimpleName() + "{" + mTransition + (mCanceled ? " canceled" : "") + "}";
        }
    }

    /** An enter into split; mResizeAnim skips the fade-in of the opening task. */
    static class EnterSession extends TransitSession {
        final boolean mResizeAnim;

        EnterSession(SoScSplitScreenTransitions owner, IBinder transition,
                TransitionConsumedCallback consumedCallback, TransitionFinishedCallback finishedCallback,
                RemoteTransition remoteTransition, int extraTransitType, boolean resizeAnim) {
            super(owner, transition, consumedCallback, finishedCallback, remoteTransition);
            mResizeAnim = resizeAnim;
        }
    }

    /** A dismiss of split, for a reason, keeping one stage on top. */
    static class DismissSession extends TransitSession {
        /**
         * Reason 4 skips the fades in playInternalAnimation and selects the dismiss transition
         * type.
         */
        final int mReason;
        /**
         * Stage type logged as toTop when the dismiss is recorded.
         */
        final int mDismissTop;
        WindowContainerToken mDismissTopChildToken;

        DismissSession(SoScSplitScreenTransitions owner, IBinder transition, int reason, int dismissTop) {
            super(owner, transition, null, null);
            mReason = reason;
            mDismissTop = dismissTop;
        }
    }

    /** An enter that resizes the task into SoSc; mType is a SoScUtils.SOSC_RESIZE_ENTER_* value. */
    static class ResizeEnterSession extends TransitSession {
        /**
         * With value 0, playResizeEnterTransition keeps children of the two tokens hidden until
         * the finish transaction.
         */
        final int mType;

        ResizeEnterSession(SoScSplitScreenTransitions owner, IBinder transition, int type,
                TransitionConsumedCallback consumedCallback, TransitionFinishedCallback finishedCallback) {
            super(owner, transition, consumedCallback, finishedCallback);
            mType = type;
        }
    }
}
