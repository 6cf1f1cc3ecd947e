/*
 * Covers the package-install observer and the multi-user controller, both taken from the
 * dependency registry. Package tests install or delete a package in the shadow package manager and
 * broadcast the matching intent. They then wait with Await for the observer's background work to
 * reach the main thread. They contrast a watched package, which is cached and reported to
 * callbacks, with an unwatched one, which is looked up on every query. Controller tests change one
 * blocking condition at a time to check the order in which allowUnlock reports its reasons.
 */
package com.miui.systemui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.UserManager;
import android.provider.Settings;

import com.android.keyguard.KeyguardCommonSettingObserver;
import com.android.keyguard.KeyguardUpdateMonitor;
import com.android.systemui.Dependency;
import com.android.systemui.util.CallStateControllerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUserManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UserAndPackageTest.ProfilesUserManager.class)
public class UserAndPackageTest {
    /** The user service answers the profile ids from the profiles the test gives it. */
    @Implements(UserManager.class)
    public static class ProfilesUserManager extends ShadowUserManager {
        /**
         * ShadowUserManager records profiles added with addProfile. This override makes
         * getProfileIdsWithDisabled return their ids, so the controller can see user 10 as a
         * profile of user 0.
         */
        @Implementation
        protected int[] getProfileIdsWithDisabled(int userId) {
            // Maps each recorded profile to its id, keeping the order that getProfiles returns.
            return getProfiles(userId).stream().mapToInt(info -> info.id).toArray();
        }
    }

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void watchedPackageInstallIsCachedAndTold() {
        PackageInstalledObserver observer = MiuiDependency.get(PackageInstalledObserver.class);
        List<String> seen = new ArrayList<>();
        // The cast selects the callback interface for the method reference; each call passes the
        // package name.
        observer.mPackageInstalledCallbacks.add((PackageInstalledObserver$PackageInstalledCallback) seen::add);
        // Before the install, the watched package reads as not installed for user 0.
        assertFalse(observer.isPackageInstalled(0, "com.android.camera"));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.android.camera";
        shadowOf(mApp.getPackageManager()).installPackage(info);
        // The host sends the app's uid (an app of user 0), not the user id.
        mApp.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.android.camera"))
                .putExtra(Intent.EXTRA_UID, 10123).putExtra(Intent.EXTRA_USER_HANDLE, 0));
        // The callback runs only after the observer's background work posts back to the main
        // thread, so the test polls rather than asserting at once.
        Await.until(() -> !seen.isEmpty());

        assertEquals(List.of("com.android.camera"), seen);
        // After the add broadcast, the observer reports the package as installed for user 0.
        assertTrue(observer.isPackageInstalled(0, "com.android.camera"));

        shadowOf(mApp.getPackageManager()).deletePackage("com.android.camera");
        mApp.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.android.camera"))
                .putExtra(Intent.EXTRA_UID, 10123).putExtra(Intent.EXTRA_USER_HANDLE, 0));
        // The removal broadcast also reaches the callbacks, adding the second entry.
        Await.until(() -> seen.size() == 2);
        assertFalse(observer.isPackageInstalled(0, "com.android.camera"));
    }

    @Test
    public void unwatchedPackageIsLookedUpEachTimeAndNotTold() {
        PackageInstalledObserver observer = MiuiDependency.get(PackageInstalledObserver.class);
        List<String> seen = new ArrayList<>();
        observer.mPackageInstalledCallbacks.add((PackageInstalledObserver$PackageInstalledCallback) seen::add);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.other";
        shadowOf(mApp.getPackageManager()).installPackage(info);
        mApp.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other"))
                .putExtra(Intent.EXTRA_UID, 10124).putExtra(Intent.EXTRA_USER_HANDLE, 0));
        // The observer sees this install by querying the package manager, since the package is not
        // one it caches.
        Await.until(() -> observer.isPackageInstalled(0, "com.other"));

        shadowOf(mApp.getPackageManager()).deletePackage("com.other");
        // Right after the deletion, with no broadcast sent, the query already says not installed,
        // so the answer comes from a fresh lookup and not a cache.
        assertFalse(observer.isPackageInstalled(0, "com.other"));
        // Neither the install nor the removal of an unwatched package is reported to the
        // callbacks.
        assertTrue(seen.isEmpty());
    }

    @Test
    public void switchToAnotherUserIsBlockedByTheFirstReasonInOrder() {
        MultiUserController controller = MiuiDependency.get(MultiUserController.class);
        KeyguardUpdateMonitor monitor = Dependency.get(KeyguardUpdateMonitor.class);
        // Before user 0 has authenticated, the switch is refused with the reboot tip and canSwitch
        // false, because this reason is checked first.
        assertEquals(new MultiUserController$UserSwitchableResult(R.string.miui_multi_user_desc_for_reboot, false),
                controller.allowUnlock(10));

        // Authenticating user 0 clears the reboot reason so that the later reasons can surface.
        monitor.mStrongAuthTracker.onUserAuthenticated(0);
        KeyguardCommonSettingObserver settings = Dependency.get(KeyguardCommonSettingObserver.class);
        settings.mExtremeMode = true;
        Settings.System.putIntForUser(mApp.getContentResolver(), "miui_dkt_mode", 1, 0);
        // With extreme mode and dkt mode both on, the extreme-mode tip wins because that check
        // comes first.
        assertEquals(R.string.miui_multi_user_desc_for_extreme_mode, controller.allowUnlock(10).tipsResId);

        settings.mExtremeMode = false;
        // Turning extreme mode off exposes the dkt-mode tip.
        assertEquals(R.string.miui_multi_user_desc_for_dkt_mode, controller.allowUnlock(10).tipsResId);

        Settings.System.putIntForUser(mApp.getContentResolver(), "miui_dkt_mode", 0, 0);
        // With dkt mode off, call state 2 on the second slot produces the call-state tip.
        Dependency.get(CallStateControllerImpl.class).slot2CallState = 2;
        assertEquals(R.string.miui_multi_user_desc_for_call_state, controller.allowUnlock(10).tipsResId);
        // Staying on the current user passes every check but the first.
        assertTrue(controller.allowUnlock(0).canSwitch);

        Dependency.get(CallStateControllerImpl.class).slot2CallState = 0;
        // With every condition cleared, switching to user 10 is allowed and carries no tip (0).
        assertEquals(new MultiUserController$UserSwitchableResult(0, true), controller.allowUnlock(10));
        // The owner's own (work) profile is no user to switch to, and no tip says why.
        shadowOf(mApp.getSystemService(UserManager.class)).addProfile(0, 10, "work", 0);
        assertEquals(new MultiUserController$UserSwitchableResult(0, false), controller.allowUnlock(10));
        // Fixes the user-visible text of the call-state tip.
        assertEquals("Users can't be switched during a call",
                mApp.getString(R.string.miui_multi_user_desc_for_call_state));
    }

    @Test
    public void secondAndKidUserIdsFollowTheirSettings() {
        MultiUserController controller = MiuiDependency.get(MultiUserController.class);
        // The field holds -10000 before any second-user setting is written.
        assertEquals(-10000, controller.secondUserId);

        Settings.Secure.putIntForUser(mApp.getContentResolver(), "second_user_id", 11, 0);
        Settings.Secure.putIntForUser(mApp.getContentResolver(), "kid_user_id", 12, 0);

        // Settings observers update both fields asynchronously, so the test polls until both hold
        // the written ids.
        Await.until(() -> controller.secondUserId == 11 && controller.kidSpaceUserId == 12);
    }
}
