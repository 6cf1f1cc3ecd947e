/*
 * Drives the shell side of window transitions: it receives requests and ready notifications from
 * the window manager, picks a handler to animate each transition and reports each finish back to
 * the organizer. A transition enters mPendingTransitions through requestStartTransition or
 * startTransition. When onTransitionReady arrives, it moves either to mReadyDuringSync or, through
 * dispatchReady, into its Track's ready queue. processReadyQueue makes the head of a track active,
 * prepares its surfaces and hands it to a handler, and offers later ready ones to the playing
 * handler for merging. onFinish applies the collected finish transactions, tells the organizer and
 * pumps the queue again, and idle runnables run once every track has drained.
 */
package com.android.wm.shell.transition;

import android.app.ActivityTaskManager;
import android.app.IApplicationThread;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.util.Log;
import android.util.Pair;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.ITransitionPlayer;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;
import android.window.WindowOrganizer;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.activityembedding.ActivityEmbeddingStub;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.HandlerExecutor;
import com.android.wm.shell.common.RemoteCallable;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.common.keyguard.KeyguardTransitionHandlerImpl;
import com.android.wm.shell.common.transition.DefaultTransitionStub;
import com.android.wm.shell.keyguard.KeyguardTransitionHandler;
import com.android.wm.shell.protolog.ShellProtoLogCache;
import com.android.wm.shell.protolog.ShellProtoLogGroup;
import com.android.wm.shell.protolog.ShellProtoLogImpl;
import com.android.wm.shell.recents.RecentsTransitionHandler;
import com.android.wm.shell.sosc.SoScUtils;
import com.android.wm.shell.sysui.ShellCommandHandler;
import com.android.wm.shell.sysui.ShellController;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.util.TransitionUtil;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import miui.app.MiuiFreeFormManager;
import miui.smartpower.SmartPowerManagerStub;
import miui.window.MiuiFrameworkExtras;

public final class Transitions implements RemoteCallable, ShellCommandHandler.ShellCommandActionHandler {
    /**
     * Read once in the static block from a system property that defaults to true; when false,
     * onInit never registers the player, so the window manager sends this class no transitions.
     */
    public static final boolean ENABLE_SHELL_TRANSITIONS;
    /**
     * True only when shell transitions are on and the rotate property, which defaults to false, is
     * also set.
     */
    public static final boolean SHELL_TRANSITIONS_ROTATION;
    public final ShellExecutor mAnimExecutor;
    public final Context mContext;
    public final DisplayController mDisplayController;
    /**
     * Handlers in priority order, lowest first: the constructor puts the default handler at index
     * 0 and the remote handler at index 1. Both dispatch loops walk the list from the end, so a
     * handler added later is asked before the earlier ones.
     */
    public final ArrayList mHandlers;
    public final Transitions.ShellTransitionImpl mImpl = new Transitions.ShellTransitionImpl(this);
    /**
     * Guards onInit so the player is registered with the organizer at most once.
     */
    public boolean mIsRegistered = false;
    public final ShellExecutor mMainExecutor;
    /**
     * Observers told of ready, starting, merged and finished transitions, in list order.
     */
    public final ArrayList mObservers = new ArrayList();
    public final WindowOrganizer mOrganizer;
    /**
     * Transitions requested or started but not yet ready, in the order added; onTransitionReady
     * takes one out by token identity.
     */
    public final ArrayList mPendingTransitions;
    public final Transitions.TransitionPlayerImpl mPlayerImpl;
    /**
     * Transitions that became ready while a sync transition waits for busy tracks to drain. While
     * this list is non-empty, onTransitionReady appends here instead of dispatching, and
     * processReadyQueue drains it from the front once every track is idle.
     */
    public final ArrayList mReadyDuringSync;
    public final RemoteTransitionHandler mRemoteTransitionHandler;
    /**
     * The transition, playing or with others merged into it, whose changes carry a rotation; set
     * by checkRotationAnimation and cleared by onFinish of that same transition.
     */
    public Transitions.ActiveTransition mRotationAnimation;
    public final List mRotationAnimationListeners;
    /**
     * Runnables that processReadyQueue runs and then clears once all tracks, the sync list and the
     * pending list are empty.
     */
    public final ArrayList mRunWhenIdleQueue = new ArrayList();
    public final ShellCommandHandler mShellCommandHandler;
    public final ShellController mShellController;
    public final SleepHandler mSleepHandler = new SleepHandler();
    public final Tracer mTracer = new Tracer();
    /**
     * Indexed by the track number from TransitionInfo and grown on demand by dispatchReady; each
     * track plays at most one transition at a time, and tracks are never removed.
     */
    public final ArrayList mTracks;
    /**
     * Pushed to each handler added through addHandler.
     */
    public float mTransitionAnimationScaleSetting = 1.0f;

    /**
     * Builds the default and remote handlers and seeds mHandlers with them, so later addHandler
     * calls pass their empty-list check. The rest of the setup is deferred to the init callback
     * given to shellInit.
     */
    public Transitions(Context context, ShellInit shellInit, ShellController shellController, WindowOrganizer windowOrganizer, TransactionPool transactionPool, DisplayController displayController, ShellExecutor shellExecutor, Handler handler, ShellExecutor shellExecutor2, ShellCommandHandler shellCommandHandler, RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer) {
        ArrayList arrayList = new ArrayList();
        this.mHandlers = arrayList;
        this.mPendingTransitions = new ArrayList();
        this.mReadyDuringSync = new ArrayList();
        this.mTracks = new ArrayList();
        this.mRotationAnimation = null;
        this.mRotationAnimationListeners = new ArrayList();
        this.mOrganizer = windowOrganizer;
        this.mContext = context;
        this.mMainExecutor = shellExecutor;
        this.mAnimExecutor = shellExecutor2;
        this.mDisplayController = displayController;
        this.mPlayerImpl = new Transitions.TransitionPlayerImpl(this);
        DefaultTransitionHandler defaultTransitionHandler = new DefaultTransitionHandler(context, shellInit, displayController, transactionPool, shellExecutor, handler, shellExecutor2, rootTaskDisplayAreaOrganizer);
        RemoteTransitionHandler remoteTransitionHandler = new RemoteTransitionHandler(shellExecutor);
        this.mRemoteTransitionHandler = remoteTransitionHandler;
        this.mShellController = shellController;
        // The default handler sits at index 0, so it is tried last by dispatchRequest and
        // dispatchTransition.
        arrayList.add(defaultTransitionHandler);
        if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
            ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, -1438128520, 0, "addHandler: Default", null);
        }
        // The remote handler sits at index 1, above the default handler.
        arrayList.add(remoteTransitionHandler);
        this.mShellCommandHandler = shellCommandHandler;
        if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
            ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 2096035537, 0, "addHandler: Remote", null);
        }
        shellInit.addInitCallback(this, new TransitionsInitCallback(0, this));
    }

    /**
     * Asks the activity task manager to treat the given app thread as running a remote transition.
     * A null thread is ignored, a SecurityException is only logged, and a RemoteException is
     * rethrown as a system-server failure.
     */
    public static void setRunningRemoteTransitionDelegate(IApplicationThread iApplicationThread) {
        if (iApplicationThread == null) {
            return;
        }
        try {
            ActivityTaskManager.getService().setRunningRemoteTransitionDelegate(iApplicationThread);
        } catch (SecurityException unused) {
            Log.e("ShellTransitions", "Unable to boost animation process. This should only happen during unit tests");
        } catch (RemoteException e) {
            e.rethrowFromSystemServer();
        }
    }

    /**
     * Appends a handler above every existing one, so it is asked before them, and hands it the
     * current animation scale. It throws if the constructor has not yet seeded the list.
     */
    public final void addHandler(Transitions.TransitionHandler transitionHandler) {
        ArrayList arrayList = this.mHandlers;
        if (arrayList.isEmpty()) {
            throw new RuntimeException("Unexpected handler added prior to initialization, please use ShellInit callbacks to ensure proper ordering");
        }
        arrayList.add(transitionHandler);
        transitionHandler.setAnimScaleSetting(this.mTransitionAnimationScaleSetting);
        if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
            String simpleName = transitionHandler.getClass().getSimpleName();
            ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, -1826225975, 0, "addHandler: %s", simpleName);
        }
    }

    /**
     * Records the given transition as the rotation animation on the first change that has flag bit
     * 32 and a start rotation different from its end rotation, then tells every rotation listener
     * it started. It returns at once if one is already recorded, so listeners hear at most one
     * start until onFinish clears it.
     */
    public final void checkRotationAnimation(Transitions.ActiveTransition activeTransition, TransitionInfo transitionInfo) {
        if (this.mRotationAnimation != null) {
            return;
        }
        Iterator<TransitionInfo.Change> it2 = transitionInfo.getChanges().iterator();
        while (it2.hasNext()) {
            TransitionInfo.Change next = it2.next();
            if ((next.getFlags() & 32) != 0 && next.getStartRotation() != next.getEndRotation()) {
                this.mRotationAnimation = activeTransition;
                Iterator it = ((ArrayList) this.mRotationAnimationListeners).iterator();
                while (it.hasNext()) {
                    ((Transitions.IRotationAnimationListener) it.next()).onRotationAnimationStart();
                }
                return;
            }
        }
    }

    /**
     * Puts a ready transition on its track and sets the starting and ending state of its surfaces.
     * It returns false only when a sync transition (type 12 or flag bit 0x200000) must wait for
     * busy tracks. Otherwise it queues the transition, possibly aborts it, and returns true.
     */
    public final boolean dispatchReady(Transitions.ActiveTransition activeTransition) {
        boolean z;
        boolean z3;
        TransitionInfo transitionInfo = activeTransition.mInfo;
        int type = transitionInfo.getType();
        ArrayList arrayList = this.mTracks;
        if (type == 12 || (transitionInfo.getFlags() & 0x200000) != 0) {
            ArrayList arrayList2 = this.mReadyDuringSync;
            // Inserted at the front because processReadyQueue drains this list from index 0, so
            // this transition goes before any that arrive later.
            arrayList2.add(0, activeTransition);
            boolean z2 = false;
            int i = 0;
            while (i < arrayList.size()) {
                Transitions.Track track = (Transitions.Track) arrayList.get(i);
                if (track.mActiveTransition == null && track.mReadyTransitions.isEmpty()) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                if (!z3) {
                    if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
                        ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, -957941843, 1, "Start finish-for-sync track %d", (long) i);
                    }
                    // With no transition to force, finishForSync only tries to merge the waiting
                    // sync transition into the track's active one and arms a timeout.
                    finishForSync(activeTransition, i, null);
                    z2 = true;
                }
                i++;
            }
            if (z2) {
                // The transition stays in mReadyDuringSync. The false result makes
                // processReadyQueue's drain loop stop, so the transitions behind it stay queued
                // until every track is idle again.
                return false;
            }
            arrayList2.remove(activeTransition);
        }
        int track2 = transitionInfo.getTrack();
        // Example: track number 2 with one track present adds two empty tracks, making indices 0
        // to 2 valid.
        while (track2 >= arrayList.size()) {
            arrayList.add(new Transitions.Track());
        }
        Transitions.Track track3 = (Transitions.Track) arrayList.get(track2);
        // Queued before the abort checks below, because onAbort and processReadyQueue expect the
        // transition to be in its track's queue.
        track3.mReadyTransitions.add(activeTransition);
        for (int i2 = 0; i2 < this.mObservers.size(); i2++) {
            ((Transitions.TransitionObserver) this.mObservers.get(i2)).onTransitionReady(activeTransition.mToken, transitionInfo, activeTransition.mStartT, activeTransition.mFinishT);
        }
        // With no roots there is no leash to reparent changes onto, unless the keyguard handler
        // claims the info. Such a transition is aborted, but it still passes through the queue and
        // onFinish so the organizer is told.
        if (transitionInfo.getRootCount() == 0 && !KeyguardTransitionHandler.handles(transitionInfo)) {
            if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
                ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 444814824, 0, "No transition roots in %s so abort", String.valueOf(activeTransition));
            }
            onAbort(activeTransition);
            return true;
        }
        // z4 starts true when there is any change and stays true only if every change has flag bit
        // 32768; z5 records any task change, z6 any change with flag bit 8.
        int size = transitionInfo.getChanges().size();
        boolean z4 = size > 0;
        boolean z5 = false;
        boolean z6 = false;
        for (int i3 = size - 1; i3 >= 0; i3--) {
            TransitionInfo.Change change2 = (TransitionInfo.Change) transitionInfo.getChanges().get(i3);
            boolean z7 = change2.getTaskInfo() != null;
            z5 |= z7;
            z6 |= change2.hasFlags(8);
            if (!change2.hasFlags(32768)) {
                z4 = false;
            }
        }
        // Aborts in two cases: exactly two changes, none of them tasks, with at least one carrying
        // flag bit 8; or a type 3 or 4 transition whose changes all have flag bit 32768.
        if ((!z5 && z6 && size == 2) || ((transitionInfo.getType() == 4 || transitionInfo.getType() == 3) && z4)) {
            if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
                ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 53183017, 0, "Non-visible anim so abort: %s", String.valueOf(activeTransition));
            }
            // In the first case the start transaction is applied before the abort, so its surface
            // changes are not lost.
            if (!z5 && z6 && activeTransition.mStartT != null) {
                activeTransition.mStartT.apply();
            }
            onAbort(activeTransition);
            return true;
        }
        SurfaceControl.Transaction transaction = activeTransition.mStartT;
        SurfaceControl.Transaction transaction2 = activeTransition.mFinishT;
        boolean isOpeningType = TransitionUtil.isOpeningType(transitionInfo.getType());
        // Walks changes from last to first, writing each leash's starting state into the start
        // transaction and its end visibility into the finish transaction. Changes with any bit of
        // mask 65794 are skipped.
        for (int m = transitionInfo.getChanges().size() - 1; m >= 0; m--) {
            TransitionInfo.Change change3 = (TransitionInfo.Change) transitionInfo.getChanges().get(m);
            if (!change3.hasFlags(65794)) {
                SurfaceControl leash = change3.getLeash();
                int mode = ((TransitionInfo.Change) transitionInfo.getChanges().get(m)).getMode();
                // A mode 3 change whose width or height differs between start and end bounds is
                // cropped to its end size from the start.
                if (mode == 3 && (change3.getStartAbsBounds().height() != change3.getEndAbsBounds().height() || change3.getStartAbsBounds().width() != change3.getEndAbsBounds().width())) {
                    transaction.setWindowCrop(leash, change3.getEndAbsBounds().width(), change3.getEndAbsBounds().height());
                }
                // Non-independent changes move with their parent, so for modes 1, 3 and 6 only
                // visibility, matrix, alpha and the end offset are set.
                if (!TransitionInfo.isIndependent(change3, transitionInfo)) {
                    if (mode == 1 || mode == 3 || mode == 6) {
                        // Task leashes that the free-form manager reports as hidden from full
                        // screen are hidden. Other leashes are shown unless their free-form stack
                        // info is marked foreground pin, in which case their visibility is left
                        // unchanged.
                        if (change3.getTaskInfo() != null && MiuiFreeFormManager.isHideStackFromFullScreen(change3.getTaskInfo().taskId)) {
                            transaction.hide(leash);
                        } else if (change3.getTaskInfo() == null || MiuiFrameworkExtras.getMiuiFreeFormStackInfo(change3.getTaskInfo()) == null || !MiuiFrameworkExtras.getMiuiFreeFormStackInfo(change3.getTaskInfo()).isForegroundPin) {
                            transaction.show(leash);
                        }
                        // The matrix is reset to identity only for changes without free-form stack
                        // info whose start state the activity-embedding stub did not already set
                        // up.
                        if (change3.getTaskInfo() == null || MiuiFrameworkExtras.getMiuiFreeFormStackInfo(change3.getTaskInfo()) == null) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (ActivityEmbeddingStub.sInstance.processTransitionStartState(transaction, leash, MiuiFrameworkExtras.getMiuiChange(change3))) {
                            z = false;
                        }
                        if (z) {
                            transaction.setMatrix(leash, 1.0f, 0.0f, 0.0f, 1.0f);
                        }
                        transaction.setAlpha(leash, 1.0f);
                        transaction.setPosition(leash, change3.getEndRelOffset().x, change3.getEndRelOffset().y);
                    }
                } else {
                    // Independent changes that enter (mode 1 or 3, or mode 6 with flag bit 1048576
                    // when the info has flag bit 128) are shown at start and in the finish
                    // transaction. In an opening transition, those without flag bit 8 start at
                    // alpha 0.
                    if (mode == 1 || mode == 3 || ((transitionInfo.getFlags() & 128) != 0 && change3.getMode() == 6 && change3.hasFlags(1048576))) {
                        transaction.show(leash);
                        if (!ActivityEmbeddingStub.sInstance.processTransitionStartState(transaction, leash, MiuiFrameworkExtras.getMiuiChange(change3))) {
                            transaction.setMatrix(leash, 1.0f, 0.0f, 0.0f, 1.0f);
                        }
                        if (isOpeningType && (change3.getFlags() & 8) == 0) {
                            transaction.setAlpha(leash, 0.0f);
                        }
                        transaction2.show(leash);
                    } else if (mode == 2 || mode == 4) {
                        transaction2.hide(leash);
                    } else if (isOpeningType && mode == 6) {
                        transaction.show(leash);
                    }
                }
            }
        }
        // With another transition ahead of it on this track, the queue will reach this one in
        // turn, so it is not pumped here.
        if (track3.mReadyTransitions.size() > 1) {
            Slog.i("ShellTransitions", "track.mReadyTransitions.size() > 1, return, active = " + activeTransition);
            return true;
        }
        processReadyQueue(track3);
        return true;
    }

    /**
     * Asks handlers from newest to oldest, skipping the given one, and returns the first handler
     * that answers with a non-null transaction, paired with that transaction; it returns null when
     * none answers. Example: with default, remote and sleep handlers, the sleep handler is asked
     * first and the default handler last.
     */
    public final Pair dispatchRequest(IBinder iBinder, TransitionRequestInfo transitionRequestInfo, Transitions.TransitionHandler transitionHandler) {
        ArrayList arrayList = this.mHandlers;
        int size = arrayList.size();
        while (true) {
            int i = size - 1;
            if (i < 0) {
                return null;
            }
            if (arrayList.get(i) != transitionHandler) {
                WindowContainerTransaction handleRequest = ((Transitions.TransitionHandler) arrayList.get(i)).handleRequest(iBinder, transitionRequestInfo);
                if (handleRequest != null) {
                    return new Pair((Transitions.TransitionHandler) arrayList.get(i), handleRequest);
                }
                size = i;
            } else {
                size = i;
            }
        }
    }

    /**
     * Offers the transition to handlers from newest to oldest, skipping the handler already tried,
     * and returns the first whose startAnimation accepts it, after logging that handler with the
     * tracer. It throws if all of them decline, because the default handler at index 0 is expected
     * to accept.
     */
    public final Transitions.TransitionHandler dispatchTransition(IBinder iBinder, TransitionInfo transitionInfo, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, Transitions.TransitionFinishCallback finishCallback, Transitions.TransitionHandler transitionHandler) {
        ArrayList arrayList = this.mHandlers;
        int size = arrayList.size();
        while (true) {
            int i = size - 1;
            if (i < 0) {
                throw new IllegalStateException("This shouldn't happen, maybe the default handler is broken.");
            }
            if (arrayList.get(i) != transitionHandler) {
                if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
                    ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, -1308483871, 0, " try handler %s", String.valueOf(arrayList.get(i)));
                }
                if (((Transitions.TransitionHandler) arrayList.get(i)).startAnimation(iBinder, transitionInfo, transaction, transaction2, finishCallback)) {
                    if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
                        ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, -1297259344, 0, " animated by %s", String.valueOf(arrayList.get(i)));
                    }
                    this.mTracer.logDispatched(transitionInfo.getDebugId(), (Transitions.TransitionHandler) arrayList.get(i));
                    return (Transitions.TransitionHandler) arrayList.get(i);
                }
            }
            size = i;
        }
    }

    /**
     * Tries to empty track i so that a waiting sync transition can play, and returns at once if
     * that transition is no longer known. When activeTransition2 is given, it comes from a
     * timeout, and it is force-finished as aborted before the track is checked.
     */
    public final void finishForSync(Transitions.ActiveTransition activeTransition, int i, Transitions.ActiveTransition activeTransition2) {
        boolean z;
        if (!isTransitionKnown(activeTransition.mToken)) {
            Log.d("ShellTransitions", "finishForSleep: already played sync transition " + activeTransition);
            return;
        }
        ArrayList arrayList = this.mTracks;
        Transitions.Track track = (Transitions.Track) arrayList.get(i);
        if (activeTransition2 != null) {
            // The forced transition's own track is used for the forced finish; a mismatch with i
            // is only logged.
            Transitions.Track track2 = (Transitions.Track) arrayList.get(activeTransition2.getTrack());
            if (track2 != track) {
                Log.e("ShellTransitions", "finishForSleep: mismatched Tracks between forceFinish and logic " + activeTransition2.getTrack() + " vs " + i);
            }
            // Forced only if it is still the one playing; if it has already ended, onFinish would
            // log an error and return.
            if (track2.mActiveTransition == activeTransition2) {
                Log.e("ShellTransitions", "Forcing transition to finish due to sync timeout: " + activeTransition2);
                activeTransition2.mAborted = true;
                Transitions.TransitionHandler transitionHandler = activeTransition2.mHandler;
                if (transitionHandler != null) {
                    transitionHandler.onTransitionConsumed(activeTransition2.mToken, true, null);
                }
                onFinish(activeTransition2, null, null);
            }
        }
        // An idle track needs nothing more.
        if (track.mActiveTransition == null && track.mReadyTransitions.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return;
        }
        ArrayList arrayList2 = this.mReadyDuringSync;
        if (arrayList2.isEmpty()) {
            return;
        }
        // An empty transaction and an empty type-12 info serve as the sleep proxy offered to the
        // active handler in place of the real sync info.
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        TransitionInfo transitionInfo = new TransitionInfo(12, 0);
        Transitions.ActiveTransition activeTransition4;
        // Keep merging while each merge finishes the active transition; stop once it stays put.
        do {
            // Stops once the track has no active transition or the sync list is empty, for example
            // after a merge finished the active transition and processReadyQueue dispatched the
            // waiting ones.
            if (track.mActiveTransition == null || arrayList2.isEmpty()) {
                return;
            }
            activeTransition4 = track.mActiveTransition;
            // The head of mReadyDuringSync is the sync transition that dispatchReady put at index
            // 0.
            Transitions.ActiveTransition activeTransition5 = (Transitions.ActiveTransition) arrayList2.get(0);
            if ((activeTransition5.mInfo.getFlags() & 0x200000) == 0) {
                Log.e("ShellTransitions", "Somehow blocked on a non-sync transition? " + activeTransition5);
            }
            if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
                ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 615101231, 0, " Attempt to merge sync %s into %s via a SLEEP proxy", String.valueOf(activeTransition5), String.valueOf(activeTransition4));
            }
            // If the handler finishes its own transition during this call, the track gets a new
            // active transition and the loop offers the proxy to that one.
            activeTransition4.mHandler.mergeAnimation(activeTransition5.mToken, transitionInfo, transaction, activeTransition4.mToken, new NoOpFinishCallback());
        } while (track.mActiveTransition != activeTransition4);
        // Once the active transition stays in place, a SyncFinishTimeout is posted with the sync
        // transition, the track index and the stuck transition, which matches this method's
        // arguments for a forced finish. The delay is 2000 when the keyguard handler claims the
        // active info and flag bit 33554432 is clear, and 120 otherwise.
        KeyguardTransitionHandlerImpl keyguardTransitionHandlerImpl = KeyguardTransitionHandlerImpl.get();
        TransitionInfo transitionInfo2 = activeTransition4.mInfo;
        keyguardTransitionHandlerImpl.getClass();
        ((HandlerExecutor) this.mMainExecutor).executeDelayed(new SyncFinishTimeout(this, activeTransition, i, activeTransition4), (!KeyguardTransitionHandler.handles(transitionInfo2) || (transitionInfo2.getFlags() & 33554432) != 0) ? 120 : 2000);
    }

    @Override // com.android.wm.shell.common.RemoteCallable
    public final Context getContext() {
        return this.mContext;
    }

    @Override // com.android.wm.shell.common.RemoteCallable
    public final ShellExecutor getRemoteCallExecutor() {
        return this.mMainExecutor;
    }

    /**
     * True only when nothing is pending, nothing waits for sync and no track has an active or
     * ready transition; empty tracks count as idle.
     */
    public final boolean isIdle() {
        boolean z;
        if (this.mPendingTransitions.isEmpty() && this.mReadyDuringSync.isEmpty()) {
            boolean z2 = true;
            for (int i = 0; i < this.mTracks.size(); i++) {
                Transitions.Track track = (Transitions.Track) this.mTracks.get(i);
                if (track.mActiveTransition != null || !track.mReadyTransitions.isEmpty()) {
                    z = false;
                } else {
                    z = true;
                }
                if (!z) {
                    z2 = false;
                }
            }
            if (z2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches by token identity in the pending list, the sync list, each track's ready queue, each
     * active transition and the transitions merged into it; returns false only when nothing
     * matches.
     */
    public final boolean isTransitionKnown(IBinder iBinder) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.mPendingTransitions;
            if (i >= arrayList.size()) {
                break;
            }
            if (((Transitions.ActiveTransition) arrayList.get(i)).mToken == iBinder) {
                return true;
            }
            i++;
        }
        for (int i2 = 0; i2 < this.mReadyDuringSync.size(); i2++) {
            if (((Transitions.ActiveTransition) this.mReadyDuringSync.get(i2)).mToken == iBinder) {
                return true;
            }
        }
        int i3 = 0;
        while (true) {
            ArrayList arrayList2 = this.mTracks;
            if (i3 >= arrayList2.size()) {
                return false;
            }
            Transitions.Track track = (Transitions.Track) arrayList2.get(i3);
            for (int i4 = 0; i4 < track.mReadyTransitions.size(); i4++) {
                if (((Transitions.ActiveTransition) track.mReadyTransitions.get(i4)).mToken == iBinder) {
                    return true;
                }
            }
            Transitions.ActiveTransition activeTransition = track.mActiveTransition;
            if (activeTransition != null) {
                if (activeTransition.mToken == iBinder) {
                    return true;
                }
                if (activeTransition.mMerged != null) {
                    for (int i5 = 0; i5 < activeTransition.mMerged.size(); i5++) {
                        if (((Transitions.ActiveTransition) activeTransition.mMerged.get(i5)).mToken == iBinder) {
                            return true;
                        }
                    }
                }
            }
            i3++;
        }
    }

    /**
     * Marks the transition aborted, records an abort time with the tracer, tells its handler it
     * was consumed as aborted and releases its animation surfaces. It stays in its track queue.
     * processReadyQueue later either finishes it at once through onFinish or merges it into the
     * playing transition.
     */
    public final void onAbort(Transitions.ActiveTransition activeTransition) {
        Transitions.Track track = (Transitions.Track) this.mTracks.get(activeTransition.getTrack());
        activeTransition.mAborted = true;
        int debugId = activeTransition.mInfo.getDebugId();
        Tracer tracer = this.mTracer;
        tracer.getClass();
        com.android.wm.shell.nano.Transition transition = new com.android.wm.shell.nano.Transition();
        transition.id = debugId;
        transition.abortTimeNs = SystemClock.elapsedRealtimeNanos();
        tracer.mTraceBuffer.add(transition);
        Transitions.TransitionHandler transitionHandler = activeTransition.mHandler;
        if (transitionHandler != null) {
            transitionHandler.onTransitionConsumed(activeTransition.mToken, true, null);
        }
        if (activeTransition.mInfo != null) {
            activeTransition.mInfo.releaseAnimSurfaces();
        }
        // With others queued on the track, pumping now would offer the head to the playing handler
        // again, so the queue is left to advance on its own.
        if (track.mReadyTransitions.size() > 1) {
            return;
        }
        processReadyQueue(track);
    }

    /**
     * Ends the track's active transition. It clears the active slot, ends a rotation animation,
     * notifies stubs and observers, applies one combined transaction, reports the finish to the
     * organizer for this and every merged transition, and pumps the queue. A call for a transition
     * that is not active is logged with a stack trace and ignored.
     */
    public final void onFinish(Transitions.ActiveTransition activeTransition, WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        SurfaceControl.Transaction transaction;
        SurfaceControl.Transaction transaction2;
        Transitions.Track track = (Transitions.Track) this.mTracks.get(activeTransition.getTrack());
        if (track.mActiveTransition != activeTransition) {
            Log.e("ShellTransitions", "Trying to finish a non-running transition. Either remote crashed or  a handler didn't properly deal with a merge. " + activeTransition, new RuntimeException());
            return;
        }
        android.os.Trace.traceBegin(32L, "Transitions#onFinish");
        // Cleared first so that processReadyQueue at the end can start the next ready transition.
        track.mActiveTransition = null;
        if (activeTransition == this.mRotationAnimation) {
            this.mRotationAnimation = null;
            Iterator it = ((ArrayList) this.mRotationAnimationListeners).iterator();
            while (it.hasNext()) {
                ((Transitions.IRotationAnimationListener) it.next()).onRotationAnimationEnd();
            }
        }
        Transitions.TransitionHandler transitionHandler = activeTransition.mHandler;
        if (transitionHandler instanceof DefaultTransitionHandler) {
            DefaultTransitionHandler defaultTransitionHandler = (DefaultTransitionHandler) transitionHandler;
            DefaultTransitionStub.getInstance().stopAnimationDimmer(defaultTransitionHandler.mAnimationDimmer, activeTransition.mFinishT);
        }
        if (activeTransition.mHandler instanceof RecentsTransitionHandler) {
            SmartPowerManagerStub.getInstance().onTransitionAnimateEnd(102);
        }
        DefaultTransitionStub.getInstance().onScaleAnimationFinish(activeTransition.mFinishT);
        DefaultTransitionStub.getInstance().onSwapAnimationFinish(activeTransition.mFinishT);
        for (int i = 0; i < this.mObservers.size(); i++) {
            ((Transitions.TransitionObserver) this.mObservers.get(i)).onTransitionFinished(activeTransition.mToken, activeTransition.mAborted, activeTransition.mFinishT);
        }
        SoScUtils.getInstance().monitorTransitionFinished(activeTransition.mToken, activeTransition.mFinishT);
        if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
            ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 823755091, 3, "Transition animation finished (aborted=%b), notifying core %s", Boolean.valueOf(activeTransition.mAborted), String.valueOf(activeTransition));
        }
        if (activeTransition.mStartT != null) {
            activeTransition.mStartT.clear();
        }
        // The applied transaction starts as this transition's finish transaction. It then absorbs
        // each merged transition's start and finish transactions, in merge order, plus a
        // transaction held by the recents handler for that merged token. If one is null, the next
        // non-null transaction becomes the base.
        SurfaceControl.Transaction transaction3 = activeTransition.mFinishT;
        if (activeTransition.mMerged != null) {
            transaction = transaction3;
            for (int i2 = 0; i2 < activeTransition.mMerged.size(); i2++) {
                Transitions.ActiveTransition activeTransition2 = (Transitions.ActiveTransition) activeTransition.mMerged.get(i2);
                if (activeTransition2.mStartT != null) {
                    SurfaceControl.Transaction transaction4 = activeTransition2.mStartT;
                    if (transaction == null) {
                        transaction = transaction4;
                    } else {
                        transaction.merge(transaction4);
                    }
                }
                if (activeTransition2.mFinishT != null) {
                    SurfaceControl.Transaction transaction5 = activeTransition2.mFinishT;
                    if (transaction == null) {
                        transaction = transaction5;
                    } else {
                        transaction.merge(transaction5);
                    }
                }
                Transitions.TransitionHandler transitionHandler2 = activeTransition2.mHandler;
                if (transitionHandler2 instanceof RecentsTransitionHandler) {
                    RecentsTransitionHandler recentsTransitionHandler = (RecentsTransitionHandler) transitionHandler2;
                    // The recents handler's stored transaction is taken at most once: its token
                    // and transaction are nulled, so a later finish cannot merge it again.
                    if (activeTransition2.mToken == recentsTransitionHandler.mToken) {
                        transaction2 = recentsTransitionHandler.mAddToFinishSCT;
                        recentsTransitionHandler.mToken = null;
                        recentsTransitionHandler.mAddToFinishSCT = null;
                    } else {
                        transaction2 = null;
                    }
                    Slog.i("ShellTransitions", "onFinish, is RecentsTransitionHandler, sct = " + transaction2);
                    if (transaction2 != null) {
                        if (transaction == null) {
                            transaction = transaction2;
                        } else {
                            transaction.merge(transaction2);
                        }
                    }
                }
            }
        } else {
            transaction = transaction3;
        }
        // Applied once, before the organizer is told of the finish.
        if (transaction != null) {
            transaction.apply();
        }
        MiuiFrameworkExtras.notifyTransitionAbort(this.mOrganizer, activeTransition.mToken, activeTransition.mInfo.getDebugId(), activeTransition.mAborted);
        if (activeTransition.mInfo != null) {
            activeTransition.mInfo.releaseAnimSurfaces();
        }
        // A MIUI remote-finish callback is invoked here instead of being handed to the organizer.
        WindowContainerTransactionCallback windowContainerTransactionCallback2;
        // The callback held back here runs, with -1 and null, only after this transition and every
        // merged one have been reported. An exception from it is logged and does not stop the
        // queue from being pumped.
        if (windowContainerTransactionCallback instanceof RemoteTransitionReleaseCallback) {
            windowContainerTransactionCallback2 = null;
        } else {
            windowContainerTransactionCallback2 = windowContainerTransactionCallback;
            windowContainerTransactionCallback = null;
        }
        MiuiFrameworkExtras.finishTransition(this.mOrganizer, activeTransition.mToken, windowContainerTransaction, windowContainerTransactionCallback2);
        // Merged transitions are reported finished without a transaction or callback, since their
        // transactions were folded into the one applied above; the list is emptied afterwards.
        if (activeTransition.mMerged != null) {
            for (int i3 = 0; i3 < activeTransition.mMerged.size(); i3++) {
                Transitions.ActiveTransition activeTransition3 = (Transitions.ActiveTransition) activeTransition.mMerged.get(i3);
                MiuiFrameworkExtras.finishTransition(this.mOrganizer, activeTransition3.mToken, null, null);
                if (activeTransition3.mInfo != null) {
                    activeTransition3.mInfo.releaseAnimSurfaces();
                }
            }
            activeTransition.mMerged.clear();
        }
        if (windowContainerTransactionCallback != null) {
            try {
                windowContainerTransactionCallback.onTransactionReady(-1, null);
            } catch (Exception e2) {
                Slog.e("ShellTransitions", "onFinish callback fail", e2);
            }
        }
        // May start the next ready transition; if that one is already aborted, onFinish is entered
        // again from there.
        processReadyQueue(track);
        android.os.Trace.traceEnd(32L);
    }

    /**
     * Records that ready transition activeTransition2 was absorbed by the playing
     * activeTransition. It drops activeTransition2 from the queue, appends it to mMerged, checks
     * it for rotation, tells its handler and the observers, traces the merge and pumps the queue.
     * Transitions on different tracks throw.
     */
    public final void onMerged(Transitions.ActiveTransition activeTransition, Transitions.ActiveTransition activeTransition2) {
        if (activeTransition.getTrack() == activeTransition2.getTrack()) {
            Transitions.Track track = (Transitions.Track) this.mTracks.get(activeTransition.getTrack());
            if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
                ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, -344473798, 0, "Transition was merged: %s into %s", String.valueOf(activeTransition2), String.valueOf(activeTransition));
            }
            int size = track.mReadyTransitions.size();
            ArrayList arrayList = track.mReadyTransitions;
            // An out-of-order merge is still accepted if the transition is anywhere in the queue;
            // if it is no longer queued, the call is ignored.
            if (size == 0 || arrayList.get(0) != activeTransition2) {
                Log.e("ShellTransitions", "Merged transition out-of-order? " + activeTransition2);
                int indexOf = arrayList.indexOf(activeTransition2);
                if (indexOf < 0) {
                    Log.e("ShellTransitions", "Merged a transition that is no-longer queued? " + activeTransition2);
                    return;
                }
                arrayList.remove(indexOf);
            } else {
                arrayList.remove(0);
            }
            if (activeTransition.mMerged == null) {
                activeTransition.mMerged = new ArrayList();
            }
            activeTransition.mMerged.add(activeTransition2);
            checkRotationAnimation(activeTransition, activeTransition2.mInfo);
            // An aborted transition's handler was already told in onAbort, so it is not told again
            // here.
            if (activeTransition2.mHandler != null && !activeTransition2.mAborted) {
                activeTransition2.mHandler.onTransitionConsumed(activeTransition2.mToken, false, activeTransition2.mFinishT);
            }
            for (int i = 0; i < this.mObservers.size(); i++) {
                ((Transitions.TransitionObserver) this.mObservers.get(i)).onTransitionMerged(activeTransition2.mToken, activeTransition.mToken);
            }
            int debugId = activeTransition2.mInfo.getDebugId();
            int debugId2 = activeTransition.mInfo.getDebugId();
            Tracer tracer = this.mTracer;
            tracer.getClass();
            com.android.wm.shell.nano.Transition transition = new com.android.wm.shell.nano.Transition();
            transition.id = debugId;
            transition.mergeTimeNs = SystemClock.elapsedRealtimeNanos();
            transition.mergedInto = debugId2;
            tracer.mTraceBuffer.add(transition);
            processReadyQueue(track);
            return;
        }
        throw new IllegalStateException("Can't merge across tracks: " + activeTransition2 + " into " + activeTransition);
    }

    @Override // com.android.wm.shell.sysui.ShellCommandHandler.ShellCommandActionHandler
    public final boolean onShellCommand(String[] strArr, PrintWriter printWriter) {
        String str = strArr[0];
        str.getClass();
        if (!str.equals("tracing")) {
            printWriter.println("Invalid command: " + strArr[0]);
            printShellCommandHelp(printWriter, "");
            return false;
        }
        String[] strArr2 = Arrays.copyOfRange(strArr, 1, strArr.length);
        this.mTracer.onShellCommand(strArr2, printWriter);
        return true;
    }

    /**
     * Matches the window manager's ready call to a pending transition by token and stores its info
     * and transactions on it. A token that is not pending is reported back as a failed ready
     * through the framework extras and then dropped.
     */
    public void onTransitionReady(IBinder iBinder, TransitionInfo transitionInfo, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2) {
        android.os.Trace.traceBegin(32L, "Transitions#onTransitionReady");
        transitionInfo.setUnreleasedWarningCallSiteForAllSurfaces("Transitions.onTransitionReady");
        if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
            ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 1070270131, 0, "onTransitionReady %s: %s", String.valueOf(iBinder), String.valueOf(transitionInfo));
        }
        ArrayList arrayList = this.mPendingTransitions;
        // Searched from the end. Example: with pending [A, B] and B ready first, size ends at 1,
        // which is above 0, so the out-of-order note is logged.
        int size = arrayList.size() - 1;
        while (true) {
            if (size < 0) {
                size = -1;
                break;
            } else if (((Transitions.ActiveTransition) arrayList.get(size)).mToken == iBinder) {
                break;
            } else {
                size--;
            }
        }
        if (size < 0) {
            Slog.e("WindowManagerShell", "Error, RequestStartTransition failed or has other exceptions, onTransitionReady will not continue. mPendingTransitions = " + arrayList + "  transitionToken = " + iBinder);
            MiuiFrameworkExtras.transitionReadyFailed(this.mOrganizer, iBinder);
            android.os.Trace.traceEnd(32L);
            return;
        }
        Transitions.ActiveTransition activeTransition = (Transitions.ActiveTransition) arrayList.remove(size);
        activeTransition.mInfo = transitionInfo;
        activeTransition.mStartT = transaction;
        activeTransition.mFinishT = transaction2;
        if (size > 0) {
            Log.i("ShellTransitions", "Transition might be ready out-of-order " + size + " for " + activeTransition + ". This is ok if it's on a different track.");
        }
        ArrayList arrayList2 = this.mReadyDuringSync;
        // While a sync transition is waiting, later transitions queue behind it, so none of them
        // can start before it.
        if (!arrayList2.isEmpty()) {
            arrayList2.add(activeTransition);
        } else {
            dispatchReady(activeTransition);
        }
        android.os.Trace.traceEnd(32L);
    }

    @Override // com.android.wm.shell.sysui.ShellCommandHandler.ShellCommandActionHandler
    public final void printShellCommandHelp(PrintWriter printWriter, String str) {
        printWriter.println(str.concat("tracing"));
        String str2 = str.concat("  ");
        this.mTracer.printShellCommandHelp(printWriter, str2);
    }

    /**
     * Advances one track. With an empty queue and nothing playing, it checks that every track is
     * idle, then drains sync-waiting transitions or, if nothing is pending, runs the idle
     * runnables. Otherwise the head either becomes active and is played, or is offered to the
     * playing handler for merging.
     */
    public final void processReadyQueue(Transitions.Track track) {
        boolean z;
        ArrayList arrayList = track.mReadyTransitions;
        if (arrayList.isEmpty()) {
            if (track.mActiveTransition != null) {
                return;
            }
            boolean z2 = ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled;
            ArrayList arrayList2 = this.mTracks;
            if (z2) {
                ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 359760983, 1, "Track %d became idle", (long) arrayList2.indexOf(track));
            }
            int i = 0;
            while (true) {
                if (i >= arrayList2.size()) {
                    z = true;
                    break;
                }
                Transitions.Track track2 = (Transitions.Track) arrayList2.get(i);
                boolean z3 = track2.mActiveTransition == null && track2.mReadyTransitions.isEmpty();
                if (!z3) {
                    z = false;
                    break;
                }
                i++;
            }
            if (!z) {
                return;
            }
            ArrayList arrayList3 = this.mReadyDuringSync;
            if (!arrayList3.isEmpty()) {
                // Each transition is removed from the front and dispatched; one that must wait
                // puts itself back at index 0 and returns false, which ends the loop.
                while (!arrayList3.isEmpty() && dispatchReady((Transitions.ActiveTransition) arrayList3.remove(0))) {
                }
                return;
            } else if (this.mPendingTransitions.isEmpty()) {
                if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
                    ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 490784151, 0, "All active transition animations finished", null);
                }
                // The size is re-read on each step, so runnables added while the list runs also
                // run before it is cleared.
                int i2 = 0;
                while (true) {
                    ArrayList arrayList4 = this.mRunWhenIdleQueue;
                    if (i2 >= arrayList4.size()) {
                        arrayList4.clear();
                        return;
                    } else {
                        ((Runnable) arrayList4.get(i2)).run();
                        i2++;
                    }
                }
            } else {
                return;
            }
        }
        Transitions.ActiveTransition activeTransition = (Transitions.ActiveTransition) arrayList.get(0);
        Transitions.ActiveTransition activeTransition2 = track.mActiveTransition;
        Tracer tracer = this.mTracer;
        if (activeTransition2 == null) {
            // The head becomes active before observers or handlers run, so calls back into this
            // class see it as playing.
            arrayList.remove(0);
            track.mActiveTransition = activeTransition;
            checkRotationAnimation(activeTransition, activeTransition.mInfo);
            // An aborted transition is not animated: its start transaction is applied and it
            // finishes at once.
            if (activeTransition.mAborted) {
                if (activeTransition.mStartT != null) {
                    activeTransition.mStartT.apply();
                }
                onFinish(activeTransition, null, null);
                return;
            }
            android.os.Trace.traceBegin(32L, "Transitions#playTransition");
            if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
                ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 599868787, 0, "Playing animation for %s", String.valueOf(activeTransition));
            }
            for (int i3 = 0; i3 < this.mObservers.size(); i3++) {
                ((Transitions.TransitionObserver) this.mObservers.get(i3)).onTransitionStarting(activeTransition.mToken);
            }
            TransitionInfo transitionInfo = activeTransition.mInfo;
            SurfaceControl.Transaction transaction2 = activeTransition.mStartT;
            int type = transitionInfo.getType();
            boolean isOpeningType = TransitionUtil.isOpeningType(type);
            boolean isClosingType = TransitionUtil.isClosingType(type);
            // Every root leash is shown in the start transaction.
            for (int i4 = 0; i4 < transitionInfo.getRootCount(); i4++) {
                transaction2.show(transitionInfo.getRoot(i4).getLeash());
            }
            // Three types skip the reparenting and layering below.
            if (transitionInfo.getType() != 2147483633 && transitionInfo.getType() != 2147483636 && transitionInfo.getType() != 2147483634) {
                int size = transitionInfo.getChanges().size();
                // i5 is the change count plus one, the base that the layer values are built from.
                int i5 = size + 1;
                for (int i6 = size - 1; i6 >= 0; i6--) {
                    TransitionInfo.Change change = (TransitionInfo.Change) transitionInfo.getChanges().get(i6);
                    SurfaceControl leash2 = change.getLeash();
                    int mode = change.getMode();
                    // Only independent changes are placed. Those without a parent are reparented
                    // to their root and positioned at their start bounds minus the root offset.
                    // The left edge uses the extras' absolute bounds in size-compat mode, while
                    // the top always uses the start bounds.
                    if (TransitionInfo.isIndependent(change, transitionInfo)) {
                        int i7 = 0;
                        if (change.getParent() != null) {
                            i7 = 1;
                        }
                        int rootIndexFor = TransitionUtil.rootIndexFor(transitionInfo, change);
                        if (i7 == 0) {
                            transaction2.reparent(leash2, transitionInfo.getRoot(rootIndexFor).getLeash());
                            Rect absoluteBounds = MiuiFrameworkExtras.isInMiuiSizeCompatMode(change) ? MiuiFrameworkExtras.getAbsoluteBounds(change) : change.getStartAbsBounds();
                            transaction2.setPosition(leash2, absoluteBounds.left - transitionInfo.getRoot(rootIndexFor).getOffset().x, change.getStartAbsBounds().top - transitionInfo.getRoot(rootIndexFor).getOffset().y);
                        }
                        // Pick the layer base: negative for wallpaper-like changes, raised by the change count for the animating side.
                        int i8;
                        if ((change.getFlags() & 2) != 0) {
                            if (mode != 1 && mode != 3) {
                                i8 = -i5;
                            } else {
                                i8 = -i5 + size;
                            }
                        } else if (mode != 1 && mode != 3
                                ? (mode != 2 && mode != 4 ? isClosingType || TransitionUtil.isOrderOnly(change) : isOpeningType)
                                : !isOpeningType && !change.hasFlags(1048576)) {
                            i8 = i5;
                        } else {
                            i8 = i5 + size;
                        }
                        // The layer is the base minus the change index, so earlier changes sit
                        // higher. Example with 3 changes (i5 4): an entering mode 1 change at
                        // index 2 of an opening transition gets base 7 and layer 5; a leaving mode
                        // 2 change at index 0 gets base 4 and layer 4; a mode 2 change with flag
                        // bit 2 at index 1 gets base -4 and layer -5.
                        transaction2.setLayer(leash2, i8 - i6);
                    }
                }
            }
            // The handler picked at request or start time gets the first chance. If it declines or
            // there is none, dispatchTransition tries the rest, skipping it.
            Transitions.TransitionHandler transitionHandler = activeTransition.mHandler;
            if (transitionHandler != null) {
                if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
                    ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 138343607, 0, " try firstHandler %s", String.valueOf(transitionHandler));
                }
                if (activeTransition.mHandler.startAnimation(activeTransition.mToken, activeTransition.mInfo, activeTransition.mStartT, activeTransition.mFinishT, new ActiveTransitionFinishCallback(this, activeTransition, 0))) {
                    if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
                        ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 707170340, 0, " animated by firstHandler", null);
                    }
                    tracer.logDispatched(activeTransition.mInfo.getDebugId(), activeTransition.mHandler);
                    android.os.Trace.traceEnd(32L);
                    // Pumped again so that a transition already queued behind this one is offered
                    // for merging at once.
                    processReadyQueue(track);
                    return;
                }
            }
            // dispatchTransition throws rather than return null, so mHandler is always set after
            // this line.
            activeTransition.mHandler = dispatchTransition(activeTransition.mToken, activeTransition.mInfo, activeTransition.mStartT, activeTransition.mFinishT, new ActiveTransitionFinishCallback(this, activeTransition, 1), activeTransition.mHandler);
            android.os.Trace.traceEnd(32L);
            processReadyQueue(track);
            return;
        }
        // An aborted head is merged at once without asking the playing handler.
        if (activeTransition.mAborted) {
            onMerged(activeTransition2, activeTransition);
            return;
        }
        if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
            ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 1145580304, 0, "Transition %s ready while %s is still animating. Notify the animating transition in case they can be merged", String.valueOf(activeTransition), String.valueOf(activeTransition2));
        }
        int debugId = activeTransition.mInfo.getDebugId();
        int debugId2 = activeTransition2.mInfo.getDebugId();
        tracer.getClass();
        com.android.wm.shell.nano.Transition transition = new com.android.wm.shell.nano.Transition();
        transition.id = debugId;
        transition.mergeRequestTimeNs = SystemClock.elapsedRealtimeNanos();
        transition.mergedInto = debugId2;
        tracer.mTraceBuffer.add(transition);
        // Works out the handler type expected for the incoming transition: its own handler's type
        // if that handler can handle it, else the newest other handler that can, else -1. The type
        // is attached to the info before the playing handler decides on the merge.
        int transitionType = -1;
        if (activeTransition.mHandler != null && activeTransition.mHandler.canHandleTransition(activeTransition.mToken, activeTransition.mInfo)) {
            transitionType = activeTransition.mHandler.getTransitionType();
        } else {
            ArrayList arrayList2 = this.mHandlers;
            int size2 = arrayList2.size() - 1;
            while (true) {
                if (size2 < 0) {
                    break;
                } else if (arrayList2.get(size2) != activeTransition.mHandler && ((Transitions.TransitionHandler) arrayList2.get(size2)).canHandleTransition(activeTransition.mToken, activeTransition.mInfo)) {
                    transitionType = ((Transitions.TransitionHandler) arrayList2.get(size2)).getTransitionType();
                    break;
                } else {
                    size2--;
                }
            }
        }
        MiuiFrameworkExtras.setExpectHandlerType(activeTransition.mInfo, transitionType);
        // Until the callback runs, the incoming transition stays at the head of the queue.
        activeTransition2.mHandler.mergeAnimation(activeTransition.mToken, activeTransition.mInfo, activeTransition.mStartT, activeTransition2.mToken, new MergeFinishCallback(this, activeTransition2, activeTransition));
    }

    /**
     * Replaces index 0, the default handler's slot, so the replacement is tried last.
     */
    public void replaceDefaultHandlerForTest(Transitions.TransitionHandler transitionHandler) {
        this.mHandlers.set(0, transitionHandler);
    }

    /**
     * Starts a transition from the shell side and queues its token as pending with the given
     * handler, which may be null. It first asks the default-transition stub to boost scheduling
     * for the calling thread.
     */
    public final IBinder startTransition(int i, WindowContainerTransaction windowContainerTransaction, Transitions.TransitionHandler transitionHandler) {
        DefaultTransitionStub.getInstance().beginSchedThreads(new int[]{android.os.Process.myTid()}, 200L, 12);
        String simpleName = transitionHandler == null ? "" : transitionHandler.getClass().getSimpleName();
        android.os.Trace.traceBegin(32L, "Transitions#startTransition#".concat(simpleName));
        if (ShellProtoLogCache.WM_SHELL_TRANSITIONS_enabled) {
            ShellProtoLogImpl.v(ShellProtoLogGroup.WM_SHELL_TRANSITIONS, 590143644, 1, "Directly starting a new transition type=%d wct=%s handler=%s", (long) i, String.valueOf(windowContainerTransaction), String.valueOf(transitionHandler));
        }
        Transitions.ActiveTransition activeTransition = new Transitions.ActiveTransition();
        activeTransition.mHandler = transitionHandler;
        // False for a null handler; otherwise true only when the handler's string form contains
        // the recents handler's class name.
        boolean isRecents = transitionHandler != null && transitionHandler.toString().contains("com.android.wm.shell.recents.RecentsTransitionHandler");
        activeTransition.mToken = MiuiFrameworkExtras.startMiuiNewTransition(this.mOrganizer, i, windowContainerTransaction, isRecents);
        this.mPendingTransitions.add(activeTransition);
        android.os.Trace.traceEnd(32L);
        return activeTransition.mToken;
    }

    /**
     * Run through ShellInit: the shell command is registered, the sleep handler is added and, with
     * shell transitions on, the player is registered with the window organizer so that the window
     * manager hands its transitions to this class.
     */
    public final void onInit() {
        this.mShellCommandHandler.addCommandCallback("transitions", this, this);
        // The sleep handler goes above the default and remote handlers, so it is asked before
        // them.
        addHandler(this.mSleepHandler);
        if (ENABLE_SHELL_TRANSITIONS && !this.mIsRegistered) {
            this.mOrganizer.registerTransitionPlayer(this.mPlayerImpl);
            this.mIsRegistered = true;
        }
    }

    /**
     * The window manager asks for a transition it started: the newest handler that answers the
     * request plays it first, and its changes go back to the window manager with the start.
     */
    public final void requestStartTransition(IBinder iBinder, TransitionRequestInfo transitionRequestInfo) {
        // A token already present anywhere is rejected, since every lookup in this class matches
        // by token.
        if (isTransitionKnown(iBinder)) {
            throw new RuntimeException("Transition already started " + iBinder);
        }
        ActiveTransition activeTransition = new ActiveTransition();
        activeTransition.mToken = iBinder;
        WindowContainerTransaction windowContainerTransaction = null;
        // A null skip handler means every handler is asked.
        Pair dispatched = dispatchRequest(iBinder, transitionRequestInfo, null);
        if (dispatched != null) {
            activeTransition.mHandler = (TransitionHandler) dispatched.first;
            windowContainerTransaction = (WindowContainerTransaction) dispatched.second;
        }
        // The window manager is told to start even when no handler answered, with a null
        // transaction.
        this.mOrganizer.startTransition(iBinder, windowContainerTransaction);
        this.mPendingTransitions.add(activeTransition);
    }

    /** Plays transitions: decides whether it can animate one, and animates it. */
    public interface TransitionHandler {
        /**
         * Returning true takes the transition, and its track stays busy until finishCallback is
         * used; false lets dispatchTransition try the next handler.
         */
        boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction,
                SurfaceControl.Transaction finishTransaction, TransitionFinishCallback finishCallback);

        /** The changes this handler wants for a transition the window manager requests, or null. */
        WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo request);

        /** Offers a transition that became ready while this handler's one plays. */
        default void mergeAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction t,
                IBinder mergeTarget, TransitionFinishCallback finishCallback) {
        }

        /**
         * Called with aborted true from onAbort and from forced finishes, and with false plus the
         * merged transition's finish transaction from onMerged.
         */
        default void onTransitionConsumed(IBinder transition, boolean aborted, SurfaceControl.Transaction finishTransaction) {
        }

        /** Whether this handler can animate the transition (asked for the expected handler type). */
        default boolean canHandleTransition(IBinder transition, TransitionInfo info) {
            return false;
        }

        /**
         * -1 is also the type processReadyQueue uses when no handler claims an incoming
         * transition.
         */
        default int getTransitionType() {
            return -1;
        }

        /**
         * Receives the current scale when the handler is added through addHandler.
         */
        default void setAnimScaleSetting(float scale) {
        }
    }

    /** Told when a handler has finished playing. */
    public interface TransitionFinishCallback {
        void onTransitionFinished(WindowContainerTransaction wct, WindowContainerTransactionCallback wctCallback);

        /**
         * Passes a null callback to the two-argument form.
         */
        default void onTransitionFinished(WindowContainerTransaction wct) {
            onTransitionFinished(wct, null);
        }
    }

    /** Watches every transition that the player receives. */
    public interface TransitionObserver {
        /**
         * Called from dispatchReady once the transition is queued, before any abort check or
         * surface setup.
         */
        default void onTransitionReady(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction,
                SurfaceControl.Transaction finishTransaction) {
        }

        /**
         * Called when the transition becomes active, before any handler starts it.
         */
        default void onTransitionStarting(IBinder transition) {
        }

        default void onTransitionMerged(IBinder merged, IBinder playing) {
        }

        default void onTransitionFinished(IBinder transition, boolean aborted) {
        }

        /**
         * onFinish calls this form; by default it drops the transaction and calls the two-argument
         * form.
         */
        default void onTransitionFinished(IBinder transition, boolean aborted, SurfaceControl.Transaction finishTransaction) {
            onTransitionFinished(transition, aborted);
        }
    }

    /** Told when a display rotation animation starts and ends. */
    public interface IRotationAnimationListener {
        void onRotationAnimationStart();

        void onRotationAnimationEnd();
    }

    /** One transition: from its start or request until it is finished or merged. */
    public static final class ActiveTransition {
        /**
         * Compared by identity throughout this class.
         */
        public IBinder mToken;
        /**
         * Set at request or start time, or by dispatchTransition when played; may be null before
         * then.
         */
        public TransitionHandler mHandler;
        public boolean mAborted;
        /**
         * Null until onTransitionReady; getTrack and toString fall back when it is null.
         */
        public TransitionInfo mInfo;
        public SurfaceControl.Transaction mStartT;
        public SurfaceControl.Transaction mFinishT;
        /**
         * Created by onMerged when the first transition merges in; reported finished and emptied
         * in onFinish.
         */
        public ArrayList mMerged;

        /**
         * Track 0 before the info arrives.
         */
        public int getTrack() {
            return this.mInfo != null ? this.mInfo.getTrack() : 0;
        }

        @Override
        public String toString() {
            // Example: debug id 7 on track 1 prints (#7), then the token, then @1.
            if (this.mInfo == null || this.mInfo.getDebugId() < 0) {
                return "(unknown)@" + this.mToken;
            }
            return "(#" + this.mInfo.getDebugId() + ")" + this.mToken + "@" + getTrack();
        }
    }

    /** The transitions of one track: the one playing and those ready behind it. */
    public static final class Track {
        /**
         * Queue of ready transitions in arrival order; the head is the next one to play or the one
         * being offered for merging.
         */
        public final ArrayList mReadyTransitions = new ArrayList();
        /**
         * Null while nothing plays; set and cleared only by processReadyQueue and onFinish.
         */
        public ActiveTransition mActiveTransition = null;
    }

    /** The shell's transitions interface for the rest of system UI. */
    public static final class ShellTransitionImpl {
        public ShellTransitionImpl(Transitions transitions) {
        }
    }

    /** The player the window manager calls; each call runs on the main executor. */
    public static final class TransitionPlayerImpl extends ITransitionPlayer.Stub {
        public final Transitions mTransitions;

        public TransitionPlayerImpl(Transitions transitions) {
            this.mTransitions = transitions;
        }

        @Override
        public void onTransitionReady(IBinder iBinder, TransitionInfo transitionInfo, SurfaceControl.Transaction transaction,
                SurfaceControl.Transaction transaction2) {
            // Posted to the main executor, so these calls run in order with the rest of this
            // class's work.
            this.mTransitions.mMainExecutor.execute(() -> this.mTransitions.onTransitionReady(iBinder, transitionInfo, transaction, transaction2));
        }

        @Override
        public void requestStartTransition(IBinder iBinder, TransitionRequestInfo transitionRequestInfo) {
            // Posted the same way, so a request is always handled before a later ready call for it
            // from the same thread.
            this.mTransitions.mMainExecutor.execute(() -> this.mTransitions.requestStartTransition(iBinder, transitionRequestInfo));
        }
    }

    static {
        // Both properties are read once when the class loads.
        boolean z = SystemProperties.getBoolean("persist.wm.debug.shell_transit", true);
        ENABLE_SHELL_TRANSITIONS = z;
        SHELL_TRANSITIONS_ROTATION = z && SystemProperties.getBoolean("persist.wm.debug.shell_transit_rotate", false);
    }
}
