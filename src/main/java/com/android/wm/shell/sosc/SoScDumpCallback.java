package com.android.wm.shell.sosc;

import java.io.PrintWriter;
import java.util.function.BiConsumer;

/**
 * Forwards a writer and prefix to the captured controller's dump. The arguments must be a
 * PrintWriter and a String, in that order.
 */
public final class SoScDumpCallback implements BiConsumer {
    public final SoScSplitScreenController f$0;

    public SoScDumpCallback(SoScSplitScreenController controller) {
        this.f$0 = controller;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.f$0.dump((PrintWriter) obj, (String) obj2);
    }
}
