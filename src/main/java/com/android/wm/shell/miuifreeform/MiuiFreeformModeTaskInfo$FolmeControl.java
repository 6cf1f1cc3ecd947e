package com.android.wm.shell.miuifreeform;

import android.graphics.RectF;
import android.util.Slog;

import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.TypeAnimInfo;

/**
 * Per-task animation values. Folme transform setters ignore NaN and keep the last good value. All
 * other setters store input unchecked. initShadowInfo and setValueToTypeAnimInfo copy shadow
 * geometry to and from a TypeAnimInfo.
 */
public class MiuiFreeformModeTaskInfo$FolmeControl {
    private float appDesRectBottom;
    private float appDesRectLeft;
    private float appDesRectRight;
    private float appDesRectTop;
    private float appRadius;
    private float bottomBoardBottom;
    private float bottomBoardLeft;
    private float bottomBoardRight;
    private float bottomBoardTop;
    private float changeLayerBottom;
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
    private float clipXWidth;
    private float clipYHeight;
    private float cornerRadius;
    private float coverLayerAlpha;
    private float lCAlpha;
    private float lCDegreeRange;
    private float lCRadius;
    private float lCThickness;
    private float lCornerX;
    private float lCornerY;
    private float leashAlpha;
    private float mFolmeAlpha;
    private float mFolmePosX;
    private float mFolmePosY;
    private float mFolmePosZ;
    /**
     * Public, unlike the other fields, and copied both ways by initShadowInfo and
     * setValueToTypeAnimInfo.
     */
    public float mBottomBoardStrokeWidth;
    private float mFolmeRotateX;
    private float mFolmeRotateY;
    private float mFolmeRotateZ;
    /**
     * Scale defaults to 1 so a control that was never set applies no scaling. Position and
     * rotation default to 0.
     */
    private float mFolmeScaleX = 1.0f;
    private float mFolmeScaleY = 1.0f;
    private float mFolmeStrokeThickness;
    private float radius;
    private float rCAlpha;
    private float rCDegreeRange;
    private float rCRadius;
    private float rCThickness;
    private float rCornerX;
    private float rCornerY;
    private float shadowAlpha;
    private float shadowDispersion;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private float shadowRadius;
    private float textHeight;

    /**
     * Starts fully opaque for the Folme and leash alpha, and with the cover layer fully
     * transparent.
     */
    public MiuiFreeformModeTaskInfo$FolmeControl() {
        this.mFolmeAlpha = 1.0f;
        this.leashAlpha = 1.0f;
        this.coverLayerAlpha = 0.0f;
    }

    public void setFolmePosX(float folmePosX) {
        // A NaN is dropped and logged with the value it would have replaced, so one bad animation
        // frame cannot corrupt the stored position. Only NaN is checked; infinities are stored.
        if (Float.isNaN(folmePosX)) {
            Slog.w("MiuiFreeformModeTaskInfo", "setFolmePosX: folmePosX is NaN! mFolmePosX=" + this.mFolmePosX);
            return;
        }
        this.mFolmePosX = folmePosX;
    }

    public float getFolmePosX() {
        return this.mFolmePosX;
    }

    public void setFolmePosY(float folmePosY) {
        if (Float.isNaN(folmePosY)) {
            Slog.w("MiuiFreeformModeTaskInfo", "setFolmePosY: folmePosY is NaN! mFolmePosY=" + this.mFolmePosY);
            return;
        }
        this.mFolmePosY = folmePosY;
    }

    public float getFolmePosY() {
        return this.mFolmePosY;
    }

    public void setFolmePosZ(float folmePosZ) {
        if (Float.isNaN(folmePosZ)) {
            Slog.w("MiuiFreeformModeTaskInfo", "setFolmePosZ: folmePosZ is NaN! mFolmePosZ=" + this.mFolmePosZ);
            return;
        }
        this.mFolmePosZ = folmePosZ;
    }

    public float getFolmePosZ() {
        return this.mFolmePosZ;
    }

    public void setFolmeRotateX(float folmeRotateX) {
        // Same NaN guard as setFolmePosX.
        if (Float.isNaN(folmeRotateX)) {
            Slog.w("MiuiFreeformModeTaskInfo", "setFolmeRotateX: folmeRotateX is NaN! mFolmeRotateX=" + this.mFolmeRotateX);
            return;
        }
        this.mFolmeRotateX = folmeRotateX;
    }

    public float getFolmeRotateX() {
        return this.mFolmeRotateX;
    }

    public void setFolmeRotateY(float folmeRotateY) {
        if (Float.isNaN(folmeRotateY)) {
            Slog.w("MiuiFreeformModeTaskInfo", "setFolmeRotateY: folmeRotateY is NaN! mFolmeRotateY=" + this.mFolmeRotateY);
            return;
        }
        this.mFolmeRotateY = folmeRotateY;
    }

    public float getFolmeRotateY() {
        return this.mFolmeRotateY;
    }

    public void setFolmeRotateZ(float folmeRotateZ) {
        if (Float.isNaN(folmeRotateZ)) {
            Slog.w("MiuiFreeformModeTaskInfo", "setFolmeRotateZ: folmeRotateZ is NaN! mFolmeRotateZ=" + this.mFolmeRotateZ);
            return;
        }
        this.mFolmeRotateZ = folmeRotateZ;
    }

    public float getFolmeRotateZ() {
        return this.mFolmeRotateZ;
    }

    public void setFolmeScaleX(float folmeScaleX) {
        // Same NaN guard. A rejected value leaves the previous scale, which is 1 if none was ever
        // set.
        if (Float.isNaN(folmeScaleX)) {
            Slog.w("MiuiFreeformModeTaskInfo", "setFolmeScaleX: folmeScaleX is NaN! mFolmeScaleX=" + this.mFolmeScaleX);
            return;
        }
        this.mFolmeScaleX = folmeScaleX;
    }

    public float getFolmeScaleX() {
        return this.mFolmeScaleX;
    }

    public void setFolmeScaleY(float folmeScaleY) {
        if (Float.isNaN(folmeScaleY)) {
            Slog.w("MiuiFreeformModeTaskInfo", "setFolmeScaleY: folmeScaleY is NaN! mFolmeScaleY=" + this.mFolmeScaleY);
            return;
        }
        this.mFolmeScaleY = folmeScaleY;
    }

    public float getFolmeScaleY() {
        return this.mFolmeScaleY;
    }

    public void setFolmeAlpha(float folmeAlpha) {
        // Same NaN guard. There is no range check here, unlike the clamped getters for leash and
        // cover alpha.
        if (Float.isNaN(folmeAlpha)) {
            Slog.w("MiuiFreeformModeTaskInfo", "setFolmeAlpha: folmeAlpha is NaN! mFolmeAlpha=" + this.mFolmeAlpha);
            return;
        }
        this.mFolmeAlpha = folmeAlpha;
    }

    public float getFolmeAlpha() {
        return this.mFolmeAlpha;
    }

    /**
     * Clip, corner and shadow setters have no NaN guard or range check.
     */
    public void setClipXWidth(float clipXWidth) {
        this.clipXWidth = clipXWidth;
    }

    public float getClipXWidth() {
        return this.clipXWidth;
    }

    public void setClipYHeight(float clipYHeight) {
        this.clipYHeight = clipYHeight;
    }

    public float getClipYHeight() {
        return this.clipYHeight;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public float getCornerRadius() {
        return this.cornerRadius;
    }

    /**
     * Stored unclamped; clamping happens only on read. For example, setting 1.3 reads back as 1.0
     * and setting -0.2 reads back as 0.0.
     */
    public void setCoverLayerAlpha(float coverLayerAlpha) {
        this.coverLayerAlpha = coverLayerAlpha;
    }

    // Clamped to [0, 1].
    public float getCoverLayerAlpha() {
        float f = this.coverLayerAlpha;
        // Both comparisons are false for NaN, so a NaN stored here is returned unchanged.
        if (this.coverLayerAlpha < 0.0f) {
            f = 0.0f;
        }
        if (f > 1.0f) {
            return 1.0f;
        }
        return f;
    }

    public void setLeashAlpha(float leashAlpha) {
        this.leashAlpha = leashAlpha;
    }

    // Clamped to [0, 1].
    public float getLeashAlpha() {
        float f = this.leashAlpha;
        // As with the cover alpha, NaN passes through both checks unchanged.
        if (this.leashAlpha < 0.0f) {
            f = 0.0f;
        }
        if (f > 1.0f) {
            return 1.0f;
        }
        return f;
    }

    public void setShadowAlpha(float shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
    }

    public float getShadowAlpha() {
        return this.shadowAlpha;
    }

    public void setShadowDispersion(float shadowDispersion) {
        this.shadowDispersion = shadowDispersion;
    }

    public float getShadowDispersion() {
        return this.shadowDispersion;
    }

    public void setShadowOffsetX(float shadowOffsetX) {
        this.shadowOffsetX = shadowOffsetX;
    }

    public float getShadowOffsetX() {
        return this.shadowOffsetX;
    }

    public void setShadowOffsetY(float shadowOffsetY) {
        this.shadowOffsetY = shadowOffsetY;
    }

    public float getShadowOffsetY() {
        return this.shadowOffsetY;
    }

    /**
     * Sets the value that getShadowRadius returns.
     */
    public void setShadowRaidus(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public float getShadowRadius() {
        return this.shadowRadius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return this.radius;
    }

    public void setFolmeStrokeThickness(float folmeStrokeThickness) {
        this.mFolmeStrokeThickness = folmeStrokeThickness;
    }

    public float getFolmeStrokeThickness() {
        return this.mFolmeStrokeThickness;
    }

    /**
     * Copies geometry out of animInfo. A null animInfo does nothing. A null rect leaves its four
     * fields at their previous values, or 0 if never set.
     */
    public void initShadowInfo(TypeAnimInfo animInfo) {
        if (animInfo != null) {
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
            // Read only when there are exactly 8 entries: x,y radius pairs for the top-left,
            // top-right, bottom-right and bottom-left corners, the same order Path.addRoundRect
            // uses. Any other length keeps the old radii.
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
            // These scalars are copied whenever animInfo is non-null, with no null or NaN check.
            this.appRadius = animInfo.mAppRadius;
            this.textHeight = animInfo.mTextHeight;
            this.mBottomBoardStrokeWidth = animInfo.mBottomBoardStrokeWidth;
        }
    }

    /**
     * Writes the stored values back into the objects animInfo already holds, mutating them in
     * place. A rect that is null in animInfo stays null, and its stored values are not written.
     */
    public void setValueToTypeAnimInfo(TypeAnimInfo animInfo) {
        if (animInfo != null) {
            RectF bottomBoardRect = animInfo.mBottomBoardRect;
            if (bottomBoardRect != null) {
                bottomBoardRect.left = this.bottomBoardLeft;
                animInfo.mBottomBoardRect.top = this.bottomBoardTop;
                animInfo.mBottomBoardRect.right = this.bottomBoardRight;
                animInfo.mBottomBoardRect.bottom = this.bottomBoardBottom;
            }
            RectF changeLayerRect = animInfo.mChangeLayerRect;
            if (changeLayerRect != null) {
                changeLayerRect.left = this.changeLayerLeft;
                animInfo.mChangeLayerRect.top = this.changeLayerTop;
                animInfo.mChangeLayerRect.right = this.changeLayerRight;
                animInfo.mChangeLayerRect.bottom = this.changeLayerBottom;
            }
            float[] changeLayerRadius = animInfo.mChangeLayerRadius;
            // The 8-entry rule from initShadowInfo applies here too. An array of any other length
            // is left untouched.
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
                animInfo.mAppDesRect.top = this.appDesRectTop;
                animInfo.mAppDesRect.right = this.appDesRectRight;
                animInfo.mAppDesRect.bottom = this.appDesRectBottom;
            }
            animInfo.mAppRadius = this.appRadius;
            animInfo.mTextHeight = this.textHeight;
            animInfo.mBottomBoardStrokeWidth = this.mBottomBoardStrokeWidth;
        }
    }

    /**
     * The rC and lC setters store values as given, with no NaN guard or clamping.
     */
    public void setrCAlpha(float rCAlpha) {
        this.rCAlpha = rCAlpha;
    }

    public float getrCAlpha() {
        return this.rCAlpha;
    }

    public void setrCRadius(float rCRadius) {
        this.rCRadius = rCRadius;
    }

    public float getrCRadius() {
        return this.rCRadius;
    }

    public void setrCThickness(float rCThickness) {
        this.rCThickness = rCThickness;
    }

    public float getrCThickness() {
        return this.rCThickness;
    }

    public void setrCornerX(float rCornerX) {
        this.rCornerX = rCornerX;
    }

    public float getrCornerX() {
        return this.rCornerX;
    }

    public void setrCornerY(float rCornerY) {
        this.rCornerY = rCornerY;
    }

    public float getrCornerY() {
        return this.rCornerY;
    }

    public void setrCDegreeRange(float rCDegreeRange) {
        this.rCDegreeRange = rCDegreeRange;
    }

    public float getrCDegreeRange() {
        return this.rCDegreeRange;
    }

    public void setlCAlpha(float lCAlpha) {
        this.lCAlpha = lCAlpha;
    }

    public float getlCAlpha() {
        return this.lCAlpha;
    }

    public void setlCRadius(float lCRadius) {
        this.lCRadius = lCRadius;
    }

    public float getlCRadius() {
        return this.lCRadius;
    }

    public void setlCThickness(float lCThickness) {
        this.lCThickness = lCThickness;
    }

    public float getlCThickness() {
        return this.lCThickness;
    }

    public void setlCornerX(float lCornerX) {
        this.lCornerX = lCornerX;
    }

    public float getlCornerX() {
        return this.lCornerX;
    }

    public void setlCornerY(float lCornerY) {
        this.lCornerY = lCornerY;
    }

    public float getlCornerY() {
        return this.lCornerY;
    }

    public void setlCDegreeRange(float lCDegreeRange) {
        this.lCDegreeRange = lCDegreeRange;
    }

    public float getlCDegreeRange() {
        return this.lCDegreeRange;
    }

    /**
     * Lists only the Folme transform and alpha values. Shadow, clip, corner and cover values are
     * left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FolmeControl{FolmePosX=");
        sb.append(this.mFolmePosX);
        sb.append(", FolmePosY=");
        sb.append(this.mFolmePosY);
        sb.append(", FolmePosZ=");
        sb.append(this.mFolmePosZ);
        sb.append(", FolmeRotateX=");
        sb.append(this.mFolmeRotateX);
        sb.append(", FolmeRotateY=");
        sb.append(this.mFolmeRotateY);
        sb.append(", FolmeRotateZ=");
        sb.append(this.mFolmeRotateZ);
        sb.append(", FolmeScaleX=");
        sb.append(this.mFolmeScaleX);
        sb.append(", FolmeScaleY=");
        sb.append(this.mFolmeScaleY);
        sb.append(", FolmeAlpha=");
        sb.append(this.mFolmeAlpha);
        sb.append('}');
        return sb.toString();
    }
}
