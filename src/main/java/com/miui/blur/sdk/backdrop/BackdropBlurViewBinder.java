/*
 * Holds the per-view blur state shared by all backdrop views and links each view to a
 * BlurLayerHolder, kept per window root in BlurManager.sBlurLayers. evaluateUserVisibility turns
 * the view's flags and surface state into a single visible decision. Only when that decision
 * changes does it add or remove the view's draw info from the holder, creating and starting the
 * holder or destroying it as needed. onDraw then reads the holder's blur buffer and paints it
 * inside the view's outline, followed by its blend layers, while changes to the holder's list
 * happen under the holder's lock.
 */
package com.miui.blur.sdk.backdrop;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.renderscript.RenderScript;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.ViewTreeObserver;

public final class BackdropBlurViewBinder {

    /**
     * Runs once: it removes itself and re-checks visibility just before a frame, when a surface
     * that was missing earlier may have become valid.
     */
    public final ViewTreeObserver.OnPreDrawListener mCheckSurface = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            mView.getViewTreeObserver().removeOnPreDrawListener(this);
            evaluateUserVisibility();
            return true;
        }
    };

    public final View mView;
    public final BlurDrawInfo mBlurDrawInfo;

    /**
     * Set by the owning view from its attach and detach callbacks.
     */
    public boolean mAttachedToWindow;
    public boolean mVisibilityAggregated;
    public boolean mBlurEnabled = true;
    /**
     * The last decision made by evaluateUserVisibility; it is compared with the new one so
     * registration happens only on a change.
     */
    public boolean mUserVisible;

    public BackdropBlurViewBinder(View view, BlurDrawInfo drawInfo) {
        mView = view;
        mBlurDrawInfo = drawInfo;
    }

    public final void evaluateUserVisibility() {
        final ViewRootImpl viewRootImpl = mView.getViewRootImpl();
        // A surface counts only if the window root exists and its SurfaceControl is valid; with
        // sampling disabled, neither this nor canShow can be true.
        final boolean hasSurface = BlurManager.BACKDROP_SAMPLING_ENABLED && viewRootImpl != null && viewRootImpl.getSurfaceControl().isValid();
        final boolean canShow = BlurManager.BACKDROP_SAMPLING_ENABLED && mVisibilityAggregated && mAttachedToWindow && mBlurEnabled;
        final boolean userVisible = canShow && hasSurface;

        // The surface is not ready yet; check again before the next frame.
        if (canShow && !hasSurface) {
            mView.getViewTreeObserver().addOnPreDrawListener(mCheckSurface);
        }
        // Repeated calls that reach the same result do not touch the holder, so the draw info is
        // not added or removed twice.
        if (mUserVisible != userVisible) {
            if (userVisible) {
                Context context = mView.getContext();
                BlurDrawInfo drawInfo = mBlurDrawInfo;
                // One RenderScript context is created lazily and handed to every holder made here.
                if (BlurManager.sRenderScript == null) {
                    BlurManager.sRenderScript = RenderScript.create(context);
                }
                ViewRootImpl blurViewRootImpl = drawInfo.getBlurViewRootImpl();
                boolean createdHolder = false;
                // A holder is created only for a non-null root that has none yet, and the flag
                // records this so that start() is called only for a new holder.
                if (blurViewRootImpl != null && BlurManager.sBlurLayers.get(blurViewRootImpl) == null) {
                    createdHolder = true;
                    BlurManager.sBlurLayers.put(blurViewRootImpl, new BlurLayerHolder(context, blurViewRootImpl, BlurManager.sRenderScript, BlurManager.RS_HANDLER));
                }
                BlurLayerHolder blurLayerHolder = BlurManager.sBlurLayers.get(blurViewRootImpl);
                if (blurLayerHolder != null) {
                    // The draw info list and the blur radius change together under the holder's
                    // lock, so the radius is recomputed from the updated list.
                    synchronized (blurLayerHolder.mLock) {
                        blurLayerHolder.mAttachedDrawInfos.add(drawInfo);
                        blurLayerHolder.evaluateBlurRadius();
                    }
                }
                // start() runs after the first draw info is registered and the radius evaluated,
                // so a new holder begins with one attached view.
                if (createdHolder) {
                    blurLayerHolder.start();
                }
            } else {
                BlurDrawInfo drawInfo = mBlurDrawInfo;
                ViewRootImpl blurViewRootImpl = drawInfo.getBlurViewRootImpl();
                BlurLayerHolder blurLayerHolder = BlurManager.sBlurLayers.get(blurViewRootImpl);
                if (blurLayerHolder != null) {
                    synchronized (blurLayerHolder.mLock) {
                        blurLayerHolder.mAttachedDrawInfos.remove(drawInfo);
                        blurLayerHolder.evaluateBlurRadius();
                    }
                    // When the last view leaves, the holder is removed from the map before it is
                    // destroyed, so a later visible view creates a fresh one.
                    if (blurLayerHolder.mAttachedDrawInfos.isEmpty()) {
                        BlurManager.sBlurLayers.remove(blurViewRootImpl);
                        blurLayerHolder.destroy();
                    }
                }
            }
        }
        // Recorded even when no holder was found, so the next call compares against the computed
        // state.
        mUserVisible = userVisible;
    }

    public final void onDraw(Canvas canvas) {
        // Painting depends only on the enabled flag, global sampling, an existing holder for this
        // view's root and a ready buffer, not on mUserVisible.
        boolean shouldDraw = mBlurEnabled;
        shouldDraw = shouldDraw && BlurManager.BACKDROP_SAMPLING_ENABLED;
        if (shouldDraw) {
            BlurDrawInfo drawInfo = mBlurDrawInfo;
            boolean enabled = BlurManager.BACKDROP_SAMPLING_ENABLED;
            ViewRootImpl viewRootImpl = drawInfo.getBlurViewRootImpl();
            BlurLayerHolder blurLayerHolder = BlurManager.sBlurLayers.get(viewRootImpl);
            if (blurLayerHolder != null) {
                BlurLayerHolder.BlurBufferHolder buffer = blurLayerHolder.mBlurBuffer;
                if (buffer != null && BlurManager.BACKDROP_SAMPLING_ENABLED) {

                            // 2 is Configuration.ORIENTATION_LANDSCAPE; in landscape the buffer is
                            // turned 180 degrees about its centre before scaling.
                            int landscape = blurLayerHolder.mContext.getResources().getConfiguration().orientation == 2 ? 1 : 0;
                            drawInfo.getLocationOnScreen(blurLayerHolder.mTmpLoc);
                            int x = blurLayerHolder.mTmpLoc[0];
                            int y = blurLayerHolder.mTmpLoc[1];
                            // Example: with mScale 2 the factor is 0.5, so for a view at screen
                            // position (100, 200), buffer pixel (400, 600) maps to (400*0.5-100,
                            // 600*0.5-200) = (100, 100) in view coordinates.
                            float scale = 1.0f / (float) blurLayerHolder.mScale;
                            // Map the scaled screen-space blur buffer onto this view's local coordinates.
                            Matrix pooled = (Matrix)BlurLayerHolder.MATRIX_SIMPLE_POOL.acquire();
                            // The pool can be empty, so a fresh Matrix is made when acquire
                            // returns null.
                            if (pooled == null) {
                                pooled = new Matrix();
                            }
                            Matrix matrix = pooled;
                            matrix.reset();
                            if (landscape != 0) {
                                matrix.setRotate(180.0f, (float)buffer.mBufferWidth / 2.0f, (float)buffer.mBufferHeight / 2.0f);
                            }
                            // Order matters: the rotation uses buffer-sized coordinates, so it
                            // comes before the scale, and the screen offset is subtracted last so
                            // that it is not scaled.
                            matrix.postScale(scale, scale, 0.0f, 0.0f);
                            matrix.postTranslate((float)(-x), (float)(-y));
                            Matrix localMatrix = matrix;
                            BlurLayerHolder.MATRIX_SIMPLE_POOL.release((Matrix)localMatrix);
                            buffer.mShader.setLocalMatrix(localMatrix);
                            drawInfo.getBlurOutline(blurLayerHolder.mOutline);
                            // The outline from the draw info picks the shape: mode 2 is a path,
                            // mode 1 a rounded rectangle, and anything else the full view bounds.
                            switch (blurLayerHolder.mOutline.mMode) {
                                case 2: {
                                    Path path = blurLayerHolder.mOutline.mPath;
                                    canvas.drawPath(path, blurLayerHolder.mPaint);
                                    // Each blend config paints the same shape again over the blur
                                    // with its own color and blend mode, in list order, so later
                                    // entries blend over the earlier ones.
                                    for (BlurStyle.BlendConfig blendConfig : drawInfo.getBlurStyle().mBlendConfigs) {
                                        int color = blendConfig.mColor;
                                        BlendMode blendMode = blendConfig.mBlendMode;
                                        blurLayerHolder.mBlendPaint.setColor(color);
                                        blurLayerHolder.mBlendPaint.setBlendMode(blendMode);
                                        canvas.drawPath(path, blurLayerHolder.mBlendPaint);
                                    }
                                    break;
                                }
                                case 1: {
                                    blurLayerHolder.mOutline.getRect(blurLayerHolder.mTmpRect);
                                    Rect rect = blurLayerHolder.mTmpRect;
                                    float radius = blurLayerHolder.mOutline.getRadius();
                                    canvas.drawRoundRect((float)rect.left, (float)rect.top, (float)rect.right, (float)rect.bottom, radius, radius, blurLayerHolder.mPaint);
                                    for (BlurStyle.BlendConfig blendConfig : drawInfo.getBlurStyle().mBlendConfigs) {
                                        int color = blendConfig.mColor;
                                        BlendMode blendMode = blendConfig.mBlendMode;
                                        blurLayerHolder.mBlendPaint.setColor(color);
                                        blurLayerHolder.mBlendPaint.setBlendMode(blendMode);
                                        canvas.drawRoundRect((float)rect.left, (float)rect.top, (float)rect.right, (float)rect.bottom, radius, radius, blurLayerHolder.mBlendPaint);
                                    }
                                    break;
                                }
                                default: {
                                    canvas.drawRect(0.0f, 0.0f, (float)drawInfo.getWidth(), (float)drawInfo.getHeight(), blurLayerHolder.mPaint);
                                    for (BlurStyle.BlendConfig blendConfig : drawInfo.getBlurStyle().mBlendConfigs) {
                                        int color = blendConfig.mColor;
                                        BlendMode blendMode = blendConfig.mBlendMode;
                                        blurLayerHolder.mBlendPaint.setColor(color);
                                        blurLayerHolder.mBlendPaint.setBlendMode(blendMode);
                                        canvas.drawRect(0.0f, 0.0f, (float)drawInfo.getWidth(), (float)drawInfo.getHeight(), blurLayerHolder.mBlendPaint);
                                    }
                                }
                            }
                }
            }
        }
    }
}
