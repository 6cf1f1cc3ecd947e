/*
 * Adapts the model's dump method to a BiConsumer by casting the first argument to PrintWriter and
 * the second to String. Any other types throw ClassCastException.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import java.io.PrintWriter;
import java.util.function.BiConsumer;

public final class PrintWriterConsumer implements BiConsumer {
    public final MiuiWindowDecorViewModel model;

    public PrintWriterConsumer(MiuiWindowDecorViewModel model) {
        this.model = model;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        this.model.dump((PrintWriter) obj, (String) obj2);
    }
}
