// Stand-in for the open-source shell library's legacy (remote-animation) transition types.
package com.android.wm.shell.transition;

import android.view.IRemoteAnimationFinishedCallback;
import android.view.IRemoteAnimationRunner;
import android.view.RemoteAnimationAdapter;
import android.view.RemoteAnimationTarget;
import android.view.SurfaceControl;

/** Legacy transitions: a remote animation that also gets the surface transaction to apply. */
public class LegacyTransitions {
    /** A legacy animation runner; it applies the transaction itself. */
    public interface ILegacyTransition {
        void onAnimationStart(int transit, RemoteAnimationTarget[] apps, RemoteAnimationTarget[] wallpapers,
                RemoteAnimationTarget[] nonApps, IRemoteAnimationFinishedCallback finishedCallback,
                SurfaceControl.Transaction t);
    }

    /** Runs a legacy animation as a remote animation, handing it a transaction of its own. */
    public static class LegacyTransition {
        private final RemoteAnimationAdapter mAdapter;

        public LegacyTransition(int type, ILegacyTransition legacyTransition) {
            mAdapter = new RemoteAnimationAdapter(new IRemoteAnimationRunner.Stub() {
                @Override
                public void onAnimationStart(int transit, RemoteAnimationTarget[] apps,
                        RemoteAnimationTarget[] wallpapers, RemoteAnimationTarget[] nonApps,
                        IRemoteAnimationFinishedCallback finishedCallback) {
                    legacyTransition.onAnimationStart(type, apps, wallpapers, nonApps, finishedCallback,
                            new SurfaceControl.Transaction());
                }

                @Override
                public void onAnimationCancelled() {
                }
            }, 0, 0);
        }

        public RemoteAnimationAdapter getAdapter() {
            return mAdapter;
        }
    }
}
