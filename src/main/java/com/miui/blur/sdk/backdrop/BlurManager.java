package com.miui.blur.sdk.backdrop;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemProperties;
import android.renderscript.RenderScript;
import android.view.ViewRootImpl;

import java.util.HashMap;
import java.util.Map;

/** The backdrop blur's shared state: the switch, the RenderScript thread and one holder per root. */
public abstract class BlurManager {
    /** Read once: whether the device samples what is composited behind a window. */
    public static final boolean BACKDROP_SAMPLING_ENABLED =
            SystemProperties.getBoolean("persist.sys.backdrop_sampling_enabled", false);
    public static final Map<ViewRootImpl, BlurLayerHolder> sBlurLayers = new HashMap<>();
    public static RenderScript sRenderScript;
    public static final Handler RS_HANDLER;

    static {
        HandlerThread thread = new HandlerThread("BackdropBlur");
        thread.start();
        RS_HANDLER = new Handler(thread.getLooper());
    }
}
