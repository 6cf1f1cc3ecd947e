/*
 * Turns pointer drags on a freeform task window into target bounds, scales and alpha on the task
 * info, then starts the gesture animation. getMoveBounds and getUpBounds shift the based bounds by
 * the pointer delta; getUpBounds also clamps the result into a movement rect and, for mini
 * windows, snaps it to a side edge. handleMotionEvents handles a drag of the whole window, with a
 * slight pickup enlargement and avoid or auto-layout passes on release.
 * onBottomCaptionHandleMotionEvents drives the bottom-caption gesture through action modes 0, 2
 * and 1 (down, move, up). The fullscreen visual indicator is shared across those calls: it is
 * created during a move and dropped on up.
 */
package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Slog;
import android.view.WindowManagerGlobal;
import android.window.WindowContainerTransaction;


import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.xiaomi.freeform.MiuiFreeformStub;

import miui.app.MiuiFreeFormManager.MiuiFreeFormInfoChange;
import miui.window.MiuiFrameworkExtras;

import miuix.animation.Folme;
import miuix.animation.utils.VelocityMonitor;

public class MiuiFreeformModeMoveHandler {
    /**
     * Upward caption drag distance in pixels for the fast-flick close test; the checks below use
     * the same -80 as a literal.
     */
    public static final float BOTTOM_CAPTION_CLOSE_THRESHOLD = -80f;

    public static final float BOTTOM_CAPTION_FULLSCREEN_LONGE_THRESHOLD = 300f;

    /**
     * Downward caption drag distance for the fast-flick fullscreen test, paired with a velocity
     * above 1000.
     */
    public static final float BOTTOM_CAPTION_FULLSCREEN_THRESHOLD = 80f;

    public static final float CLOSE_THRESHOLD_QUCIK_VELOCITY_Y = -1000.0f;

    public static final float CLOSE_THRESHOLD_VELOCITY_Y = -100.0f;

    public static final float FULLSCREEN_THRESHOLD_QUICK_VELOCITY_Y = 1000.0f;

    public static final float FULLSCREEN_THRESHOLD_VELOCITY_Y = 100.0f;

    /**
     * Chosen once, at class initialisation, from the feature flag. It is the slow-drag fullscreen
     * distance in landscape (100 or 25), against 300 in portrait.
     */
    public static final float LANDSCAPE_BOTTOM_CAPTION_FULLSCREEN_THRESHOLD =
            MiuiInfinityModeStatus.isMiuiInfiniteRadioFeatureEnable() ? 100.0f : 25.0f;

    /**
     * In getUpBounds a mini window is flung off the top only if the raw pointer y is below this
     * and the y velocity is below MINI_FREEFORM_EXIT_VELOCITY_THRESHOLD.
     */
    public static final int MINI_FREEFORM_EXIT_DISTANCE_THRESHOLD = 100;

    public static final int MINI_FREEFORM_EXIT_VELOCITY_THRESHOLD = -1500;

    /**
     * Enlargement applied while a non-mini window is being dragged, so it appears lifted.
     */
    public static final float PICKUP_SCALE = 1.02f;

    private static final String TAG = "MiuiFreeformModeMoveHandler";

    private final float MIN_SCALE = 0.3f;

    /**
     * Null until a bottom-caption move first reaches the fullscreen target outside desktop mode.
     * Released and reset to null on the following up event.
     */
    private MiuiFreeformModeVisualIndicator miuiFreeformModeVisualIndicator = null;

    private final MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;

    private final MiuiFreeformModeAnimation mMiuiFreefromAnimation;

    private final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;

    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;

    private final MiuiFreeformModeVibrateHelper mMiuiFreeformModeVibrateHelper;

    private final Context mContext;

    public MiuiFreeformModeMoveHandler(
            MiuiFreeformModeAnimation animation,
            MiuiFreeformModeDisplayInfo displayInfo,
            Context context,
            RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer,
            MiuiFreeformModeAvoidAlgorithm miuiFreeformModeAvoidAlgorithm,
            MiuiFreeformModeVibrateHelper miuiFreeformModeVibrateHelper) {
        this.mMiuiFreefromAnimation = animation;
        this.mMiuiFreeformModeDisplayInfo = displayInfo;
        this.mContext = context;
        this.mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        this.mMiuiFreeformModeAvoidAlgorithm = miuiFreeformModeAvoidAlgorithm;
        this.mMiuiFreeformModeVibrateHelper = miuiFreeformModeVibrateHelper;
    }

    /**
     * Scales a copy of the bounds and keeps its top, centring it horizontally only roughly.
     * Example: left 100, width 1000, scale 1.02 gives width 1020 and an offset of
     * (int)(-0.02*1020/2) = -10. The new left is 90, so the centre stays near 600.
     */
    private Rect calBoundsForMoveScale(Rect currentBounds, float scale) {
        Rect bounds = new Rect(currentBounds);
        bounds.scale(scale);
        // Rect.scale multiplies all four edges, so the rect is moved back to the original top and
        // shifted by half the width change.
        bounds.offsetTo(currentBounds.left + ((int) ((1.0f - scale) * bounds.width() / 2.0f)), currentBounds.top);
        return bounds;
    }

    /**
     * The result is the based bounds moved by the pointer travel since the touch-down point.
     * Example: down at (200,300) and now at (250,280) offsets it by (50,-20).
     */
    public Rect getMoveBounds(MiuiFreeformModeTaskInfo windowModeTaskInfo, float f, float f2, PointF pointF) {
        Rect basedBounds = windowModeTaskInfo.getBasedBounds();
        basedBounds.offset(Math.round(f - pointF.x), Math.round(f2 - pointF.y));
        return basedBounds;
    }

    /**
     * Release bounds: the pointer delta is applied first, then clamping into movementRect, then
     * the state-specific top handling. paramFloat4 is read as the vertical velocity; paramFloat3
     * is not read.
     */
    public Rect getUpBounds(
            MiuiFreeformModeTaskInfo windowModeTaskInfo,
            float f,
            float f2,
            PointF pointF,
            Rect movementRect,
            float paramFloat3,
            float paramFloat4) {
        Rect basedBounds = windowModeTaskInfo.getBasedBounds();
        basedBounds.offset(Math.round(f - pointF.x), Math.round(f2 - pointF.y));
        // The edge checks run on the bounds scaled by the base X scale. The reciprocal scaling at
        // the end turns them back.
        MiuiFreeformModeUtils.scaleBounds(basedBounds, windowModeTaskInfo.getBasedScaleX());
        // Left is clamped before right. A window wider than movementRect therefore ends aligned to
        // the right edge.
        if (basedBounds.left < movementRect.left) {
            basedBounds.offsetTo(movementRect.left, basedBounds.top);
        }
        if (basedBounds.right > movementRect.right) {
            basedBounds.offsetTo(movementRect.right - basedBounds.width(), basedBounds.top);
        }
        if (basedBounds.bottom > movementRect.bottom) {
            basedBounds.offsetTo(basedBounds.left, movementRect.bottom - basedBounds.height());
        }
        if (windowModeTaskInfo.isMiniState()) {
            // A fast upward flick near the top puts the mini window a full height plus 100 pixels
            // above the screen. Any other release keeps its top inside movementRect.
            if (f2 < MINI_FREEFORM_EXIT_DISTANCE_THRESHOLD && paramFloat4 < MINI_FREEFORM_EXIT_VELOCITY_THRESHOLD) {
                basedBounds.offsetTo(
                        basedBounds.left, -basedBounds.height() - MINI_FREEFORM_EXIT_DISTANCE_THRESHOLD);
            } else {
                if (basedBounds.top < movementRect.top) {
                    basedBounds.offsetTo(basedBounds.left, movementRect.top);
                }
            }
            // Mini windows always snap to the nearer side, judged by the window centre against
            // half the display width.
            if (basedBounds.centerX() > this.mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2) {
                basedBounds.offsetTo(movementRect.right - basedBounds.width(), basedBounds.top);
            } else {
                basedBounds.offsetTo(movementRect.left, basedBounds.top);
            }
            // Only the position of the sidebar-adjusted rect is taken; the size stays as computed
            // here.
            Rect adjustBoundsForSidebarIfNeed = this.mMiuiFreeformModeAvoidAlgorithm.
                    adjustBoundsForSidebarIfNeed(basedBounds, movementRect);
            basedBounds.offsetTo(adjustBoundsForSidebarIfNeed.left, adjustBoundsForSidebarIfNeed.top);
        } else if (windowModeTaskInfo.isNormalState() && basedBounds.top < movementRect.top) {
            basedBounds.offsetTo(basedBounds.left, movementRect.top);
        }
        MiuiFreeformModeUtils.scaleBounds(basedBounds, 1.0f / windowModeTaskInfo.getBasedScaleX());
        return basedBounds;
    }

    /**
     * Sets the action mode and destination bounds and scales on the task info before the avoid and
     * auto-layout calls, because those read them back. It then always starts gesture animation 1.
     */
    public void handleMotionEvents(MiuiFreeformModeTaskInfo windowModeTaskInfo, int actionMode, Rect initialBounds) {
        // A touch-down on a mini window discards the remembered restore positions of mini windows.
        if (windowModeTaskInfo.isMiniState() && actionMode == 0) {
            this.mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
        }
        // The 1.02 pickup scale applies only to a move of a non-mini window. Down, up and every
        // mini-window event use 1.0.
        float scale = windowModeTaskInfo.isMiniState() || actionMode != 2 ? 1.0f : PICKUP_SCALE;
        windowModeTaskInfo.setActionMode(actionMode);
        windowModeTaskInfo.setDestinationBounds(calBoundsForMoveScale(initialBounds, scale));
        windowModeTaskInfo.setDestinationScaleX(windowModeTaskInfo.getBasedScaleX() * scale);
        windowModeTaskInfo.setDestinationScaleY(windowModeTaskInfo.getBasedScaleY() * scale);
        // On release a mini window goes through the avoid pass so it does not overlap other mini
        // windows.
        if (windowModeTaskInfo.isMiniState()) {
            if (actionMode == 1) {
                this.mMiuiFreeformModeAvoidAlgorithm.miniFreeformAvoidIfNeed(windowModeTaskInfo);
            }
        }
        // In desktop mode, releasing a normal window checks the baseline and re-runs the auto
        // layout for this task. Both use the animating bounds and the destination scale set just
        // above.
        if (MiuiDesktopModeStatus.isActive() && windowModeTaskInfo.isNormalState()) {
            if (actionMode == 1) {
                int taskId = windowModeTaskInfo.getState().mTaskInfo.taskId;
                this.mMiuiFreeformModeAvoidAlgorithm.checkIsInBaseLine(windowModeTaskInfo.getAnimatingBounds(),
                                                                       windowModeTaskInfo.getDestinationScaleX());

                this.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(taskId,
                      windowModeTaskInfo.getAnimatingBounds(),
                                                                              windowModeTaskInfo.getDestinationScaleX(),
                                                                              false, false, true);
                this.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(taskId, 21);
            }
        }
        this.mMiuiFreefromAnimation.startGestureAnimation(1, windowModeTaskInfo);
    }

    /**
     * Bottom-caption gesture. Move events compute a live shrink or drag and choose among close,
     * fullscreen and reset targets. Up commits the chosen target. Every call, down included, ends
     * by starting gesture animation 2.
     */
    public void onBottomCaptionHandleMotionEvents(float paramFloat1, float paramFloat2, PointF paramPointF,
                VelocityMonitor paramVelocityMonitor, MiuiFreeformModeTaskInfo paramWindowModeTaskInfo,
            int actionMode) {
        // Deltas are rounded pointer offsets from the touch-down point. Positive deltaY means the
        // caption is being pulled down.
        int deltaX = Math.round(paramFloat1 - paramPointF.x);
        int deltaY = Math.round(paramFloat2 - paramPointF.y);
        paramWindowModeTaskInfo.setActionMode(actionMode);
        // The monitor gets the sample before a down event clears it. Index 1 of getVelocity is the
        // y component, matching the {x, y} order passed to update.
        paramVelocityMonitor.update(new float[] {paramFloat1, paramFloat2});
        float velocityY = paramVelocityMonitor.getVelocity(1);
        DisplayLayout displayLayout = this.mMiuiFreeformModeDisplayInfo.getDisplayLayout();
        boolean isLandscape = displayLayout.mWidth > displayLayout.mHeight;
        float maxThreshold = isLandscape ? LANDSCAPE_BOTTOM_CAPTION_FULLSCREEN_THRESHOLD
                : BOTTOM_CAPTION_FULLSCREEN_LONGE_THRESHOLD;
        // Down only resets the last target and the velocity history. The destination state is left
        // as it was.
        if (actionMode == 0) {
            paramWindowModeTaskInfo.setLastBottomCaptionActionMode(0);
            paramVelocityMonitor.clear();
        } else if (actionMode == 2) {
            // Despite the names, animatingHeight holds the based width and baseScaleXCenterX holds
            // the base X scale.
            float animatingHeight = paramWindowModeTaskInfo.getBasedBounds().width();
            float baseScaleXCenterX = paramWindowModeTaskInfo.getBasedScaleX();
            float animatingCaptionTop = paramWindowModeTaskInfo.getBasedBounds().height()
                    * paramWindowModeTaskInfo.getBasedScaleY();
            int animatingCaptionBottom = paramWindowModeTaskInfo.getBasedBounds().left;
            // additions2 is the on-screen bottom of the based window (top plus scaled height).
            // snapStartY is its on-screen vertical centre.
            float additions2 = paramWindowModeTaskInfo.getBasedBounds().top + animatingCaptionTop;
            float snapStartY = paramWindowModeTaskInfo.getBasedBounds().top + animatingCaptionTop / 2.0f;
            float displayHeight = this.mMiuiFreeformModeDisplayInfo.getDisplayHeight();
            float displayWidth = this.mMiuiFreeformModeDisplayInfo.getDisplayWidth();
            // Holds the on-screen horizontal centre of the based window: left plus half the scaled
            // width.
            float animatingCaptionLeft = animatingHeight * baseScaleXCenterX / 2.0f
                    + paramWindowModeTaskInfo.getBasedBounds().left;
            Rect animatingBounds = new Rect(paramWindowModeTaskInfo.getBounds());
            // Starts as the base Y scale. With deltaY of 0 the window keeps that scale and its
            // current bounds.
            float width = paramWindowModeTaskInfo.getBasedScaleY();
            if (deltaY > 0) {
                // Dragging down shrinks the window with friction, never below the minimum scale
                float targetScale = -deltaY / additions2;
                // The ratio -deltaY/bottom is negative for a downward drag whenever the bottom is
                // positive. It is then passed through the friction curve and quartered.
                if (!(targetScale >= 0.0f)) {
                    targetScale = MiuiFreeformModeUtils.afterFrictionValue(targetScale, 1.0f) / 4.0f;
                }
                float afterFrictionProgress = MiuiFreeformModeUtils.frictionPer(0.5f, targetScale);
                // The friction progress both lowers the window's vertical anchor
                // (animatingCaptionTop2) and shrinks the span used to derive the scale.
                float animatingCaptionTop2 = (1.0f - MiuiFreeformModeUtils.frictionPer(0.1f, targetScale)) * snapStartY;
                // The scale is twice the remaining span over the current bounds height. It is
                // capped below at 0.3.
                float stableScaleY = ((1.0f - afterFrictionProgress) * additions2 - animatingCaptionTop2) * 2.0f
                        / paramWindowModeTaskInfo.getBounds().height();
                width = stableScaleY;
                if (stableScaleY <= 0.3f) {
                    width = 0.3f;
                }
                // Horizontal follow is damped twice: by friction against half the display width,
                // then by 0.25.
                double frictionX = Folme.afterFrictionValue(deltaX, displayWidth / 2.0f);
                float animatingCaptionLeft2 = (float) (Math.pow(0.5d, 2.0d) * frictionX);
                animatingBounds.offsetTo((int) (animatingCaptionLeft - animatingBounds.width() * width / 2.0f + animatingCaptionLeft2),
                        (int) (paramWindowModeTaskInfo.getBasedBounds().height()
                                * width / 2.0f + animatingCaptionTop2));
            } else if (deltaY < 0) {
                // Dragging up shrinks the window and lifts it towards the top
                float currentPer = Math.max(0.0f, Folme.afterFrictionValue(Math.abs(deltaY), displayHeight)) / displayHeight * 2.0f;
                // currentPer is twice the friction-damped upward distance as a fraction of display
                // height. The window rises by 400 times that value. Example: currentPer 0.2 lifts
                // it 80 pixels and scales it to 0.8 of the base X scale.
                float translateIn = 1600.0f * currentPer / 4.0f;
                double frictionX = Folme.afterFrictionValue(deltaX, displayWidth / 2.0f);
                float afterFrictionProgress = (float) (Math.pow((1.0f + currentPer) / 2.0f, 2.0d) * frictionX);
                // With no upper bound on currentPer, a very long upward drag can make this scale
                // reach zero or go negative.
                float targetScale = (1.0f - currentPer)
                        * paramWindowModeTaskInfo.getBasedScaleX();
                width = targetScale;
                animatingBounds.offsetTo((int) (animatingCaptionLeft - animatingBounds.width() * targetScale / 2.0f
                        + afterFrictionProgress), (int) (snapStartY - animatingBounds.height() * width / 2.0f - translateIn));
            }
                // Close: a fast upward flick past 80 pixels, or a window shrunk below 0.35 while y
                // velocity stays under 100.
                boolean shouldClose = (deltaY < -80.0f && velocityY < -1000.0f)
                || (width < 0.35f && velocityY < 100.0f);
            // Fullscreen: a fast downward flick past 80 pixels, or a drag past the orientation
            // threshold while not moving up faster than 100.
            boolean shouldFullscreen = (deltaY > 80.0f && velocityY > 1000.0f)
                || (deltaY > maxThreshold && velocityY > -100.0f);
            paramWindowModeTaskInfo.setActionMode(actionMode);
            paramWindowModeTaskInfo.setDestinationAlpha(1.0f);
            paramWindowModeTaskInfo.setDestinationScaleX(width);
            paramWindowModeTaskInfo.setDestinationScaleY(width);
            paramWindowModeTaskInfo.setDestinationBounds(animatingBounds);
            Slog.d(TAG, "onBottomCaptionHandleMotionEvents actionMode == MotionEvent.ACTION_MOVE deltaY: " + deltaY);
            // Fullscreen takes priority over close, but only outside desktop mode. In desktop mode
            // the fullscreen result is ignored and close or reset is chosen instead.
            if (!shouldFullscreen || MiuiDesktopModeStatus.isActive()) {
                if (shouldClose) {
                    // The last-target check gives one haptic tick when the gesture enters the
                    // close target, not one on every move.
                    if (!paramWindowModeTaskInfo.isLastTargetIsMoveToBack()) {
                        paramWindowModeTaskInfo.setLastBottomCaptionActionMode(1);
                        this.mMiuiFreeformModeVibrateHelper.hapticFeedback(
                            MiuiFreeformStub.getInstance().getHapticNormal(), false, this.mContext);
                    }
                } else {
                    // Leaving the fullscreen target for reset shrinks the indicator back, using
                    // the drag bounds scaled by the live scale.
                    if (!paramWindowModeTaskInfo.isLastTargetIsReset()) {
                        if (paramWindowModeTaskInfo.isLastTargetIsFullsceen() && this.miuiFreeformModeVisualIndicator != null) {
                            Rect fullscreenBounds = new Rect(animatingBounds);
                            MiuiFreeformModeUtils.scaleBounds(fullscreenBounds, width);
                            this.miuiFreeformModeVisualIndicator.shrinkToFreeform(fullscreenBounds);
                        }
                        paramWindowModeTaskInfo.setLastBottomCaptionActionMode(0);
                    }
                    // While the target is reset, an existing indicator keeps following the
                    // window's scaled bounds.
                    if (this.miuiFreeformModeVisualIndicator != null) {
                        Rect modifyedIndicatorBounds = new Rect(animatingBounds);
                        MiuiFreeformModeUtils.scaleBounds(modifyedIndicatorBounds, width);
                        this.miuiFreeformModeVisualIndicator.updateEndBounds(modifyedIndicatorBounds);
                    }
                }
            } else {
                // The indicator is created lazily from the task's info and leash the first time
                // the fullscreen target is reached.
                if (this.miuiFreeformModeVisualIndicator == null) {
                    this.miuiFreeformModeVisualIndicator = new MiuiFreeformModeVisualIndicator(
                        paramWindowModeTaskInfo.getState().mTaskInfo,
                        this.mMiuiFreeformModeDisplayInfo,
                        this.mContext,
                        paramWindowModeTaskInfo.getState().mLeash,
                        this.mRootTaskDisplayAreaOrganizer);
                }
                // Entering the fullscreen target gives one haptic tick and expands the indicator
                // from the current scaled bounds.
                if (!paramWindowModeTaskInfo.isLastTargetIsFullsceen()) {
                    paramWindowModeTaskInfo.setLastBottomCaptionActionMode(2);
                    this.mMiuiFreeformModeVibrateHelper.hapticFeedback(
                            MiuiFreeformStub.getInstance().getHapticNormal(), false, this.mContext);
                    Rect modifyedIndicatorBounds = new Rect(animatingBounds);
                    MiuiFreeformModeUtils.scaleBounds(modifyedIndicatorBounds, width);
                    this.miuiFreeformModeVisualIndicator.expandToFullScreen(modifyedIndicatorBounds);
                }
            }
        } else if (actionMode == 1) {
            Slog.d(TAG, "onBottomCaptionHandleMotionEvents actionMode == MotionEvent.ACTION_UP deltaY: " + deltaY);

            // On release, a pending fullscreen target gets the release animation; any other target
            // drops the indicator at once. Either way the next gesture starts with no indicator.
            if (this.miuiFreeformModeVisualIndicator != null) {
                if (paramWindowModeTaskInfo.isLastTargetIsFullsceen()) {
                    this.miuiFreeformModeVisualIndicator.startReleaseFullscreenIndicatorAnimation();
                } else {
                    this.miuiFreeformModeVisualIndicator.releaseFullscreenIndicator();
                }

                this.miuiFreeformModeVisualIndicator = null;
            }
            // The close test is repeated here with the scale stored by the last move, because no
            // scale is computed on up.
            boolean shouldClose = (deltaY < -80.0f && velocityY < -1000.0f)
                    || (paramWindowModeTaskInfo.getDestinationScaleY() < 0.35f && velocityY < 100.0f);
            boolean shouldFullscreen = (deltaY > 80.0f && velocityY > 1000.0f)
                    || (deltaY > maxThreshold && velocityY > -100.0f);
            if (shouldClose) {
                // An open input method is hidden before closing. A RemoteException only prints its
                // stack trace and the close continues.
                try {
                    if (MiuiFrameworkExtras.isInputMethodShowing()) {
                        MiuiFrameworkExtras.hideCurrentInputMethod(WindowManagerGlobal.getWindowManagerService());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                Rect destinationBounds = paramWindowModeTaskInfo.getDestinationBounds();
                // The window shrinks to a fifth of its base Y scale and fades out. Example: base
                // scale 0.5 gives a target scale of 0.1.
                float currentScale = 0.2f * paramWindowModeTaskInfo.getBasedScaleY();
                float destinationScaleY = paramWindowModeTaskInfo.getDestinationScaleY();
                Rect basedBounds = paramWindowModeTaskInfo.getBasedBounds();
                // x keeps the horizontal centre of the based window at the new scale. y is shifted
                // by half the scale change times the based width from the current destination top.
                int newCenterX = (int) (-basedBounds.width() * currentScale / 2.0f
                        + basedBounds.width() * paramWindowModeTaskInfo.getBasedScaleX() / 2.0f + basedBounds.left);
                int newCenterY = (int) ((destinationScaleY - currentScale) * basedBounds.width() / 2.0f
                        + destinationBounds.top);
                destinationBounds.offsetTo(newCenterX, newCenterY);
                paramWindowModeTaskInfo.setDestinationBounds(destinationBounds);
                paramWindowModeTaskInfo.setDestinationAlpha(0.0f);
                paramWindowModeTaskInfo.setDestinationScaleX(currentScale);
                paramWindowModeTaskInfo.setDestinationScaleY(currentScale);
                paramWindowModeTaskInfo.setBottomCaptionActionMode(1);
                // The task is flagged as exiting freeform through a window container transaction
                // on its token, applied at once.
                WindowContainerTransaction wct = new WindowContainerTransaction();
                MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormInfoChange();
                miuiFreeFormInfoChange.setMiuiFreeformExiting(true);
                MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, paramWindowModeTaskInfo.getState().mTaskInfo.token, miuiFreeFormInfoChange);
                this.mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
            } else if (shouldFullscreen && !MiuiDesktopModeStatus.isActive()) {
                paramWindowModeTaskInfo.setDestinationAlpha(1.0f);
                paramWindowModeTaskInfo.setDestinationScaleX(paramWindowModeTaskInfo.getFolmeControl().getFolmeScaleX());
                paramWindowModeTaskInfo.setDestinationScaleY(paramWindowModeTaskInfo.getFolmeControl().getFolmeScaleX());
                paramWindowModeTaskInfo.setBottomCaptionActionMode(2);
                paramWindowModeTaskInfo.setEnterState(1);
            } else {
                paramWindowModeTaskInfo.setDestinationAlpha(1.0f);
                paramWindowModeTaskInfo.setDestinationBounds(paramWindowModeTaskInfo.getBasedBounds());
                paramWindowModeTaskInfo.setDestinationScaleX(1.0f * paramWindowModeTaskInfo.getBasedScaleX());
                paramWindowModeTaskInfo.setDestinationScaleY(1.0f * paramWindowModeTaskInfo.getBasedScaleY());
                paramWindowModeTaskInfo.setBottomCaptionActionMode(0);
            }
        }
        // Every action mode reaches this call, including down and modes other than 0, 1 and 2,
        // which change nothing above except the action mode and the velocity monitor.
        this.mMiuiFreefromAnimation.startGestureAnimation(2, paramWindowModeTaskInfo);
    }
}
