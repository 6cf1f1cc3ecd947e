// Stand-in for the open-source shell library's surface helpers.
package com.android.wm.shell.common;

import android.view.SurfaceControl;
import android.view.SurfaceSession;

/** Surface helpers. */
public class SurfaceUtils {
    /** A hidden black colour layer on top of the host surface, used to dim it. */
    public static SurfaceControl makeDimLayer(SurfaceControl.Transaction t, SurfaceControl host,
            SurfaceSession session) {
        SurfaceControl dimLayer = new SurfaceControl.Builder(session)
                .setParent(host)
                .setColorLayer()
                .setName("Dim layer")
                .setCallsite("SurfaceUtils#makeDimLayer")
                .build();
        t.setLayer(dimLayer, Integer.MAX_VALUE).setColor(dimLayer, new float[] {0f, 0f, 0f});
        return dimLayer;
    }
}
