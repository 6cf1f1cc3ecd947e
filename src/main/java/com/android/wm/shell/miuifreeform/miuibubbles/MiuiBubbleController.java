/*
 * Coordinates the floating bubble overlay. The constructor builds the bubble data, positioner,
 * broadcast receivers and settings observers. It seeds the default bubble apps into secure
 * settings, then registers for screen, gesture and screenshot broadcasts and for several setting
 * changes. The stack view is created lazily and attached to the WindowManager once. Each bubble is
 * then drawn by a per-bubble async inflation task that is restarted on every update. Visibility
 * requests are gated by shouldShow and pass through the main executor to the stack view's handler.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Slog;
import android.view.WindowManager;

import com.android.systemui.statusbar.notification.ExpandedNotification;
import com.android.wm.shell.miuifreeform.MiuiFreeformModePinHandler;
import com.android.wm.shell.miuifreeform.miuibubbles.data.EdgeState;
import com.android.wm.shell.miuifreeform.miuibubbles.data.MiuiBubbleEntry;
import com.android.wm.shell.miuifreeform.miuibubbles.settings.MiuiBubbleSettings;
import com.android.wm.shell.miuifreeform.miuibubbles.utils.FocusModeUtils;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleStackView;
import com.android.wm.shell.miuifreeform.miuibubbles.views.StackVisibilityRunnable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import miui.app.MiuiBubbleApp;

public final class MiuiBubbleController {

    public final KeyguardManager mKeyguardManager;
    /**
     * Set just before addView so the stack window is attached at most once; nothing in this class
     * resets it.
     */
    public boolean mAddedToWindowManager;
    public final MiuiBubbleSettingsObserver mBubbleContentObserver;
    public final MiuiBubbleData mBubbleData;
    public final MiuiBubblePositioner mBubblePositioner;
    public final MiuiBubbleStateReceiver mBubblesReceiver;
    public final Context mContext;
    public final MiuiBubbleSettingsObserver mDesktopModeObserver;
    public final MiuiBubbleSettingsObserver mFocusModeObserver;
    public final Handler mHandler;
    public final MiuiBubblesExecutor mMainExecutor;
    public final MiuiBubbleSettingsObserver mMiuiBubbleAppChangeObserver;
    public final MiuiBubbleNotificationListener mMiuiBubbleNotification = new MiuiBubbleNotificationListener(this);
    public final MiuiFreeformModePinHandler mPinHandler;
    public final MiuiBubbleStateReceiver mScreenshotReceiver;
    public final MiuiBubbleSettingsObserver mSidebarBoundsObserver;
    /**
     * Null until ensureStackViewCreated runs, so readers here check it before use.
     */
    public MiuiBubbleStackView mStackView;
    public final WindowManager mWindowManager;

    /**
     * Updates the pinned bubble of the notification's app with the new notification.
     */
    public final void popBubbleNotification(ExpandedNotification sbn) {
        String pkgName = sbn.mPkgName;
        int userId = sbn.getUserId();
        MiuiBubble sameAppBubble = null;
        // Walks the bubbles in list order; only the first bubble with the same package and user is
        // considered.
        List<MiuiBubble> bubbles = (List<MiuiBubble>) mBubbleData.mBubbles;
        for (int i = 0; i < bubbles.size(); i++) {
            MiuiBubble bubble = bubbles.get(i);
            if (TextUtils.equals(bubble.bubbleEntry.packageName, pkgName) && bubble.bubbleEntry.userId == userId) {
                sameAppBubble = bubble;
                break;
            }
        }
        // A bubble counts as pinned only if its icon exists and sits in the PINNED edge state. For
        // example, if app x has an unpinned bubble first and a pinned one second, the loop stops
        // at the first, and nothing is updated.
        MiuiBubble pinnedBubble = null;
        if (sameAppBubble != null && sameAppBubble.mIconView != null
                && sameAppBubble.mIconView.isEdgeState(EdgeState.PINNED)) {
            pinnedBubble = sameAppBubble;
        }
        if (pinnedBubble != null && sbn.mPkgName.equals(pinnedBubble.bubbleEntry.packageName)) {
            MiuiBubbleEntry bubbleEntry = pinnedBubble.bubbleEntry;
            // The new notification replaces the entry's old one in place, then the bubble reloads
            // from the entry and is re-inflated so the view shows it.
            bubbleEntry.mSbn = sbn;
            pinnedBubble.updateEntryData(bubbleEntry);
            inflateAndAddOrUpdate(pinnedBubble);
        }
    }

    /**
     * Receivers and observers are built before any registration below, and the data listener is
     * attached only after MiuiBubbleData is constructed.
     */
    public MiuiBubbleController(Context context, MiuiFreeformModePinHandler miuiFreeformModePinHandler, Handler handler) {
        MiuiBubbleDataListener dataListener = new MiuiBubbleDataListener(this);
        this.mBubblesReceiver = new MiuiBubbleStateReceiver(this, 0);
        this.mScreenshotReceiver = new MiuiBubbleStateReceiver(this, 1);
        this.mFocusModeObserver = new MiuiBubbleSettingsObserver(this, 0);
        this.mSidebarBoundsObserver = new MiuiBubbleSettingsObserver(this, 1);
        this.mMiuiBubbleAppChangeObserver = new MiuiBubbleSettingsObserver(this, 2);
        this.mBubbleContentObserver = new MiuiBubbleSettingsObserver(this, 3);
        this.mDesktopModeObserver = new MiuiBubbleSettingsObserver(this, 4);
        this.mContext = context;
        this.mPinHandler = miuiFreeformModePinHandler;
        this.mHandler = handler;
        this.mMainExecutor = new MiuiBubblesExecutor(handler);
        MiuiBubbleData miuiBubbleData = new MiuiBubbleData(this);
        this.mBubbleData = miuiBubbleData;
        this.mKeyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        this.mWindowManager = windowManager;
        this.mBubblePositioner = new MiuiBubblePositioner(context, windowManager, miuiFreeformModePinHandler);
        miuiBubbleData.mListener = dataListener;
        // Register the default bubble apps as checked and persist the resulting settings.
        MiuiBubbleSettings.mContext = new WeakReference<>(context);
        ArrayMap<String, MiuiBubbleApp> defaultApps = new ArrayMap<>();
        // Each package in the string-array resource becomes a checked app for the current user.
        for (String packageName : context.getResources().getStringArray(2130903161)) {
            MiuiBubbleApp app = new MiuiBubbleApp(packageName, UserHandle.myUserId());
            app.setChecked(true);
            defaultApps.put(packageName, app);
        }
        ArrayMap<String, MiuiBubbleApp> bubbleAppMaps = MiuiBubbleSettings.mBubbleAppMaps;
        // putAll overwrites any existing map entry with the same package key, so defaults win over
        // earlier values before updateBubbleAppStates runs.
        bubbleAppMaps.putAll(defaultApps);
        MiuiBubbleSettings.updateBubbleAppStates(context);
        Slog.i("MiuiBubbleSettings", "initBubbleApps: mBubbleAppMaps=" + bubbleAppMaps);
        // Builds a comma-joined list of each app's getSpString, e.g. two apps give "s1,s2" with no
        // trailing comma.
        StringBuilder appSettings = new StringBuilder();
        for (MiuiBubbleApp app : bubbleAppMaps.values()) {
            if (appSettings.length() > 0) {
                appSettings.append(",");
            }
            appSettings.append(app.getSpString());
        }
        // This write happens before the app-settings observer is registered below, so that
        // observer does not react to the initial value.
        Settings.Secure.putString(context.getContentResolver(), "miui_bubble_app_settings", appSettings.toString());
        Settings.Secure.putIntForUser(context.getContentResolver(), "miui_bubbles_notification_switch",
                MiuiBubbleSettings.isBubbleNotificationSwitchOpen(context) ? 1 : 0, UserHandle.myUserId());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        intentFilter.addAction("com.android.systemui.fsgesture");
        // Listens for all users; a null handler means onReceive runs on the main thread.
        this.mContext.registerReceiverAsUser(this.mBubblesReceiver, UserHandle.ALL, intentFilter, (String) null, (Handler) null, 2);
        // Only senders holding the named permission can deliver the screenshot broadcast.
        this.mContext.registerReceiver(this.mScreenshotReceiver, new IntentFilter("miui.intent.TAKE_SCREENSHOT"), "miui.permission.USE_INTERNAL_GENERAL_API", (Handler) null, 2);
        Context context2 = this.mContext;
        // One try covers every registration, so an exception from any of them skips all
        // registrations after it.
        try {
            context2.getContentResolver().registerContentObserver(Settings.Global.getUriFor("settings_focus_mode_status"), true, this.mFocusModeObserver);
            context2.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("sidebar_bounds"), true, this.mSidebarBoundsObserver);
            context2.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("miui_bubble_app_settings"), true, this.mMiuiBubbleAppChangeObserver);
            context2.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("all_app_workespace_status"), true, this.mBubbleContentObserver);
            context2.getContentResolver().registerContentObserver(Settings.System.getUriFor("miui_dkt_mode"), false, this.mDesktopModeObserver, -2);
        } catch (Exception unused) {
        }
    }

    /**
     * Safe to call repeatedly: the view is built once and kept non-focusable, and the window is
     * added only while the flag is false.
     */
    public final void ensureStackViewCreated() {
        if (this.mStackView == null) {
            MiuiBubbleStackView miuiBubbleStackView = new MiuiBubbleStackView(this.mContext, this);
            this.mStackView = miuiBubbleStackView;
            miuiBubbleStackView.setFocusable(false);
        }
        MiuiBubbleStackView miuiBubbleStackView2 = this.mStackView;
        if (miuiBubbleStackView2 != null && !this.mAddedToWindowManager) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-1, -1, 2002, 16777256, -3);
            layoutParams.type = 2027;
            layoutParams.setTrustedOverlay();
            layoutParams.setFitInsetsTypes(0);
            layoutParams.softInputMode = 16;
            // Each add gets a fresh Binder as its window token.
            layoutParams.token = new Binder();
            layoutParams.packageName = this.mContext.getPackageName();
            layoutParams.setTitle("MiuiBubbles");
            layoutParams.gravity = 48;
            layoutParams.layoutInDisplayCutoutMode = 3;
            layoutParams.privateFlags |= 16;
            try {
                this.mAddedToWindowManager = true;
                this.mWindowManager.addView(miuiBubbleStackView2, layoutParams);
                // The positioner is refreshed only after the view is attached, and only if addView
                // did not throw.
                this.mBubblePositioner.update();
                Slog.i("MiuiBubbleController", "addToWindowManagerMaybe: " + miuiBubbleStackView2);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Attaches the stack window first so the inflation task has a live stack view to add the
     * bubble to.
     */
    public final void inflateAndAddOrUpdate(MiuiBubble miuiBubble) {
        ensureStackViewCreated();
        MiuiBubbleData miuiBubbleData = this.mBubbleData;
        Objects.requireNonNull(miuiBubbleData);
        MiuiBubbleDataRef miuiBubbleDataRef = new MiuiBubbleDataRef(miuiBubbleData);
        Context context = this.mContext;
        MiuiBubbleStackView miuiBubbleStackView = this.mStackView;
        MiuiBubbleInflateTask miuiBubbleInflateTask = miuiBubble.mInflationTask;
        // True for a task still PENDING or RUNNING; such a task is cancelled with interruption so
        // only the newest inflation finishes.
        boolean isRunning = (miuiBubbleInflateTask == null || miuiBubbleInflateTask.getStatus() == AsyncTask.Status.FINISHED) ? false : true;
        if (isRunning) {
            miuiBubble.mInflationTask.cancel(true);
        }
        MiuiBubbleInflateTask miuiBubbleInflateTask2 = new MiuiBubbleInflateTask(miuiBubble, context, this, miuiBubbleStackView, miuiBubbleDataRef, miuiBubble.mMainExecutor);
        miuiBubble.mInflationTask = miuiBubbleInflateTask2;
        // AsyncTask.execute runs the task off the main thread; the task reaches the data through
        // the MiuiBubbleDataRef wrapper and reports back on the bubble's own executor.
        miuiBubbleInflateTask2.execute(new Void[0]);
    }

    /**
     * A request to show is ANDed with shouldShow, so hiding always wins. For example, visible=true
     * while the keyguard is locked yields show=false.
     */
    public final void onVisibilityChanged(boolean visible) {
        this.mMainExecutor.execute(() -> {
            boolean show = visible && shouldShow();
            MiuiBubbleStackView stackView = this.mStackView;
            if (stackView != null) {
                // The final change is posted again to the stack view's own handler; with no stack
                // view the request is dropped.
                stackView.mHandler.post(new StackVisibilityRunnable(stackView, show));
            }
        });
    }

    /**
     * An unknown key is only logged; dismissal happens only for a bubble currently in the stack.
     */
    public final void removeBubble(int key, int reason) {
        Slog.i("MiuiBubbleController", "removeBubble: " + key + " reason=" + reason);
        MiuiBubbleData miuiBubbleData = this.mBubbleData;
        if (miuiBubbleData.getBubbleInStackWithKey(key) != null) {
            miuiBubbleData.dismissBubbleWithKey(key, reason);
        }
    }

    public final boolean shouldShow() {
        boolean show = false;
        // All three must hold: focus mode finished, keyguard unlocked, and the workspace setting
        // not 0. An unset setting reads as -1 and so allows showing.
        if (FocusModeUtils.hasFinishFocusMode(this.mContext) && !this.mKeyguardManager.isKeyguardLocked() && Settings.Secure.getInt(this.mContext.getContentResolver(), "all_app_workespace_status", -1) != 0) {
            show = true;
        }
        return show;
    }
}
