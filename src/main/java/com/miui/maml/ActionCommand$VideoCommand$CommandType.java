/*
 * Video actions a command can request; INVALID marks an unrecognised command string.
 */
package com.miui.maml;

    enum ActionCommand$VideoCommand$CommandType {
        PAUSE,
        PLAY,
        SEEK_TO,
        CONFIG,
        SET_VOLUME,
        INVALID;
    }
