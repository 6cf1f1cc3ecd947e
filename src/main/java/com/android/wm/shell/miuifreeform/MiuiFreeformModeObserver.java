/*
 * Watches several system settings, activity resumes and three broadcasts, and turns each relevant
 * change into a call on the shared MiuiFreeformModeController, mostly to leave every freeform
 * window. The constructor registers the broadcast receiver, six setting observers and an activity
 * observer, so listening starts as soon as the object exists and is never undone here. Setting
 * changes arrive on each observer's own handler, and controller work is then posted to the front
 * of mMainHandler. Broadcasts are delivered on mMainHandler directly, while the activity observer
 * calls the controller straight from its binder callback.
 */
package com.android.wm.shell.miuifreeform;

import static android.app.ActivityTaskManager.INVALID_TASK_ID;

import android.app.ActivityManager;
import android.app.IMiuiActivityObserver;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.provider.Settings;
import android.util.Slog;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.xiaomi.freeform.MiuiFreeformStub;

import miui.window.MiuiFrameworkExtras;

public class MiuiFreeformModeObserver {
    private static final String TAG = "MiuiFreeformModeObserver";
    private static final String ACTION_LAUNCH_FULLSCREEN_FROM_FREEFORM = "miui.intent.action_launch_fullscreen_from_freeform";
    private static final String PARENTALCONTROLS_PACKAGE = "jp.softbank.mb.parentalcontrols";
    private static final String PARENTALCONTROLS_ACTIVITY = "jp.co.daj.consumer.ifilter.blocker.BlockActivity";
    private static final String FAMILYSMILE_PACKAGE = "jp.netstar.familysmile";
    private static final String FAMILYSMILE_ACTIVITY = "jp.netstar.familysmile.appwatch.AppWatchBlockActivity";
    private static final String MIUI_OPTIMIZATION = "miui_optimization";
    private static final String SUPPORTS_FREEFORM_WINDOW_MANAGERMENT = "enable_freeform_support";
    private static final String POWERMODE_SUPERSAVE_OPEN = "power_supersave_mode_open";
    private static final String FOCUS_MODE_STATUS = "settings_focus_mode_status";
    private static final String SP_IN_KID_MODE = "kid_mode_status";
    /**
     * Built as a field initializer so its mFilter is ready before the constructor passes it to
     * registerReceiver.
     */
    private FreeFormReceiver mFreeFormReceiver = new FreeFormReceiver();
    private final IMiuiActivityObserver mMiuiActivityObserver;
    private ContentObserver mKidModeObserver;
    /**
     * Each setting observer gets its own Handler with no callback and synchronous messages, which
     * uses the looper of the thread constructing this object; onChange runs there.
     */
    private ContentObserver mOneHandyModeActivatedObserver = new OneHandyModeObserver(
            new Handler(null, false));
    private ContentObserver mMiuiOptObserver = new MiuiOptObserver(
            new Handler(null, false));
    private ContentObserver mSupportsFreeformWindowManagementObserver = new FreeformSupportObserver(
            new Handler(null, false));
    private ContentObserver mSuperPowerOpenObserver = new SuperPowerObserver(
            new Handler(null, false));
    private ContentObserver mFocusModeObserver = new FocusModeObserver(
            new Handler(null, false));

    private final Context mContext;
    private final Handler mMainHandler;
    private final MiuiFreeformModeController mMiuiFreeformModeController;

    public MiuiFreeformModeObserver(Context context, Handler mainHandler,
            MiuiFreeformModeController miuiFreeformModeController) {
        mKidModeObserver = new KidModeObserver(new Handler(null, false));

        mMiuiActivityObserver = new MiuiActivityObserver();
        mContext = context;
        mMainHandler = mainHandler;
        mMiuiFreeformModeController = miuiFreeformModeController;
        // Only the receiver registration is guarded, so a failing isMIUIProduct or
        // registerReceiver is logged and the setting and activity observers are still registered.
        // Passing mMainHandler makes onReceive run on that handler, and the null permission
        // accepts the actions from any sender.
        try {
            boolean isMiui = MiuiFreeformStub.getInstance().isMIUIProduct();
            if (isMiui) {
                mContext.registerReceiver(mFreeFormReceiver, mFreeFormReceiver.mFilter, null, mMainHandler);
            }
        } catch (Exception e) {
            Slog.d(TAG, "registerReceiver err :", e);
        }
        // With notifyForDescendants false each observer fires only for its exact URI; these four
        // are registered for user 0, while the last two use USER_ALL and see changes from every
        // user.
        mContext.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("one_handed_mode_activated"),
                false, mOneHandyModeActivatedObserver, 0);
        mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor(POWERMODE_SUPERSAVE_OPEN),
                false, mSuperPowerOpenObserver, 0);
        mContext.getContentResolver().registerContentObserver(Settings.Global.getUriFor(FOCUS_MODE_STATUS),
                false, mFocusModeObserver, 0);
        mContext.getContentResolver().registerContentObserver(Settings.Global.getUriFor(SP_IN_KID_MODE),
        false, mKidModeObserver, 0);
        mContext.getContentResolver().registerContentObserver(Settings.Secure.getUriFor(MIUI_OPTIMIZATION),
                false, mMiuiOptObserver, UserHandle.USER_ALL);
        mContext.getContentResolver().registerContentObserver(
                Settings.Global.getUriFor(SUPPORTS_FREEFORM_WINDOW_MANAGERMENT), false,
                mSupportsFreeformWindowManagementObserver, UserHandle.USER_ALL);
        registerActivityObserver();

    }

    private void registerActivityObserver() {
        try {
            // The empty Intent is passed as the second argument as it stands; any exception is
            // printed and swallowed, so construction still completes without activity callbacks.
            MiuiFrameworkExtras.registerActivityObserver(mMiuiActivityObserver,
                    new Intent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a value of exactly 1, read for the resolver's user with default 0, pins all freeform
     * windows; turning the mode off changes nothing here.
     */
    class OneHandyModeObserver extends ContentObserver {
        public OneHandyModeObserver(Handler handler) {
            super(handler);
        }

        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            final ContentResolver resolver = mContext.getContentResolver();
            int value = Settings.Secure.getIntForUser(resolver,
                    "one_handed_mode_activated", 0, resolver.getUserId());
            boolean oneHandyModeActive = value == 1;
            if (oneHandyModeActive) {
                // postAtFrontOfQueue puts the controller call ahead of work already queued on the
                // main handler, so the reaction is not delayed behind it.
                mMainHandler.postAtFrontOfQueue(() -> {
                    mMiuiFreeformModeController.pinAllFreeForm();
                });
            }
        }
    }

    class MiuiOptObserver extends ContentObserver {
        public MiuiOptObserver(Handler handler) {
            super(handler);
        }

        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // The trigger is a Secure setting, but the decision reads a system property; when that
            // property is unset the default is true unless ro.miui.cts equals "1". Example:
            // property unset and ro.miui.cts "1" gives miuiOpt false, so exitAllFreeform is
            // posted.
            boolean miuiOpt = SystemProperties.getBoolean("persist.sys.miui_optimization",
                    !"1".equals(SystemProperties.get("ro.miui.cts")));
            if (!miuiOpt) {
                mMainHandler.postAtFrontOfQueue(() -> {
                    Slog.d(TAG, "close miui optimization");
                    mMiuiFreeformModeController.exitAllFreeform();
                });
            }
            // Runs on every change whatever the value, on this observer's thread, and may finish
            // before the posted exit runs.
            MiuiFreeformModeStatus.updateStatus(mContext);
        }
    }

    class FreeformSupportObserver extends ContentObserver {
        public FreeformSupportObserver(Handler handler) {
            super(handler);
        }

        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // The setting value is not read here; every change just recomputes the status from the
            // context.
            MiuiFreeformModeStatus.updateStatus(mContext);
        }
    }

    class SuperPowerObserver extends ContentObserver {
        public SuperPowerObserver(Handler handler) {
            super(handler);
        }

        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            final ContentResolver resolver = mContext.getContentResolver();
            // Reads user 0 explicitly with default 0, and any nonzero value counts as on, unlike
            // the observers that need exactly 1.
            int value = Settings.System.getIntForUser(resolver, POWERMODE_SUPERSAVE_OPEN, 0,0);
            boolean superPowerOpen = value != 0;
            if (superPowerOpen) {
                mMainHandler.postAtFrontOfQueue(() -> {
                    Slog.d(TAG, "enter superPower");
                    mMiuiFreeformModeController.exitAllFreeform();
                });
            }
        }
    }

    class FocusModeObserver extends ContentObserver {

        public FocusModeObserver(Handler handler) {
            super(handler);
        }

        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            final ContentResolver resolver = mContext.getContentResolver();
            // Only exactly 1 counts as active, so a value of 2 or a missing setting, which
            // defaults to 0, is ignored.
            int value = Settings.Global.getInt(resolver, FOCUS_MODE_STATUS, 0);
            boolean focusModeActive = value == 1;
            if (focusModeActive) {
                mMainHandler.postAtFrontOfQueue(() -> {
                    Slog.d(TAG, "enter FocusMode");
                    mMiuiFreeformModeController.exitAllFreeform();
                });
            }
        }
    }

    class KidModeObserver extends ContentObserver {
        public KidModeObserver(Handler handler) {
            super(handler);
        }

        public void onChange(boolean selfChange, final Uri uri) {
            super.onChange(selfChange, uri);
            final ContentResolver resolver = mContext.getContentResolver();
            // Same rule as focus mode: exactly 1 posts the exit, and leaving kid mode triggers
            // nothing.
            int value = Settings.Global.getInt(resolver, SP_IN_KID_MODE, 0);
            boolean kidModeActive = value == 1;
            if (kidModeActive) {
                mMainHandler.postAtFrontOfQueue(() -> {
                    Slog.d(TAG, "enter KidMode");
                    mMiuiFreeformModeController.exitAllFreeform();
                });
            }
        }
    }

    /**
     * Of the five callbacks only activityResumed does anything; the others are empty.
     */
    class MiuiActivityObserver extends IMiuiActivityObserver.Stub {
        @Override
        public void activityIdle(Intent intent) {
        }

        @Override
        public void activityResumed(Intent intent) {
            Slog.d(TAG, "activityResumed() intent： " + intent);
            ComponentName cn = intent.getComponent();
            // Both package and class must match the same pair, so another activity of either
            // package does not trigger the exit, and a resumed intent without a component is
            // skipped.
            if (cn != null && ((PARENTALCONTROLS_PACKAGE.equals(cn.getPackageName())
                    && PARENTALCONTROLS_ACTIVITY.equals(cn.getClassName()))
                    || (FAMILYSMILE_PACKAGE.equals(cn.getPackageName())
                    && FAMILYSMILE_ACTIVITY.equals(cn.getClassName())))
            ) {
                // Parental-control block screens must not stay inside a freeform window
                Slog.d(TAG, "exit from familysmile and parentalcontrols activity resumed mCurrentWindowMode == GESTURE_WINDOWING_MODE_FREEFORM");
                // Called directly on the callback's thread, not posted to mMainHandler as the
                // setting observers do.
                mMiuiFreeformModeController.exitAllFreeform();
            }
        }

        @Override
        public void activityPaused(Intent intent) {
        }

        @Override
        public void activityStopped(Intent intent) {
        }

        @Override
        public void activityDestroyed(Intent intent) {
        }
    }

    final class FreeFormReceiver extends BroadcastReceiver {
        private static final String EXTRA_FULLSCREEN_STATE_NAME = "state";
        private static final String ACTION_FULLSCREEN_STATE_CHANGE = "com.miui.fullscreen_state_change";
        private static final String FULLSCREEN_STATE_TO_HOME = "toHome";
        private static final String FULLSCREEN_STATE_TO_RECENTS = "toRecents";
        private static final String FREEFORM_STATE_TO_TASK_SNAPSHOT = "taskSnapshot";
        private static final String STATE_CLOSE_WINDOW = "closeWindow";
        /**
         * Read by the outer constructor when registering; it lists the three actions handled in
         * onReceive.
         */
        IntentFilter mFilter;
        public FreeFormReceiver() {
            mFilter = new IntentFilter();
            mFilter.addAction(ACTION_FULLSCREEN_STATE_CHANGE);
            mFilter.addAction(Intent.ACTION_USER_SWITCHED);
            mFilter.addAction(MiuiFreeformModeObserver.ACTION_LAUNCH_FULLSCREEN_FROM_FREEFORM);
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception while handling a broadcast is printed and swallowed so the receiver
            // keeps working.
            try {
                String action = intent.getAction();
                Slog.d(TAG, "handleFreeFormReceiver intent=" + intent + " ," + "action=" + action);
                if (Intent.ACTION_USER_SWITCHED.equals(action)) {
                    // The new user id defaults to 0 and is only logged; every user switch exits
                    // all freeform windows regardless of it.
                    final int newUserId = intent.getIntExtra(Intent.EXTRA_USER_HANDLE, 0);
                    Slog.d(TAG, "exit freeform for user switch new userId: " + newUserId);
                    mMiuiFreeformModeController.exitAllFreeform();
                } else if (ACTION_FULLSCREEN_STATE_CHANGE.equals(action)) {
                    final Bundle state = intent.getExtras();
                    // A state-change broadcast without extras carries no state name and is
                    // ignored.
                    if (state == null) {
                        return;
                    }
                    final String stateName = state.getString(EXTRA_FULLSCREEN_STATE_NAME);
                    Slog.d(TAG, "ACTION_FULLSCREEN_STATE_CHANGE stateName: " + stateName);
                    // Going home or to recents: in desktop mode the controller first tries an auto
                    // layout with no specific task, applies the computed bounds only if
                    // preAutoLayout returns true, then shows hidden freeform windows; otherwise
                    // every freeform window is turned into a mini window.
                    if (FULLSCREEN_STATE_TO_HOME.equals(stateName) ||
                            FULLSCREEN_STATE_TO_RECENTS.equals(stateName)) {
                        if (MiuiDesktopModeStatus.isActive()) {
                            if (mMiuiFreeformModeController.preAutoLayout(INVALID_TASK_ID, false)) {
                                mMiuiFreeformModeController.updateBoundsToAutoLayoutResult();
                            }
                            mMiuiFreeformModeController.showAllHiddenFreeform();
                        } else {
                            mMiuiFreeformModeController.allFreeformFromFreeformToMini();
                        }
                    } else if (FREEFORM_STATE_TO_TASK_SNAPSHOT.equals(stateName)) {
                        mMiuiFreeformModeController.snapshotAllFreeform();
                    } else if (STATE_CLOSE_WINDOW.equals(stateName)
                            && MiuiDesktopModeStatus.isActive()) {
                        if (mMiuiFreeformModeController.preAutoLayout(INVALID_TASK_ID, false)) {
                            mMiuiFreeformModeController.updateBoundsToAutoLayoutResult();
                        }
                        mMiuiFreeformModeController.showAllHiddenFreeform();
                    }
                } else if (ACTION_LAUNCH_FULLSCREEN_FROM_FREEFORM.equals(action)) {
                    final Bundle extras = intent.getExtras();
                    if (extras != null) {
                        String packageName = extras.getString("packageName");
                        // getInt returns 0 when the extra is missing, so the lookup then uses user
                        // 0.
                        int userId = extras.getInt("userID");
                        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo =
                                mMiuiFreeformModeController.getMiuiFreeFormModeTask(packageName, userId);
                        Slog.d(TAG, "ACTION_LAUNCH_FULLSCREEN_FROM_FREEFORM"
                                + " packageName: " + packageName
                                + " userId: " + userId
                                + " miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo
                        );
                        // A null result means the controller has no freeform task for that package
                        // and user, and the broadcast is dropped without a maximize transition.
                        if (miuiFreeformModeTaskInfo != null) {
                            mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler()
                                    .getMiuiFreefromAnimation()
                                    .startMaximizeShellTransition(miuiFreeformModeTaskInfo);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
