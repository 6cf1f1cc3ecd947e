// Stand-in for the host system UI's stub that hands its own parts (handlers, controllers) to plugins.
package miui.stub;

import android.os.Handler;

import com.android.systemui.statusbar.policy.FlashlightController;

import javax.inject.Provider;

/** The host's parts that the plugin facades reach through their outer instance. */
public class MiuiStub {
    public final BaseProvider mBaseProvider = new BaseProvider();
    public final SysUIProvider mSysUIProvider = new SysUIProvider();

    /** Threads of the host. */
    public static class BaseProvider {
        public Handler mMainHandler;
        public Handler mBgHandler;
    }

    /** Controllers of the host. */
    public static class SysUIProvider {
        public Provider<FlashlightController> mFlashlightController;
    }
}
