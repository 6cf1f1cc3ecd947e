// Stand-in for the open-source window-manager shell library's DisplayImeController.
package com.android.wm.shell.common;

import android.view.SurfaceControl;

import java.util.ArrayList;

/** Holds the position processors that follow the input method window. */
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

    /**
     * Processors added here are never called in this stub, unlike in the open-source class, which
     * drives them from changes to the input method window.
     */
    public void addPositionProcessor(ImePositionProcessor processor) {
        if (!mPositionProcessors.contains(processor)) {
            mPositionProcessors.add(processor);
        }
    }

}
