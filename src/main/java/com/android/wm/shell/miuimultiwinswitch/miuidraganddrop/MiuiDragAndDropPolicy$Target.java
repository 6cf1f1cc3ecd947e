/*
 * Describes one drop target by a type code, a hot-region Rect and a supported flag. The codes are
 * -1 for none, 0 and 1 for the left and right split sides, 2 for freeform and 3 for fullscreen;
 * type and supported are final, but hotRegion can be reassigned.
 */
package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

import android.graphics.Rect;

class MiuiDragAndDropPolicy$Target {
    static final int TYPE_FREEFORM = 2;
    static final int TYPE_FULLSCREEN = 3;
    static final int TYPE_NONE = -1;
    static final int TYPE_SPLIT_LEFT = 0;
    static final int TYPE_SPLIT_RIGHT = 1;
    Rect hotRegion;
    final boolean supported;
    final int type;

    public MiuiDragAndDropPolicy$Target(int type, Rect hotRegion, boolean supported) {
        this.type = type;
        this.hotRegion = hotRegion;
        this.supported = supported;
    }

    /**
     * Gives each of the four real types a fixed Chinese label; TYPE_NONE or any other code falls
     * through to null, so callers must handle a null result.
     */
    public String getState() {
        int type = this.type;
        if (type == 3) {
            return "全屏";
        }
        if (type == 2) {
            return "小窗";
        }
        if (type == 0) {
            return "左分屏";
        }
        if (type == 1) {
            return "右分屏";
        }
        return null;
    }

    @Override
    public String toString() {
        return "Target{type=" + this.type + ", hotRegion=" + this.hotRegion + ", supported=" + this.supported + '}';
    }
}
