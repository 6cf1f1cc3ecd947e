/*
 * Describes one window size tier: its current, maximum, minimum and "mini" dimensions, a scale and
 * aspect-ratio limits. It also computes bounds that keep a rect's centre, optionally switch its
 * aspect ratio, and fit it inside a container rect. Tiers are ordered by getComparableAttr, which
 * is 0 here, so all tiers compare equal unless it is overridden. Grid callbacks are stored per
 * integer type in a concurrent map.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;

import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeGirdLevel;
import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeGirdPolicy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MiuiInfinityModeSizeLevel implements Comparable<MiuiInfinityModeSizeLevel> {
    private float mWidth;
    private float mHeight;
    private float mScale = 1.f;
    private float mMaxWidth;
    private float mMaxHeight;
    private float mMinWidth;
    private float mMinHeight;
    private float mMiniWidth;
    private float mMiniHeight;
    private float mAspectRatio;
    private float mMaxAspectRatio;
    private float mMinAspectRatio;
    /**
     * Holds one callback per type key, and registering again under the same key replaces the old
     * callback.
     */
    private final Map<Integer, IMiuiInfinityModeGird> mGridLevelListener;

    public MiuiInfinityModeSizeLevel() {
        mGridLevelListener = new ConcurrentHashMap<>();
    }

    /**
     * Does nothing in this class, and leaves the wrapper's destination fields untouched.
     */
    public void updateDestAttrForMinimize(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, Rect rect, Rect rect2) {
    }

    /**
     * Does nothing in this class.
     */
    public void updateDestAttrForNormalmize(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, Rect rect) {
    }

    /**
     * Uses the same rect for both the logical and the visual destination bounds, with scale 1.0
     * and window mode 0.
     */
    public void updateDestAttrForMaximize(MiuiInfinityModeTaskWrapperInfo miuiInfinityModeTaskWrapperInfo, Rect rect) {
        miuiInfinityModeTaskWrapperInfo.setDestinationBounds(rect);
        miuiInfinityModeTaskWrapperInfo.setDestinationVisualBounds(rect);
        miuiInfinityModeTaskWrapperInfo.setDestinationNormalScale(1.0f);
        miuiInfinityModeTaskWrapperInfo.setDestinationWindowMode(0);
    }

    /**
     * Passes the rect's own ratio as both source and target, so adjustPosition skips the resize
     * branch and only clamps. For example, a 400x800 rect in a 600-high container becomes 300x600.
     */
    public Rect scaleBounds(Rect rect, Rect rect2) {
        float width = (rect.width() * 1.0f) / rect.height();
        return adjustPosition(rect, width, width, rect2);
    }

    /**
     * Only the comparison of f with f2 matters; f2 is the target width/height ratio. The result
     * keeps the original centre where the container allows.
     */
    public Rect adjustPosition(Rect rect, float f, float f2, Rect rect2) {
        double d;
        double d2;
        int width = rect.width();
        int height = rect.height();
        int i = (rect.left + rect.right) / 2;
        int i2 = (rect.top + rect.bottom) / 2;
        if (f != f2) {
            // Keep the diagonal length while switching to the target aspect ratio.
            d = width;
            d2 = d * d;
            // Solves w²+h² = d² with w = f2·h. For example, 300x400 (diagonal 500) with f2 = 4/3
            // gives h = sqrt(250000/(25/9)) = 300, w = 400.
            height = (int) Math.sqrt((d2 + ((double) rect.height() * rect.height())) / ((f2 * f2) + 1.0f));
            width = (int) (height * f2);
        }
        // Only height is limited here, and width is re-derived from f2 so the ratio holds.
        if (height > rect2.height()) {
            height = rect2.height();
            width = (int) (f2 * height);
        }
        // Max then min, so when width exceeds the container, the right edge wins. For example,
        // centre 100 and width 300 in a 0..1000 container gives max(-50, 0) = 0.
        int clamp = Math.min(Math.max(i - (width / 2), rect2.left), rect2.right - width);
        int clamp2 = Math.min(Math.max(i2 - (height / 2), rect2.top), rect2.bottom - height);
        Rect rect3 = new Rect(clamp, clamp2, width + clamp, clamp2 + height);
        return rect3;
    }

    /**
     * Returns an empty rect in this class.
     */
    public Rect calBoundsForAutoResize(Rect rect, float f, Rect rect2) {
        return new Rect();
    }

    public float getComparableAttr() {
        return 0;
    }

    @Override
    public int compareTo(MiuiInfinityModeSizeLevel iMiuiInfinityModeCompare) {
        // Orders ascending by getComparableAttr, using Float.compare semantics for NaN and -0.0.
        return Float.compare(getComparableAttr(), iMiuiInfinityModeCompare.getComparableAttr());
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getAspectRatio() {
        // A zero dimension yields 0 instead of dividing by zero or returning NaN.
        if (mWidth == 0.0f || mHeight == 0.0f) {
            return 0.0f;
        }
        return (mWidth * 1.0f) / mHeight;
    }

    public float getScale() {
        return mScale;
    }

    public float getMaxWidth() {
        return mMaxWidth;
    }

    public float getMaxHeight() {
        return mMaxHeight;
    }

    public float getMinWidth() {
        return mMinWidth;
    }

    public float getMinHeight() {
        return mMinHeight;
    }

    public float getMiniWidth() {
        return mMiniWidth;
    }

    public float getMiniHeight() {
        return mMiniHeight;
    }

    /**
     * Both fields default to 0, so with neither set this is 0/0, which is NaN.
     */
    public float getRawAspectRatio() {
        return mAspectRatio / mMaxAspectRatio;
    }

    public float getMaxAspectRatio() {
        return mMaxAspectRatio;
    }

    public float getMinAspectRatio() {
        return mMinAspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
    }

    public void setMaxAspectRatio(float maxAspectRatio) {
        mMaxAspectRatio = maxAspectRatio;
    }

    public void setMinAspectRatio(float minAspectRatio) {
        mMinAspectRatio = minAspectRatio;
    }

    public void setWidth(float width){
        mWidth = width;
    }

    public void setHeight(float height){
        mHeight = height;
    }

    public void setScale(float scale){
        mScale = scale;
    }

    public void setMaxWidth(float maxWidth){
        mMaxWidth = maxWidth;
    }

    public void setMaxHeight(float maxHeight){
        mMaxHeight = maxHeight;
    }

    public void setMinWidth(float minWidth){
        mMinWidth = minWidth;
    }

    public void setMinHeight(float minHeight){
        mMinHeight = minHeight;
    }

    public void setMiniWidth(float miniWidth){
        mMiniWidth = miniWidth;
    }

    public void setMiniHeight(float miniHeight){
        mMiniHeight = miniHeight;
    }

    /**
     * Returns this, so the paired setters can be chained.
     */
    public MiuiInfinityModeSizeLevel setWidthAndHeight(float width, float height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public MiuiInfinityModeSizeLevel setMaxWidthAndHeight(float width, float height) {
        mMaxWidth = width;
        mMaxHeight = height;
        return this;
    }

    public MiuiInfinityModeSizeLevel setMinWidthAndHeight(float width, float height) {
        mMinWidth = width;
        mMinHeight = height;
        return this;
    }

    public MiuiInfinityModeSizeLevel setMiniWidthAndHeight(float width, float height) {
        mMiniWidth = width;
        mMiniHeight = height;
        return this;
    }

    public final void registerGridLevelListener(int type, IMiuiInfinityModeGird listener) {
        mGridLevelListener.put(type, listener);
    }

    public final void unregisterGridLevelListener(int type) {
        mGridLevelListener.remove(type);
    }

    /**
     * Returns null when nothing is registered for the type.
     */
    public final IMiuiInfinityModeGird getGridLevelByType(int type) {
        return mGridLevelListener.get(type);
    }

    @androidx.annotation.NonNull
    @Override
    public String toString() {
        // Leaves out the three aspect-ratio fields.
        return "mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mScale=" + mScale +
                ", mMaxWidth=" + mMaxWidth +
                ", mMaxHeight=" + mMaxHeight +
                ", mMinWidth=" + mMinWidth +
                ", mMinHeight=" + mMinHeight +
                ", mMiniWidth=" + mMiniWidth +
                ", mMiniHeight=" + mMiniHeight;
    }

    public interface IMiuiInfinityModeGird {
        /**
         * Receives a grid policy and a rect, and returns the grid level that applies.
         */
        MiuiInfinityModeGirdLevel onGridLevelApplied(MiuiInfinityModeGirdPolicy miuiInfinityModeGirdPolicy, Rect rect);
    }
}
