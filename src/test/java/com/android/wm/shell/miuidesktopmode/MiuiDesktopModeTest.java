/*
 * Drives the desktop-mode and freeform controllers of the SystemUIApplication test graph as the
 * window manager would. Tasks are handed to the shell task organizer, the main looper is idled so
 * posted work runs, and the transactions the root task display area organizer applied are read
 * back. The tests cover the mini-window limit, a task sent behind home and brought back, the
 * support check that overrides the setting, and the desktop-mode binder reached both through its
 * proxy and by a raw transact. State lives in the application's shared singletons, and each test
 * uses its own task ids.
 */
package com.android.wm.shell.miuidesktopmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.provider.SettingsStub;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.sosc.SoScHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

/** Desktop mode: its task housekeeping, its status and its binder. */
@RunWith(RobolectricTestRunner.class)
public class MiuiDesktopModeTest {
    /**
     * Builds a task through SoScHost.task with the given id and windowing mode and a package named
     * after the id, then gives it 500 by 900 bounds at 100, 100.
     */
    private static ActivityManager.RunningTaskInfo task(int taskId, int windowingMode) {
        ActivityManager.RunningTaskInfo info = SoScHost.task(taskId, windowingMode, -1, "com.example.app" + taskId);
        info.configuration.windowConfiguration.setBounds(new Rect(100, 100, 600, 1000));
        return info;
    }

    /** The window manager hands the task to the shell. */
    private static ActivityManager.RunningTaskInfo appear(int taskId, int windowingMode) {
        return appear(task(taskId, windowingMode));
    }

    private static ActivityManager.RunningTaskInfo appear(ActivityManager.RunningTaskInfo info) {
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(info,
                new SurfaceControl.Builder().setName("task" + info.taskId).build());
        // Idling runs whatever the organizer posted to the main looper, so the caller sees the
        // shell state after the task has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    /** The window manager opens a mini window. */
    private static ActivityManager.RunningTaskInfo appearMini(int taskId) {
        // The stack info is attached before the task appears, so the shell sees a mini window from
        // its first callback.
        ActivityManager.RunningTaskInfo info = task(taskId, 5);
        MiuiFreeFormManager.MiuiFreeFormStackInfo stackInfo = new MiuiFreeFormManager.MiuiFreeFormStackInfo();
        stackInfo.stackId = taskId;
        stackInfo.freeFormScale = 0.3f;
        stackInfo.windowState = 1;
        stackInfo.cornerPosition = -1;
        MiuiFrameworkExtras.setMiuiFreeFormStackInfo(info, stackInfo);
        return appear(info);
    }

    // Job 21: mini windows up to the limit stay; the one opened beyond it makes the oldest leave
    // freeform, in one transaction.
    @Test
    public void freeformTasksBeyondTheLimitAreExitedInOneTransaction() {
        // The limit comes from the controller itself, asked with null, so the test follows
        // whatever value it reports.
        int max = SystemUIApplication.getMiuiFreeformModeController().getMaxMiuiFreeFormTaskCount(null);
        List<WindowContainerTransaction> applied = SystemUIApplication.getRootTaskDisplayAreaOrganizer().getAppliedTransactions();
        // Counting from the current size keeps transactions left by earlier tests in the shared
        // organizer out of the assertions.
        int before = applied.size();
        ActivityManager.RunningTaskInfo oldest = appearMini(200);
        for (int i = 1; i < max; i++) {
            appearMini(200 + i);
        }
        // Opening exactly max mini windows applies no transaction.
        assertEquals(before, applied.size());
        // Window max + 1 exceeds the limit and applies one transaction, whose single info change
        // is keyed by the oldest task's token.
        appearMini(200 + max);
        assertEquals(before + 1, applied.size());
        WindowContainerTransaction wct = applied.get(applied.size() - 1);
        Map<IBinder, MiuiFreeFormManager.MiuiFreeFormInfoChange> changes = MiuiFrameworkExtras.getMiuiFreeformInfoChanges(wct);
        assertEquals(1, changes.size());
        MiuiFreeFormManager.MiuiFreeFormInfoChange change = changes.get(oldest.token.asBinder());
        assertEquals(-1, change.mMiuiFreeformMode);
        assertEquals(1.0f, change.mMiuiFreeformScale, 0f);
        assertEquals(8, change.mFreeformChange);
        // The exit: not on top and to the bottom, then no bounds and the undefined windowing mode.
        assertEquals(2, wct.getHierarchyOps().size());
        assertEquals(0, wct.getChanges().get(oldest.token.asBinder()).getWindowingMode());
    }

    // Job 21: a full-screen task sent behind home comes out of that list when it appears again.
    @Test
    public void temporaryFullscreenGoesBehindHomeAndAnAppearedTaskLeavesThatList() {
        MiuiDesktopModeController desktop = SystemUIApplication.getMiuiDesktopModeController();
        ActivityManager.RunningTaskInfo full = appear(400, 1);
        // Moving the task to front through the task stack listener records it in
        // fullscreenTasksInZOrder; the idle lets that posted work finish first.
        SystemUIApplication.getTaskStackListener().onTaskMovedToFront(full);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(400), desktop.mMiuiDesktopModeTaskRepository.fullscreenTasksInZOrder);

        // Exiting puts the task on the behind-home list and applies a transaction with one
        // hierarchy op, which is the last one applied.
        desktop.exitTemporaryFullscreen();
        assertTrue(desktop.mMiuiDesktopTasksController.mFullScreenTasksBehindHome.contains(400));
        WindowContainerTransaction wct = SystemUIApplication.getRootTaskDisplayAreaOrganizer().getAppliedTransactions()
                .get(SystemUIApplication.getRootTaskDisplayAreaOrganizer().getAppliedTransactions().size() - 1);
        assertEquals(1, wct.getHierarchyOps().size());

        // The task comes back as a freeform task: the freeform repository tells the desktop.
        appear(400, 5);
        assertFalse(desktop.mMiuiDesktopTasksController.mFullScreenTasksBehindHome.contains(400));
        assertTrue(MiuiFreeFormManager.wereFullScreenTasksBehindHomeRemoved(400));
        assertTrue(desktop.mMiuiDesktopModeTaskRepository.activeTasks.contains(400));
    }

    // Job 22: on a device without desktop mode it is off, whatever the setting says.
    @Test
    public void desktopModeIsOffWhereItIsNotSupported() {
        // The setting is written as 1 and the looper is idled, so any observer has run before the
        // checks.
        Settings.System.putInt(SystemUIApplication.sContext.getContentResolver(),
                SettingsStub.get().getMiuiDesktopModeSetting(), 1);
        shadowOf(Looper.getMainLooper()).idle();
        // IS_SUPPORTED is false here, and both isActive overloads return false despite the
        // setting.
        assertFalse(MiuiDesktopModeStatus.IS_SUPPORTED);
        assertFalse(MiuiDesktopModeStatus.isActive(SystemUIApplication.sContext));
        assertFalse(MiuiDesktopModeStatus.isActive());
    }

    // Job 23: the desktop-mode binder answers its calls through the proxy.
    @Test
    public void desktopModeBinderAnswersThroughTheProxy() throws Exception {
        Bundle interfaces = new Bundle();
        SystemUIApplication.getShellController().createExternalInterfaces(interfaces);
        // createExternalInterfaces fills the bundle, and the desktop-mode binder is found under
        // its key.
        IBinder binder = interfaces.getBinder(MiuiFreeformModeController.KEY_EXTRA_SHELL_MIUI_DESKTOP_MODE);
        assertNotNull(binder);
        IMiuiDesktopMode proxy = new IMiuiDesktopMode$Stub$Proxy(binder);
        // Each proxy call goes through a transact on the binder. The limit answers 4, and the two
        // void calls only have to return without an exception.
        assertEquals(4, proxy.getMaxNumFreeformDesktopMode());
        proxy.freeformToElude();
        proxy.freeformEludeToShow();

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // A raw transact with this code returns true, and once the reply is rewound to position 0
        // it starts with the interface descriptor string.
        assertTrue(binder.transact(1598968902, data, reply, 0));
        reply.setDataPosition(0);
        assertEquals("com.android.wm.shell.miuidesktopmode.IMiuiDesktopMode", reply.readString());
        // Both parcels come from the pool, so they are recycled once read.
        data.recycle();
        reply.recycle();
    }
}
