package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Point;
import android.view.DragEvent;
import android.view.SurfaceControl;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;

import miui.window.HostWindowOrganizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 16: an app icon dropped on the top band is launched fullscreen through a drop transition. */
@RunWith(RobolectricTestRunner.class)
public class DragAndDropTest {
    private static View dropTarget() {
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getLayoutParams() instanceof WindowManager.LayoutParams
                    && "MiuiShellDropTarget".contentEquals(
                            ((WindowManager.LayoutParams) view.getLayoutParams()).getTitle())) {
                return view;
            }
        }
        throw new AssertionError("no drop target window");
    }

    private static DragEvent drag(int action, float x, float y, ClipDescription description, ClipData data,
            SurfaceControl surface) {
        return DragEvent.obtain(action, x, y, 0, 0, 0, null, description, data, surface, null, false);
    }

    @Test
    public void iconDroppedOnTheTopBandStartsTheFullscreenDrop() {
        SystemUIApplication.getMiuiDragAndDropController();
        MultiWinTestTasks.displayAreaAppeared();
        ShadowLooper.idleMainLooper();
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        Intent launch = new Intent().setComponent(new ComponentName("com.example.app81", "com.example.app81.Main"));
        PendingIntent pendingIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, launch,
                PendingIntent.FLAG_IMMUTABLE);
        ClipDescription description = new ClipDescription("app", new String[] {ClipDescription.MIMETYPE_APPLICATION_ACTIVITY});
        ClipData data = new ClipData(description, new ClipData.Item(
                new Intent().putExtra(ClipDescription.EXTRA_PENDING_INTENT, pendingIntent)));
        SurfaceControl surface = new SurfaceControl.Builder().setName("drag").setBufferSize(100, 100).build();
        View target = dropTarget();
        // The top band of the display, whatever its size.
        Point size = new Point();
        target.getContext().getDisplay().getRealSize(size);
        float x = size.x / 2f;
        int started = host.mStarted.size();

        assertTrue(target.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, x, size.y - 10, description, data, surface)));
        target.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_LOCATION, x, 5, null, null, null));
        assertTrue(target.dispatchDragEvent(drag(DragEvent.ACTION_DROP, x, 5, null, data, null)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(started + 1, host.mStarted.size());
        Object[] drop = host.mStarted.get(started);
        assertEquals(11000, drop[0]);
        WindowContainerTransaction.HierarchyOp op = ((WindowContainerTransaction) drop[1]).getHierarchyOps().get(0);
        assertNotNull(op.getPendingIntent());
        assertEquals(pendingIntent, op.getPendingIntent());
    }
}
