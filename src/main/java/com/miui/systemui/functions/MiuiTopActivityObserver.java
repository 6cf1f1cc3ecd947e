package com.miui.systemui.functions;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import miui.app.MiuiFreeFormManager;

/**
 * Knows the top activity and whether a small (freeform) window is open; the freeform_window_state
 * setting and the window manager's freeform callback both trigger a fresh look.
 */
public class MiuiTopActivityObserver {
    /** Hears of a change of the top activity or of the small-window state. */
    public interface TopActivityListener {
        void onTopActivityChanged(ComponentName topActivity, boolean inSmallWindow);
    }

    public final Context mContext;
    public final Handler mMainHandler;
    public volatile boolean mInSmallWindow;
    public volatile ComponentName mTopActivity;
    private final ArrayList<TopActivityListener> mListeners = new ArrayList<>();

    public MiuiTopActivityObserver(Context context, Handler mainHandler) {
        mContext = context;
        mMainHandler = mainHandler;
        context.getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor("freeform_window_state"), false,
                new SmallWindowStateObserver(this, mainHandler), UserHandle.USER_ALL);
        MiuiFreeFormManager.registerFreeformCallback(new FreeformStackCallback(this));
        updateTopActivity();
    }

    public void addListener(TopActivityListener listener) {
        synchronized (mListeners) {
            mListeners.add(listener);
        }
    }

    /** The top activity is that of the task in front. */
    public void updateTopActivity() {
        List<ActivityManager.RunningTaskInfo> tasks =
                mContext.getSystemService(ActivityManager.class).getRunningTasks(1);
        mTopActivity = tasks == null || tasks.isEmpty() ? null : tasks.get(0).topActivity;
    }

    public void notifyListeners() {
        ArrayList<TopActivityListener> listeners;
        synchronized (mListeners) {
            listeners = new ArrayList<>(mListeners);
        }
        for (TopActivityListener listener : listeners) {
            listener.onTopActivityChanged(mTopActivity, mInSmallWindow);
        }
    }
}
