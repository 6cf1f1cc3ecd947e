/*
 * Checks how the decoration view model reacts to events from outside the window stack: the
 * optimization setting, lock-task changes, rotation animations, the external binder interface and
 * the shell dump. Each test starts from the same fixture, a split-side task that both the shell
 * task organizer and the view model have seen, so a decoration exists for task 41. Most tests push
 * an event into a component reached through SystemUIApplication, idle the main looper, then read
 * view model fields directly.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.SurfaceControl;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuimultiwinswitch.IMultiwinSwitch;
import com.android.wm.shell.miuimultiwinswitch.IMultiwinSwitch$Stub;
import com.android.wm.shell.miuimultiwinswitch.IMultiwinSwitchListener$Stub;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinSwitch;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;
import com.android.wm.shell.transition.Transitions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs 1, 22, 23, 24 and 28: settings, lock-task mode, rotation, the binder and the dump. */
@RunWith(RobolectricTestRunner.class)
public class MultiWinSystemEventsTest {
    private MiuiWindowDecorViewModel mViewModel;
    /**
     * Used to fire change notifications for the optimization setting's URI.
     */
    private ContentResolver mResolver;

    @Before
    public void setUp() {
        mViewModel = SystemUIApplication.getMiuiWindowDecorViewModel();
        mResolver = RuntimeEnvironment.getApplication().getContentResolver();
        MultiWinTestTasks.displayAreaAppeared();
        // A task of a split side, handed over by the window manager and reported by the split
        // screen.
        ActivityManager.RunningTaskInfo task = MultiWinTestTasks.task(41, 6, new Rect(0, 0, 1080, 1180));
        SurfaceControl leash = MultiWinTestTasks.leash(41);
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(task, leash);
        // The same task and leash are also reported to the view model as a split task, which is
        // what the decoration lookups for task 41 depend on.
        mViewModel.onSplitTaskAppeared(task, leash);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void optimizationOffRemovesEveryCaptionAndOnBringsThemBack() {
        // The switch lives as long as the process; in a real one the start runs once, so only
        // this start's view model listens to it.
        List<Runnable> listeners = ReflectionHelpers.getField(MiuiMultiWinSwitch.getInstance(), "mListeners");
        // Everything but the last entry is cleared. With three entries, indices 0 and 1 are
        // removed and index 2, added by this test's start, stays.
        listeners.subList(0, listeners.size() - 1).clear();
        // The property is set before the URI change is fired, so the observer reads the new value
        // when it runs on the looper.
        SystemProperties.set("persist.sys.miui_optimization", "false");
        mResolver.notifyChange(Settings.Secure.getUriFor("miui_optimization"), null);
        ShadowLooper.idleMainLooper();
        assertFalse(MiuiMultiWinSwitch.getInstance().isSupported());
        // With the setting off, support is false and task 41 has no decoration.
        assertNull(mViewModel.getMiuiWindowDecoration(41));

        SystemProperties.set("persist.sys.miui_optimization", "true");
        mResolver.notifyChange(Settings.Secure.getUriFor("miui_optimization"), null);
        ShadowLooper.idleMainLooper();
        assertTrue(MiuiMultiWinSwitch.getInstance().isSupported());
        // Turning the setting back on restores a decoration for the same task.
        assertNotNull(mViewModel.getMiuiWindowDecoration(41));
    }

    /**
     * Job 1: the start asks the host whether the device supports multi-window and gets its answer,
     * not a failed lookup. The switch asks once per process, so this test has a class loader of
     * its own.
     */
    @Test
    @Config(instrumentedPackages = {"com.android.wm.shell.miuimultiwinswitch"})
    public void startGetsTheHostsMultiWindowSupport() {
        // Any message under this tag that begins with supportMultiWindow fails the test, with that
        // message as the assertion text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MiuiMultiWinSwitchUtils")) {
            assertFalse(item.msg, item.msg.startsWith("supportMultiWindow"));
        }
        assertTrue(MiuiMultiWinSwitch.getInstance().isSupported());
    }

    @Test
    public void lockedTaskModeShowsPinToastAndBlocksDrags() {
        SystemUIApplication.getTaskStackListener().onLockTaskModeChanged(ActivityManager.LOCK_TASK_MODE_LOCKED);
        ShadowLooper.idleMainLooper();
        // Once the looper has run, the flag is set and the latest toast must match the pin-mode
        // string resource exactly.
        assertTrue(mViewModel.mIsInLockTaskMode);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.android.wm.shell.R.string.pin_mode_on_toast_old_gesture),
                ShadowToast.getTextOfLatestToast());

        SystemUIApplication.getTaskStackListener().onLockTaskModeChanged(ActivityManager.LOCK_TASK_MODE_NONE);
        ShadowLooper.idleMainLooper();
        assertFalse(mViewModel.mIsInLockTaskMode);
    }

    @Test
    public void rotationListenerFollowsTransitionsAndTimesOut() {
        Transitions transitions = SystemUIApplication.getTransitions();
        // mRotation is forced to -1 before each start, so both starts in this test begin from the
        // same value.
        mViewModel.mRotation = -1;
        // Every registered rotation listener is called, the view model's among them, because the
        // test does not pick out its own.
        for (Object listener : transitions.mRotationAnimationListeners) {
            ((Transitions.IRotationAnimationListener) listener).onRotationAnimationStart();
        }
        assertTrue(mViewModel.mRotationAnimationRunning);
        for (Object listener : transitions.mRotationAnimationListeners) {
            ((Transitions.IRotationAnimationListener) listener).onRotationAnimationEnd();
        }
        assertFalse(mViewModel.mRotationAnimationRunning);

        // A start whose end never comes is cleared after five seconds.
        mViewModel.mRotation = -1;
        for (Object listener : transitions.mRotationAnimationListeners) {
            ((Transitions.IRotationAnimationListener) listener).onRotationAnimationStart();
        }
        // 4900 ms is short of the five-second timeout, and 200 ms more brings the clock to 5100
        // ms, past it. The flag may only flip in the second window.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertTrue(mViewModel.mRotationAnimationRunning);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertFalse(mViewModel.mRotationAnimationRunning);
    }

    @Test
    public void remoteListenerHearsSwitchStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MANAGE_ACTIVITY_TASKS is granted before the external interface is used.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_ACTIVITY_TASKS);
        Bundle interfaces = new Bundle();
        SystemUIApplication.getShellController().createExternalInterfaces(interfaces);
        // The shell controller fills the bundle. The switch binder is taken out by its key and
        // wrapped as a client-side interface.
        IBinder binder = interfaces.getBinder("extra_shell_multiwin_switch");
        IMultiwinSwitch multiwinSwitch = IMultiwinSwitch$Stub.asInterface(binder);
        List<Integer> starts = new ArrayList<>();
        multiwinSwitch.registerMultiwinSwitchListener(new IMultiwinSwitchListener$Stub() {
            @Override
            public void onMultiwinSwitchStart(int type) {
                starts.add(type);
            }

            @Override
            public void onSingleOpenDragStart() {
            }

            @Override
            public void onSingleOpenDragEnd(int position) {
            }
        });
        // Idling lets any posted registration finish before a start is sent.
        ShadowLooper.idleMainLooper();

        mViewModel.onMultiwinSwitchStart(2);
        ShadowLooper.idleMainLooper();
        // Exactly one start of type 2 is expected; a duplicate delivery would give [2, 2] and
        // fail.
        assertEquals(List.of(2), starts);
    }

    @Test
    public void dumpListsTheDecorations() {
        StringWriter out = new StringWriter();
        SystemUIApplication.getShellCommandHandler().dump(new PrintWriter(out, true));
        // The single decoration from setUp, for task 41, gives a size of 1.
        assertTrue(out.toString().contains("WindowDecor size:1"));
    }
}
