/*
 * Checks the SoSc mixed handler as installed at application start and as it routes transitions.
 * The application's static getters supply the player, organizer, mixed handler, recents handler
 * and PiP handler, and SoScHost sets up a split pair where a test needs one. Requests enter
 * through the organizer's transition player or the recents handler. The mixed handler then records
 * an active transition with a type and a leftovers handler, and onTransitionReady plays it. Each
 * flow ends with the token in the organizer's finished list and the mixed handler's active list
 * empty again.
 */
package com.android.wm.shell.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.SurfaceControl;
import android.view.WindowManager;
import android.window.IRemoteTransition;
import android.window.IRemoteTransitionFinishedCallback;
import android.window.RemoteTransition;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowAnimationState;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.sosc.ShadowHostActivityTaskManager;
import com.android.wm.shell.sosc.ShadowHostPendingIntent;
import com.android.wm.shell.sosc.SoScHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import miui.window.HostWindowOrganizer;

/** The mixed handler of the SoSc split screen, joined to the player at the start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowHostActivityTaskManager.class, ShadowHostPendingIntent.class})
public class SoScMixedHandlerTest {
    // Builds a task-backed change with a mocked token, the given windowing mode and full-screen
    // end bounds.
    private static TransitionInfo.Change change(TransitionInfo info, int mode, int windowingMode) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.token = mock(WindowContainerToken.class);
        task.configuration.windowConfiguration.setWindowingMode(windowingMode);
        TransitionInfo.Change c = new TransitionInfo.Change(task.token, new SurfaceControl.Builder().setName("t").build());
        c.setMode(mode);
        c.setTaskInfo(task);
        c.setEndAbsBounds(new Rect(0, 0, 1080, 2400));
        info.addChange(c);
        return c;
    }

    // The start swaps the default mixed handler for the SoSc one, in the player and in recents.
    @Test
    public void startReplacesTheDefaultMixedHandler() {
        Transitions transitions = SystemUIApplication.getTransitions();
        SoScMixedHandler mixed = SystemUIApplication.getSoScMixedHandler();
        // The SoSc handler is registered with the player and the default mixed handler it wraps is
        // not.
        assertTrue(transitions.mHandlers.contains(mixed));
        assertFalse(transitions.mHandlers.contains(mixed.mDefaultMixedHandler));
        assertTrue(SystemUIApplication.getRecentsTransitionHandler().mMixers.contains(mixed));
        assertFalse(SystemUIApplication.getRecentsTransitionHandler().mMixers.contains(mixed.mDefaultMixedHandler));
        // The installed PiP transition is the same instance the mixed handler uses.
        assertSame(SystemUIApplication.getPipTransition(), mixed.mPipHandler);
    }

    // Job 12: a keyguard transition is played by the keyguard handler, with PiP kept in place.
    @Test
    public void keyguardTransitionIsPlayedByTheKeyguardHandlerWithPipSynced() throws Exception {
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        SoScMixedHandler mixed = SystemUIApplication.getSoScMixedHandler();
        IBinder token = SystemUIApplication.getTransitions().startTransition(1, new WindowContainerTransaction(), null);
        // The keyguard-going-away flag routes this transition to the keyguard handler.
        TransitionInfo info = new TransitionInfo(1, WindowManager.TRANSIT_FLAG_KEYGUARD_GOING_AWAY);
        info.addRootLeash(0, new SurfaceControl.Builder().setName("root").build(), 0, 0);
        change(info, 1, 1);
        // Windowing mode 2 marks this second change as the PiP task, beside an ordinary opening
        // change.
        TransitionInfo.Change pip = change(info, 6, 2);
        // Mocked transactions let the test verify the PiP move and the apply call.
        SurfaceControl.Transaction startT = mock(SurfaceControl.Transaction.class);
        SurfaceControl.Transaction finishT = mock(SurfaceControl.Transaction.class);
        host.getTransitionPlayer().onTransitionReady(token, info, startT, finishT);
        shadowOf(Looper.getMainLooper()).idle();

        Rect pipBounds = SystemUIApplication.getPipTransition().getPipBounds();
        // The PiP leash is placed at the PiP bounds in the finish transaction, so it stays where
        // PiP expects once the transition ends.
        verify(finishT).setPosition(pip.getLeash(), pipBounds.left, pipBounds.top);
        verify(startT).apply();
        assertTrue(finished(host, token));
        // Once finished, the mixed handler keeps no record of the transition.
        assertTrue(mixed.mActiveTransitions.isEmpty());
    }

    private static boolean finished(HostWindowOrganizer host, IBinder token) {
        for (Object[] f : host.mFinished) {
            if (f[0] == token) {
                return true;
            }
        }
        return false;
    }

    // Job 9: a split task entering PiP gets the PiP bounds and, with home coming up, the rest of
    // the transition dismisses the split; both parts finish the transition once.
    @Test
    public void pipFromSplitMovesThePipTaskAndDismissesTheSplit() throws Exception {
        SoScHost host = new SoScHost().appearRoots();
        ActivityManager.RunningTaskInfo[] pair = host.enterPair();
        SoScMixedHandler mixed = SystemUIApplication.getSoScMixedHandler();
        IBinder token = new Binder();
        // The player passes the request to the handlers; the transaction answering it is captured
        // in mRequestsStarted.
        host.wm.getTransitionPlayer().requestStartTransition(token,
                new TransitionRequestInfo(10, null, pair[0], null, null, 0));
        SoScHost.idle();
        // The last started request must be this token, and its transaction sets pair[0]'s bounds
        // to the PiP bounds.
        Object[] started = host.wm.mRequestsStarted.get(host.wm.mRequestsStarted.size() - 1);
        assertSame(token, started[0]);
        WindowContainerTransaction wct = (WindowContainerTransaction) started[1];
        Rect pipBounds = SystemUIApplication.getPipTransition().getPipBounds();
        assertEquals(pipBounds, wct.getChanges().get(pair[0].token.asBinder()).getConfiguration().windowConfiguration.getBounds());
        // The mixed handler tracks this request as an active transition of type 1.
        assertEquals(1, mixed.mActiveTransitions.get(0).mType);

        // pair[0] is now pinned, and its change keeps the main root as last parent, which ties the
        // PiP task to the split.
        pair[0].configuration.windowConfiguration.setWindowingMode(2);
        ActivityManager.RunningTaskInfo home = SoScHost.task(1, 1, -1, "com.example.home");
        // Activity type 2 makes this task the home task that comes up beside the PiP move.
        home.configuration.windowConfiguration.setActivityType(2);
        TransitionInfo.Change pip = SoScHost.change(pair[0], 6, SoScHost.leash("pip"));
        pip.setLastParent(host.mainRoot.token);
        SurfaceControl.Transaction finishT = mock(SurfaceControl.Transaction.class);
        // Three changes arrive together: the PiP task, home opening and the side task closing.
        host.transitions.onTransitionReady(token, SoScHost.info(10, SoScHost.leash("display"), pip,
                SoScHost.change(home, 1, SoScHost.leash("home")), SoScHost.change(pair[1], 2, SoScHost.leash("side"))),
                new SurfaceControl.Transaction(), finishT);
        // 2000 ms lets both the PiP move and the split dismissal run to their end.
        SoScHost.idleFor(2000);
        verify(finishT).setPosition(pip.getLeash(), pipBounds.left, pipBounds.top);
        assertTrue(finished(host.wm, token));
        assertTrue(mixed.mActiveTransitions.isEmpty());
    }

    /** A remote animation (the launcher's): it plays and says when it is done. */
    private static class Remote extends IRemoteTransition.Stub {
        /**
         * Set when startAnimation runs; the test calls it later to end the remote animation.
         */
        IRemoteTransitionFinishedCallback mFinish;

        @Override
        public void startAnimation(IBinder token, TransitionInfo info, SurfaceControl.Transaction t,
                IRemoteTransitionFinishedCallback finishCallback) {
            mFinish = finishCallback;
        }

        @Override
        public void mergeAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction t,
                IBinder mergeTarget, IRemoteTransitionFinishedCallback finishCallback) {
        }

        @Override
        public void takeOverAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction t,
                IRemoteTransitionFinishedCallback finishCallback, WindowAnimationState[] states) {
        }

        @Override
        public void onTransitionConsumed(IBinder transition, boolean aborted) {
        }
    }

    // Job 10: an app opened with a remote animation while split is played by that remote.
    @Test
    public void remoteOpenWhileSplitIsPlayedByTheRemote() throws Exception {
        SoScHost host = new SoScHost().appearRoots();
        host.enterPair();
        SoScMixedHandler mixed = SystemUIApplication.getSoScMixedHandler();
        Remote remote = new Remote();
        ActivityManager.RunningTaskInfo app = SoScHost.task(300, 1, -1, "com.example.three");
        IBinder token = new Binder();
        host.wm.getTransitionPlayer().requestStartTransition(token,
                new TransitionRequestInfo(1, app, new RemoteTransition(remote, "launcher")));
        SoScHost.idle();
        assertEquals(3, mixed.mActiveTransitions.get(0).mType);
        // The remote handler is kept as leftovers handler, so it plays what the split part does
        // not.
        assertSame(host.transitions.mRemoteTransitionHandler, mixed.mActiveTransitions.get(0).mLeftoversHandler);

        host.transitions.onTransitionReady(token, SoScHost.info(1, SoScHost.leash("display"),
                SoScHost.change(app, 1, SoScHost.leash("app"))), new SurfaceControl.Transaction(),
                new SurfaceControl.Transaction());
        SoScHost.idle();
        // The transition stays open until the remote reports that it is done.
        assertFalse(finished(host.wm, token));
        remote.mFinish.onTransitionFinished(null, null);
        SoScHost.idle();
        assertTrue(finished(host.wm, token));
        // The remote's own finish callback is run here, not handed to the window manager.
        assertNull(host.wm.mFinished.get(host.wm.mFinished.size() - 1)[2]);
        // Once finished, the remote handler drops the remote it was given for this request.
        assertTrue(host.transitions.mRemoteTransitionHandler.mRequestedRemotes.isEmpty());
        assertTrue(mixed.mActiveTransitions.isEmpty());

        // On a device without the freeform controller the same request is still taken.
        SoScMixedHandler noFreeform = new SoScMixedHandler(mixed.mKeyguardHandler, null, mixed.mDefaultMixedHandler,
                host.transitions, java.util.Optional.empty(), java.util.Optional.empty(), java.util.Optional.empty(),
                java.util.Optional.empty(), java.util.Optional.empty());
        // The split handler is set from the installed handler, so split routing still applies to
        // the new instance.
        noFreeform.mSplitHandler = mixed.mSplitHandler;
        noFreeform.handleRequest(new Binder(), new TransitionRequestInfo(1, app, new RemoteTransition(remote, "launcher")));
        assertEquals(3, noFreeform.mActiveTransitions.get(0).mType);
    }

    // Job 11: recents asked while split is taken by the mixed handler and played by recents.
    @Test
    public void recentsWhileSplitIsTakenByTheMixedHandler() throws Exception {
        SoScHost host = new SoScHost().appearRoots();
        ActivityManager.RunningTaskInfo[] pair = host.enterPair();
        SoScMixedHandler mixed = SystemUIApplication.getSoScMixedHandler();
        // Starting recents while split is active makes the mixed handler record the transition.
        IBinder token = SystemUIApplication.getRecentsTransitionHandler().startRecentsTransition(new WindowContainerTransaction());
        // It is tracked as type 4 with the recents handler as leftovers handler.
        assertEquals(4, mixed.mActiveTransitions.get(0).mType);
        assertSame(SystemUIApplication.getRecentsTransitionHandler(), mixed.mActiveTransitions.get(0).mLeftoversHandler);

        // Both split tasks change with mode 4 under transition type 3.
        host.transitions.onTransitionReady(token, SoScHost.info(3, SoScHost.leash("display"),
                SoScHost.change(pair[0], 4, SoScHost.leash("m")), SoScHost.change(pair[1], 4, SoScHost.leash("s"))),
                new SurfaceControl.Transaction(), new SurfaceControl.Transaction());
        SoScHost.idle();
        // The transition finishes and the mixed handler's active list is empty again.
        assertTrue(finished(host.wm, token));
        assertTrue(mixed.mActiveTransitions.isEmpty());
    }
}
