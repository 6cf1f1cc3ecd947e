/*
 * Drives the settings manager singleton by writing system, secure and global settings and by
 * broadcasting user switches. After each change it drains the main looper so the content observers
 * run, then checks the manager's getters and the listener lists it exposes. Each test adds its own
 * listener straight to those lists. Cross-part effects are checked through the shared coordinator
 * and through the fold controller taken from the dependency registry.
 */
package com.miui.systemui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.android.systemui.Dependency;
import com.android.systemui.statusbar.notification.collection.coordinator.ViewConfigCoordinator;
import com.android.systemui.statusbar.notification.collection.coordinator.ViewConfigCoordinatorListener;
import com.android.systemui.statusbar.notification.unimportant.FoldNotifController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final ContentResolver mResolver = mApp.getContentResolver();
    private final SettingsManager mManager = MiuiDependency.get(SettingsManager.class);

    /**
     * Observer callbacks are posted to the main looper, so every settings write must be followed
     * by idle() before any assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void styleChangeOfTheCurrentUserReachesTheStyleListeners() {
        List<Integer> seen = new ArrayList<>();
        // The listener reads the style when it is called, so the recorded value shows that the
        // manager stored the new style before notifying.
        mManager.getNotifStyleListeners().add(() -> seen.add(mManager.getNotifStyle()));

        Settings.System.putInt(mResolver, "status_bar_notification_style", 2);
        idle();

        assertEquals(2, mManager.getNotifStyle());
        // One write produces exactly one notification, carrying the new value 2.
        assertEquals(List.of(2), seen);
    }

    @Test
    public void styleDefaultFollowsTheOptimizationSetting() {
        // With no style written the style reads 0. Writing miui_optimization as 0 changes the
        // default to 1.
        assertEquals(0, mManager.getNotifStyle());
        Settings.Secure.putInt(mResolver, "miui_optimization", 0);
        idle();
        assertEquals(1, mManager.getNotifStyle());
        assertFalse(mManager.getMiuiOptimizationEnabled());
    }

    @Test
    public void foldListenersHearOnlyRealChanges() {
        List<Boolean> seen = new ArrayList<>();
        mManager.getNotifFoldListeners().add(seen::add);

        Settings.Global.putInt(mResolver, "user_fold", 1);
        idle();
        // A second call with the stored value unchanged adds no further notification, so the list
        // keeps a single true.
        mManager.onNotifFoldChanged();

        assertEquals(List.of(true), seen);
    }

    @Test
    public void aggregateChangeRebuildsTheCoordinatorViews() {
        ViewConfigCoordinator coordinator = new ViewConfigCoordinator();
        // Wrapping the coordinator in its listener adapter lets the test count each aggregate
        // change as a view rebuild.
        mManager.getNotifAggregateListeners().add(new ViewConfigCoordinatorListener(coordinator));

        Settings.Global.putInt(mResolver, "user_aggregate", 1);
        idle();

        assertTrue(mManager.getNotifAggregate());
        // One write of user_aggregate leads to exactly one rebuild.
        assertEquals(1, coordinator.getRebuilds());
    }

    @Test
    public void footerIconSettingShowsTheFoldEntranceWhenNotificationsAreFolded() {
        FoldNotifController controller = Dependency.get(FoldNotifController.class);
        // Three folded notifications for the current user give the fold entrance something to show
        // once the footer icon setting is on.
        controller.foldNotifManager.pipeline.setFoldedCount(controller.userTracker.getUserId(), 3);

        Settings.Global.putInt(mResolver, "fold_footer_icons", 1);
        idle();

        assertTrue(controller.showNotifFoldFooterIcon);
        assertTrue(controller.isFoldEntranceShown());
    }

    @Test
    public void userSwitchReReadsThePerUserSettings() {
        // Both values are written only for user 10, so before the switch the manager, still on
        // user 0, reads game mode as off.
        Settings.Secure.putIntForUser(mResolver, "gb_notification", 1, 10);
        Settings.System.putIntForUser(mResolver, "wakeup_for_keyguard_notification", 1, 10);
        assertFalse(mManager.getGameModeEnabled());

        // The broadcast carries the new user id in EXTRA_USER_HANDLE, and the manager re-reads its
        // per-user settings for that user.
        mApp.sendBroadcast(new Intent(Intent.ACTION_USER_SWITCHED).putExtra(Intent.EXTRA_USER_HANDLE, 10));
        idle();

        assertTrue(mManager.getGameModeEnabled());
        assertTrue(mManager.getWakeupForNotification());
        // Back to the owner, as the process-wide state of other parts follows the switch.
        mApp.sendBroadcast(new Intent(Intent.ACTION_USER_SWITCHED).putExtra(Intent.EXTRA_USER_HANDLE, 0));
        idle();
    }
}
