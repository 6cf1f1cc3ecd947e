// Stand-in for the open-source system UI's CallbackController interface.
package com.android.systemui.statusbar.policy;

public interface CallbackController<T> {
    void addCallback(T listener);

    void removeCallback(T listener);
}
