package com.miui.maml;

/**
 * Operations of an animation-state command.
 */
enum ActionCommand$AnimStateCommand$Type {
    UPDATE,
    REMOVE,
    CLEAR
}
