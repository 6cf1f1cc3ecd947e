/*
 * Memberless annotation with SOURCE retention, so it is kept in source only and nothing reads it
 * at run time.
 */
package com.android.wm.shell.sosc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface SoScSplitScreenController$ExitReason {
}
