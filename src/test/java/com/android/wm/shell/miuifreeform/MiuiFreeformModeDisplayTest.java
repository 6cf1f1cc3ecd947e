/*
 * Checks that freeform windows follow display changes. One test sends a rotation through the
 * display controller with a transaction the test owns. It checks that the window's new bounds end
 * up only in that transaction and that, once scaled, they fit the landscape stable area. The other
 * test turns the infinity property off and requests landscape through the control interface. It
 * then follows the fade-out, the recorded show transition, its playback and a frame-by-frame
 * fade-in. That test restores the property in a finally block, so later tests in the same JVM see
 * it on even after a failed assertion.
 */
package com.android.wm.shell.miuifreeform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.Surface;
import android.view.WindowManager;
import android.window.DisplayAreaInfo;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuifreeform.infinitymode.ShadowHostCompositor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;

import miui.app.IMiuiFreeformModeControl;
import miui.app.MiuiFreeFormManager;
import miui.window.HostWindowOrganizer;
import miui.window.MiuiFrameworkExtras;

/** Freeform windows follow the display: rotation re-fits them into the turned screen. */
@RunWith(RobolectricTestRunner.class)
public class MiuiFreeformModeDisplayTest {

    @Test
    public void rotation_refitsEveryWindowIntoTheTurnedScreenInTheCallersTransaction() {
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(81, new Rect(20, 200, 320, 770), 0.5f, 0);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(81);
        Rect portrait = new Rect();
        // The portrait stable bounds are kept only for the failure message.
        FreeformHost.controller().getMiuiFreeformModeDisplayInfo().getDisplayLayout().getStableBounds(portrait);
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // The number of transactions applied so far, so any transaction the rotation sends by
        // itself would show as growth.
        int applied = FreeformHost.applied().size();

        // Display 0 turns from rotation 0 to 90 with no display area info, and the change goes
        // into wct.
        SystemUIApplication.getDisplayController().getChangeController().dispatchOnDisplayChange(
                wct, 0, Surface.ROTATION_0, Surface.ROTATION_90, (DisplayAreaInfo) null);
        // Idling runs work the display change posted before the layout is read again.
        FreeformHost.idle();

        Rect landscape = new Rect();
        FreeformHost.controller().getMiuiFreeformModeDisplayInfo().getDisplayLayout().getStableBounds(landscape);
        assertTrue(portrait + " -> " + landscape, landscape.width() > landscape.height());
        // Only the caller's transaction carries the change; nothing was sent by itself.
        assertEquals(applied, FreeformHost.applied().size());
        WindowContainerTransaction.Change change = wct.getChanges().get(task.token.asBinder());
        assertNotNull(change);
        Rect bounds = change.getConfiguration().windowConfiguration.getBounds();
        // The window-set mask shows the bounds were really set in the change, not only present in
        // its configuration.
        assertTrue((change.getWindowSetMask() & WindowConfiguration.WINDOW_CONFIG_BOUNDS) != 0);
        MiuiFreeFormManager.MiuiFreeFormInfoChange scale =
                MiuiFrameworkExtras.getMiuiFreeformInfoChanges(wct).get(task.token.asBinder());
        // A rotation need not change the scale; without a scale change the window's current scale
        // is used to place it on screen.
        float s = scale != null ? scale.mMiuiFreeformScale : info.getFreeformScale();
        // The on-screen rectangle is the bounds scaled by that scale; it must lie inside the
        // landscape stable bounds.
        Rect shown = MiuiFreeformModeUtils.scaleBounds(new Rect(bounds), s);
        assertTrue(shown + " in " + landscape, landscape.contains(shown));
    }

    @Test
    @Config(shadows = ShadowHostCompositor.class)
    public void orientationRequest_theWindowFadesOutIsSizedForLandscapeAndFadesBackIn() throws Exception {
        ShadowHostCompositor.clear();
        // The plain freeform path: without the infinity feature the window fades out until the
        // window manager brings it back in its new orientation.
        ShadowSystemProperties.override(MiuiInfinityModeStatus.PROPERTY_INFINITE_RADIO, "false");
        try {
            FreeformHost.appear(82, new Rect(20, 200, 320, 770), 0.5f, 0);
            MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(82);
            assertFalse(info.isLandcapeFreeform());

            HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
            // Recorded transition count before the request, so the one the request starts is found
            // at this index.
            int started = host.mStarted.size();
            ((IMiuiFreeformModeControl) MiuiFrameworkExtras.getMiuiFreeformModeControl(
                    SystemUIApplication.getShellTaskOrganizer()))
                    .setRequestedOrientation(82, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Two seconds let the fade-out run to its end.
            FreeformHost.idleFor(2000);

            assertTrue(info.isLandcapeFreeform());
            // After the fade-out the window's animated alpha rests at 0.
            assertEquals(0f, info.getFolmeControl().getFolmeAlpha(), 0.01f);
            assertFalse(info.isInRunningAnimatingList(10));
            // Faded out, the window is sized for landscape and the show transition starts.
            assertEquals(started + 1, host.mStarted.size());
            Object[] start = host.mStarted.get(started);
            assertEquals(1108, start[0]);
            WindowContainerTransaction.Change change =
                    ((WindowContainerTransaction) start[1]).getChanges().get(info.getState().mTaskInfo.token.asBinder());
            Rect landscape = change.getConfiguration().windowConfiguration.getBounds();
            assertTrue(landscape.toShortString(), landscape.width() > landscape.height());
            // The window's stored bounds already equal the landscape bounds the transition asks
            // for.
            assertEquals(landscape, info.getBounds());

            // The window manager plays it; the window fades in again and the transition ends.
            ActivityManager.RunningTaskInfo turned = FreeformHost.freeformTask(82, landscape, info.getFreeformScale(), 0);
            turned.token = info.getState().mTaskInfo.token;
            // Finished count before playing, so the first finish afterwards is read at this index.
            int finished = host.mFinished.size();
            FreeformHost.play((IBinder) start[3], 1108, turned, info.getState().mLeash, WindowManager.TRANSIT_CHANGE,
                    new Rect(20, 200, 320, 770), landscape);
            FreeformHost.idleFor(3000);
            assertTrue(host.mFinished.size() > finished);
            // That first finish belongs to this transition's token.
            assertEquals(start[3], host.mFinished.get(finished)[0]);
            assertEquals(1, FreeformHost.finishes((IBinder) start[3]));
            assertEquals(1f, info.getFolmeControl().getFolmeAlpha(), 0.01f);
            // The window faded in frame by frame, not in one step at the end.
            long leash = ShadowHostCompositor.layerNamed("task82");
            List<Object> alphas = ShadowHostCompositor.applied(leash, "alpha");
            // The last 0 alpha marks where the fade-in starts; for alphas [1.0, 0.4, 0.0, 0.5,
            // 1.0] it is index 2, and the tail [0.0, 0.5, 1.0] has 0.5 between 0.1 and 0.9.
            int showStart = alphas.lastIndexOf(0f);
            assertTrue(alphas.toString(), alphas.subList(showStart, alphas.size()).stream()
                    .anyMatch(a -> (float) a > 0.1f && (float) a < 0.9f));
        } finally {
            ShadowSystemProperties.override(MiuiInfinityModeStatus.PROPERTY_INFINITE_RADIO, "true");
        }
    }
}
