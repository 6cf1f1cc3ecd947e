// Stand-in for the phone maker's freeform control interface, which the window manager calls on the shell.
package miui.app;

import android.graphics.Region;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** What the window manager asks of the shell's freeform windows. */
public interface IMiuiFreeformModeControl extends IInterface {
    void moveToFront(int taskId, String reason);

    void unPinFloatingWindowForActive(int taskId);

    void fromFulltoFreeform();

    void setMiuiFreeFormTouchExcludeRegion(Region region, Region decorRegion);

    void allFreeformFormFreefromToMini();

    void fromFreefromToMini(int taskId);

    void freeformFullscreenTask(int taskId);

    void fullscreenFreeformTask(int taskId);

    void fromSoscToFreeform(int taskId);

    void freeformKillAll();

    void showFreeform(int taskId);

    void setRequestedOrientation(int taskId, int orientation);

    void restoreMiniToFreeformMode(int taskId);

    void onImeVisibilityChanged(boolean visible, int height);

    void autoLayoutOthersIfNeed(int taskId);

    boolean isInInfiniteDragTaskResizeAnim(int taskId);

    void removeFreeformParamsForAutoLayout(int taskId);

    boolean adjustBoundsAndScaleIfNeeded(int taskId);

    /** The shell's side of the interface; the window manager calls it in process. */
    abstract class Stub extends Binder implements IMiuiFreeformModeControl {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
