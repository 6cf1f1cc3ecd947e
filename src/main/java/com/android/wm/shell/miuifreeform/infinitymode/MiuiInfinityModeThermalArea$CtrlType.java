/*
 * Annotation marking int values that name a gesture control type.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

@interface MiuiInfinityModeThermalArea$CtrlType {
}
