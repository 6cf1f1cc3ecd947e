package com.miui.maml;

/**
 * Operations of an animation-config command.
 */
enum ActionCommand$AnimConfigCommand$Type {
    UPDATE,
    REMOVE,
    CLEAR
}
