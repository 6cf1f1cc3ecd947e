// Stand-in for the open-source system UI's SettingObserver: follows one secure setting of one user.
package com.android.systemui.qs;

import android.database.ContentObserver;
import android.os.Handler;

import com.android.systemui.util.settings.SecureSettings;

public abstract class SettingObserver extends ContentObserver {
    private final SecureSettings mSettings;
    private final String mSettingName;
    /**
     * The user is fixed when this stub is built, whereas the system UI class can be moved to
     * another user and then registers its observer again for that user.
     */
    private final int mUserId;
    private final int mDefaultValue;
    private boolean mListening;
    private int mObservedValue;

    public SettingObserver(SecureSettings settings, Handler handler, String settingName, int userId, int defaultValue) {
        super(handler);
        mSettings = settings;
        mSettingName = settingName;
        mUserId = userId;
        mDefaultValue = defaultValue;
        mObservedValue = defaultValue;
    }

    public int getValue() {
        return mSettings.getIntForUser(mSettingName, mDefaultValue, mUserId);
    }

    public void setListening(boolean listening) {
        if (listening == mListening) {
            return;
        }
        mListening = listening;
        if (listening) {
            mObservedValue = getValue();
            mSettings.registerContentObserverForUser(mSettingName, this, mUserId);
        } else {
            mSettings.unregisterContentObserver(this);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        int value = getValue();
        boolean changed = value != mObservedValue;
        mObservedValue = value;
        handleValueChanged(value, changed);
    }

    protected abstract void handleValueChanged(int value, boolean observedChange);
}
