/*
 * Four states of edge handling: undefined, dragging, animating or pinned.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.data;

public enum EdgeState {
    UNDEFINE,
    DRAGGING,
    ANIMATING,
    PINNED,
}
