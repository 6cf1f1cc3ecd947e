package com.miui.maml;

/**
 * Names the operation kinds a Folme command distinguishes, plus invalid.
 */
enum ActionCommand$FolmeCommand$Type {
    TO,
    SET_TO,
    FROM_TO,
    CANCEL,
    ADD_RANGE_BOARD,
    INVALID
}
