/*
 * Holds the size limits of one grid level (accepted aspect-ratio range, real minimum and maximum
 * width and height, scaling factor and a type code 1, 2 or 3) and also builds such levels. Three
 * lambdas each size and return a cached child level from an available Rect. applyGridLevel picks
 * one by type code, and the register methods hand the same lambdas to registerGridLevelListener.
 * The child level then resizes bounds to a ratio and scales bounds by 1.1 clamped to its real
 * limits. Its results are written into a task wrapper as destination bounds, scales and window
 * mode.
 */
package com.android.wm.shell.miuifreeform.infinitymode.policy;

import android.graphics.Rect;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeUtils;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizeLevel;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;

/**
 * The type code is a float compared with ==; this works because only the exact literals 1.0f, 2.0f
 * and 3.0f are ever assigned by the create methods.
 */
public class MiuiInfinityModeGirdLevel extends MiuiInfinityModeSizeLevel {
    private static final String TAG = "MiuiInfinityModeGirdLevel";

    /**
     * 纵格下比例超出范围时使用的默认比例（9：16）
     */
    public static final float DEFAULT_LARGE_GENERAL_RATIO = ((float) 9.0f / (float) 16.0f);

    /**
     * 横格的最小比例，非纵格下比例超出范围时也使用该比例（16：12）
     */
    public static final float DEFAULT_XLARGE_WIDE_RATIO = ((float) 16.0f / (float) 12.0f);

    /**
     * 全格模式下
     */
    private final MiuiInfinityModeSizeLevel.IMiuiInfinityModeGird mFullGrid;
    /**
     * With mFullGrid, these factories are shared by applyGridLevel and the register methods, so a
     * level built through either path is the same cached object.
     */
    private final MiuiInfinityModeSizeLevel.IMiuiInfinityModeGird mHorizontalGrid;
    private final MiuiInfinityModeSizeLevel.IMiuiInfinityModeGird mVerticalGrid;

    /**
     * 当前缩放比例
     */
    public float mScalingFactor;
    /**
     * 格子类型：1 全格，2 纵格，3 横格
     */
    public float mLevelType;

    /**
     * Created lazily by the first createFullGridLevel call and then reused, so every later call
     * overwrites the fields of the object handed out earlier.
     */
    private MiuiInfinityModeGirdLevel mFullGridLevel = null;
    /**
     * 最大宽高比
     */
    public float mMaxAspectRatio;
    /**
     * 最小的高宽比
     */
    public float mMinAspectRatio;

    /**
     * 真实的最小宽
     */
    public float mMinRealWidth;

    /**
     * 真实的最小高
     */
    public float mMinRealHeight;

    /**
     * 真实的最大宽，就是真实的可用宽
     */
    public float mMaxRealWidth;
    /**
     * 真实的最大高，就是真实的可用高
     */
    public float mMaxRealHeight;

    /**
     * Per-parent caches like mFullGridLevel; a child level has its own lambdas and empty caches,
     * so its factories would not reach these.
     */
    private MiuiInfinityModeGirdLevel mHorizontalGridLevel = null;
    private MiuiInfinityModeGirdLevel mVerticalGridLevel = null;

    /**
     * Each lambda captures this, so the cached levels belong to the instance that built them.
     */
    public MiuiInfinityModeGirdLevel() {

        mHorizontalGridLevel = null;

        mFullGrid = (policy, mRect) -> {
            return createFullGridLevel(policy, mRect);
        };

        mVerticalGrid = (policy, mRect) -> {
            return createVerticalGridLevel(policy, mRect);
        };

        mHorizontalGrid = (policy, mRect) -> {
            return createHorizontalGridLevel(policy, mRect);
        };
    }


    /**
     * The ratio from calculateScale is dropped here; the real limits must already be set, since
     * with all-zero limits any positive width exceeds mMaxRealWidth and the ratio becomes 0.
     */
    private Rect calculateRealBounds(Rect bounds) {
        Rect scaledBounds = new Rect();
        calculateScale(bounds, scaledBounds);
        return scaledBounds;
    }


    /**
     * padding is the shorter side minus 78dp in pixels. For example, with a 2560x1600 rect and
     * 78dp converting to 200px, padding is 1400. The minimum box is then 420 by 560, and the mini
     * height is 364. The real minimum is 420dp wide and half that high, and the maximum is the
     * whole rect.
     */
    private MiuiInfinityModeGirdLevel createFullGridLevel(MiuiInfinityModeGirdPolicy policy, Rect mRect) {
        //可用空间
        final float padding = Math.min(mRect.width(), mRect.height()) - MiuiFreeformModeUtils.applyDip2Px(policy.getMiuiInfinityModeController().getContext(), 78.0f);

        float maxMaxWidth = mRect.width();
        float maxMaxHeight = mRect.height();

        //最小宽度
        float defaultMinSize = MiuiFreeformModeUtils.applyDip2Px(policy.getMiuiInfinityModeController().getContext(), 420.0f);

        float minRealWidth = defaultMinSize;
        float minRealHeight = defaultMinSize / 2;
        if (mFullGridLevel == null) {
            mFullGridLevel = new MiuiInfinityModeGirdLevel();
        }

        mFullGridLevel.setLevelType(1.0f);
        mFullGridLevel.setScalingFactor(1.0f);
        // Together with the next line this gives the range [0.4, 2] that calBoundsForAutoResize
        // accepts for the full level.
        mFullGridLevel.setMaxAspectRatio(2f); //2.0(窄)
        mFullGridLevel.setMinAspectRatio(0.4f);   //2.5（宽）
        mFullGridLevel.setMaxWidthAndHeight(maxMaxWidth, maxMaxHeight);
        mFullGridLevel.setMinWidthAndHeight(padding * 0.3f, padding * 0.4f);
        mFullGridLevel.setMiniWidthAndHeight(0.0f, padding * 0.26f);
        mFullGridLevel.setMaxRealWidth(maxMaxWidth);
        mFullGridLevel.setMaxRealHeight(maxMaxHeight);
        mFullGridLevel.setMinRealWidth(minRealWidth);
        mFullGridLevel.setMinRealHeight(minRealHeight);
        return mFullGridLevel;
    }


    /**
     * The vertical level has the narrowest range, [0.4, 0.75], and a taller minimum box of 0.3 by
     * 0.54 of padding.
     */
    private MiuiInfinityModeGirdLevel createVerticalGridLevel(MiuiInfinityModeGirdPolicy policy, Rect mRect) {
        //可用空间
        final float padding = Math.min(mRect.width(), mRect.height()) - MiuiFreeformModeUtils.applyDip2Px(policy.getMiuiInfinityModeController().getContext(), 78.0f);

        //最小宽度
        final float defaultMinSize = MiuiFreeformModeUtils.applyDip2Px(policy.getMiuiInfinityModeController().getContext(), 420.0f);
        float minRealWidth = defaultMinSize;
        // Dividing by 0.75 makes the real minimum match the 0.75 upper ratio bound: 420dp wide
        // becomes 560dp high.
        float minRealHeight = defaultMinSize / (0.75f);

        float maxMaxWidth = mRect.width();
        float maxMaxHeight = mRect.height();
        if (mVerticalGridLevel == null) {
            mVerticalGridLevel = new MiuiInfinityModeGirdLevel();
        }
        mVerticalGridLevel.setLevelType(2.0f);
        mVerticalGridLevel.setScalingFactor(1.0f);
        mVerticalGridLevel.setMaxAspectRatio(0.75f);
        mVerticalGridLevel.setMinAspectRatio(0.4f);
        mVerticalGridLevel.setMaxWidthAndHeight(maxMaxWidth, maxMaxHeight);
        mVerticalGridLevel.setMinWidthAndHeight(padding * 0.3f, padding * 0.54f);
        mVerticalGridLevel.setMiniWidthAndHeight(0.0f, padding * 0.3f);
        mVerticalGridLevel.setMaxRealWidth(maxMaxWidth);
        mVerticalGridLevel.setMaxRealHeight(maxMaxHeight);
        mVerticalGridLevel.setMinRealWidth(minRealWidth);
        mVerticalGridLevel.setMinRealHeight(minRealHeight);
        return mVerticalGridLevel;
    }


    /**
     * The horizontal level needs double the real minimum width, 840dp, with height half of that.
     */
    private MiuiInfinityModeGirdLevel createHorizontalGridLevel(MiuiInfinityModeGirdPolicy policy, Rect mRect) {
        //可用空间
        final float padding = Math.min(mRect.width(), mRect.height()) - MiuiFreeformModeUtils.applyDip2Px(policy.getMiuiInfinityModeController().getContext(), 78.0f);
        float maxMaxWidth = mRect.width();
        float maxMaxHeight = mRect.height();

        //最小宽度
        float defaultMinSize = MiuiFreeformModeUtils.applyDip2Px(policy.getMiuiInfinityModeController().getContext(), 840.0f);
        float minRealWidth = defaultMinSize;
        float minRealHeight = defaultMinSize / (2.0F);

        if (mHorizontalGridLevel == null) {
            mHorizontalGridLevel = new MiuiInfinityModeGirdLevel();
        }
        mHorizontalGridLevel.setLevelType(3.0f);
        mHorizontalGridLevel.setScalingFactor(1.0f);
        mHorizontalGridLevel.setMaxAspectRatio(2.0f); //2.0(窄)
        mHorizontalGridLevel.setMinAspectRatio(MiuiInfinityModeGirdLevel.DEFAULT_XLARGE_WIDE_RATIO);
        mHorizontalGridLevel.setMaxWidthAndHeight(maxMaxWidth, maxMaxHeight);
        // The minimum box keeps the 16:12 ratio: for padding 1000 the height is 400 and the width
        // is 400 * 1.333 ≈ 533.3.
        mHorizontalGridLevel.setMinWidthAndHeight(padding * 0.4f * MiuiInfinityModeGirdLevel.DEFAULT_XLARGE_WIDE_RATIO, padding * 0.4f);
        mHorizontalGridLevel.setMiniWidthAndHeight(0.0f, padding * 0.26f);
        mHorizontalGridLevel.setMaxRealWidth(maxMaxWidth);
        mHorizontalGridLevel.setMaxRealHeight(maxMaxHeight);
        mHorizontalGridLevel.setMinRealWidth(minRealWidth);
        mHorizontalGridLevel.setMinRealHeight(minRealHeight);
        return mHorizontalGridLevel;
    }


    /**
     * 获取对应格子类型的空间策略对象
     *
     * @param mGradLevel 格子类型：1 全格，2 纵格，3 横格
     */
    public MiuiInfinityModeGirdLevel applyGridLevel(MiuiInfinityModeGirdPolicy policy, int mGradLevel, Rect mRect) {
        // Every branch assigns a level built by a create method, so the result is never null.
        MiuiInfinityModeGirdLevel mInfinityModeGirdLevel = null;
        switch (mGradLevel) {
            case 1:
                mInfinityModeGirdLevel = mFullGrid.onGridLevelApplied(policy, mRect);
                break;
            case 2:
                mInfinityModeGirdLevel = mVerticalGrid.onGridLevelApplied(policy, mRect);
                break;
            case 3:
                mInfinityModeGirdLevel = mHorizontalGrid.onGridLevelApplied(policy, mRect);
                break;
            // Any other code, such as 0 or 4, gets the vertical level.
            default:
                //其余类型按纵格处理
                mInfinityModeGirdLevel = mVerticalGrid.onGridLevelApplied(policy, mRect);
                break;
        }
        return mInfinityModeGirdLevel;
    }

    /**
     * 根据大窗口的bounds，和目标高宽比，计算调整后的bounds
     *
     * @param curFreeFormBounds 当前大窗或者小窗
     * @param aspectRatio       目标比例
     * @param destRect          算完比例一致后的结果
     */
    @Override
    public Rect calBoundsForAutoResize(Rect curFreeFormBounds, float aspectRatio, Rect destRect) {
        // The check is inclusive at both ends. A NaN ratio fails both comparisons and falls to the
        // default.
        float destAspectRatio = aspectRatio;
        // Example: a vertical level with range [0.4, 0.75] given 1.0 switches to 9/16 = 0.5625. A
        // full level given 2.5 switches to 16/12.
        if (!(destAspectRatio >= this.getMinAspectRatio() && destAspectRatio <= this.getMaxAspectRatio())) {
            //超出范围时使用默认比例
            if (isVerticalLevel()) {
                destAspectRatio = DEFAULT_LARGE_GENERAL_RATIO;
            } else {
                //全格和横格都使用宽边比例
                destAspectRatio = DEFAULT_XLARGE_WIDE_RATIO;
            }
        }
        // adjustPosition receives both the requested ratio and the possibly replaced one.
        return  adjustPosition(curFreeFormBounds, aspectRatio, destAspectRatio, destRect);
    }


    /**
     * 将bounds放大1.1倍，若超出可用的最大值或小于最小值，则改按上下限计算缩放比例
     *
     * @param freeformBounds 必须是合法的bounds
     * @param scaledBounds   拿到的缩放的bounds
     * @return 最终使用的缩放比例
     */
    public float calculateScale(Rect freeformBounds, Rect scaledBounds) {
        //再等比放大1.1倍，看下是否超过可用的大小
        scaledBounds.set(MiuiFreeformModeUtils.scaleBounds(new Rect(freeformBounds), 1.1f));
        // The limits are tested in a fixed order and only the first match counts. Maximum width
        // comes before maximum height, and both upper limits come before the lower ones. Example:
        // 1000x800 with mMaxRealWidth 1050 scales to 1100 wide, so the ratio becomes 1.05 and the
        // result is 1050x840. Example: 300x200 with mMinRealWidth 420 scales to 330 wide, so the
        // ratio becomes 1.4 and the result is 420x280.
        float destRatio = 1.1f;
        float scaledWidth = scaledBounds.width();
        float scaledHeight = scaledBounds.height();

        if (scaledWidth > mMaxRealWidth) {
            //以上限为准，进行缩小
            destRatio = (mMaxRealWidth / freeformBounds.width());
        } else if (scaledHeight > mMaxRealHeight) {
            //以上限为准，进行缩小
            destRatio = (mMaxRealHeight / freeformBounds.height());
        } else if (scaledWidth < mMinRealWidth) {
            //进行自动扩大
            //以下限为准
            destRatio = (mMinRealWidth / freeformBounds.width());
        } else if (scaledHeight < mMinRealHeight) {
            //进行自动扩大
            //以下限为准
            destRatio = (mMinRealHeight / freeformBounds.height());
        }

        //比例有调整时，按新比例重新缩放
        if (destRatio != 1.1f) {
            // The exact float comparison is sound because destRatio keeps the literal 1.1f unless
            // a branch replaced it.
            scaledBounds.set(MiuiFreeformModeUtils.scaleBounds(new Rect(freeformBounds), destRatio));
        }
        return destRatio;
    }

    /**
     * Returns the code set by a create method: 1 full, 2 vertical, 3 horizontal, or 0 if never
     * set.
     */
    public float getLevelType() {
        return mLevelType;
    }

    @Override
    public float getMaxAspectRatio() {
        return mMaxAspectRatio;
    }

    public float getMaxRealHeight() {
        return mMaxRealHeight;
    }

    public float getMaxRealWidth() {
        return mMaxRealWidth;
    }

    @Override
    public float getMinAspectRatio() {
        return mMinAspectRatio;
    }

    public float getMinRealHeight() {
        return mMinRealHeight;
    }

    public float getMinRealWidth() {
        return mMinRealWidth;
    }

    public float getScalingFactor() {
        return mScalingFactor;
    }

    /**
     * The is-level checks compare floats exactly against the codes set by the create methods. Any
     * other value makes all three false, and calBoundsForAutoResize then treats the level as
     * non-vertical.
     */
    public boolean isFullLevel() {
        return mLevelType == 1.0f;
    }

    public boolean isHorizontalLevel() {
        return mLevelType == 3.0f;
    }

    public boolean isVerticalLevel() {
        return mLevelType == 2.0f;
    }

    /**
     * 添加所有空间大小的监听器
     */
    public final void registerAllGridLevel() {
        //注册满格模式
        registerFullGridLevel();
        //注册纵格模式
        registerVerticalGridLevel();
        //注册横格模式
        registerHorizontalGridLevel();
    }

    /**
     * The codes passed here (1 full, 3 horizontal, 2 vertical) match the ones applyGridLevel
     * switches on.
     */
    public final void registerFullGridLevel() {
        registerGridLevelListener(1, mFullGrid);
    }

    public final void registerHorizontalGridLevel() {
        registerGridLevelListener(3, mHorizontalGrid);
    }

    public final void registerVerticalGridLevel() {
        registerGridLevelListener(2, mVerticalGrid);
    }

    /**
     * Only 1.0f, 2.0f and 3.0f are recognized by the is-level checks.
     */
    public void setLevelType(float mLevelType) {
        this.mLevelType = mLevelType;
    }

    @Override
    public void setMaxAspectRatio(float mMaxAspectRatio) {
        this.mMaxAspectRatio = mMaxAspectRatio;
    }

    public void setMaxRealHeight(float mMaxRealHeight) {
        this.mMaxRealHeight = mMaxRealHeight;
    }

    public void setMaxRealWidth(float mMaxRealWidth) {
        this.mMaxRealWidth = mMaxRealWidth;
    }

    @Override
    public void setMinAspectRatio(float mMinAspectRatio) {
        this.mMinAspectRatio = mMinAspectRatio;
    }

    public void setMinRealHeight(float mMinRealHeight) {
        this.mMinRealHeight = mMinRealHeight;
    }

    public void setMinRealWidth(float mMinRealWidth) {
        this.mMinRealWidth = mMinRealWidth;
    }

    /**
     * The create methods reset this to 1.0 each time a level is rebuilt.
     */
    public void setScalingFactor(float mScalingFactor) {
        this.mScalingFactor = mScalingFactor;
    }

    @Override
    public String toString() {
        // mLevelType is not part of this text; the base class string is appended at the end.
        return "MiuiInfinityModeGirdLevel{" +
                "mScalingFactor=" + mScalingFactor +
                ", mMaxAspectRatio=" + mMaxAspectRatio +
                ", mMinAspectRatio=" + mMinAspectRatio +
                ", mMinRealWidth=" + mMinRealWidth +
                ", mMinRealHeight=" + mMinRealHeight +
                ", mMaxRealWidth=" + mMaxRealWidth +
                ", mMaxRealHeight=" + mMaxRealHeight +
                ", " + super.toString() +
                '}';
    }

    /**
     * 根据Grid空间层级实际调整下缩放百分比
     */
    @Override
    public void updateDestAttrForMinimize(MiuiInfinityModeTaskWrapperInfo minimizeInfo,
                                          Rect freeformBounds, Rect mMinimizedRect) {
        //计算实际的bounds
        final Rect realBounds = calculateRealBounds(freeformBounds);
        // Both scales are relative to the enlarged real height. Example: freeform height 800 with
        // the plain 1.1 scale gives a real height of 880, so normalScale ≈ 0.909. A minimized
        // height of 300 then gives miniScale ≈ 0.341.
        final float normalScale = freeformBounds.height() * 1.0f / realBounds.height();
        final float miniScale = mMinimizedRect.height() * 1.0f / realBounds.height();
        //传递计算好的值
        minimizeInfo.setDestinationBounds(realBounds);
        // The minimized rect serves as both the visual and the mini destination, and the window
        // mode written is 2.
        minimizeInfo.setDestinationVisualBounds(mMinimizedRect);
        minimizeInfo.setDestinationMiniBounds(mMinimizedRect);
        MiuiInfinityModeController$Slog.d(TAG, "updateDestAttrForMinimize normalScale=" + normalScale +
                ", freeformBounds=" + freeformBounds);
        minimizeInfo.setDestinationNormalScale(normalScale);
        minimizeInfo.setDestinationMiniScale(miniScale);
        minimizeInfo.setDestinationWindowMode(2);
    }

    /**
     * 根据Grid空间层级实际调整下缩放百分比，用于还原为正常大窗
     *
     * @param minimizeInfo 目标属性的接收对象
     */
    @Override
    public void updateDestAttrForNormalmize(MiuiInfinityModeTaskWrapperInfo minimizeInfo,
                                            Rect freeformBounds) {
        // Uses the same real-bounds computation as updateDestAttrForMinimize, so the same freeform
        // bounds give the same destination bounds on both paths.
        final Rect realBounds = calculateRealBounds(freeformBounds);
        final float normalScale = freeformBounds.height() * 1.0f / realBounds.height();

        //传递计算好的值
        minimizeInfo.setDestinationBounds(realBounds);
        // Here the visual destination is the unscaled freeform bounds. The mini bounds and mini
        // scale are not written, and the window mode written is 1.
        minimizeInfo.setDestinationVisualBounds(freeformBounds);
        MiuiInfinityModeController$Slog.d(TAG, "updateDestAttrForNormalmize normalScale=" + normalScale +
                ", freeformBounds=" + freeformBounds);
        minimizeInfo.setDestinationNormalScale(normalScale);
        minimizeInfo.setDestinationWindowMode(1);
    }
}
