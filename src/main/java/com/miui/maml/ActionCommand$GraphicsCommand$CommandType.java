/*
 * ActionCommandSwitchMaps assigns case indices 1 through 14 in this declaration order, so each
 * constant's index is its ordinal plus one.
 */
package com.miui.maml;

/**
 * Drawing operations of a graphics command.
 */
enum ActionCommand$GraphicsCommand$CommandType {
    LINE_TO,
    MOVE_TO,
    CURVE_TO,
    DRAW_RECT,
    BEGIN_FILL,
    LINE_STYLE,
    DRAW_CIRCLE,
    DRAW_ELLIPSE,
    CUBIC_CURVE_TO,
    DRAW_ROUND_RECT,
    LINE_GRADIENT_STYLE,
    BEGIN_GRADIENT_FILL,
    CREATE_GRADIENT_BOX,
    SET_RENDER_LISTENER
}
