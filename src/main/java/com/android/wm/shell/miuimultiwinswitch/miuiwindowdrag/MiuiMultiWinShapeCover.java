/*
 * Renders a centered badge onto a Surface: a rounded board, a tinted layer covering all of it, one
 * half of it or a small central box, an app bitmap clipped to a rounded rect inside that layer,
 * and a text caption below the badge. init stores the bitmap, surface and size, sets the type and
 * support flag, builds every caption layout, fills the shared TypeAnimInfo through getTypeInfo and
 * then draws one frame with drawContent. drawContent reads all shape geometry from that
 * TypeAnimInfo, while the caption it draws is chosen from mType, mIsSupport and mSplitLeftRight.
 * release recycles the bitmap, frees the surface and drops the layouts, after which drawContent
 * only logs and returns until init supplies a new surface.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.util.Slog;
import android.view.Surface;

import com.android.wm.shell.R;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;

import java.util.Arrays;

/**
 * Every size below is declared in dp and converted to pixels once in the constructor, so the
 * geometry follows the display density of the context passed in.
 */
public class MiuiMultiWinShapeCover {
    /**
     * Badge edge in dp; it becomes mShapeSize, which also sizes mBottomBoardRect as a square
     * anchored at the origin.
     */
    protected final int DRAWSHAPESIZE = 48;
    /**
     * Caption wrap width in dp; it becomes mTextMaxWidth, the width every DynamicLayout wraps to
     * and the box drawContent centers on the surface.
     */
    protected final int TEXTMAXWIDTH = 120;
    /**
     * Corner radii in dp; XL always rounds the board, while L, M and S shape the tinted layer and
     * the clipped bitmap differently per type.
     */
    static final int RADIUS_L = 12;
    static final int RADIUS_M = 5;
    static final int RADIUS_S = 3;
    static final int RADIUS_XL = 15;
    private Bitmap mAppBitmap;
    private RectF mAppDesRectF;
    /**
     * Fractions of the board edge: the tinted layer takes 0.9 of it for the full, split and
     * unsupported types and 0.433 by 0.6 for freeform, while the bitmap square takes 0.367 of the
     * edge, or 0.233 for freeform.
     */
    private float mAppLayerFreeformRatio;
    private float mAppLayerRatio;
    private Rect mAppSourceRect;
    protected RectF mBottomBoardRect;
    protected int mBottomBoardStrokeWidth;
    private float mChangeLayerFreeformHeightRatio;
    private float mChangeLayerFreeformWidthRatio;
    private float mChangeLayerRatio;
    private Context mContext;
    private float mFontScale;
    /**
     * One caption layout per type and support case, all built together by createTextLayout; the
     * matching TextHeight fields cache each layout's height so the set methods can copy them
     * without touching the layouts.
     */
    private DynamicLayout mFreeformLayout;
    private float mFreeformTextHeight;
    private DynamicLayout mFullscreenLayout;
    private float mFullscreenTextHeight;
    protected float mIconMarginBottom;
    protected boolean mIsSupport;
    private Paint mPaint;
    private PaintFlagsDrawFilter mPaintFlagsDrawFilter;
    private Path mPath;
    private float mRadius_L;
    private float mRadius_M;
    private float mRadius_S;
    private float mRadius_XL;
    protected float mShapeSize;
    private DynamicLayout mSplitBottomLayout;
    private float mSplitBottomTextHeight;
    private DynamicLayout mSplitLeftLayout;
    /**
     * True selects the left and right halves for types 1 and 2, false the top and bottom halves;
     * drawLayoutText, getTextHeightByType and getTypeInfo all branch on it.
     */
    private boolean mSplitLeftRight;
    private float mSplitLeftTextHeight;
    private DynamicLayout mSplitRightLayout;
    private float mSplitRightTextHeight;
    private DynamicLayout mSplitTopLayout;
    private float mSplitTopTextHeight;
    private Surface mSurface;
    protected int mSurfaceHeight;
    protected int mSurfaceWidth;
    protected int mTextMaxWidth;
    /**
     * Only 0, 1, 2 and 5 get geometry and a caption; any other value leaves TypeAnimInfo untouched
     * and sends caption drawing to drawText.
     */
    protected int mType;
    /**
     * Allocated once with its rects and radius array; the set methods write into these objects
     * rather than replacing them, so references held elsewhere stay current.
     */
    private TypeAnimInfo mTypeAnimInfo;
    private DynamicLayout mUnSupportFreeformLayout;
    private float mUnSupportFreeformTextHeight;
    private DynamicLayout mUnSupportSplitLayout;
    private float mUnSupportSplitTextHeight;
    /**
     * Fill color of the tinted layer, derived from the app bitmap in setAppBitmap; it keeps its
     * earlier value whenever a null or recycled bitmap is passed.
     */
    private int mChangLayerColor;
    private final int BOTTOMBOARD_STROKEWIDTH = 1;
    /**
     * Scratch positions written by drawContent each frame; the text pair is protected and is only
     * refreshed when textChangeHasAnimator returns true.
     */
    protected float tempTextLeft;
    protected float tempTextTop;
    private float tempShapeLeft;
    private float tempShapeTop;
    private float tempCentX;
    private float tempCentY;
    private float tempContentHeight;

    /**
     * Converts every dp size to pixels with the display density and allocates the TypeAnimInfo
     * members the set methods later fill in place.
     */
    public MiuiMultiWinShapeCover(Context context) {
        this.mRadius_L = 12.0f;
        this.mRadius_M = 5.0f;
        this.mRadius_S = 3.0f;
        this.mRadius_XL = 15.0f;
        this.mAppDesRectF = new RectF();
        this.mChangeLayerRatio = 0.9f;
        this.mChangeLayerFreeformWidthRatio = 0.43333334f;
        this.mChangeLayerFreeformHeightRatio = 0.6f;
        this.mAppLayerRatio = 0.36666667f;
        this.mAppLayerFreeformRatio = 0.23333333f;
        this.mSplitLeftRight = true;
        this.mFontScale = 1.0f;
        this.mContext = context;
        this.mPaint = new Paint();
        this.mPath = new Path();
        this.mTypeAnimInfo = new TypeAnimInfo();
        this.mTypeAnimInfo.mBottomBoardRect = new RectF();
        this.mTypeAnimInfo.mChangeLayerRect = new RectF();
        this.mTypeAnimInfo.mAppDesRect = new RectF();
        // Eight values, an x and a y radius for each corner in the order Path.addRoundRect reads
        // them: top-left, top-right, bottom-right, bottom-left.
        this.mTypeAnimInfo.mChangeLayerRadius = new float[8];
        this.mAppSourceRect = new Rect();
        // Replaces the plain dp values assigned above with pixels; at density 2.75, 15 dp gives
        // (int)(41.25 + 0.5) = 41 and 3 dp gives 8.
        this.mRadius_XL = dpToPx(context, RADIUS_XL);
        this.mRadius_L = dpToPx(context, RADIUS_L);
        this.mRadius_M = dpToPx(context, RADIUS_M);
        this.mRadius_S = dpToPx(context, RADIUS_S);
        // At density 2.75 this is (int)(132 + 0.5) = 132 pixels, so the board is a 132 by 132
        // square.
        this.mShapeSize = dpToPx(context, DRAWSHAPESIZE);
        this.mBottomBoardRect = new RectF(0.0f, 0.0f, this.mShapeSize, this.mShapeSize);
        this.mTextMaxWidth = dpToPx(context, TEXTMAXWIDTH);
        this.mBottomBoardStrokeWidth = dpToPx(context, BOTTOMBOARD_STROKEWIDTH);
        this.mIconMarginBottom = dpToPx(context, 8);
        // Clears no flags and adds anti-aliasing and bitmap filtering to every paint drawn through
        // the canvas, including the null paint used for the bitmap.
        this.mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, which holds for positive dp: 8
     * dp at density 2.75 is 22.0 + 0.5, truncated to 22.
     */
    public int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Must receive the canvas returned by onStartDraw; with no surface, as after release, nothing
     * is posted.
     */
    public void onEndDraw(Canvas canvas) {
        if (this.mSurface != null) {
            this.mSurface.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Returns a hardware-accelerated canvas for the whole surface, or null when no surface has
     * been set or after release.
     */
    public Canvas onStartDraw() {
        if (this.mSurface != null) {
            return this.mSurface.lockHardwareCanvas();
        }
        return null;
    }

    /**
     * Draws one frame with the badge centered horizontally and the block of shape, icon margin and
     * caption centered vertically. With a 400 by 300 surface, a 132 px shape, 22 px margin and 40
     * px text, the block is 194 tall, the shape origin is (134, 53) and the text top is 150 + 97 -
     * 40 = 207.
     */
    public void drawContent() {
        Canvas canvas = onStartDraw();
        if (canvas == null) {
            Slog.w("MiuiMultiWinShapeCover", "canvas is null");
            return;
        }
        this.tempCentX = ((float) this.mSurfaceWidth) / 2.0f;
        this.tempCentY = ((float) this.mSurfaceHeight) / 2.0f;
        // Text height, margin and shape size come from TypeAnimInfo, so the vertical layout
        // follows whichever type was applied to it last.
        this.tempContentHeight = (this.mTypeAnimInfo.mTextHeight + this.mTypeAnimInfo.mIconMarginBottom) + this.mTypeAnimInfo.mShapeSize;
        this.tempShapeLeft = this.tempCentX - (this.mTypeAnimInfo.mShapeSize / 2.0f);
        this.tempShapeTop = this.tempCentY - (this.tempContentHeight / 2.0f);
        // With the default true the caption is re-centered each frame; its box is mTextMaxWidth
        // wide, so a 330 px box starts 165 px left of the surface center.
        if (textChangeHasAnimator()) {
            this.tempTextLeft = this.tempCentX - (this.mTypeAnimInfo.mTextMaxWidth / 2.0f);
            this.tempTextTop = (this.tempCentY + (this.tempContentHeight / 2.0f)) - this.mTypeAnimInfo.mTextHeight;
        }
        canvas.setDrawFilter(this.mPaintFlagsDrawFilter);
        // Clears every pixel to transparent first, so nothing from an earlier frame stays around
        // the badge.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.save();
        // Until the matching restore, drawing uses board coordinates, where the board rect starts
        // at the origin.
        canvas.translate(this.tempShapeLeft, this.tempShapeTop);
        this.mPaint.reset();
        // The unsupported case skips the board, its outline and the tinted layer, leaving only the
        // clipped bitmap.
        if (!this.mTypeAnimInfo.mUnSupport) {
            this.mPaint.setStyle(Paint.Style.FILL);
            this.mPaint.setColor(447918771);
            canvas.drawRoundRect(this.mTypeAnimInfo.mBottomBoardRect, this.mTypeAnimInfo.mBottomBoardRadius, this.mTypeAnimInfo.mBottomBoardRadius, this.mPaint);
            // The outline is stroked over the same rect after the fill so it sits on top of it.
            this.mPaint.setStyle(Paint.Style.STROKE);
            this.mPaint.setStrokeWidth(this.mTypeAnimInfo.mBottomBoardStrokeWidth);
            this.mPaint.setColor(218103808);
            canvas.drawRoundRect(this.mTypeAnimInfo.mBottomBoardRect, this.mTypeAnimInfo.mBottomBoardRadius, this.mTypeAnimInfo.mBottomBoardRadius, this.mPaint);
            this.mPaint.setColor(this.mChangLayerColor);
            this.mPaint.setStyle(Paint.Style.FILL);
            this.mPath.reset();
            // A Path is used because the eight-value radius array lets split halves round their
            // outer corners with L and the corners on the center line with S.
            this.mPath.addRoundRect(this.mTypeAnimInfo.mChangeLayerRect, this.mTypeAnimInfo.mChangeLayerRadius, Path.Direction.CW);
            canvas.drawPath(this.mPath, this.mPaint);
        }
        // Nested save so the clip affects only the bitmap and is dropped before the caption is
        // drawn.
        canvas.save();
        this.mAppDesRectF.set(this.mTypeAnimInfo.mAppDesRect);
        this.mPath.reset();
        this.mPath.addRoundRect(this.mAppDesRectF, this.mTypeAnimInfo.mAppRadius, this.mTypeAnimInfo.mAppRadius, Path.Direction.CW);
        canvas.clipPath(this.mPath);
        // A null or recycled bitmap is skipped, leaving the clipped area empty; otherwise the
        // whole bitmap is scaled into the destination rect.
        if (!(this.mAppBitmap == null || this.mAppBitmap.isRecycled())) {
            canvas.drawBitmap(this.mAppBitmap, (Rect) null, this.mTypeAnimInfo.mAppDesRect, (Paint) null);
        }
        canvas.restore();
        // Second restore undoes the shape translation, so the caption translation starts again
        // from the surface origin.
        canvas.restore();
        canvas.save();
        canvas.translate(this.tempTextLeft, this.tempTextTop);
        drawLayoutText(canvas);
        canvas.restore();
        // The surface cannot be locked again until this canvas is posted, so every path that got a
        // canvas must reach this call.
        onEndDraw(canvas);
    }

    /**
     * Selects the caption with the same type, support and orientation rules as
     * getTextHeightByType, so the drawn text matches the height used for vertical centering; each
     * layout is null-checked because release clears them.
     */
    private void drawLayoutText(Canvas canvas) {
        switch (this.mType) {
            case 0:
                if (this.mFullscreenLayout != null) {
                    this.mFullscreenLayout.draw(canvas);
                }
                return;
            case 1:
                if (this.mIsSupport) {
                    if (this.mSplitLeftRight) {
                        if (this.mSplitLeftLayout != null) {
                            this.mSplitLeftLayout.draw(canvas);
                        }
                    } else if (this.mSplitTopLayout != null) {
                        this.mSplitTopLayout.draw(canvas);
                    }
                } else if (this.mUnSupportSplitLayout != null) {
                    this.mUnSupportSplitLayout.draw(canvas);
                }
                return;
            case 2:
                if (this.mIsSupport) {
                    if (this.mSplitLeftRight) {
                        if (this.mSplitRightLayout != null) {
                            this.mSplitRightLayout.draw(canvas);
                        }
                    } else if (this.mSplitBottomLayout != null) {
                        this.mSplitBottomLayout.draw(canvas);
                    }
                } else if (this.mUnSupportSplitLayout != null) {
                    this.mUnSupportSplitLayout.draw(canvas);
                }
                return;
            case 5:
                if (this.mIsSupport) {
                    if (this.mFreeformLayout != null) {
                        this.mFreeformLayout.draw(canvas);
                        return;
                    }
                    return;
                } else if (this.mUnSupportFreeformLayout != null) {
                    this.mUnSupportFreeformLayout.draw(canvas);
                    return;
                } else {
                    return;
                }
            // Types other than 0, 1, 2 and 5 go to drawText, which draws nothing in this class.
            default:
                drawText(canvas);
                return;
        }
    }

    /**
     * Runs inside the caption translation, so anything drawn here is relative to the top-left of
     * the caption box.
     */
    public void drawText(Canvas canvas) {
    }

    /**
     * Drops references only; the cached text heights stay, so getTextHeightByType keeps returning
     * the last values after release.
     */
    private void releaseTextLayout() {
        this.mFullscreenLayout = null;
        this.mFreeformLayout = null;
        this.mSplitLeftLayout = null;
        this.mSplitRightLayout = null;
        this.mSplitTopLayout = null;
        this.mSplitBottomLayout = null;
        this.mUnSupportSplitLayout = null;
        this.mUnSupportFreeformLayout = null;
    }

    /**
     * Always true here, so drawContent recomputes the caption position every frame; if it returned
     * false the previous tempTextLeft and tempTextTop would be used as they stand.
     */
    public boolean textChangeHasAnimator() {
        return true;
    }

    /**
     * Builds all eight captions at mTextMaxWidth and caches their heights; the two unsupported
     * captions use their own color resource. A layout's height covers every wrapped line, so a
     * caption that wraps onto two lines reports both lines plus the added spacing.
     */
    public void createTextLayout() {
        this.mFullscreenLayout = createDynamicLayout(this.mContext.getResources(), R.string.miui_multi_window_switch_drag_container, this.mTextMaxWidth);
        this.mFreeformLayout = createDynamicLayout(this.mContext.getResources(), R.string.miui_multi_window_switch_drag_freeform, this.mTextMaxWidth);
        this.mSplitLeftLayout = createDynamicLayout(this.mContext.getResources(), R.string.miui_multi_window_switch_drag_split_left, this.mTextMaxWidth);
        this.mSplitRightLayout = createDynamicLayout(this.mContext.getResources(), R.string.miui_multi_window_switch_drag_split_right, this.mTextMaxWidth);
        this.mSplitTopLayout = createDynamicLayout(this.mContext.getResources(), R.string.miui_multi_window_switch_drag_split_top, this.mTextMaxWidth);
        this.mSplitBottomLayout = createDynamicLayout(this.mContext.getResources(), R.string.miui_multi_window_switch_drag_split_bottom, this.mTextMaxWidth);
        this.mUnSupportSplitLayout = createDynamicLayout(this.mContext.getResources(), R.string.miui_multi_window_switch_drag_unsupport_split, this.mTextMaxWidth, R.dimen.miui_multi_window_drag_text_size, R.color.miui_multi_window_drag_unsupport_color);
        this.mUnSupportFreeformLayout = createDynamicLayout(this.mContext.getResources(), R.string.miui_multi_window_switch_drag_unsupport_freeform, this.mTextMaxWidth, R.dimen.miui_multi_window_drag_text_size, R.color.miui_multi_window_drag_unsupport_color);
        this.mFullscreenTextHeight = (float) this.mFullscreenLayout.getHeight();
        this.mFreeformTextHeight = (float) this.mFreeformLayout.getHeight();
        this.mSplitLeftTextHeight = (float) this.mSplitLeftLayout.getHeight();
        this.mSplitRightTextHeight = (float) this.mSplitRightLayout.getHeight();
        this.mSplitTopTextHeight = (float) this.mSplitTopLayout.getHeight();
        this.mSplitBottomTextHeight = (float) this.mSplitBottomLayout.getHeight();
        this.mUnSupportSplitTextHeight = (float) this.mUnSupportSplitLayout.getHeight();
        this.mUnSupportFreeformTextHeight = (float) this.mUnSupportFreeformLayout.getHeight();
    }

    /**
     * Shortest overload: default text size dimen and default text color.
     */
    private DynamicLayout createDynamicLayout(Resources resources, int resId, int textMaxWidth) {
        return createDynamicLayout(resources, resId, textMaxWidth, R.dimen.miui_multi_window_drag_text_size);
    }

    public DynamicLayout createDynamicLayout(Resources resources, int resId, int textMaxWidth, int textSize) {
        return createDynamicLayout(resources, resId, textMaxWidth, textSize, R.color.miui_multi_window_drag_text_color);
    }

    /**
     * Loads the string and styles a TextPaint with the given color, the given size and a
     * weight-600 MiSans typeface, then wraps the text at textMaxWidth with left-to-right direction
     * and center alignment, so each line is centered inside the caption box.
     */
    public DynamicLayout createDynamicLayout(Resources resources, int resId, int textMaxWidth, int textSize, int textSignedColor) {
        CharSequence text = resources.getText(resId);
        TextPaint paint = new TextPaint();
        paint.setColor(resources.getColor(textSignedColor));
        paint.setTextSize(resources.getDimension(textSize));
        Typeface typeface = Typeface.create("MiSans", 0);
        typeface = MiuiFrameworkExtras.setWeight(typeface, 600);
        paint.setTypeface(typeface);
        DynamicLayout.Builder obtain = DynamicLayout.Builder.obtain(text, paint, textMaxWidth);
        obtain.setTextDirection(TextDirectionHeuristics.LTR);
        obtain.setAlignment(Layout.Alignment.ALIGN_CENTER);
        // Adds the dimen value between lines with a multiplier of 1, so only that fixed extra
        // changes the line height.
        obtain.setLineSpacing(resources.getDimension(R.dimen.miui_multi_window_drag_line_spacing), 1.0f);
        return obtain.build();
    }

    /**
     * Recycles the bitmap that was passed to init, so the caller must not use it afterwards, then
     * releases the surface and drops the caption layouts; a second call finds nulls and does
     * nothing more.
     */
    public void release() {
        if (!(this.mAppBitmap == null || this.mAppBitmap.isRecycled())) {
            this.mAppBitmap.recycle();
            this.mAppBitmap = null;
        }
        if (this.mSurface != null) {
            this.mSurface.release();
            this.mSurface = null;
        }
        releaseTextLayout();
    }

    /**
     * Returns the cached height of the caption drawLayoutText would draw, or 0 for unhandled
     * types; every value is 0 until createTextLayout first runs.
     */
    public float getTextHeightByType() {
        switch (this.mType) {
            case 0:
                return this.mFullscreenTextHeight;
            case 1:
                if (this.mIsSupport) {
                    return this.mSplitLeftRight ? this.mSplitLeftTextHeight : this.mSplitTopTextHeight;
                }
                return this.mUnSupportSplitTextHeight;
            case 2:
                if (this.mIsSupport) {
                    return this.mSplitLeftRight ? this.mSplitRightTextHeight : this.mSplitBottomTextHeight;
                }
                return this.mUnSupportSplitTextHeight;
            case 5:
                if (this.mIsSupport) {
                    return this.mFreeformTextHeight;
                }
                return this.mUnSupportFreeformTextHeight;
            default:
                return 0.0f;
        }
    }

    /**
     * Fills typeAnimInfo for type i with support flag z; an unsupported case gets the shared
     * unsupported geometry and then its caption height, because setTypeUnsupport leaves
     * mTextHeight alone. Unhandled types leave typeAnimInfo as it was. This reads z, while
     * drawLayoutText reads mIsSupport, so init passes the same flag to both.
     */
    public void getTypeInfo(int i, boolean z, TypeAnimInfo typeAnimInfo) {
        switch (i) {
            case 0:
                setTypeFullscreen(typeAnimInfo);
                return;
            case 1:
                if (z) {
                    if (this.mSplitLeftRight) {
                        setTypeSplitLeft(typeAnimInfo);
                        return;
                    } else {
                        setTypeSplitTop(typeAnimInfo);
                        return;
                    }
                } else {
                    setTypeUnsupport(typeAnimInfo);
                    typeAnimInfo.mTextHeight = this.mUnSupportSplitTextHeight;
                    return;
                }
            case 2:
                if (z) {
                    if (this.mSplitLeftRight) {
                        setTypeSplitRight(typeAnimInfo);
                        return;
                    } else {
                        setTypeSplitBottom(typeAnimInfo);
                        return;
                    }
                } else {
                    setTypeUnsupport(typeAnimInfo);
                    typeAnimInfo.mTextHeight = this.mUnSupportSplitTextHeight;
                    return;
                }
            case 5:
                if (z) {
                    setTypeFreeform(typeAnimInfo);
                    return;
                } else {
                    setTypeUnsupport(typeAnimInfo);
                    typeAnimInfo.mTextHeight = this.mUnSupportFreeformTextHeight;
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Sets up state and draws the first frame; mSplitLeftRight is stored before getTypeInfo and
     * drawContent because both branch on it.
     */
    public void init(Bitmap bitmap, int i, boolean z, Surface surface, int width, int height, boolean splitLeftRight) {
        this.mPaint.reset();
        this.mPath.reset();
        this.mPaint.setAntiAlias(true);
        this.mPaint.setDither(true);
        setAppBitmap(bitmap);
        this.mSurfaceWidth = width;
        this.mSurfaceHeight = height;
        this.mSurface = surface;
        this.mSplitLeftRight = splitLeftRight;
        setType(i, z);
        // drawContent draws the layouts built here, and getTypeInfo reads their heights.
        createTextLayout();
        getTypeInfo(i, z, this.mTypeAnimInfo);
        drawContent();
    }

    /**
     * Only stores the values; geometry and caption heights in TypeAnimInfo change only when
     * getTypeInfo runs.
     */
    public void setType(int type, boolean isSupport) {
        this.mType = type;
        this.mIsSupport = isSupport;
    }

    /**
     * Returns the live instance, not a copy; changes made to it show up in the next drawContent.
     */
    public TypeAnimInfo getTypeAnimInfo() {
        return this.mTypeAnimInfo;
    }

    /**
     * Ignores null or recycled bitmaps, keeping any earlier bitmap and layer color; otherwise the
     * layer color is derived from the new bitmap and the source rect spans its full size.
     */
    public void setAppBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            this.mAppBitmap = bitmap;
            this.mChangLayerColor = MiuiMultiWinUtils.getBitmapUiModeColor(mContext, this.mAppBitmap, "neutral60", "neutral-variant90");
            this.mAppSourceRect.set(0, 0, this.mAppBitmap.getWidth(), this.mAppBitmap.getHeight());
        }
    }

    /**
     * Freeform: the tinted layer is a centered box 0.433 of the board wide and 0.6 tall, and the
     * bitmap a 0.233 square centered in it. On a 132 px board that is 57.2 by 79.2 from (37.4,
     * 26.4), with the bitmap 30.8 px square from (50.6, 50.6).
     */
    public void setTypeFreeform(TypeAnimInfo typeAnimInfo) {
        typeAnimInfo.mBottomBoardRect.set(this.mBottomBoardRect);
        float width = this.mBottomBoardRect.width() * this.mChangeLayerFreeformWidthRatio;
        float height = this.mBottomBoardRect.height() * this.mChangeLayerFreeformHeightRatio;
        float width2 = (this.mBottomBoardRect.left + this.mBottomBoardRect.right) / 2.0f;
        float height2 = (this.mBottomBoardRect.top + this.mBottomBoardRect.bottom) / 2.0f;
        typeAnimInfo.mChangeLayerRect.set(width2 - (width / 2.0f), height2 - (height / 2.0f), width2 + (width / 2.0f), height2 + (height / 2.0f));
        Arrays.fill(typeAnimInfo.mChangeLayerRadius, this.mRadius_M);
        typeAnimInfo.mAppRadius = this.mRadius_S;
        float width3 = this.mBottomBoardRect.width() * this.mAppLayerFreeformRatio;
        float height3 = this.mBottomBoardRect.height() * this.mAppLayerFreeformRatio;
        float width4 = (typeAnimInfo.mChangeLayerRect.left + typeAnimInfo.mChangeLayerRect.right) / 2.0f;
        float height4 = (typeAnimInfo.mChangeLayerRect.top + typeAnimInfo.mChangeLayerRect.bottom) / 2.0f;
        typeAnimInfo.mAppDesRect.set(width4 - (width3 / 2.0f), height4 - (height3 / 2.0f), width4 + (width3 / 2.0f), height4 + (height3 / 2.0f));
        typeAnimInfo.mTextHeight = this.mFreeformTextHeight;
        typeAnimInfo.mBottomBoardStrokeWidth = this.mBottomBoardStrokeWidth;
        typeAnimInfo.mBottomBoardRadius = this.mRadius_XL;
        typeAnimInfo.mIconMarginBottom = this.mIconMarginBottom;
        typeAnimInfo.mShapeSize = this.mShapeSize;
        typeAnimInfo.mTextMaxWidth = this.mTextMaxWidth;
        typeAnimInfo.mUnSupport = false;
    }

    /**
     * Fullscreen: the tinted layer covers 0.9 of the board, centered, with L on every corner; on a
     * 132 px board it spans 6.6 to 125.4 on both axes, and the bitmap is a 48.4 px square starting
     * at 41.8.
     */
    public void setTypeFullscreen(TypeAnimInfo typeAnimInfo) {
        typeAnimInfo.mBottomBoardRect.set(this.mBottomBoardRect);
        float width = this.mBottomBoardRect.width() * this.mChangeLayerRatio;
        float height = this.mBottomBoardRect.height() * this.mChangeLayerRatio;
        float width2 = (this.mBottomBoardRect.left + this.mBottomBoardRect.right) / 2.0f;
        float height2 = (this.mBottomBoardRect.top + this.mBottomBoardRect.bottom) / 2.0f;
        typeAnimInfo.mChangeLayerRect.set(width2 - (width / 2.0f), height2 - (height / 2.0f), width2 + (width / 2.0f), height2 + (height / 2.0f));
        Arrays.fill(typeAnimInfo.mChangeLayerRadius, this.mRadius_L);
        typeAnimInfo.mAppRadius = this.mRadius_M;
        float width3 = this.mBottomBoardRect.width() * this.mAppLayerRatio;
        float height3 = this.mBottomBoardRect.height() * this.mAppLayerRatio;
        float width4 = (typeAnimInfo.mChangeLayerRect.left + typeAnimInfo.mChangeLayerRect.right) / 2.0f;
        float height4 = (typeAnimInfo.mChangeLayerRect.top + typeAnimInfo.mChangeLayerRect.bottom) / 2.0f;
        typeAnimInfo.mAppDesRect.set(width4 - (width3 / 2.0f), height4 - (height3 / 2.0f), width4 + (width3 / 2.0f), height4 + (height3 / 2.0f));
        typeAnimInfo.mTextHeight = this.mFullscreenTextHeight;
        typeAnimInfo.mBottomBoardStrokeWidth = this.mBottomBoardStrokeWidth;
        typeAnimInfo.mBottomBoardRadius = this.mRadius_XL;
        typeAnimInfo.mIconMarginBottom = this.mIconMarginBottom;
        typeAnimInfo.mShapeSize = this.mShapeSize;
        typeAnimInfo.mTextMaxWidth = this.mTextMaxWidth;
        typeAnimInfo.mUnSupport = false;
    }

    /**
     * Bottom split: the layer keeps the 0.9 width but runs only from the board center down by half
     * of 0.9 of the height, with S on the top corners at the center line and L below. On a 132 px
     * board it spans y 66 to 125.4, and the bitmap centers at y 95.7.
     */
    public void setTypeSplitBottom(TypeAnimInfo typeAnimInfo) {
        typeAnimInfo.mBottomBoardRect.set(this.mBottomBoardRect);
        float width = this.mBottomBoardRect.width() * this.mChangeLayerRatio;
        float height = this.mBottomBoardRect.height() * this.mChangeLayerRatio;
        float width2 = (this.mBottomBoardRect.left + this.mBottomBoardRect.right) / 2.0f;
        float height2 = (this.mBottomBoardRect.top + this.mBottomBoardRect.bottom) / 2.0f;
        typeAnimInfo.mChangeLayerRect.set(width2 - (width / 2.0f), height2, width2 + (width / 2.0f), height2 + (height / 2.0f));
        typeAnimInfo.mChangeLayerRadius[0] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[1] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[2] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[3] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[4] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[5] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[6] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[7] = this.mRadius_L;
        typeAnimInfo.mAppRadius = this.mRadius_M;
        float width3 = this.mBottomBoardRect.width() * this.mAppLayerRatio;
        float height3 = this.mBottomBoardRect.height() * this.mAppLayerRatio;
        float width4 = (typeAnimInfo.mChangeLayerRect.left + typeAnimInfo.mChangeLayerRect.right) / 2.0f;
        float height4 = (typeAnimInfo.mChangeLayerRect.top + typeAnimInfo.mChangeLayerRect.bottom) / 2.0f;
        typeAnimInfo.mAppDesRect.set(width4 - (width3 / 2.0f), height4 - (height3 / 2.0f), width4 + (width3 / 2.0f), height4 + (height3 / 2.0f));
        typeAnimInfo.mTextHeight = this.mSplitBottomTextHeight;
        typeAnimInfo.mBottomBoardStrokeWidth = this.mBottomBoardStrokeWidth;
        typeAnimInfo.mBottomBoardRadius = this.mRadius_XL;
        typeAnimInfo.mIconMarginBottom = this.mIconMarginBottom;
        typeAnimInfo.mShapeSize = this.mShapeSize;
        typeAnimInfo.mTextMaxWidth = this.mTextMaxWidth;
        typeAnimInfo.mUnSupport = false;
    }

    /**
     * Left split: the layer's right edge is the board's vertical center line; L rounds the outer
     * top-left and bottom-left corners and S the two on the center line. The bitmap centers in
     * that half, at x (6.6 + 66) / 2 = 36.3 on a 132 px board.
     */
    public void setTypeSplitLeft(TypeAnimInfo typeAnimInfo) {
        typeAnimInfo.mBottomBoardRect.set(this.mBottomBoardRect);
        float width = this.mBottomBoardRect.width() * this.mChangeLayerRatio;
        float height = this.mBottomBoardRect.height() * this.mChangeLayerRatio;
        float width2 = (this.mBottomBoardRect.left + this.mBottomBoardRect.right) / 2.0f;
        float height2 = (this.mBottomBoardRect.top + this.mBottomBoardRect.bottom) / 2.0f;
        typeAnimInfo.mChangeLayerRect.set(width2 - (width / 2.0f), height2 - (height / 2.0f), width2, height2 + (height / 2.0f));
        typeAnimInfo.mChangeLayerRadius[0] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[1] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[6] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[7] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[2] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[3] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[4] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[5] = this.mRadius_S;
        typeAnimInfo.mAppRadius = this.mRadius_M;
        float width3 = this.mBottomBoardRect.width() * this.mAppLayerRatio;
        float height3 = this.mBottomBoardRect.height() * this.mAppLayerRatio;
        float width4 = (typeAnimInfo.mChangeLayerRect.left + typeAnimInfo.mChangeLayerRect.right) / 2.0f;
        float height4 = (typeAnimInfo.mChangeLayerRect.top + typeAnimInfo.mChangeLayerRect.bottom) / 2.0f;
        typeAnimInfo.mAppDesRect.set(width4 - (width3 / 2.0f), height4 - (height3 / 2.0f), width4 + (width3 / 2.0f), height4 + (height3 / 2.0f));
        typeAnimInfo.mTextHeight = this.mSplitLeftTextHeight;
        typeAnimInfo.mBottomBoardStrokeWidth = this.mBottomBoardStrokeWidth;
        typeAnimInfo.mBottomBoardRadius = this.mRadius_XL;
        typeAnimInfo.mIconMarginBottom = this.mIconMarginBottom;
        typeAnimInfo.mShapeSize = this.mShapeSize;
        typeAnimInfo.mTextMaxWidth = this.mTextMaxWidth;
        typeAnimInfo.mUnSupport = false;
    }

    /**
     * Right split mirrors the left: the layer starts at the center line, S rounds the corners
     * there and L the outer right corners.
     */
    public void setTypeSplitRight(TypeAnimInfo typeAnimInfo) {
        typeAnimInfo.mBottomBoardRect.set(this.mBottomBoardRect);
        float width = this.mBottomBoardRect.width() * this.mChangeLayerRatio;
        float height = this.mBottomBoardRect.height() * this.mChangeLayerRatio;
        float width2 = (this.mBottomBoardRect.left + this.mBottomBoardRect.right) / 2.0f;
        float height2 = (this.mBottomBoardRect.top + this.mBottomBoardRect.bottom) / 2.0f;
        typeAnimInfo.mChangeLayerRect.set(width2, height2 - (height / 2.0f), width2 + (width / 2.0f), height2 + (height / 2.0f));
        typeAnimInfo.mChangeLayerRadius[0] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[1] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[6] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[7] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[2] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[3] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[4] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[5] = this.mRadius_L;
        typeAnimInfo.mAppRadius = this.mRadius_M;
        float width3 = this.mBottomBoardRect.width() * this.mAppLayerRatio;
        float height3 = this.mBottomBoardRect.height() * this.mAppLayerRatio;
        float width4 = (typeAnimInfo.mChangeLayerRect.left + typeAnimInfo.mChangeLayerRect.right) / 2.0f;
        float height4 = (typeAnimInfo.mChangeLayerRect.top + typeAnimInfo.mChangeLayerRect.bottom) / 2.0f;
        typeAnimInfo.mAppDesRect.set(width4 - (width3 / 2.0f), height4 - (height3 / 2.0f), width4 + (width3 / 2.0f), height4 + (height3 / 2.0f));
        typeAnimInfo.mTextHeight = this.mSplitRightTextHeight;
        typeAnimInfo.mBottomBoardStrokeWidth = this.mBottomBoardStrokeWidth;
        typeAnimInfo.mBottomBoardRadius = this.mRadius_XL;
        typeAnimInfo.mIconMarginBottom = this.mIconMarginBottom;
        typeAnimInfo.mShapeSize = this.mShapeSize;
        typeAnimInfo.mTextMaxWidth = this.mTextMaxWidth;
        typeAnimInfo.mUnSupport = false;
    }

    /**
     * Top split: the layer ends at the board's horizontal center line, with L on the two top
     * corners and S on the two bottom corners along that line.
     */
    public void setTypeSplitTop(TypeAnimInfo typeAnimInfo) {
        typeAnimInfo.mBottomBoardRect.set(this.mBottomBoardRect);
        float width = this.mBottomBoardRect.width() * this.mChangeLayerRatio;
        float height = this.mBottomBoardRect.height() * this.mChangeLayerRatio;
        float width2 = (this.mBottomBoardRect.left + this.mBottomBoardRect.right) / 2.0f;
        float height2 = (this.mBottomBoardRect.top + this.mBottomBoardRect.bottom) / 2.0f;
        typeAnimInfo.mChangeLayerRect.set(width2 - (width / 2.0f), height2 - (height / 2.0f), width2 + (width / 2.0f), height2);
        typeAnimInfo.mChangeLayerRadius[0] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[1] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[2] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[3] = this.mRadius_L;
        typeAnimInfo.mChangeLayerRadius[4] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[5] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[6] = this.mRadius_S;
        typeAnimInfo.mChangeLayerRadius[7] = this.mRadius_S;
        typeAnimInfo.mAppRadius = this.mRadius_M;
        float width3 = this.mBottomBoardRect.width() * this.mAppLayerRatio;
        float height3 = this.mBottomBoardRect.height() * this.mAppLayerRatio;
        float width4 = (typeAnimInfo.mChangeLayerRect.left + typeAnimInfo.mChangeLayerRect.right) / 2.0f;
        float height4 = (typeAnimInfo.mChangeLayerRect.top + typeAnimInfo.mChangeLayerRect.bottom) / 2.0f;
        typeAnimInfo.mAppDesRect.set(width4 - (width3 / 2.0f), height4 - (height3 / 2.0f), width4 + (width3 / 2.0f), height4 + (height3 / 2.0f));
        typeAnimInfo.mTextHeight = this.mSplitTopTextHeight;
        typeAnimInfo.mBottomBoardStrokeWidth = this.mBottomBoardStrokeWidth;
        typeAnimInfo.mBottomBoardRadius = this.mRadius_XL;
        typeAnimInfo.mIconMarginBottom = this.mIconMarginBottom;
        typeAnimInfo.mShapeSize = this.mShapeSize;
        typeAnimInfo.mTextMaxWidth = this.mTextMaxWidth;
        typeAnimInfo.mUnSupport = false;
    }

    /**
     * Unsupported: the board rect shrinks to the 0.9 layer, every layer corner gets L, and the
     * bitmap rect takes the full board size around the same center, so on a 132 px board the layer
     * spans 6.6 to 125.4 while the bitmap spans 0 to 132. drawContent then draws only the bitmap,
     * clipped with radius L; mTextHeight is set by the caller.
     */
    public void setTypeUnsupport(TypeAnimInfo typeAnimInfo) {
        float width = this.mBottomBoardRect.width() * this.mChangeLayerRatio;
        float height = this.mBottomBoardRect.height() * this.mChangeLayerRatio;
        float width2 = (this.mBottomBoardRect.left + this.mBottomBoardRect.right) / 2.0f;
        float height2 = (this.mBottomBoardRect.top + this.mBottomBoardRect.bottom) / 2.0f;
        typeAnimInfo.mChangeLayerRect.set(width2 - (width / 2.0f), height2 - (height / 2.0f), width2 + (width / 2.0f), height2 + (height / 2.0f));
        typeAnimInfo.mBottomBoardRect.set(typeAnimInfo.mChangeLayerRect);
        Arrays.fill(typeAnimInfo.mChangeLayerRadius, this.mRadius_L);
        typeAnimInfo.mAppRadius = this.mRadius_L;
        float width3 = this.mBottomBoardRect.width();
        float height3 = this.mBottomBoardRect.height();
        float width4 = (typeAnimInfo.mChangeLayerRect.left + typeAnimInfo.mChangeLayerRect.right) / 2.0f;
        float height4 = (typeAnimInfo.mChangeLayerRect.top + typeAnimInfo.mChangeLayerRect.bottom) / 2.0f;
        typeAnimInfo.mAppDesRect.set(width4 - (width3 / 2.0f), height4 - (height3 / 2.0f), width4 + (width3 / 2.0f), height4 + (height3 / 2.0f));
        typeAnimInfo.mBottomBoardStrokeWidth = this.mBottomBoardStrokeWidth;
        typeAnimInfo.mBottomBoardRadius = this.mRadius_XL;
        typeAnimInfo.mIconMarginBottom = this.mIconMarginBottom;
        typeAnimInfo.mShapeSize = this.mShapeSize;
        typeAnimInfo.mTextMaxWidth = this.mTextMaxWidth;
        typeAnimInfo.mUnSupport = true;
    }
}
