/*
 * Describes a size level keyed by a ratio, which it also reports as its comparable value. It fills
 * a task wrapper's destination bounds, scales and window mode when the window is minimized or
 * restored to normal. In both cases the destination keeps the source's top-left corner and takes
 * this level's width and height, rounded to the nearest pixel.
 */
package com.android.wm.shell.miuifreeform.infinitymode.policy;

import android.graphics.Rect;

import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizeLevel;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;

/**
 * 比例级别。
 */
public class MiuiInfinityModeRatioLevel extends MiuiInfinityModeSizeLevel {
    private static final String TAG = "MiuiInfinityModeRatioLevel";
    private float ratio;
    private float borderRatio;
    private float miniRatio;

    public MiuiInfinityModeRatioLevel(float ratio, float miniRatio, float borderRatio) {
        super();
        this.ratio = ratio;
        this.miniRatio = miniRatio;
        this.borderRatio = borderRatio;
    }

    @Override
    public Rect calBoundsForAutoResize(Rect actualBounds, float scale, Rect resizedBounds) {
        // Delegates to the inherited adjustPosition, passing this level's ratio.
        return adjustPosition(actualBounds, scale, getRatio(), resizedBounds);
    }

    @Override
    public float getComparableAttr() {
        return ratio;
    }

    public float getRatio() {
        return ratio;
    }

    /**
     * Divides the stored ratio by borderRatio, so 0.6 with a borderRatio of 1.2 gives 0.5.
     * updateRangeRatio changes this result without touching ratio.
     */
    public float getRawRatio() {
        return ratio / borderRatio;
    }

    @Override
    public String toString() {
        return "MiuiInfinityModeRatioLevel{" +
                "ratio=" + ratio +
                ", borderRatio=" + borderRatio +
                ", miniRatio=" + miniRatio +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void updateDestAttrForMinimize(MiuiInfinityModeTaskWrapperInfo tni,
            Rect actualBounds, Rect visualBounds) {
        int finalWidth = (int) (getWidth() + 0.5f);
        int finalHeight = (int) (getHeight() + 0.5f);
        int newLeft = actualBounds.left;
        int newTop = actualBounds.top;

        // Both scales divide a source height by the level's rounded height. A level height of
        // 1600.4 rounds to 1600, so an actual height of 1200 gives a normal scale of 0.75 and a
        // visual height of 400 gives a mini scale of 0.25.
        float scaleFactor = actualBounds.height() * 1.0f / finalHeight;
        float miniScaleFactor = visualBounds.height() * 1.0f / finalHeight;

        tni.setDestinationBounds(new Rect(newLeft, newTop, newLeft + finalWidth, newTop + finalHeight));
        // The current visual bounds become both the visual and the mini destination, and mode 2 is
        // the mini code the grid policy also uses.
        tni.setDestinationVisualBounds(visualBounds);
        tni.setDestinationMiniBounds(visualBounds);
        MiuiInfinityModeController$Slog.d(TAG, "updateDestAttrForMinimize normalFreeformScale=" + scaleFactor
                + ", freeformBounds=" + actualBounds);
        tni.setDestinationNormalScale(scaleFactor);
        tni.setDestinationMiniScale(miniScaleFactor);
        tni.setDestinationWindowMode(2);
    }

    @Override
    public void updateDestAttrForNormalmize(MiuiInfinityModeTaskWrapperInfo tni, Rect freeformBounds) {
        // Unlike minimize, the normal scale is taken from the freeform bounds, which also become
        // the visual destination. No mini values are set, and mode 1 marks the normal state.
        int currentTaskActualBottomLimitHeight = freeformBounds.height();
        int finalWidth = (int) (getWidth() + 0.5f);
        int finalHeight = (int) (getHeight() + 0.5f);
        int newLeft = freeformBounds.left;
        int newTop = freeformBounds.top;

        tni.setDestinationBounds(new Rect(newLeft, newTop, newLeft + finalWidth, newTop + finalHeight));
        tni.setDestinationVisualBounds(freeformBounds);
        float scaleFactor = currentTaskActualBottomLimitHeight * 1f / finalHeight;
        MiuiInfinityModeController$Slog.d(TAG, "updateDestAttrForNormalmize normalScale=" + scaleFactor
                + ", freeformBounds=" + freeformBounds);
        tni.setDestinationNormalScale(scaleFactor);

        tni.setDestinationWindowMode(1);
    }

    public void updateRangeRatio(float borderRatio) {
        this.borderRatio = borderRatio;
    }

}
