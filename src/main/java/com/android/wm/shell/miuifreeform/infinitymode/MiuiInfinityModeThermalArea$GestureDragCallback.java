/*
 * Receives the stages of a corner drag gesture: a start, or a merge into a running animation, then
 * moves, an end or a failure. Start and merge return whether the drag goes on.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

public interface MiuiInfinityModeThermalArea$GestureDragCallback {
    void onGestureDragEnd(float x, float y);

    void onGestureDragFailed(boolean immediate);

    boolean onGestureDragMerged(int ctrlType, MiuiInfinityModeThermalArea$TriggerResult triggerResult, float x, float y);

    void onGestureDragMove(float x, float y);

    boolean onGestureDragStart(int ctrlType, MiuiInfinityModeThermalArea$TriggerResult triggerResult, float x, float y);
}
