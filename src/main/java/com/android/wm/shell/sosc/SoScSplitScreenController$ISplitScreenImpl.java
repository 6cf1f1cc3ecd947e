/*
 * Exposes split-screen operations of a SoScSplitScreenController to remote binder callers, and
 * relays selected split events back to a remote listener. Each incoming call goes through
 * executeRemoteCallWithTaskPermission with a label and a lambda that acts on the current
 * controller. Calls that return a value pass a blocking flag and read their answer from a
 * one-element array that the lambda fills. Events flow the other way through mSplitScreenListener,
 * which the SingleInstanceRemoteListener attaches to the controller when a remote listener
 * registers. invalidate drops the controller and detaches that relay, so every later call hands a
 * null controller to the helper.
 */
package com.android.wm.shell.sosc;

import static com.android.wm.shell.common.ExecutorUtils.executeRemoteCallWithTaskPermission;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.RemoteAnimationAdapter;
import android.view.RemoteAnimationTarget;
import android.window.RemoteTransition;

import com.android.wm.shell.common.ExternalInterfaceBinder;
import com.android.wm.shell.common.SingleInstanceRemoteListener;

class SoScSplitScreenController$ISplitScreenImpl extends ISoScSplitScreen$Stub implements ExternalInterfaceBinder {
        /**
         * Wraps the remote ISoScSplitScreenListener. Its register and unregister hooks, set in the
         * constructor, attach and detach mSplitScreenListener on the controller, so the
         * controller-side subscription follows the remote registration.
         */
        final SingleInstanceRemoteListener<
                SoScSplitScreenController, ISoScSplitScreenListener> mListener;
        /**
         * Not final because invalidate sets it to null. Every call after that passes null to
         * executeRemoteCallWithTaskPermission.
         */
        private SoScSplitScreenController mController;
        /**
         * Controller-side callbacks. Only visibility changes and per-task split changes are
         * forwarded; stage position, task stage and bounds changes end here and never reach the
         * remote side.
         */
        private final SoScSplitScreen.SoScSplitScreenListener mSplitScreenListener =
                new SoScSplitScreen.SoScSplitScreenListener() {
                    @Override
                    public void onStagePositionChanged(int stage, int position) {
                        // Do nothing here
                    }

                    @Override
                    public void onTaskStageChanged(int taskId, int stage, boolean visible) {
                        // Do nothing here
                    }

                    @Override
                    public void onSplitVisibilityChanged(boolean visible) {
                        // Reaches the remote side only through mListener, so nothing is delivered
                        // until registerSoScSplitScreenListener has been called.
                        mListener.call(
                                l -> l.onSoScSplitVisibilityChanged(visible));
                    }

                    @Override
                    public void onSplitBoundsChanged(Rect rootBounds, Rect mainBounds,
                                                     Rect sideBounds) {
                        // Do nothing here
                    }

                    @Override
                    public void onTaskSplitScreenChanged(int taskId, boolean visible) {
                        // Passes the task id and flag through unchanged; for example, task 12
                        // leaving split arrives remotely as (12, false).
                        mListener.call(
                                l -> l.onSoScTaskSplitScreenChanged(taskId, visible));
                    }
                };

        /**
         * Field initializers run before this body, so mSplitScreenListener is already non-null
         * when the hook lambdas capture it. The wrapper is built with the controller passed in
         * here.
         */
        public SoScSplitScreenController$ISplitScreenImpl(SoScSplitScreenController controller) {
            mController = controller;
            mListener = new SingleInstanceRemoteListener<>(mController,
                    c -> c.registerSplitScreenListener(mSplitScreenListener),
                    c -> c.unregisterSplitScreenListener(mSplitScreenListener));
        }

        @Override
        public void invalidate() {
            // The reference is cleared first. mListener still holds the controller it was built
            // with, so its unregister hook can still detach mSplitScreenListener.
            mController = null;
            mListener.unregister();
        }

        @Override
        public void exitSplitScreen(int toTopTaskId) {
            // The task id is forwarded with a fixed second argument of 0.
            executeRemoteCallWithTaskPermission(mController, "exitSplitScreen",
                    (controller) -> controller.exitSplitScreen(toTopTaskId, 0));
        }

        @Override
        public void exitSplitScreenOnHide(boolean exitSplitScreenOnHide) {
            executeRemoteCallWithTaskPermission(mController, "exitSplitScreenOnHide",
                    (controller) -> controller.exitSplitScreenOnHide(exitSplitScreenOnHide));
        }

        @Override
        public Bundle getSoScSplitInfo() {
            // A lambda cannot assign a local variable, so a one-slot array carries the Bundle out.
            // The blocking flag makes the helper wait, so result[0] is filled before the return.
            // If the lambda never runs, the caller gets null.
            final Bundle[] result = new Bundle[1];
            executeRemoteCallWithTaskPermission(mController, "getSoScSplitInfo",
                    (controller) -> result[0] = controller.getSoScSplitInfo(),
                    true /* blocking */);
            return result[0];
        }

        @Override
        public void onGestureEnd(int dragFromTaskId) {
            // Paired with onGestureStart; both forward only the id of the task being dragged and
            // return nothing.
            executeRemoteCallWithTaskPermission(mController, "onGestureEnd",
                    (controller) -> controller.onGestureEnd(dragFromTaskId));
        }

        @Override
        public void onGestureStart(int dragFromTaskId) {
            executeRemoteCallWithTaskPermission(mController, "onGestureStart",
                    (controller) -> controller.onGestureStart(dragFromTaskId));
        }

        @Override
        public RemoteAnimationTarget[] onGoingToRecentsLegacy(RemoteAnimationTarget[] apps) {
            // Same one-slot pattern, with an array of arrays because the result is itself an
            // array. The caller's apps array is handed to the controller as is.
            final RemoteAnimationTarget[][] result = new RemoteAnimationTarget[1][];
            executeRemoteCallWithTaskPermission(mController, "onGoingToRecentsLegacy",
                    (controller) -> result[0] = controller.onGoingToRecentsLegacy(apps),
                    true /* blocking */);
            return result[0];
        }

        @Override
        public RemoteAnimationTarget[] onStartingSplitLegacy(RemoteAnimationTarget[] apps) {
            // Same blocking pattern as onGoingToRecentsLegacy; a null result means the lambda did
            // not run.
            final RemoteAnimationTarget[][] result = new RemoteAnimationTarget[1][];
            executeRemoteCallWithTaskPermission(mController, "onStartingSplitLegacy",
                    (controller) -> result[0] = controller.onStartingSplitLegacy(apps),
                    true /* blocking */);
            return result[0];
        }

        @Override
        public void registerSoScSplitScreenListener(
                ISoScSplitScreenListener listener) {
            // The permission-checked call registers with mListener rather than the controller. The
            // register hook then subscribes mSplitScreenListener on the controller.
            executeRemoteCallWithTaskPermission(mController, "registerSplitScreenListener",
                    (controller) -> mListener.register(listener));
        }

        @Override
        public void removeFromSideStage(int taskId) {
            // Forwards the task id alone, with no position or options.
            executeRemoteCallWithTaskPermission(mController, "removeFromSideStage",
                    (controller) -> controller.removeFromSideStage(taskId));
        }

        @Override
        public void removeTaskFromSplit(int taskId) {
            executeRemoteCallWithTaskPermission(mController, "removeTaskFromSplit",
                    (controller) -> controller.removeTaskFromSplit(taskId));
        }

        @Override
        public void setSplitRatio(float splitRatio) {
            // The label only tags the call for the helper; the work done is setSplitRatio with the
            // ratio unchanged.
            executeRemoteCallWithTaskPermission(mController, "snapSplitToNextRatio",
                    (controller) -> controller.setSplitRatio(splitRatio));
        }

        @Override
        public void snapSplitToNextRatio(int splitPosition) {
            executeRemoteCallWithTaskPermission(mController, "snapSplitToNextRatio",
                    (controller) -> controller.snapSplitToNextRatio(splitPosition));
        }

        @Override
        public void startIntent(PendingIntent intent, int userId1, Intent fillInIntent, int position, Bundle options) {
            // When SoScUtils reports support, the launch goes to startMultipleTaskForHome without
            // instanceId, and the early return skips the plain path. Otherwise control falls
            // through to startIntent.
            if (SoScUtils.getInstance().isSoScSupported()) {
                executeRemoteCallWithTaskPermission(mController, "startIntent",
                        (controller) -> controller.startMultipleTaskForHome(intent, userId1, fillInIntent,
                                position, options));
                return;
            }
            // Fallback path, which appends the shared static instanceId as most start calls here
            // do.
            executeRemoteCallWithTaskPermission(mController, "startIntent",
                    (controller) -> controller.startIntent(intent, userId1, fillInIntent, position, options,
                            SoScSplitScreenController.instanceId));
        }

        @Override
        public void startIntentAndTask(
            PendingIntent pendingIntent, int userId1, Bundle options1,
            int taskId, Bundle options2, int splitPosition,
            float splitRatio, RemoteTransition remoteTransition) {
        // Every argument is passed through unchanged; the controller interprets splitPosition and
        // splitRatio.
        executeRemoteCallWithTaskPermission(mController, "startIntentAndTask",
                (controller) -> controller.startIntentAndTask(pendingIntent, userId1, options1,
                        taskId, options2, splitPosition, splitRatio, remoteTransition,
                        SoScSplitScreenController.instanceId));
    }

        @Override
        public void startIntentAndTaskWithLegacyTransition(
                PendingIntent pendingIntent, int userId1, Bundle options1,
                int taskId, Bundle options2, int splitPosition,
                float splitRatio, RemoteAnimationAdapter adapter) {
            // Legacy form of startIntentAndTask, taking a RemoteAnimationAdapter where that one
            // takes a RemoteTransition.
            executeRemoteCallWithTaskPermission(mController, "startIntentAndTaskWithLegacyTransition",
                    (controller) -> controller.startIntentAndTaskWithLegacyTransition(pendingIntent, userId1,
                            options1, taskId, options2, splitPosition, splitRatio, adapter,
                            SoScSplitScreenController.instanceId));
        }

        @Override
        public void startIntents(PendingIntent pendingIntent1,
                int userId1, ShortcutInfo shortcutInfo1, Bundle options1,
                PendingIntent pendingIntent2, int userId2, ShortcutInfo shortcutInfo2,
                Bundle options2, int splitPosition, float splitRatio,
                RemoteTransition remoteTransition) {
            // Two launch targets, each given as a PendingIntent, a user id and a ShortcutInfo with
            // options, are forwarded in one call together with instanceId.
            executeRemoteCallWithTaskPermission(mController, "startIntents",
                    (controller) -> controller.startIntents(pendingIntent1, userId1, shortcutInfo1, options1, pendingIntent2, userId2, shortcutInfo2, options2, splitPosition, splitRatio, remoteTransition, SoScSplitScreenController.instanceId));
        }

        @Override
        public void startIntentsWithLegacyTransition(
                PendingIntent pendingIntent1, int userId1, ShortcutInfo shortcutInfo1,
                Bundle options1, PendingIntent pendingIntent2, int userId2,
                ShortcutInfo shortcutInfo2, Bundle options2, int splitPosition,
                float splitRatio, RemoteAnimationAdapter adapter) {
            // Same arguments as startIntents, except that a RemoteAnimationAdapter replaces the
            // RemoteTransition.
            executeRemoteCallWithTaskPermission(mController, "startIntentsWithLegacyTransition", (controller) -> controller.startIntentsWithLegacyTransition(pendingIntent1, userId1, shortcutInfo1, options1, pendingIntent2, userId2, shortcutInfo2, options2, splitPosition, splitRatio, adapter, SoScSplitScreenController.instanceId));
        }

        @Override
        public void startShortcut(String packageName, String shortcutId, int position,
                Bundle options, UserHandle user) {
            // Launches by package name and shortcut id for the given user; instanceId is appended.
            executeRemoteCallWithTaskPermission(mController, "startShortcut",
                    (controller) -> controller.startShortcut(packageName, shortcutId, position, options, user,
                            SoScSplitScreenController.instanceId));
        }

        @Override
        public void startShortcutAndTask(ShortcutInfo shortcutInfo, Bundle options1, int taskId, Bundle options2, int splitPosition, float splitRatio, RemoteTransition remoteTransition) {
            // Pairs a shortcut with an existing task id in one forwarded call.
            executeRemoteCallWithTaskPermission(mController, "startShortcutAndTask",
                    (controller) -> controller.startShortcutAndTask(shortcutInfo, options1, taskId, options2, splitPosition, splitRatio, remoteTransition, SoScSplitScreenController.instanceId));
        }

        @Override
        public void startShortcutAndTaskWithLegacyTransition(ShortcutInfo shortcutInfo,
                Bundle options1, int taskId, Bundle options2, int splitPosition,
                float splitRatio, RemoteAnimationAdapter adapter) {
            executeRemoteCallWithTaskPermission(mController, "startShortcutAndTaskWithLegacyTransition", (controller) -> controller.startShortcutAndTaskWithLegacyTransition(shortcutInfo, options1, taskId, options2, splitPosition, splitRatio, adapter, SoScSplitScreenController.instanceId));
        }

        @Override
        public void startSplitWithIntentsForMiui(PendingIntent pendingIntent1, PendingIntent pendingIntent2, Bundle bundle, RemoteTransition remoteTransition) {
            // Unlike the other paired start calls, this passes no instanceId and no split position
            // or ratio; the Bundle goes through as given.
            executeRemoteCallWithTaskPermission(mController, "startSplitWithIntentsForMiui",
                    (controller) -> controller.startSplitWithIntentsForMiui(pendingIntent1, pendingIntent2, bundle, remoteTransition));
        }

        @Override
        public void startTask(int taskId, int position, Bundle options) {
            // Also passes no instanceId; only the task id, position and options reach the
            // controller.
            executeRemoteCallWithTaskPermission(mController, "startTask",
                    (controller) -> controller.startTask(taskId, position, options));
        }

        @Override
        public void startTasks(int taskId1, Bundle options1, int taskId2, Bundle options2, int splitPosition, float splitRatio, RemoteTransition remoteTransition) {
            // Goes straight to the controller's mStageCoordinator field instead of a controller
            // method.
            executeRemoteCallWithTaskPermission(mController, "startTasks",
                    (controller) -> controller.mStageCoordinator.startTasks(taskId1, options1, taskId2, options2, splitPosition, splitRatio, remoteTransition, SoScSplitScreenController.instanceId));
        }

        @Override
        public void startTasksWithLegacyTransition(int taskId1, Bundle options1, int taskId2, Bundle options2, int splitPosition, float splitRatio, RemoteAnimationAdapter adapter) {
            // Legacy counterpart of startTasks, also sent to mStageCoordinator, with a
            // RemoteAnimationAdapter in place of the RemoteTransition.
            executeRemoteCallWithTaskPermission(mController, "startTasks",
                    (controller) -> controller.mStageCoordinator.startTasksWithLegacyTransition(taskId1, options1, taskId2, options2, splitPosition, splitRatio, adapter, SoScSplitScreenController.instanceId));
        }


        @Override
        public void unregisterSoScSplitScreenListener(ISoScSplitScreenListener listener) {
            // The listener argument is not used. Whatever mListener holds is unregistered, and its
            // hook detaches mSplitScreenListener from the controller.
            executeRemoteCallWithTaskPermission(mController, "unregisterSplitScreenListener",
                    (controller) -> mListener.unregister());
        }

        @Override
        public void updateDividerFixedState(boolean fixedState) {
            // Forwards the boolean unchanged to the controller.
            executeRemoteCallWithTaskPermission(mController, "updateDividerFixedState",
                    (controller) -> controller.updateDividerFixedState(fixedState));
        }
    }
