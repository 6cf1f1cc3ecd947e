// Stand-in for the phone maker's Surface.attachAndQueueBuffer(GraphicBuffer), which android-all lacks.
package miui.util;

import android.graphics.GraphicBuffer;
import android.hardware.HardwareBuffer;
import android.view.Surface;

public class SurfaceUtils {
    public static void attachAndQueueBuffer(Surface surface, GraphicBuffer buffer) {
        surface.attachAndQueueBufferWithColorSpace(HardwareBuffer.createFromGraphicBuffer(buffer), null);
    }
}
