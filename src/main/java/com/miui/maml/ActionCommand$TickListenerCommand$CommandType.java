package com.miui.maml;

/**
 * Operations of a tick-listener command.
 */
enum ActionCommand$TickListenerCommand$CommandType {
    SET,
    UNSET
}
