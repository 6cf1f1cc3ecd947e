// Stand-in for the open-source window-manager shell library's RemoteCallable.
package com.android.wm.shell.common;

import android.content.Context;

/** A controller whose binder calls run on its executor. */
public interface RemoteCallable<T> {
    Context getContext();

    ShellExecutor getRemoteCallExecutor();
}
