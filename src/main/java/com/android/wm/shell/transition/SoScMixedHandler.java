/*
 * Transition handler that takes over mixed transitions while the split mode run by
 * SoScStageCoordinator is in use: PiP entering from split, remote opening transitions, going home
 * or to recents from split, keyguard and unfold. handleRequest and setRecentsTransition record a
 * MixedTransition with a type in mActiveTransitions. startAnimation finds that record by
 * transition token, divides the changes between the PiP, split, keyguard or unfold handlers and a
 * leftovers handler, and sets mInFlightSubAnimations to the number of sub-animations started. The
 * finish callback objects count these down and remove the record, while mergeAnimation and
 * onTransitionConsumed route to the same sub-handlers by type. The PiP, split, recents and unfold
 * fields stay null until the init callback runs.
 */
package com.android.wm.shell.transition;

import android.os.IBinder;
import android.util.Pair;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.internal.protolog.common.ProtoLog;
import com.android.wm.shell.keyguard.KeyguardTransitionHandler;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.pip.PipTransition;
import com.android.wm.shell.pip.PipTransitionController;
import com.android.wm.shell.pip.phone.PipTouchHandler;
import com.android.wm.shell.protolog.ShellProtoLogGroup;
import com.android.wm.shell.recents.RecentsTransitionHandler;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sosc.SoScStageCoordinator;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.unfold.UnfoldTransitionHandler;
import com.android.wm.shell.util.TransitionUtil;

import java.util.ArrayList;
import java.util.Optional;

public final class SoScMixedHandler implements Transitions.TransitionHandler, RecentsTransitionHandler.RecentsMixedHandler {

    public final DefaultMixedHandler mDefaultMixedHandler;
    public final Optional<MiuiFreeformModeController> mMiuiFreeformModeController;
    public PipTransitionController mPipHandler;
    public final Transitions mPlayer;
    public RecentsTransitionHandler mRecentsHandler;
    public SoScStageCoordinator mSplitHandler;
    public UnfoldTransitionHandler mUnfoldHandler;
    /**
     * Records for the transitions this handler has claimed, matched by identity of the transition
     * token. Entries are added at request time (or in startAnimation for keyguard) and removed on
     * finish, on consume, or when a start is declined.
     */
    public final ArrayList<SoScMixedHandler$MixedTransition> mActiveTransitions = new ArrayList<>();
    public final KeyguardTransitionHandler mKeyguardHandler;

    public SoScMixedHandler(KeyguardTransitionHandler keyguardTransitionHandler, ShellInit shellInit, DefaultMixedHandler defaultMixedHandler, Transitions transitions, Optional<PipTouchHandler> pipTouchHandlerOptional, Optional<SoScSplitScreenController> splitScreenOptional, Optional<RecentsTransitionHandler> recentsHandlerOptional, Optional<UnfoldTransitionHandler> unfoldHandler, Optional<MiuiFreeformModeController> miuiFFModeController) {
        boolean shouldInit = false;
        this.mDefaultMixedHandler = defaultMixedHandler;
        this.mMiuiFreeformModeController = miuiFFModeController;
        this.mPlayer = transitions;
        this.mKeyguardHandler = keyguardTransitionHandler;
        // The init callback is registered only when shell transitions are enabled and both split
        // and the PiP touch handler are present. Otherwise the sub-handler fields stay null and
        // this constructor does not add the instance to the player.
        if (Transitions.ENABLE_SHELL_TRANSITIONS && splitScreenOptional.isPresent() && pipTouchHandlerOptional.isPresent()) {
            shouldInit = true;
        }
        if (!shouldInit) {
            return;
        }
        shellInit.addInitCallback(this, new SoScMixedHandlerInitCallback(this, pipTouchHandlerOptional, splitScreenOptional, defaultMixedHandler, recentsHandlerOptional, unfoldHandler));
    }

    /**
     * Builds a type 4 copy of the info with all changes as the leftovers, pulls the single PiP
     * change out of the copy, and notes whether a home task or a change with flag 2 appears.
     * Returns false and drops the record when there is no PiP change, so the player can offer the
     * transition elsewhere.
     */
    public final boolean animateEnterPipFromSplit(SoScMixedHandler$MixedTransition mixedTransition, TransitionInfo transitionInfo, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback transitionFinishCallback) {
        ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, " Animating a mixed transition for entering PIP while Split-Screen is foreground.", new Object[0]);
        TransitionInfo subCopy = subCopy(transitionInfo, 4, true);
        TransitionInfo.Change changeToShow = null;
        boolean goingHome = false;
        TransitionInfo.Change pipChange = null;
        // Indices match between the info and its copy because the copy adds changes in the same
        // order, and at most one is removed here (a second PiP change throws).
        for (int i = transitionInfo.getChanges().size() - 1; i >= 0; i--) {
            TransitionInfo.Change change = transitionInfo.getChanges().get(i);
            if (this.mPipHandler.isEnteringPip(change, transitionInfo.getType())) {
                if (pipChange != null) {
                    throw new IllegalStateException("More than 1 pip-entering changes in one transition? " + transitionInfo);
                }
                subCopy.getChanges().remove(i);
                pipChange = change;
            } else if (change.getTaskInfo() != null && change.getTaskInfo().getActivityType() == 2) {
                // a home task takes part, so split is being left
                goingHome = true;
            } else if ((change.getFlags() & 2) != 0) {
                changeToShow = change;
            }
        }
        if (pipChange == null) {
            this.mActiveTransitions.remove(mixedTransition);
            return false;
        }
        // One callback object serves both sub-animations, so the count set below decides when the
        // outer callback fires.
        Transitions.TransitionFinishCallback finishCallback = new EnterPipFromSplitFinishCallback(this, mixedTransition, goingHome, transitionFinishCallback);
        if (goingHome) {
            ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, " Animation is actually mixed since entering-PiP caused us to leave split and return home.", new Object[0]);
            // There are two sub-animations: the PiP enter animation and the dispatch of the
            // remaining changes. mAnimType 1 makes mergeAnimation end split before it ends PiP and
            // merges into the leftovers handler.
            mixedTransition.mInFlightSubAnimations = 2;
            mixedTransition.mAnimType = 1;
            if (changeToShow != null) {
                // The flagged change is shown at full alpha on the start transaction before the
                // split dismiss is prepared.
                startTransaction.show(changeToShow.getLeash()).setAlpha(changeToShow.getLeash(), 1.0f);
            }
            SurfaceControl.Transaction splitTransaction = new SurfaceControl.Transaction();
            // The split dismiss is prepared into its own transaction, which becomes the start
            // transaction for the dispatched leftovers, while PiP starts from the original start
            // transaction.
            this.mSplitHandler.prepareDismissAnimation(-1, 9, subCopy, splitTransaction, finishTransaction);
            // drop only the last change carrying flag 0x400000
            for (int i = subCopy.getChanges().size() - 1; i >= 0; i--) {
                if ((subCopy.getChanges().get(i).getFlags() & 4194304) != 0) {
                    subCopy.getChanges().remove(i);
                    break;
                }
            }
            PipTransition pipTransition = (PipTransition) this.mPipHandler;
            pipTransition.mEnterAnimationType = 1;
            pipTransition.startEnterAnimation(pipChange, startTransaction, finishTransaction, finishCallback);
            // This handler is passed to dispatchTransition as the one to skip, so the leftovers go
            // to another handler. The handler returned is kept for later merges and consumption.
            mixedTransition.mLeftoversHandler = this.mPlayer.dispatchTransition(mixedTransition.mTransition, subCopy, splitTransaction, finishTransaction, finishCallback, this);
            return true;
        }
        ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, "  Not leaving split, so just forward animation to Pip-Handler.", new Object[0]);
        // Without a home task only PiP animates, so a count of 1 lets the first finish complete
        // the record; the PiP handler gets the original info, not the copy.
        mixedTransition.mInFlightSubAnimations = 1;
        ((PipTransition) this.mPipHandler).startAnimation(mixedTransition.mTransition, transitionInfo, startTransaction, finishTransaction, finishCallback);
        return true;
    }

    /**
     * Claims a transition whose token has a record here, and any transition the keyguard handler
     * handles, whether or not a record exists.
     */
    @Override
    public final boolean canHandleTransition(IBinder iBinder, TransitionInfo transitionInfo) {
        for (int size = this.mActiveTransitions.size() - 1; size >= 0; size--) {
            if (this.mActiveTransitions.get(size).mTransition == iBinder) {
                return this.mActiveTransitions.get(size) != null;
            }
        }
        if (KeyguardTransitionHandler.handles(transitionInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public final int getTransitionType() {
        return 1;
    }

    /**
     * Offers this handler for recents only once the recents handler is set and split is active;
     * null leaves recents to other mixers.
     */
    @Override
    public final Transitions.TransitionHandler handleRecentsRequest() {
        if (this.mRecentsHandler == null || !this.mSplitHandler.isSoScActive()) {
            return null;
        }
        return this;
    }

    /**
     * Checks four cases in order and records a MixedTransition for the first one that matches:
     * split-to-PiP (type 1); a remote opening transition whose trigger task, if any, has a top
     * activity type other than 2 or 3 (type 3); an opening request for a home task in windowing
     * mode 1 while split is active (type 4); and unfold (type 6). A null return means no changes
     * are added and nothing is recorded.
     */
    @Override
    public final WindowContainerTransaction handleRequest(IBinder iBinder, TransitionRequestInfo transitionRequestInfo) {
        if (this.mSplitHandler.requestImpliesSplitToPip(transitionRequestInfo)) {
            ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, " Got a PiP-enter request while Split-Screen is active, so treat it as Mixed.", new Object[0]);
            if (transitionRequestInfo.getRemoteTransition() != null) {
                throw new IllegalStateException("Unexpected remote transition inpip-enter-from-split request");
            }
            this.mActiveTransitions.add(new SoScMixedHandler$MixedTransition(iBinder, 1));
            WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
            // PiP and split both add their changes to the one transaction returned for this
            // request.
            this.mPipHandler.augmentRequest(iBinder, transitionRequestInfo, windowContainerTransaction);
            this.mSplitHandler.addEnterOrExitIfNeeded(transitionRequestInfo, windowContainerTransaction);
            return windowContainerTransaction;
        } else if (transitionRequestInfo.getRemoteTransition() != null && TransitionUtil.isOpeningType(transitionRequestInfo.getType()) && (transitionRequestInfo.getTriggerTask() == null || (transitionRequestInfo.getTriggerTask().topActivityType != 2 && transitionRequestInfo.getTriggerTask().topActivityType != 3))) {
            // The request goes to the other handlers first; if none claims it, null is returned
            // and nothing is recorded.
            Pair<Transitions.TransitionHandler, WindowContainerTransaction> dispatchRequest = this.mPlayer.dispatchRequest(iBinder, transitionRequestInfo, this);
            if (dispatchRequest == null) {
                return null;
            }
            MiuiFreeformModeController freeformController = this.mMiuiFreeformModeController.orElse(null);
            // A trigger task that the freeform controller reports as not visible is left alone,
            // even though another handler already returned changes for it.
            if (freeformController != null && freeformController.isNotVisibleFreeform(transitionRequestInfo.getTriggerTask())) {
                return null;
            }
            if (this.mSplitHandler.getStageOfTask(transitionRequestInfo.getTriggerTask()) == null || !this.mSplitHandler.isInSoScSingleMode()) {
                SoScMixedHandler$MixedTransition mixedTransition = new SoScMixedHandler$MixedTransition(iBinder, 3);
                // The handler that claimed the request becomes the leftovers handler, which
                // startAnimation uses for everything except a PiP change.
                mixedTransition.mLeftoversHandler = (Transitions.TransitionHandler) dispatchRequest.first;
                this.mActiveTransitions.add(mixedTransition);
                return (WindowContainerTransaction) dispatchRequest.second;
            }
            SoScMixedHandler$MixedTransition mixedTransition = new SoScMixedHandler$MixedTransition(iBinder, 3);
            mixedTransition.mLeftoversHandler = (Transitions.TransitionHandler) dispatchRequest.first;
            this.mActiveTransitions.add(mixedTransition);
            return (WindowContainerTransaction) dispatchRequest.second;
        } else if (this.mSplitHandler.isSoScActive() && TransitionUtil.isOpeningType(transitionRequestInfo.getType()) && transitionRequestInfo.getTriggerTask() != null && transitionRequestInfo.getTriggerTask().getWindowingMode() == 1 && transitionRequestInfo.getTriggerTask().getActivityType() == 2) {
            ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, " Got a going-home request while Split-Screen is foreground, so treat it as Mixed.", new Object[0]);
            Pair<Transitions.TransitionHandler, WindowContainerTransaction> dispatchRequest = this.mPlayer.dispatchRequest(iBinder, transitionRequestInfo, this);
            // When no handler claims the going-home request, the remote transition handler is
            // paired with an empty transaction, so the record still has a leftovers handler.
            if (dispatchRequest == null) {
                ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, " Lean on the remote transition handler to fetch a proper remote via TransitionFilter", new Object[0]);
                dispatchRequest = new Pair<>(this.mPlayer.mRemoteTransitionHandler, new WindowContainerTransaction());
            }
            SoScMixedHandler$MixedTransition mixedTransition = new SoScMixedHandler$MixedTransition(iBinder, 4);
            mixedTransition.mLeftoversHandler = (Transitions.TransitionHandler) dispatchRequest.first;
            this.mActiveTransitions.add(mixedTransition);
            return (WindowContainerTransaction) dispatchRequest.second;
        } else if (this.mUnfoldHandler != null && UnfoldTransitionHandler.hasUnfold(transitionRequestInfo)) {
            WindowContainerTransaction unfoldWct = this.mUnfoldHandler.handleRequest(iBinder, transitionRequestInfo);
            // A record is made only when the unfold handler returns a transaction; a null result
            // is passed through as is.
            if (unfoldWct != null) {
                SoScMixedHandler$MixedTransition mixedTransition = new SoScMixedHandler$MixedTransition(iBinder, 6);
                mixedTransition.mLeftoversHandler = this.mUnfoldHandler;
                this.mActiveTransitions.add(mixedTransition);
            }
            return unfoldWct;
        } else {
            return null;
        }
    }

    /**
     * Forwards a merge into mergeTarget to the sub-handler chosen by the matching record's type.
     * An unknown target does nothing, and types 2 and 6 pass nothing to the leftovers handler.
     */
    @Override
    public final void mergeAnimation(IBinder iBinder, TransitionInfo transitionInfo, SurfaceControl.Transaction transaction, IBinder mergeTarget, Transitions.TransitionFinishCallback transitionFinishCallback) {
        int i = 0;
        while (i < this.mActiveTransitions.size()) {
            if (this.mActiveTransitions.get(i).mTransition == mergeTarget) {
                SoScMixedHandler$MixedTransition mixedTransition = this.mActiveTransitions.get(i);
                // A record with no sub-animations in flight has already finished, so the merge is
                // ignored.
                if (mixedTransition.mInFlightSubAnimations <= 0) {
                    return;
                }
                int type = mixedTransition.mType;
                if (type == 2) {
                    // nothing to merge for this type
                } else if (type == 6) {
                    this.mUnfoldHandler.mergeAnimation(iBinder, transitionInfo, transaction, mergeTarget, transitionFinishCallback);
                } else if (type == 1) {
                    if (mixedTransition.mAnimType == 1) {
                        // On the going-home path split must end first; if it cannot, nothing is
                        // merged, and otherwise PiP is ended and the leftovers handler takes the
                        // merge.
                        if (!this.mSplitHandler.end()) {
                            return;
                        }
                        this.mPipHandler.end();
                        Transitions.TransitionHandler leftoversHandler = mixedTransition.mLeftoversHandler;
                        if (leftoversHandler != null) {
                            leftoversHandler.mergeAnimation(iBinder, transitionInfo, transaction, mergeTarget, transitionFinishCallback);
                        }
                    } else {
                        // When only PiP animates, ending it is all the merge does.
                        this.mPipHandler.end();
                    }
                } else if (type == 3) {
                    this.mPipHandler.end();
                    Transitions.TransitionHandler leftoversHandler = mixedTransition.mLeftoversHandler;
                    if (leftoversHandler != null) {
                        leftoversHandler.mergeAnimation(iBinder, transitionInfo, transaction, mergeTarget, transitionFinishCallback);
                    }
                } else if (type == 4) {
                    // Type 4 covers both going home and recents. A pending split enter sets
                    // mAnimType to 1, which later sends MixedRecentsFinishCallback down the
                    // pair-to-pair path.
                    if (this.mSplitHandler.isPendingEnter(iBinder)) {
                        mixedTransition.mAnimType = 1;
                    }
                    mixedTransition.mLeftoversHandler.mergeAnimation(iBinder, transitionInfo, transaction, mergeTarget, transitionFinishCallback);
                } else if (type == 5) {
                    this.mKeyguardHandler.mergeAnimation(iBinder, transitionInfo, transaction, mergeTarget, transitionFinishCallback);
                } else {
                    // Types without a branch here, such as 10, throw.
                    throw new IllegalStateException("Playing a mixed transition with unknown type? " + type);
                }
            }
            i++;
        }
    }

    /**
     * Removes the record for the token and tells the sub-handler that owned it that the transition
     * was consumed; an unknown token does nothing.
     */
    @Override
    public final void onTransitionConsumed(IBinder iBinder, boolean aborted, SurfaceControl.Transaction transaction) {
        SoScMixedHandler$MixedTransition mixedTransition = null;
        for (int size = this.mActiveTransitions.size() - 1; size >= 0; size--) {
            if (this.mActiveTransitions.get(size).mTransition == iBinder) {
                mixedTransition = this.mActiveTransitions.remove(size);
                break;
            }
        }
        if (mixedTransition == null) {
            return;
        }
        int type = mixedTransition.mType;
        if (type == 1) {
            ((PipTransition) this.mPipHandler).onTransitionConsumed(iBinder, aborted, transaction);
        } else if (type == 4) {
            mixedTransition.mLeftoversHandler.onTransitionConsumed(iBinder, aborted, transaction);
        } else if (type == 3) {
            Transitions.TransitionHandler leftoversHandler = mixedTransition.mLeftoversHandler;
            leftoversHandler.onTransitionConsumed(iBinder, aborted, transaction);
        } else if (type == 5) {
            this.mKeyguardHandler.onTransitionConsumed(iBinder, aborted, transaction);
        } else if (type == 6) {
            UnfoldTransitionHandler unfoldTransitionHandler = this.mUnfoldHandler;
            unfoldTransitionHandler.getClass();
        }
    }

    /**
     * Called for a recents transition accepted through handleRecentsRequest. It records type 4
     * with the recents handler as leftovers, and throws if split is no longer active by then.
     */
    @Override
    public final void setRecentsTransition(IBinder iBinder) {
        if (this.mSplitHandler.isSoScActive()) {
            ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, " Got a recents request while Split-Screen is foreground, so treat it as Mixed.", new Object[0]);
            SoScMixedHandler$MixedTransition mixedTransition = new SoScMixedHandler$MixedTransition(iBinder, 4);
            mixedTransition.mLeftoversHandler = this.mRecentsHandler;
            this.mActiveTransitions.add(mixedTransition);
            return;
        }
        throw new IllegalStateException("Accepted a recents transition but don't know how to handle it");
    }

    /**
     * Finds the record made at request time and plays the transition according to its type; false
     * lets the player offer the transition to other handlers. A transition the keyguard handler
     * handles is always taken: any other record for the token is consumed first, and a new type 5
     * record is added.
     */
    @Override
    public final boolean startAnimation(IBinder iBinder, TransitionInfo transitionInfo, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback transitionFinishCallback) {
        boolean enteringPipFromSplit;
        SoScMixedHandler$MixedTransition existing = null;
        for (int size = this.mActiveTransitions.size() - 1; size >= 0; size--) {
            if (this.mActiveTransitions.get(size).mTransition == iBinder) {
                existing = this.mActiveTransitions.get(size);
                break;
            }
        }
        SoScMixedHandler$MixedTransition mixedTransition = existing;
        if (KeyguardTransitionHandler.handles(transitionInfo)) {
            if (mixedTransition != null && mixedTransition.mType != 5) {
                ProtoLog.w(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, "Converting mixed transition into a keyguard transition", new Object[0]);
                // onTransitionConsumed removes the old record and notifies its sub-handler before
                // the keyguard record is added for the same token.
                onTransitionConsumed(iBinder, false, null);
            }
            mixedTransition = new SoScMixedHandler$MixedTransition(iBinder, 5);
            this.mActiveTransitions.add(mixedTransition);
        }
        if (mixedTransition == null) {
            return false;
        }
        int type = mixedTransition.mType;
        // Type 10: the single change the split coordinator reports as entering is removed from the
        // info, and the rest plays through the leftovers handler with a count of 1.
        if (type == 10) {
            TransitionInfo.Change soscChange = null;
            for (int i = transitionInfo.getChanges().size() - 1; i >= 0; i--) {
                TransitionInfo.Change change = transitionInfo.getChanges().get(i);
                if (this.mSplitHandler.isEnteringSoSc(change, transitionInfo.getType())) {
                    if (soscChange != null) {
                        throw new IllegalStateException("More than 1 sosc-entering changes in one transition? " + transitionInfo);
                    }
                    transitionInfo.getChanges().remove(i);
                    soscChange = change;
                }
            }
            Transitions.TransitionFinishCallback finishCallback = new MixedSubAnimationFinishCallback(this, mixedTransition, transitionFinishCallback, 0);
            if (soscChange != null) {
                Transitions.TransitionHandler leftoversHandler = mixedTransition.mLeftoversHandler;
                if (leftoversHandler != null) {
                    mixedTransition.mInFlightSubAnimations = 1;
                    if (leftoversHandler.startAnimation(mixedTransition.mTransition, transitionInfo, startTransaction, finishTransaction, finishCallback)) {
                        return true;
                    }
                }
                // With no leftovers handler, or one that declines, the record is dropped and false
                // is returned.
                this.mActiveTransitions.remove(mixedTransition);
                return false;
            }
            return true;
        } else if (type == 1) {
            return animateEnterPipFromSplit(mixedTransition, transitionInfo, startTransaction, finishTransaction, transitionFinishCallback);
        } else {
            if (type != 2) {
                if (type == 3) {
                    TransitionInfo.Change pipChange = null;
                    for (int i = transitionInfo.getChanges().size() - 1; i >= 0; i--) {
                        TransitionInfo.Change change = transitionInfo.getChanges().get(i);
                        if (this.mPipHandler.isEnteringPip(change, transitionInfo.getType())) {
                            if (pipChange != null) {
                                throw new IllegalStateException("More than 1 pip-entering changes in one transition? " + transitionInfo);
                            }
                            transitionInfo.getChanges().remove(i);
                            pipChange = change;
                        }
                    }
                    Transitions.TransitionFinishCallback finishCallback = new MixedSubAnimationFinishCallback(this, mixedTransition, transitionFinishCallback, 4);
                    if (pipChange == null) {
                        Transitions.TransitionHandler leftoversHandler = mixedTransition.mLeftoversHandler;
                        if (leftoversHandler != null) {
                            // With no PiP change, there is one sub-animation and the leftovers
                            // handler plays the whole info.
                            mixedTransition.mInFlightSubAnimations = 1;
                            if (leftoversHandler.startAnimation(mixedTransition.mTransition, transitionInfo, startTransaction, finishTransaction, finishCallback)) {
                                return true;
                            }
                        }
                        this.mActiveTransitions.remove(mixedTransition);
                        return false;
                    }
                    ProtoLog.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, " Splitting PIP into a separate animation because remote-animation likely doesn't support it", new Object[0]);
                    // Two sub-animations share the variant 4 callback. For example, PiP finishes
                    // first (count 2 to 1, its transaction merged), then the leftovers finish (1
                    // to 0), and the merged transaction goes out before the IME adjustment.
                    mixedTransition.mInFlightSubAnimations = 2;
                    // PiP gets a fresh start transaction that is not applied here; the leftovers
                    // handler receives the original start transaction, with the PiP change already
                    // removed from the info.
                    SurfaceControl.Transaction pipTransaction = new SurfaceControl.Transaction();
                    this.mPipHandler.startEnterAnimation(pipChange, pipTransaction, finishTransaction, finishCallback);
                    Transitions.TransitionHandler leftoversHandler = mixedTransition.mLeftoversHandler;
                    if (leftoversHandler == null || !leftoversHandler.startAnimation(mixedTransition.mTransition, transitionInfo, startTransaction, finishTransaction, finishCallback)) {
                        // If the leftovers handler is missing or declines, the player dispatches
                        // the leftovers to another handler, and that handler is stored for later
                        // merges; true is returned either way.
                        mixedTransition.mLeftoversHandler = this.mPlayer.dispatchTransition(mixedTransition.mTransition, transitionInfo, startTransaction, finishTransaction, finishCallback, this);
                        return true;
                    }
                    return true;
                } else if (type == 4) {
                    // Type 4: if any change enters PiP from a task whose last parent has a split
                    // item position, the transition is played as entering PiP from split.
                    // Otherwise it is a recents or going-home animation played by the leftovers
                    // handler.
                    boolean started = false;
                    int i = transitionInfo.getChanges().size() - 1;
                    while (true) {
                        if (i < 0) {
                            enteringPipFromSplit = false;
                            break;
                        }
                        TransitionInfo.Change change = transitionInfo.getChanges().get(i);
                        if (this.mPipHandler.isEnteringPip(change, transitionInfo.getType()) && this.mSplitHandler.getSplitItemPosition(change.getLastParent()) != -1) {
                            enteringPipFromSplit = true;
                            break;
                        }
                        i--;
                    }
                    if (enteringPipFromSplit) {
                        return animateEnterPipFromSplit(mixedTransition, transitionInfo, startTransaction, finishTransaction, transitionFinishCallback);
                    }
                    Transitions.TransitionFinishCallback finishCallback = new MixedRecentsFinishCallback(this, mixedTransition, finishTransaction, transitionInfo, transitionFinishCallback);
                    mixedTransition.mInFlightSubAnimations = 1;
                    // Split is told the animation is starting before the leftovers handler runs,
                    // and is told it was canceled if that handler declines, so each start is
                    // paired with either a cancel or MixedRecentsFinishCallback.
                    this.mSplitHandler.onRecentsInSplitAnimationStart(transitionInfo);
                    if (!mixedTransition.mLeftoversHandler.startAnimation(mixedTransition.mTransition, transitionInfo, startTransaction, finishTransaction, finishCallback)) {
                        this.mSplitHandler.onRecentsInSplitAnimationCanceled();
                        this.mActiveTransitions.remove(mixedTransition);
                    } else {
                        started = true;
                    }
                    return started;
                } else if (type == 5) {
                    Transitions.TransitionFinishCallback finishCallback = new MixedSubAnimationFinishCallback(this, mixedTransition, transitionFinishCallback, 3);
                    // The count is incremented rather than set; the keyguard record created above
                    // starts at 0, and the increment is rolled back if the keyguard handler
                    // declines.
                    mixedTransition.mInFlightSubAnimations++;
                    if (!this.mKeyguardHandler.startAnimation(mixedTransition.mTransition, transitionInfo, startTransaction, finishTransaction, finishCallback)) {
                        mixedTransition.mInFlightSubAnimations--;
                        return false;
                    }
                    // After keyguard starts, PiP and freeform each sync their surface state: the
                    // sync transaction is applied at once, and end state goes into the shared
                    // finish transaction.
                    if (this.mPipHandler != null) {
                        SurfaceControl.Transaction syncTransaction = new SurfaceControl.Transaction();
                        this.mPipHandler.syncPipSurfaceState(transitionInfo, syncTransaction, finishTransaction);
                        syncTransaction.apply();
                    }
                    this.mMiuiFreeformModeController.ifPresent(new KeyguardFreeformSurfaceSync(transitionInfo, finishTransaction));
                    return true;
                } else if (type == 6) {
                    // Type 6 uses the non-merging variant, so the unfold handler's finish
                    // transaction is forwarded unchanged.
                    Transitions.TransitionFinishCallback finishCallback = new MixedSubAnimationFinishCallback(this, mixedTransition, transitionFinishCallback, 1);
                    mixedTransition.mInFlightSubAnimations = 1;
                    if (this.mUnfoldHandler.startAnimation(mixedTransition.mTransition, transitionInfo, startTransaction, finishTransaction, finishCallback)) {
                        PipTransitionController pipTransitionController = this.mPipHandler;
                        if (pipTransitionController != null) {
                            SurfaceControl.Transaction syncTransaction = new SurfaceControl.Transaction();
                            this.mPipHandler.syncPipSurfaceState(transitionInfo, syncTransaction, finishTransaction);
                            syncTransaction.apply();
                            return true;
                        }
                        return true;
                    }
                    return false;
                } else {
                    // Unknown types drop their record before throwing.
                    this.mActiveTransitions.remove(mixedTransition);
                    throw new IllegalStateException("Starting mixed animation without a known mixed type? " + type);
                }
            }
            // Type 2 is not animated here.
            return false;
        }
    }

    /**
     * Builds a new info of the given type with the same roots, track, debug id and animation
     * options. Changes are added by reference, so removing one from the copy leaves the original
     * list intact, while edits to a Change object show in both. Flags are copied only when changes
     * are; otherwise they are 0.
     */
    public final TransitionInfo subCopy(TransitionInfo transitionInfo, int type, boolean withChanges) {
        TransitionInfo transitionInfo2 = new TransitionInfo(type, withChanges ? transitionInfo.getFlags() : 0);
        transitionInfo2.setTrack(transitionInfo.getTrack());
        transitionInfo2.setDebugId(transitionInfo.getDebugId());
        if (withChanges) {
            for (int i = 0; i < transitionInfo.getChanges().size(); i++) {
                transitionInfo2.getChanges().add(transitionInfo.getChanges().get(i));
            }
        }
        for (int i = 0; i < transitionInfo.getRootCount(); i++) {
            transitionInfo2.addRoot(transitionInfo.getRoot(i));
        }
        transitionInfo2.setAnimationOptions(transitionInfo.getAnimationOptions());
        return transitionInfo2;
    }
}
