package com.android.wm.shell.sosc;

import android.view.InputEvent;

/**
 * Return true when the event is consumed.
 */
public interface InputListener {
    /**
     * Called when an input event is received.
     */
    boolean onInputEvent(InputEvent event);
}
