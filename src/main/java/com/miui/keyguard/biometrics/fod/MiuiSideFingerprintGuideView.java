/*
 * Shows a side-fingerprint guide image in its own overlay window and moves it to match the display
 * rotation. The constructor measures the display, builds the image child and sizes the window from
 * screen density. updateViewAddState attaches or detaches the window, and each configuration
 * change runs updateGuideView, which picks window coordinates for the current rotation and hands
 * them to updateView. updateView cancels the show and hide animators, rebuilds the image's
 * rotation and translation, and pushes the coordinates to the window manager only while attached.
 */
package com.miui.keyguard.biometrics.fod;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miui.systemui.interfacesmanager.InterfacesImplManager;

import miui.stub.MiuiStub$3;

public class MiuiSideFingerprintGuideView extends FrameLayout {
    public ImageView mFingerGuideImage;
    public ObjectAnimator mGuideImageHideAnim;
    public ObjectAnimator mGuideImageShowAnim;
    public WindowManager.LayoutParams mLayoutParams;
    /**
     * Display size as measured in portrait, the density-based guide size, and a margin taken from
     * resources; getDisplayPixels sets the pixel pair only from the constructor, so later
     * rotations reuse it.
     */
    public int mWidthPixels, mHeightPixels, mGuideHeight, mGuideWidth, mGuideMargin;
    public final Context mContext;
    public final WindowManager mWindowManager;

    public final String TAG = "MiuiSideFingerprintGuideView";


    public MiuiSideFingerprintGuideView(Context context) {
        super(context);
        new Handler();
        mContext = context;
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Must run after mContext is assigned, because getDisplayPixels reads the display service
        // from it.
        getDisplayPixels();

        RelativeLayout.LayoutParams backdropParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backdropParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView imageView = new ImageView(getContext());
        mFingerGuideImage = imageView;
        imageView.setBackgroundResource(2131233681);
        mFingerGuideImage.setScaleType(ImageView.ScaleType.FIT_START);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        addView(mFingerGuideImage, imageParams);
        setSystemUiVisibility(4868);
        mGuideMargin = getResources().getDimensionPixelOffset(2131166022);
        Display display = mContext.getDisplay();
        DisplayMetrics widthMetrics = new DisplayMetrics();
        display.getRealMetrics(widthMetrics);
        // At a density of 2.75, 67.56 × 2.75 = 185.79, which rounds up to 186 px; the height below
        // gives 8.89 × 2.75 = 24.45, so 25 px.
        mGuideWidth = (int) Math.ceil(67.56F * widthMetrics.density);
        Display heightDisplay = mContext.getDisplay();
        DisplayMetrics heightMetrics = new DisplayMetrics();
        heightDisplay.getRealMetrics(heightMetrics);
        mGuideHeight = (int) Math.ceil(8.89F * heightMetrics.density);
        // The window is square, mGuideWidth on both sides; mGuideHeight is used only as a
        // translation offset for the image.
        mLayoutParams = new WindowManager.LayoutParams(mGuideWidth, mGuideWidth, 2015,
                562038328, PixelFormat.TRANSLUCENT);

        mLayoutParams.privateFlags |= 0x50;
        mLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // Top-left gravity makes x and y absolute offsets from the display's top-left corner,
        // which is what updateGuideView computes.
        mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        mLayoutParams.x = 0;
        mLayoutParams.y = 0;
        mLayoutParams.setTitle("broad_finger_guide");

    }

    public void getDisplayPixels() {
        int rotation;
        DisplayManager displayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = displayManager.getDisplay(0);
        display.getRealMetrics(metrics);
        // Swaps the real metrics in landscape so the pair always describes portrait: real
        // 2400×1080 in landscape gives mWidthPixels 1080 and mHeightPixels 2400.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            rotation = 1;
        } else {
            rotation = 0;
        }

        mWidthPixels = rotation != 0 ? metrics.widthPixels : metrics.heightPixels;
        mHeightPixels = rotation != 0 ? metrics.heightPixels : metrics.widthPixels;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged: " + newConfig);
        updateGuideView();
    }

    public final void updateGuideView() {
        // With width 1080, guide 186 and a margin of 40, ROTATION_0 places the window at x = 854,
        // y = 0. Other rotations use the image's size from its last layout. Rotations outside the
        // four cases leave the window where it is.
        int rotation = mWindowManager.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                updateView(0, mGuideMargin, false);
                break;
            case Surface.ROTATION_180:
                updateView(mGuideMargin, mHeightPixels - mFingerGuideImage.getHeight(), false);
                break;
            case Surface.ROTATION_270:
                updateView(mHeightPixels - mFingerGuideImage.getWidth(), mWidthPixels - mFingerGuideImage.getWidth() - mGuideMargin, false);
                break;
            case Surface.ROTATION_0:
                updateView(mWidthPixels - mGuideWidth - mGuideMargin, 0, false);
                break;
        }
    }

    public final void updateView(int x, int y, boolean needImagePadding) {
        int rotation = mWindowManager.getDefaultDisplay().getRotation();
        // Cancelling first keeps a running show or hide animation from overwriting the transforms
        // set below.
        if (mGuideImageShowAnim != null) {
            mGuideImageShowAnim.cancel();
        }

        if (mGuideImageHideAnim != null) {
            mGuideImageHideAnim.cancel();
        }

        // Resetting all transforms means each call starts from the same neutral state rather than
        // adding to earlier offsets.
        mFingerGuideImage.setRotation(0.0f);
        mFingerGuideImage.setTranslationX(0.0f);
        mFingerGuideImage.setTranslationY(0.0f);
        if (rotation == Surface.ROTATION_0) {
            // Lifts the image by the guide height, unless the primary bouncer is showing or about
            // to show.
            mFingerGuideImage.setTranslationY(-mGuideHeight);
            if (((MiuiStub$3) InterfacesImplManager.getImpl(MiuiStub$3.class)).isPrimaryBouncerIsOrWillBeShowing()) {
                mFingerGuideImage.setTranslationY(0.0f);
            }
        } else if (rotation == Surface.ROTATION_90) {
            // Rotation pivots on the view centre, so shifting by half the width-height difference
            // realigns the turned image. A 186×25 image gets translationY 80.5 and translationX
            // −80.5, with a further −mGuideHeight when padding is requested.
            mFingerGuideImage.setTranslationY((mFingerGuideImage.getWidth() / 2.0f) - (mFingerGuideImage.getHeight() / 2.0f));
            mFingerGuideImage.setRotation(270.0f);
            if (needImagePadding) {
                mFingerGuideImage.setTranslationX(((-mFingerGuideImage.getWidth() / 2.0f) + (mFingerGuideImage.getHeight() / 2.0f)) - mGuideHeight);
            } else {
                mFingerGuideImage.setTranslationX((-mFingerGuideImage.getWidth() / 2.0f) + (mFingerGuideImage.getHeight() / 2.0f));
            }
        } else if (rotation == Surface.ROTATION_180) {
            mFingerGuideImage.setRotation(180.0f);
            if (needImagePadding) {
                mFingerGuideImage.setTranslationY(mGuideHeight);
            }
        } else if (rotation == Surface.ROTATION_270) {
            // Mirrors the ROTATION_90 case: a 90° turn with a positive X shift, plus mGuideHeight
            // when padding is requested.
            mFingerGuideImage.setTranslationY((mFingerGuideImage.getWidth() / 2.0f) - (mFingerGuideImage.getHeight() / 2.0f));
            mFingerGuideImage.setRotation(90.0f);
            if (needImagePadding) {
                mFingerGuideImage.setTranslationX((mFingerGuideImage.getWidth() / 2.0f) - (mFingerGuideImage.getHeight() / 2.0f) + mGuideHeight);
            } else {
                mFingerGuideImage.setTranslationX((mFingerGuideImage.getWidth() / 2.0f) - (mFingerGuideImage.getHeight() / 2.0f));
            }
        }
        // While detached, the coordinates are not stored, so a later addView uses whatever x and y
        // the params already hold.
        if (isAttachedToWindow()) {
            mLayoutParams.x = x;
            mLayoutParams.y = y;
            mWindowManager.updateViewLayout(this, mLayoutParams);
        }
    }

    /**
     * Adds only when the view is neither attached nor parented, and removes only when attached, so
     * repeated calls with the same flag do nothing.
     */
    public final void updateViewAddState(boolean add) {
        if (add) {
            if (!isAttachedToWindow() && getParent() == null) {
                mWindowManager.addView(this, mLayoutParams);
            }
        } else if (isAttachedToWindow()) {
            mWindowManager.removeView(this);
        }
    }
}
