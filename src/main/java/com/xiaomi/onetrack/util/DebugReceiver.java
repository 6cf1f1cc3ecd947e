/*
 * Handles debug broadcasts for this app's package by setting Logger's log and quick-upload flags
 * from the extras. When quick upload is on and the host has the expected suffix, it queues a
 * DebugUploadTask on the shared pool.
 */
package com.xiaomi.onetrack.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xiaomi.onetrack.startup.AppContext;

public final class DebugReceiver extends BroadcastReceiver {

    public final DebugManager manager;

    public DebugReceiver(DebugManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String host = intent.getStringExtra("host");
            String packageName = intent.getStringExtra("packagename");
            String projectId = intent.getStringExtra("projectId");
            String user = intent.getStringExtra("user");
            boolean quickUpload = intent.getBooleanExtra(
                    "quickuploadon", false);
            boolean logOn = intent.getBooleanExtra("logon", false);

            String pn = AppContext.packageName;
            // Broadcasts that carry no package name, or that name another package, change nothing.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            if ("".equals(packageName)) {
                return;
            }
            if (!pn.equals(packageName)) {
                return;
            }

            // Both flags are written before the quick-upload check, so a matching broadcast with
            // quickuploadon false or absent switches both off.
            Logger.logOn = logOn;
            Logger.quickUpload = quickUpload;

            if (!quickUpload) {
                return;
            }

            // only accept hosts of the expected domain
            if (TextUtils.isEmpty(host) || !host.endsWith(".vendor.example")) {
                return;
            }

            // Host, project id and user are passed to the upload task unchanged, and project id
            // and user may be null.
            TaskExecutor.execute(new DebugUploadTask(manager, host, projectId, user));
        } catch (Exception e) {
            // Any exception while reading extras or comparing is logged, and the broadcast is
            // dropped.
            Logger.error("d", e.getMessage());
        }
    }
}
