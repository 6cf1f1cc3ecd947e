/*
 * Handles taps on a freeform task that is in its mini state. A double tap hides the other freeform
 * tasks, calls setBaseParams, takes its scale from the task's folme control and starts the
 * double-tap shell transition. A single tap, also reached by task id through
 * restoreMiniToFreeformMode, sets mode 0 and shows both captions. It then places the task at
 * restore bounds pinned to the nearer side of the moveable area, passes them to the avoid
 * algorithm and starts gesture animation 4.
 */
package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.graphics.Rect;

import com.android.wm.shell.windowdecor.WindowDecorViewModel;

public class MiuiFreeformModeMiniStateHandler {
    private static final String TAG = "MiuiFreeformModeMiniStateHandler";
    private final Context mContext;
    private final MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    private final MiuiFreeformModeAnimation mMiuiFreefromAnimation;
    private final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final WindowDecorViewModel mWindowDecorationViewModel;

    public MiuiFreeformModeMiniStateHandler(MiuiFreeformModeAnimation freeformAnimation,
                                            MiuiFreeformModeDisplayInfo freeformModeDisplayInfo,
                                            WindowDecorViewModel windowDecorViewModel, Context context,
                                            MiuiFreeformModeTaskRepository taskRepository,
                                            MiuiFreeformModeAvoidAlgorithm avoidAlgorithm){
        this.mMiuiFreefromAnimation = freeformAnimation;
        this.mMiuiFreeformModeDisplayInfo = freeformModeDisplayInfo;
        this.mWindowDecorationViewModel = windowDecorViewModel;
        this.mContext = context;
        this.mMiuiFreeformModeTaskRepository = taskRepository;
        this.mMiuiFreeformModeAvoidAlgorithm = avoidAlgorithm;
    }

    /**
     * Keeps the unscaled size of the base bounds and only moves them. The base bounds are scaled
     * first, and their center decides the side: right of half the display width puts the right
     * edge, at restore scale, on the moveable right; otherwise the left edge goes to the moveable
     * left. For example, with a moveable right of 1000, a width of 600 and a restore scale of 0.5,
     * left becomes 1000 - 300 = 700.
     */
    private Rect getRestoredBounds(MiuiFreeformModeTaskInfo miuiFreeformTaskInfo){
        mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
        Rect destinationBounds = miuiFreeformTaskInfo.getBasedBounds();
        Rect restoreBounds = new Rect(destinationBounds);
        MiuiFreeformModeUtils.scaleBounds(destinationBounds, miuiFreeformTaskInfo.getBasedScaleX());
        Rect moveableBounds = mMiuiFreeformModeDisplayInfo.getMoveableBounds(0, 0, 0);
        int newLeft = moveableBounds.left;
        int newRight = moveableBounds.right;
        int newTop = moveableBounds.top;
        int newBottom = moveableBounds.bottom;
        if (destinationBounds.centerX() > mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2) {
            restoreBounds.offsetTo(newRight - (int) (restoreBounds.width() * miuiFreeformTaskInfo.getMiniRestoreScaleX()), destinationBounds.top);
        } else {
            restoreBounds.offsetTo(newLeft, destinationBounds.top);
        }
        // Clamps vertically using the height at restore scale. With top 1800, height 800, scale
        // 0.5 and moveable bottom 2000, 1800 + 400 > 2000 gives top 1600.
        if (restoreBounds.top < newTop) {
            restoreBounds.offsetTo(restoreBounds.left, newTop);
        } else if (restoreBounds.top + (int) (restoreBounds.height() * miuiFreeformTaskInfo.getMiniRestoreScaleY()) > newBottom) {
            // Math.max keeps the top inside the area when the scaled height is taller than the
            // moveable area.
            restoreBounds.offsetTo(restoreBounds.left, Math.max(newTop, newBottom - (int) (restoreBounds.height() * miuiFreeformTaskInfo.getMiniRestoreScaleY())));
        }
        return restoreBounds;
    }

    /**
     * Switches the tapped mini task toward the double-tap transition after hiding every other
     * freeform task.
     */
    public void doubleTap(MiuiFreeformModeTaskInfo miuiFreeformTaskInfo){
        mWindowDecorationViewModel.getMiuiFreeformModeController().hideOtherFreeform(miuiFreeformTaskInfo);
        miuiFreeformTaskInfo.setBaseParams();
        // The radius in pixels is divided by the destination scale still in effect, so this must
        // run before that scale is replaced below.
        miuiFreeformTaskInfo.setBasedRadius(MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformTaskInfo.getCornerRadius())
                / miuiFreeformTaskInfo.getDestinationScaleX());
        miuiFreeformTaskInfo.setDestinationScaleX(miuiFreeformTaskInfo.getFolmeControl().getFolmeScaleX());
        // Y also takes the folme X scale, so the task scales uniformly.
        miuiFreeformTaskInfo.setDestinationScaleY(miuiFreeformTaskInfo.getFolmeControl().getFolmeScaleX());
        miuiFreeformTaskInfo.setBottomCaptionActionMode(2);
        miuiFreeformTaskInfo.setDestinationRadius(0.0f);
        mMiuiFreefromAnimation.startMiniFreeformDoubleTapShellTransition(miuiFreeformTaskInfo);
    }

    /**
     * Returns false when the id has no task or the task is not mini; otherwise restores it through
     * singleTap.
     */
    public boolean restoreMiniToFreeformMode(int taskId){
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId);
        if (miuiFreeformTaskInfo == null || !miuiFreeformTaskInfo.isMiniState()){
            return false;
        }
        singleTap(miuiFreeformTaskInfo);
        return true;
    }

    public void singleTap(MiuiFreeformModeTaskInfo miuiFreeformTaskInfo){
        mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
        miuiFreeformTaskInfo.setBaseParams();
        // Uses the old destination scale X, which is overwritten two steps later.
        miuiFreeformTaskInfo.setBasedRadius(MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformTaskInfo.getCornerRadius())
                / miuiFreeformTaskInfo.getDestinationScaleX());
        miuiFreeformTaskInfo.setMode(0);
        mWindowDecorationViewModel.onMiuiFreeformMiniTapStart(miuiFreeformTaskInfo.getState().mTaskInfo.taskId);
        mWindowDecorationViewModel.setCaptionVisibility(miuiFreeformTaskInfo.getState().mTaskInfo, true);
        mWindowDecorationViewModel.setBottomCaptionVisibility(miuiFreeformTaskInfo.getState().mTaskInfo, true);
        // The caption is told the restore scale before the task's own destination scale is set to
        // it.
        mWindowDecorationViewModel.onMiuiFreeformScaleChanged(miuiFreeformTaskInfo.getState().mTaskInfo.taskId, miuiFreeformTaskInfo.getMiniRestoreScaleX());
        miuiFreeformTaskInfo.setDestinationScaleX(miuiFreeformTaskInfo.getMiniRestoreScaleX());
        miuiFreeformTaskInfo.setDestinationScaleY(miuiFreeformTaskInfo.getMiniRestoreScaleY());
        // getRestoredBounds clears the restore mini bounds again and reads the restore scales
        // directly, so the two setters above do not change its result.
        Rect destinationBounds = getRestoredBounds(miuiFreeformTaskInfo);
        // The bounds go to the avoid algorithm before they are stored, so any adjustment it makes
        // is what gets animated.
        mMiuiFreeformModeAvoidAlgorithm.avoidOtherFreeformTaskIfNeed(miuiFreeformTaskInfo, destinationBounds);
        miuiFreeformTaskInfo.setDestinationBounds(destinationBounds);
        // Unlike the base radius, this divides by the new restore scale X set above.
        miuiFreeformTaskInfo.setDestinationRadius(MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformTaskInfo.getCornerRadius())
                / miuiFreeformTaskInfo.getDestinationScaleX());
        mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformTaskInfo, 1, 0);
        mWindowDecorationViewModel.getMiuiFreeformModeController().switchFullscreenToFreeform();
        mMiuiFreefromAnimation.startGestureAnimation(4, miuiFreeformTaskInfo);
    }
}
