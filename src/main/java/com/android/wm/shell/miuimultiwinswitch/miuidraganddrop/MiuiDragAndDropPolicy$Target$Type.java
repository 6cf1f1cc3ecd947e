/*
 * Source-retention annotation with no members, so it is not present at runtime.
 */
package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface MiuiDragAndDropPolicy$Target$Type {
}
