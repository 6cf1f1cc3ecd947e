/*
 * Draws the icon-and-title cover for the infinity-mode animator and adds a compact layout for type
 * 6 on top of the shape cover it extends. setType picks the sizes for the current type (a 36 dp
 * shape for type 6, 48 dp otherwise) and recomputes where the text sits. drawText and
 * getTextHeightByType then use one of two pre-built text layouts, chosen by the support flag.
 * getTypeInfo can fill a TypeAnimInfo for type 6 while another type is current, by switching sizes
 * for the call and switching back. startDraw stores the canvas that onStartDraw returns, then
 * calls drawContent.
 */
package com.android.wm.shell.miuifreeform.infinitymode.animator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.DynamicLayout;

import com.android.wm.shell.R;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.MiuiMultiWinShapeCover;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.TypeAnimInfo;

import java.util.Arrays;

public class MiuiInfinityIconTitleView extends MiuiMultiWinShapeCover {

    private final int MINI_TEXTMAXWIDTH = 120;
    private final int MINI_DRAWSHAPESIZE = 36;

    /**
     * Scale factors for the bottom board's width and height in setTypeFreeformMini: the app
     * rectangle uses this one and the change-layer rectangle uses the next.
     */
    private float mAppLayerFreeformMiniRatio = 0.3611111F;
    private float mChangeLayerFreeformMiniRatio = 0.5277778F;

    private Context mContext;

    /**
     * Both layouts wrap at 120 dp and are built in the constructor and again in createTextLayout;
     * their heights are cached in the float fields beside them, so getTextHeightByType and
     * getTypeInfo need not measure again.
     */
    private DynamicLayout mFreeformMiniLayout;
    private float mFreeformMiniTextHeight;
    private DynamicLayout mUnSupportFreeformMiniLayout;
    private float mUnSupportFreeformMiniTextHeight;

    private Canvas mCanvas;

    /**
     * Corner radii for type 6 (9, 6 and 4 dp), used in setTypeFreeformMini for the board, the
     * change layer and the app, in that order.
     */
    private int mMiniRadius_l;
    private int mMiniRadius_m;
    private int mMiniRadius_s;

    public MiuiInfinityIconTitleView(Context context) {
        super(context);
        mContext = context;

        mFreeformMiniLayout = createDynamicLayout(context.getResources(), R.string.miui_freeform_window_app, dpToPx(context, MINI_TEXTMAXWIDTH), R.dimen.text_size_small_material);
        mUnSupportFreeformMiniLayout = createDynamicLayout(context.getResources(), R.string.miui_multiwindow_not_split, dpToPx(context, MINI_TEXTMAXWIDTH), R.dimen.text_size_small_material);

        mFreeformMiniTextHeight = mFreeformMiniLayout.getHeight();
        mUnSupportFreeformMiniTextHeight = mUnSupportFreeformMiniLayout.getHeight();

        mMiniRadius_l = dpToPx(mContext, 9);
        mMiniRadius_m = dpToPx(mContext, 6);
        mMiniRadius_s = dpToPx(mContext, 4);
    }

    @Override
    public void createTextLayout() {
        super.createTextLayout();

        // The mini layouts are rebuilt after the superclass rebuild and their cached heights
        // refreshed, so a later height lookup matches what drawText draws.
        mFreeformMiniLayout = createDynamicLayout(mContext.getResources(), R.string.miui_freeform_window_app, dpToPx(mContext, MINI_TEXTMAXWIDTH), R.dimen.text_size_small_material);
        mUnSupportFreeformMiniLayout = createDynamicLayout(mContext.getResources(), R.string.miui_multiwindow_not_split, dpToPx(mContext, MINI_TEXTMAXWIDTH), R.dimen.text_size_small_material);

        mFreeformMiniTextHeight = mFreeformMiniLayout.getHeight();
        mUnSupportFreeformMiniTextHeight = mUnSupportFreeformMiniLayout.getHeight();
    }

    @Override
    public boolean textChangeHasAnimator(){
        // Returning false means calTextLeftTopPosition always computes the text position itself
        // instead of returning early.
        return false;
    }

    private void calTextLeftTopPosition() {
        if (textChangeHasAnimator()) {
            return;
        }
        float centerX = mSurfaceWidth / 2.0F;
        float centerY = mSurfaceHeight / 2.0F;

        float textHeight = getTextHeightByType();

        float iconMarginBottom = mIconMarginBottom;
        float shapeSize = mShapeSize;
        tempTextLeft = centerX - mTextMaxWidth / 2;
        // Centers the column of shape, margin and text on the surface and puts the text at its
        // bottom. Example: surface height 400 px, shape 36, margin 8 and text 20 give centerY 200,
        // a column bottom of 200 + 64 / 2 = 232 and a text top of 232 - 20 = 212.
        tempTextTop = centerY + (iconMarginBottom + textHeight + shapeSize) / 2.0F - textHeight;
    }

    private boolean isMiniType(int type) {
        return type == 6;
    }

    private boolean isMiniType() {
        return isMiniType(mType);
    }

    @Override
    public void setType(int type, boolean isSupport) {
        super.setType(type, isSupport);
        // The switch runs after the superclass call, so it sees the type and support flag as the
        // superclass left them; each branch ends by recomputing the text position.
        if (isMiniType()){
            switchToMiniType();
        } else {
            switchToOtherType();
        }
    }

    private void switchToMiniType(){
        mShapeSize = dpToPx(mContext, MINI_DRAWSHAPESIZE);
        // The board rectangle is resized in place when it exists and is only created on the first
        // switch.
        if (mBottomBoardRect != null) {
            mBottomBoardRect.set(0, 0, mShapeSize, mShapeSize);
        } else {
            mBottomBoardRect = new RectF(0, 0, mShapeSize, mShapeSize);
        }
        mTextMaxWidth = dpToPx(mContext, MINI_TEXTMAXWIDTH);
        mIconMarginBottom = dpToPx(mContext, 8);
        calTextLeftTopPosition();
    }
    private void switchToOtherType(){
        mShapeSize = dpToPx(mContext, 48);
        if (mBottomBoardRect != null) {
            mBottomBoardRect.set(0, 0, mShapeSize, mShapeSize);
        } else {
            mBottomBoardRect = new RectF(0, 0, mShapeSize, mShapeSize);
        }
        mTextMaxWidth = dpToPx(mContext, 120);
        mIconMarginBottom = dpToPx(mContext, 8);
        calTextLeftTopPosition();
    }

    @Override
    public void drawText(Canvas canvas) {
        // Only the mini type draws its own text
        if (isMiniType()) {
            if (mIsSupport) {
                mFreeformMiniLayout.draw(canvas);
            } else {
                mUnSupportFreeformMiniLayout.draw(canvas);
            }
        }
    }

    @Override
    public float getTextHeightByType(){
        if (!isMiniType()) {
            return super.getTextHeightByType();
        }else {
            // For type 6 the height comes from the cached layout that matches the support flag,
            // which is the same layout drawText draws.
            return mIsSupport ? mFreeformMiniTextHeight : mUnSupportFreeformMiniTextHeight;
        }
    }

    @Override
    public Canvas onStartDraw() {
        return mCanvas;
    }

    public void startDraw(Canvas canvas) {
        // onStartDraw returns null until the first startDraw stores a canvas here.
        mCanvas = canvas;
        drawContent();
    }

    @Override
    public void getTypeInfo(int type, boolean isSupport, TypeAnimInfo typeInfo) {
        // Checks the passed type; for the mini type the mini sizes are set for the call and the
        // current type's sizes put back after it.
        if (!isMiniType(type)) {
            super.getTypeInfo(type, isSupport, typeInfo);
        } else {
            // True only when the current type is not 6, so the restore below runs only if a switch
            // was made. Both switches also recompute tempTextLeft and tempTextTop.
            boolean otherType = !isMiniType();
            if (otherType) {
                switchToMiniType();
            }
            if (isSupport) {
                setTypeFreeformMini(typeInfo);
            } else {
                setTypeUnsupport(typeInfo);
                // Replaces the text height that setTypeUnsupport wrote with the height of the
                // unsupported mini layout.
                typeInfo.mTextHeight = mUnSupportFreeformMiniTextHeight;
            }
            if (otherType) {
                switchToOtherType();
            }
        }
    }

    public void setTypeFreeformMini(TypeAnimInfo typeAnimInfo) {
        // RectF.set copies the values, so the info keeps the mini board size even after
        // switchToOtherType resizes mBottomBoardRect.
        typeAnimInfo.mBottomBoardRect.set(mBottomBoardRect);

        float boardRatioWidth = mBottomBoardRect.width() * mChangeLayerFreeformMiniRatio;
        float boardRatioHeight = mBottomBoardRect.height() * mChangeLayerFreeformMiniRatio;
        float boardCenterX = ( mBottomBoardRect.left + mBottomBoardRect.right ) / 2.0F;
        float boardCenterY = ( mBottomBoardRect.top + mBottomBoardRect.bottom ) / 2.0F;
        // The change layer is the board scaled by mChangeLayerFreeformMiniRatio about the board's
        // center. Example: a 0..36 px board gives a width of about 19.0 centered on 18, so about
        // 8.5..27.5 on each axis.
        typeAnimInfo.mChangeLayerRect.set(boardCenterX - boardRatioWidth / 2.0F,
                boardCenterY - boardRatioHeight / 2.0F,
                boardCenterX + boardRatioWidth / 2.0F,
                boardCenterY + boardRatioHeight / 2.0F);
        Arrays.fill(typeAnimInfo.mChangeLayerRadius, mMiniRadius_m);
        typeAnimInfo.mAppRadius = mMiniRadius_s;

        typeAnimInfo.mTextHeight = mFreeformMiniTextHeight;
        typeAnimInfo.mBottomBoardStrokeWidth = mBottomBoardStrokeWidth;
        typeAnimInfo.mBottomBoardRadius = mMiniRadius_l;
        typeAnimInfo.mIconMarginBottom = mIconMarginBottom;
        typeAnimInfo.mShapeSize = mShapeSize;
        typeAnimInfo.mTextMaxWidth = mTextMaxWidth;


        float boardRatioAppWidth = mBottomBoardRect.width() * mAppLayerFreeformMiniRatio;
        float boardRatioAppHeight = mBottomBoardRect.height() * mAppLayerFreeformMiniRatio;
        float changeCenterX = (typeAnimInfo.mChangeLayerRect.left + typeAnimInfo.mChangeLayerRect.right) / 2.0F;
        float changeCenterY = (typeAnimInfo.mChangeLayerRect.top + typeAnimInfo.mChangeLayerRect.bottom) / 2.0F;
        // The app rectangle uses the smaller ratio and is centered on the change layer, which
        // shares the board's center. Example: the same 36 px board gives about 13.0 px, so about
        // 11.5..24.5.
        typeAnimInfo.mAppDesRect.set(changeCenterX - boardRatioAppWidth / 2.0F,
                changeCenterY - boardRatioAppHeight / 2.0F,
                changeCenterX + boardRatioAppWidth / 2.0F,
                changeCenterY + boardRatioAppHeight / 2.0F);
    }
}
