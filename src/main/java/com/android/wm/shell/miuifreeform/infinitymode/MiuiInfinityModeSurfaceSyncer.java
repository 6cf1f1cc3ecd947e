package com.android.wm.shell.miuifreeform.infinitymode;

import android.view.SurfaceControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

/**
 * Collects the surface geometry that the animators compute for one animation frame and writes it
 * to the surfaces in one transaction per frame.
 */
public class MiuiInfinityModeSurfaceSyncer {
    private final Supplier<SurfaceControl.Transaction> mTransactionFactory = SurfaceControl.Transaction::new;
    private final HashMap<Long, MiuiInfinityModeSurfaceSyncer$SurfaceFrameBundle> mFrames = new HashMap<>();
    private final ArrayList<Long> mReadyFrames = new ArrayList<>();
    private MiuiInfinityModeSurfaceSyncer$SurfaceFrameBundle mCurrentFrame;
    private long mCurrentFrameId;
    private long mNextFrameId;

    public static Supplier _$$Nest$fgetmTransactionFactory(MiuiInfinityModeSurfaceSyncer syncer) {
        return syncer.mTransactionFactory;
    }

    public static void applyFrameOf(MiuiInfinityModeSurfaceSyncer syncer, Long frameId) {
        syncer.applyFrame(frameId);
    }

    private void applyFrame(Long frameId) {
        MiuiInfinityModeSurfaceSyncer$SurfaceFrameBundle frame;
        synchronized (this) {
            frame = mFrames.remove(frameId);
        }
        if (frame != null) {
            frame.collectFrameChange().apply();
        }
    }

    /** How many frames have been opened so far. */
    public synchronized long getFrameCount() {
        return mNextFrameId;
    }

    /**
     * Opens a frame: geometry added until frameSyncEnd belongs to it.
     */
    public synchronized void frameSyncStart() {
        frameSyncEnd();
        mCurrentFrameId = mNextFrameId++;
        mCurrentFrame = new MiuiInfinityModeSurfaceSyncer$SurfaceFrameBundle(this);
        mFrames.put(mCurrentFrameId, mCurrentFrame);
    }

    /**
     * Geometry added outside a frame opens one of its own.
     */
    public synchronized void addToSync(MiuiInfinityModeSurfaceSyncer$SurfaceGeometry geometry) {
        if (geometry == null) {
            return;
        }
        if (mCurrentFrame == null) {
            frameSyncStart();
        }
        mCurrentFrame.add(geometry);
    }

    public synchronized void frameSyncEnd() {
        if (mCurrentFrame != null) {
            mReadyFrames.add(mCurrentFrameId);
            mCurrentFrame = null;
        }
    }

    /**
     * Applies every closed frame, oldest first, one transaction each.
     */
    public void applyAndSync() {
        ArrayList<Long> ready;
        synchronized (this) {
            ready = new ArrayList<>(mReadyFrames);
            mReadyFrames.clear();
        }
        ready.forEach(new MiuiInfinityModeFrameApplier(this));
    }
}
