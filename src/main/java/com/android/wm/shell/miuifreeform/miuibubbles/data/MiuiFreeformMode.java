/*
 * Window modes a bubble entry can record: freeform, mini or edge.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.data;

public enum MiuiFreeformMode {
    MODE_FREEFORM,
    MODE_MINI,
    MODE_EDGE,
}
