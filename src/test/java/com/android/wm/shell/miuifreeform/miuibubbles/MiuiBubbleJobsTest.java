/*
 * Drives the bubble controller through the pin handler of the freeform controller held by
 * SystemUIApplication, the way the window manager and the system would. Each test creates a
 * freeform task through the shell task organizer, marks it pinned, reports the pin animation
 * finished and advances the paused main looper so the bubble is placed. Notifications enter
 * through the fold pipeline, screen broadcasts go straight to the controller's receiver, and
 * settings are written with Settings.Secure. Assertions read the controller's bubble data,
 * positioner map, stack view and the bubble's views directly.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.WindowConfiguration;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.UserHandle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.SurfaceControl;
import android.view.View;
import android.window.IWindowContainerToken;
import android.window.WindowContainerToken;

import com.android.systemui.Dependency;
import com.android.systemui.SystemUIApplication;
import com.android.systemui.statusbar.notification.ExpandedNotification;
import com.android.systemui.statusbar.notification.unimportant.FoldNotifController;
import com.android.wm.shell.miuifreeform.MiuiFreeformModePinHandler;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.miuibubbles.data.EdgeState;
import com.android.wm.shell.miuifreeform.miuibubbles.settings.MiuiBubbleSettings;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleImageView;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleMessageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

/** The edge bubbles of pinned freeform windows, driven as the window manager and the system would. */
@RunWith(RobolectricTestRunner.class)
public class MiuiBubbleJobsTest {
    /**
     * Package of every pinned task and notification here; it is also one of the default bubble
     * apps the settings test expects to see published.
     */
    private static final String PKG = "com.android.messaging";
    private Application mContext;
    private MiuiFreeformModePinHandler mPinHandler;
    /**
     * Taken from the pin handler, so the tests drive the same controller the handler calls.
     */
    private MiuiBubbleController mController;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // AsyncTask work runs on the calling thread, so only work posted to the main looper needs
        // idleFor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        mPinHandler = SystemUIApplication.getMiuiFreeformModeController().getMiuiFreeformModeGestureHandler()
                .getMiuiFreeformModePinHandler();
        mController = mPinHandler.getMiuiBubbleController();
    }

    private static void idleFor(long ms) {
        // Moves the paused main looper's clock forward by ms and runs what falls due; with 0 it
        // runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The window manager hands a freeform task of the app to the shell. */
    private MiuiFreeformModeTaskInfo freeformTask(int taskId) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.taskId = taskId;
        info.displayId = 0;
        info.token = new WindowContainerToken(new IWindowContainerToken.Stub() {});
        info.configuration.windowConfiguration.setWindowingMode(WindowConfiguration.WINDOWING_MODE_FREEFORM);
        // A 1080 by 2400 window at (100, 300).
        info.configuration.windowConfiguration.setBounds(new Rect(100, 300, 1180, 2700));
        info.isVisible = true;
        info.isVisibleRequested = true;
        info.topActivity = new ComponentName(PKG, PKG + ".Main");
        info.baseActivity = info.topActivity;
        info.realActivity = info.topActivity;
        MiuiFreeFormManager.MiuiFreeFormStackInfo stackInfo = new MiuiFreeFormManager.MiuiFreeFormStackInfo();
        stackInfo.stackId = taskId;
        stackInfo.packageName = PKG;
        stackInfo.freeFormScale = 0.5f;
        stackInfo.windowState = 0;
        stackInfo.cornerPosition = -1;
        // Attaches the freeform stack fields to the task info, where the shell reads them.
        MiuiFrameworkExtras.setMiuiFreeFormStackInfo(info, stackInfo);
        // Hands the task to the organizer with a new leash named "task" plus the id; idling lets
        // posted handling run before the repository is asked for the task, which returns null if
        // the task was never registered.
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(info, new SurfaceControl.Builder().setName("task" + taskId).build());
        idleFor(0);
        return SystemUIApplication.getMiuiFreeformModeTaskRepository().getMiuiFreeformTaskInfo(taskId);
    }

    /** Pins the task's window to the left edge at the given top and lets the bubble settle. */
    private MiuiBubble pin(int taskId, int top) {
        // With left -60 and a 120 px wide rect, half the rect lies past x = 0.
        return pin(taskId, -60, top);
    }

    private MiuiBubble pin(int taskId, int left, int top) {
        MiuiFreeformModeTaskInfo task = freeformTask(taskId);
        // the window has been pinned (mode 2) to the edge at left
        task.setMode(2);
        // A 120 by 120 pin rect: left -60 and top 100 give (-60, 100, 60, 220), the rect the first
        // test expects.
        task.mPinFloatingWindowPos.set(left, top, left + 120, top + 120);
        mPinHandler.onPinAnimFinished(task);
        // Runs 600 ms of main-looper time before the bubble keyed by the task id is read; that can
        // be null if none was made.
        idleFor(600);
        return mController.mBubbleData.getBubbleInStackWithKey(taskId);
    }

    private static MotionEvent event(int action, float x, float y, long downTime, long time) {
        // A single-pointer event with meta state 0; downTime ties the moves and ups of one gesture
        // together.
        return MotionEvent.obtain(downTime, time, action, x, y, 0);
    }

    @Test
    public void show_pinnedWindowGetsAnEdgeBubbleAtItsPinRectThatTakesTouches() {
        MiuiBubble bubble = pin(31, 100);

        assertNotNull(bubble);
        MiuiBubbleImageView icon = bubble.mIconView;
        // The icon is parented in the stack's bubble container, not in the stack view itself.
        assertSame(mController.mStackView.mBubbleContainer, icon.getParent());
        assertEquals(-60f, icon.getTranslationX(), 0f);
        assertEquals(100f, icon.getTranslationY(), 0f);
        assertTrue(icon.isEdgeState(EdgeState.PINNED));
        assertTrue(icon.isEnabled());
        assertTrue(mController.mAddedToWindowManager);
        // The positioner keeps the pin rect unchanged under the task id.
        assertEquals(new Rect(-60, 100, 60, 220), mController.mBubblePositioner.mBubbleRectMap.get(31));
        // A default bubble app was pinned, so the system learns that notification bubbles exist.
        assertEquals(1, Settings.Secure.getInt(mContext.getContentResolver(), "have_notification_bubbles", 0));
    }

    @Test
    public void show_aSecondBubbleOnTheSameSpotMovesDownPastTheFirst() {
        pin(32, 100);
        MiuiBubble second = pin(33, 150);

        // Pinned at 150, the second rect would overlap the first (100 to 220), so it starts at the
        // first one's bottom: 220 to 340.
        assertEquals(new Rect(-60, 220, 60, 340), mController.mBubblePositioner.mBubbleRectMap.get(33));
        assertEquals(220f, second.mIconView.getTranslationY(), 0f);
    }

    @Test
    public void remove_vanishedTaskTakesItsBubbleAndTheEmptyStackAway() {
        MiuiBubble bubble = pin(34, 100);
        MiuiBubbleImageView icon = bubble.mIconView;

        // Reports the task gone through the pin handler alone; idle(0) runs what that posted.
        mPinHandler.onTaskVanished(34);
        idleFor(0);

        assertNull(mController.mBubbleData.getBubbleInStackWithKey(34));
        assertNull(icon.getParent());
        assertNull(mController.mBubblePositioner.mBubbleRectMap.get(34));
        // With its last bubble gone the controller leaves the window manager and drops its stack
        // view, and the setting falls back to 0.
        assertFalse(mController.mAddedToWindowManager);
        assertNull(mController.mStackView);
        assertEquals(0, Settings.Secure.getInt(mContext.getContentResolver(), "have_notification_bubbles", 1));
    }

    private ExpandedNotification notification(Notification.Style style, String text) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setPackage(PKG);
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(mContext, "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("Ann")
                .setContentText(text)
                .setContentIntent(contentIntent);
        if (style != null) {
            builder.setStyle(style);
        }
        // Every notification from this helper has id 1 and this process's uid and pid, so only the
        // package and style tell them apart.
        return new ExpandedNotification(PKG, 1, null, Process.myUid(), Process.myPid(), builder.build(),
                UserHandle.of(UserHandle.myUserId()), System.currentTimeMillis());
    }

    /** The notification service posts the notification to system UI. */
    private static void post(ExpandedNotification sbn) {
        // Enters the pipeline the fold controller registered, as a posted notification would.
        Dependency.get(FoldNotifController.class).foldNotifManager.pipeline.onNotificationPosted(sbn);
    }

    private MiuiBubbleMessageView popFlyout(int taskId, ExpandedNotification sbn) {
        MiuiBubble bubble = pin(taskId, 100);
        post(sbn);
        // 700 ms of looper time passes before the flyout is read.
        idleFor(700);
        return bubble.mMessageView;
    }

    @Test
    public void flyout_notificationOfAPinnedAppPopsBesideItsBubbleAndHidesAfterFiveSeconds() {
        MiuiBubbleMessageView flyout = popFlyout(35, notification(
                new Notification.BigTextStyle().bigText("The whole long story"), "short"));

        assertEquals(View.VISIBLE, flyout.getVisibility());
        assertSame(mController.mStackView, flyout.getParent());
        assertEquals("Ann", flyout.mTitleView.getText().toString());
        assertEquals("The whole long story", flyout.mMessageView.getText().toString());
        // beside the left-edge bubble: after it and a small gap
        assertTrue(flyout.isOnLeft);
        // Bubble left -60 plus its width 120 plus an 8 px gap gives 68, within half a pixel.
        assertEquals(-60f + 120f + 8f, flyout.mRestingTranslationX, 0.5f);

        // 5500 ms takes the looper past the five-second hide.
        idleFor(5500);
        assertEquals(View.GONE, flyout.getVisibility());
    }

    @Test
    public void flyout_inboxShowsItsLastLineAndMediaPopsNothing() {
        MiuiBubble bubble = pin(36, 100);
        Notification.InboxStyle inbox = new Notification.InboxStyle().addLine("first").addLine("last");
        post(notification(inbox, "summary"));
        idleFor(700);
        // For an inbox style the flyout takes the last added line, "last", not the summary text.
        assertEquals("last", bubble.mFlyoutMessage.message.toString());

        post(notification(new Notification.MediaStyle(), "song"));
        idleFor(700);
        // A media-style notification leaves the flyout message null.
        assertNull(bubble.mFlyoutMessage.message);
    }

    @Test
    public void flyout_clickSendsTheNotificationsIntentAndHidesIt() {
        MiuiBubbleMessageView flyout = popFlyout(37, notification(null, "hello"));

        // The click is expected to fire the content intent, and idle(0) runs the posted hide.
        flyout.performClick();
        idleFor(0);

        assertEquals(View.GONE, flyout.getVisibility());
        // Robolectric records the started activity; its package matches the one set on the
        // notification's intent.
        Intent started = shadowOf(mContext).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PKG, started.getPackage());
    }

    @Test
    public void flyout_longSwipeTowardTheEdgeCollapsesItAndAShortOneSpringsBack() {
        MiuiBubbleMessageView flyout = popFlyout(38, notification(null, "hello"));
        float resting = flyout.mRestingTranslationX;
        long t = SystemClock.uptimeMillis();

        // short drag away from the edge: back to its place, still shown
        flyout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 300, 160, t, t));
        // A 40 px move to the right, away from the left edge, over 200 ms.
        flyout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 340, 160, t, t + 200));
        flyout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 340, 160, t, t + 400));
        idleFor(1000);
        assertEquals(View.VISIBLE, flyout.getVisibility());
        // After release the flyout springs back to within 1 px of its rest and keeps its resting
        // position.
        assertEquals(resting, flyout.getTranslationX(), 1f);
        assertEquals(resting, flyout.mRestingTranslationX, 1f);

        // long slow drag toward the left edge: collapsed
        t = SystemClock.uptimeMillis();
        flyout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 300, 160, t, t));
        flyout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 200, 160, t, t + 400));
        // 200 px toward the left edge over 800 ms, the slow drag expected to collapse the flyout.
        flyout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 160, t, t + 800));
        flyout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100, 160, t, t + 1200));
        idleFor(1500);
        assertEquals(View.GONE, flyout.getVisibility());
    }

    @Test
    public void flyout_shortDragTowardTheRightEdgeFadesItAndTheSpringBackShowsItWhole() {
        // Left 1020 puts the rect at 1020 to 1140, on the right side, so the flyout sits on the
        // left of its bubble.
        MiuiBubble bubble = pin(40, 1020, 100);
        post(notification(null, "hello"));
        idleFor(700);
        MiuiBubbleMessageView flyout = bubble.mMessageView;
        assertFalse(flyout.isOnLeft);
        long t = SystemClock.uptimeMillis();

        flyout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 300, 160, t, t));
        // A 75 px move right over 400 ms; while held, the message container's alpha is expected
        // near 0.5.
        flyout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 375, 160, t, t + 400));
        assertEquals(0.5f, flyout.mMessageContainer.getAlpha(), 0.05f);
        flyout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 375, 160, t, t + 800));
        idleFor(1000);

        assertEquals(View.VISIBLE, flyout.getVisibility());
        // After the spring back the container is fully opaque again.
        assertEquals(1f, flyout.mMessageContainer.getAlpha(), 0.01f);
    }

    /**
     * The system's screen broadcast, delivered as the activity manager would to the receiver the
     * controller registered for all users (Robolectric keeps no such per-user registration).
     */
    private void screen(String action) {
        // Calls onReceive directly and on the test thread, so idle(0) afterwards runs what it
        // posted.
        mController.mBubblesReceiver.onReceive(mContext, new Intent(action));
    }

    @Test
    public void visibility_screenOffHidesAndPrunesScreenOnShowsAgain() {
        MiuiBubble kept = pin(39, 100);
        // Screen off leaves the stack view in place but INVISIBLE, not GONE.
        screen(Intent.ACTION_SCREEN_OFF);
        idleFor(0);
        assertEquals(View.INVISIBLE, mController.mStackView.getVisibility());

        MiuiBubble orphan = pin(40, 300);
        // the window manager forgets task 40 without telling the bubbles
        SystemUIApplication.getMiuiFreeformModeTaskRepository().removeMiuiFreeformTaskInfo(40);
        screen(Intent.ACTION_SCREEN_OFF);
        idleFor(0);
        // A second screen-off prunes bubbles whose task the repository no longer has: 40 goes and
        // its icon reference is cleared, while 39 is kept as the same object.
        assertNull(mController.mBubbleData.getBubbleInStackWithKey(40));
        assertNull(orphan.mIconView);
        assertSame(kept, mController.mBubbleData.getBubbleInStackWithKey(39));

        screen(Intent.ACTION_SCREEN_ON);
        idleFor(0);
        assertEquals(View.VISIBLE, mController.mStackView.getVisibility());
    }

    @Test
    public void visibility_stackStaysHiddenWhileTheWorkspaceIsOff() {
        pin(41, 100);
        // The key is used exactly as spelled; 0 hides the stack as INVISIBLE, and writing 1 shows
        // it again.
        Settings.Secure.putInt(mContext.getContentResolver(), "all_app_workespace_status", 0);
        idleFor(0);
        assertEquals(View.INVISIBLE, mController.mStackView.getVisibility());

        Settings.Secure.putInt(mContext.getContentResolver(), "all_app_workespace_status", 1);
        idleFor(0);
        assertEquals(View.VISIBLE, mController.mStackView.getVisibility());
    }

    @Test
    public void settings_defaultAppsArePublishedCheckedAndFollowTheSetting() {
        // The defaults are published before any write, each with a checked flag of 1.
        assertEquals("com.android.messaging:1,com.android.email:1",
                Settings.Secure.getString(mContext.getContentResolver(), "miui_bubble_app_settings"));

        // An entry without a colon sits among well-formed ones; the test expects the others to be
        // read despite it.
        Settings.Secure.putString(mContext.getContentResolver(), "miui_bubble_app_settings",
                "com.android.messaging:0,com.android.email:1,bad");
        idleFor(0);

        // The app map is static on MiuiBubbleSettings, so it holds what the last settings change
        // parsed.
        assertFalse(((miui.app.MiuiBubbleApp) MiuiBubbleSettings.mBubbleAppMaps.get("com.android.messaging")).isChecked());
        assertTrue(((miui.app.MiuiBubbleApp) MiuiBubbleSettings.mBubbleAppMaps.get("com.android.email")).isChecked());
    }

    @Test
    public void icon_refusesTouchesUntilPinnedAndDrawsItsShadow() {
        MiuiBubble bubble = pin(42, 100);
        MiuiBubbleImageView icon = bubble.mIconView;
        long t = SystemClock.uptimeMillis();
        // A pinned icon takes the down; the cancel ends that gesture before the next down.
        assertTrue(icon.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 160, t, t)));
        icon.dispatchTouchEvent(event(MotionEvent.ACTION_CANCEL, 0, 160, t, t));

        // In the ANIMATING state the icon refuses the down.
        icon.setEdgeState(EdgeState.ANIMATING);
        assertFalse(icon.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 160, t, t)));
        assertEquals(0, Settings.Secure.getInt(mContext.getContentResolver(), "have_notification_bubbles", 1));

        // Drawing onto a 200 by 200 bitmap canvas is what is expected to attach the icon's shadow.
        icon.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888)));
        assertNotNull(MiuiFrameworkExtras.getMiShadow(icon));
    }

    @Test
    public void show_withNoRoomBelowABubbleMovesUpPastTheOneItMeets() {
        pin(43, 330);
        pin(44, 340);

        // Pinned at 340, task 44 would overlap task 43 (330 to 450); its rect instead ends at 43's
        // top, 330 - 120 = 210 to 330.
        assertEquals(new Rect(-60, 210, 60, 330), mController.mBubblePositioner.mBubbleRectMap.get(44));
    }

    @Test
    public void flyout_notificationOfAnAppWithoutAPinnedBubbleAndAnUnknownRemovalChangeNothing() {
        MiuiBubble bubble = pin(45, 100);
        ExpandedNotification other = notification(null, "hi");
        // A package with no pinned task, so the post must not reach bubble 45.
        other.mPkgName = "com.example.other";

        post(other);
        // Key 4599 matches no bubble, so the removal has to leave the data unchanged.
        mController.removeBubble(4599, 2);
        idleFor(700);

        // No flyout message was set and the message view stays GONE.
        assertNull(bubble.mFlyoutMessage);
        assertEquals(View.GONE, bubble.mMessageView.getVisibility());
        assertSame(bubble, mController.mBubbleData.getBubbleInStackWithKey(45));
    }

    @Test
    public void settings_gameModeTipIsPublishedOnlyWithBoostBulletChatAndTheBarrageListener() {
        android.content.ContentResolver resolver = mContext.getContentResolver();
        Settings.Secure.putInt(resolver, "gb_boosting", 1);
        Settings.Secure.putInt(resolver, "gb_bullet_chat", 1);
        Settings.Secure.putString(resolver, "enabled_notification_listeners", "com.example.reader/.Listener");
        pin(46, 100);
        // With boosting and bullet chat on but the barrage listener not among the enabled
        // listeners, pinning leaves the tip setting at 0.
        assertEquals(0, Settings.Secure.getInt(resolver, "show_bubble_tip_in_game_mode", 0));

        Settings.Secure.putString(resolver, "enabled_notification_listeners",
                "com.example.reader/.Listener:com.xiaomi.barrage/.BarrageListener");
        // Once the barrage listener component is in the colon-separated list, the next pin
        // publishes 1.
        pin(47, 300);
        assertEquals(1, Settings.Secure.getInt(resolver, "show_bubble_tip_in_game_mode", 0));
    }
}
