/*
 * Supplies a do-nothing ISoScSplitScreen. Every void method ignores its arguments and returns at
 * once, and every method with a result returns null, asBinder included. It can be used wherever an
 * ISoScSplitScreen is required but no split-screen service is at hand, so callers need no null
 * check on the interface reference itself, though they must still handle null results.
 */
package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;
import android.view.RemoteAnimationAdapter;
import android.view.RemoteAnimationTarget;
import android.window.RemoteTransition;

/**
 * Unlike the proxy, none of these overrides declares RemoteException, because nothing here crosses
 * a process boundary.
 */
public class ISoScSplitScreen$Default implements ISoScSplitScreen {
    @Override
    public void exitSplitScreen(int splitstage) {
    }

    @Override
    public void exitSplitScreenOnHide(boolean exitSplitScreenOnHide) {
    }

    @Override
    public Bundle getSoScSplitInfo() {
        // Nothing is ever filled in, so callers reading split information must treat a null bundle
        // as having no data.
        return null;
    }

    @Override
    public void onGestureEnd(int splitPosition) {
    }

    @Override
    public void onGestureStart(int splitPosition) {
    }

    @Override
    public RemoteAnimationTarget[] onGoingToRecentsLegacy(RemoteAnimationTarget[] apps) {
        // Returns null rather than echoing apps back, so a caller that uses the result as its new
        // target list gets no targets, not the ones it passed in.
        return null;
    }

    @Override
    public RemoteAnimationTarget[] onStartingSplitLegacy(RemoteAnimationTarget[] apps) {
        // Gives the same null result as onGoingToRecentsLegacy, and the input array is neither
        // inspected nor returned.
        return null;
    }

    @Override
    public void registerSoScSplitScreenListener(ISoScSplitScreenListener listener) {
    }

    @Override
    public void removeFromSideStage(int taskId) {
    }

    @Override
    public void removeTaskFromSplit(int taskId) {
    }

    @Override
    public void setSplitRatio(float ratio) {
    }

    @Override
    public void snapSplitToNextRatio(int taskId) {
    }

    @Override
    public void startIntent(PendingIntent pendingIntentMain, int position, Intent sideIntent, int position2, Bundle bundle) {
    }

    @Override
    public void startIntentAndTask(PendingIntent pendingIntent, int position, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteTransition adapter) {
    }

    @Override
    public void startIntentAndTaskWithLegacyTransition(PendingIntent pendingIntent, int position, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteAnimationAdapter adapter) {
    }

    @Override
    public void startIntents(PendingIntent pendingIntent, int position, ShortcutInfo shortcutInfo, Bundle mainOptions, PendingIntent sideIntent, int position2, ShortcutInfo shortcutInfo2, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteTransition adapter) {
    }

    @Override
    public void startIntentsWithLegacyTransition(PendingIntent pendingIntent, int position, ShortcutInfo shortcutInfo, Bundle mainOptions, PendingIntent sideIntent, int position2, ShortcutInfo shortcutInfo2, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteAnimationAdapter adapter) {
    }

    @Override
    public void startShortcut(String shortcutPackage, String shortcutId, int position, Bundle options, UserHandle user) {
    }

    @Override
    public void startShortcutAndTask(ShortcutInfo shortcutInfo, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteTransition adapter) {
    }

    @Override
    public void startShortcutAndTaskWithLegacyTransition(ShortcutInfo shortcutInfo, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteAnimationAdapter adapter) {
    }

    @Override
    public void startSplitWithIntentsForMiui(PendingIntent pendingIntent, PendingIntent pendingIntent2, Bundle bundle, RemoteTransition remoteTransition) {
    }

    @Override
    public void startTask(int taskId, int position, Bundle options) {
    }

    @Override
    public void startTasks(int taskId, Bundle mainOptions, int sideTaskId, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteTransition adapter) {
    }

    @Override
    public void startTasksWithLegacyTransition(int taskId1, Bundle mainOptions, int taskId2, Bundle sideOptions, int sideStagePosition, float splitRatio, RemoteAnimationAdapter adapter) {
    }

    @Override
    public void unregisterSoScSplitScreenListener(ISoScSplitScreenListener listener) {
    }

    @Override
    public void updateDividerFixedState(boolean dockFixedState) {
    }

    @Override
    public IBinder asBinder() {
        // No Binder backs this object, so asBinder gives callers nothing to transact on.
        return null;
    }
}
