/*
 * Binder plumbing for the two event calls. A caller gets an ITrackBinder from asInterface, the
 * Proxy writes each call into a Parcel and transacts it, and Stub.onTransact in the service reads
 * the Parcel back and calls the implementation. Both sides must write and read the same fields in
 * the same order: interface token, appId, pkg, the data or list, then flags.
 */
package com.miui.analytics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/** The analytics service's binder interface: it takes events as JSON strings for an app id. */
public interface ITrackBinder extends IInterface {
    String DESCRIPTOR = "com.miui.analytics.ITrackBinder";

    void trackEvent(String appId, String pkg, String data, int flags) throws RemoteException;

    void trackEvents(String appId, String pkg, List<String> dataList, int flags) throws RemoteException;

    /** The service side; asInterface gives the caller's side of a binder. */
    abstract class Stub extends Binder implements ITrackBinder {
        static final int TRANSACTION_trackEvent = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * FIRST_CALL_TRANSACTION is 1, so the codes are 1 and 2; both sides must use the same
         * codes.
         */
        static final int TRANSACTION_trackEvents = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITrackBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the service's own process the local object is returned and calls skip parceling;
            // a null binder gives null, and any other binder gives a Proxy.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITrackBinder) {
                return (ITrackBinder) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_trackEvent || code == TRANSACTION_trackEvents) {
                // enforceInterface checks the token written by writeInterfaceToken and throws on a
                // mismatch, before any field is read.
                data.enforceInterface(DESCRIPTOR);
                String appId = data.readString();
                String pkg = data.readString();
                if (code == TRANSACTION_trackEvent) {
                    trackEvent(appId, pkg, data.readString(), data.readInt());
                } else {
                    trackEvents(appId, pkg, data.createStringArrayList(), data.readInt());
                }
                reply.writeNoException();
                return true;
            }
            // Other codes go to Binder's own handling, which answers the standard transactions and
            // returns false for unknown ones.
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements ITrackBinder {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void trackEvent(String appId, String pkg, String data, int flags) throws RemoteException {
                Parcel in = Parcel.obtain();
                in.writeInterfaceToken(DESCRIPTOR);
                in.writeString(appId);
                in.writeString(pkg);
                in.writeString(data);
                in.writeInt(flags);
                transact(TRANSACTION_trackEvent, in);
            }

            @Override
            public void trackEvents(String appId, String pkg, List<String> dataList, int flags) throws RemoteException {
                Parcel in = Parcel.obtain();
                in.writeInterfaceToken(DESCRIPTOR);
                in.writeString(appId);
                in.writeString(pkg);
                in.writeStringList(dataList);
                in.writeInt(flags);
                transact(TRANSACTION_trackEvents, in);
            }

            private void transact(int code, Parcel in) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 makes a blocking call that waits for the reply. readException
                    // rethrows an exception the service wrote, and otherwise reads the
                    // no-exception marker.
                    mRemote.transact(code, in, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled here on success or failure, so callers must not
                    // touch in after transact.
                    reply.recycle();
                    in.recycle();
                }
            }
        }
    }
}
