/*
 * Places a colour layer over a hot area, just above a given surface, and fades in its alpha and
 * background blur with a Folme value animation. destroy fades both back to zero and then removes
 * the layer. Folme writes the animated values into FolmeControl's fields, and each onUpdate copies
 * them into the shared transaction and applies it.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;

import java.util.Collection;

import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

public class MiuiMultiWinDimmer {

    private static final String TAG = MiuiMultiWinDimmer.class.getSimpleName();
    private final IStateStyle mAnimator;
    private final FolmeControl mFolmeControl;
    private final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
    private final SurfaceControl mLeash;

    public MiuiMultiWinDimmer(SurfaceControl parent, SurfaceControl toCover,
                       Rect hotAreaBounds, float alpha, int blurRadius) {
        mFolmeControl = new FolmeControl();
        mAnimator = Folme.useValue(mFolmeControl);
        // The layer is built as a child of parent with no size; the crop sets its visible area.
        mLeash = new SurfaceControl.Builder()
                .setName(TAG)
                .setColorLayer()
                .setParent(parent)
                .build();
        // It starts invisible and unblurred to match FolmeControl's zero start. Bounds of
        // (100,200)-(500,800), for example, give position 100,200 and a 400x600 crop.
        transaction.setAlpha(mLeash, 0);
        transaction.setPosition(mLeash, hotAreaBounds.left, hotAreaBounds.top);
        transaction.setWindowCrop(mLeash, hotAreaBounds.width(), hotAreaBounds.height());
        transaction.setBackgroundBlurRadius(mLeash, 0);
        // Z-order 1 relative to toCover keeps the dim layer just above that surface.
        transaction.setRelativeLayer(mLeash, toCover, 1);
        transaction.show(mLeash);
        transaction.apply();
        mAnimator.to("alpha", alpha, "blurRadius", (float) blurRadius,
                new AnimConfig().addListeners(new TransitionListener() {
                    @Override
                    public void onUpdate(Object o, Collection collection) {

                        transaction.setAlpha(mLeash, MiuiMultiWinUtils.getValidAlpha(mFolmeControl.alpha));
                        // The animated blur is truncated to an int radius.
                        transaction.setBackgroundBlurRadius(mLeash, (int) mFolmeControl.blurRadius);
                        transaction.apply();
                    }
                }));
        Slog.d(TAG, "create MiuiMultiWinDimmer");
    }

    public void destroy() {
        mAnimator.to("alpha", 0f, "blurRadius", 0f,
                new AnimConfig().addListeners(new TransitionListener() {
                    @Override
                    public void onCancel(Object o) {
                        // Cancelling goes through onComplete, so the layer is still removed when
                        // the fade-out is interrupted.
                        onComplete(o);
                    }

                    @Override
                    public void onComplete(Object toTag) {
                        transaction.remove(mLeash);
                        transaction.apply();
                        Slog.d(TAG, "destroy MiuiMultiWinDimmer");
                    }

                    @Override
                    public void onUpdate(Object o, Collection collection) {

                        transaction.setAlpha(mLeash, MiuiMultiWinUtils.getValidAlpha(mFolmeControl.alpha));
                        transaction.setBackgroundBlurRadius(mLeash, (int) mFolmeControl.blurRadius);
                        transaction.apply();
                    }
                }));
    }

    /**
     * Folme animates these fields; both start at 0, matching the layer's initial state.
     */
    private static class FolmeControl {
        float alpha = 0f;
        float blurRadius = 0f;
    }
}
