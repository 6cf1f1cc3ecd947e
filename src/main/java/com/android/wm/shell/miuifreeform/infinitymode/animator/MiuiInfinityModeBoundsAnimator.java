/*
 * Animates a task's own surface for infinity mode: its position, scale, crop and corner radius,
 * plus a stroke and two bottom corner tips drawn around it. attach (also used by createSurface)
 * puts the surface at its destination crop, scale and radius and shows it. setAnimation seeds the
 * shared spring's start values from the task's stored FolmeControl, and startAnimation,
 * windowModeChange, stopAnimation and windowOutBounds set its targets. Each frame,
 * onRootAnimationUpdate turns the animated bounds and radius into builder geometry and
 * onAnimationUpdate adds the stroke and tips. Bounds or mode changes that arrive mid-animation are
 * queued on the suturer, applied in onAnimationFinished, and the ending tip and stroke values are
 * saved back to FolmeControl.
 */
package com.android.wm.shell.miuifreeform.infinitymode.animator;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceControl;

import com.android.wm.shell.R;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeUtils;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskRepository;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorParameter.Propertys;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer$GeometryBuilder;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer$SurfaceStroke;

import java.util.function.Consumer;

/**
 * bounds animator的所有的动画效果都在这一个里面控制；
 */
public class MiuiInfinityModeBoundsAnimator extends MiuiInfinityModeSurfaceAnimable {
    /**
     * RGB of the corner tips in the 0..1 range, overwritten by loadTipColors from a color
     * resource; the array is static, so every instance draws with whatever was loaded last.
     */
    private static final float[] CORNER_TIP_BASE_COLORS = new float[] {0.074f, 0.074f, 0.074f};
    /**
     * Overwritten in place by updateStrokeColor with this animator's task stroke color.
     */
    private final float[] STROKE_BASE_COLORS = new float[] {0.898f, 0.898f, 0.898f};
    private static final float[] STROKE_DARK_COLORS = new float[] {0.898f, 0.898f, 0.898f};
    /**
     * Used both as the stroke alpha and as a factor on each tip's animated alpha, so a tip alpha
     * of 0.5 is drawn at 0.4.
     */
    private static final float STROKE_BASE_ALPHA = 0.8f;

    private MiuiInfinityModeTaskRepository mTaskRepository;
    private RootTaskDisplayAreaOrganizer mTaskDisplayAreaOrganizer;
    /**
     * Queues size changes that arrive while the animation runs, merges them into root frames and
     * applies them once the animation finishes.
     */
    private MiuiInfinityModeSurfaceAnimable$PendingResizingWindowSuturer mWindowSuturer;
    /**
     * Rectangle built from the last root frame's animated left, top, right and bottom; it is
     * passed to the suturer as the final bounds.
     */
    private Rect mLastDestinationBounds = new Rect();
    private float mLastDestinationRadius = 0f;

    /**
     * The repository is later queried by task id to read and write per-task stroke and tip state;
     * tip colors are loaded here using mContext, which the superclass constructor must already
     * have set.
     */
    public MiuiInfinityModeBoundsAnimator(MiuiInfinityModeController controller) {
        super(controller);
        mTaskRepository = controller.getMiuiInfinityModeTaskRepository();
        mTaskDisplayAreaOrganizer = controller.getDisplayAreaOrganizer();
        mWindowSuturer = new MiuiInfinityModeSurfaceAnimable$PendingResizingWindowSuturer(this);
        loadTipColors(mContext);
    }

    /**
     * Writes one final surface state into t: the int named leash is used as the x position, the
     * scale is uniform on both axes, and the crop may be null, as the window mode 0 branch passes.
     */
    private void fillFinishTransaction(SurfaceControl sc, int leash, int top, Rect crop,
            float scale, float radius, SurfaceControl.Transaction t) {
        t.setPosition(sc, leash, top);
        t.setCrop(sc, crop);
        t.setCornerRadius(sc, radius);
        t.setMatrix(sc, scale, 0f, 0f, scale);
    }

    /**
     * Scales a fixed 6dp offset by the current stroke thickness measured in units of 50dp; for
     * example, if 50dp converts to 150px and 6dp to 18px, a 75px stroke gives 75 / 150 * 18 = 9px.
     */
    private float getStrokeOffest(Propertys rootProps) {
        float thickness = rootProps.getSurfaceStrokeThickness() / MiuiFreeformModeUtils.applyDip2Px(mContext, 50f);
        float strokeOffest = MiuiFreeformModeUtils.applyDip2Px(mContext, 6f) * thickness;
        return strokeOffest;
    }

    /**
     * Copies the ending corner positions, alphas, degree ranges, thicknesses and stroke thickness
     * into the task's FolmeControl, which setAnimation reads as start values the next time this
     * task is animated.
     */
    private void syncStrokeAndTipToFolmeControl(MiuiFreeformModeTaskInfo infoData, Propertys rootProps) {
        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = infoData.getFolmeControl();
        folmeControl.setlCornerX(rootProps.getLCornerX());
        folmeControl.setlCornerY(rootProps.getLCornerY());
        folmeControl.setlCAlpha(rootProps.getLCAlpha());
        folmeControl.setlCDegreeRange(rootProps.getLCDegreeRange());
        folmeControl.setlCThickness(rootProps.getLCThickness());

        folmeControl.setrCornerX(rootProps.getRCornerX());
        folmeControl.setrCornerY(rootProps.getRCornerY());
        folmeControl.setrCAlpha(rootProps.getRCAlpha());
        folmeControl.setrCDegreeRange(rootProps.getRCDegreeRange());
        folmeControl.setrCThickness(rootProps.getRCThickness());

        folmeControl.setFolmeStrokeThickness(rootProps.getSurfaceStrokeThickness());
    }

    /**
     * Only sets the target; windowModeChange calls completeTo right after this.
     */
    private void updateCornerRadius(float radius) {
        mSpringAnim.to("radius",
                radius);
    }

    /**
     * Seeds mSpringAnim with the same start values that setAnimation gives its animation
     * parameter; the windowMode argument is not read.
     */
    private void updateStrokeAndTip(MiuiFreeformModeTaskInfo infoData, int windowMode) {
        if (infoData != null) {
            MiuiFreeformModeTaskInfo.FolmeControl folmeControl = infoData.getFolmeControl();
            mSpringAnim.from("lCornerX", folmeControl.getlCornerX())
                    .from("lCornerY", folmeControl.getlCornerY())
                    .from("lCAlpha", folmeControl.getlCAlpha())
                    .from("lCRadius", folmeControl.getlCRadius())
                    .from("lCDegreeRange", folmeControl.getlCDegreeRange())
                    .from("lCThickness", folmeControl.getlCThickness())

                    .from("rCornerX", folmeControl.getrCornerX())
                    .from("rCornerY", folmeControl.getrCornerY())
                    .from("rCAlpha", folmeControl.getrCAlpha())
                    .from("rCRadius", folmeControl.getrCRadius())
                    .from("rCDegreeRange", folmeControl.getrCDegreeRange())
                    .from("rCThickness", folmeControl.getrCThickness())

                    .from("surfaceStrokeThickness", folmeControl.getFolmeStrokeThickness());
        } else {
            // With no stored task info, only the stroke thickness gets a start value, so the
            // stroke grows from zero.
            mSpringAnim.from("surfaceStrokeThickness", 0f);
        }
    }

    /**
     * getDestStrokeColors must return at least three entries; they are copied into the instance
     * array that each later SurfaceStroke in onAnimationUpdate is built from.
     */
    private void updateStrokeColor(MiuiFreeformModeTaskInfo infoData) {
        float[] colors = infoData.getDestStrokeColors();
        STROKE_BASE_COLORS[0] = colors[0];
        STROKE_BASE_COLORS[1] = colors[1];
        STROKE_BASE_COLORS[2] = colors[2];
    }

    /**
     * Sets only the target value; in startAnimation the completeTo issued by updateTipForm follows
     * it, and in windowModeChange an explicit completeTo does.
     */
    private void updateStrokeThickness(MiuiFreeformModeTaskInfo infoData) {
        mSpringAnim.to("surfaceStrokeThickness", infoData.getDestStrokeThickness());
    }

    /**
     * Targets all twelve left and right tip properties at the task's destination corner states and
     * closes the chain with completeTo, so it can be called alone, as stopAnimation and
     * windowOutBounds do.
     */
    private void updateTipForm(MiuiFreeformModeTaskInfo infoData) {
        mSpringAnim.to("lCornerX", infoData.getDestLCornerState().getCornerX())
                .to("lCornerY", infoData.getDestLCornerState().getCornerY())
                .to("lCAlpha", infoData.getDestLCornerState().getCAlpha())
                .to("lCRadius", infoData.getDestLCornerState().getCRadius())
                .to("lCDegreeRange", infoData.getDestLCornerState().getCDegreeRange())
                .to("lCThickness", infoData.getDestLCornerState().getCThickness())

                .to("rCornerX", infoData.getDestRCornerState().getCornerX())
                .to("rCornerY", infoData.getDestRCornerState().getCornerY())
                .to("rCAlpha", infoData.getDestRCornerState().getCAlpha())
                .to("rCRadius", infoData.getDestRCornerState().getCRadius())
                .to("rCDegreeRange", infoData.getDestRCornerState().getCDegreeRange())
                .to("rCThickness", infoData.getDestRCornerState().getCThickness())
                .completeTo();
    }

    @Override
    public SurfaceControl attach(SurfaceControl.Transaction t) {
        // Only the width and height of the actual bounds are used, for a crop anchored at the
        // origin; bounds 100,200 to 900,1800 give a crop of 0,0 to 800,1600. The position is left
        // unchanged.
        Rect bounds = mTaskWrapperInfo.getTaskActualBounds();

        Rect destBounds = new Rect(bounds);

        /// 把 surface 设置成预期状态
        float destNormalScale = mTaskWrapperInfo.getDestinationNormalScale();
        float destNormalRadius = mTaskWrapperInfo.getDestinationCornerRadius(mContext);
        SurfaceControl sc = mTaskWrapperInfo.getTaskSurface();
        int width = destBounds.width();
        int height = destBounds.height();
        t.setCrop(sc, new Rect(0, 0, width, height))
                .setMatrix(sc, destNormalScale, 0f,
                        0f, destNormalScale)
                .setCornerRadius(sc, destNormalRadius).show(sc);
        // No new surface is made: the task surface itself is returned as the animated surface.
        return mTaskWrapperInfo.getTaskSurface();
    }

    @Override
    public boolean autoSync() {
        return true;
    }

    @Override
    public SurfaceControl createSurface(SurfaceControl.Transaction t) {
        // Creation and attachment are the same step here, so both return the task surface already
        // prepared by attach.
        return attach(t);
    }

    @Override
    public void detach(SurfaceControl.Transaction t) {
        // 窗口模式 2 使用 mini bounds
        int bLeft = mTaskWrapperInfo.getDestinationWindowMode() == 2 ?
                mTaskWrapperInfo.getDestinationMiniBounds().left : mTaskWrapperInfo.getDestinationBounds().left;
        int bTop = mTaskWrapperInfo.getDestinationWindowMode() == 2 ?
                mTaskWrapperInfo.getDestinationMiniBounds().top : mTaskWrapperInfo.getDestinationBounds().top;

        // Leaves the surface fully opaque at the top-left of the mini bounds in window mode 2 or
        // of the destination bounds otherwise; crop, matrix and radius are not reset here.
        t.setAlpha(mTaskWrapperInfo.getTaskSurface(), 1f);
        t.setPosition(mTaskWrapperInfo.getTaskSurface(), bLeft, bTop);
    }

    @Override
    public void forAllAnimators(Consumer<MiuiInfinityModeSurfaceAnimable> consumer, boolean ignoredSnapshot) {
        // This animator has no children, so the consumer sees only this instance whatever
        // ignoredSnapshot is.
        consumer.accept(this);
    }

    /**
     * Takes the red, green and blue bytes of the packed color int and drops the alpha byte; for
     * example 0xFF808080 gives 128/255, about 0.502, for each channel.
     */
    public void loadTipColors(Context context) {
        int tipColor = context.getColor(R.color.miuix_corner_tip);
        CORNER_TIP_BASE_COLORS[0] = ((tipColor >> 16) & 0xFF) / 255.0f;
        CORNER_TIP_BASE_COLORS[1] = ((tipColor >>  8) & 0xFF) / 255.0f;
        CORNER_TIP_BASE_COLORS[2] = ((tipColor >>  0) & 0xFF) / 255.0f;
    }

    @Override
    public void mergeWithBoundsChange(int windowMode, Rect destinationBounds, float cornerRadius,
            SurfaceControl.Transaction t, SurfaceControl.Transaction postT,
            MiuiInfinityModeSurfaceSyncer syncer, MiuiInfinityModeSurfaceSyncer$GeometryBuilder builder) {
        // Only the new bounds and t reach the suturer; the window mode, radius, post transaction,
        // syncer and builder are not used here.
        mWindowSuturer.addPendingSizeChange(destinationBounds, t);
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeSurfaceAnimable", "mergeWithBoundsChange mWindowSuturer:" + mWindowSuturer.pendingChanges);
    }

    @Override
    public void mergeWithModeChange(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl.Transaction t,
            SurfaceControl.Transaction postT, MiuiInfinityModeSurfaceSyncer syncer, MiuiInfinityModeSurfaceSyncer$GeometryBuilder builder) {
        // The size to queue is taken from the task's window configuration bounds.
        mWindowSuturer.addPendingSizeChange(taskInfo.configuration.windowConfiguration.getBounds(), t);
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeSurfaceAnimable", "mergeWithModeChange mWindowSuturer:" + mWindowSuturer.pendingChanges);
    }

    @Override
    public void onAnimationFinished(SurfaceControl.Transaction t, MiuiInfinityModeTaskWrapperInfo taskWrapperInfo) {
        // Queued resizes are applied before the final state below is written into t.
        mWindowSuturer.applyResizingDirectly();

        // 最终态更新
        Rect finalBounds = taskWrapperInfo.getDestinationBounds();
        int width = finalBounds.width();
        int height = finalBounds.height();

        // The final crop is anchored at the origin and sized from the destination bounds in every
        // mode, including mode 2, which positions at the mini bounds and scales by the mini scale.
        Rect destBounds = new Rect(0, 0, width, height);
        if(taskWrapperInfo.getDestinationWindowMode() == 0) {
            // Window mode 0 resets the surface to position 0,0 with no crop, scale 1 and no corner
            // radius.
            fillFinishTransaction(mTaskWrapperInfo.getTaskSurface(), 0, 0, (Rect)null,1f, 0, t);
        } else if(taskWrapperInfo.getDestinationWindowMode() == 1) {
            fillFinishTransaction(mTaskWrapperInfo.getTaskSurface(), finalBounds.left, finalBounds.top,
                    destBounds, taskWrapperInfo.getDestinationNormalScale(),
                    taskWrapperInfo.getDestinationCornerRadius(mContext), t);
        } else if(taskWrapperInfo.getDestinationWindowMode() == 2) {
            fillFinishTransaction(mTaskWrapperInfo.getTaskSurface(),
                    taskWrapperInfo.getDestinationMiniBounds().left, taskWrapperInfo.getDestinationMiniBounds().top,
                    destBounds, taskWrapperInfo.getDestinationMiniScale(),
                    taskWrapperInfo.getDestinationCornerRadius(mContext), t);
        } else {
            // Any other mode writes nothing into t and is only logged.
            MiuiInfinityModeController$Slog.d("MiuiInfinityModeSurfaceAnimable", "incorrect window mode \uff1a" + taskWrapperInfo.getTaskWindowMode());
        }

        // The ending spring values are stored per task so the next setAnimation starts from them
        // instead of from defaults.
        MiuiFreeformModeTaskInfo infoData = mTaskRepository.getMiuiFreeformTaskInfo(mTaskWrapperInfo.getTaskId());
        if (infoData != null) {
            syncStrokeAndTipToFolmeControl(infoData, mSpringAnim.rootProps);
        }
    }

    @Override
    public void onAnimationUpdate(Propertys rootProps, MiuiInfinityModeSurfaceSyncer syncer, MiuiInfinityModeSurfaceSyncer$GeometryBuilder builder) {
        // Frames for an invalid animator add nothing to the builder.
        if (!isValid()) {
            return;
        }
        float strokeThickness = rootProps.getSurfaceStrokeThickness();
        // Both tips are moved right by this stroke-dependent offset, so they shift as the stroke
        // thickness animates.
        float tipOffset = getStrokeOffest(rootProps);

        float lCornerX = rootProps.getLCornerX();
        float lCornerAlpha = rootProps.getLCAlpha();
        float lCornerRadius = rootProps.getLCRadius();
        float lCornerDegreeRange = rootProps.getLCDegreeRange();
        float lCornerThickness = rootProps.getLCThickness();

        float rCornerX = rootProps.getRCornerX();
        float rCornerAlpha = rootProps.getRCAlpha();
        float rCornerRadius = rootProps.getRCRadius();
        float rCornerDegreeRange = rootProps.getRCDegreeRange();
        float rCornerThickness = rootProps.getRCThickness();

        // New stroke and tip objects are built each frame from the current spring values; the
        // stroke color is whatever updateStrokeColor last copied in.
        MiuiInfinityModeSurfaceSyncer$SurfaceStroke surfaceStroke =
                new MiuiInfinityModeSurfaceSyncer$SurfaceStroke(STROKE_BASE_COLORS, STROKE_BASE_ALPHA, strokeThickness);
        MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip leftCornerTip = new MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip(CORNER_TIP_BASE_COLORS, lCornerX + tipOffset,
                lCornerThickness, lCornerRadius, lCornerDegreeRange, lCornerAlpha * STROKE_BASE_ALPHA); // 左下角的圆角数据
        MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip rightCornerTip = new MiuiInfinityModeSurfaceSyncer$SurfaceCornerTip(CORNER_TIP_BASE_COLORS, rCornerX + tipOffset,
                rCornerThickness, rCornerRadius, rCornerDegreeRange, rCornerAlpha * STROKE_BASE_ALPHA); // 右下角的圆角数据
        builder.withStroke(surfaceStroke);
        builder.withLeftBottomCornerTip(leftCornerTip);
        builder.withRightBottomCornerTip(rightCornerTip);
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeSurfaceAnimable", "onAnimationUpdate :"
            + "surfaceStroke:" + surfaceStroke
            + ",leftCornerTip:" + leftCornerTip
            + ",rightCornerTip:" + rightCornerTip);
    }

    @Override
    public void onRootAnimationUpdate(Propertys rootProps, MiuiInfinityModeSurfaceSyncer syncer, MiuiInfinityModeSurfaceSyncer$GeometryBuilder builder) {
        // Returns before the suturer is consulted, so a null frame neither merges pending resizes
        // nor updates the last bounds.
        if (!isValid() || rootProps == null) {
            return;
        }
        // Pending resizes are merged into this frame's builder against the current task bounds
        // before the new geometry is added.
        mWindowSuturer.resizingMergeNextFrame(mTaskBounds, builder);
        int destinationBoundsLeft = (int) rootProps.getLeft();
        int destinationBoundsTop = (int) rootProps.getTop();
        int destinationBoundsRight = (int) rootProps.getRight();
        int destinationBoundsBottom = (int) rootProps.getBottom();
        // The float properties are truncated toward zero by the int casts, so a left of 100.9
        // becomes 100.
        mLastDestinationBounds = new Rect(destinationBoundsLeft, destinationBoundsTop, destinationBoundsRight, destinationBoundsBottom);
        mLastDestinationRadius = rootProps.getRadius();
        int destinationBoundsWidth = mLastDestinationBounds.width();
        int destinationBoundsHeight = mLastDestinationBounds.height();
        // Scale is the animated size over the task's current size; a 1000x2000 task animated to
        // 500x1000 gets 0.5 on both axes.
        float scaleX = destinationBoundsWidth * 1f / mTaskBounds.width();
        float scaleY = destinationBoundsHeight * 1f / mTaskBounds.height();
        // The radius is divided by the scale because the matrix shrinks it again; a 24px radius at
        // scale 0.5 is set as 48 so it appears as 24.
        float cornerRadiusX = mLastDestinationRadius / scaleX;
        float cornerRadisuY = mLastDestinationRadius / scaleY;
        // The suturer keeps the latest bounds and radius as the state to apply when the animation
        // finishes.
        mWindowSuturer.updateFinalBounds(mLastDestinationBounds);
        mWindowSuturer.updateFinalRadius(mLastDestinationRadius);
        builder.withCornerRadius(cornerRadiusX, cornerRadisuY);
        builder.withMatrix(scaleX, scaleY);
        builder.withPosition(mLastDestinationBounds.left, mLastDestinationBounds.top);
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeSurfaceAnimable", "onAnimationUpdate :"
            + "mTaskBounds:" + mTaskBounds
            + ",destinationBounds:" + mLastDestinationBounds
            + ",scaleX:" + scaleX
            + ",scaleY:" + scaleY
            + ",cornerRadiusX:" + cornerRadiusX
            + ",cornerRadiusY:" + cornerRadisuY);
    }

    @Override
    public void setAnimation(int windowMode, MiuiInfinityModeSurfaceAnimable$SpringAnim anim) {
        // The start radius is 12dp for window mode 2 and 18dp for every other mode, the same
        // values windowModeChange targets.
        float radius = MiuiFreeformModeUtils.applyDip2Px(mContext,
                windowMode == 2 ? 12f : 18f);
        MiuiFreeformModeTaskInfo infoData = mTaskRepository.getMiuiFreeformTaskInfo(mTaskWrapperInfo.getTaskId());

        if (infoData != null) {
            MiuiFreeformModeTaskInfo.FolmeControl folmeControl = infoData.getFolmeControl();
            // Start values come from the task's stored FolmeControl, which onAnimationFinished
            // updated at the end of the previous animation.
            anim.from("lCornerX", folmeControl.getlCornerX())
                .from("lCornerY", folmeControl.getlCornerY())
                .from("lCAlpha", folmeControl.getlCAlpha())
                .from("lCRadius", folmeControl.getlCRadius())
                .from("lCDegreeRange", folmeControl.getlCDegreeRange())
                .from("lCThickness", folmeControl.getlCThickness())

                .from("rCornerX", folmeControl.getrCornerX())
                .from("rCornerY", folmeControl.getrCornerY())
                .from("rCAlpha", folmeControl.getrCAlpha())
                .from("rCRadius", folmeControl.getrCRadius())
                .from("rCDegreeRange", folmeControl.getrCDegreeRange())
                .from("rCThickness", folmeControl.getrCThickness())

                .from("surfaceStrokeThickness", folmeControl.getFolmeStrokeThickness());
        } else {
            anim.from("surfaceStrokeThickness", 0f);
        }
        anim.from("radius", radius)
            .completeTo();
        anim.setSpecial(0.95f, 0.25f);
    }

    @Override
    public void startAnimation(int windowMode, MiuiInfinityModeSurfaceAnimable$SpringAnim anim) {
        // Colors are reloaded on every start, so a changed color resource is picked up.
        loadTipColors(mContext);
        // Window mode 0 sets no stroke or tip targets, so those properties keep their current
        // values.
        if (windowMode != 0) {
            MiuiFreeformModeTaskInfo infoData = mTaskRepository.getMiuiFreeformTaskInfo(mTaskWrapperInfo.getTaskId());
            if (infoData != null) {
                updateStrokeColor(infoData);
                updateStrokeThickness(infoData);
                updateTipForm(infoData);
            }
        }
    }

    @Override
    public void stopAnimation(String reason) {
        // Without task info nothing is retargeted; otherwise only the tips move back to their
        // destination states, and stroke and radius are left as they are.
        MiuiFreeformModeTaskInfo infoData = mTaskRepository.getMiuiFreeformTaskInfo(mTaskWrapperInfo.getTaskId());
        if (infoData == null) {
            return;
        }
        updateTipForm(infoData);
    }

    @Override
    public void windowModeChange(int targetWindowMode) {
        // Stroke color and thickness change only when task info exists, but the radius target and
        // completeTo always run.
        MiuiFreeformModeTaskInfo infoData = mTaskRepository.getMiuiFreeformTaskInfo(mTaskWrapperInfo.getTaskId());
        if (infoData != null) {
            updateStrokeColor(infoData);
            updateStrokeThickness(infoData);
        }
        float radius = MiuiFreeformModeUtils.applyDip2Px(mContext,
                targetWindowMode == 2 ? 12f : 18f);
        updateCornerRadius(radius);
        mSpringAnim.completeTo();
    }

    @Override
    public void windowRadioChange(Rect target) {
    }

    @Override
    public void windowOutBounds() {
        // Only the corner tips are retargeted when the window goes out of bounds; stroke and
        // radius are untouched.
        MiuiFreeformModeTaskInfo infoData = mTaskRepository.getMiuiFreeformTaskInfo(mTaskWrapperInfo.getTaskId());
        if (infoData != null) {
            updateTipForm(infoData);
        }
    }
}
