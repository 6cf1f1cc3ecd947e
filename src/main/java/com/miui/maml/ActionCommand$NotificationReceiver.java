package com.miui.maml;

import android.content.Context;
import android.content.Intent;

import com.miui.maml.elements.ScreenElement;

/**
 * A command that follows a system state: from init to finish it listens to the notifier of its
 * type, refreshes on each notice (update) and publishes the state as the variable of its name.
 */
abstract class ActionCommand$NotificationReceiver extends ActionCommand implements NotifierManager.OnNotifyListener {
    private final String mName;
    private final String mType;

    public ActionCommand$NotificationReceiver(ScreenElement screenElement, String name, String type) {
        super(screenElement);
        mName = name;
        mType = type;
    }

    @Override
    public void init() {
        update();
        NotifierManager.getInstance(getContext()).acquireNotifier(mType, this);
    }

    @Override
    public void finish() {
        NotifierManager.getInstance(getContext()).releaseNotifier(mType, this);
    }

    @Override
    public void onNotify(Context context, Intent intent, Object o) {
        update();
    }

    protected abstract void update();

    protected void updateState(int state) {
        getVariables().put(mName, state);
    }
}
