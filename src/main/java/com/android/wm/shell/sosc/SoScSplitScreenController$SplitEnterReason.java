package com.android.wm.shell.sosc;

/**
 * Reason for entering split screen.
 */
public
@interface SoScSplitScreenController$SplitEnterReason {}
