/*
 * Exposes SoSc split-screen operations to callers on any thread by posting each one to the
 * controller's main executor. Listeners are kept in mExecutors with the executor they asked for. A
 * single dispatcher, mListener, is registered with the controller when the first listener is added
 * and unregistered when the last one is removed. Because of this, the controller only ever holds
 * one listener for this object, however many callers register.
 */
package com.android.wm.shell.sosc;

import android.util.ArrayMap;

import java.util.concurrent.Executor;

class SoScSplitScreenController$SplitScreenImpl implements SoScSplitScreen {
    /**
     * Maps each registered listener to its executor. It is only changed inside runnables posted to
     * mMainExecutor. Its size going from 0 to 1, or from 1 to 0, is what registers or unregisters
     * mListener with the controller.
     */
    final ArrayMap<SoScSplitScreen.SoScSplitScreenListener, Executor> mExecutors;
    private final SoScSplitScreen.SoScSplitScreenListener mListener;
    final SoScSplitScreenController controller;

    private SoScSplitScreenController$SplitScreenImpl(SoScSplitScreenController soScSplitScreenController) {
        this.controller = soScSplitScreenController;
        this.mExecutors = new ArrayMap();
        // The dispatcher is handed this instance so it can reach mExecutors.
        this.mListener = new SoScSplitScreenController$SplitScreenImpl$ListenerDispatcher(this);
    }

    /**
     * Delegates to the private constructor; the int argument is not read.
     */
    public SoScSplitScreenController$SplitScreenImpl(SoScSplitScreenController soScSplitScreenController, int i) {
        this(soScSplitScreenController);
    }

    void addListenerOnMain(SoScSplitScreen.SoScSplitScreenListener listener, Executor executor) {
        // The size is checked before the put, so the dispatcher is registered only for the first
        // listener. Checking after the put would register it for every later listener.
        if (this.mExecutors.size() == 0) {
            this.controller.registerSplitScreenListener(this.mListener);
        }
        this.mExecutors.put(listener, executor);
    }

    private void sendStatusToListener(SoScSplitScreen.SoScSplitScreenListener listener) {
        this.controller.mStageCoordinator.sendStatusToListener(listener);
    }

    void removeListenerOnMain(SoScSplitScreen.SoScSplitScreenListener listener) {
        this.mExecutors.remove(listener);
        // The size is checked after the removal, so the dispatcher is unregistered only once the
        // last listener is gone.
        if (this.mExecutors.size() == 0) {
            this.controller.unregisterSplitScreenListener(this.mListener);
        }
    }

    @Override // com.android.wm.shell.sosc.SoScSplitScreen
    public void goToFullscreenFromSplit() {
        // Posted to the main executor, so this returns before the action runs.
        this.controller.mMainExecutor.execute(new SoScControllerRunnable(2, this.controller));
    }

    @Override // com.android.wm.shell.sosc.SoScSplitScreen
    public void onFinishedWakingUp() {
        this.controller.mMainExecutor.execute(new SoScControllerRunnable(3, this.controller));
    }

    @Override // com.android.wm.shell.sosc.SoScSplitScreen
    public void registerSoScSplitScreenListener(final SoScSplitScreen.SoScSplitScreenListener listener, Executor executor) {
        // A listener already in the map is ignored, so it gets no second status push. This check
        // runs on the main executor, together with the add.
        this.controller.mMainExecutor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (SoScSplitScreenController$SplitScreenImpl.this.mExecutors.containsKey(listener)) {
                    return;
                }
                SoScSplitScreenController$SplitScreenImpl.this.addListenerOnMain(listener, executor);
                // The current status is posted on the listener's own executor once the listener
                // has been added.
                executor.execute(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        SoScSplitScreenController$SplitScreenImpl.this.sendStatusToListener(listener);
                    }
                });
            }
        });
    }

    @Override // com.android.wm.shell.sosc.SoScSplitScreen
    public void unregisterSoScSplitScreenListener(final SoScSplitScreen.SoScSplitScreenListener listener) {
        // Runs on the main executor like registration, so every change to mExecutors happens
        // there.
        this.controller.mMainExecutor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SoScSplitScreenController$SplitScreenImpl.this.removeListenerOnMain(listener);
            }
        });
    }
}
