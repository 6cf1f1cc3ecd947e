package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.view.View;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.R;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;

import miui.window.HostWindowOrganizer;
import miui.window.MiuiFrameworkExtras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 8 to 12: a caption tap opens the handle menu, whose buttons switch the window's layout. */
@RunWith(RobolectricTestRunner.class)
public class CaptionMenuTest {
    private MiuiWindowDecorViewModel mViewModel;
    private HostWindowOrganizer mHost;
    private ActivityManager.RunningTaskInfo mTask;

    @Before
    public void setUp() {
        mViewModel = SystemUIApplication.getMiuiWindowDecorViewModel();
        mHost = SystemUIApplication.getWindowOrganizer();
        MultiWinTestTasks.displayAreaAppeared();
        mTask = MultiWinTestTasks.task(21, 5, new Rect(100, 300, 700, 1300));
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(mTask, MultiWinTestTasks.leash(21));
        ShadowLooper.idleMainLooper();
    }

    private View openMenu() {
        mViewModel.onFreeformCaptionClicked(21);
        ShadowLooper.idleMainLooper();
        MiuiWindowDecoration decoration = mViewModel.getMiuiWindowDecoration(21);
        assertTrue(decoration.isHandleMenuActive());
        return decoration.mHandleMenu.mWindowViewHost.getView();
    }

    private Object[] lastStarted() {
        assertFalse(mHost.mStarted.isEmpty());
        return mHost.mStarted.get(mHost.mStarted.size() - 1);
    }

    @Test
    public void freeformCaptionTapOpensMenuWithFreeformSelected() {
        View menu = openMenu();
        assertNotNull(menu.findViewById(R.id.miui_fullscreen_button));
        assertTrue(menu.findViewById(R.id.miui_freeform_button).isSelected());
        assertFalse(menu.findViewById(R.id.miui_fullscreen_button).isSelected());
    }

    @Test
    public void fullscreenButtonStartsFreeformToFullscreenSwitch() {
        View menu = openMenu();
        menu.findViewById(R.id.miui_fullscreen_button).performClick();
        ShadowLooper.idleMainLooper();

        Object[] started = lastStarted();
        assertEquals(258, started[0]);
        WindowContainerTransaction wct = (WindowContainerTransaction) started[1];
        assertTrue(wct.getChanges().containsKey(mTask.token.asBinder()));
        // Left to its parent's mode, at full scale.
        assertEquals(0, wct.getChanges().get(mTask.token.asBinder()).getWindowingMode());
        assertEquals(1.0f, MiuiFrameworkExtras.getMiuiFreeformInfoChanges(wct)
                .get(mTask.token.asBinder()).mMiuiFreeformScale, 0f);
        assertFalse(mViewModel.getMiuiWindowDecoration(21).isHandleMenuActive());
    }

    @Test
    public void closeButtonMinimizesTheFreeformWindow() {
        View menu = openMenu();
        menu.findViewById(R.id.miui_float_button).performClick();
        ShadowLooper.idleMainLooper();

        Object[] started = lastStarted();
        assertEquals(11010, started[0]);
        WindowContainerTransaction wct = (WindowContainerTransaction) started[1];
        assertTrue(MiuiFrameworkExtras.getMiuiFreeformInfoChanges(wct)
                .get(mTask.token.asBinder()).mToFullscreenByBottomCaption);
    }
}
