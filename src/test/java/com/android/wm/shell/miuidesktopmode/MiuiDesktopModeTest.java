package com.android.wm.shell.miuidesktopmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.provider.SettingsStub;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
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

/** Desktop mode: its task housekeeping, its animation gate, its status and its binder. */
@RunWith(RobolectricTestRunner.class)
public class MiuiDesktopModeTest {
    private static ActivityManager.RunningTaskInfo task(int taskId, int windowingMode) {
        ActivityManager.RunningTaskInfo info = SoScHost.task(taskId, windowingMode, -1, "com.example.app" + taskId);
        info.configuration.windowConfiguration.setBounds(new Rect(100, 100, 600, 1000));
        return info;
    }

    /** The window manager hands the task to the shell. */
    private static ActivityManager.RunningTaskInfo appear(int taskId, int windowingMode) {
        ActivityManager.RunningTaskInfo info = task(taskId, windowingMode);
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(info,
                new SurfaceControl.Builder().setName("task" + taskId).build());
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    // Job 21: mini freeform tasks beyond the limit are exited together, in one transaction.
    @Test
    public void freeformTasksBeyondTheLimitAreExitedInOneTransaction() {
        MiuiDesktopModeController desktop = SystemUIApplication.getMiuiDesktopModeController();
        MiuiFreeformModeController freeform = desktop.mMiuiFreeformModeController;
        int max = freeform.getMaxMiuiFreeFormTaskCount(null);
        int count = max + 2;
        for (int i = 0; i < count; i++) {
            appear(200 + i, 5);
            desktop.mMiuiDesktopTasksController.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(200 + i).setMode(1);
        }
        List<WindowContainerTransaction> applied = SystemUIApplication.getRootTaskDisplayAreaOrganizer().getAppliedTransactions();
        int before = applied.size();
        desktop.mMiuiDesktopTasksController.checkMiuiFreeFormStacksNum(null);
        assertEquals(before + 1, applied.size());
        WindowContainerTransaction wct = applied.get(applied.size() - 1);
        Map<IBinder, MiuiFreeFormManager.MiuiFreeFormInfoChange> changes = MiuiFrameworkExtras.getMiuiFreeformInfoChanges(wct);
        assertEquals(2, changes.size());
        for (MiuiFreeFormManager.MiuiFreeFormInfoChange change : changes.values()) {
            assertEquals(-1, change.mMiuiFreeformMode);
            assertEquals(1.0f, change.mMiuiFreeformScale, 0f);
            assertEquals(8, change.mFreeformChange);
        }
        // Each exit: not on top and to the bottom, then no bounds and the undefined windowing mode.
        assertEquals(2 * 2, wct.getHierarchyOps().size());
        assertEquals(2, wct.getChanges().size());
        for (WindowContainerTransaction.Change c : wct.getChanges().values()) {
            assertEquals(0, c.getWindowingMode());
        }
    }

    // Job 21 rule: at or under the limit nothing is exited.
    @Test
    public void freeformTasksWithinTheLimitStay() {
        MiuiDesktopModeController desktop = SystemUIApplication.getMiuiDesktopModeController();
        appear(300, 5);
        desktop.mMiuiDesktopTasksController.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(300).setMode(1);
        int before = SystemUIApplication.getRootTaskDisplayAreaOrganizer().getAppliedTransactions().size();
        desktop.mMiuiDesktopTasksController.checkMiuiFreeFormStacksNum(null);
        assertEquals(before, SystemUIApplication.getRootTaskDisplayAreaOrganizer().getAppliedTransactions().size());
    }

    // Job 21: a full-screen task sent behind home comes out of that list when it appears again.
    @Test
    public void temporaryFullscreenGoesBehindHomeAndAnAppearedTaskLeavesThatList() {
        MiuiDesktopModeController desktop = SystemUIApplication.getMiuiDesktopModeController();
        ActivityManager.RunningTaskInfo full = appear(400, 1);
        SystemUIApplication.getTaskStackListener().onTaskMovedToFront(full);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(400), desktop.mMiuiDesktopModeTaskRepository.fullscreenTasksInZOrder);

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

    // Job 20: the desktop animation plays only transitions it was told of, and only with a task
    // it has pending; it joins the player when the shell starts.
    @Test
    public void desktopAnimationOnlyPlaysItsPendingTransitions() {
        MiuiDesktopModeAnimation animation = SystemUIApplication.getMiuiDesktopModeAnimation();
        assertTrue(SystemUIApplication.getTransitions().mHandlers.contains(animation));
        assertEquals(5, animation.getTransitionType());
        IBinder token = new Binder();
        TransitionInfo info = new TransitionInfo(21000, 0);
        TransitionInfo.Change change = new TransitionInfo.Change(null, new SurfaceControl.Builder().setName("t").build());
        change.setMode(6);
        change.setTaskInfo(task(500, 5));
        info.addChange(change);
        SurfaceControl.Transaction startT = mock(SurfaceControl.Transaction.class);
        assertFalse(animation.canHandleTransition(token, info));
        assertFalse(animation.startAnimation(token, info, startT, startT, (wct, cb) -> { }));

        animation.mPendingTransitionTokens.add(token);
        assertTrue(animation.canHandleTransition(token, info));
        // Nothing is pending for task 500, so the transition is left to others and forgotten.
        assertFalse(animation.startAnimation(token, info, startT, startT, (wct, cb) -> { }));
        assertFalse(animation.canHandleTransition(token, info));
        assertEquals(null, animation.handleRequest(token, null));
    }

    // Job 22: on a device without desktop mode it is off, whatever the setting says.
    @Test
    public void desktopModeIsOffWhereItIsNotSupported() {
        Settings.System.putInt(SystemUIApplication.sContext.getContentResolver(),
                SettingsStub.get().getMiuiDesktopModeSetting(), 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MiuiDesktopModeStatus.IS_SUPPORTED);
        assertFalse(MiuiDesktopModeStatus.isActive(SystemUIApplication.sContext));
        assertFalse(MiuiDesktopModeStatus.isActive());
    }

    // Job 23: the desktop-mode binder answers its calls through the proxy.
    @Test
    public void desktopModeBinderAnswersThroughTheProxy() throws Exception {
        Bundle interfaces = new Bundle();
        SystemUIApplication.getShellController().createExternalInterfaces(interfaces);
        IBinder binder = interfaces.getBinder(MiuiFreeformModeController.KEY_EXTRA_SHELL_MIUI_DESKTOP_MODE);
        assertNotNull(binder);
        IMiuiDesktopMode proxy = new IMiuiDesktopMode$Stub$Proxy(binder);
        assertEquals(4, proxy.getMaxNumFreeformDesktopMode());
        proxy.freeformToElude();
        proxy.freeformEludeToShow();

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        assertTrue(binder.transact(1598968902, data, reply, 0));
        reply.setDataPosition(0);
        assertEquals("com.android.wm.shell.miuidesktopmode.IMiuiDesktopMode", reply.readString());
        data.recycle();
        reply.recycle();
    }
}
