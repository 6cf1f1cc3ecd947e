package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.view.View;

import com.android.internal.policy.SystemBarUtils;
import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.R;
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
    public void fullscreenCaptionRectIsPublishedOnceWhileItStaysTheSame() {
        WindowDecorRectController controller = SystemUIApplication.getWindowDecorRectController();
        List<List<Rect>> received = new ArrayList<>();
        controller.asWindowDecorRectDispatcher().registerWindowDecorRectListener(
                rects -> received.add(new ArrayList<Rect>(rects)), Runnable::run);
        ShadowLooper.idleMainLooper();
        ActivityManager.RunningTaskInfo task = MultiWinTestTasks.task(51, 1, new Rect(0, 0, 1080, 2400));
        task.configuration.windowConfiguration.setActivityType(1);

        controller.dispatchFullScreenWindowDecorRect(task);
        controller.dispatchFullScreenWindowDecorRect(task);
        ShadowLooper.idleMainLooper();

        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        int width = res.getDimensionPixelSize(R.dimen.decor_caption_width);
        int height = SystemBarUtils.getStatusBarHeight(SystemUIApplication.getDisplayController()
                .getDisplayContext(0)) + res.getDimensionPixelSize(R.dimen.decor_caption_bottom_padding);
        int left = (1080 - width) / 2;
        assertEquals(1, received.size());
        assertEquals(List.of(new Rect(left, 0, left + width, height)), received.get(0));
    }

    @Test
    public void tipsShowUnderTheDraggedWindowAndHideOnRelease() {
        MiuiTipsLayout tips = SystemUIApplication.getMiuiTipsController().getTipsLayout();
        assertNotNull(tips);
        assertEquals(View.INVISIBLE, tips.getVisibility());

        tips.show(null, 0);
        tips.showFreeform();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(1.0f, tips.findViewById(R.id.view_tips_freeform).getAlpha(), 0.01f);

        tips.hideAllNoAnim();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, tips.getVisibility());
    }
}
