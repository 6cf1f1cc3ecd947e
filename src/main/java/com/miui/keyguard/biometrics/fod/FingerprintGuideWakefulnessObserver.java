/*
 * Wakefulness listener that slides the side fingerprint guide image off its edge when the device
 * starts going to sleep, and back to rest when it starts waking, choosing the axis and direction
 * from the display rotation. Each handler builds a fresh 300 ms sine-ease-out ObjectAnimator into
 * a field of the guide view. Each animator starts from the image's current translation, so an
 * animation cut short resumes from where it stopped. Rotations are the Surface constants 0 to 3,
 * that is 0, 90, 180 and 270 degrees.
 */
package com.miui.keyguard.biometrics.fod;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.miui.sysuiinterfaces.IWakefulnessLifecycle$IObserver;

import miuix.view.animation.SineEaseOutInterpolator;

public final class FingerprintGuideWakefulnessObserver implements IWakefulnessLifecycle$IObserver {
    public final BaseFingerPrintManager manager;

    public FingerprintGuideWakefulnessObserver(BaseFingerPrintManager baseFingerPrintManager) {
        this.manager = baseFingerPrintManager;
    }

    public final void onStartedGoingToSleep() {
        MiuiSideFingerprintGuideView miuiSideFingerprintGuideView = this.manager.mSideFingerprintGuideView;
        int rotation = this.manager.mContext.getDisplay().getRotation();
        // Upright, the image slides up by the guide height, for example from 0 to -48 when
        // mGuideHeight is 48.
        if (rotation == 0) {
            ImageView imageView = miuiSideFingerprintGuideView.mFingerGuideImage;
            float translationY = imageView.getTranslationY();
            miuiSideFingerprintGuideView.mGuideImageHideAnim = ObjectAnimator.ofFloat(imageView, "translationY", translationY, -miuiSideFingerprintGuideView.mGuideHeight);
        } else if (rotation == 1) {
            ImageView imageView2 = miuiSideFingerprintGuideView.mFingerGuideImage;
            float translationX = imageView2.getTranslationX();
            // At 90 degrees the rest offset is -width/2 + height/2, and the hide target moves a
            // further mGuideHeight left; with width 200, height 80 and mGuideHeight 48 that is
            // -100 + 40 - 48 = -108.
            miuiSideFingerprintGuideView.mGuideImageHideAnim = ObjectAnimator.ofFloat(imageView2, "translationX", translationX, ((-miuiSideFingerprintGuideView.mFingerGuideImage.getWidth()) / 2.0f) + (miuiSideFingerprintGuideView.mFingerGuideImage.getHeight() / 2.0f) + (-miuiSideFingerprintGuideView.mGuideHeight));
        } else if (rotation == 2) {
            ImageView imageView = miuiSideFingerprintGuideView.mFingerGuideImage;
            float translationY2 = imageView.getTranslationY();
            // At 180 degrees the image slides down to half its height plus mGuideHeight, for
            // example 40 + 48 = 88 for height 80.
            miuiSideFingerprintGuideView.mGuideImageHideAnim = ObjectAnimator.ofFloat(imageView, "translationY", translationY2, (miuiSideFingerprintGuideView.mFingerGuideImage.getHeight() / 2.0f) + miuiSideFingerprintGuideView.mGuideHeight);
        } else if (rotation == 3) {
            ImageView imageView3 = miuiSideFingerprintGuideView.mFingerGuideImage;
            float translationX2 = imageView3.getTranslationX();
            // Mirror of the 90 degree case: the rest offset width/2 - height/2 plus mGuideHeight,
            // so 100 - 40 + 48 = 108 with the same sizes.
            miuiSideFingerprintGuideView.mGuideImageHideAnim = ObjectAnimator.ofFloat(imageView3, "translationX", translationX2, (miuiSideFingerprintGuideView.mFingerGuideImage.getWidth() / 2.0f) + (-miuiSideFingerprintGuideView.mFingerGuideImage.getHeight() / 2.0f) + miuiSideFingerprintGuideView.mGuideHeight);
        }
        miuiSideFingerprintGuideView.mGuideImageHideAnim.setInterpolator(new SineEaseOutInterpolator());
        miuiSideFingerprintGuideView.mGuideImageHideAnim.setDuration(300L);
        miuiSideFingerprintGuideView.mGuideImageHideAnim.start();
    }

    public final void onStartedWakingUp() {
        MiuiSideFingerprintGuideView miuiSideFingerprintGuideView = this.manager.mSideFingerprintGuideView;
        int rotation = this.manager.mContext.getDisplay().getRotation();
        if (rotation == 0) {
            // Before animating, the view is repositioned for the rotation with updateView;
            // upright, its first argument is screen width minus guide width minus margin, for
            // example 1600 - 120 - 40 = 1440.
            miuiSideFingerprintGuideView.updateView((miuiSideFingerprintGuideView.mWidthPixels - miuiSideFingerprintGuideView.mGuideWidth) - miuiSideFingerprintGuideView.mGuideMargin, 0, true);
            ImageView imageView = miuiSideFingerprintGuideView.mFingerGuideImage;
            float translationY = imageView.getTranslationY();
            miuiSideFingerprintGuideView.mGuideImageShowAnim = ObjectAnimator.ofFloat(imageView, "translationY", translationY, 0.0f);
        } else if (rotation == 1) {
            miuiSideFingerprintGuideView.updateView(0, miuiSideFingerprintGuideView.mGuideMargin, true);
            ImageView imageView4 = miuiSideFingerprintGuideView.mFingerGuideImage;
            float translationX2 = imageView4.getTranslationX();
            // Returns to the same rest offset the hide used, without mGuideHeight; this sum is
            // computed in int, so with width 200 and height 80 it is -100 + 40 = -60.
            miuiSideFingerprintGuideView.mGuideImageShowAnim = ObjectAnimator.ofFloat(imageView4, "translationX", translationX2, ((-imageView4.getWidth()) / 2) + (miuiSideFingerprintGuideView.mFingerGuideImage.getHeight() / 2));
        } else if (rotation == 2) {
            miuiSideFingerprintGuideView.updateView(miuiSideFingerprintGuideView.mGuideMargin, miuiSideFingerprintGuideView.mHeightPixels - miuiSideFingerprintGuideView.mFingerGuideImage.getHeight(), true);
            ImageView imageView2 = miuiSideFingerprintGuideView.mFingerGuideImage;
            float translationY2 = imageView2.getTranslationY();
            miuiSideFingerprintGuideView.mGuideImageShowAnim = ObjectAnimator.ofFloat(imageView2, "translationY", translationY2, 0.0f);
        } else if (rotation == 3) {
            miuiSideFingerprintGuideView.updateView(miuiSideFingerprintGuideView.mHeightPixels - miuiSideFingerprintGuideView.mFingerGuideImage.getWidth(), (miuiSideFingerprintGuideView.mWidthPixels - miuiSideFingerprintGuideView.mFingerGuideImage.getWidth()) - miuiSideFingerprintGuideView.mGuideMargin, true);
            ImageView imageView3 = miuiSideFingerprintGuideView.mFingerGuideImage;
            float translationX = imageView3.getTranslationX();
            // Rest offset for 270 degrees, width/2 - height/2, which undoes the extra mGuideHeight
            // added by the hide.
            miuiSideFingerprintGuideView.mGuideImageShowAnim = ObjectAnimator.ofFloat(imageView3, "translationX", translationX, (imageView3.getWidth() / 2.0f) - (miuiSideFingerprintGuideView.mFingerGuideImage.getHeight() / 2.0f));
        }
        miuiSideFingerprintGuideView.mGuideImageShowAnim.setInterpolator(new SineEaseOutInterpolator());
        miuiSideFingerprintGuideView.mGuideImageShowAnim.setDuration(300L);
        miuiSideFingerprintGuideView.mGuideImageShowAnim.start();
    }
}
