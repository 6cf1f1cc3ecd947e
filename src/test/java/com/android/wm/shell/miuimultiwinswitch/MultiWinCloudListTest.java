/*
 * Checks that a package named in the cloud dot block list is set up with its has-dot flag false,
 * while other packages get true. The test writes the list into a global setting and then lets two
 * tasks appear through the shell task organizer. hasDotOnAppear reads the flag back from the
 * transactions the organizer applied for each task's token. Task ids map to package names through
 * MultiWinTestTasks.task, so the ids 42 and 43 decide which package is listed.
 */
package com.android.wm.shell.miuimultiwinswitch;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.provider.Settings;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;

import com.android.wm.shell.ShellTaskOrganizer;
import miui.window.MiuiFrameworkExtras;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 26: a cloud dot block list keeps the top caption off the listed app's task. */
@RunWith(RobolectricTestRunner.class)
public class MultiWinCloudListTest {
    /**
     * Counts the applied transactions first and scans only those added after the appearance, so
     * flags applied for task 42 are not read again when task 43 is checked. Returns null when no
     * new transaction carries a flag for the task's token.
     */
    private Boolean hasDotOnAppear(int taskId) {
        ShellTaskOrganizer organizer = SystemUIApplication.getShellTaskOrganizer();
        ActivityManager.RunningTaskInfo task =
                MultiWinTestTasks.task(taskId, 5, new Rect(100, 300, 700, 1300));
        int applied = organizer.getAppliedTransactions().size();
        organizer.onTaskAppeared(task, MultiWinTestTasks.leash(taskId));
        ShadowLooper.idleMainLooper();
        Boolean hasDot = null;
        List<WindowContainerTransaction> all = organizer.getAppliedTransactions();
        for (WindowContainerTransaction wct : all.subList(applied, all.size())) {
            Boolean dot = MiuiFrameworkExtras.getHasDot(wct, task.token);
            // Null results are skipped, so a later transaction without the flag does not erase an
            // earlier one; among the rest, the last flag wins.
            if (dot != null) {
                hasDot = dot;
            }
        }
        return hasDot;
    }

    @Test
    public void cloudDotBlackListHidesTheListedAppsDot() {
        // The returned view model is not used; the call is made before the display area appears
        // and the setting is written.
        SystemUIApplication.getMiuiWindowDecorViewModel();
        MultiWinTestTasks.displayAreaAppeared();
        // The list names com.example.app42, which is the package MultiWinTestTasks.task builds for
        // task id 42. Task 43 gets com.example.app43, which is not on the list.
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "cloud_data_MiuiFreeform_dot_black_list", "[\"com.example.app42\"]");
        ShadowLooper.idleMainLooper();

        assertEquals(Boolean.FALSE, hasDotOnAppear(42));
        assertEquals(Boolean.TRUE, hasDotOnAppear(43));
    }
}
