// Stand-in for the open-source window-manager shell library's DisplayImeController.
package com.android.wm.shell.common;

import android.view.SurfaceControl;

import java.util.ArrayList;

/** Tells the position processors where the input method window moves. */
public class DisplayImeController {
    private final ArrayList<ImePositionProcessor> mPositionProcessors = new ArrayList<>();

    /** Follows the input method window's movement. */
    public interface ImePositionProcessor {
        int IME_ANIMATION_DEFAULT = 0;
        int IME_ANIMATION_NO_ALPHA = 1;

        default int onImeStartPositioning(int displayId, int hiddenTop, int shownTop,
                boolean showing, boolean isFloating, SurfaceControl.Transaction t) {
            return IME_ANIMATION_DEFAULT;
        }

        default void onImePositionChanged(int displayId, int imeTop, SurfaceControl.Transaction t) {}

        default void onImeEndPositioning(int displayId, boolean cancel, SurfaceControl.Transaction t) {}

        default void onImeVisibilityChanged(int displayId, boolean isShowing) {}

        default void onImeControlTargetChanged(int displayId, boolean controlling) {}
    }

    public void addPositionProcessor(ImePositionProcessor processor) {
        if (!mPositionProcessors.contains(processor)) {
            mPositionProcessors.add(processor);
        }
    }

    public void removePositionProcessor(ImePositionProcessor processor) {
        mPositionProcessors.remove(processor);
    }

    /** The input method starts to move from one top to the other; returns the processors' flags. */
    public int dispatchStartPositioning(int displayId, int hiddenTop, int shownTop,
            boolean show, boolean isFloating, SurfaceControl.Transaction t) {
        int flags = 0;
        for (ImePositionProcessor pp : mPositionProcessors) {
            flags |= pp.onImeStartPositioning(displayId, hiddenTop, shownTop, show, isFloating, t);
        }
        return flags;
    }

    public void dispatchPositionChanged(int displayId, int imeTop, SurfaceControl.Transaction t) {
        for (ImePositionProcessor pp : mPositionProcessors) {
            pp.onImePositionChanged(displayId, imeTop, t);
        }
    }

    public void dispatchEndPositioning(int displayId, boolean cancel, SurfaceControl.Transaction t) {
        for (ImePositionProcessor pp : mPositionProcessors) {
            pp.onImeEndPositioning(displayId, cancel, t);
        }
    }

    public void dispatchVisibilityChanged(int displayId, boolean isShowing) {
        for (ImePositionProcessor pp : mPositionProcessors) {
            pp.onImeVisibilityChanged(displayId, isShowing);
        }
    }
}
