package com.android.wm.shell.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.SurfaceControl;
import android.window.IRemoteTransition;
import android.window.IRemoteTransitionFinishedCallback;
import android.window.RemoteTransition;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowAnimationState;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import miui.window.HostWindowOrganizer;

/** A transition requested with a remote animation is played by that remote. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTransitionHandlerTest {
    /** The remote side (another process): it is told to play and calls back when done. */
    private static class Remote extends IRemoteTransition.Stub {
        final List<String> mCalls = new ArrayList<>();
        IRemoteTransitionFinishedCallback mFinish;

        @Override
        public void startAnimation(IBinder token, TransitionInfo info, SurfaceControl.Transaction t,
                IRemoteTransitionFinishedCallback finishCallback) {
            mCalls.add("start");
            mFinish = finishCallback;
        }

        @Override
        public void mergeAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction t,
                IBinder mergeTarget, IRemoteTransitionFinishedCallback finishCallback) {
            mCalls.add("merge");
        }

        @Override
        public void takeOverAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction t,
                IRemoteTransitionFinishedCallback finishCallback, WindowAnimationState[] states) {
        }

        @Override
        public void onTransitionConsumed(IBinder transition, boolean aborted) {
            mCalls.add("consumed");
        }
    }

    @Test
    public void remoteTransitionIsPlayedByTheRemoteAndFinishedWhenItCallsBack() throws Exception {
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        Transitions transitions = SystemUIApplication.getTransitions();
        Remote remote = new Remote();
        IBinder token = new Binder();
        host.getTransitionPlayer().requestStartTransition(token,
                new TransitionRequestInfo(1, null, new RemoteTransition(remote, "test")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(transitions.mRemoteTransitionHandler.mRequestedRemotes.containsKey(token));

        TransitionInfo info = new TransitionInfo(1, 0);
        info.addRootLeash(0, new SurfaceControl.Builder().setName("root").build(), 0, 0);
        TransitionInfo.Change change = new TransitionInfo.Change(null, new SurfaceControl.Builder().setName("app").build());
        change.setMode(1);
        info.addChange(change);
        host.getTransitionPlayer().onTransitionReady(token, info, new SurfaceControl.Transaction(),
                new SurfaceControl.Transaction());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start"), remote.mCalls);

        WindowContainerTransaction wct = new WindowContainerTransaction();
        remote.mFinish.onTransitionFinished(wct, null);
        shadowOf(Looper.getMainLooper()).idle();
        Object[] finish = host.mFinished.get(host.mFinished.size() - 1);
        assertSame(token, finish[0]);
        assertSame(wct, finish[1]);
        // The remote's own finish callback is run here, not handed to the window manager.
        assertNull(finish[2]);
        assertTrue(transitions.mRemoteTransitionHandler.mRequestedRemotes.isEmpty());
        assertTrue(transitions.isIdle());
    }
}
