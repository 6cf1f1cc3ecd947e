// Stand-in for the host's custom value animations: the editor surface follows the panel's size and offset.
package com.android.systemui.statusbar.phone;

import android.view.SurfaceControl;
import android.view.View;

public abstract class CustomValueAnim {
    /** Moves the editor surface to the scaled panel's offset. */
    public static void animKeyguardEditor(View panel, float width, float translationY, SurfaceControl editorSurface) {
        if (editorSurface != null && editorSurface.isValid()) {
            SurfaceControl.Transaction t = new SurfaceControl.Transaction();
            t.setPosition(editorSurface, 0, translationY).apply();
        }
    }
}
