package com.miui.maml;

/**
 * Parsed command attribute of an AnimationCommand; INVALID when it matches no known form.
 */
enum ActionCommand$AnimationCommand$CommandType {
    INVALID,
    PLAY,
    PAUSE,
    RESUME,
    PLAY_WITH_PARAMS
}
