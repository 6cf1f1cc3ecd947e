/*
 * Adapts the controller's dump method to a BiConsumer. accept casts its first argument to
 * PrintWriter and its second to String, so any other argument types throw ClassCastException.
 */
package com.android.wm.shell.sosc;

import java.io.PrintWriter;
import java.util.function.BiConsumer;

public final class SoScDumpCallback implements BiConsumer {
    public final SoScSplitScreenController controller;

    public SoScDumpCallback(SoScSplitScreenController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.controller.dump((PrintWriter) obj, (String) obj2);
    }
}
