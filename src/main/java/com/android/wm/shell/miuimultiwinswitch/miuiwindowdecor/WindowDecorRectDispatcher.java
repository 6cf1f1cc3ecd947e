/*
 * Declares how callers subscribe, on an executor they choose, to changes in the list of caption
 * rectangles, and the callback that receives each new list.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import java.util.List;
import java.util.concurrent.Executor;

public interface WindowDecorRectDispatcher
{
    void registerWindowDecorRectListener(WindowDecorRectListener p0, Executor p1);

    void unRegisterWindowDecorRectListener(WindowDecorRectListener p0);

    public interface WindowDecorRectListener
    {
        void onWindowDecorRectChanged(List rects);
    }
}
