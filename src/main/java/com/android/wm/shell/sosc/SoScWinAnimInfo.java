package com.android.wm.shell.sosc;

/**
 * The value target of a single-exit scale animation: the animation moves these fields, and the
 * transitions' update listener copies them onto the leash.
 */
class SoScWinAnimInfo {
    public float posX;
    public float posY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float leashAlpha = 1f;

    SoScWinAnimInfo(SoScSplitScreenTransitions transitions) {
    }
}
