/*
 * Animates an infinity-mode task from its base bounds to its destination bounds while a snapshot
 * veil covers the task and fades out. setAnimation records the start and end bounds from the task
 * wrapper and shows a capture of the task's content on the veil leash. startAnimation then drives
 * left, top, right, bottom, overlay alpha and radius through a spring. On each frame,
 * onAnimationUpdate moves and scales both the veil and the task leash to the animated rectangle.
 * Size changes queued by mergeWithBoundsChange are merged frame by frame and applied when
 * onAnimationFinished returns the state to idle. The veil leash is built in the constructor and
 * kept until destroySurface.
 */
package com.android.wm.shell.miuifreeform.infinitymode.animator;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Display;
import android.view.SurfaceControl;
import android.window.ScreenCapture;
import android.window.TransitionInfo;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeAvoidAlgorithm;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorParameter.Propertys;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer$GeometryBuilder;

import java.util.Collection;

import miui.window.MiuiFrameworkExtras;

public class MiuiInfinityModeAutoResizeAnimator extends MiuiInfinityModeSurfaceAnimable {
    static protected final String TAG = "MiuiInfinityModeAutoResizeAnimator";
    private final MiuiInfinityModeTaskWrapperInfo mTaskWrapperInfo;
    private final RootTaskDisplayAreaOrganizer mTaskOrganizer;
    private final ShellExecutor mMainExecutor;
    /**
     * Collects task size changes that arrive during the animation: it is fed in
     * mergeWithBoundsChange, merged per frame in onAnimationUpdate and flushed in
     * onAnimationFinished.
     */
    private MiuiInfinityModeSurfaceAnimable$PendingResizingWindowSuturer mWindowSuturer;
    /**
     * Bounds and scale of the veil, taken from the task wrapper in attach; the snapshot is cropped
     * to these bounds, and the per-frame veil scale is measured against their size.
     */
    private Rect mVeilBounds = new Rect();
    private SurfaceControl mVeilLeash;
    private float mVeilScale = 1.0F;

    private Rect mStartBounds;
    private float mStartRadius;
    private float mStartScale;
    private Rect mEndBounds;
    private float mEndRadius;
    private float mEndScale;

    /**
     * Life cycle: idle, prepared by setAnimation, prepared again while not idle, and running after
     * startAnimation. Only idle counts as finished.
     */
    private int mAnimationState = STATE_UNSPECIFIED;
    private static final int STATE_UNSPECIFIED = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_REPREPARED = 2;
    private static final int STATE_START = 3;

    public MiuiInfinityModeAutoResizeAnimator(
            String animatorName,
            MiuiInfinityModeController controller,
            MiuiInfinityModeTaskWrapperInfo taskWrapperInfo,
            MiuiFreeformModeAvoidAlgorithm avoidAlgorithm,
            MiuiInfinityModeSurfaceAnimable$AnimationFinishedCallback finishedCallback,
            ShellExecutor mainExecutor,
            ShellExecutor animExecutor
    ) {
        super(animatorName, controller, taskWrapperInfo, finishedCallback, mainExecutor, animExecutor);
        mStartBounds = new Rect();
        mEndBounds = new Rect();
        mTaskWrapperInfo = taskWrapperInfo;
        mTaskOrganizer = controller.getDisplayAreaOrganizer();
        mMainExecutor = controller.getMainExecutor();
        mWindowSuturer = new MiuiInfinityModeSurfaceAnimable$PendingResizingWindowSuturer(this);
        // attach builds the leash and also stores it in mVeilLeash itself; this assignment keeps
        // the same value.
        mVeilLeash = attach(new SurfaceControl.Transaction());
    }

    private ScreenCapture.ScreenshotHardwareBuffer createSnapshotBuffer(Rect crop, float frameScale) {
        Rect bounds = new Rect();
        // The crop is moved to the origin so it is in the captured layer's own coordinates; a null
        // crop leaves the rectangle at 0,0,0,0.
        if (crop != null) {
            bounds.set(crop);
            bounds.offsetTo(0, 0);
        }

        final SurfaceControl excludeLayer = mTaskWrapperInfo.getTaskSurface();

        // Captures only the children of the task surface, secure and protected layers included, as
        // RGBA_8888 at the given frame scale.
        return ScreenCapture.captureLayers(
                new ScreenCapture.LayerCaptureArgs.Builder(excludeLayer)
                        .setSourceCrop(bounds)
                        .setFrameScale(frameScale)
                        .setPixelFormat(PixelFormat.RGBA_8888)
                        .setChildrenOnly(true)
                        .setCaptureSecureLayers(true)
                        .setAllowProtected(true)
                        .build());
    }

    private void showSnapShotOverlay() {
        MiuiInfinityModeController$Slog.d(TAG, "continueAnimation showSnapShotOverlay :" + mAnimationState);
        final float cornerRadius = mTaskWrapperInfo.getCornerRadius(mContext);
        final SurfaceControl.Transaction t = mTransactionFactory.get();

        final ScreenCapture.ScreenshotHardwareBuffer snapshotBuffer = createSnapshotBuffer(mVeilBounds, 1.0f);
        // If the capture fails, the method returns without showing the veil, while setAnimation
        // still records its state.
        if (snapshotBuffer == null || snapshotBuffer.getHardwareBuffer() == null) {
            MiuiInfinityModeController$Slog.d(TAG, "attachSnapshotToSurface error");
            return ;
        }

        final Rect taskDestBounds = mVeilBounds;
        final Rect localBounds = new Rect(taskDestBounds);
        localBounds.offsetTo(0, 0);

        final SurfaceControl listenerLeash = mVeilLeash;
        if (listenerLeash != null && listenerLeash.isValid()) {
            // The corner radius is divided by the veil scale because setScale also scales the
            // radius. With radius 24 and scale 0.5 the surface gets 48, which shows as 24.
            t.show(mVeilLeash)
                    .setAlpha(mVeilLeash, 1f)
                    .setBuffer(mVeilLeash, snapshotBuffer.getHardwareBuffer())
                    .setCrop(mVeilLeash, localBounds)
                    .setScale(mVeilLeash, mVeilScale, mVeilScale)
                    .setCornerRadius(mVeilLeash, cornerRadius / mVeilScale)
                    .apply();
        }
    }

    @Override
    public SurfaceControl attach(SurfaceControl.Transaction t) {
        // A new display-sized leash is built only when none exists or the old one is no longer
        // valid.
        if (mVeilLeash == null || !mVeilLeash.isValid()) {
            SurfaceControl.Builder mVeilLeashBuilder = makeBBQSurfaceBuilder().setBufferSize(mDisplayWidth, mDisplayHeight);
            mTaskOrganizer.attachToDisplayArea(Display.DEFAULT_DISPLAY, mVeilLeashBuilder);
            mVeilLeash = mVeilLeashBuilder.build();
        }

        mVeilBounds.set(mTaskWrapperInfo.getBaseBounds());
        mVeilScale = mTaskWrapperInfo.getTaskScale();

        // The veil is placed at the task's base position, layered relative to the task surface and
        // kept hidden until showSnapShotOverlay gives it a buffer.
        t.setPosition(mVeilLeash, mVeilBounds.left, mVeilBounds.top)
                .setAlpha(mVeilLeash, 1f)
                .setRelativeLayer(mVeilLeash, mTaskWrapperInfo.getTaskSurface(), 20001)
                .hide(mVeilLeash)
                .apply();

        return mVeilLeash;
    }

    public void destroySurface() {
        final SurfaceControl.Transaction t = mTransactionFactory.get();
        if (mVeilLeash != null && mVeilLeash.isValid()) {
            // The field is nulled after removal so a later attach builds a new leash; nothing
            // happens if the leash is already gone.
            t.remove(mVeilLeash);
            mVeilLeash = null;
            t.apply();
        }
    }

    public int getTaskID() {
        return mTaskWrapperInfo.getTaskId();
    }

    public boolean interceptAppTransition(TransitionInfo info) {
        // An idle animator never intercepts transitions.
        if(isAnimationFinished()){
            return false;
        }
        boolean intercepted = false;
        String infoStr = info.toString();
        // A plain substring search of the transition's text form for the current or previous top
        // activity record name. A null name is skipped, and either match is enough.
        String topRecord = MiuiFrameworkExtras.getTopActivityRecordName(mTaskWrapperInfo.getTaskInfo());
        String preTopRecord = mTaskWrapperInfo.getPreActivityRecordName();
        if (topRecord != null) {
            if (infoStr.contains(topRecord)) {
                intercepted = true;
            }
        }

        if (preTopRecord != null) {
            if (infoStr.contains(preTopRecord)) {
                intercepted = true;
            }
        }

        MiuiInfinityModeController$Slog.d(TAG, "interceptAppTransition :"+intercepted + ", " + infoStr);
        return intercepted;
    }

    public boolean isAnimationFinished() {
        return mAnimationState == STATE_UNSPECIFIED;
    }

    @Override
    public void mergeWithBoundsChange(
            int windowMode,
            Rect taskBounds,
            float taskScale,
            SurfaceControl.Transaction startT,
            SurfaceControl.Transaction finishT,
            MiuiInfinityModeSurfaceSyncer syncer,
            MiuiInfinityModeSurfaceSyncer$GeometryBuilder geometryBuilder) {

        MiuiInfinityModeController$Slog.d(TAG, "continueAnimation mergeWithBoundsChange :"+mAnimationState + ",taskBounds :" + taskBounds);

        // The new bounds and their start transaction are queued instead of applied, and the spring
        // restarts between the bounds last recorded by setAnimation.
        mWindowSuturer.addPendingSizeChange(taskBounds, startT);
        startAnimation();

    }

    @Override
    public void onAnimationFinished(Propertys property) {
        // Going idle first stops interceptAppTransition from intercepting and makes the next
        // setAnimation count as a fresh preparation; the queued resizing is then applied at once.
        mAnimationState = STATE_UNSPECIFIED;
        mWindowSuturer.applyResizingDirectly();
        MiuiInfinityModeController$Slog.d(TAG, "continueAnimation onAnimationFinished :"+mAnimationState);
    }

    @Override
    public void onAnimationUpdate(Object element, Collection updatedPropertys, Propertys property) {
        final SurfaceControl.Transaction trans = mTransactionFactory.get();
        final SurfaceControl taskLeash = mTaskWrapperInfo.getTaskSurface();

        // Pending size changes are merged into this frame's transaction before mTaskBounds is read
        // for the task scale below.
        mWindowSuturer.resizingMergeNextFrame(mTaskBounds, taskLeash, trans);

        final int newTaskBoundsWidth = mTaskBounds.width();
        final int newTaskBoundsHeight = mTaskBounds.height();

        // Spring values are truncated to whole pixels.
        final int left = (int) property.getLeft();
        final int top = (int) property.getTop();
        final int right = (int) property.getRight();
        final int bottom = (int) property.getBottom();
        final Rect animBounds = new Rect(left, top, right, bottom);
        final float radius = property.getRadius();
        final float overlayAlpha = property.getOverlayAlpha();

        mWindowSuturer.updateFinalBounds(animBounds);
        mWindowSuturer.updateFinalRadius(radius);

        final float positionX = animBounds.left;
        final float positionY = animBounds.top;

        int currentWidth = animBounds.width();
        int currentHeight = animBounds.height();
        // The veil scale compares the animated size with the size at capture. Example: a 600 px
        // veil at an animated width of 300 gives a scale of 0.5, so radius 20 is set as 40 on the
        // unscaled veil.
        final float veilScaleX = ((float) currentWidth) * 1F / ((float) mVeilBounds.width());
        final float veilScaleY = ((float) currentHeight) * 1F / ((float) mVeilBounds.height());

        final float veilRadiusX = radius / veilScaleX; //目标标准是圆角 ÷ 比例
        final float veilRadiusY = radius / veilScaleY;
        if (mVeilLeash != null && mVeilLeash.isValid()){
            trans.setAlpha(mVeilLeash, overlayAlpha)
                    .setPosition(mVeilLeash, positionX, positionY)
                    .setScale(mVeilLeash, veilScaleX, veilScaleY);
            MiuiFrameworkExtras.setCornerRadius(trans, mVeilLeash, veilRadiusX, veilRadiusY);
        }

        trans.setPosition(taskLeash, positionX, positionY);
        // The task leash gets the same treatment against mTaskBounds: its radius is divided by the
        // same ratio that setScale applies below.
        final float taskRadiusX = radius / ((float) currentWidth / ((float) newTaskBoundsWidth));
        final float taskRadiusY = radius / ((float) currentHeight / ((float) newTaskBoundsHeight));
        MiuiFrameworkExtras.setCornerRadius(trans, taskLeash, taskRadiusX, taskRadiusY);

        final float taskScaleX = ((float) currentWidth) * 1F / ((float) newTaskBoundsWidth);
        final float taskScaleY = ((float) currentHeight) * 1F / ((float) newTaskBoundsHeight);
        trans.setScale(taskLeash, taskScaleX, taskScaleY);

        // All veil and task changes go out in one transaction so they show in the same frame.
        trans.apply();
    }

    public void setAnimation() {
        // Start values come from the wrapper's base state and end bounds from its destination.
        // Call this before startAnimation, whose spring reads these fields.
        mStartBounds.set(mTaskWrapperInfo.getBaseVisualBounds());
        mStartRadius = mTaskWrapperInfo.getCornerRadius(mContext);
        mStartScale = mTaskWrapperInfo.getBaseScale();

        mEndBounds.set(mTaskWrapperInfo.getDestinationVisualBounds());
        mEndRadius = mTaskWrapperInfo.getCornerRadius(mContext);
        mEndScale = mTaskWrapperInfo.isFreeformMode() ? mTaskWrapperInfo.getDestinationNormalScale() : mTaskWrapperInfo.getDestinationMiniScale();


        // A call made before the animation ends marks it reprepared instead of prepared.
        if (mAnimationState != STATE_UNSPECIFIED){
            mAnimationState = STATE_REPREPARED;
        } else {
            mAnimationState = STATE_PREPARED;
        }

        // A new snapshot is taken on every call, so the veil shows the task as it looks now.
        showSnapShotOverlay();
    }


    @Override
    public void startAnimation() {
        MiuiInfinityModeController$Slog.d(TAG, "startAnimation state:" + mAnimationState + ",mStartBounds:" + mStartBounds + ", mEndBounds: " + mEndBounds);

        // Overlay alpha runs from 1 to 0 so the veil fades out as the task reaches its end bounds.
        // The radius target is also mStartRadius.
        mSpringAnim
                .from("left", mStartBounds.left)
                .from("top", mStartBounds.top)
                .from("right", mStartBounds.right)
                .from("bottom", mStartBounds.bottom)
                .from("overlayAlpha", 1.0F)
                .from("radius", mStartRadius)
                .setSpecial(1.0F, 0.4F);

        mSpringAnim
                .to("left", mEndBounds.left)
                .to("top", mEndBounds.top)
                .to("right", mEndBounds.right)
                .to("bottom", mEndBounds.bottom)
                .to("overlayAlpha", 0.0F)
                .to("radius", mStartRadius);

        mSpringAnim.completeFromTo();
        // Marks the animation as running, so isAnimationFinished returns false until
        // onAnimationFinished resets the state.
        mAnimationState = STATE_START;
    }



}
