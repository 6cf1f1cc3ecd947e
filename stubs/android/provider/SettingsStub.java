// Stand-in for the phone maker's settings-name hook (android.provider.SettingsStub), absent from android-all.
package android.provider;

public class SettingsStub {
    private static final SettingsStub sInstance = new SettingsStub();

    public static SettingsStub get() {
        return sInstance;
    }

    /** The system setting that is non-zero while desktop mode is on. */
    public String getMiuiDesktopModeSetting() {
        return "miui_dkt_mode";
    }
}
