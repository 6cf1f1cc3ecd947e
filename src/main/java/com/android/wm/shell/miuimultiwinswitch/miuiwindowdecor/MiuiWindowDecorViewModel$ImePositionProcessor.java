/*
 * Mirrors input-method state into flags on the shared view model. It also closes the split bottom
 * handle menu once an IME animation ends with the keyboard shown. onImeVisibilityChanged sets
 * mIsImeShowing, and the start and end positioning callbacks raise and lower mIsImeAnimating. The
 * end callback reads mIsImeShowing, so the menu closes only if visibility was reported as showing
 * before the animation ended.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.util.Slog;
import android.view.SurfaceControl;

import com.android.wm.shell.common.DisplayImeController;

class MiuiWindowDecorViewModel$ImePositionProcessor implements DisplayImeController.ImePositionProcessor {
    final MiuiWindowDecorViewModel mViewModel;

    public MiuiWindowDecorViewModel$ImePositionProcessor(MiuiWindowDecorViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void onImeControlTargetChanged(int displayId, boolean controlling) {
    }

    @Override
    public int onImeStartPositioning(int displayId, int hiddenTop, int shownTop, boolean show, boolean isFloating, SurfaceControl.Transaction t) {
        // The flag stays true until onImeEndPositioning runs, which lowers it even when the
        // animation was cancelled.
        mViewModel.mIsImeAnimating = true;
        Slog.d("ImePositionProcessor", "onImeStartPositioning     isShowing:  " + mViewModel.mIsImeShowing + "  hiddenTop: " + hiddenTop + "  shownTop: " + shownTop);
        return 0;
    }

    @Override
    public void onImePositionChanged(int displayId, int imeTop, SurfaceControl.Transaction t) {
    }

    @Override
    public void onImeEndPositioning(int displayId, boolean cancel, SurfaceControl.Transaction t) {
        mViewModel.mIsImeAnimating = false;
        Slog.d("ImePositionProcessor", "onImeEndPositioning     isShowing:  " + mViewModel.mIsImeShowing);
        // This check also runs for cancelled animations. After a hide, mIsImeShowing is already
        // false, so the menu closes only when the keyboard is left visible.
        if (mViewModel.mIsImeShowing) {
            mViewModel.closeSplitBottomHandleMenu();
        }
    }

    @Override
    public void onImeVisibilityChanged(int displayId, boolean isShowing) {
        // Only the default display is tracked
        if (displayId != 0) {
            return;
        }
        mViewModel.mIsImeShowing = isShowing;
        Slog.d("ImePositionProcessor", "onImeVisibilityChanged     isShowing:  " + isShowing);
    }
}
