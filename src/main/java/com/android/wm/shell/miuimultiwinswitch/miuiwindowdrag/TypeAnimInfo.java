package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.graphics.RectF;

/**
 * Geometry of a drag cover's shape for one target type: the bottom board, the changing layer
 * around the app icon, the icon itself and the text below it.
 */
public class TypeAnimInfo {
    public RectF mBottomBoardRect = new RectF();
    public float mBottomBoardRadius;
    public float mBottomBoardStrokeWidth;
    public RectF mChangeLayerRect = new RectF();
    /** Eight radii, x then y per corner: top-left, top-right, bottom-right, bottom-left. */
    public float[] mChangeLayerRadius = new float[8];
    public RectF mAppDesRect = new RectF();
    public float mAppRadius;
    public float mIconMarginBottom;
    public float mShapeSize;
    public float mTextHeight;
    public float mTextMaxWidth;
    public boolean mUnSupport;
}
