/*
 * Draws and animates the floating shadow shown while an app icon is dragged toward a multi-window
 * target, rendering into a full-screen surface through a BLASTBufferQueue and a ThreadedRenderer.
 * The constructor measures the screen and builds the surface, bitmaps, dimensions and caption
 * layouts. It then queues setup on the animation executor, where the Choreographer, blur node and
 * Folme animator are created and the plain icon state is recorded. Public post methods hand work
 * to that executor; each animation drives FolmeControl, whose values are copied into TypeAnimInfo
 * on update, and a single Choreographer traversal callback composes and submits the frame.
 * animateToHide and animateToStart destroy the surface when they finish, while animateToRect
 * leaves teardown to the caller.
 */
package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

import android.annotation.NonNull;
import android.annotation.Nullable;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.BLASTBufferQueue;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Choreographer;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.ThreadedRenderer;

import com.android.internal.graphics.ColorUtils;
import com.android.wm.shell.R;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.Executor;

import miuix.animation.Folme;
import miuix.animation.ICancelableStyle;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

public class MiuiDragShadow {

    /**
     * Target type codes beyond the literal ones used in the switches below: 0 split left, 1 split
     * right, 2 freeform, 3 fullscreen and -1 the plain icon with no target.
     */
    static final int TYPE_SPLIT_UNSUPPORTED = 4;
    static final int TYPE_FREEFORM_UNSUPPORTED = 5;

    /**
     * Marks int parameters carrying those type codes; with source retention it is only a
     * compile-time hint, and unknown values are rejected only by the IllegalStateException in
     * getTypeInfo and setTypeAnimInfo.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {}

    /**
     * Called on each update of the shape animation started by animateToRect with the shadow's
     * current screen rect; the returned transaction is merged into the next submitted buffer, so
     * the caller's surface changes appear in the same frame as the shadow.
     */
    public interface SyncCallback {
        SurfaceControl.Transaction sync(final RectF finalBounds);
    }

    /**
     * Snapshot of everything drawContent needs: alpha, overall size, background rect, icon board,
     * tinted change layer with its corner radii, app image rect and radius, and caption layout.
     * mTypeAnimInfo holds the live copy, and getTypeInfo fills fresh instances as animation
     * targets.
     */
    static class TypeAnimInfo {
        public float mAlpha = 1;
        public PointF mSize = new PointF();
        public RectF mBackgroundRect = new RectF();
        public RectF mBottomBoardRect = new RectF();
        public RectF mChangeLayerRect = new RectF();
        /**
         * Corner radii in Path.addRoundRect order: x and y pairs for top-left, top-right,
         * bottom-right and bottom-left.
         */
        public float[] mChangeLayerRadius = new float[8];
        public float mAppRadius;
        public Rect mAppDesRect = new Rect();
        /**
         * Not animated; it switches at the start of each animateToInfo call, and a null value
         * removes both the caption and the margin above it.
         */
        public StaticLayout mTextLayout;

        private TypeAnimInfo() {}
    }

    /**
     * Flat mirror of TypeAnimInfo for Folme: the string keys passed to mAnimator.to and setTo are
     * these field names, and fromTypeAnimInfo and toTypeAnimInfo convert between the two forms
     * without carrying the caption layout.
     */
    static class FolmeControl {
        private float alpha;
        private float width;
        private float height;
        private float backgroundLeft;
        private float backgroundTop;
        private float backgroundRight;
        private float backgroundBottom;
        private float bottomBoardLeft;
        private float bottomBoardTop;
        private float bottomBoardRight;
        private float bottomBoardBottom;
        private float changeLayerLeft;
        private float changeLayerTop;
        private float changeLayerRight;
        private float changeLayerBottom;
        private float changeLayerTopLeftXRadius;
        private float changeLayerTopLeftYRadius;
        private float changeLayerTopRightXRadius;
        private float changeLayerTopRightYRadius;
        private float changeLayerBottomRightXRadius;
        private float changeLayerBottomRightYRadius;
        private float changeLayerBottomLeftXRadius;
        private float changeLayerBottomLeftYRadius;
        private float appRadius;
        private int appDesRectLeft;
        private int appDesRectTop;
        private int appDesRectRight;
        private int appDesRectBottom;

        /**
         * The animated anchor, kept out of the conversions so position animates independently of
         * shape. Before the final animation it is the touch point; afterwards getTopLeft treats it
         * as the shadow's centre.
         */
        public float positionX;
        public float positionY;

        private FolmeControl() {}

        /**
         * Copies every animatable value; used when setType snaps to a state and when animateToInfo
         * builds its target.
         */
        public void fromTypeAnimInfo(TypeAnimInfo info) {
            this.alpha = info.mAlpha;
            this.width = info.mSize.x;
            this.height = info.mSize.y;
            this.backgroundLeft = info.mBackgroundRect.left;
            this.backgroundTop = info.mBackgroundRect.top;
            this.backgroundRight = info.mBackgroundRect.right;
            this.backgroundBottom = info.mBackgroundRect.bottom;
            this.bottomBoardLeft = info.mBottomBoardRect.left;
            this.bottomBoardTop = info.mBottomBoardRect.top;
            this.bottomBoardRight = info.mBottomBoardRect.right;
            this.bottomBoardBottom = info.mBottomBoardRect.bottom;
            this.changeLayerLeft = info.mChangeLayerRect.left;
            this.changeLayerTop = info.mChangeLayerRect.top;
            this.changeLayerRight = info.mChangeLayerRect.right;
            this.changeLayerBottom = info.mChangeLayerRect.bottom;
            this.changeLayerTopLeftXRadius = info.mChangeLayerRadius[0];
            this.changeLayerTopLeftYRadius = info.mChangeLayerRadius[1];
            this.changeLayerTopRightXRadius = info.mChangeLayerRadius[2];
            this.changeLayerTopRightYRadius = info.mChangeLayerRadius[3];
            this.changeLayerBottomRightXRadius = info.mChangeLayerRadius[4];
            this.changeLayerBottomRightYRadius = info.mChangeLayerRadius[5];
            this.changeLayerBottomLeftXRadius = info.mChangeLayerRadius[6];
            this.changeLayerBottomLeftYRadius = info.mChangeLayerRadius[7];
            this.appRadius = info.mAppRadius;
            this.appDesRectLeft = info.mAppDesRect.left;
            this.appDesRectTop = info.mAppDesRect.top;
            this.appDesRectRight = info.mAppDesRect.right;
            this.appDesRectBottom = info.mAppDesRect.bottom;
        }

        /**
         * Writes animated values back into the given info, updating its rects and array in place;
         * onUpdate calls this on each frame so drawContent sees the current state.
         */
        public void toTypeAnimInfo(TypeAnimInfo info) {
            info.mAlpha = this.alpha;
            info.mSize.set(this.width, this.height);
            info.mBackgroundRect.set(
                    this.backgroundLeft,
                    this.backgroundTop,
                    this.backgroundRight,
                    this.backgroundBottom);
            info.mBottomBoardRect.set(
                    this.bottomBoardLeft,
                    this.bottomBoardTop,
                    this.bottomBoardRight,
                    this.bottomBoardBottom);
            info.mChangeLayerRect.set(
                    this.changeLayerLeft,
                    this.changeLayerTop,
                    this.changeLayerRight,
                    this.changeLayerBottom);
            info.mChangeLayerRadius[0] = this.changeLayerTopLeftXRadius;
            info.mChangeLayerRadius[1] = this.changeLayerTopLeftYRadius;
            info.mChangeLayerRadius[2] = this.changeLayerTopRightXRadius;
            info.mChangeLayerRadius[3] = this.changeLayerTopRightYRadius;
            info.mChangeLayerRadius[4] = this.changeLayerBottomRightXRadius;
            info.mChangeLayerRadius[5] = this.changeLayerBottomRightYRadius;
            info.mChangeLayerRadius[6] = this.changeLayerBottomLeftXRadius;
            info.mChangeLayerRadius[7] = this.changeLayerBottomLeftYRadius;
            info.mAppRadius = this.appRadius;
            info.mAppDesRect.set(this.appDesRectLeft, this.appDesRectTop, this.appDesRectRight,
                    this.appDesRectBottom);
        }
    }

    private final Context mContext;
    private final String mLaunchPackageName;
    private final int mScreenWidth;
    private final int mScreenHeight;

    private final SurfaceControl mSurfaceControl;
    private final BLASTBufferQueue mBBQ;
    private final Surface mSurface;
    private final ThreadedRenderer.SimpleRenderer mRenderer;
    private final FolmeControl mFolmeControl;
    /**
     * The same PointF object the caller passed in; setTouchPosition updates it in place.
     */
    private final PointF mTouchPosition;
    /**
     * Vector from the touch point to the icon centre at drag start. Example: touch (500, 800) with
     * icon centre (520, 790) gives (20, -10); getTopLeft adds it back so the icon keeps its place
     * under the finger.
     */
    private final PointF mTouchOffset;
    private final Bitmap mAppBitmap;
    /**
     * Mutable ARGB_8888 copy of the app bitmap with a translucent fill drawn over it, used only as
     * the blurred background source so the original stays unmodified for drawIcon.
     */
    private final Bitmap mCopyAppBitmap;
    /**
     * Dominant colour of the app bitmap with its alpha component set to 51 of 255; it fills the
     * change layer.
     */
    private final int mChangLayerColor;
    private final Rect mAppSourceRect;
    private final Rect mIconRect;

    private final Paint mPaint = new Paint();
    private final Path mPath = new Path();
    private final RectF mAppDesRectF = new RectF();
    private final Executor mAnimExecutor;

    private int mType;
    
    private final TypeAnimInfo mTypeAnimInfo = new TypeAnimInfo();
    /**
     * Folme value animator over mFolmeControl, created on the animation executor during setup;
     * every animation method assumes that setup task has already run.
     */
    private IStateStyle mAnimator;
    private final RectF mFreeformRect = new RectF();
    private final float mFreeformScale;
    /**
     * True only while animateToType calls animateToInfo, so that animation's performance trace
     * uses a different tag.
     */
    boolean mTypeChange = false;
    /**
     * Coalesces draw requests so at most one traversal callback is pending.
     */
    private boolean mDrawScheduled = false;
    /**
     * Held in a field so unscheduleDraw removes the same Runnable instance that scheduleDraw
     * posted.
     */
    private final Runnable mDrawRunnable = this::draw;
    /**
     * Set by the hide and rect animations; flips getTopLeft from touch-relative placement to
     * centre-based placement.
     */
    private boolean mFinalAnimationStarted = false;
    /**
     * Once set, draw, scheduleDraw and animation updates do nothing, and destroySurface returns at
     * once.
     */
    private boolean mDestroyed = false;

    /**
     * mRenderNode holds the shadow content in local coordinates, mRootRenderNode places it on
     * screen and is the renderer's content root, and mBlurRenderNode holds the blurred background
     * bitmap.
     */
    private final RenderNode mRenderNode = new RenderNode("MiuiDragShadow");
    private final RenderNode mRootRenderNode = new RenderNode("MiuiDragShadowRoot");
    private final RenderNode mBlurRenderNode = new RenderNode("MiuiDragShadowBlur");
    /**
     * Frame number reported by the last submitted draw; mergeWithNextDraw targets the frame after
     * it, so starting at -1 targets frame 0 before anything has been drawn.
     */
    private long mLastDrawFrame = -1;
    private Choreographer mChoreographer;

    private final float mIconSize;
    private final float mIconMarginBottom;
    private final float mTextWidth;
    private final float mBottomBoardRadius;
    private final float mChangeLargeRadius;
    private final float mChangeMediumRadius;
    private final float mChangeSmallRadius;
    private final float mAppLargeRadius;
    private final float mAppMediumRadius;
    private final float mAppSmallRadius;
    private final float mBackgroundRadius;
    private final float mBackgroundBlurRadius;
    private final StaticLayout mFullscreenStaticLayout;
    private final StaticLayout mFreeformStaticLayout;
    private final StaticLayout mSplitLeftStaticLayout;
    private final StaticLayout mSplitRightStaticLayout;
    private final StaticLayout mFreeformUnsupportedStaticLayout;
    private final StaticLayout mSplitUnsupportedStaticLayout;

    /**
     * Ratios applied to the icon board by setTypeAnimInfo: change layer width and height ratios
     * and app image side ratios, with separate values for freeform.
     */
    private final float mChangeLayerRatio = .9f;
    private final float mAppLayerRatio = .36666667f;
    private final float mAppLayerFreeformRatio = .23333333f;
    private final float mChangeLayerFreeformWidthRatio = .43333334f;
    private final float mChangeLayerFreeformHeightRatio = .6f;

    /**
     * Setup calls Choreographer.getInstance on the executor's thread, which needs a Looper there;
     * postAnimateToRect and postDestroySurface further require the executor to be a ShellExecutor.
     */
    public MiuiDragShadow(
            @NonNull Context context,
            @NonNull String launchPackageName,
            @NonNull SurfaceControl surfaceControl,
            @NonNull PointF touchPosition,
            @NonNull Bitmap appBitmap,
            @NonNull Rect iconRect,
            @NonNull Executor animExecutor) {
        mContext = context;
        mLaunchPackageName = launchPackageName;
        mFolmeControl = new FolmeControl();

        Point screenSize = new Point();
        // Real size includes system bars, so the render nodes and buffer match the full display.
        context.getDisplay().getRealSize(screenSize);
        mScreenWidth = screenSize.x;
        mScreenHeight = screenSize.y;

        // The buffer queue covers the whole screen
        mSurfaceControl = surfaceControl;
        mBBQ = new BLASTBufferQueue(
                "MiuiDragShadowBBQ",
                mSurfaceControl,
                mScreenWidth,
                mScreenHeight,
                PixelFormat.TRANSLUCENT);
        mSurface = mBBQ.createSurface();
        mRenderer = new ThreadedRenderer.SimpleRenderer(context, "MiuiDragShadowRender", mSurface);
        mRenderer.setContentRoot(mRootRenderNode);

        mTouchPosition = touchPosition;
        mFolmeControl.positionX = touchPosition.x;
        mFolmeControl.positionY = touchPosition.y;
        mTouchOffset = new PointF(iconRect.exactCenterX() - touchPosition.x, iconRect.exactCenterY() - touchPosition.y);
        mAppBitmap = appBitmap;
        mChangLayerColor = ColorUtils.setAlphaComponent(MiuiMultiWinUtils.getBitmapDominantColor(appBitmap, "primary20"), 51);
        // The copy is made before the fill, so the fill lands only on the copy.
        mCopyAppBitmap = appBitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(mCopyAppBitmap).drawColor(0xf0ffffff);
        mAppSourceRect = new Rect(0, 0, appBitmap.getWidth(), appBitmap.getHeight());
        mIconRect = iconRect;
        mAnimExecutor = animExecutor;

        var resources = mContext.getResources();
        mIconSize = resources.getDimension(R.dimen.miui_drag_icon_size);
        mIconMarginBottom = resources.getDimension(R.dimen.miui_drag_icon_margin_bottom);
        mTextWidth = resources.getDimension(R.dimen.miui_drag_text_width);
        mBottomBoardRadius = resources.getDimension(R.dimen.miui_drag_bottom_board_radius);
        mChangeLargeRadius = resources.getDimension(R.dimen.miui_drag_change_layer_large_radius);
        mChangeMediumRadius = resources.getDimension(R.dimen.miui_drag_change_layer_medium_radius);
        mChangeSmallRadius = resources.getDimension(R.dimen.miui_drag_change_layer_small_radius);
        mAppLargeRadius = resources.getDimension(R.dimen.miui_drag_app_large_radius);
        mAppMediumRadius = resources.getDimension(R.dimen.miui_drag_app_medium_radius);
        mAppSmallRadius = resources.getDimension(R.dimen.miui_drag_app_small_radius);
        mBackgroundRadius = resources.getDimension(R.dimen.miui_drag_background_radius);
        mBackgroundBlurRadius = resources.getDimension(R.dimen.miui_drag_background_blur_radius);
        mFullscreenStaticLayout = createStaticLayout(resources, R.string.miui_drag_text_fullscreen);
        mFreeformStaticLayout = createStaticLayout(resources, R.string.miui_drag_text_freeform);
        mSplitLeftStaticLayout = createStaticLayout(resources, R.string.miui_drag_text_split_left);
        mSplitRightStaticLayout = createStaticLayout(resources, R.string.miui_drag_text_split_right);
        mFreeformUnsupportedStaticLayout = createStaticLayout(resources, R.string.miui_drag_text_freeform_unsupported);
        mSplitUnsupportedStaticLayout = createStaticLayout(resources, R.string.miui_drag_text_split_unsupported);

        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setPackage(mLaunchPackageName);
        ResolveInfo resolveInfo = mContext.getPackageManager().resolveActivity(launchIntent, 0);
        // Orientation of the package's launcher activity, or -1 when no launcher activity
        // resolves; it feeds the freeform bounds computation.
        int screenOrientation = resolveInfo != null ? resolveInfo.activityInfo.screenOrientation : -1;
        // Fills mFreeformRect with the freeform bounds and returns the scale; getTypeInfo uses the
        // rect times the scale, halved, as the freeform shadow size.
        mFreeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(mContext, mLaunchPackageName, null, screenOrientation, MiuiMultiWinUtils.isPortrait(mContext), mFreeformRect);

        // Setup that must run on the animation thread: the Choreographer is bound to that thread's
        // Looper, and the animator and first content recording are made there, so later post
        // methods rely on being queued after it.
        mAnimExecutor.execute(() -> {
            mChoreographer = Choreographer.getInstance();
            mRenderNode.setPosition(0, 0, mScreenWidth, mScreenHeight);
            mRootRenderNode.setPosition(0, 0, mScreenWidth, mScreenHeight);
            mBlurRenderNode.setPosition(0, 0, mScreenWidth, mScreenHeight);
            // The blur is a property of its own node, so only the background bitmap drawn into it
            // is blurred, not the icon and text drawn afterwards.
            mBlurRenderNode.setRenderEffect(RenderEffect.createBlurEffect(mBackgroundBlurRadius, mBackgroundBlurRadius, Shader.TileMode.CLAMP));

            mAnimator = Folme.useValue(mFolmeControl);

            // Starts in the plain icon state with no target and records the first content.
            setType(-1);
        });
    }

    /**
     * Fades and shrinks the shadow where it is, then destroys the surface and runs endRunnable.
     */
    private void animateToHide(@Nullable Runnable endRunnable) {
        // The top-left is read before the flag flips, using the touch-relative rule; position is
        // then reset to the centre of that box. When the background spans the full size, as it
        // does for every target type, getTopLeft yields the same spot under the new rule: top-left
        // (470, 740) with a 200 by 300 background sets position to (570, 890).
        PointF TopLeft = getTopLeft();
        mFinalAnimationStarted = true;
        mAnimator.setTo(
            "positionX", TopLeft.x + mTypeAnimInfo.mBackgroundRect.width() / 2, 
            "positionY", TopLeft.y + mTypeAnimInfo.mBackgroundRect.height() / 2);
        // Starts from the current animated values so only the changed fields move; scaling right
        // and bottom by 0.8 shrinks the background toward its top-left, leaving left and top as
        // they are.
        var hideInfo = new TypeAnimInfo();
        mFolmeControl.toTypeAnimInfo(hideInfo);
        hideInfo.mTextLayout = mTypeAnimInfo.mTextLayout;
        hideInfo.mBackgroundRect.right *= 0.8f;
        hideInfo.mBackgroundRect.bottom *= 0.8f;
        hideInfo.mAlpha = 0f;
        // Alpha gets its own easing; the other fields use the default config.
        animateToInfo(hideInfo, new AnimConfig()
                .setSpecial(
                        "alpha",
                        (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 150f)),
                        null, () -> {
            // Runs on completion or cancellation, since onCancel forwards to onComplete.
            var t = new SurfaceControl.Transaction();
            destroySurface(t);
            t.apply();
            if (endRunnable != null) endRunnable.run();
        });
    }

    /**
     * Shared shape animation: every FolmeControl field except position is animated to the values
     * of info. On each update the listener copies the animated values into mTypeAnimInfo, queues
     * the surface alpha for the next buffer, re-records content and runs updateRunnable.
     * endRunnable runs on both completion and cancel.
     */
    private void animateToInfo(
            TypeAnimInfo info,
            @Nullable AnimConfig animConfig,
            @Nullable Runnable updateRunnable,
            @Nullable Runnable endRunnable) {
        // The caption switches immediately rather than animating.
        mTypeAnimInfo.mTextLayout = info.mTextLayout;
        // One transaction per animation, reused and merged on every update.
        var transaction = new SurfaceControl.Transaction();
        // Trace tag for the performance helper: animateToType sets mTypeChange around this call,
        // so type changes get the first tag and all other shape animations the second.
        var MiuiTracePerformanceSch = mTypeChange ? "UNDEFINED_TYPE" : "FF_UI/MWS_ACTION_DRAG_ICON_RESIZE";
        if (animConfig == null) {
            animConfig = new AnimConfig();
        }
        animConfig.addListeners(new MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override
            public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                // Updates can still arrive after destroySurface, when the surface and buffer queue
                // are already gone.
                if (mDestroyed) return;
                mFolmeControl.toTypeAnimInfo(mTypeAnimInfo);
                transaction.setAlpha(mSurfaceControl, mTypeAnimInfo.mAlpha);
                mergeWithNextDraw(transaction);
                drawContent();
                if (updateRunnable != null) updateRunnable.run();
            }

            @Override
            public void onComplete(Object toTag) {
                if (endRunnable != null) endRunnable.run();
            }

            @Override
            public void onCancel(Object toTag) {
                onComplete(toTag);
            }
        }, MiuiTracePerformanceSch));
        FolmeControl to = new FolmeControl();
        to.fromTypeAnimInfo(info);
        // Begins the scheduling hint under the same tag the wrapped listener is given.
        MiuiMultitaskingPerformanceHelper.beginSchedThread(MiuiTracePerformanceSch);
        mAnimator.to(
                "alpha", to.alpha,
                "width", to.width,
                "height", to.height,
                "backgroundLeft", to.backgroundLeft,
                "backgroundTop", to.backgroundTop,
                "backgroundRight", to.backgroundRight,
                "backgroundBottom", to.backgroundBottom,
                "bottomBoardLeft", to.bottomBoardLeft,
                "bottomBoardTop", to.bottomBoardTop,
                "bottomBoardRight", to.bottomBoardRight,
                "bottomBoardBottom", to.bottomBoardBottom,
                "changeLayerLeft", to.changeLayerLeft,
                "changeLayerTop", to.changeLayerTop,
                "changeLayerRight", to.changeLayerRight,
                "changeLayerBottom", to.changeLayerBottom,
                "changeLayerTopLeftXRadius", to.changeLayerTopLeftXRadius,
                "changeLayerTopLeftYRadius", to.changeLayerTopLeftYRadius,
                "changeLayerTopRightXRadius", to.changeLayerTopRightXRadius,
                "changeLayerTopRightYRadius", to.changeLayerTopRightYRadius,
                "changeLayerBottomRightXRadius", to.changeLayerBottomRightXRadius,
                "changeLayerBottomRightYRadius", to.changeLayerBottomRightYRadius,
                "changeLayerBottomLeftXRadius", to.changeLayerBottomLeftXRadius,
                "changeLayerBottomLeftYRadius", to.changeLayerBottomLeftYRadius,
                "appRadius", to.appRadius,
                "appDesRectLeft", to.appDesRectLeft,
                "appDesRectTop", to.appDesRectTop,
                "appDesRectRight", to.appDesRectRight,
                "appDesRectBottom", to.appDesRectBottom,
                animConfig);
    }

    /**
     * Animates only the position keys. Updates just schedule a draw, since position only changes
     * the translation applied in draw and the recorded content stays valid.
     */
    private void animateToPoint(float x, float y, @Nullable AnimConfig animConfig, @Nullable Runnable endRunnable) {
        if (animConfig == null) {
            animConfig = new AnimConfig();
        }
        animConfig.addListeners(new TransitionListener() {
            @Override
            public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                scheduleDraw();
            }

            @Override
            public void onComplete(Object toTag) {
                if (endRunnable != null) endRunnable.run();
            }

            @Override
            public void onCancel(Object toTag) {
                onComplete(toTag);
            }
        });
        mAnimator.to("positionX", x, "positionY", y, animConfig);
    }

    /**
     * Moves the shadow's centre to the centre of rect while its size changes to rect's and it
     * fades out, letting syncCallback reposition other surfaces each frame.
     */
    private void animateToRect(RectF rect, SyncCallback syncCallback, @Nullable Runnable endRunnable) {
        // endRunnable runs once both the position and the shape animations have ended
        var counter = new int[]{2};
        var counterEndRunnable = (Runnable) () -> {
            if (--counter[0] == 0 && endRunnable != null) endRunnable.run();
        };

        // Same centre switch as in animateToHide, so the position animation below can target the
        // rect's centre directly.
        PointF TopLeft = getTopLeft();
        mFinalAnimationStarted = true;
        mAnimator.setTo(
            "positionX", TopLeft.x + mTypeAnimInfo.mBackgroundRect.width() / 2, 
            "positionY", TopLeft.y + mTypeAnimInfo.mBackgroundRect.height() / 2);

        var springPosConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(-2, 0.96f, 0.3f);
        var rectConfig = new AnimConfig()
            .setSpecial("positionX", springPosConfig)
            .setSpecial("positionY", springPosConfig);
        animateToPoint(rect.centerX(), rect.centerY(), rectConfig, counterEndRunnable);

        // Keeps the current type's board, change layer and caption but takes the size and
        // background from rect.
        var toHideInfo = new TypeAnimInfo();
        getTypeInfo(mType, toHideInfo);
        toHideInfo.mSize.set(rect.width(), rect.height());
        toHideInfo.mBackgroundRect.set(0, 0, rect.width(), rect.height());
        toHideInfo.mAlpha = 0f;
        var animConfig = new AnimConfig();
        // Types 4, 5 and -1 match no case and keep the default easing.
        switch (mType) {
            case 0: // split left
            case 1: // split right
            case 3: { // fullscreen
                animConfig.setEase(-2, 0.96f, 0.41f);
            } break;
            case 2: { // freeform
                animConfig.setEase(-2, 0.95f, 0.25f);
            } break;
        }
        // The size and background fields are given a delay of 50, while the board, change layer,
        // app image and alpha start at once.
        var specialDelayConfig = (AnimSpecialConfig) new AnimSpecialConfig().setDelay(50);
        animConfig
            .setSpecial("width", specialDelayConfig)
            .setSpecial("height", specialDelayConfig)
            .setSpecial("backgroundLeft", specialDelayConfig)
            .setSpecial("backgroundTop", specialDelayConfig)
            .setSpecial("backgroundRight", specialDelayConfig)
            .setSpecial("backgroundBottom", specialDelayConfig);
        // Each update passes the live rect to the caller and merges its transaction into the next
        // buffer.
        animateToInfo(toHideInfo, animConfig, () -> {
            mergeWithNextDraw(syncCallback.sync(getCurrentRect()));
        }, counterEndRunnable);
    }

    /**
     * Sends the shadow back to the icon's original place while shrinking it to the plain icon
     * state, destroying the surface when the position animation ends. Subtracting the touch offset
     * cancels the offset getTopLeft adds, so with icon width w the top-left lands at centerX minus
     * w/2, the icon's left edge.
     */
    private void animateToStart(@Nullable Runnable endRunnable) {
        var animConfig = new AnimConfig()
                .setEase(-2, 0.95f, 0.3f);
        animateToPoint(
                mIconRect.centerX() - mTouchOffset.x,
                mIconRect.centerY() - mTouchOffset.y,
                animConfig, () -> {
                    var t = new SurfaceControl.Transaction();
                    destroySurface(t);
                    t.apply();
                    if (endRunnable != null) endRunnable.run();
                });

        var toHideInfo = new TypeAnimInfo();
        getTypeInfo(-1, toHideInfo);
        animateToInfo(toHideInfo, null, null, null);
    }

    /**
     * Animates to the layout of newType and stores it as mType immediately, so a repeated request
     * for the same type returns early even while the animation is still running.
     */
    private void animateToType(@Type int newType) {
        if (mType == newType) return;
        mTypeChange = true;
        var newInfo = new TypeAnimInfo();
        getTypeInfo(newType, newInfo);
        var animConfig = new AnimConfig();
        animConfig.setEase(-2, 0.95f, 0.3f);
        animateToInfo(newInfo, animConfig, null, null);
        mType = newType;
        mTypeChange = false;
    }

    /**
     * Builds a caption layout centred within mTextWidth, which drawContent relies on when centring
     * the text horizontally; mTextWidth must be assigned before the constructor calls this.
     */
    private StaticLayout createStaticLayout(Resources resources, int resId) {
        final CharSequence str = resources.getText(resId);
        var tp = new TextPaint();
        tp.setColor(resources.getColor(R.color.miui_drag_text_color));
        tp.setTextSize(resources.getDimension(R.dimen.miui_drag_text_size));
        tp.setTypeface(Typeface.create("MiSans", 0));
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(str, 0, str.length(), tp, (int)mTextWidth);
        builder.setAlignment(Layout.Alignment.ALIGN_CENTER);
        return builder.build();
    }

    /**
     * Traversal callback: clears the flag first so later requests schedule a new frame. It
     * re-records only the root node, with the content translated to getTopLeft, submits it and
     * remembers the frame number for mergeWithNextDraw.
     */
    private void draw() {
        mDrawScheduled = false;
        if (mDestroyed) return;
        var canvas = mRootRenderNode.beginRecording();
        try {
            // The buffer spans the full screen, so it is cleared each frame to leave no trace at
            // the previous position.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.save();
            var Position = getTopLeft();
            canvas.translate(Position.x, Position.y);
            canvas.drawRenderNode(mRenderNode);
            canvas.restore();
        } finally {
            mRootRenderNode.endRecording();
        }
        mRenderer.draw(frame -> mLastDrawFrame = frame);
    }

    /**
     * Draws a translucent rounded panel with the blurred app bitmap stretched over it; both are
     * clipped by one rounded path built from the background rect.
     */
    private void drawBackground(Canvas canvas) {
        mPath.reset();
        mPath.addRoundRect(mTypeAnimInfo.mBackgroundRect, mBackgroundRadius, mBackgroundRadius, Path.Direction.CW);
        // Re-recorded on every call because the destination rect changes during animation.
        mBlurRenderNode.beginRecording()
                .drawBitmap(mCopyAppBitmap, mAppSourceRect, mTypeAnimInfo.mBackgroundRect, null);
        mBlurRenderNode.endRecording();
        canvas.save();
        canvas.clipPath(mPath);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xf0ffffff);
        canvas.drawRect(mTypeAnimInfo.mBackgroundRect, mPaint);
        canvas.drawRenderNode(mBlurRenderNode);
        canvas.restore();
    }

    /**
     * Re-records the shadow content in local coordinates and schedules a frame; draw later places
     * it on screen.
     */
    private void drawContent() {
        var canvas = mRenderNode.beginRecording();
        try {
            drawBackground(canvas);

            // Without a caption both the text height and the margin drop out, so the board alone
            // is centred.
            float textLayoutHeight = mTypeAnimInfo.mTextLayout == null ? 0 : mTypeAnimInfo.mTextLayout.getHeight();
            float iconTextMarginBottom = mTypeAnimInfo.mTextLayout == null ? 0 : mIconMarginBottom;

            canvas.save();
            // Centres the board horizontally in the background and vertically centres the stack of
            // board, margin and text. Example: background height 1000, board 100, margin 20 and
            // text 60 put the board top at (1000 - 100 - 20 - 60) / 2 = 410.
            canvas.translate(mTypeAnimInfo.mBackgroundRect.left + (mTypeAnimInfo.mBackgroundRect.width() - mTypeAnimInfo.mBottomBoardRect.width()) / 2,
                    mTypeAnimInfo.mBackgroundRect.top + (mTypeAnimInfo.mBackgroundRect.height() - mTypeAnimInfo.mBottomBoardRect.height() - iconTextMarginBottom - textLayoutHeight) / 2);
            drawIcon(canvas);
            canvas.restore();
            if (mTypeAnimInfo.mTextLayout != null) {
                canvas.save();
                // Places the text directly below the board and margin: with the numbers above,
                // (1000 + 100 + 20 - 60) / 2 = 530, which equals 410 + 100 + 20.
                canvas.translate((mTypeAnimInfo.mBackgroundRect.width() - mTextWidth) / 2, (mTypeAnimInfo.mBackgroundRect.height() + mTypeAnimInfo.mBottomBoardRect.height() + iconTextMarginBottom - textLayoutHeight) / 2);
                mTypeAnimInfo.mTextLayout.draw(canvas);
                canvas.restore();
            }
        } finally {
            mRenderNode.endRecording();
        }
        scheduleDraw();
    }

    /**
     * Draws the board fill and outline, the tinted change layer with its per-corner radii, then
     * the app bitmap clipped to its own rounded rect, all relative to the board's top-left set by
     * drawContent.
     */
    private void drawIcon(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x1ab2b2b3);
        canvas.drawRoundRect(mTypeAnimInfo.mBottomBoardRect, mBottomBoardRadius, mBottomBoardRadius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0x0d000000);
        canvas.drawRoundRect(mTypeAnimInfo.mBottomBoardRect, mBottomBoardRadius, mBottomBoardRadius, mPaint);
        mPaint.setColor(mChangLayerColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPath.reset();
        mPath.addRoundRect(mTypeAnimInfo.mChangeLayerRect, mTypeAnimInfo.mChangeLayerRadius, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);

        // Opaque paint so the bitmap draws at full opacity; overall fading comes from the surface
        // alpha set in animateToInfo.
        mPaint.setColor(0xff000000);
        mAppDesRectF.set(mTypeAnimInfo.mAppDesRect);
        mPath.reset();
        mPath.addRoundRect(mAppDesRectF, mTypeAnimInfo.mAppRadius, mTypeAnimInfo.mAppRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        canvas.drawBitmap(mAppBitmap, mAppSourceRect, mTypeAnimInfo.mAppDesRect, mPaint);
        canvas.restore();
    }

    /**
     * Converts the animated anchor to the shadow's top-left in screen coordinates. Before the
     * final animation, the icon width gives the vertical half-size and the touch offset is added:
     * touch (500, 800), offset (20, -10), size width 100 and icon width 100 give (470, 740). After
     * it, the anchor is the centre and the current size is used.
     */
    private PointF getTopLeft() {
        PointF size = mTypeAnimInfo.mSize;
        PointF topLeft = new PointF(mFolmeControl.positionX - size.x / 2, mFolmeControl.positionY - (mFinalAnimationStarted ? size.y : mIconRect.width()) / 2);
        if (!mFinalAnimationStarted) {
            topLeft.offset(mTouchOffset.x, mTouchOffset.y);
        }
        return topLeft; 
    }

    /**
     * Fills info with the target layout for a type code: -1 is the collapsed plain icon, and the
     * other codes delegate to setTypeAnimInfo with per-type size, ratios, radius and caption; any
     * other code throws.
     */
    private void getTypeInfo(int type, TypeAnimInfo info) {
        switch (type) {
            case -1: { // plain icon, no target type
                info.mAlpha = 1;
                info.mSize.set(mIconRect.width(), mIconRect.height());
                float halfWidth = info.mSize.x / 2;
                float halfHeight = info.mSize.x / 2;
                // A 1-pixel background centred in the icon: icon width 120 gives (59.5, 59.5,
                // 60.5, 60.5), and the board and change layer collapse to the same rect.
                info.mBackgroundRect.set(halfWidth - .5f, halfHeight - .5f, halfWidth + .5f, halfHeight + .5f);
                info.mBottomBoardRect.set(info.mBackgroundRect);
                info.mChangeLayerRect.set(info.mBackgroundRect);
                Arrays.fill(info.mChangeLayerRadius, mChangeLargeRadius);
                info.mAppRadius = mAppLargeRadius;
                info.mAppDesRect.set((int)(.5f - halfWidth), (int)(.5f - halfHeight), (int)(halfWidth + .5f), (int)(halfHeight + .5f));
                info.mTextLayout = null;
            } break;
            case 3: { // fullscreen
                // The fullscreen size is half the screen in each dimension, while the split
                // targets use a quarter of the width.
                setTypeAnimInfo(info, type, 1, mScreenWidth / 2f, mScreenHeight / 2f, mIconSize, mChangeLayerRatio, mChangeLayerRatio, mAppMediumRadius, mAppLayerRatio, mFullscreenStaticLayout);
            } break;
            case 2: { // freeform
                setTypeAnimInfo(info, type, 1, mFreeformRect.width() * mFreeformScale / 2f, mFreeformRect.height() * mFreeformScale / 2f, mIconSize, mChangeLayerFreeformWidthRatio, mChangeLayerFreeformHeightRatio, mAppSmallRadius, mAppLayerFreeformRatio, mFreeformStaticLayout);
            } break;
            case 0: { // split left
                setTypeAnimInfo(info, type, 1, mScreenWidth / 4f, mScreenHeight / 2f, mIconSize, mChangeLayerRatio, mChangeLayerRatio, mAppMediumRadius, mAppLayerRatio, mSplitLeftStaticLayout);
            } break;
            case 1: { // split right
                setTypeAnimInfo(info, type, 1, mScreenWidth / 4f, mScreenHeight / 2f, mIconSize, mChangeLayerRatio, mChangeLayerRatio, mAppMediumRadius, mAppLayerRatio, mSplitRightStaticLayout);
            } break;
            // Unsupported targets are drawn at 0.75 alpha with a slightly smaller board, a change
            // layer equal to the board and an app image filling it.
            case TYPE_SPLIT_UNSUPPORTED: {
                setTypeAnimInfo(info, type, .75f, mScreenWidth / 4f, mScreenHeight / 2f, mIconSize * .9f, 1, 1, mAppLargeRadius, 1, mSplitUnsupportedStaticLayout);
            } break;
            case TYPE_FREEFORM_UNSUPPORTED: {
                setTypeAnimInfo(info, type, .75f, mScreenWidth / 4f, mScreenHeight / 2f, mIconSize * .9f, 1, 1, mAppLargeRadius, 1, mFreeformUnsupportedStaticLayout);
            } break;
            default: throw new IllegalStateException("Unknown type: " + type);
        }
    }

    /**
     * Ties t to the buffer of the frame after the last one drawn, so surface changes and new
     * content appear together.
     */
    private void mergeWithNextDraw(SurfaceControl.Transaction t) {
        mBBQ.mergeWithNextTransaction(t, mLastDrawFrame + 1);
    }

    /**
     * Posts at most one traversal callback per frame; it must run on the animation thread because
     * mChoreographer belongs to that thread's Looper.
     */
    private void scheduleDraw() {
        if (mDrawScheduled || mDestroyed) return;
        mDrawScheduled = true;
        mChoreographer.postCallback(Choreographer.CALLBACK_TRAVERSAL, mDrawRunnable, null);
    }

    /**
     * Follows the finger with the default position animation; an unchanged point is ignored, so
     * the running animation is not restarted.
     */
    private void setTouchPosition(float x, float y) {
        if (!mTouchPosition.equals(x, y)) {
            mTouchPosition.set(x, y);
            animateToPoint(mTouchPosition.x, mTouchPosition.y, null, null);
        }
    }

    /**
     * Snaps to a type without animating: running animations are cancelled, both the live info and
     * the animator's values take the target layout, and the content is re-recorded.
     */
    private void setType(@Type int type) {
        // Below will set all FolmeControl values
        ((ICancelableStyle) mAnimator).cancel();
        mType = type;
        getTypeInfo(mType, mTypeAnimInfo);
        mFolmeControl.fromTypeAnimInfo(mTypeAnimInfo);
        drawContent();
    }

    /**
     * Lays out a target type: the background is width by height at the origin, the board is a
     * square of side size, and the change layer and app image are placed inside the board.
     * appRadiusRatio is stored directly as the app corner radius.
     */
    private void setTypeAnimInfo(TypeAnimInfo info, int type, float alpha, float width, float height,
                                    float size, float changeLayerWidthRatio, float changeLayerHeightRatio,
                                    float appRadiusRatio, float appLayerRatio, StaticLayout textLayout) {
        info.mAlpha = alpha;
        info.mSize.set(width, height);
        info.mBackgroundRect.set(0, 0, width, height);
        info.mBottomBoardRect.set(0, 0, size, size);
        // Half the board side, which is the board centre on both axes.
        float appSize = size / 2;
        float changeLayerWidth = info.mBottomBoardRect.width() * changeLayerWidthRatio;
        float changeLayerHeight = info.mBottomBoardRect.height() * changeLayerHeightRatio;
        switch (type) {
            case 2: // freeform
            case 3: // fullscreen
            case TYPE_FREEFORM_UNSUPPORTED:
            case TYPE_SPLIT_UNSUPPORTED: {
                // Centred change layer. Example: size 100 with ratio 0.9 gives (5, 5, 95, 95).
                info.mChangeLayerRect.set(appSize - changeLayerWidth / 2, appSize - changeLayerHeight / 2, appSize + changeLayerWidth / 2, appSize + changeLayerHeight / 2);
                Arrays.fill(info.mChangeLayerRadius,
                            type == 2 ? mChangeMediumRadius : mChangeLargeRadius);
            } break;
            case 0: { // split left
                // Left half of the centred layer, rounded large on its outer left corners and
                // small where the halves meet: (5, 5, 50, 95) for size 100.
                info.mChangeLayerRect.set(appSize - changeLayerWidth / 2, appSize - changeLayerHeight / 2, appSize, appSize + changeLayerHeight / 2);
                info.mChangeLayerRadius[0] = mChangeLargeRadius;
                info.mChangeLayerRadius[1] = mChangeLargeRadius;
                info.mChangeLayerRadius[6] = mChangeLargeRadius;
                info.mChangeLayerRadius[7] = mChangeLargeRadius;
                info.mChangeLayerRadius[2] = mChangeSmallRadius;
                info.mChangeLayerRadius[3] = mChangeSmallRadius;
                info.mChangeLayerRadius[4] = mChangeSmallRadius;
                info.mChangeLayerRadius[5] = mChangeSmallRadius;
            } break;
            case 1: { // split right
                // Right half, the mirror of split left: (50, 5, 95, 95) for size 100.
                info.mChangeLayerRect.set(appSize, appSize - changeLayerHeight / 2, appSize + changeLayerWidth / 2, appSize + changeLayerHeight / 2);
                info.mChangeLayerRadius[0] = mChangeSmallRadius;
                info.mChangeLayerRadius[1] = mChangeSmallRadius;
                info.mChangeLayerRadius[6] = mChangeSmallRadius;
                info.mChangeLayerRadius[7] = mChangeSmallRadius;
                info.mChangeLayerRadius[2] = mChangeLargeRadius;
                info.mChangeLayerRadius[3] = mChangeLargeRadius;
                info.mChangeLayerRadius[4] = mChangeLargeRadius;
                info.mChangeLayerRadius[5] = mChangeLargeRadius;
            } break;
            default: throw new IllegalStateException("Unknown type: " + type);
        }
        info.mAppRadius = appRadiusRatio;
        float centerX = (info.mChangeLayerRect.left + info.mChangeLayerRect.right) / 2;
        float centerY = (info.mChangeLayerRect.top + info.mChangeLayerRect.bottom) / 2;
        // App image square centred on the change layer and truncated to ints. Size 100 with ratio
        // 0.36666667 on a layer centred at (50, 50) gives (31, 31, 68, 68).
        info.mAppDesRect.set((int)(centerX - size * appLayerRatio / 2), (int)(centerY - size * appLayerRatio / 2), (int)(centerX + size * appLayerRatio / 2), (int)(centerY + size * appLayerRatio / 2));
        info.mTextLayout = textLayout;
    }

    /**
     * Removes a pending traversal callback so draw cannot run after teardown.
     */
    private void unscheduleDraw() {
        if (mDrawScheduled) {
            mDrawScheduled = false;
            mChoreographer.removeCallbacks(Choreographer.CALLBACK_TRAVERSAL, mDrawRunnable, null);
        }
    }

    /**
     * Tears down at most once: cancels animations, drops pending draws, destroys the renderer,
     * surface and buffer queue, and adds removal of the surface control to t, which the caller
     * must apply.
     */
    public void destroySurface(SurfaceControl.Transaction t) {
        if (mDestroyed) return;
        ((ICancelableStyle) mAnimator).cancel();
        mDestroyed = true;
        unscheduleDraw();
        mRenderer.destroy();
        mSurface.destroy();
        mBBQ.destroy();
        t.remove(mSurfaceControl);
    }

    /**
     * Current on-screen bounds: the animated size placed at getTopLeft.
     */
    public RectF getCurrentRect() {
        PointF topLeft = getTopLeft();
        PointF size = mTypeAnimInfo.mSize;
        RectF rect = new RectF(0, 0, size.x, size.y);
        rect.offset(topLeft.x, topLeft.y);
        return rect;
    }

    /**
     * Returns the rect filled during construction itself, not a copy.
     */
    public RectF getFreeformRect() {
        return mFreeformRect;
    }

    public float getFreeformScale() {
        return mFreeformScale;
    }

    /**
     * Queued on the animation executor; returns without waiting.
     */
    public void postAnimateToHide(@Nullable Runnable endRunnable) {
        mAnimExecutor.execute(() -> animateToHide(endRunnable));
    }

    /**
     * Runs animateToRect on the animation executor and waits for it, then returns the animator; if
     * the wait is interrupted, the stack trace is printed and the animator is still returned.
     */
    public IStateStyle postAnimateToRect(RectF rect, SyncCallback syncCallback, @Nullable Runnable endRunnable) {
        try {
            ((ShellExecutor) mAnimExecutor).executeBlocking(() -> animateToRect(rect, syncCallback, endRunnable));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mAnimator;
    }

    public void postAnimateToStart(@Nullable Runnable endRunnable) {
        mAnimExecutor.execute(() -> animateToStart(endRunnable));
    }

    public void postAnimateToType(@Type int newType) {
        mAnimExecutor.execute(() -> animateToType(newType));
    }

    /**
     * Waits until teardown has run on the animation executor so t holds the removal when this
     * returns, unless the wait is interrupted.
     */
    public void postDestroySurface(final SurfaceControl.Transaction t) {
        try {
            ((ShellExecutor) mAnimExecutor).executeBlocking(() -> destroySurface(t));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queued on the animation executor, where mTouchPosition and the animator are read and
     * changed.
     */
    public void postSetTouchPosition(float x, float y) {
        mAnimExecutor.execute(() -> setTouchPosition(x, y));
    }
}
