/*
 * Binds to the analytics package's TrackService and forwards events to it through the ITrackBinder
 * interface. init stores the context and background executor and makes one bind attempt; only
 * after that do trackEvent and trackEvents pass anything on. Each event call posts a task to the
 * executor, which sends through the binder under mTrackLock when a connection exists and drops the
 * event otherwise. When the service process dies, the death recipient unbinds, clears the binder
 * and queues a rebind on the executor.
 */
package com.miui.analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Slog;

import com.android.wm.shell.common.ShellExecutor;

import java.util.List;

public class MiuiTrackManagerImpl extends MiuiTrackManagerStub {
    private static final String TAG = "MiuiTrackManager";
    private static volatile MiuiTrackManagerImpl mTrackManager = null;
    private static final String SERVER_PKG_NAME = "com.miui.analytics";
    private static final String SERVER_CLASS_NAME = SERVER_PKG_NAME + ".onetrack.TrackService";
    private ServiceConnection mServiceConnection;

    /**
     * Guards mITrackBinder; every read and write of it takes this lock, including the remote track
     * calls.
     */
    private final Object mTrackLock = new Object();
    /**
     * Null until onServiceConnected sets it, and null again after closeOneTrackService; while it
     * is null, track tasks skip sending.
     */
    private ITrackBinder mITrackBinder;
    /**
     * Set only after init's first bind attempt returns, so track calls made before init are
     * dropped instead of using a null executor.
     */
    private boolean mInitComplete = false;
    private Context mContext;
    private ShellExecutor mBgExecutor;
    private static final int FLAG_NOT_LIMITED_BY_USER_EXPERIENCE_PLAN = 1;
    private static final int FLAG_NON_ANONYMOUS = 2;

    /**
     * Kept as one instance so removeCallbacks can cancel a pending rebind before a new one is
     * queued.
     */
    private Runnable mBindOneTrackService = new Runnable() {
        @Override
        public void run() {
            bindOneTrackService();
        }
    };

    /**
     * Called on a binder thread when the linked service process dies.
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Slog.e(TAG, "binderDied.");
            synchronized (mTrackLock) {
                // A binder already cleared by closeOneTrackService means the close and rebind are
                // skipped.
                if (mITrackBinder != null) {
                    closeOneTrackService(mContext, mServiceConnection);
                    // Schedule a rebind shortly after the service died
                    mBgExecutor.removeCallbacks(mBindOneTrackService);
                    mBgExecutor.executeDelayed(mBindOneTrackService, 200);
                }
            }
        }
    };

    /**
     * Returns without binding when init has not set a context or when a binder is already held. A
     * new ServiceConnection is created on each attempt and kept in mServiceConnection, so a later
     * unbind uses the connection that was actually bound.
     */
    private void bindOneTrackService() {
        if (mContext == null) {
            Slog.d(TAG, "bind context is null.");
            return;
        }

        synchronized (mTrackLock) {
            if (mITrackBinder != null) {
                Slog.d(TAG, "Track service already bind.");
                return;
            }
        }

        try {
            Intent trackService = new Intent();
            trackService.setClassName(SERVER_PKG_NAME, SERVER_CLASS_NAME);
            mServiceConnection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    synchronized (mTrackLock) {
                        // asInterface gives null for a null binder, and in that case no death link
                        // is made.
                        mITrackBinder = ITrackBinder.Stub.asInterface(service);
                        if (mITrackBinder != null) {
                            try {
                                // linkToDeath throws RemoteException when the service is already
                                // dead; the exception is only printed, and the binder stays set.
                                mITrackBinder.asBinder().linkToDeath(mDeathRecipient, 0);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Slog.d(TAG, "BindOneTrackService Success");
                }

                @Override
                public void onServiceDisconnected(ComponentName arg0) {
                    Slog.d(TAG, "OneTrack Service Disconnected");
                }
            };

            Slog.d(TAG, "Start Bind OneTrack Service");
            // BIND_AUTO_CREATE starts the service if it is not running. The connection arrives
            // later through onServiceConnected, not on return from this call.
            mContext.bindService(trackService, mServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
            Slog.e(TAG, "Bind OneTrack Service Exception");
        }
    }

    /**
     * Unlinks and unbinds only when both a binder and a connection exist, but always clears
     * mITrackBinder, so the next bindOneTrackService is not refused as already bound.
     */
    private void closeOneTrackService(Context context, ServiceConnection connection) {
        if (context == null) {
            Slog.d(TAG, "unbind context is null.");
            return;
        }
        synchronized (mTrackLock) {
            if (mITrackBinder != null && connection != null) {
                mITrackBinder.asBinder().unlinkToDeath(mDeathRecipient, 0);
                context.unbindService(connection);
                Slog.d(TAG, "unbind success.");
            } else {
                Slog.d(TAG, "unbind failed, connection is null");
            }

            mITrackBinder = null;
        }
    }

    @Override
    public void init(Context context, ShellExecutor bgExecutor) {
        mContext = context;
        mBgExecutor = bgExecutor;
        bindOneTrackService();
        mInitComplete = true;
    }

    @Override
    public void trackEvent(String appId, String pkg, String e) {
        if (!mInitComplete) return;
        mBgExecutor.execute(() -> {
            synchronized (mTrackLock) {
                try {
                    if (mITrackBinder != null) {
                        mITrackBinder.trackEvent(
                                appId, pkg, e, 0);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Follows the same path as trackEvent but sends the whole list in one remote call. It is not
     * declared on MiuiTrackManagerStub, so callers need the implementation type.
     */
    public void trackEvents(String appId, String pkg, List packageList) {
        if (!mInitComplete) return;
        mBgExecutor.execute(() -> {
            synchronized (mTrackLock) {
                try {
                    if (mITrackBinder != null) {
                        mITrackBinder.trackEvents(
                                appId, pkg, packageList, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
