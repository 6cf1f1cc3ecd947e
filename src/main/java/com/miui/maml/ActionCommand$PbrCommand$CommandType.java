package com.miui.maml;

/**
 * Operations of a physically based rendering command.
 */
enum ActionCommand$PbrCommand$CommandType {
    UPDATE_UNIFORM
}
