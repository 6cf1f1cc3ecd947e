/*
 * Exercises helpers in CommonUtil, IntentUtils and ShutDownPasswordUtils under Robolectric. It
 * covers starting the clock and calendar apps, toggling the torch through the flashlight
 * controller reached via InterfacesImplManager, building settings and split-screen intents, and
 * stripping quotes. It also covers shutting down behind the lock-screen password. The shut-down
 * tests drive a real StatusBarKeyguardViewManager and a mocked IStatusBarService, then check
 * whether the bouncer shows, whether shutdown is called, and whether
 * ShutDownPasswordUtils.mLocalReceiver is set or cleared.
 */
package com.miui.systemui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.provider.Settings;

import com.android.internal.statusbar.IStatusBarService;
import com.android.systemui.statusbar.phone.StatusBarKeyguardViewManager;
import com.miui.systemui.interfacesmanager.InterfacesImplManager;
import com.miui.utils.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import miui.stub.MiuiStub$5;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void clockAndCalendarStartThroughTheActivityStarter() {
        // startClockApp takes no context, yet its launch still lands in the application's
        // started-activity queue.
        CommonUtil.startClockApp();
        CommonUtil.startCalendarApp(mApp);

        // The host hands the started activities back newest first.
        assertEquals("com.android.calendar", shadowOf(mApp).getNextStartedActivity().getPackage());
        Intent clock = shadowOf(mApp).getNextStartedActivity();
        assertEquals("com.android.deskclock", clock.getPackage());
        // The clock launch must carry the launcher category as well as the package.
        assertTrue(clock.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void toggleTorchFlipsTheFlashlight() {
        MiuiStub$5 stub = InterfacesImplManager.getImpl(MiuiStub$5.class);
        CommonUtil.toggleTorch();
        // The controller is reached through this$0 of the MiuiStub$5 implementation, the same
        // object toggleTorch changes. The torch starts off, so two toggles bring it back to off.
        assertTrue(stub.this$0.mSysUIProvider.mFlashlightController.get().isEnabled());
        CommonUtil.toggleTorch();
        assertFalse(stub.this$0.mSysUIProvider.mFlashlightController.get().isEnabled());
    }

    @Test
    public void notificationSettingsIntentOpensTheSettingsPageWithItsTitle() {
        Intent intent = CommonUtil.getNotificationManagerIntent(mApp);
        assertEquals("com.android.settings.SubSettings", intent.getComponent().getClassName());
        assertEquals("Notifications & status bar", intent.getStringExtra(":settings:show_fragment_title"));
        // Masking with the flag tests only that bit, so other flags on the intent don't matter.
        // The new-task flag is what lets an activity start from a non-activity context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void splitIntentDropsNewTaskAndOpensBeside() {
        Intent split = IntentUtils.transformToSplitIntent(mApp, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The split form must clear the new-task bit and set launch-adjacent. The smart-home main
        // intent resolves to no activity here.
        assertEquals(0, split.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT, split.getFlags() & Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
        assertFalse(IntentUtils.isIntentActivityExist(mApp, IntentUtils.getSmartHomeMainIntent()));
    }

    @Test
    public void quotesAreStrippedOnlyInPairs() {
        // Worked: a quoted "abc" loses both quotes. A lone quote is both first and last yet comes
        // back unchanged, an unmatched leading quote stays, and null returns null.
        assertEquals("abc", CommonUtil.removeDoubleQuotes("\"abc\""));
        assertEquals("\"", CommonUtil.removeDoubleQuotes("\""));
        assertEquals("\"abc", CommonUtil.removeDoubleQuotes("\"abc"));
        assertNull(CommonUtil.removeDoubleQuotes(null));
    }

    @Test
    public void lockedDeviceWithThePasswordSettingAsksForItThenShutsDown() throws Exception {
        // User id -2 is the framework's current-user alias, so the current user's device reads as
        // locked.
        shadowOf(mApp.getSystemService(KeyguardManager.class)).setIsDeviceLocked(-2, true);
        Settings.Secure.putInt(mApp.getContentResolver(), "miui_shut_down_password_enabled", 1);
        IStatusBarService statusBar = Mockito.mock(IStatusBarService.class);
        StatusBarKeyguardViewManager keyguard = new StatusBarKeyguardViewManager();

        // Locked and with the setting at 1, the call returns true and raises the bouncer. Shutdown
        // on the mocked service waits for the unlock.
        assertTrue(ShutDownPasswordUtils.exeShutDownOrReboot(statusBar, keyguard, true, false));
        assertTrue(keyguard.isBouncerShowing());
        // User-present is the unlock signal. Idling the main looper delivers it before the
        // shutdown call is verified.
        mApp.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Mockito.verify(statusBar).shutdown();

        // Leaving the bouncer runs the cancel action, which drops the receiver.
        keyguard.cancelBouncer();
        assertNull(ShutDownPasswordUtils.mLocalReceiver);
    }

    @Test
    public void unlockedDeviceShutsDownWithoutThePassword() {
        Settings.Secure.putInt(mApp.getContentResolver(), "miui_shut_down_password_enabled", 1);
        StatusBarKeyguardViewManager keyguard = new StatusBarKeyguardViewManager();
        // Without the device marked locked, the setting alone raises no bouncer: the call returns
        // false, registers no receiver and accepts a null status bar service.
        assertFalse(ShutDownPasswordUtils.exeShutDownOrReboot(null, keyguard, false, true));
        assertFalse(keyguard.isBouncerShowing());
        assertSame(null, ShutDownPasswordUtils.mLocalReceiver);
    }
}
