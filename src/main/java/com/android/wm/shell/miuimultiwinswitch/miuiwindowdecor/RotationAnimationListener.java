/*
 * Tracks rotation animations for the decoration model. On start it marks an animation as running
 * and records the display layout's rotation. On end it clears the running flag. Both paths then
 * relayout decorations.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.util.Slog;

import com.android.wm.shell.transition.Transitions;

class RotationAnimationListener implements Transitions.IRotationAnimationListener {
    final MiuiWindowDecorViewModel model;

    public RotationAnimationListener(MiuiWindowDecorViewModel model) {
        this.model = model;
    }

    @Override // com.android.wm.shell.transition.Transitions.IRotationAnimationListener
    public void onRotationAnimationStart() {
        int mRotation = this.model.mMiuiDisplayInfo.getDisplayLayout().mRotation;
        // Start is acted on only when no animation is marked running and the rotation has changed.
        // For example, with a model rotation of 0 and a layout rotation of 1 it proceeds, while a
        // repeated start or a same-rotation start does nothing.
        if (!this.model.mRotationAnimationRunning && this.model.mRotation != mRotation) {
            Slog.i("MiuiWindowDecorViewModel", "onRotationAnimationStart, mRotationAnimationRunning=true, oldRotation=" + this.model.mRotation + ", newRotation=" + mRotation);
            this.model.setRotationAnimationRunning(true);
            this.model.mRotation = mRotation;
            this.model.relayoutDecorations();
        }
    }

    @Override // com.android.wm.shell.transition.Transitions.IRotationAnimationListener
    public void onRotationAnimationEnd() {
        // End is unconditional, so it clears the flag and relayouts even when the matching start
        // was skipped.
        Slog.i("MiuiWindowDecorViewModel", "onRotationAnimationEnd, mRotationAnimationRunning=false");
        this.model.setRotationAnimationRunning(false);
        this.model.relayoutDecorations();
    }
}
