/*
 * Declares the operations one process can request of a split-screen service. These cover starting
 * tasks, intents or shortcuts into split positions, removing tasks, changing the split ratio and
 * divider state, reporting gestures and registering listeners. Each method throws RemoteException
 * because a caller may hold an ISoScSplitScreen$Stub$Proxy, where every call is a Binder
 * transaction. ISoScSplitScreen$Stub receives those calls, and ISoScSplitScreen$Default stands in
 * when nothing needs to happen.
 */
package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.UserHandle;
import android.view.RemoteAnimationAdapter;
import android.view.RemoteAnimationTarget;
import android.window.RemoteTransition;

public interface ISoScSplitScreen extends IInterface
{
    /**
     * The proxy writes this string as the interface token and the stub checks it, so a Binder
     * attached under a different string is not treated as this interface.
     */
    public static final String DESCRIPTOR = "com.android.wm.shell.sosc.ISoScSplitScreen";

    void exitSplitScreen(int splitstage) throws RemoteException;

    void exitSplitScreenOnHide(boolean exitSplitScreenOnHide) throws RemoteException;

    /**
     * This is one of three methods whose result is sent back over Binder. The returned Bundle may
     * be null, and the proxy passes a null through unchanged.
     */
    Bundle getSoScSplitInfo() throws RemoteException;

    void onGestureEnd(int splitPosition) throws RemoteException;

    void onGestureStart(int splitPosition) throws RemoteException;

    /**
     * Takes and returns arrays of animation targets. On the remote path the caller gets a newly
     * unparcelled array, never its own instance.
     */
    RemoteAnimationTarget[] onGoingToRecentsLegacy(RemoteAnimationTarget[] apps) throws RemoteException;

    RemoteAnimationTarget[] onStartingSplitLegacy(RemoteAnimationTarget[] apps) throws RemoteException;

    /**
     * Registration and unregistration are one-way through the proxy, so a caller cannot rely on
     * either having taken effect when the call returns.
     */
    void registerSoScSplitScreenListener(ISoScSplitScreenListener listener) throws RemoteException;

    void removeFromSideStage(int taskId) throws RemoteException;

    void removeTaskFromSplit(int taskId) throws RemoteException;

    void setSplitRatio(float ratio) throws RemoteException;

    void snapSplitToNextRatio(int taskId) throws RemoteException;

    void startIntent(PendingIntent pendingIntentMain, int position, Intent sideIntent, int position2, Bundle bundle) throws RemoteException;

    /**
     * startIntentAndTask, startIntents, startShortcutAndTask and startTasks each have a
     * WithLegacyTransition counterpart. Each counterpart takes a RemoteAnimationAdapter in place
     * of the RemoteTransition, with the other parameter types unchanged.
     */
    void startIntentAndTask(PendingIntent pendingIntent, int position, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteTransition adapter) throws RemoteException;

    void startIntentAndTaskWithLegacyTransition(PendingIntent pendingIntent, int position, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteAnimationAdapter adapter) throws RemoteException;

    void startIntents(PendingIntent pendingIntent, int position, ShortcutInfo shortcutInfo, Bundle mainOptions, PendingIntent sideIntent, int position2, ShortcutInfo shortcutInfo2, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteTransition adapter) throws RemoteException;

    void startIntentsWithLegacyTransition(PendingIntent pendingIntent, int position, ShortcutInfo shortcutInfo, Bundle mainOptions, PendingIntent sideIntent, int position2, ShortcutInfo shortcutInfo2, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteAnimationAdapter adapter) throws RemoteException;

    void startShortcut(String shortcutPackage, String shortcutId, int position, Bundle options, UserHandle user) throws RemoteException;

    void startShortcutAndTask(ShortcutInfo shortcutInfo, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteTransition adapter) throws RemoteException;

    void startShortcutAndTaskWithLegacyTransition(ShortcutInfo shortcutInfo, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteAnimationAdapter adapter) throws RemoteException;

    void startSplitWithIntentsForMiui(PendingIntent pendingIntent, PendingIntent pendingIntent2, Bundle bundle, RemoteTransition remoteTransition) throws RemoteException;

    void startTask(int taskId, int position, Bundle options) throws RemoteException;

    void startTasks(int taskId, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteTransition adapter) throws RemoteException;

    void startTasksWithLegacyTransition(int taskId1, Bundle mainOptions, int taskId2, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteAnimationAdapter adapter) throws RemoteException;

    void unregisterSoScSplitScreenListener(ISoScSplitScreenListener listener) throws RemoteException;

    void updateDividerFixedState(boolean dockFixedState) throws RemoteException;
}
