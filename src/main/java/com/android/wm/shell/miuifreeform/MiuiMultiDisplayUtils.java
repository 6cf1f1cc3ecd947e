package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.android.wm.shell.common.DisplayLayout;

/** The layouts of the displays, looked up by display id. */
public class MiuiMultiDisplayUtils {
    private final Context mContext;

    private MiuiMultiDisplayUtils(Context context) {
        mContext = context;
    }

    public static MiuiMultiDisplayUtils getMiuiDisplayLayout(Context context) {
        return new MiuiMultiDisplayUtils(context);
    }

    /** The layout of the display, or null when there is no such display. */
    public Object getDisplay(int displayId) {
        Display display = mContext.getSystemService(DisplayManager.class).getDisplay(displayId);
        return display != null ? new DisplayLayout(mContext, display) : null;
    }
}
