// Stand-in for the maker's framework power manager hooks (miui.smartpower.SmartPowerManagerStub).
package miui.smartpower;

import android.util.Slog;

/** Told when transition animations end, so the power manager can lower its boost. */
public class SmartPowerManagerStub {
    private static final SmartPowerManagerStub sInstance = new SmartPowerManagerStub();

    public static SmartPowerManagerStub getInstance() {
        return sInstance;
    }

    public void onTransitionAnimateEnd(int type) {
        Slog.d("SmartPowerManagerStub", "onTransitionAnimateEnd " + type);
    }
}
