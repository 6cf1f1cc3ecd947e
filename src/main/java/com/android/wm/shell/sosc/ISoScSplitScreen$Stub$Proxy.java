/*
 * Client-side half of the ISoScSplitScreen Binder interface: each call packs its arguments into a
 * Parcel and sends them through the held IBinder to the process that implements
 * ISoScSplitScreen$Stub. Every method follows the same sequence. It writes the interface token,
 * writes the arguments in a fixed order, transacts with a numeric code and recycles the parcels in
 * finally. The code and the order must match the stub's onTransact case exactly, or the receiver
 * reads the wrong fields or rejects the call. Only getSoScSplitInfo, onGoingToRecentsLegacy and
 * onStartingSplitLegacy wait for a reply, and all the other methods are one-way.
 */
package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.UserHandle;
import android.view.RemoteAnimationAdapter;
import android.view.RemoteAnimationTarget;
import android.window.RemoteTransition;

/**
 * ISoScSplitScreen$Stub.asInterface creates one of these when the Binder it is given holds no
 * local ISoScSplitScreen.
 */
class ISoScSplitScreen$Stub$Proxy implements ISoScSplitScreen {
    /**
     * Every call is sent through this remote Binder. It is set once in the constructor and never
     * reassigned here.
     */
    private IBinder mRemote;

    public ISoScSplitScreen$Stub$Proxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        // Returns the wrapped remote Binder itself, which is also what each method passes to
        // Parcel.obtain.
        return this.mRemote;
    }

    @Override
    public void exitSplitScreen(int splitstage) throws RemoteException {
        // The Parcel comes from a pool and must be returned with recycle. The finally block does
        // that even when transact throws.
        Parcel data = Parcel.obtain(asBinder());
        try {
            // The token goes first because the stub's enforceInterface checks it before reading
            // any argument, so a call tagged with another descriptor is refused.
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeInt(splitstage);
            // Code 6 is TRANSACTION_exitSplitScreen in the stub. Flag 1 (IBinder.FLAG_ONEWAY) with
            // a null reply makes the call one-way: this thread does not wait for the other side,
            // and exceptions thrown there do not come back here.
            this.mRemote.transact(6, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void exitSplitScreenOnHide(boolean exitSplitScreenOnHide) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeBoolean(exitSplitScreenOnHide);
            // Code 7 matches TRANSACTION_exitSplitScreenOnHide, and the call is one-way like the
            // other void calls.
            this.mRemote.transact(7, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    /**
     * Returns the same constant that is written as the interface token, so the two cannot
     * disagree.
     */
    public String getInterfaceDescriptor() {
        return ISoScSplitScreen.DESCRIPTOR;
    }

    @Override
    public Bundle getSoScSplitInfo() throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        // This call waits for an answer, so it needs a second Parcel. Both parcels are recycled in
        // finally, the reply first.
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            // Flag 0 makes this a blocking call: the thread stays here until the remote
            // getSoScSplitInfo returns and the stub has written the reply.
            this.mRemote.transact(24, data, reply, 0);
            // The stub writes a no-exception marker before the result. readException consumes that
            // marker, or it rethrows here an exception reported by the remote side, in which case
            // no Bundle is read.
            reply.readException();
            // readTypedObject reads a presence flag first, so a null Bundle written by the remote
            // side comes back as null rather than failing.
            return (Bundle) reply.readTypedObject(Bundle.CREATOR);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onGestureEnd(int splitPosition) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeInt(splitPosition);
            // Code 26 is onGestureEnd and code 25 is onGestureStart. Both send the same layout, a
            // single int, so swapping the codes would silently call the wrong method.
            this.mRemote.transact(26, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void onGestureStart(int splitPosition) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeInt(splitPosition);
            this.mRemote.transact(25, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public RemoteAnimationTarget[] onGoingToRecentsLegacy(RemoteAnimationTarget[] apps) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            // A null apps array is written as a length of -1 and reaches the stub as null.
            data.writeTypedArray(apps, 0);
            // Code 14 blocks until the remote onGoingToRecentsLegacy returns its replacement
            // array.
            this.mRemote.transact(14, data, reply, 0);
            reply.readException();
            // A fresh array is built from the reply. It is never the apps array passed in, even
            // when the remote side returned the same targets.
            return (RemoteAnimationTarget[]) reply.createTypedArray(RemoteAnimationTarget.CREATOR);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public RemoteAnimationTarget[] onStartingSplitLegacy(RemoteAnimationTarget[] apps) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeTypedArray(apps, 0);
            // Code 15 is also blocking. The reply is read the same way as in
            // onGoingToRecentsLegacy, with the same null handling.
            this.mRemote.transact(15, data, reply, 0);
            reply.readException();
            return (RemoteAnimationTarget[]) reply.createTypedArray(RemoteAnimationTarget.CREATOR);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void registerSoScSplitScreenListener(ISoScSplitScreenListener listener) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            // writeStrongInterface sends the listener's Binder, so the receiver gets a handle it
            // can call back on. A null listener is written as a null Binder.
            data.writeStrongInterface(listener);
            // Code 2 is one-way, so returning from here does not mean the listener is registered
            // yet.
            this.mRemote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void removeFromSideStage(int taskId) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeInt(taskId);
            this.mRemote.transact(5, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void removeTaskFromSplit(int taskId) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeInt(taskId);
            // Code 21 belongs to removeTaskFromSplit. It differs from code 5, used by
            // removeFromSideStage, although both send only a task id.
            this.mRemote.transact(21, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void setSplitRatio(float ratio) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeFloat(ratio);
            // The float is sent as given, and no range check on ratio happens on this side.
            this.mRemote.transact(23, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void snapSplitToNextRatio(int taskId) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeInt(taskId);
            // Code 22 belongs to snapSplitToNextRatio, and like removeTaskFromSplit it carries
            // just one int.
            this.mRemote.transact(22, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void startIntent(PendingIntent pendingIntentMain, int position, Intent sideIntent, int position2, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            // Each typed object is preceded by a presence flag, so a null pendingIntentMain,
            // sideIntent or bundle passes through the parcel and arrives as null.
            data.writeTypedObject(pendingIntentMain, 0);
            data.writeInt(position);
            data.writeTypedObject(sideIntent, 0);
            data.writeInt(position2);
            data.writeTypedObject(bundle, 0);
            // Code 10. The stub reads PendingIntent, int, Intent, int and Bundle in exactly this
            // order.
            this.mRemote.transact(10, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void startIntentAndTask(PendingIntent pendingIntent, int position, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteTransition remoteTransition) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeTypedObject(pendingIntent, 0);
            data.writeInt(position);
            data.writeTypedObject(mainOptions, 0);
            data.writeInt(sideTaskId);
            data.writeTypedObject(sideOptions, 0);
            data.writeInt(sideStagePosition);
            // splitRatio travels as a float after the side stage position, and the stub reads it
            // with readFloat at the same point.
            data.writeFloat(splitRatio);
            data.writeTypedObject(remoteTransition, 0);
            // Code 17 carries a RemoteTransition. Its layout matches code 13 except for the type
            // of the last object, so mixing up the two codes would make the stub unparcel the
            // wrong class.
            this.mRemote.transact(17, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void startIntentAndTaskWithLegacyTransition(PendingIntent pendingIntent, int position, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteAnimationAdapter remoteAnimationAdapter) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeTypedObject(pendingIntent, 0);
            data.writeInt(position);
            data.writeTypedObject(mainOptions, 0);
            data.writeInt(sideTaskId);
            data.writeTypedObject(sideOptions, 0);
            data.writeInt(sideStagePosition);
            data.writeFloat(splitRatio);
            data.writeTypedObject(remoteAnimationAdapter, 0);
            // Code 13 is the RemoteAnimationAdapter variant of startIntentAndTask.
            this.mRemote.transact(13, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void startIntents(PendingIntent pendingIntent, int position, ShortcutInfo shortcutInfo, Bundle mainOptions, PendingIntent sideIntent, int position2, ShortcutInfo shortcutInfo2, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteTransition remoteTransition) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeTypedObject(pendingIntent, 0);
            data.writeInt(position);
            // The ShortcutInfo is written right after the main position and before mainOptions.
            // The side half repeats this pattern with sideIntent, position2 and shortcutInfo2.
            data.writeTypedObject(shortcutInfo, 0);
            data.writeTypedObject(mainOptions, 0);
            data.writeTypedObject(sideIntent, 0);
            data.writeInt(position2);
            data.writeTypedObject(shortcutInfo2, 0);
            data.writeTypedObject(sideOptions, 0);
            data.writeInt(sideStagePosition);
            data.writeFloat(splitRatio);
            data.writeTypedObject(remoteTransition, 0);
            // Code 20. Eleven values follow the token, and the stub's case 20 reads all eleven
            // before calling startIntents.
            this.mRemote.transact(20, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void startIntentsWithLegacyTransition(PendingIntent pendingIntent, int position, ShortcutInfo shortcutInfo, Bundle mainOptions, PendingIntent sideIntent, int position2, ShortcutInfo shortcutInfo2, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteAnimationAdapter remoteAnimationAdapter) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeTypedObject(pendingIntent, 0);
            data.writeInt(position);
            data.writeTypedObject(shortcutInfo, 0);
            data.writeTypedObject(mainOptions, 0);
            data.writeTypedObject(sideIntent, 0);
            data.writeInt(position2);
            data.writeTypedObject(shortcutInfo2, 0);
            data.writeTypedObject(sideOptions, 0);
            data.writeInt(sideStagePosition);
            data.writeFloat(splitRatio);
            data.writeTypedObject(remoteAnimationAdapter, 0);
            // Code 19 is the RemoteAnimationAdapter twin of startIntents, with the same field
            // order.
            this.mRemote.transact(19, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void startShortcut(String shortcutPackage, String shortcutId, int position, Bundle options, UserHandle user) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            // writeString accepts null, and the stub's readString returns it as null.
            data.writeString(shortcutPackage);
            data.writeString(shortcutId);
            data.writeInt(position);
            data.writeTypedObject(options, 0);
            data.writeTypedObject(user, 0);
            // Code 9. The strings go first, then the position, then options and user, in the order
            // case 9 reads them.
            this.mRemote.transact(9, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void startShortcutAndTask(ShortcutInfo shortcutInfo, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteTransition remoteTransition) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeTypedObject(shortcutInfo, 0);
            data.writeTypedObject(mainOptions, 0);
            data.writeInt(sideTaskId);
            data.writeTypedObject(sideOptions, 0);
            data.writeInt(sideStagePosition);
            data.writeFloat(splitRatio);
            data.writeTypedObject(remoteTransition, 0);
            // Code 18 is used here and code 16 for the legacy variant below, with otherwise
            // identical layouts.
            this.mRemote.transact(18, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void startShortcutAndTaskWithLegacyTransition(ShortcutInfo shortcutInfo, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteAnimationAdapter remoteAnimationAdapter) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeTypedObject(shortcutInfo, 0);
            data.writeTypedObject(mainOptions, 0);
            data.writeInt(sideTaskId);
            data.writeTypedObject(sideOptions, 0);
            data.writeInt(sideStagePosition);
            data.writeFloat(splitRatio);
            data.writeTypedObject(remoteAnimationAdapter, 0);
            this.mRemote.transact(16, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void startSplitWithIntentsForMiui(PendingIntent pendingIntent, PendingIntent pendingIntent2, Bundle bundle, RemoteTransition remoteTransition) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeTypedObject(pendingIntent, 0);
            data.writeTypedObject(pendingIntent2, 0);
            data.writeTypedObject(bundle, 0);
            data.writeTypedObject(remoteTransition, 0);
            // Code 28. Two PendingIntents are followed by one shared Bundle and the
            // RemoteTransition, and this layout has no position or ratio.
            this.mRemote.transact(28, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void startTask(int taskId, int position, Bundle options) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeInt(taskId);
            data.writeInt(position);
            data.writeTypedObject(options, 0);
            // Code 8 sends the task id, the position, then options, which may be null.
            this.mRemote.transact(8, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void startTasks(int taskId, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteTransition remoteTransition) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeInt(taskId);
            data.writeTypedObject(mainOptions, 0);
            data.writeInt(sideTaskId);
            data.writeTypedObject(sideOptions, 0);
            data.writeInt(sideStagePosition);
            data.writeFloat(splitRatio);
            data.writeTypedObject(remoteTransition, 0);
            // Code 11. This layout has no position for the main task, only sideStagePosition.
            this.mRemote.transact(11, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void startTasksWithLegacyTransition(int taskId1, Bundle mainOptions, int taskId2, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteAnimationAdapter remoteAnimationAdapter) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeInt(taskId1);
            data.writeTypedObject(mainOptions, 0);
            data.writeInt(taskId2);
            data.writeTypedObject(sideOptions, 0);
            data.writeInt(sideStagePosition);
            data.writeFloat(splitRatio);
            data.writeTypedObject(remoteAnimationAdapter, 0);
            // Code 12. taskId1 and taskId2 occupy the same slots as taskId and sideTaskId in
            // startTasks.
            this.mRemote.transact(12, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void unregisterSoScSplitScreenListener(ISoScSplitScreenListener listener) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            // Code 3 unregisters and code 2 registers. Both are one-way, so an unregister sent
            // right after a register is not waited on.
            data.writeStrongInterface(listener);
            this.mRemote.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void updateDividerFixedState(boolean dockFixedState) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
            data.writeBoolean(dockFixedState);
            // Code 27. The value is written with writeBoolean and read back with readBoolean in
            // case 27.
            this.mRemote.transact(27, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
