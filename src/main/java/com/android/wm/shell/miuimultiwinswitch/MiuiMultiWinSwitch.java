/*
 * Process-wide singleton that reports whether the multi-window switch feature is on and tells
 * registered listeners when that answer changes. init stores the context, registers a settings
 * observer and takes the first reading. isSupported then returns the cached result, which stays
 * false until init has run.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.content.Context;
import android.database.ContentObserver;
import miui.os.Build;
import android.os.Handler;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.Slog;

import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiMultiWinSwitchUtils;

import java.util.ArrayList;
import java.util.List;

public class MiuiMultiWinSwitch {
    private static final MiuiMultiWinSwitch INSTANCE = new MiuiMultiWinSwitch();
    private static final String MIUI_OPTIMIZATION_SETTING_KEY = "miui_optimization";
    private static final String PROPERTY_CTS = "ro.miui.cts";
    private static final String PROPERTY_MIUI_OPTIMIZATION;
    private static final boolean SUPPORT_MULTI_WINDOW = MiuiMultiWinSwitchUtils.supportMultiWindow();
    private static final String TAG = "MiuiMultiWinSwitch";
    private Context mContext;
    private final List<Runnable> mListeners = new ArrayList<>();
    private boolean mMiuiOptimizationEnabled;
    private ContentObserver mMiuiOptimizationObserver;

    static {
        String[] parts = new String[3];
        parts[0] = "persist";
        parts[1] = "sys";
        parts[2] = "miui_optimization";
        PROPERTY_MIUI_OPTIMIZATION = String.join(".", parts);
    }

    /**
     * Returns true only when Build.IS_MIUI, SUPPORT_MULTI_WINDOW and the property are all true.
     * When the property is unset it defaults to true if ro.miui.cts is not "1" and to false if it
     * is; an explicit property value overrides either default.
     */
    private boolean getMiuiOptimizationEnabled() {
        boolean prop_cts = "1".equals(SystemProperties.get(PROPERTY_CTS));
        boolean prop_value = SystemProperties.getBoolean(PROPERTY_MIUI_OPTIMIZATION, !prop_cts);
        Slog.i(TAG, "getMiuiOptimizationEnabled: Build.IS_MIUI=" + Build.IS_MIUI + ", SUPPORT_MULTI_WINDOW=" + SUPPORT_MULTI_WINDOW + ", isCts=" + prop_cts + ", miuiOptimization=" + prop_value);
        return Build.IS_MIUI && SUPPORT_MULTI_WINDOW && prop_value;
    }

    public static MiuiMultiWinSwitch getInstance() {
        return INSTANCE;
    }

    public void addListener(Runnable runnable) {
        this.mListeners.add(runnable);
    }

    public void init(Context context, Handler handler) {
        this.mContext = context;
        // The observer re-reads the system property rather than the secure setting's value, and
        // runs the listeners only when the combined result flips, so repeated notifications
        // without a change stay silent.
        this.mMiuiOptimizationObserver = new ContentObserver(handler) {
            public void onChange(boolean selfChange) {
                boolean newEnabled = getMiuiOptimizationEnabled();
                if (mMiuiOptimizationEnabled != newEnabled) {
                    mMiuiOptimizationEnabled = newEnabled;
                    for (Runnable listener : mListeners) {
                        listener.run();
                    }
                }
            }
        };
        // Registered for user handle -1 without descendant URIs, and onChange is delivered on the
        // handler passed to init.
        this.mContext.getContentResolver().registerContentObserver(Settings.Secure.getUriFor(MIUI_OPTIMIZATION_SETTING_KEY), false, this.mMiuiOptimizationObserver, -1);
        // The first value is read after registration, and no listeners run for it.
        this.mMiuiOptimizationEnabled = getMiuiOptimizationEnabled();
    }

    public boolean isSupported() {
        return this.mMiuiOptimizationEnabled;
    }

    public void removeListener(Runnable runnable) {
        this.mListeners.remove(runnable);
    }
}
