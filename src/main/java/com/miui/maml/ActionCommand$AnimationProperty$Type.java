package com.miui.maml;

/**
 * Lists the operations the property-style animation command can parse into.
 */
enum ActionCommand$AnimationProperty$Type {
    INVALID,
    PLAY,
    PAUSE,
    RESUME,
    PLAY_WITH_PARAMS
}
