/*
 * Drives the shell transition player through the same entry points the window manager uses, then
 * checks what reaches the host organizer and the handlers. Each test starts a transition with
 * startTransition or with the player's requestStartTransition, feeds it a TransitionInfo through
 * the player's onTransitionReady, and idles the Robolectric main looper so posted work runs before
 * any assertion. HoldingHandler writes start and consume events into the shared mEvents list and
 * keeps its finish callback, so each test decides when a playing transition ends. Assertions read
 * the host's recorded lists by their last entry or search them by token, so they hold however many
 * entries the lists had before the test.
 */
package com.android.wm.shell.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.recents.RecentsTransitionHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import miui.window.HostWindowOrganizer;

/** The transition player, driven as the window manager drives it. */
@RunWith(RobolectricTestRunner.class)
public class TransitionsTest {
    /**
     * The player under test, taken from the application in setUp; tests also reach directly into
     * its idle queue, sync list, listener and observer lists.
     */
    private Transitions mTransitions;
    /**
     * Host organizer that records the player's calls toward the window manager as Object[]
     * entries, which the tests read by slot position.
     */
    private HostWindowOrganizer mHost;
    /**
     * Ordered log written by HoldingHandler and by this test's listeners; each test instance gets
     * a fresh list, so equality checks on it see only the current test's events.
     */
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        mTransitions = SystemUIApplication.getTransitions();
        mHost = SystemUIApplication.getWindowOrganizer();
    }

    /** A handler that plays only what it is given first and finishes when told. */
    private class HoldingHandler implements Transitions.TransitionHandler {
        /**
         * Finish callback from the latest startAnimation; calling it is how a test ends the
         * playing transition, and until then the transition stays playing.
         */
        Transitions.TransitionFinishCallback mFinish;
        /**
         * Token of the last transition offered for merging, recorded whether or not the merge was
         * accepted.
         */
        IBinder mMergeOffered;
        /**
         * When true, mergeAnimation finishes the offered transition at once, which the tests treat
         * as accepting the merge.
         */
        boolean mMergeOnOffer;

        @Override
        public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startT,
                SurfaceControl.Transaction finishT, Transitions.TransitionFinishCallback finishCallback) {
            // Logs the info's type so tests can check which transition played and in what order.
            mEvents.add("start " + info.getType());
            mFinish = finishCallback;
            // Returning true claims the animation, so the player waits for mFinish rather than
            // moving on to another handler.
            return true;
        }

        @Override
        public WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo request) {
            // Returning null declines every request this handler is asked about.
            return null;
        }

        @Override
        public void mergeAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction t,
                IBinder mergeTarget, Transitions.TransitionFinishCallback finishCallback) {
            mMergeOffered = transition;
            // Without the flag the offer is only recorded; the unmerged test then expects the
            // player to queue the transition until the current one finishes.
            if (mMergeOnOffer) {
                finishCallback.onTransitionFinished(null, null);
            }
        }

        @Override
        public void onTransitionConsumed(IBinder transition, boolean aborted, SurfaceControl.Transaction finishT) {
            // Logs whether the player aborted the transition rather than playing it; this is the
            // only other handler outcome the tests observe.
            mEvents.add("consumed aborted=" + aborted);
        }
    }

    /**
     * A real named surface, so each change and root gets its own leash that verify can match by
     * identity.
     */
    private static SurfaceControl leash(String name) {
        return new SurfaceControl.Builder().setName(name).build();
    }

    /**
     * Task with the given id and a mock token; change() uses that token as the change's container.
     */
    private static ActivityManager.RunningTaskInfo task(int taskId) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.taskId = taskId;
        info.token = mock(WindowContainerToken.class);
        return info;
    }

    /**
     * Builds a change of the given mode, adds it to info and returns it so tests can verify calls
     * on its leash; a null task gives a change with no container token, as the display change in
     * the rotation test needs.
     */
    private static TransitionInfo.Change change(TransitionInfo info, int mode, ActivityManager.RunningTaskInfo task,
            Rect start, Rect end) {
        TransitionInfo.Change c = new TransitionInfo.Change(task != null ? task.token : null, leash("change"));
        c.setMode(mode);
        c.setTaskInfo(task);
        c.setStartAbsBounds(start);
        c.setEndAbsBounds(end);
        info.addChange(c);
        return c;
    }

    /**
     * TransitionInfo with one root leash for display 0 at offset 0,0; roots are where the player
     * shows and reparents the changes, and a transition with none is aborted.
     */
    private static TransitionInfo infoWithRoot(int type) {
        TransitionInfo info = new TransitionInfo(type, 0);
        info.addRootLeash(0, leash("root"), 0, 0);
        return info;
    }

    private IBinder startWith(Transitions.TransitionHandler handler, int type) {
        // Starts with an empty WindowContainerTransaction; the returned token is what the window
        // manager later hands back through ready().
        return mTransitions.startTransition(type, new WindowContainerTransaction(), handler);
    }

    private void ready(IBinder token, TransitionInfo info, SurfaceControl.Transaction startT,
            SurfaceControl.Transaction finishT) throws Exception {
        // Calls the player as the window manager does, then idles the main looper so anything the
        // player posts there has run before the caller asserts.
        mHost.getTransitionPlayer().onTransitionReady(token, info, startT, finishT);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True once any finish the host recorded carries this token in slot 0, compared by identity.
     */
    private boolean finished(IBinder token) {
        for (Object[] f : mHost.mFinished) {
            if (f[0] == token) {
                return true;
            }
        }
        return false;
    }

    // Job 1: a shell-started transition gets the window manager's token and stays pending.
    @Test
    public void startTransitionAsksTheWindowManagerAndQueuesThePendingTransition() {
        WindowContainerTransaction wct = new WindowContainerTransaction();
        IBinder token = mTransitions.startTransition(1, wct, new HoldingHandler());
        // A start record holds type, transaction, a flag and token in slots 0 to 3; slot 2 is
        // false for this handler and, below, true when the recents handler starts the transition.
        Object[] started = mHost.mStarted.get(mHost.mStarted.size() - 1);
        assertEquals(1, started[0]);
        assertSame(wct, started[1]);
        assertEquals(false, started[2]);
        assertSame(token, started[3]);
        // Known but not idle: the transition stays pending until the window manager reports it
        // ready.
        assertTrue(mTransitions.isTransitionKnown(token));
        assertFalse(mTransitions.isIdle());

        // Only the handler differs from the first start, so the change in slot 2 follows from
        // passing the recents handler.
        RecentsTransitionHandler recents = SystemUIApplication.getRecentsTransitionHandler();
        mTransitions.startTransition(3, new WindowContainerTransaction(), recents);
        assertEquals(true, mHost.mStarted.get(mHost.mStarted.size() - 1)[2]);
    }

    // Job 2: a ready transition is prepared in its start and finish transactions.
    @Test
    public void readyTransitionPreparesOpeningAndClosingSurfaces() throws Exception {
        HoldingHandler handler = new HoldingHandler();
        IBinder token = startWith(handler, 1);
        TransitionInfo info = infoWithRoot(1);
        // Start and end bounds are equal, so the surface calls checked below depend on the mode
        // alone; the test treats mode 1 as opening and mode 2 as closing.
        TransitionInfo.Change opening = change(info, 1, task(11), new Rect(0, 0, 100, 200), new Rect(0, 0, 100, 200));
        TransitionInfo.Change closing = change(info, 2, task(12), new Rect(0, 0, 100, 200), new Rect(0, 0, 100, 200));
        SurfaceControl.Transaction startT = mock(SurfaceControl.Transaction.class);
        SurfaceControl.Transaction finishT = mock(SurfaceControl.Transaction.class);
        ready(token, info, startT, finishT);

        // The opening leash is shown but at alpha 0 when startT applies, and shown again in
        // finishT so it ends visible.
        verify(startT).show(opening.getLeash());
        verify(startT).setAlpha(opening.getLeash(), 0.0f);
        verify(finishT).show(opening.getLeash());
        // The closing leash is hidden only in finishT; hiding it in startT would remove it from
        // view before the handler animates it.
        verify(finishT).hide(closing.getLeash());
        verify(startT, never()).hide(closing.getLeash());
        // A single handler event: the start, with no consume.
        assertEquals(List.of("start 1"), mEvents);
    }

    // Job 2: a token the shell never started is reported back.
    @Test
    public void unknownTokenIsReportedAsFailed() throws Exception {
        IBinder stranger = new Binder();
        // A token that never went through startTransition or requestStartTransition; the player is
        // expected to report it on the host's ready-failed list, not play it, and not begin
        // tracking it.
        ready(stranger, infoWithRoot(1), mock(SurfaceControl.Transaction.class), mock(SurfaceControl.Transaction.class));
        assertTrue(mHost.mReadyFailed.contains(stranger));
        assertFalse(mTransitions.isTransitionKnown(stranger));
    }

    // Job 2 rule: no roots means nothing to show, so the transition is aborted and finished.
    @Test
    public void transitionWithoutRootsIsAbortedAndFinished() throws Exception {
        HoldingHandler handler = new HoldingHandler();
        IBinder token = startWith(handler, 1);
        SurfaceControl.Transaction startT = mock(SurfaceControl.Transaction.class);
        // No root leash at all; the player is expected to skip startAnimation, report consumption
        // with aborted=true, apply startT and finish at once.
        ready(token, new TransitionInfo(1, 0), startT, mock(SurfaceControl.Transaction.class));

        assertTrue(finished(token));
        // Slot 2 of an abort notification is the aborted flag; the finish test below reads false
        // there for a played transition.
        Object[] notified = mHost.mAbortNotified.get(mHost.mAbortNotified.size() - 1);
        assertSame(token, notified[0]);
        assertEquals(true, notified[2]);
        assertEquals(List.of("consumed aborted=true"), mEvents);
        verify(startT).apply();
        // Idle again: nothing is left pending or playing after the abort.
        assertTrue(mTransitions.isIdle());
    }

    // Job 2 rule: type 4 with every change flagged 32768 is not visible and is aborted.
    @Test
    public void invisibleToBackTransitionIsAborted() throws Exception {
        HoldingHandler handler = new HoldingHandler();
        IBinder token = startWith(handler, 4);
        TransitionInfo info = infoWithRoot(4);
        // One change is enough to make "every change flagged" true.
        change(info, 4, task(3), new Rect(), new Rect()).setFlags(32768);
        ready(token, info, mock(SurfaceControl.Transaction.class), mock(SurfaceControl.Transaction.class));
        assertTrue(finished(token));
        assertEquals(List.of("consumed aborted=true"), mEvents);
    }

    // Job 3: independent changes go under their root at their start position, layered in bands.
    @Test
    public void playingReparentsIndependentChangesToTheRootAndLayersThem() throws Exception {
        IBinder token = startWith(new HoldingHandler(), 1);
        TransitionInfo info = infoWithRoot(1);
        // The opening change starts at (10,20) and the root offset is (0,0), so the expected
        // setPosition is 10-0, 20-0 = (10, 20).
        TransitionInfo.Change opening = change(info, 1, task(21), new Rect(10, 20, 110, 220), new Rect(10, 20, 110, 220));
        TransitionInfo.Change closing = change(info, 2, task(22), new Rect(0, 0, 100, 200), new Rect(0, 0, 100, 200));
        SurfaceControl.Transaction startT = mock(SurfaceControl.Transaction.class);
        ready(token, info, startT, mock(SurfaceControl.Transaction.class));

        SurfaceControl root = info.getRoot(0).getLeash();
        // The root leash itself is shown in startT as well as receiving the reparented changes.
        verify(startT).show(root);
        verify(startT).reparent(opening.getLeash(), root);
        verify(startT).setPosition(opening.getLeash(), 10f, 20f);
        // Two changes: base 3; the opening one is raised (3 + 2 - 0), the closing one is not (3 - 1).
        verify(startT).setLayer(opening.getLeash(), 5);
        verify(startT).setLayer(closing.getLeash(), 2);
    }

    // Job 3: a transition that is ready while another plays is offered as a merge, then recorded.
    @Test
    public void readyTransitionBehindAPlayingOneIsMergedIntoIt() throws Exception {
        HoldingHandler handler = new HoldingHandler();
        // The first handler accepts any merge offered while it plays.
        handler.mMergeOnOffer = true;
        IBinder first = startWith(handler, 1);
        // Both transitions are started before either is ready, so both are pending when ready()
        // runs for each.
        IBinder second = startWith(new HoldingHandler(), 1);
        TransitionInfo info1 = infoWithRoot(1);
        change(info1, 1, task(31), new Rect(), new Rect());
        TransitionInfo info2 = infoWithRoot(1);
        change(info2, 1, task(32), new Rect(), new Rect());
        SurfaceControl.Transaction finish1 = mock(SurfaceControl.Transaction.class);
        SurfaceControl.Transaction start2 = mock(SurfaceControl.Transaction.class);
        SurfaceControl.Transaction finish2 = mock(SurfaceControl.Transaction.class);
        ready(first, info1, mock(SurfaceControl.Transaction.class), finish1);
        // The second becomes ready while the first still plays, because its mFinish has not been
        // called, so the player offers it to the first handler instead of starting it.
        ready(second, info2, start2, finish2);

        assertSame(second, handler.mMergeOffered);
        // The merged transition is consumed without abort and never gets a start event of its own.
        assertEquals(List.of("start 1", "consumed aborted=false"), mEvents);
        // Ending the first transition finishes both tokens with the window manager.
        handler.mFinish.onTransitionFinished(null, null);
        assertTrue(finished(first));
        assertTrue(finished(second));
        // The merged transition's transactions join the finish of the one it merged into.
        verify(finish1).merge(start2);
        verify(finish1).merge(finish2);
        verify(finish1).apply();
        assertTrue(mTransitions.isIdle());
    }

    // Job 3 rule: when nobody accepts the merge, the transition plays after the first finishes.
    @Test
    public void unmergedTransitionPlaysAfterThePlayingOneFinishes() throws Exception {
        HoldingHandler handler = new HoldingHandler();
        HoldingHandler handler2 = new HoldingHandler();
        IBinder first = startWith(handler, 1);
        // Both touch task 41 with different types, and this time the first handler leaves the
        // merge offer unanswered.
        IBinder second = startWith(handler2, 2);
        TransitionInfo info1 = infoWithRoot(1);
        change(info1, 1, task(41), new Rect(), new Rect());
        TransitionInfo info2 = infoWithRoot(2);
        change(info2, 2, task(41), new Rect(), new Rect());
        ready(first, info1, mock(SurfaceControl.Transaction.class), mock(SurfaceControl.Transaction.class));
        ready(second, info2, mock(SurfaceControl.Transaction.class), mock(SurfaceControl.Transaction.class));
        // The offer was made but not taken, so the second waits with no start event.
        assertSame(second, handler.mMergeOffered);
        assertEquals(List.of("start 1"), mEvents);

        // Finishing the first lets the queued second play with its own handler, which logs "start
        // 2".
        handler.mFinish.onTransitionFinished(null, null);
        assertEquals(List.of("start 1", "start 2"), mEvents);
        // The second reports its finish to the host only after handler2 finishes it.
        handler2.mFinish.onTransitionFinished(null, null);
        assertTrue(finished(second));
    }

    // Job 4: the finish reaches the window manager with the handler's changes, and idle work runs.
    @Test
    public void finishSendsTheChangesToTheWindowManagerAndDrainsTheIdleQueue() throws Exception {
        HoldingHandler handler = new HoldingHandler();
        IBinder token = startWith(handler, 1);
        TransitionInfo info = infoWithRoot(1);
        change(info, 1, task(51), new Rect(), new Rect());
        SurfaceControl.Transaction startT = mock(SurfaceControl.Transaction.class);
        SurfaceControl.Transaction finishT = mock(SurfaceControl.Transaction.class);
        boolean[] idleRan = new boolean[1];
        // Queued before the transition is ready; it must not run while a transition plays and must
        // run once the player is idle.
        mTransitions.mRunWhenIdleQueue.add((Runnable) () -> idleRan[0] = true);
        ready(token, info, startT, finishT);
        // Still not run after ready, because the transition is now playing.
        assertFalse(idleRan[0]);

        WindowContainerTransaction wct = new WindowContainerTransaction();
        // The handler's WindowContainerTransaction is passed through to the host by identity in
        // slot 1.
        handler.mFinish.onTransitionFinished(wct, null);
        Object[] finish = mHost.mFinished.get(mHost.mFinished.size() - 1);
        assertSame(token, finish[0]);
        assertSame(wct, finish[1]);
        verify(startT).clear();
        verify(finishT).apply();
        // A played transition is reported as not aborted.
        assertEquals(false, mHost.mAbortNotified.get(mHost.mAbortNotified.size() - 1)[2]);
        assertTrue(idleRan[0]);
        // The queue is drained, not only run: the runnable is removed as well as executed.
        assertTrue(mTransitions.mRunWhenIdleQueue.isEmpty());
    }

    // Job 4 rule: only the playing transition can be finished; a second finish changes nothing.
    @Test
    public void finishingTwiceIsIgnored() throws Exception {
        HoldingHandler handler = new HoldingHandler();
        IBinder token = startWith(handler, 1);
        TransitionInfo info = infoWithRoot(1);
        change(info, 1, task(52), new Rect(), new Rect());
        ready(token, info, mock(SurfaceControl.Transaction.class), mock(SurfaceControl.Transaction.class));
        handler.mFinish.onTransitionFinished(null, null);
        // Host finish count after the first finish; a second call on the same callback must leave
        // it unchanged because the transition is no longer playing.
        int finishes = mHost.mFinished.size();
        handler.mFinish.onTransitionFinished(null, null);
        assertEquals(finishes, mHost.mFinished.size());
    }

    // Job 5 and the sleep handler: a requested sleep transition is taken and played by it.
    @Test
    public void requestedSleepTransitionIsTakenAndPlayedBySleepHandler() throws Exception {
        IBinder token = new Binder();
        // A request with type 12 and no further details; the test expects the player to answer it
        // with a start whose second slot is non-null, and to track the token.
        mHost.getTransitionPlayer().requestStartTransition(token, new TransitionRequestInfo(12, null, null));
        // Idled so any work the request posts to the main looper has run before mRequestsStarted
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Object[] started = mHost.mRequestsStarted.get(mHost.mRequestsStarted.size() - 1);
        assertSame(token, started[0]);
        assertNotNull(started[1]);
        assertTrue(mTransitions.isTransitionKnown(token));

        TransitionInfo info = infoWithRoot(12);
        // A mode 6 change under type 12; the sleep handler is expected to apply startT and finish
        // without the test calling any finish callback.
        change(info, 6, task(61), new Rect(), new Rect());
        SurfaceControl.Transaction startT = mock(SurfaceControl.Transaction.class);
        ready(token, info, startT, mock(SurfaceControl.Transaction.class));
        verify(startT).apply();
        assertTrue(finished(token));
    }

    // Job 5: a request nobody wants gets no changes and no first handler.
    @Test
    public void dispatchRequestAnswersNullWhenNoHandlerWantsIt() {
        assertEquals(null, mTransitions.dispatchRequest(new Binder(), new TransitionRequestInfo(1, null, null), null));
    }

    // Job 6: a sleep transition waits for the playing one; the blocker is forced to finish.
    @Test
    public void syncTransitionForcesTheBlockingTransitionToFinishAfterTimeout() throws Exception {
        HoldingHandler blockerHandler = new HoldingHandler();
        IBinder blocker = startWith(blockerHandler, 1);
        TransitionInfo info1 = infoWithRoot(1);
        change(info1, 1, task(71), new Rect(), new Rect());
        // The blocker stays playing: its handler holds mFinish and the test never calls it.
        ready(blocker, info1, mock(SurfaceControl.Transaction.class), mock(SurfaceControl.Transaction.class));

        IBinder sleep = new Binder();
        mHost.getTransitionPlayer().requestStartTransition(sleep, new TransitionRequestInfo(12, null, null));
        TransitionInfo info2 = infoWithRoot(12);
        change(info2, 6, task(72), new Rect(), new Rect());
        // The sleep transition becomes ready while the blocker plays; the player keeps it in
        // mReadyDuringSync instead of playing or merging it.
        ready(sleep, info2, mock(SurfaceControl.Transaction.class), mock(SurfaceControl.Transaction.class));
        assertFalse(finished(blocker));
        assertFalse(finished(sleep));
        assertEquals(1, mTransitions.mReadyDuringSync.size());

        // Advancing the looper clock by 120 ms lets the player's wait run out: the blocker's
        // handler is told the transition was consumed with aborted=true, and both tokens finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        assertTrue(finished(blocker));
        assertTrue(finished(sleep));
        assertTrue(mEvents.contains("consumed aborted=true"));
        assertTrue(mTransitions.isIdle());
    }

    // Job 7: a display rotation tells the rotation listeners; every observer hears each step.
    @Test
    public void rotationListenersAndObserversHearTheTransition() throws Exception {
        // Listeners and observers are added straight to the player's lists rather than through a
        // registration call.
        mTransitions.mRotationAnimationListeners.add(new Transitions.IRotationAnimationListener() {
            @Override
            public void onRotationAnimationStart() {
                mEvents.add("rotation start");
            }

            @Override
            public void onRotationAnimationEnd() {
                mEvents.add("rotation end");
            }
        });
        mTransitions.mObservers.add(new Transitions.TransitionObserver() {
            @Override
            public void onTransitionReady(IBinder t, TransitionInfo info, SurfaceControl.Transaction s,
                    SurfaceControl.Transaction f) {
                mEvents.add("ready");
            }

            @Override
            public void onTransitionStarting(IBinder t) {
                mEvents.add("starting");
            }

            @Override
            public void onTransitionFinished(IBinder t, boolean aborted) {
                mEvents.add("finished");
            }
        });
        HoldingHandler handler = new HoldingHandler();
        IBinder token = startWith(handler, 6);
        TransitionInfo info = infoWithRoot(6);
        // A display change with no task, bounds swapped from 100x200 to 200x100 and rotation going
        // from 0 to 1; with FLAG_IS_DISPLAY this is what the test relies on to count as a display
        // rotation.
        TransitionInfo.Change display = change(info, 6, null, new Rect(0, 0, 100, 200), new Rect(0, 0, 200, 100));
        display.setFlags(TransitionInfo.FLAG_IS_DISPLAY);
        display.setRotation(0, 1);
        ready(token, info, mock(SurfaceControl.Transaction.class), mock(SurfaceControl.Transaction.class));
        handler.mFinish.onTransitionFinished(null, null);
        // Expected order: the observer hears ready first, the rotation listener starts before the
        // observer's starting and the handler's start, and rotation end comes before the
        // observer's finished.
        assertEquals(List.of("ready", "rotation start", "starting", "start 6", "rotation end", "finished"), mEvents);
    }

    // Job 8: the tracing command prints the recorded dispatches; other commands are refused.
    @Test
    public void tracingCommandPrintsTheDispatchedTransitions() throws Exception {
        HoldingHandler handler = new HoldingHandler();
        IBinder token = startWith(handler, 1);
        TransitionInfo info = infoWithRoot(1);
        // The dump is expected to print this debug id as id=77.
        info.setDebugId(77);
        change(info, 1, task(81), new Rect(), new Rect());
        ready(token, info, mock(SurfaceControl.Transaction.class), mock(SurfaceControl.Transaction.class));

        StringWriter out = new StringWriter();
        PrintWriter pw = new PrintWriter(out);
        // Goes through the shell command handler with the "transitions" prefix; "tracing stop"
        // prints the recorded dispatches, including the handler's class name.
        assertTrue(SystemUIApplication.getShellCommandHandler().handleCommand(
                new String[] {"transitions", "tracing", "stop"}, pw));
        pw.flush();
        assertTrue(out.toString().contains("id=77"));
        assertTrue(out.toString().contains(HoldingHandler.class.getName()));
        // Called directly with no prefix, an unknown subcommand returns false.
        assertFalse(mTransitions.onShellCommand(new String[] {"bogus"}, pw));
        // Dumping does not end the transition; only the handler's finish makes the player idle and
        // forget the token.
        assertFalse(mTransitions.isIdle());
        handler.mFinish.onTransitionFinished(null, null);
        assertTrue(mTransitions.isIdle());
        assertFalse(mTransitions.isTransitionKnown(token));
    }
}
