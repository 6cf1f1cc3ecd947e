// Stand-in for the host system UI's control center controller: keeps the last settings values it was told of.
package com.android.systemui.controlcenter.policy;

import com.miui.interfaces.SettingsObserver;

import java.util.HashMap;
import java.util.Map;

public class ControlCenterControllerImpl implements SettingsObserver.Callback {
    private final Map<String, String> mValues = new HashMap<>();

    @Override
    public synchronized void onContentChanged(String key, String value) {
        mValues.put(key, value);
    }

    public synchronized String getValue(String key) {
        return mValues.get(key);
    }
}
