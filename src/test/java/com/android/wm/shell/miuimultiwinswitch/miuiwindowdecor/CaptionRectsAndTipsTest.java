/*
 * Covers two behaviours: the caption rectangles the rect controller dispatches to its listeners,
 * and whether the tips layout stays visible when shown again during a hide. The rectangle test
 * registers a listener that copies each dispatched list, and then feeds full-screen tasks through
 * the shell task organizer. It compares the dispatched lists against a rectangle built from
 * resource dimensions and the status bar height. The tips test drives the tips layout directly,
 * with timed looper idles between calls.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.graphics.Rect;
import android.view.View;

import com.android.internal.policy.SystemBarUtils;
import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.R;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.miuimultiwinswitch.MiuiTipsLayout;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs 7 and 25: the drag tips, and the caption rectangles published to other components. */
@RunWith(RobolectricTestRunner.class)
public class CaptionRectsAndTipsTest {
    @Test
    public void fullscreenTasksPublishTheirCaptionRectOnceAndHomeNone() {
        WindowDecorRectController controller = SystemUIApplication.getWindowDecorRectController();
        List<List<Rect>> received = new ArrayList<>();
        controller.asWindowDecorRectDispatcher().registerWindowDecorRectListener(
                rects -> received.add(new ArrayList<Rect>(rects)), Runnable::run);
        ShadowLooper.idleMainLooper();
        ActivityManager.RunningTaskInfo task = MultiWinTestTasks.task(51, 1, new Rect(0, 0, 1080, 2400));

        // The window manager hands over a full-screen app task and then reports it unchanged.
        ShellTaskOrganizer organizer = SystemUIApplication.getShellTaskOrganizer();
        organizer.onTaskAppeared(task, MultiWinTestTasks.leash(51));
        // The info change repeats the same task info, so exactly one dispatch is expected: the
        // unchanged report must not add another.
        organizer.onTaskInfoChanged(task);
        ShadowLooper.idleMainLooper();

        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        int width = res.getDimensionPixelSize(R.dimen.decor_caption_width);
        int height = SystemBarUtils.getStatusBarHeight(SystemUIApplication.getDisplayController()
                .getDisplayContext(0)) + res.getDimensionPixelSize(R.dimen.decor_caption_bottom_padding);
        // The caption is centred horizontally in the 1080-wide task and starts at the top edge.
        // With a caption width of 200 px, for example, left is (1080 - 200) / 2 = 440 and right is
        // 640.
        int left = (1080 - width) / 2;
        assertEquals(1, received.size());
        assertEquals(List.of(new Rect(left, 0, left + width, height)), received.get(0));

        // Home comes to the front: no caption rectangle is left.
        ActivityManager.RunningTaskInfo home = MultiWinTestTasks.task(52, 1, new Rect(0, 0, 1080, 2400));
        // The home task is built like the others and only then switched to the home activity type.
        home.configuration.windowConfiguration.setActivityType(WindowConfiguration.ACTIVITY_TYPE_HOME);
        organizer.onTaskAppeared(home, MultiWinTestTasks.leash(52));
        ShadowLooper.idleMainLooper();
        // The second dispatch, at index 1, must be an empty list.
        assertEquals(List.of(), received.get(1));
    }

    /** Job 7: tips shown again while the last hide still fades stay on screen. */
    @Test
    public void tipsShownDuringTheHideFadeStayVisible() {
        MiuiTipsLayout tips = SystemUIApplication.getMiuiTipsController().getTipsLayout();
        tips.show(null, 0);
        tips.showFreeform();
        // A second of looper time lets the first show finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        tips.hideAllNoAnim();
        // Only 50 ms of looper time pass between the hide and the next show.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        tips.show(null, 0);
        tips.showFullscreen();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // After another second, the layout must still be visible.
        assertEquals(View.VISIBLE, tips.getVisibility());
    }
}
