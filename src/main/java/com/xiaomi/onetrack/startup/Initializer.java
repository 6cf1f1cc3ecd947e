/*
 * Starts SDK setup by running a NetworkInitTask with the application context on the shared pool,
 * so the constructor returns before setup finishes.
 */
package com.xiaomi.onetrack.startup;

import android.content.Context;

import com.xiaomi.onetrack.util.TaskExecutor;

public final class Initializer {

    public static Initializer instance;

    public Initializer(Context context) {
        Context originContext = context.getApplicationContext();
        TaskExecutor.execute(new NetworkInitTask(originContext));
    }
}
