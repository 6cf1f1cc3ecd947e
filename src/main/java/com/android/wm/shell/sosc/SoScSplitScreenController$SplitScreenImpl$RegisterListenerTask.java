/*
 * A Runnable that, when run, registers the stored listener together with its executor by calling
 * impl.addListenerOnMain. Nothing is registered until some caller runs it.
 */
package com.android.wm.shell.sosc;

import java.util.concurrent.Executor;

public final class SoScSplitScreenController$SplitScreenImpl$RegisterListenerTask implements Runnable {
    final private SoScSplitScreenController$SplitScreenImpl impl;
    final private SoScSplitScreen.SoScSplitScreenListener listener;
    final private Executor executor;

    public SoScSplitScreenController$SplitScreenImpl$RegisterListenerTask(SoScSplitScreenController$SplitScreenImpl impl, SoScSplitScreen.SoScSplitScreenListener listener, Executor executor) {
        this.impl = impl;
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void run() {
        impl.addListenerOnMain(listener, executor);
    }
}
