/*
 * Checks how AppLockHelper learns each user's locked apps. A shadowed context serves a
 * SecurityManager whose masked-app record is set as JSON, and the test waits for the
 * sensitive-content coordinator to log "AppLockChanged" before reading AppLockHelper.sAppLocks. A
 * new record plus a write to "applock_mask_notify" must bring a second invalidation and the new
 * set. The pure per-user difference helper is checked on its own.
 */
package com.miui.systemui.statusbar.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.android.systemui.Dependency;
import com.android.systemui.statusbar.notification.collection.coordinator.SensitiveContentCoordinatorImpl;
import com.miui.systemui.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.time.Duration;
import java.util.Map;
import java.util.Set;

import miui.security.SecurityManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppLockHelperTest.SecurityServiceContext.class)
public class AppLockHelperTest {
    /** The system serves the security service under the name "security". */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class SecurityServiceContext extends ShadowContextImpl {
        /**
         * Every lookup of "security" returns this one instance, so the record the test sets is the
         * one the code under test reads.
         */
        static final SecurityManager SERVICE = new SecurityManager();

        @Override
        @Implementation
        protected Object getSystemService(String name) {
            // Any other name falls through to the normal shadow, so only the security lookup is
            // replaced.
            return "security".equals(name) ? SERVICE : super.getSystemService(name);
        }
    }

    @Test
    public void maskedAppsOfTheCurrentUserAreFetchedAndTheListInvalidated() {
        SecurityServiceContext.SERVICE.setShouldMaskApps(
                "[{\"userId\":0,\"shouldMaskApps\":[\"com.bank\"]},{\"userId\":999,\"shouldMaskApps\":[\"com.chat\"]}]");
        SensitiveContentCoordinatorImpl coordinator = Dependency.get(SensitiveContentCoordinatorImpl.class);

        // Runs a second of the paused main looper's delayed work, then polls until the coordinator
        // reports the change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Await.until(() -> coordinator.getInvalidations().contains("AppLockChanged"));

        // Keys are user ids, and each user gets only its own list from the JSON record.
        Map<Integer, Set<String>> locks = AppLockHelper.sAppLocks;
        assertEquals(Set.of("com.bank"), locks.get(0));
        assertEquals(Set.of("com.chat"), locks.get(999));

        // A lock change after start: the service's record changes and it tells the setting.
        SecurityServiceContext.SERVICE.setShouldMaskApps("[{\"userId\":0,\"shouldMaskApps\":[\"com.pay\"]}]");
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "applock_mask_notify", 1);
        // The changed record together with the setting write must add exactly one more
        // invalidation, two in all.
        Await.until(() -> coordinator.getInvalidations().size() == 2);
        assertEquals(Set.of("com.pay"), AppLockHelper.sAppLocks.get(0));
    }

    @Test
    public void changedAppsAreTheSymmetricDifferenceOfOneUsersSets() {
        Map<Integer, Set<String>> before = Map.of(0, Set.of("a", "b"));
        Map<Integer, Set<String>> after = Map.of(0, Set.of("b", "c"), 10, Set.of("x"));
        // Worked: user 0 went from {a,b} to {b,c}, so a and c changed and b drops out. User 10
        // appears only in after, so all of {x} counts. User 5 is in neither map and yields an
        // empty set, not null.
        assertEquals(Set.of("a", "c"), AppLockHelper.getChangedAppLockInfoCore(0, before, after));
        assertEquals(Set.of("x"), AppLockHelper.getChangedAppLockInfoCore(10, before, after));
        assertTrue(AppLockHelper.getChangedAppLockInfoCore(5, before, after).isEmpty());
    }
}
