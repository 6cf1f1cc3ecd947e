// Stand-in for the open-source window-manager shell library's SingleInstanceRemoteListener.
package com.android.wm.shell.common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Slog;

import java.util.function.Consumer;

/** Holds one remote listener at a time, attaching the controller's callback while one is held. */
public class SingleInstanceRemoteListener<C extends RemoteCallable, L extends IInterface> {
    /**
     * With no listener held, call returns silently in this stub, unlike the shell library, which
     * logs an error before returning.
     */
    private static final String TAG = "SingleInstanceRemoteListener";

    C mCallableController;
    L mListener;
    private final Consumer<C> mOnRegisterCallback;
    private final Consumer<C> mOnUnregisterCallback;
    private final IBinder.DeathRecipient mListenerDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            C controller = mCallableController;
            controller.getRemoteCallExecutor().execute(() -> {
                mListener = null;
                mOnUnregisterCallback.accept(controller);
            });
        }
    };

    public SingleInstanceRemoteListener(C controller, Consumer<C> onRegisterCallback,
            Consumer<C> onUnregisterCallback) {
        mCallableController = controller;
        mOnRegisterCallback = onRegisterCallback;
        mOnUnregisterCallback = onUnregisterCallback;
    }

    public void register(L listener) {
        if (mListener != null) {
            mListener.asBinder().unlinkToDeath(mListenerDeathRecipient, 0);
        }
        if (listener != null) {
            try {
                listener.asBinder().linkToDeath(mListenerDeathRecipient, 0);
            } catch (RemoteException e) {
                Slog.e(TAG, "Failed to link to death");
                return;
            }
        }
        mListener = listener;
        mOnRegisterCallback.accept(mCallableController);
    }

    public void unregister() {
        if (mListener != null) {
            mListener.asBinder().unlinkToDeath(mListenerDeathRecipient, 0);
        }
        mListener = null;
        if (mCallableController != null) {
            mOnUnregisterCallback.accept(mCallableController);
        }
    }

    /** Calls the held listener, if any. */
    public void call(RemoteCall<L> handler) {
        if (mListener == null) {
            return;
        }
        try {
            handler.accept(mListener);
        } catch (RemoteException e) {
            Slog.e(TAG, "Failed remote call", e);
        }
    }

    /** A call on the remote listener. */
    public interface RemoteCall<L> {
        void accept(L l) throws RemoteException;
    }
}
