/*
 * Drives the drop target window through a launcher-style drag whose clip data carries a pending
 * intent for com.example.app81. The test then inspects the start the host window organizer
 * recorded. setUp creates the drag-and-drop controller, announces the display area, finds the drop
 * target among all window views by its title and reads the display's real size. dropOnTheTopBand
 * dispatches start, location and drop events at mid-width and returns the single new entry in
 * mHost.mStarted. The tests read that entry by index: element 0 as a number, element 1 as a
 * WindowContainerTransaction and element 3 as the binder that the drop transition handler is keyed
 * by.
 */
package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.IBinder;
import android.view.DragEvent;
import android.view.SurfaceControl;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;

import miui.window.HostWindowOrganizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs 16 and 17: an app icon dragged onto the top band morphs and is launched fullscreen. */
@RunWith(RobolectricTestRunner.class)
public class DragAndDropTest {
    private static View dropTarget() {
        // Returns the first view in any window known to the global window manager whose
        // WindowManager layout params have the title MiuiShellDropTarget.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getLayoutParams() instanceof WindowManager.LayoutParams
                    && "MiuiShellDropTarget".contentEquals(
                            ((WindowManager.LayoutParams) view.getLayoutParams()).getTitle())) {
                return view;
            }
        }
        // Throwing instead of returning null makes setUp fail at once when no such window exists.
        throw new AssertionError("no drop target window");
    }

    private static DragEvent drag(int action, float x, float y, ClipDescription description, ClipData data,
            SurfaceControl surface) {
        // Only action, position, description, data and surface vary between events; the remaining
        // arguments are the same zero, null and false values every time.
        return DragEvent.obtain(action, x, y, 0, 0, 0, null, description, data, surface, null, false);
    }

    private HostWindowOrganizer mHost;
    private PendingIntent mPendingIntent;
    private View mTarget;
    private final Point mSize = new Point();

    @Before
    public void setUp() {
        SystemUIApplication.getMiuiDragAndDropController();
        MultiWinTestTasks.displayAreaAppeared();
        ShadowLooper.idleMainLooper();
        mHost = SystemUIApplication.getWindowOrganizer();
        Intent launch = new Intent().setComponent(new ComponentName("com.example.app81", "com.example.app81.Main"));
        mPendingIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, launch,
                PendingIntent.FLAG_IMMUTABLE);
        mTarget = dropTarget();
        // mSize holds the display's real size in pixels, and both the drag positions and the
        // expected shadow size are derived from it.
        mTarget.getContext().getDisplay().getRealSize(mSize);
    }

    /** The launcher drags the app's icon from the bottom to the top band and lets it go there. */
    private Object[] dropOnTheTopBand() {
        ClipDescription description = new ClipDescription("app", new String[] {ClipDescription.MIMETYPE_APPLICATION_ACTIVITY});
        ClipData data = new ClipData(description, new ClipData.Item(
                new Intent().putExtra(ClipDescription.EXTRA_PENDING_INTENT, mPendingIntent)));
        SurfaceControl surface = new SurfaceControl.Builder().setName("drag").setBufferSize(100, 100).build();
        // The drag runs at mid-width. On a display 1080 wide, for example, x is 540, starting at
        // 10 px above the bottom edge and ending at y = 5.
        float x = mSize.x / 2f;
        // The count is taken before the drag, so that exactly one new start can be checked for and
        // fetched by index afterwards.
        int started = mHost.mStarted.size();

        // The start event must return true, because a view that declines ACTION_DRAG_STARTED
        // receives no later location or drop events.
        assertTrue(mTarget.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, x, mSize.y - 10, description, data, surface)));
        // The location event carries no description or data; only its position near the top edge
        // matters.
        mTarget.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_LOCATION, x, 5, null, null, null));
        assertTrue(mTarget.dispatchDragEvent(drag(DragEvent.ACTION_DROP, x, 5, null, data, null)));
        // One second of looper time lets work posted for later by the drop run before the starts
        // are counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(started + 1, mHost.mStarted.size());
        return mHost.mStarted.get(started);
    }

    /** Job 16. */
    @Test
    public void iconDroppedOnTheTopBandStartsTheFullscreenDrop() {
        Object[] drop = dropOnTheTopBand();
        // Element 0 of the recorded start must equal 11000.
        assertEquals(11000, drop[0]);
        WindowContainerTransaction.HierarchyOp op = ((WindowContainerTransaction) drop[1]).getHierarchyOps().get(0);
        // The first hierarchy op of the transaction in element 1 must carry the same pending
        // intent that was put into the clip data.
        assertEquals(mPendingIntent, op.getPendingIntent());
    }

    /** Job 17: over the top band the shadow grows from the icon into the fullscreen shape. */
    @Test
    public void shadowOverTheTopBandTakesTheFullscreenShape() throws Exception {
        Object[] drop = dropOnTheTopBand();
        // The shadow is taken from the drop transition registered under the binder in element 3 of
        // the start.
        MiuiDragShadow shadow = SystemUIApplication.getMiuiDropTransitionHandler()
                .getDropTransition((IBinder) drop[3]).mDragShadow;
        RectF rect = shadow.getCurrentRect();
        // Polls for at most 3 s of wall time, each round advancing the looper by 16 ms and
        // sleeping 20 ms, until the width is within 1 px of half the display width. Bounding the
        // loop by time lets the asserts below report a size that never arrives.
        for (long end = System.currentTimeMillis() + 3000;
                Math.abs(rect.width() - mSize.x / 2f) > 1 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            rect = shadow.getCurrentRect();
        }
        // Half the display in each dimension: on a 1080 by 2400 display the shadow must end at 540
        // by 1200, within 1 px.
        assertEquals(mSize.x / 2f, rect.width(), 1f);
        assertEquals(mSize.y / 2f, rect.height(), 1f);
    }
}
