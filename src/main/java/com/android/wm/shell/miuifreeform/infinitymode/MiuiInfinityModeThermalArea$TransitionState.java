/*
 * Annotation marking int values that hold a gesture transition state.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

@interface MiuiInfinityModeThermalArea$TransitionState {
}
