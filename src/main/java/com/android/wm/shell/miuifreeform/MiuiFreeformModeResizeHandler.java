/*
 * Drives edge-drag resizing of a freeform task window through a down, move and up sequence fed
 * into handleResize. On down (actionMode 0) it caches scales, corner radii and the current mode on
 * the task info. On move (2) it turns the drag into bounds, with friction past the min and max
 * widths, and flips a temporary mini or normal mode with haptics and caption visibility. On up (1)
 * it settles a resize mode, commits the window mode to the window container, computes final
 * positioned bounds and reruns mini avoidance if the mode changed. Every call then starts gesture
 * animation 3, which works from the destination bounds and scale written on the shared task info,
 * so down must come before move and up.
 */
package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;
import com.xiaomi.freeform.MiuiFreeformStub;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

public class MiuiFreeformModeResizeHandler {
    private static final String TAG = "MiuiFreeformModeResizeHandler";
    private final Context mContext;
    private final MiuiFreeformModeAnimation mMiuiFreefromAnimation;
    private final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;
    private final MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final MiuiFreeformModeVibrateHelper mMiuiFreeformModeVibrateHelper;
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final WindowDecorViewModel mWindowDecorationViewModel;

    public MiuiFreeformModeResizeHandler(RootTaskDisplayAreaOrganizer rootTaskDisplayAreaOrganizer,
                                         MiuiFreeformModeAnimation miuiFreefromAnimation,
                                         WindowDecorViewModel windowDecorationViewModel,
                                         MiuiFreeformModeDisplayInfo miuiFreeformModeDisplayInfo,
                                         Context context,
                                         MiuiFreeformModeAvoidAlgorithm miuiFreeformModeAvoidAlgorithm,
                                         MiuiFreeformModeVibrateHelper miuiFreeformModeVibrateHelper,
                                         MiuiFreeformModeTaskRepository miuiFreeformModeTaskRepository) {
        this.mRootTaskDisplayAreaOrganizer = rootTaskDisplayAreaOrganizer;
        this.mMiuiFreefromAnimation = miuiFreefromAnimation;
        this.mWindowDecorationViewModel = windowDecorationViewModel;
        this.mMiuiFreeformModeDisplayInfo = miuiFreeformModeDisplayInfo;
        this.mContext = context;
        this.mMiuiFreeformModeAvoidAlgorithm = miuiFreeformModeAvoidAlgorithm;
        this.mMiuiFreeformModeVibrateHelper = miuiFreeformModeVibrateHelper;
        this.mMiuiFreeformModeTaskRepository = miuiFreeformModeTaskRepository;
    }

    /**
     * Only the horizontal drag is used; height always follows the original aspect ratio. Control
     * bit 1 means the left edge is dragged, so moving left (negative deltaX) widens the window;
     * bit 2 means the right edge, where moving right widens it. Example: origin 600x900, left
     * edge, deltaX -100 gives tmpWidth 700 and tmpHeight 1050.
     */
    private Rect calBoundsAfterMoving(float moveToX, float moveToY, float preX, float preY, Rect originBounds, int minResizeWidth, int maxResizeWidth,
                                      MiuiFreeformModeTaskInfo taskInfo, float targetMiniScale) {
        int deltaX = Math.round(moveToX - preX);
        int left = originBounds.left;
        int top = originBounds.top;
        int right = originBounds.right;
        int bottom = originBounds.bottom;
        float aspectRatio = (float) originBounds.width() / originBounds.height();
        int tmpWidth = right - left;
        if ((taskInfo.getCtrlType() & 1) != 0) {
            //left边界左右移动时改变边界的x坐标
            tmpWidth -= deltaX;
        } else if ((taskInfo.getCtrlType() & 2) != 0) {
            tmpWidth += deltaX;
        }
        // Past either limit the excess is passed through afterFriction instead of being cut off,
        // so the edge keeps following the finger with growing resistance.
        if (tmpWidth > maxResizeWidth) {
            int diff = tmpWidth - maxResizeWidth;
            tmpWidth = maxResizeWidth + (int) MiuiFreeformModeUtils.afterFriction(Math.abs(diff), maxResizeWidth);
        } else if (tmpWidth < minResizeWidth) {
            int diff = tmpWidth - minResizeWidth;
            tmpWidth = minResizeWidth - (int) MiuiFreeformModeUtils.afterFriction(Math.abs(diff), minResizeWidth);
        }
        int tmpHeight = (int) (tmpWidth / aspectRatio);
        // The mini threshold uses the unscaled task bounds, not the dragged rect. Example: bounds
        // width 1000 and a scale-plus-limit sum of 0.4 make any width under 400 count as mini.
        boolean shouldBeMini = tmpWidth < (int) (taskInfo.getBounds().width() * (targetMiniScale + MiuiFreeformModeTaskInfo.miniResizeLimit));
        // Acts only when the state flips, so haptics and caption toggles fire once per crossing
        // rather than on every move event; mTmpModeChanged records that a flip happened.
        if (shouldBeMini != taskInfo.getTmpTargetIsMini()) {
            taskInfo.setTmpMode(shouldBeMini ? 1 : 0);
            if (shouldBeMini) {
                mMiuiFreeformModeVibrateHelper.hapticFeedback(MiuiFreeformStub.getInstance().getHapticNormal(), false, mContext);
                mWindowDecorationViewModel.setCaptionVisibility(taskInfo.getState().mTaskInfo, false);
                mWindowDecorationViewModel.setBottomCaptionVisibility(taskInfo.getState().mTaskInfo, false);
            } else {
                mMiuiFreeformModeVibrateHelper.hapticFeedback(MiuiFreeformStub.getInstance().getHapticNormal(), false, mContext);
                mWindowDecorationViewModel.setCaptionVisibility(taskInfo.getState().mTaskInfo, true);
                mWindowDecorationViewModel.setBottomCaptionVisibility(taskInfo.getState().mTaskInfo, true);
            }
            taskInfo.mTmpModeChanged = true;
        }
        return resizeAboutCtrlType(taskInfo.getCtrlType(), left, top, right, bottom, tmpWidth, tmpHeight);
    }

    /**
     * Starts from the destination bounds scaled by destination scale X and picks the final width
     * by resize mode: 1 snaps to the maximum width, 2 and 3 shrink to the mini width, and any
     * other mode keeps the dragged width. Height comes from the aspect ratio of the scaled
     * destination, whose width and height are each truncated to int first.
     */
    private Rect calFinalBoundsAfterResizeBackAnim(MiuiFreeformModeTaskInfo taskInfo, float originScale, float miniScale) {
        Rect origin = taskInfo.getDestinationBounds();
        Rect rect = new Rect(origin);
        MiuiFreeformModeUtils.scaleBounds(rect, taskInfo.getDestinationScaleX());
        float aspectRatio = (int) (taskInfo.getDestinationBounds().width() * taskInfo.getDestinationScaleX())
                / (float) (int) (taskInfo.getDestinationBounds().height() * taskInfo.getDestinationScaleY());
        int finalWidth;
        if (taskInfo.getResizeMode() == 1) {
            finalWidth = (int) (taskInfo.getBounds().width() * originScale * MiuiFreeformStub.getInstance().getScalingMaxValue(mContext, mMiuiFreeformModeDisplayInfo.getDisplayHeight() > mMiuiFreeformModeDisplayInfo.getDisplayWidth(),
                    taskInfo.isLandcapeFreeform()));
        } else if (taskInfo.getResizeMode() == 2 || taskInfo.getResizeMode() == 3) {
            finalWidth = (int) (taskInfo.getBounds().width() * miniScale);
        } else {
            finalWidth = (int) (taskInfo.getDestinationBounds().width() * taskInfo.getDestinationScaleX());
        }

        // The edge opposite the dragged one stays fixed, as in calBoundsAfterMoving.
        Rect resizeRect = resizeAboutCtrlType(taskInfo.getCtrlType(), rect.left, rect.top, rect.right, rect.bottom,
                finalWidth, (int) (finalWidth / aspectRatio));
        // Pixel margin kept from the moveable edges, used only for the mode 3 snap.
        int offset = 20;
        if (taskInfo.getResizeMode() == 3) {
            // snap to the nearer horizontal side, keeping clear of the IME
            int ime = mMiuiFreeformModeDisplayInfo.isImeShowing() ? mMiuiFreeformModeDisplayInfo.getImeHeight() + offset : 0;
            // When the IME is showing, the bottom inset also grows by the IME height plus the
            // margin, so the snapped window lands above the keyboard.
            Rect moveableBounds = mMiuiFreeformModeDisplayInfo.getMoveableBounds(offset, offset, ime);
            // Example: display width 1080 and a rect centred at x 700 is on the right half, so the
            // rect is aligned so its right edge meets the moveable right edge.
            if (resizeRect.centerX() > mMiuiFreeformModeDisplayInfo.getDisplayWidth() / 2) {
                resizeRect.offsetTo(moveableBounds.right - finalWidth, resizeRect.top);
            } else {
                resizeRect.offsetTo(moveableBounds.left, resizeRect.top);
            }

            if (resizeRect.top < moveableBounds.top) {
                resizeRect.offsetTo(resizeRect.left, moveableBounds.top);
            }
            if (resizeRect.bottom > moveableBounds.bottom) {
                resizeRect.offsetTo(resizeRect.left, moveableBounds.bottom - resizeRect.height());
            }

            // Only the position of the returned rect is taken; the size computed above is kept.
            Rect newRect = mMiuiFreeformModeAvoidAlgorithm.adjustBoundsForSidebarIfNeed(resizeRect, moveableBounds);
            resizeRect.offsetTo(newRect.left, newRect.top);
        } else if (taskInfo.getResizeMode() == 0 || taskInfo.getResizeMode() == 1) {
            // keep the window inside the moveable area
            Rect moveableBounds = mMiuiFreeformModeDisplayInfo.getMoveableBounds(0, 0, 0);
            // Left is checked before right, so a rect wider than the area ends aligned to the
            // right edge; likewise the bottom check wins over the top. Mode 2 gets no clamping
            // here.
            if (resizeRect.left < moveableBounds.left) {
                resizeRect.offsetTo(moveableBounds.left, resizeRect.top);
            }
            if (resizeRect.right > moveableBounds.right) {
                resizeRect.offsetTo(moveableBounds.right - resizeRect.width(), resizeRect.top);
            }

            if (resizeRect.top < moveableBounds.top) {
                resizeRect.offsetTo(resizeRect.left, moveableBounds.top);
            }
            if (resizeRect.bottom > moveableBounds.bottom) {
                resizeRect.offsetTo(resizeRect.left, moveableBounds.bottom - resizeRect.height());
            }
        }
        return resizeRect;
    }

    /**
     * Classifies the released width (destination width times scale X). At or above max gives mode
     * 1 and normal; below min gives 2 if the window is already mini (no mode change committed) or
     * 3 with a switch to mini; anything else gives 0 and normal. The repository is told before
     * setMode so it receives the old mode alongside the new one.
     */
    private void calResizeTaskMode(MiuiFreeformModeTaskInfo taskInfo, int minResizeWidth, int maxResizeWidth) {
        if (taskInfo.getDestinationBounds().width() * taskInfo.getDestinationScaleX() >= maxResizeWidth) {
            taskInfo.setResizeMode(1);
            mMiuiFreeformModeTaskRepository.onTaskModeChanged(taskInfo, taskInfo.getMode(), 0, true);
            taskInfo.setMode(0);
            setMiuiFreeformMode(taskInfo, 0);
        } else if (taskInfo.getDestinationBounds().width() * taskInfo.getDestinationScaleX() < minResizeWidth) {
            if (taskInfo.isMiniState()) {
                taskInfo.setResizeMode(2);
            } else {
                taskInfo.setResizeMode(3);
                mMiuiFreeformModeTaskRepository.onTaskModeChanged(taskInfo, taskInfo.getMode(), 1, true);
                taskInfo.setMode(1);
                setMiuiFreeformMode(taskInfo, 1);
            }
        } else {
            taskInfo.setResizeMode(0);
            mMiuiFreeformModeTaskRepository.onTaskModeChanged(taskInfo, taskInfo.getMode(), 0, true);
            taskInfo.setMode(0);
            setMiuiFreeformMode(taskInfo, 0);
        }
    }

    /**
     * Keeps the edge opposite the dragged one fixed. Bit 1 pins the right side and bit 4 pins the
     * bottom; without them the left and top stay put. Example: left 100, right 700, finalWidth 500
     * with bit 1 gives left 200, right 700.
     */
    private Rect resizeAboutCtrlType(int controlType, int left, int top, int right, int bottom, int finalWidth, int finalHeight) {
        if ((controlType & 1) != 0) {
            left = right - finalWidth;
        } else {
            right = left + finalWidth;
        }
        if ((controlType & 4) != 0) {
            top = bottom - finalHeight;
        } else {
            bottom = top + finalHeight;
        }
        return new Rect(left, top, right, bottom);
    }

    /**
     * Builds a one-change WindowContainerTransaction that carries the target mode for this task's
     * token and applies it through the root display area organizer.
     */
    private void setMiuiFreeformMode(MiuiFreeformModeTaskInfo taskInfo, int targetMode) {
        WindowContainerTransaction wct = new WindowContainerTransaction();
        MiuiFreeFormManager.MiuiFreeFormInfoChange infoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        infoChange.setMiuiFreeformMode(targetMode);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, taskInfo.getState().mTaskInfo.token, infoChange);
        mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
    }

    public void handleResize(float moveToX, float moveToY, MiuiFreeformModeTaskInfo taskInfo, PointF downPt, int actionMode) {
        taskInfo.setActionMode(actionMode);
        Rect oldBounds = taskInfo.getBounds();
        // The maximum resize factor depends on whether the display is portrait (height above
        // width) and whether the freeform window is landscape.
        float maxScale = MiuiFreeformStub.getInstance().getScalingMaxValue(mContext, mMiuiFreeformModeDisplayInfo.getDisplayHeight() > mMiuiFreeformModeDisplayInfo.getDisplayWidth(), taskInfo.isLandcapeFreeform());//获取动态最大resize比例
        if (actionMode == 0) {
            // Scales and the mode at touch-down are cached here because move and up read them back
            // from the task info.
            taskInfo.setOriFreeformScale(MiuiFreeformStub.getInstance().getOriFreeformScale(mContext, taskInfo.isLandcapeFreeform(), taskInfo.isNormalFreeForm()));
            taskInfo.setMiniScale(MiuiFreeformStub.getInstance().getMiniFreeformScale(mContext, taskInfo.isLandcapeFreeform(), taskInfo.getBounds(), taskInfo.getPackageName()));
            taskInfo.setTmpDownMode(taskInfo.getMode());
            taskInfo.setTmpMode(taskInfo.getMode());
            // The dip corner radius is converted to pixels, then divided by the current freeform
            // scale to express it in the window's unscaled units.
            float basedCorner = MiuiFreeformModeUtils.applyDip2Px(mContext, taskInfo.getCornerRadius()) / taskInfo.getFreeformScale();
            if (taskInfo.isNormalState()) {
                taskInfo.setBasedRadius(basedCorner);
                taskInfo.setDestinationRadius(basedCorner);
            } else if (taskInfo.isMiniState()) {
                taskInfo.setBasedRadius(basedCorner);
                taskInfo.setDestinationRadius(basedCorner);
            }
            // For a window that is not mini, the scale at touch-down is stored as the mini-restore
            // scale.
            if (!taskInfo.isMiniState()) {
                taskInfo.setMiniRestoreScaleX(taskInfo.getBasedScaleX());
                taskInfo.setMiniRestoreScaleY(taskInfo.getBasedScaleY());
            }
        } else if (actionMode == 2) {//MOVE_EVENT
            //normal窗口边框resize最小到固定mini宽度；mini窗口resize最小为自身宽度
            int targetResizeMinWidth = taskInfo.isMiniState() ? (int) (oldBounds.width() * taskInfo.getMiniScale()) :
                    (int) (oldBounds.width() * (taskInfo.getMiniScale() + MiuiFreeformModeTaskInfo.miniResizeLimit));
            //边框resize最大宽度
            int maxResizeWidth = (int) (oldBounds.width() * taskInfo.getOriFreeformScale() * maxScale);
            // The based bounds scaled by the based scale give the on-screen rect at gesture start,
            // and the drag is applied to that rect.
            Rect basedBounds = taskInfo.getBasedBounds();
            MiuiFreeformModeUtils.scaleBounds(basedBounds, taskInfo.getBasedScaleX());
            Rect newBounds = calBoundsAfterMoving(moveToX, moveToY, downPt.x, downPt.y,
                    basedBounds, targetResizeMinWidth, maxResizeWidth, taskInfo, taskInfo.getMiniScale());
            // The result is split into a scale and an unscaled rect. Example: old width 1000 and a
            // new width of 600 give scale 0.6, and dividing by 0.6 restores roughly 1000 wide
            // bounds.
            float targetScaleX = newBounds.width() * 1.0f / oldBounds.width();
            MiuiFreeformModeUtils.scaleBounds(newBounds, 1 / targetScaleX);
            // The radius for the temporary mode is divided by the scale so it keeps its intended
            // size once the window is drawn scaled.
            if (taskInfo.getTmpMode() == 0) {
                taskInfo.setDestinationRadius(MiuiFreeformModeUtils.applyDip2Px(mContext, taskInfo.getCornerRadius(true, 0)) / targetScaleX);
            } else {
                taskInfo.setDestinationRadius(MiuiFreeformModeUtils.applyDip2Px(mContext, taskInfo.getCornerRadius(true, 1)) / targetScaleX);
            }
            taskInfo.setDestinationScaleX(targetScaleX);//记录相对窗口原始bounds的缩放倍数
            taskInfo.setDestinationScaleY(targetScaleX);
            taskInfo.setDestinationBounds(newBounds);
        } else if (actionMode == 1) {//UP_EVENT
            // Unlike the move step, the minimum always includes the limit; calResizeTaskMode tells
            // mini windows apart through isMiniState.
            int targetResizeMinWidth = (int) (oldBounds.width() * (taskInfo.getMiniScale() + MiuiFreeformModeTaskInfo.miniResizeLimit));
            //边框resize最大宽度
            int maxResizeWidth = (int) (oldBounds.width() * taskInfo.getOriFreeformScale() * maxScale);
            // Must run before the final bounds, which branch on the resize mode set here.
            calResizeTaskMode(taskInfo, targetResizeMinWidth, maxResizeWidth);
            //抬手时计算最终resize边界
            Rect resizeFinalBounds = calFinalBoundsAfterResizeBackAnim(taskInfo, taskInfo.getOriFreeformScale(), taskInfo.getMiniScale());
            float targetScaleX = resizeFinalBounds.width() * 1.0f / oldBounds.width();
            MiuiFreeformModeUtils.scaleBounds(resizeFinalBounds, 1 / targetScaleX);
            taskInfo.setDestinationBounds(resizeFinalBounds);
            taskInfo.setDestinationScaleX(targetScaleX);
            taskInfo.setDestinationScaleY(targetScaleX);
            taskInfo.setScale(targetScaleX);
            //如果上一次mode与这次不同，重新计算restoreBounds
            if (taskInfo.isMiniState() != taskInfo.getTmpDownModeIsMini()) {
                if (taskInfo.isNormalState()) {
                    mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
                } else if (taskInfo.isMiniState()) {
                    mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
                    mMiuiFreeformModeAvoidAlgorithm.miniFreeformAvoidIfNeed(taskInfo);
                }
            }
        }
        mMiuiFreefromAnimation.startGestureAnimation(3, taskInfo);
    }
}
