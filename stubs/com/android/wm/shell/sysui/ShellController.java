// Stand-in for the open-source window-manager shell library's ShellController.
package com.android.wm.shell.sysui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.ArrayMap;

import com.android.wm.shell.common.ExternalInterfaceBinder;
import com.android.wm.shell.common.ShellExecutor;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/** Hands system UI's configuration and keyguard changes to the shell parts, and holds their binders. */
public class ShellController {
    private final CopyOnWriteArrayList<ConfigurationChangeListener> mConfigChangeListeners =
            new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<KeyguardChangeListener> mKeyguardChangeListeners =
            new CopyOnWriteArrayList<>();
    private final ArrayMap<String, Supplier<ExternalInterfaceBinder>> mExternalInterfaceSuppliers =
            new ArrayMap<>();
    private final ArrayMap<String, ExternalInterfaceBinder> mExternalInterfaces = new ArrayMap<>();
    private Configuration mLastConfiguration;

    /**
     * The shell init, command handler and main executor are ignored here, so nothing is registered
     * with them; the library's ShellController adds an init callback to the ShellInit it is given.
     */
    public ShellController(ShellInit shellInit, ShellCommandHandler shellCommandHandler,
            ShellExecutor mainExecutor) {
    }

    public void addConfigurationChangeListener(ConfigurationChangeListener listener) {
        mConfigChangeListeners.remove(listener);
        mConfigChangeListeners.add(listener);
    }

    public void addKeyguardChangeListener(KeyguardChangeListener listener) {
        mKeyguardChangeListeners.remove(listener);
        mKeyguardChangeListeners.add(listener);
    }

    /** Registers a supplier of a binder that is handed out under the key. */
    public void addExternalInterface(String extra, Supplier<ExternalInterfaceBinder> supplier,
            Object owner) {
        if (mExternalInterfaceSuppliers.containsKey(extra)) {
            throw new IllegalArgumentException("Supplier with key " + extra + " already exists");
        }
        mExternalInterfaceSuppliers.put(extra, supplier);
    }

    /** Creates the registered binders and puts them into the bundle under their keys. */
    public void createExternalInterfaces(Bundle output) {
        for (int i = 0; i < mExternalInterfaceSuppliers.size(); i++) {
            String key = mExternalInterfaceSuppliers.keyAt(i);
            ExternalInterfaceBinder old = mExternalInterfaces.get(key);
            if (old != null) {
                old.invalidate();
            }
            ExternalInterfaceBinder b = mExternalInterfaceSuppliers.valueAt(i).get();
            mExternalInterfaces.put(key, b);
            output.putBinder(key, b.asBinder());
        }
    }

    /** The host's configuration change: forwards it and the derived changes to the listeners. */
    public void onConfigurationChanged(Configuration newConfig) {
        // With no earlier configuration the diff is -1, which has every bit set, so the first call
        // forwards the configuration and fires every derived callback; the library's
        // ShellController only stores the first configuration and notifies no listener.
        int diff = mLastConfiguration != null ? mLastConfiguration.diff(newConfig) : -1;
        boolean densityOrFont = (diff & (ActivityInfo.CONFIG_DENSITY | ActivityInfo.CONFIG_FONT_SCALE)) != 0;
        boolean smallestWidth = (diff & ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE) != 0;
        boolean theme = (diff & ActivityInfo.CONFIG_ASSETS_PATHS) != 0
                || (diff & ActivityInfo.CONFIG_UI_MODE) != 0;
        boolean locale = (diff & (ActivityInfo.CONFIG_LOCALE | ActivityInfo.CONFIG_LAYOUT_DIRECTION)) != 0;
        mLastConfiguration = new Configuration(newConfig);
        for (ConfigurationChangeListener listener : mConfigChangeListeners) {
            listener.onConfigurationChanged(newConfig);
            if (densityOrFont) {
                listener.onDensityOrFontScaleChanged();
            }
            if (smallestWidth) {
                listener.onSmallestScreenWidthChanged();
            }
            if (theme) {
                listener.onThemeChanged();
            }
            if (locale) {
                listener.onLocaleOrLayoutDirectionChanged();
            }
        }
    }

    /** The host's keyguard change. */
    public void onKeyguardVisibilityChanged(boolean visible, boolean occluded, boolean animatingDismiss) {
        for (KeyguardChangeListener listener : mKeyguardChangeListeners) {
            listener.onKeyguardVisibilityChanged(visible, occluded, animatingDismiss);
        }
    }

    public void onKeyguardDismissAnimationFinished() {
        for (KeyguardChangeListener listener : mKeyguardChangeListeners) {
            listener.onKeyguardDismissAnimationFinished();
        }
    }
}
