/*
 * Watches keyguard, bouncer, heads-up pinned mode, notification panel and control center
 * expansion, and sends the com.android.systemui.fsgesture broadcast when a state derived from them
 * changes. Each listener built in the constructor caches its input in a field, returns early if
 * the value is unchanged, and otherwise calls one of the two update methods. Those methods
 * recompute a flag and broadcast on a flip, and the keyguard path can also force the broadcast.
 * Separately, a content observer on the second handler caches the force_fsg_nav_bar and
 * hide_gesture_line settings in volatile fields. Listeners are registered only at the end of the
 * constructor.
 */
package com.miui.systemui.controller;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.UserHandle;
import android.provider.MiuiSettings;
import android.provider.Settings;
import android.util.Log;

import com.android.systemui.broadcast.BroadcastSender;
import com.android.systemui.controlcenter.phone.ControlPanelWindowManager;
import com.android.systemui.statusbar.policy.HeadsUpManager;
import com.android.systemui.statusbar.policy.KeyguardStateController;
import com.android.systemui.statusbar.policy.KeyguardStateControllerImpl;
import com.android.systemui.statusbar.policy.OnHeadsUpChangedListener;
import com.miui.interfaces.IPanelExpansionObserver;
import com.miui.systemui.MiuiDependency;
import com.miui.systemui.functions.PanelExpansionObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class GestureObserver {

    public boolean mBouncerShowing;
    public final BroadcastSender mBroadcastSender;
    public final ControlPanelWindowManager.OnWindowChangeListener mCCListener;
    public final ArrayList mCallbacks;
    public final Context mContext;
    public boolean mControlCenterExpand;
    /**
     * Written on the observer handler, hence volatile, unlike the listener-fed fields above and
     * below.
     */
    public volatile boolean mFullscreenGesture;
    public volatile boolean mGestureLineEnable;
    public final OnHeadsUpChangedListener mHeadsUpChangedListener;
    public boolean mInPinnedMode;
    public final KeyguardStateController.Callback mKeyguardCallback;
    /**
     * Last value sent with typefrom_keyguard.
     */
    public boolean mKeyguardDisable;
    public boolean mKeyguardOccluded;
    public boolean mKeyguardShowing;
    public final KeyguardStateController mKeyguardStateController;
    public final Handler mMainHandler;
    public final IPanelExpansionObserver.NotificationPanelExpansionListener mNPEListener;
    public boolean mNotificationPanelExpand;
    /**
     * Last value sent with typefrom_status_bar_expansion. It is compared with the recomputed value
     * so that only a change is broadcast.
     */
    public boolean mStatusBarExpand;

    public GestureObserver(Context context, Handler handler, Handler handler2, BroadcastSender broadcastSender, KeyguardStateController keyguardStateController, HeadsUpManager headsUpManager, ControlPanelWindowManager controlPanelWindowManager) {
        KeyguardStateController.Callback keyguardCallback = new KeyguardStateController.Callback() {
            @Override
            public final void onKeyguardShowingChanged() {
                // Reads showing and occluded straight from the implementation's fields. The
                // constructor's own cast at registration already requires the controller to be
                // that implementation.
                KeyguardStateControllerImpl controller = (KeyguardStateControllerImpl) mKeyguardStateController;
                if (mKeyguardShowing != controller.mShowing || mKeyguardOccluded != controller.mOccluded) {
                    mKeyguardShowing = controller.mShowing;
                    mKeyguardOccluded = controller.mOccluded;
                    // Passing true forces a broadcast even when the derived flag stays the same.
                    // For example, going from hidden to showing-but-occluded keeps the flag false,
                    // yet false is sent again.
                    updateKeyguardFullscreenDisableState(true);
                }
            }

            @Override
            public final void onPrimaryBouncerShowingChanged() {
                KeyguardStateControllerImpl controller = (KeyguardStateControllerImpl) mKeyguardStateController;
                if (mBouncerShowing != controller.mPrimaryBouncerShowing) {
                    mBouncerShowing = controller.mPrimaryBouncerShowing;
                    // A bouncer change broadcasts only on a flip. For example, the bouncer
                    // appearing over a showing, unoccluded keyguard turns the flag from true to
                    // false.
                    updateKeyguardFullscreenDisableState(false);
                }
            }
        };
        this.mKeyguardCallback = keyguardCallback;
        OnHeadsUpChangedListener headsUpChangedListener = new OnHeadsUpChangedListener() {
            @Override
            public final void onHeadsUpPinnedModeChanged(boolean z) {
                if (mInPinnedMode != z) {
                    mInPinnedMode = z;
                    // The pinned-mode, panel and control-center listeners all cache the new value
                    // first, because the update method reads the fields rather than the argument.
                    updateFullscreenDisableState();
                }
            }
        };
        this.mHeadsUpChangedListener = headsUpChangedListener;
        ControlPanelWindowManager.OnWindowChangeListener ccListener = new ControlPanelWindowManager.OnWindowChangeListener() {
            @Override
            public final void onExpandChange(boolean z) {
                if (mControlCenterExpand != z) {
                    mControlCenterExpand = z;
                    updateFullscreenDisableState();
                }
            }
        };
        this.mCCListener = ccListener;
        IPanelExpansionObserver.NotificationPanelExpansionListener npeListener = new IPanelExpansionObserver.NotificationPanelExpansionListener() {
            @Override
            public final void onPanelExpanded(boolean z) {
                if (mNotificationPanelExpand != z) {
                    mNotificationPanelExpand = z;
                    updateFullscreenDisableState();
                }
            }

            @Override
            public final void onQsExpanded(boolean z) {
            }
        };
        this.mNPEListener = npeListener;
        this.mCallbacks = new ArrayList();
        this.mContext = context;
        this.mMainHandler = handler;
        this.mKeyguardStateController = keyguardStateController;
        this.mBroadcastSender = broadcastSender;
        ContentObserver contentObserver = new ContentObserver(handler2) {
            @Override
            public final void onChange(boolean z) {
                boolean global = MiuiSettings.Global.getBoolean(mContext.getContentResolver(), "force_fsg_nav_bar");
                // The setting stores whether the line is hidden
                boolean global2 = !MiuiSettings.Global.getBoolean(mContext.getContentResolver(), "hide_gesture_line");
                Log.d("GestureObserver", "onChange: fullscreenGesture = " + global + ", gestureLineEnable = " + global2);
                // The main-handler task is posted only when either setting differs from its cached
                // value.
                if (global != mFullscreenGesture || global2 != mGestureLineEnable) {
                    mFullscreenGesture = global;
                    mGestureLineEnable = global2;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            ArrayList arrayList = GestureObserver.this.mCallbacks;
                            int size = arrayList.size();
                            while (true) {
                                int i = size - 1;
                                if (i >= 0) {
                                    // The list is read without a lock, newest entry first. No
                                    // callback type is left to call, and nothing fills the list.
                                    ((WeakReference) arrayList.get(i)).get();
                                    size = i;
                                } else {
                                    return;
                                }
                            }
                        }
                    });
                }
            }
        };
        // Seeded before registration, so the startup onChange posts nothing unless a setting
        // changed in between.
        mFullscreenGesture = MiuiSettings.Global.getBoolean(context.getContentResolver(), "force_fsg_nav_bar");
        mGestureLineEnable = !MiuiSettings.Global.getBoolean(context.getContentResolver(), "hide_gesture_line");
        // Both keys share one observer, registered for all users (-1).
        context.getContentResolver().registerContentObserver(Settings.Global.getUriFor("force_fsg_nav_bar"), false, contentObserver, -1);
        context.getContentResolver().registerContentObserver(Settings.Global.getUriFor("hide_gesture_line"), false, contentObserver, -1);
        // Runs the observer once at startup on its own handler, after registration.
        handler2.post(new Runnable() {
            @Override
            public final void run() {
                contentObserver.onChange(false);
            }
        });
        ((KeyguardStateControllerImpl) keyguardStateController).addCallback(keyguardCallback);
        ((PanelExpansionObserver) MiuiDependency.get(PanelExpansionObserver.class)).addCallback(npeListener);
        // Added directly to the manager's public listener collection, not through a method.
        controlPanelWindowManager.onWindowChangeListeners.add(ccListener);
        headsUpManager.addListener(headsUpChangedListener);
    }

    /**
     * Sends to the current user, with typeFrom naming the source of the change and isEnter
     * carrying the new state.
     */
    public final void sendFullscreenDisableBroadcast(String str, boolean z) {
        Intent intent = new Intent();
        intent.setAction("com.android.systemui.fsgesture");
        intent.putExtra("typeFrom", str);
        intent.putExtra("isEnter", z);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        this.mBroadcastSender.sendBroadcastAsUser(intent, UserHandle.CURRENT);
    }

    public final void updateFullscreenDisableState() {
        // True only while the notification panel or control center is expanded, no heads-up is
        // pinned and the keyguard is hidden. For example, opening the panel over the keyguard
        // yields false, so no broadcast is sent if the flag was already false.
        boolean z = (this.mNotificationPanelExpand || this.mControlCenterExpand) && !this.mInPinnedMode && !this.mKeyguardShowing;
        if (this.mStatusBarExpand != z) {
            this.mStatusBarExpand = z;
            sendFullscreenDisableBroadcast("typefrom_status_bar_expansion", z);
        }
    }

    public final void updateKeyguardFullscreenDisableState(boolean z) {
        boolean z2 = this.mKeyguardShowing && !this.mKeyguardOccluded && !this.mBouncerShowing;
        // On the forced path the broadcast goes out even when it repeats the previous value.
        if (this.mKeyguardDisable != z2 || z) {
            this.mKeyguardDisable = z2;
            sendFullscreenDisableBroadcast("typefrom_keyguard", z2);
        }
    }
}
