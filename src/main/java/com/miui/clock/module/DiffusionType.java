/*
 * Four plain constants naming a side choice, including both and none.
 */
package com.miui.clock.module;

public enum DiffusionType {
    LEFT,
    RIGHT,
    BOTH,
    NONE,
}
