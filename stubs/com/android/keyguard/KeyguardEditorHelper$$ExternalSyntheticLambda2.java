// Stand-in for the host's lock-screen editor exit step, posted by the editor callback.
package com.android.keyguard;

public final class KeyguardEditorHelper$$ExternalSyntheticLambda2 implements Runnable {
    public final KeyguardEditorHelper f$0;
    public final boolean f$1;

    public KeyguardEditorHelper$$ExternalSyntheticLambda2(KeyguardEditorHelper helper, boolean realClockTime) {
        f$0 = helper;
        f$1 = realClockTime;
    }

    @Override
    public void run() {
        f$0.exitEditor(f$1);
    }
}
