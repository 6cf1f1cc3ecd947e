// Stand-in for the open-source window-manager shell library's ExecutorUtils.
package com.android.wm.shell.common;

import android.Manifest;

import java.util.function.Consumer;

/** Runs a binder call on the controller's executor once the caller holds the task permission. */
public class ExecutorUtils {
    /** As below, not blocking. */
    public static <T extends RemoteCallable> void executeRemoteCallWithTaskPermission(
            RemoteCallable<T> controllerInstance, String log, Consumer<T> callback) {
        executeRemoteCallWithTaskPermission(controllerInstance, log, callback, false);
    }

    public static <T extends RemoteCallable> void executeRemoteCallWithTaskPermission(
            RemoteCallable<T> controllerInstance, String log, Consumer<T> callback,
            boolean blocking) {
        if (controllerInstance == null) {
            return;
        }
        controllerInstance.getContext().enforceCallingPermission(
                Manifest.permission.MANAGE_ACTIVITY_TASKS, "Permission required to call " + log);
        @SuppressWarnings("unchecked")
        T instance = (T) controllerInstance;
        if (blocking) {
            controllerInstance.getRemoteCallExecutor().executeBlockingForResult(() -> {
                callback.accept(instance);
                return Boolean.TRUE;
            }, Boolean.class);
        } else {
            controllerInstance.getRemoteCallExecutor().execute(() -> callback.accept(instance));
        }
    }
}
