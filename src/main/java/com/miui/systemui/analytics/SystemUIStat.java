/*
 * Builds keyguard analytics events from a caller-supplied string and hands them to the
 * IEventTracker fetched from MiuiDependency when the object is built. The two handlers differ only
 * in event class and the fixed tracking identifier they pass, and both pass the same numeric
 * argument. Each call creates a new event and tracks it at once, with no batching.
 */
package com.miui.systemui.analytics;

import android.content.Context;

import com.android.keyguard.event.KeyguardActionEvent;
import com.android.keyguard.event.MainLockscreenExposeEvent;
import com.miui.interfaces.IEventTracker;
import com.miui.systemui.MiuiDependency;
import com.miui.utils.configs.MiuiDebugConfig;

public final class SystemUIStat {

    static final boolean DEBUG = MiuiDebugConfig.DEBUG;

    public final Context mContext;
    public final IEventTracker mEventTracker;

    public SystemUIStat(Context context) {
        mContext = context;
        // Resolved once here, so every later track call reaches this same tracker instance.
        mEventTracker = (IEventTracker) MiuiDependency.get(IEventTracker.class);
    }

    public final void handleKeyguardActionEvent(String str) {
        KeyguardActionEvent keyguardActionEvent = new KeyguardActionEvent(
                str, "178.2.0.1.20918", 22091600);
        mEventTracker.track(keyguardActionEvent);
    }

    public final void handleMainLockscreenExposeEvent(String str) {
        MainLockscreenExposeEvent mainLockscreenExposeEvent = new MainLockscreenExposeEvent(
                str, "178.2.0.1.20917", 22091600);
        mEventTracker.track(mainLockscreenExposeEvent);
    }
}
