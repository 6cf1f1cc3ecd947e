/*
 * Holds one set of float values for a window animation: position, scale, two alpha values, a
 * corner radius and a second position. It also holds a shadow group: a bottom board rectangle and
 * stroke width, a change layer rectangle with eight corner radii, an app destination rectangle, an
 * app radius and a text height. initShadowInfo fills the shadow group from a TypeAnimInfo, the
 * setters adjust it, and setValueToTypeAnimInfo writes it back into a TypeAnimInfo. clone returns
 * an independent snapshot, reset restores only position and scale, and the two alpha getters clamp
 * values that the setters store unchecked.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.graphics.RectF;

import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.TypeAnimInfo;

public class MiuiMultiWinAnimInfo implements Cloneable {
    /**
     * The four appDesRect fields hold the edges of a RectF and move to and from
     * TypeAnimInfo.mAppDesRect together in initShadowInfo and setValueToTypeAnimInfo.
     */
    private float appDesRectBottom;
    private float appDesRectLeft;
    private float appDesRectRight;
    private float appDesRectTop;
    private float appRadius;
    /**
     * Edges of TypeAnimInfo.mBottomBoardRect; they start at 0 and keep their current values if
     * that rect is null when initShadowInfo runs.
     */
    private float bottomBoardBottom;
    private float bottomBoardLeft;
    private float bottomBoardRight;
    private float bottomBoardTop;
    /**
     * Public, unlike every other field, and it has no getter or setter, yet clone copies it and it
     * travels both ways with the shadow group.
     */
    public float mBottomBoardStrokeWidth;
    /**
     * Edges of TypeAnimInfo.mChangeLayerRect, stored as four separate floats, each with its own
     * getter and setter.
     */
    private float changeLayerBottom;
    /**
     * The eight corner radius fields follow the index order of TypeAnimInfo.mChangeLayerRadius:
     * indices 0 to 7 hold x then y for top-left, top-right, bottom-right and bottom-left.
     */
    private float changeLayerBottomLeftXRadius;
    private float changeLayerBottomLeftYRadius;
    private float changeLayerBottomRightXRadius;
    private float changeLayerBottomRightYRadius;
    private float changeLayerLeft;
    private float changeLayerRight;
    private float changeLayerTop;
    private float changeLayerTopLeftXRadius;
    private float changeLayerTopLeftYRadius;
    private float changeLayerTopRightXRadius;
    private float changeLayerTopRightYRadius;
    /**
     * Stored raw, so it can sit outside 0..1; only getCoverLayerAlpha clamps it, while clone and
     * toString use the raw value.
     */
    private float coverLayerAlpha;
    /**
     * Kept raw like coverLayerAlpha and clamped only by getLeashAlpha; toString does not print it.
     */
    private float leashAlpha;
    private float cornerRadius;
    /**
     * otherSidePosX and otherSidePosY are copied by clone but untouched by reset and by both
     * TypeAnimInfo methods.
     */
    private float otherSidePosX;
    private float otherSidePosY;
    private float posX;
    private float posY;
    /**
     * The neutral value for scaleX and scaleY is 1, which both the constructor and reset set,
     * while posX and posY go back to 0.
     */
    private float scaleX;
    private float scaleY;
    private float textHeight;

    /**
     * Defaults are scale 1 on both axes, leash alpha 1 and cover alpha 0; every other field starts
     * at the Java default of 0, including all shadow geometry.
     */
    public MiuiMultiWinAnimInfo() {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.leashAlpha = 1.0f;
        this.coverLayerAlpha = 0.0f;
    }

    /**
     * Builds a new instance through the constructor instead of Object.clone, then copies each of
     * the 32 fields. All of them are primitive floats, so the copy shares no state and changing
     * the clone never affects the source. A field added to the class must also be copied here, or
     * the clone keeps the constructor default for it.
     */
    @Override
    public MiuiMultiWinAnimInfo clone() {
        MiuiMultiWinAnimInfo clonedAnimInfo = new MiuiMultiWinAnimInfo();
        clonedAnimInfo.posX = this.posX;
        clonedAnimInfo.posY = this.posY;
        clonedAnimInfo.scaleX = this.scaleX;
        clonedAnimInfo.scaleY = this.scaleY;
        clonedAnimInfo.coverLayerAlpha = this.coverLayerAlpha;
        clonedAnimInfo.leashAlpha = this.leashAlpha;
        clonedAnimInfo.cornerRadius = this.cornerRadius;
        clonedAnimInfo.otherSidePosX = this.otherSidePosX;
        clonedAnimInfo.otherSidePosY = this.otherSidePosY;
        clonedAnimInfo.mBottomBoardStrokeWidth = this.mBottomBoardStrokeWidth;
        clonedAnimInfo.bottomBoardLeft = this.bottomBoardLeft;
        clonedAnimInfo.bottomBoardTop = this.bottomBoardTop;
        clonedAnimInfo.bottomBoardRight = this.bottomBoardRight;
        clonedAnimInfo.bottomBoardBottom = this.bottomBoardBottom;
        clonedAnimInfo.changeLayerLeft = this.changeLayerLeft;
        clonedAnimInfo.changeLayerTop = this.changeLayerTop;
        clonedAnimInfo.changeLayerRight = this.changeLayerRight;
        clonedAnimInfo.changeLayerBottom = this.changeLayerBottom;
        clonedAnimInfo.changeLayerTopLeftXRadius = this.changeLayerTopLeftXRadius;
        clonedAnimInfo.changeLayerTopLeftYRadius = this.changeLayerTopLeftYRadius;
        clonedAnimInfo.changeLayerTopRightXRadius = this.changeLayerTopRightXRadius;
        clonedAnimInfo.changeLayerTopRightYRadius = this.changeLayerTopRightYRadius;
        clonedAnimInfo.changeLayerBottomRightXRadius = this.changeLayerBottomRightXRadius;
        clonedAnimInfo.changeLayerBottomRightYRadius = this.changeLayerBottomRightYRadius;
        clonedAnimInfo.changeLayerBottomLeftXRadius = this.changeLayerBottomLeftXRadius;
        clonedAnimInfo.changeLayerBottomLeftYRadius = this.changeLayerBottomLeftYRadius;
        clonedAnimInfo.appDesRectLeft = this.appDesRectLeft;
        clonedAnimInfo.appDesRectTop = this.appDesRectTop;
        clonedAnimInfo.appDesRectRight = this.appDesRectRight;
        clonedAnimInfo.appDesRectBottom = this.appDesRectBottom;
        clonedAnimInfo.appRadius = this.appRadius;
        clonedAnimInfo.textHeight = this.textHeight;
        return clonedAnimInfo;
    }

    /**
     * Plain getters return the stored value unchanged; only the two alpha getters adjust what they
     * return.
     */
    public float getAppDesRectBottom() {
        return this.appDesRectBottom;
    }

    public float getAppDesRectLeft() {
        return this.appDesRectLeft;
    }

    public float getAppDesRectRight() {
        return this.appDesRectRight;
    }

    public float getAppDesRectTop() {
        return this.appDesRectTop;
    }

    public float getAppRadius() {
        return this.appRadius;
    }

    public float getBottomBoardBottom() {
        return this.bottomBoardBottom;
    }

    public float getBottomBoardLeft() {
        return this.bottomBoardLeft;
    }

    public float getBottomBoardRight() {
        return this.bottomBoardRight;
    }

    public float getBottomBoardTop() {
        return this.bottomBoardTop;
    }

    public float getChangeLayerBottom() {
        return this.changeLayerBottom;
    }

    public float getChangeLayerBottomLeftXRadius() {
        return this.changeLayerBottomLeftXRadius;
    }

    public float getChangeLayerBottomLeftYRadius() {
        return this.changeLayerBottomLeftYRadius;
    }

    public float getChangeLayerBottomRightXRadius() {
        return this.changeLayerBottomRightXRadius;
    }

    public float getChangeLayerBottomRightYRadius() {
        return this.changeLayerBottomRightYRadius;
    }

    public float getChangeLayerLeft() {
        return this.changeLayerLeft;
    }

    public float getChangeLayerRight() {
        return this.changeLayerRight;
    }

    public float getChangeLayerTop() {
        return this.changeLayerTop;
    }

    public float getChangeLayerTopLeftXRadius() {
        return this.changeLayerTopLeftXRadius;
    }

    public float getChangeLayerTopLeftYRadius() {
        return this.changeLayerTopLeftYRadius;
    }

    public float getChangeLayerTopRightXRadius() {
        return this.changeLayerTopRightXRadius;
    }

    public float getChangeLayerTopRightYRadius() {
        return this.changeLayerTopRightYRadius;
    }

    public float getCornerRadius() {
        return this.cornerRadius;
    }

    // Clamped to [0, 1]
    public float getCoverLayerAlpha() {
        // Example: a stored -0.2 reads as 0, a stored 1.3 reads as 1 and 0.4 passes through; NaN
        // fails both comparisons and is returned as NaN.
        float alpha = this.coverLayerAlpha;
        if (alpha < 0.0f) {
            alpha = 0.0f;
        }
        if (alpha > 1.0f) {
            return 1.0f;
        }
        return alpha;
    }

    // Clamped to [0, 1]
    public float getLeashAlpha() {
        // Uses the same clamping as getCoverLayerAlpha, applied to the leash alpha, which defaults
        // to 1.
        float alpha = this.leashAlpha;
        if (alpha < 0.0f) {
            alpha = 0.0f;
        }
        if (alpha > 1.0f) {
            return 1.0f;
        }
        return alpha;
    }

    public float getOtherSidePosX() {
        return this.otherSidePosX;
    }

    public float getOtherSidePosY() {
        return this.otherSidePosY;
    }

    public float getPosX() {
        return this.posX;
    }

    public float getPosY() {
        return this.posY;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public float getTextHeight() {
        return this.textHeight;
    }

    /**
     * Copies the shadow group out of animInfo, and a null animInfo is ignored. Each rectangle is
     * copied only when its RectF is non-null, so a missing rect leaves the previous edges (or the
     * default 0) in place instead of clearing them.
     */
    public void initShadowInfo(TypeAnimInfo animInfo) {
        if (animInfo == null) {
            return;
        }
        RectF bottomBoardRect = animInfo.mBottomBoardRect;
        if (bottomBoardRect != null) {
            this.bottomBoardLeft = bottomBoardRect.left;
            this.bottomBoardTop = bottomBoardRect.top;
            this.bottomBoardRight = bottomBoardRect.right;
            this.bottomBoardBottom = bottomBoardRect.bottom;
        }
        RectF changeLayerRect = animInfo.mChangeLayerRect;
        if (changeLayerRect != null) {
            this.changeLayerLeft = changeLayerRect.left;
            this.changeLayerTop = changeLayerRect.top;
            this.changeLayerRight = changeLayerRect.right;
            this.changeLayerBottom = changeLayerRect.bottom;
        }
        float[] changeLayerRadius = animInfo.mChangeLayerRadius;
        // The radius array is read only when it has exactly eight entries; any other length, such
        // as four, leaves all eight radius fields as they were.
        if (changeLayerRadius != null && changeLayerRadius.length == 8) {
            this.changeLayerTopLeftXRadius = changeLayerRadius[0];
            this.changeLayerTopLeftYRadius = changeLayerRadius[1];
            this.changeLayerTopRightXRadius = changeLayerRadius[2];
            this.changeLayerTopRightYRadius = changeLayerRadius[3];
            this.changeLayerBottomRightXRadius = changeLayerRadius[4];
            this.changeLayerBottomRightYRadius = changeLayerRadius[5];
            this.changeLayerBottomLeftXRadius = changeLayerRadius[6];
            this.changeLayerBottomLeftYRadius = changeLayerRadius[7];
        }
        RectF appDesRect = animInfo.mAppDesRect;
        if (appDesRect != null) {
            this.appDesRectLeft = appDesRect.left;
            this.appDesRectTop = appDesRect.top;
            this.appDesRectRight = appDesRect.right;
            this.appDesRectBottom = appDesRect.bottom;
        }
        // These three scalars are copied without any check, so they always overwrite the current
        // values.
        this.appRadius = animInfo.mAppRadius;
        this.textHeight = animInfo.mTextHeight;
        this.mBottomBoardStrokeWidth = animInfo.mBottomBoardStrokeWidth;
    }

    /**
     * Restores only the scale to 1 and the position to 0; both alphas, the corner radius, the
     * other-side position and all shadow geometry keep their values.
     */
    public void reset() {
        this.scaleY = 1.0f;
        this.scaleX = 1.0f;
        this.posX = 0.0f;
        this.posY = 0.0f;
    }

    public void setAppDesRectBottom(float appDesRectBottom) {
        this.appDesRectBottom = appDesRectBottom;
    }

    public void setAppDesRectLeft(float appDesRectLeft) {
        this.appDesRectLeft = appDesRectLeft;
    }

    public void setAppDesRectRight(float appDesRectRight) {
        this.appDesRectRight = appDesRectRight;
    }

    public void setAppDesRectTop(float appDesRectTop) {
        this.appDesRectTop = appDesRectTop;
    }

    public void setAppRadius(float appRadius) {
        this.appRadius = appRadius;
    }

    public void setBottomBoardBottom(float bottomBoardBottom) {
        this.bottomBoardBottom = bottomBoardBottom;
    }

    public void setBottomBoardLeft(float bottomBoardLeft) {
        this.bottomBoardLeft = bottomBoardLeft;
    }

    public void setBottomBoardRight(float bottomBoardRight) {
        this.bottomBoardRight = bottomBoardRight;
    }

    public void setBottomBoardTop(float bottomBoardTop) {
        this.bottomBoardTop = bottomBoardTop;
    }

    public void setChangeLayerBottom(float changeLayerBottom) {
        this.changeLayerBottom = changeLayerBottom;
    }

    public void setChangeLayerBottomLeftXRadius(float changeLayerBottomLeftXRadius) {
        this.changeLayerBottomLeftXRadius = changeLayerBottomLeftXRadius;
    }

    public void setChangeLayerBottomLeftYRadius(float changeLayerBottomLeftYRadius) {
        this.changeLayerBottomLeftYRadius = changeLayerBottomLeftYRadius;
    }

    public void setChangeLayerBottomRightXRadius(float changeLayerBottomRightXRadius) {
        this.changeLayerBottomRightXRadius = changeLayerBottomRightXRadius;
    }

    public void setChangeLayerBottomRightYRadius(float changeLayerBottomRightYRadius) {
        this.changeLayerBottomRightYRadius = changeLayerBottomRightYRadius;
    }

    public void setChangeLayerLeft(float changeLayerLeft) {
        this.changeLayerLeft = changeLayerLeft;
    }

    public void setChangeLayerRight(float changeLayerRight) {
        this.changeLayerRight = changeLayerRight;
    }

    public void setChangeLayerTop(float changeLayerTop) {
        this.changeLayerTop = changeLayerTop;
    }

    public void setChangeLayerTopLeftXRadius(float changeLayerTopLeftXRadius) {
        this.changeLayerTopLeftXRadius = changeLayerTopLeftXRadius;
    }

    public void setChangeLayerTopLeftYRadius(float changeLayerTopLeftYRadius) {
        this.changeLayerTopLeftYRadius = changeLayerTopLeftYRadius;
    }

    public void setChangeLayerTopRightXRadius(float changeLayerTopRightXRadius) {
        this.changeLayerTopRightXRadius = changeLayerTopRightXRadius;
    }

    public void setChangeLayerTopRightYRadius(float changeLayerTopRightYRadius) {
        this.changeLayerTopRightYRadius = changeLayerTopRightYRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * No range check here, so a value such as 1.5 is kept and reads back as 1 only through
     * getCoverLayerAlpha.
     */
    public void setCoverLayerAlpha(float coverLayerAlpha) {
        this.coverLayerAlpha = coverLayerAlpha;
    }

    /**
     * Also unchecked; clamping happens only in getLeashAlpha.
     */
    public void setLeashAlpha(float leashAlpha) {
        this.leashAlpha = leashAlpha;
    }

    public void setOtherSidePosX(float otherSidePosX) {
        this.otherSidePosX = otherSidePosX;
    }

    public void setOtherSidePosY(float otherSidePosY) {
        this.otherSidePosY = otherSidePosY;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setTextHeight(float textHeight) {
        this.textHeight = textHeight;
    }

    /**
     * Does the reverse of initShadowInfo and ignores a null animInfo. Calling initShadowInfo and
     * then this method on the same TypeAnimInfo, with no setter calls in between, leaves that
     * object's values unchanged.
     */
    public void setValueToTypeAnimInfo(TypeAnimInfo animInfo) {
        if (animInfo == null) {
            return;
        }
        // The existing RectF objects are changed in place rather than replaced, so any other
        // holder of the same RectF sees the new edges. A null rect stays null, and the four values
        // held here for it are not written anywhere.
        RectF bottomBoardRect = animInfo.mBottomBoardRect;
        if (bottomBoardRect != null) {
            bottomBoardRect.left = this.bottomBoardLeft;
            bottomBoardRect.top = this.bottomBoardTop;
            bottomBoardRect.right = this.bottomBoardRight;
            bottomBoardRect.bottom = this.bottomBoardBottom;
        }
        RectF changeLayerRect = animInfo.mChangeLayerRect;
        if (changeLayerRect != null) {
            changeLayerRect.left = this.changeLayerLeft;
            changeLayerRect.top = this.changeLayerTop;
            changeLayerRect.right = this.changeLayerRight;
            changeLayerRect.bottom = this.changeLayerBottom;
        }
        float[] changeLayerRadius = animInfo.mChangeLayerRadius;
        // Written only when the target array already exists with length 8; this method never
        // allocates or resizes the array.
        if (changeLayerRadius != null && changeLayerRadius.length == 8) {
            changeLayerRadius[0] = this.changeLayerTopLeftXRadius;
            changeLayerRadius[1] = this.changeLayerTopLeftYRadius;
            changeLayerRadius[2] = this.changeLayerTopRightXRadius;
            changeLayerRadius[3] = this.changeLayerTopRightYRadius;
            changeLayerRadius[4] = this.changeLayerBottomRightXRadius;
            changeLayerRadius[5] = this.changeLayerBottomRightYRadius;
            changeLayerRadius[6] = this.changeLayerBottomLeftXRadius;
            changeLayerRadius[7] = this.changeLayerBottomLeftYRadius;
        }
        RectF appDesRect = animInfo.mAppDesRect;
        if (appDesRect != null) {
            appDesRect.left = this.appDesRectLeft;
            appDesRect.top = this.appDesRectTop;
            appDesRect.right = this.appDesRectRight;
            appDesRect.bottom = this.appDesRectBottom;
        }
        // The scalars are always written, as on the read side.
        animInfo.mAppRadius = this.appRadius;
        animInfo.mTextHeight = this.textHeight;
        animInfo.mBottomBoardStrokeWidth = this.mBottomBoardStrokeWidth;
    }

    /**
     * Prints position, scale, the raw cover alpha, the shadow rectangles and radii, the app radius
     * and the text height. It leaves out leashAlpha, cornerRadius, the other-side position and the
     * bottom board stroke width.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MiuiMultiWinAnimInfo{posX=");
        sb.append(this.posX);
        sb.append(", posY=");
        sb.append(this.posY);
        sb.append(", scaleX=");
        sb.append(this.scaleX);
        sb.append(", scaleY=");
        sb.append(this.scaleY);
        sb.append(", coverLayerAlpha=");
        sb.append(this.coverLayerAlpha);
        sb.append(", bottomBoardLeft=");
        sb.append(this.bottomBoardLeft);
        sb.append(", bottomBoardTop=");
        sb.append(this.bottomBoardTop);
        sb.append(", bottomBoardRight=");
        sb.append(this.bottomBoardRight);
        sb.append(", bottomBoardBottom=");
        sb.append(this.bottomBoardBottom);
        sb.append(", changeLayerLeft=");
        sb.append(this.changeLayerLeft);
        sb.append(", changeLayerTop=");
        sb.append(this.changeLayerTop);
        sb.append(", changeLayerRight=");
        sb.append(this.changeLayerRight);
        sb.append(", changeLayerBottom=");
        sb.append(this.changeLayerBottom);
        sb.append(", changeLayerTopLeftXRadius=");
        sb.append(this.changeLayerTopLeftXRadius);
        sb.append(", changeLayerTopLeftYRadius=");
        sb.append(this.changeLayerTopLeftYRadius);
        sb.append(", changeLayerTopRightXRadius=");
        sb.append(this.changeLayerTopRightXRadius);
        sb.append(", changeLayerTopRightYRadius=");
        sb.append(this.changeLayerTopRightYRadius);
        sb.append(", changeLayerBottomRightXRadius=");
        sb.append(this.changeLayerBottomRightXRadius);
        sb.append(", changeLayerBottomRightYRadius=");
        sb.append(this.changeLayerBottomRightYRadius);
        sb.append(", changeLayerBottomLeftXRadius=");
        sb.append(this.changeLayerBottomLeftXRadius);
        sb.append(", changeLayerBottomLeftYRadius=");
        sb.append(this.changeLayerBottomLeftYRadius);
        sb.append(", appDesRectLeft=");
        sb.append(this.appDesRectLeft);
        sb.append(", appDesRectTop=");
        sb.append(this.appDesRectTop);
        sb.append(", appDesRectRight=");
        sb.append(this.appDesRectRight);
        sb.append(", appDesRectBottom=");
        sb.append(this.appDesRectBottom);
        sb.append(", appRadius=");
        sb.append(this.appRadius);
        sb.append(", textHeight=");
        sb.append(this.textHeight);
        sb.append('}');
        return sb.toString();
    }
}
