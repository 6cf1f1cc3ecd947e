/*
 * Server-side half of the ISoScSplitScreen Binder interface. A concrete subclass supplies the
 * split-screen methods, and this class registers itself under DESCRIPTOR. onTransact turns each
 * incoming transaction code back into a call on those methods, reading the arguments in the order
 * the proxy wrote them. asInterface is the entry point for clients: it returns the local object
 * when the implementation is in the same process and an ISoScSplitScreen$Stub$Proxy otherwise, so
 * callers use one interface either way. Only codes 14, 15 and 24 write a result into the reply.
 */
package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.UserHandle;
import android.view.RemoteAnimationAdapter;
import android.view.RemoteAnimationTarget;
import android.window.RemoteTransition;

/**
 * Because an instance is itself a Binder, it can be handed out directly as the remote object, and
 * asBinder returns this.
 */
public abstract class ISoScSplitScreen$Stub extends Binder implements ISoScSplitScreen {
    /**
     * The proxy uses these same numbers as literals. Changing one here without changing the
     * matching proxy call breaks that method for every client.
     */
    static final int TRANSACTION_exitSplitScreen = 6;
    static final int TRANSACTION_exitSplitScreenOnHide = 7;
    static final int TRANSACTION_getSoScSplitInfo = 24;
    static final int TRANSACTION_onGestureEnd = 26;
    static final int TRANSACTION_onGestureStart = 25;
    static final int TRANSACTION_onGoingToRecentsLegacy = 14;
    static final int TRANSACTION_onStartingSplitLegacy = 15;
    static final int TRANSACTION_registerSoScSplitScreenListener = 2;
    static final int TRANSACTION_removeFromSideStage = 5;
    static final int TRANSACTION_removeTaskFromSplit = 21;
    static final int TRANSACTION_setSplitRatio = 23;
    static final int TRANSACTION_snapSplitToNextRatio = 22;
    static final int TRANSACTION_startIntent = 10;
    static final int TRANSACTION_startIntentAndTask = 17;
    static final int TRANSACTION_startIntentAndTaskWithLegacyTransition = 13;
    static final int TRANSACTION_startIntents = 20;
    static final int TRANSACTION_startIntentsWithLegacyTransition = 19;
    static final int TRANSACTION_startShortcut = 9;
    static final int TRANSACTION_startShortcutAndTask = 18;
    static final int TRANSACTION_startShortcutAndTaskWithLegacyTransition = 16;
    static final int TRANSACTION_startSplitWithIntentsForMiui = 28;
    static final int TRANSACTION_startTask = 8;
    static final int TRANSACTION_startTasks = 11;
    static final int TRANSACTION_startTasksWithLegacyTransition = 12;
    static final int TRANSACTION_unregisterSoScSplitScreenListener = 3;
    static final int TRANSACTION_updateDividerFixedState = 27;

    /**
     * attachInterface stores this object under DESCRIPTOR. That is what lets queryLocalInterface
     * in asInterface find it when caller and implementation share a process.
     */
    public ISoScSplitScreen$Stub() {

        ((Binder) this).attachInterface(this, ISoScSplitScreen.DESCRIPTOR);
    }

    public static ISoScSplitScreen asInterface(IBinder iBinder) {
        // A null Binder yields a null interface rather than a proxy around nothing.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns the object attached under DESCRIPTOR only when the Binder is
        // local, and returns null for a remote Binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(ISoScSplitScreen.DESCRIPTOR);
        // The instanceof check covers an object attached under this descriptor that does not
        // implement ISoScSplitScreen. In that case, as for a remote Binder, calls go through a new
        // proxy, so two calls with the same Binder give two distinct proxies.
        return (queryLocalInterface == null || !(queryLocalInterface instanceof ISoScSplitScreen))
                ? new ISoScSplitScreen$Stub$Proxy(iBinder) : (ISoScSplitScreen) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Returns true for every code it handles and hands other codes to Binder. Only cases 14, 15
     * and 24 write to reply, matching the three proxy methods that pass a reply Parcel and wait.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        ISoScSplitScreen softSplitScreen;
        // Every code from 1 to 16777215 (0xFFFFFF) must carry the interface token.
        // enforceInterface throws SecurityException on a mismatch with DESCRIPTOR, before any
        // argument is read.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(ISoScSplitScreen.DESCRIPTOR);
        }
        // One code outside that range is answered without dispatch: the step after the switch
        // writes DESCRIPTOR into the reply, so a caller can ask the Binder which interface it
        // implements.
        if (code != 1598968902) {
            switch (code) {
                case 2: {
                    // The listener arrives as a raw Binder and is wrapped by
                    // ISoScSplitScreenListener$Stub.asInterface before it is passed on.
                    ISoScSplitScreenListener listener = ISoScSplitScreenListener$Stub.asInterface(data.readStrongBinder());
                    // enforceNoDataAvail throws if bytes remain after the expected arguments. A
                    // sender that wrote more fields than this case reads is rejected rather than
                    // silently cut short.
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.registerSoScSplitScreenListener(listener);
                    // No reply is written, because code 2 arrives one-way from the proxy.
                    return true;
                }
                case 3: {
                    ISoScSplitScreenListener listener = ISoScSplitScreenListener$Stub.asInterface(data.readStrongBinder());
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.unregisterSoScSplitScreenListener(listener);
                    return true;
                }
                case 5: {
                    // Case 5 reads one task id. Cases 6, 21, 22, 25 and 26 use the same single-int
                    // layout, so the code number is the only thing that tells them apart.
                    int taskId = data.readInt();
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.removeFromSideStage(taskId);
                    return true;
                }
                case 6: {
                    int splitstage = data.readInt();
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.exitSplitScreen(splitstage);
                    return true;
                }
                case 7: {
                    // A boolean is read with readBoolean to match writeBoolean in the proxy. Cases
                    // 7 and 27 both take this one-field layout.
                    boolean exitSplitScreenOnHide = data.readBoolean();
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.exitSplitScreenOnHide(exitSplitScreenOnHide);
                    return true;
                }
                case 8: {
                    int taskId = data.readInt();
                    int position = data.readInt();
                    // readTypedObject returns null when the sender wrote a null Bundle, so options
                    // may be null in startTask.
                    Bundle options = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.startTask(taskId, position, options);
                    return true;
                }
                case 9: {
                    // The strings are read before the int and the two typed objects, mirroring
                    // startShortcut in the proxy.
                    String shortcutPackage = data.readString();
                    String shortcutId = data.readString();
                    int position = data.readInt();
                    Bundle options = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    UserHandle user = (UserHandle) data.readTypedObject(UserHandle.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.startShortcut(shortcutPackage, shortcutId, position, options, user);
                    return true;
                }
                case 10: {
                    PendingIntent pendingIntentMain = (PendingIntent) data.readTypedObject(PendingIntent.CREATOR);
                    int position = data.readInt();
                    // The side argument is an Intent, unlike the main PendingIntent, so the two
                    // are read with different CREATORs.
                    Intent sideIntent = (Intent) data.readTypedObject(Intent.CREATOR);
                    int position2 = data.readInt();
                    Bundle bundle = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.startIntent(pendingIntentMain, position, sideIntent, position2, bundle);
                    return true;
                }
                case 11: {
                    int taskId = data.readInt();
                    Bundle mainOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideTaskId = data.readInt();
                    Bundle sideOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideStagePosition = data.readInt();
                    // The float follows sideStagePosition, and reading it before the int would
                    // misalign every later field.
                    float splitRatio = data.readFloat();
                    RemoteTransition remoteTransition = (RemoteTransition) data.readTypedObject(RemoteTransition.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.startTasks(taskId, mainOptions, sideTaskId, sideOptions, sideStagePosition, splitRatio, remoteTransition);
                    return true;
                }
                case 12: {
                    int taskId1 = data.readInt();
                    Bundle mainOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int taskId2 = data.readInt();
                    Bundle sideOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideStagePosition = data.readInt();
                    float splitRatio = data.readFloat();
                    // Cases 12, 13, 16 and 19 read a RemoteAnimationAdapter in the last slot.
                    // Their counterparts 11, 17, 18 and 20 read a RemoteTransition there instead.
                    RemoteAnimationAdapter adapter = (RemoteAnimationAdapter) data.readTypedObject(RemoteAnimationAdapter.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.startTasksWithLegacyTransition(taskId1, mainOptions, taskId2, sideOptions, sideStagePosition, splitRatio, adapter);
                    return true;
                }
                case 13: {
                    PendingIntent pendingIntent = (PendingIntent) data.readTypedObject(PendingIntent.CREATOR);
                    int position = data.readInt();
                    Bundle mainOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideTaskId = data.readInt();
                    Bundle sideOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideStagePosition = data.readInt();
                    float splitRatio = data.readFloat();
                    RemoteAnimationAdapter adapter = (RemoteAnimationAdapter) data.readTypedObject(RemoteAnimationAdapter.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.startIntentAndTaskWithLegacyTransition(pendingIntent, position, mainOptions, sideTaskId, sideOptions, sideStagePosition, splitRatio, adapter);
                    return true;
                }
                case 14: {
                    // createTypedArray gives null when the sender wrote a null array, so apps can
                    // reach onGoingToRecentsLegacy as null.
                    RemoteAnimationTarget[] apps = (RemoteAnimationTarget[]) data.createTypedArray(RemoteAnimationTarget.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    RemoteAnimationTarget[] onGoingToRecentsLegacy = softSplitScreen.onGoingToRecentsLegacy(apps);
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before reading the array.
                    reply.writeNoException();
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells each target
                    // it is being written as a return value.
                    reply.writeTypedArray(onGoingToRecentsLegacy, 1);
                    return true;
                }
                case 15: {
                    RemoteAnimationTarget[] apps = (RemoteAnimationTarget[]) data.createTypedArray(RemoteAnimationTarget.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    // The reply layout is the same as in case 14: the marker, then the array,
                    // which may be null.
                    RemoteAnimationTarget[] onStartingSplitLegacy = softSplitScreen.onStartingSplitLegacy(apps);
                    reply.writeNoException();
                    reply.writeTypedArray(onStartingSplitLegacy, 1);
                    return true;
                }
                case 16: {
                    // Case 16 starts with the ShortcutInfo rather than a PendingIntent and a
                    // position. After that its fields match the layout of case 13.
                    ShortcutInfo shortcutInfo = (ShortcutInfo) data.readTypedObject(ShortcutInfo.CREATOR);
                    Bundle mainOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideTaskId = data.readInt();
                    Bundle sideOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideStagePosition = data.readInt();
                    float splitRatio = data.readFloat();
                    RemoteAnimationAdapter adapter = (RemoteAnimationAdapter) data.readTypedObject(RemoteAnimationAdapter.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.startShortcutAndTaskWithLegacyTransition(shortcutInfo, mainOptions, sideTaskId, sideOptions, sideStagePosition, splitRatio, adapter);
                    return true;
                }
                case 17: {
                    // Case 17 reads the same seven fields as case 13 but uses the RemoteTransition
                    // CREATOR at the end.
                    PendingIntent pendingIntent = (PendingIntent) data.readTypedObject(PendingIntent.CREATOR);
                    int position = data.readInt();
                    Bundle mainOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideTaskId = data.readInt();
                    Bundle sideOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideStagePosition = data.readInt();
                    float splitRatio = data.readFloat();
                    RemoteTransition remoteTransition = (RemoteTransition) data.readTypedObject(RemoteTransition.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.startIntentAndTask(pendingIntent, position, mainOptions, sideTaskId, sideOptions, sideStagePosition, splitRatio, remoteTransition);
                    return true;
                }
                case 18: {
                    ShortcutInfo shortcutInfo = (ShortcutInfo) data.readTypedObject(ShortcutInfo.CREATOR);
                    Bundle mainOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideTaskId = data.readInt();
                    Bundle sideOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideStagePosition = data.readInt();
                    float splitRatio = data.readFloat();
                    RemoteTransition remoteTransition = (RemoteTransition) data.readTypedObject(RemoteTransition.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.startShortcutAndTask(shortcutInfo, mainOptions, sideTaskId, sideOptions, sideStagePosition, splitRatio, remoteTransition);
                    return true;
                }
                case 19: {
                    PendingIntent pendingIntent = (PendingIntent) data.readTypedObject(PendingIntent.CREATOR);
                    int position = data.readInt();
                    // The ShortcutInfo sits between the main position and mainOptions, and
                    // shortcutInfo2 sits between position2 and sideOptions.
                    ShortcutInfo shortcutInfo = (ShortcutInfo) data.readTypedObject(ShortcutInfo.CREATOR);
                    Bundle mainOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    PendingIntent sideIntent = (PendingIntent) data.readTypedObject(PendingIntent.CREATOR);
                    int position2 = data.readInt();
                    ShortcutInfo shortcutInfo2 = (ShortcutInfo) data.readTypedObject(ShortcutInfo.CREATOR);
                    Bundle sideOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideStagePosition = data.readInt();
                    float splitRatio = data.readFloat();
                    RemoteAnimationAdapter adapter = (RemoteAnimationAdapter) data.readTypedObject(RemoteAnimationAdapter.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.startIntentsWithLegacyTransition(pendingIntent, position, shortcutInfo, mainOptions, sideIntent, position2, shortcutInfo2, sideOptions, sideStagePosition, splitRatio, adapter);
                    return true;
                }
                case 20: {
                    // Case 20 matches case 19 field for field except for the final
                    // RemoteTransition.
                    PendingIntent pendingIntent = (PendingIntent) data.readTypedObject(PendingIntent.CREATOR);
                    int position = data.readInt();
                    ShortcutInfo shortcutInfo = (ShortcutInfo) data.readTypedObject(ShortcutInfo.CREATOR);
                    Bundle mainOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    PendingIntent sideIntent = (PendingIntent) data.readTypedObject(PendingIntent.CREATOR);
                    int position2 = data.readInt();
                    ShortcutInfo shortcutInfo2 = (ShortcutInfo) data.readTypedObject(ShortcutInfo.CREATOR);
                    Bundle sideOptions = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    int sideStagePosition = data.readInt();
                    float splitRatio = data.readFloat();
                    RemoteTransition remoteTransition = (RemoteTransition) data.readTypedObject(RemoteTransition.CREATOR);
                    // All eleven values must have been consumed at this point, or
                    // enforceNoDataAvail rejects the call.
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.startIntents(pendingIntent, position, shortcutInfo, mainOptions, sideIntent, position2, shortcutInfo2, sideOptions, sideStagePosition, splitRatio, remoteTransition);
                    return true;
                }
                case 21: {
                    int taskId = data.readInt();
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.removeTaskFromSplit(taskId);
                    return true;
                }
                case 22: {
                    int taskId = data.readInt();
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.snapSplitToNextRatio(taskId);
                    return true;
                }
                case 23: {
                    // The float is handed to setSplitRatio exactly as read, and this method
                    // applies no range to it.
                    float ratio = data.readFloat();
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.setSplitRatio(ratio);
                    return true;
                }
                case 24: {
                    // Case 24 reads no arguments beyond the token checked above.
                    softSplitScreen = this;
                    Bundle soScSplitInfo = softSplitScreen.getSoScSplitInfo();
                    reply.writeNoException();
                    // A null Bundle is written with a zero presence flag, which the proxy's
                    // readTypedObject turns back into null.
                    reply.writeTypedObject(soScSplitInfo, 1);
                    return true;
                }
                case 25: {
                    int splitPosition = data.readInt();
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.onGestureStart(splitPosition);
                    return true;
                }
                case 26: {
                    int splitPosition = data.readInt();
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.onGestureEnd(splitPosition);
                    return true;
                }
                case 27: {
                    boolean dockFixedState = data.readBoolean();
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.updateDividerFixedState(dockFixedState);
                    return true;
                }
                case 28: {
                    // The case reads two PendingIntents, one Bundle and one RemoteTransition, in
                    // the order the proxy's startSplitWithIntentsForMiui writes them.
                    PendingIntent pendingIntent = (PendingIntent) data.readTypedObject(PendingIntent.CREATOR);
                    PendingIntent pendingIntent2 = (PendingIntent) data.readTypedObject(PendingIntent.CREATOR);
                    Bundle bundle = (Bundle) data.readTypedObject(Bundle.CREATOR);
                    RemoteTransition remoteTransition = (RemoteTransition) data.readTypedObject(RemoteTransition.CREATOR);
                    data.enforceNoDataAvail();
                    softSplitScreen = this;
                    softSplitScreen.startSplitWithIntentsForMiui(pendingIntent, pendingIntent2, bundle, remoteTransition);
                    return true;
                }
                default:
                    // Any code without a case goes to Binder.onTransact, and its result is
                    // returned unchanged.
                    return super.onTransact(code, data, reply, flags);
            }
        }
        // This is reached only for the code singled out at the top. That code lies outside 1 to
        // 16777215, so the token check was skipped and no token is needed.
        reply.writeString(ISoScSplitScreen.DESCRIPTOR);
        return true;
    }
}
