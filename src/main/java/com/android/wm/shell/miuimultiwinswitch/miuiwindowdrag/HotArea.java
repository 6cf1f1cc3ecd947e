/*
 * Describes one target area for a window drag. The type code and the support flag are fixed at
 * construction. The region and the X and Y scale factors are filled in later through setters, so
 * until those run the region is null and both scales are 0.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.graphics.Rect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HotArea {
    /**
     * The type codes are not contiguous: fullscreen and the two split sides use 0 to 2, and the
     * two freeform kinds use 5 and 6.
     */
    public static final int TYPE_FREEFORM      = 5;
    public static final int TYPE_FREEFORM_MINI = 6;
    public static final int TYPE_FULLSCREEN    = 0;
    public static final int TYPE_SPLIT_LEFTORTOP       = 1;
    public static final int TYPE_SPLIT_RIGHTORBOTTOM   = 2 ;

    /**
     * With source retention the annotation leaves nothing at run time, and it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface HotAreaType {}

    private final int hotAreaType;
    private Rect hotAreaRegion;
    private float scaleX;
    private float scaleY;
    private boolean mIsSupport;

    public HotArea(int hotAreaType, boolean isSupport) {
        this.hotAreaType = hotAreaType;
        this.mIsSupport = isSupport;
    }

    public Rect getHotAreaRegion() {
        return hotAreaRegion;
    }

    public int getHotAreaType() {
        return hotAreaType;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public boolean isIsSupport() {
        return mIsSupport;
    }

    /**
     * The given Rect reference is stored as is, so later changes the caller makes to it show
     * through getHotAreaRegion.
     */
    public void setHotAreaRegion(Rect hotAreaRegion) {
        this.hotAreaRegion = hotAreaRegion;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("HotArea{");
        sb.append("hotAreaType=").append(hotAreaType);
        sb.append(", hotAreaRegion=").append(hotAreaRegion);
        sb.append(", scaleX=").append(scaleX);
        sb.append(", scaleY=").append(scaleY);
        sb.append(", mIsSupport=").append(mIsSupport);
        sb.append('}');
        return sb.toString();
    }
}
