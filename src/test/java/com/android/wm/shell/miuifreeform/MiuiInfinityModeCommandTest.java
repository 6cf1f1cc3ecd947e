package com.android.wm.shell.miuifreeform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.sysui.ShellCommandHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintWriter;
import java.io.StringWriter;

/** The infinity-mode shell command "freeform_cvw", as the dumpsys shell hands it over. */
@RunWith(RobolectricTestRunner.class)
public class MiuiInfinityModeCommandTest {

    private static boolean run(StringWriter out, String... args) {
        return SystemUIApplication.getShellCommandHandler().handleCommand(args, new PrintWriter(out, true));
    }

    @Test
    public void freeformCvw_enableLogAndDisableLogToggleTheDebugLogAndOtherWordsPrintTheHelp() {
        StringWriter out = new StringWriter();
        assertTrue(run(out, "freeform_cvw", "enableLog"));
        MiuiInfinityModeController$Slog.d("cvwTest", "on");
        assertTrue(run(out, "freeform_cvw", "0"));
        MiuiInfinityModeController$Slog.d("cvwTest", "off");
        assertEquals(1, ShadowLog.getLogsForTag("cvwTest").size());
        assertEquals("on", ShadowLog.getLogsForTag("cvwTest").get(0).msg);

        assertFalse(run(out, "freeform_cvw", "loud"));
        assertTrue(out.toString(), out.toString().contains("Invalid command: loud"));
    }
}
