// Stand-in for the open-source window-manager shell library's ConfigurationChangeListener.
package com.android.wm.shell.sysui;

import android.content.res.Configuration;

/** Receives the configuration changes that ShellController forwards. */
public interface ConfigurationChangeListener {
    default void onConfigurationChanged(Configuration newConfig) {}

    default void onDensityOrFontScaleChanged() {}

    default void onSmallestScreenWidthChanged() {}

    default void onThemeChanged() {}

    default void onLocaleOrLayoutDirectionChanged() {}
}
