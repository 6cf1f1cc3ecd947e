// Stand-in for the open-source system UI's SecureSettings (secure settings per user).
package com.android.systemui.util.settings;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.provider.Settings;

/**
 * Unlike the open-source SecureSettings, which is an interface, this stub is a class that wraps a
 * single resolver.
 */
public class SecureSettings {
    private final ContentResolver mResolver;

    public SecureSettings(ContentResolver resolver) {
        mResolver = resolver;
    }

    public int getIntForUser(String name, int def, int userId) {
        return Settings.Secure.getIntForUser(mResolver, name, def, userId);
    }

    public void registerContentObserverForUser(String name, ContentObserver observer, int userId) {
        mResolver.registerContentObserver(Settings.Secure.getUriFor(name), false, observer, userId);
    }

    public void unregisterContentObserver(ContentObserver observer) {
        mResolver.unregisterContentObserver(observer);
    }
}
