/*
 * Shows a plain colour layer over a task while it is resized and fades it out when the resize
 * settles. The layer is an effect layer that starts hidden, is placed relative to the task surface
 * at layer 20001, and is coloured from a snapshot's dominant colour or white. A spring on
 * "overlayAlpha" moves the alpha to 1 when the window size, ratio or mode changes. It moves back
 * to 0 once stopAnimation has been called, no freeform startup is pending, and the bounds last
 * resized to equal the bounds reported back. If that doesn't hold at stop time, a 1000 ms timeout
 * hides the layer anyway. setAnimation and startAnimation reset this state before each run.
 */
package com.android.wm.shell.miuifreeform.infinitymode.animator;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.ScreenCapture;

import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeAnimatorParameter;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer$GeometryBuilder;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;

import java.util.function.Consumer;

/**
 * A mask covering the task while it is being resized, hidden again once the animation has
 * completed.
 */
public abstract class MiuiInfinityModeStaticVeil extends MiuiInfinityModeSurfaceAnimable {
    private static final String TAG = "MiuiInfinityModeStaticVeil";

    private static final int APP_MASK_COLOR = 0x80ffffff;
    private static final int APP_MASK_COLOR_DARK = 0x80191919;
    private static final int APP_MASK_BLUR_ABS_VALUE = 120;
    /**
     * Delay in milliseconds before stopAnimation's fallback hide runs.
     */
    private static final int APP_MASK_HIDE_TIMEOUT = 1000;

    /**
     * Frame from the latest windowSizeChange.
     */
    private Rect mLastResizingBounds;
    /**
     * Bounds from the latest bounds or mode change; hiding waits until this equals
     * mLastResizingBounds.
     */
    private Rect mResizedBounds = new Rect();
    /**
     * When null, execute runs tasks inline on the calling thread.
     */
    private ShellExecutor mBgExecutor;
    private ShellExecutor mMainExecutor;

    /**
     * Set by stopAnimation and cleared by setAnimation and startAnimation.
     */
    protected boolean mAnimIsStopping;
    protected float mOverlayAlpha;
    /**
     * Target alpha, only ever 0 or 1; showOverlay and hideOverlay use it as a flag so the spring
     * starts only on a real change.
     */
    protected float mDestOverlayAlpha;
    /**
     * While true, the veil is not hidden; it is cleared by onFreeformTaskAppeared and
     * startAnimation.
     */
    private boolean mFreeformStartUp;
    /**
     * Pending fallback hide; cancelled by hideOverlay and startAnimation.
     */
    private Runnable mHideTimeout;

    public MiuiInfinityModeStaticVeil(MiuiInfinityModeController controller,
            ShellExecutor bgExecutor, MiuiInfinityModeTaskWrapperInfo taskInfo) {
        super(controller);
        mLastResizingBounds = new Rect();
        mBgExecutor = bgExecutor;
        mMainExecutor = controller.getMainExecutor();
    }

    /**
     * Both rects are emptied in startAnimation, so they are equal when no resize arrives:
     * (0,0,0,0) equals (0,0,0,0), and a stop then hides at once.
     */
    private boolean detectHiddenConditions() {
        return mAnimIsStopping && !mFreeformStartUp
                && mLastResizingBounds.equals(mResizedBounds);
    }

    private static boolean isDarkTheme(Context context) {
        int nightModeFlags =
            context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    private void onBoundsChangeHide() {
        hideOverlay();
    }

    private void onModeChangeHide() {
        hideOverlay();
    }

    /**
     * Runs from mHideTimeout when the bounds never matched after stop.
     */
    private void onStopAnimationTimeout() {
        hideOverlay();
    }

    private void showOverlay() {
        // Repeated size changes during a drag do not restart the spring once the target is already
        // 1.
        if (mDestOverlayAlpha == 0.0f) {
            mDestOverlayAlpha = 1.0f;
            mSpringAnim.setSpecial(0.7f, 0.25f);
            mSpringAnim.to("overlayAlpha", mDestOverlayAlpha);
            mSpringAnim.completeTo();
        }
    }

    /**
     * The return value tells stopAnimation whether it still needs the timeout.
     */
    private boolean tryToHideOverlay() {
        if (detectHiddenConditions()) {
            hideOverlay();
            return true;
        }
        return false;
    }

    @Override
    public SurfaceControl attach(SurfaceControl.Transaction transaction) {
        final SurfaceControl leash = getSurfaceControl();

        Rect bounds = mTaskWrapperInfo.getDestinationBounds();
        Rect visualBounds = mTaskWrapperInfo.getDestinationVisualBounds();
        // Ratio of visual to layout height, applied to both axes; e.g. 1400 over 2000 gives 0.7.
        final float scaleInBounds = visualBounds.height() * 1f / bounds.height();

        transaction.setBufferSize(leash, bounds.width(), bounds.height());
        transaction.show(leash);
        transaction.setRelativeLayer(leash, mTaskWrapperInfo.getTaskSurface(), 20001);
        // Starts transparent; only the spring makes it visible.
        transaction.setAlpha(leash, 0);
        transaction.setMatrix(leash, scaleInBounds, 0, 0, scaleInBounds);
        transaction.setCrop(leash, new Rect(0, 0, bounds.width(), bounds.height()));
        return leash;
    }

    public void attachOverlay(Bitmap bitmap) {
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        float[] colorComponents = new float[3];
        if (bitmap != null) {
            // Chooses the tag neutral12 in night mode and neutral97 otherwise.
            int colorTheme = isDarkTheme(mContext) ? 12 : 97;
            String colorTag = "neutral" + colorTheme;
            int dominantColor = MiuiMultiWinUtils.getBitmapDominantColor(bitmap, colorTag);
            // Colour channels become 0..1 floats, e.g. a red of 255 gives 1.0; with no bitmap all
            // three are 1.0 (white).
            colorComponents[0] = Color.red(dominantColor) / 255.0f;
            colorComponents[1] = Color.green(dominantColor) / 255.0f;
            colorComponents[2] = Color.blue(dominantColor) / 255.0f;
        } else {
            colorComponents[0] = Color.red(0xffffffff) / 255.0f;
            colorComponents[1] = Color.green(0xffffffff) / 255.0f;
            colorComponents[2] = Color.blue(0xffffffff) / 255.0f;
        }
        // Alpha is reset to 0 along with the colour, so the new colour is not seen until the
        // spring runs again.
        t.setAlpha(getSurfaceControl(), 0.0f)
                .setColor(getSurfaceControl(), colorComponents)
                .setTrustedOverlay(getSurfaceControl(), true)
                .apply();
    }

    public void attachOverlay(ScreenCapture.ScreenshotHardwareBuffer snapshotBuffer, Rect bounds) {
        // Converts the buffer to a mutable ARGB_8888 copy before picking a colour.
        attachOverlay(snapshotBuffer.asBitmap().copy(Bitmap.Config.ARGB_8888, true));
    }

    @Override
    public SurfaceControl createSurface(SurfaceControl.Transaction transaction) {
        // The buffer is sized to the maximum bounds, while the crop below limits what shows to the
        // destination bounds.
        final Rect maxBounds = mTaskWrapperInfo.getDestinationMaxBounds();
        final SurfaceControl.Builder builder = makeBBQSurfaceBuilder();
        final SurfaceControl leash = builder.setParent(getParentSurface())
                .setEffectLayer()
                .setBufferSize(maxBounds.width(), maxBounds.height())
                .setFlags(SurfaceControl.HIDDEN)
                .build();
        transaction.hide(leash);
        transaction.setLayer(leash, 20001);
        transaction.setPosition(leash, 0, 0);
        transaction.setRelativeLayer(leash, mTaskWrapperInfo.getTaskSurface(), 20001);
        transaction.setAlpha(leash, 0);
        Rect bounds = mTaskWrapperInfo.getDestinationBounds();
        transaction.setCrop(leash, new Rect(0, 0, bounds.width(), bounds.height()));
        return leash;
    }

    @Override
    public void detach(SurfaceControl.Transaction transaction) {
    }

    public void execute(Runnable runnable) {
        if (mBgExecutor != null) {
            mBgExecutor.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Only this veil is passed to the consumer; the flag is ignored.
     */
    @Override
    public void forAllAnimators(Consumer consumer,
            boolean bl) {
        consumer.accept(this);
    }

    /**
     * Acts only when the target is 1, and also cancels any pending timeout so the hide happens
     * once.
     */
    public void hideOverlay() {
        if (mDestOverlayAlpha == 1.0f) {
            mDestOverlayAlpha = 0.0f;
            mMainExecutor.removeCallbacks(mHideTimeout);
            mSpringAnim.to("overlayAlpha", mDestOverlayAlpha);
            mSpringAnim.completeTo();
        }
    }

    @Override
    public boolean isAnimating() {
        // Counts as animating while any alpha remains, including during the fade out.
        return mOverlayAlpha != 0f;
    }

    @Override
    public void mergeWithBoundsChange(int origin, Rect frame, float radius,
            SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction,
            MiuiInfinityModeSurfaceSyncer syncer,
            MiuiInfinityModeSurfaceSyncer$GeometryBuilder builder) {
        // The frame is stored before the check, so a frame matching the last resize hides the
        // veil; the hide itself is posted to the main executor.
        mResizedBounds.set(frame);
        if (detectHiddenConditions()) {
            mMainExecutor.execute(() -> onBoundsChangeHide());
        }
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeStaticVeil",
                "mergeWithBoundsChange mLastResizingBounds:" + mLastResizingBounds
                        + ", mTaskBounds:" + mTaskBounds);
    }

    @Override
    public void mergeWithModeChange(ActivityManager.RunningTaskInfo info,
            SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, MiuiInfinityModeSurfaceSyncer syncer,
            MiuiInfinityModeSurfaceSyncer$GeometryBuilder builder) {
        // A mode change takes its bounds from the task's window configuration.
        mResizedBounds.set(info.configuration.windowConfiguration.getBounds());
        if (detectHiddenConditions()) {
            mMainExecutor.execute(() -> onModeChangeHide());
        }
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeStaticVeil",
                "mergeWithModeChange mLastResizingBounds:" + mLastResizingBounds + ", mTaskBounds:"
                        + mTaskBounds);
    }

    @Override
    public void onAnimationFinished(SurfaceControl.Transaction t, MiuiInfinityModeTaskWrapperInfo info) {
        // no-op
    }

    @Override
    public void onAnimationUpdate(MiuiInfinityModeAnimatorParameter.Propertys property,
            MiuiInfinityModeSurfaceSyncer syncer,
            MiuiInfinityModeSurfaceSyncer$GeometryBuilder builder) {
        // Kept so isAnimating can see the current alpha.
        mOverlayAlpha = property.getOverlayAlpha();
        builder.withAlpha(mOverlayAlpha);
    }

    @Override
    public void onFreeformStartUp() {
        mFreeformStartUp = true;
    }

    @Override
    public void onFreeformTaskAppeared(int taskId) {
        mFreeformStartUp = false;
        tryToHideOverlay();
    }

    @Override
    public void onRootAnimationUpdate(MiuiInfinityModeAnimatorParameter.Propertys baseProperty,
            MiuiInfinityModeSurfaceSyncer syncer,
            MiuiInfinityModeSurfaceSyncer$GeometryBuilder builder) {
        if (!isValid() || baseProperty == null) {
            return;
        }
        // The casts truncate fractional coordinates.
        final int floatLeft = (int) baseProperty.getLeft();
        final int floatTop = (int) baseProperty.getTop();
        final int floatRight = (int) baseProperty.getRight();
        final int floatBottom = (int) baseProperty.getBottom();
        Rect currentBounds = new Rect(floatLeft, floatTop, floatRight, floatBottom);

        // scale of the animated bounds relative to the task bounds
        float radioX = currentBounds.width() * 1f / mTaskBounds.width();
        float radioY = currentBounds.height() * 1f / mTaskBounds.height();

        // Radii are divided by the scale so they come out right after the matrix; e.g. a task of
        // 400x700 drawn at 200x350 gives 0.5, so radius 20 becomes 40 before scaling.
        float radiiX = baseProperty.getRadius() / radioX;
        float radiiY = baseProperty.getRadius() / radioY;

        // The crop is the task size at the origin, since the matrix and position handle placement.
        Rect sourceCrop = new Rect(mTaskBounds);
        sourceCrop.offsetTo(0, 0);

        builder.withPosition(currentBounds.left, currentBounds.top);
        builder.withMatrix(radioX, radioY);
        builder.withWindowCrop(sourceCrop);
        builder.withCornerRadius(radiiX, radiiY);
    }

    @Override
    public void setAnimation(int animatorType, MiuiInfinityModeSurfaceAnimable$SpringAnim anim) {
        mAnimIsStopping = false;
        mOverlayAlpha = 0f;
        mDestOverlayAlpha = 0f;
        // The spring for this run starts from transparent.
        anim.from("overlayAlpha", 0f);
    }

    @Override
    public void startAnimation(int animatorType, MiuiInfinityModeSurfaceAnimable$SpringAnim anim) {
        mAnimIsStopping = false;
        mFreeformStartUp = false;
        if (mHideTimeout != null) {
            mMainExecutor.removeCallbacks(mHideTimeout);
        }
        // Empties both rects so bounds from an earlier run cannot satisfy the hide check.
        mLastResizingBounds.setEmpty();
        mResizedBounds.setEmpty();
    }

    @Override
    public void stopAnimation(String animatorType) {
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeStaticVeil",
                "stopAnimation animatorType:" + animatorType + ", mFreeformStartUp :" + mFreeformStartUp
                        + ", mLastResizingBounds :" + mLastResizingBounds);
        mAnimIsStopping = true;
        // If the bounds don't match yet, a later merge call can still hide the veil before the
        // timeout fires.
        if (!tryToHideOverlay()) {
            mHideTimeout = () -> onStopAnimationTimeout();
            mMainExecutor.executeDelayed(mHideTimeout, MiuiInfinityModeStaticVeil.APP_MASK_HIDE_TIMEOUT);
        }
    }

    @Override
    public boolean useCachedLayer() {
        return isValid();
    }

    @Override
    public void windowModeChange(int mode) {
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeStaticVeil",
                "windowRadioChange windowMode:" + mode + ", mOverlayAlpha :" + mOverlayAlpha);
        showOverlay();
    }

    @Override
    public void windowRadioChange(Rect frame) {
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeStaticVeil",
                "windowRadioChange bounds:" + frame + ", mOverlayAlpha :" + mOverlayAlpha);
        showOverlay();
    }

    @Override
    public void windowSizeChange(Rect frame) {
        // Recorded before showing, so a later merge can compare against this frame.
        mLastResizingBounds.set(frame);
        showOverlay();
        MiuiInfinityModeController$Slog.d("MiuiInfinityModeStaticVeil",
                "windowSizeChange bounds:" + frame + ", mOverlayAlpha :" + mOverlayAlpha);
    }
}
