package com.miui.maml;

/**
 * Operations of a sensor binder command.
 */
enum ActionCommand$SensorBinderCommand$CommandType {
    TURN_ON,
    TURN_OFF
}
