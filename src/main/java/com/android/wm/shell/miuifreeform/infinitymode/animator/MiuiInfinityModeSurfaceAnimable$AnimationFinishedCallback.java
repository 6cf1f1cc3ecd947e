/*
 * Defines the callback that receives an animation's type and task wrapper once the animation ends.
 */
package com.android.wm.shell.miuifreeform.infinitymode.animator;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;

public interface MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback {
    void onAnimationFinished(String animationType, MiuiInfinityModeTaskWrapperInfo wrapperInfo);
}
