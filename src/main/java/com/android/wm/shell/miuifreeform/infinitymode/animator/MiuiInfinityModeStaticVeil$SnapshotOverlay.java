/*
 * Captures a scaled snapshot of the task's child layers and hands it to the veil so the veil can
 * take its colour. The capture is queued on the controller's background executor both when the
 * veil is attached and when its surface is created. Both paths hold the shared lock passed in, so
 * the two captures never run at the same time.
 */
package com.android.wm.shell.miuifreeform.infinitymode.animator;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.ScreenCapture;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeSurfaceSyncer;

    /**
     * Uses the shared lock from the constructor to order snapshot captures against other holders
     * of that lock.
     */
    public final class MiuiInfinityModeStaticVeil$SnapshotOverlay extends MiuiInfinityModeStaticVeil {
        private final Object mLock;
        /**
         * Most recent capture result, null when the last capture failed.
         */
        private ScreenCapture.ScreenshotHardwareBuffer screenshotBuffer;

        public MiuiInfinityModeStaticVeil$SnapshotOverlay(MiuiInfinityModeController controller,
                MiuiInfinityModeTaskWrapperInfo taskInfo, Object lock) {
            super(controller, controller.getBGExecutor(), taskInfo);
            this.mLock = lock;
        }

        /**
         * Runs on the executor queued by attach, at a frame scale of 0.3.
         */
        private void attachSnapshotOnAttach() {
            synchronized (this.mLock) {
                attachSnapshotToSurface(this.mTaskBounds, 0.3f);
            }
        }

        private void attachSnapshotOnSurfaceCreated() {
            synchronized (this.mLock) {
                attachSnapshotToSurface(this.mTaskBounds, 0.3f);
            }
        }

        @Override
        public SurfaceControl attach(SurfaceControl.Transaction transaction) {
            // Queues the capture and returns at once, so the leash from super.attach is set up
            // before the snapshot exists.
            execute(() -> attachSnapshotOnAttach());
            return super.attach(transaction);
        }

        /**
         * The crop is the bounds moved to the origin, e.g. (100,200,500,900) becomes
         * (0,0,400,700); with null bounds the crop stays an empty Rect.
         */
        public void attachSnapshotToSurface(Rect bounds, float frameScale) {
            Rect sourceCrop = new Rect();
            if (bounds != null) {
                sourceCrop.set(bounds);
                sourceCrop.offsetTo(0, 0);
            }
            SurfaceControl taskSurface = this.mTaskWrapperInfo.getTaskSurface();
            ScreenCapture.ScreenshotHardwareBuffer captureLayers = ScreenCapture.captureLayers(
                    new ScreenCapture.LayerCaptureArgs.Builder(taskSurface)
                        .setSourceCrop(sourceCrop)
                        .setFrameScale(frameScale)
                        .setPixelFormat(1)
                        .setChildrenOnly(true)
                        .setCaptureSecureLayers(true)
                        .setAllowProtected(true)
                        .build());
            this.screenshotBuffer = captureLayers;
            // A failed capture is only logged and the veil keeps its current colour; a valid
            // capture is applied only while the veil is still valid.
            if (captureLayers == null) {
                MiuiInfinityModeController$Slog.d("MiuiInfinityModeStaticVeil",
                        "attachSnapshotToSurface error");
            } else if (isValid()) {
                attachOverlay(this.screenshotBuffer, bounds);
            }
        }

        @Override
        public SurfaceControl createSurface(SurfaceControl.Transaction transaction) {
            return super.createSurface(transaction);
        }

        @Override
        public void surfaceCreated(MiuiInfinityModeSurfaceSyncer syncer) {
            // Unlike attach, this override does not call the superclass.
            execute(() -> attachSnapshotOnSurfaceCreated());
        }
    }
