/*
 * Creates, positions and removes two effect layers that cover a window: a solid-colour layer named
 * "blurSnapshot", tinted from the app bitmap, and a "shape" layer whose surface is handed to
 * MiuiMultiWinShapeCover for drawing. createCoverLayer builds both. The draw, anim-info, crop,
 * corner-radius and position helpers do nothing unless both layers exist and are still valid.
 * Shadow set and reset alternate through isAddedShadow. releaseCoverLayer removes whichever layers
 * are valid and nulls both fields, so creation can run again afterwards.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Debug;
import android.util.Slog;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.SurfaceSession;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;

/**
 * 控制Cover相关Layer的创建和释放
 */
public class MiuiCoverLayerController {
    private static final String TAG = "MiuiCoverLayerController";
    private SurfaceControl mBlurSnapShotLayer; // 高斯模糊Layer
    private SurfaceControl mShapeLayer; // Shape Layer
    private MiuiMultiWinShapeCover mMiuiMultiWinShapeCover;
    /**
     * A leftover layer's removal queued here is sent by the same apply that sets up the new layer.
     */
    private final SurfaceControl.Transaction mTransaction = new SurfaceControl.Transaction();
    /**
     * The shape size is kept so that setCoverLayerTransaction can centre the shape layer.
     */
    private int mShapeLayerWidth; //ShapeLayer 宽
    private int mShapeLayerHeight; //ShapeLayer 高

    /**
     * Set by setShadowForSnapShotLayer and cleared by reShadowForSnapShotLayer or release, so each
     * of the two calls acts only once per state change.
     */
    private boolean isAddedShadow;

    public MiuiCoverLayerController(Context ctx) {
        mMiuiMultiWinShapeCover = new MiuiMultiWinShapeCover(ctx);
    }

    /**
     * 创建高斯模糊Layer
     */
    public void createBlurSnapshotSurface(Context context, int width, int height, Bitmap appBitmap) {
        if (mBlurSnapShotLayer != null) {
            Slog.w(TAG, "createBlurSnapshotSurface mBlurSnapShotLayer is not null!");
            mTransaction.remove(mBlurSnapShotLayer);
        }
        SurfaceSession surfaceSession = new SurfaceSession();
        mBlurSnapShotLayer = new SurfaceControl.Builder(surfaceSession)
                .setEffectLayer()
                .setName("blurSnapshot")
                .setCallsite("blurSnapshot")
                .setBufferSize(width, height)
                .setFormat(PixelFormat.TRANSLUCENT)
                .build();
        // The colour comes from the app bitmap and two colour names. Its 0-255 channels are scaled
        // to the 0..1 range that setColor takes; for example, red 255 gives 1.0 and 128 gives
        // about 0.502.
        int color = MiuiMultiWinUtils.getBitmapUiModeColor(context, appBitmap, "neutral12", "neutral97");
        float r = (float) Color.red(color) / 255.0f;
        float g = (float) Color.green(color) / 255.0f;
        float b = (float) Color.blue(color) / 255.0f;
        // The layer starts fully transparent, and setCoverLayerTransaction supplies the visible
        // alpha later.
        mTransaction.setAlpha(mBlurSnapShotLayer, 0.0f)
                .setColor(mBlurSnapShotLayer, new float[]{r, g, b})
                .setTrustedOverlay(mBlurSnapShotLayer, true)
                .apply();
    }

    /**
     * 创建相关Layer
     */
    public void createCoverLayer(Context context, int snapshotWidth, int snapshotHeight, int shapeWidth, int shapeHeight, Bitmap appBitmap, int type, boolean isApp, boolean isFreeformWiderMode) {
        Slog.d(TAG, "createCoverLayer caller=" + Debug.getCaller());
        // The snapshot layer is always built. The shape layer can be skipped by its own guard,
        // which leaves mShapeLayer as it was, possibly null, and then the helpers that need both
        // layers do nothing.
        createBlurSnapshotSurface(context, snapshotWidth, snapshotHeight, appBitmap);
        createShapeSurface(shapeWidth, shapeHeight, appBitmap, type, isApp, isFreeformWiderMode);
    }

    public void createShapeSurface(int shapeWidth, int shapeHeight, Bitmap appBitmap, int type, boolean isApp, boolean isFreeformWiderMode) {
        // With a non-positive size or a null bitmap, this returns without touching an existing
        // shape layer or the stored size.
        if (shapeWidth <= 0 || shapeHeight <= 0 || appBitmap == null) {
            return;
        }
        if (mShapeLayer != null) {
            Slog.w(TAG, "createShapeSurface mShapeLayer is not null!");
            mTransaction.remove(mShapeLayer);
        }
        mShapeLayerWidth = shapeWidth;
        mShapeLayerHeight = shapeHeight;
        SurfaceSession surfaceSession = new SurfaceSession();
        mShapeLayer = new SurfaceControl.Builder(surfaceSession)
                .setEffectLayer()
                .setName("shape")
                .setCallsite("shape")
                .setBufferSize(shapeWidth, shapeHeight)
                .setFormat(PixelFormat.TRANSLUCENT)
                .build();
        mTransaction.setAlpha(mShapeLayer, 0.0f)
                .setTrustedOverlay(mShapeLayer, true)
                .apply();
        // A Surface copied from the shape layer gives the shape cover something to draw into.
        Surface shapeSurface = new Surface();
        shapeSurface.copyFrom(mShapeLayer);
        mMiuiMultiWinShapeCover.init(
                appBitmap,
                type,
                isApp,
                shapeSurface,
                shapeWidth,
                shapeHeight,
                isFreeformWiderMode
        );
    }

    /**
     * Calling this before createCoverLayer or after release does nothing.
     */
    public void drawShapeCoverContent() {
        if (mMiuiMultiWinShapeCover != null
                && mBlurSnapShotLayer != null && mBlurSnapShotLayer.isValid()
                && mShapeLayer != null && mShapeLayer.isValid()) {
            mMiuiMultiWinShapeCover.drawContent();
        }
    }

    public SurfaceControl getBlurSnapShotLayer() {
        return mBlurSnapShotLayer;
    }

    /**
     * Returns null unless both layers are valid, so callers must handle null.
     */
    public TypeAnimInfo getShapeContentAnimInfo() {
        if (mMiuiMultiWinShapeCover != null
                && mBlurSnapShotLayer != null && mBlurSnapShotLayer.isValid()
                && mShapeLayer != null && mShapeLayer.isValid()) {
            return mMiuiMultiWinShapeCover.getTypeAnimInfo();
        }
        return null;
    }

    public SurfaceControl getShapeLayer() {
        return mShapeLayer;
    }

    /**
     * Only the shape layer is checked here. When it is missing or invalid, out keeps its previous
     * values.
     */
    public void getShapeTypeAnimInfo(int toType, boolean isEnter, TypeAnimInfo out) {
        if (mShapeLayer != null && mShapeLayer.isValid() && mMiuiMultiWinShapeCover != null) {
            mMiuiMultiWinShapeCover.getTypeInfo(toType, isEnter, out);
        }
    }

    /**
     * The flag is cleared even when the blur layer is gone, so a later setShadowForSnapShotLayer
     * can run again. The reset goes through a private transaction that is applied at once, not
     * through a caller's transaction.
     */
    public void reShadowForSnapShotLayer(float shadowWeightValue) {
        if (!isAddedShadow) {
            return;
        }
        isAddedShadow = false;
        if (mBlurSnapShotLayer != null && mBlurSnapShotLayer.isValid()) {
            SurfaceControl.Transaction t = new SurfaceControl.Transaction();
            MiuiMultiWinShadowHelper.resetShadow(t, mBlurSnapShotLayer, shadowWeightValue);
            t.apply();
        }
    }

    public void releaseCoverLayer() {
        // Each layer that is still valid is removed and released. If neither is valid, nothing
        // is done.
        boolean blurValid = mBlurSnapShotLayer != null && mBlurSnapShotLayer.isValid();
        boolean shapeValid = mShapeLayer != null && mShapeLayer.isValid();
        if (!blurValid && !shapeValid) {
            return;
        }
        Slog.d(TAG, "releaseCoverLayer caller=" + Debug.getCaller());
        if (blurValid) {
            mTransaction.remove(mBlurSnapShotLayer);
        }
        if (shapeValid) {
            mTransaction.remove(mShapeLayer);
        }
        mTransaction.apply();
        // Layers are released only after their removal has been applied.
        if (blurValid) {
            mBlurSnapShotLayer.release();
        }
        if (shapeValid) {
            mShapeLayer.release();
        }
        // The shape cover is released only together with a valid shape layer.
        if (shapeValid && mMiuiMultiWinShapeCover != null) {
            mMiuiMultiWinShapeCover.release();
        }
        // Once these are null, every validity check in this class fails until createCoverLayer
        // runs again.
        mBlurSnapShotLayer = null;
        mShapeLayer = null;
        isAddedShadow = false;
    }

    /**
     * Writes the radius for the blur layer only, into the caller's transaction, which the caller
     * must apply.
     */
    public void setCornerRadius(SurfaceControl.Transaction t, float radius) {
        if (mBlurSnapShotLayer == null || !mBlurSnapShotLayer.isValid()
                || mShapeLayer == null || !mShapeLayer.isValid()) {
            return;
        }
        t.setCornerRadius(mBlurSnapShotLayer, radius);
    }

    public void setCornerRadius(SurfaceControl.Transaction t, float cornerRadius, float shadowWeightValue) {
        if (mBlurSnapShotLayer == null || !mBlurSnapShotLayer.isValid()
                || mShapeLayer == null || !mShapeLayer.isValid()) {
            return;
        }
        // Same as the overload above, but also passes the shadow weight to the framework call.
        MiuiFrameworkExtras.setCornerRadius(t, mBlurSnapShotLayer, cornerRadius, shadowWeightValue);
    }

    public void setCoverLayerTransaction(SurfaceControl.Transaction t,
                                         float x,
                                         float y,
                                         float scaleX,
                                         float scaleY,
                                         float alpha,
                                         Rect appBounds) {
        if (mBlurSnapShotLayer == null || !mBlurSnapShotLayer.isValid()
                || mShapeLayer == null || !mShapeLayer.isValid()) {
            return;
        }
        if (appBounds == null) {
            return;
        }
        // The shape layer is centred on the scaled app bounds without being scaled itself. For
        // example, bounds of 1000x2000, scale 0.5 and x,y of 100,200 give a centre at 350,700; a
        // 200x200 shape is then placed at 250,600.
        float shapeToX = scaleX * appBounds.width() / 2.0f + x;
        float shapeToY = scaleY * appBounds.height() / 2.0f + y;
        t.setPosition(mBlurSnapShotLayer, x, y)
                .setScale(mBlurSnapShotLayer, scaleX, scaleY)
                .setAlpha(mBlurSnapShotLayer, alpha)
                .setPosition(mShapeLayer, shapeToX - ((float) mShapeLayerWidth / 2.0f), shapeToY - ((float) mShapeLayerHeight / 2.0f))
                .setAlpha(mShapeLayer, alpha);
    }

    public void setShadowForSnapShotLayer(Context ctx, float shadowWeightValue) {
        if (isAddedShadow) {
            return;
        }
        // The flag is set even when the blur layer is invalid and no shadow is drawn.
        isAddedShadow = true;
        if (mBlurSnapShotLayer != null && mBlurSnapShotLayer.isValid()) {
            SurfaceControl.Transaction t = new SurfaceControl.Transaction();
            MiuiMultiWinShadowHelper.setCoverLayerShadow(ctx, t, mBlurSnapShotLayer, shadowWeightValue);
            t.apply();
        }
    }

    public void setShapeSwitchToType(int type, boolean isApp) {
        // Forwards the type change without any layer check.
        mMiuiMultiWinShapeCover.setType(type, isApp);
    }

    public void setWindowCrop(SurfaceControl.Transaction t, int width, int height) {
        if (mBlurSnapShotLayer == null || !mBlurSnapShotLayer.isValid()
                || mShapeLayer == null || !mShapeLayer.isValid()) {
            return;
        }
        // Crops the blur layer only; the shape layer keeps its own buffer size.
        t.setWindowCrop(mBlurSnapShotLayer, width, height);
    }
}
