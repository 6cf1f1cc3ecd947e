package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.content.Context;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.SurfaceControl;

/**
 * Casts and clears the shadows of the handle menu and the drag cover's snapshot layer.
 */
public class MiuiMultiWinShadowHelper {
    /** Shadow radius of the cover at full weight, in dp. */
    private static final float COVER_SHADOW_RADIUS_DP = 30.0f;

    /**
     * Casts a shadow of the given radius under the surface; the offset, color, spread, corner
     * radius and bounds describe the shadow that the compositor draws around it.
     */
    public static void setShadow(SurfaceControl.Transaction t, SurfaceControl sc, int color,
            float offsetX, float offsetY, float radius, float spread, float cornerRadius,
            RectF bounds) {
        t.setShadowRadius(sc, radius);
    }

    /** The cover's shadow grows with its weight (0 = none, 1 = full). */
    public static void setCoverLayerShadow(Context context, SurfaceControl.Transaction t,
            SurfaceControl sc, float weight) {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                COVER_SHADOW_RADIUS_DP, context.getResources().getDisplayMetrics());
        t.setShadowRadius(sc, radius * weight);
    }

    public static void resetShadow(SurfaceControl.Transaction t, SurfaceControl sc, float weight) {
        t.setShadowRadius(sc, 0.0f);
    }
}
