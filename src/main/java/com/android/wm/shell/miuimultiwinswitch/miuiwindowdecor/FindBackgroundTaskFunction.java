/*
 * Wraps an intent and a window decoration into a Function that, given a RecentTasksController,
 * returns the result of MiuiCaptionTouchEventListener.findBackgroundTask for them.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.content.Intent;

import com.android.wm.shell.recents.RecentTasksController;

import java.util.function.Function;

public final class FindBackgroundTaskFunction implements Function {
    public final Intent intent;
    public final MiuiWindowDecoration decoration;

    public
    FindBackgroundTaskFunction(Intent intent, MiuiWindowDecoration miuiWindowDecoration) {
        this.intent = intent;
        this.decoration = miuiWindowDecoration;
    }

    @Override
    public final Object apply(Object obj) {
        // The raw argument is cast, so passing anything other than a RecentTasksController throws
        // ClassCastException.
        return MiuiCaptionTouchEventListener.findBackgroundTask(this.intent, this.decoration, (RecentTasksController) obj);
    }
}
