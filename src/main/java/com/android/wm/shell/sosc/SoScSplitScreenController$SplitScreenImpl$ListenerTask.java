/*
 * A Runnable that, when run, removes the stored listener from impl by calling
 * removeListenerOnMain. kind is stored, but both branches make the same call, so its value does
 * not change the outcome.
 */
package com.android.wm.shell.sosc;

public final class SoScSplitScreenController$SplitScreenImpl$ListenerTask implements Runnable {

    private final SoScSplitScreenController$SplitScreenImpl impl;
    private final SoScSplitScreen.SoScSplitScreenListener listener;
    private final int kind;

    public SoScSplitScreenController$SplitScreenImpl$ListenerTask(SoScSplitScreenController$SplitScreenImpl impl, SoScSplitScreen.SoScSplitScreenListener listener, int kind) {
        this.kind = kind;
        this.impl = impl;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 0) {
            impl.removeListenerOnMain(listener);
        } else {
            impl.removeListenerOnMain(listener);
        }
    }
}
