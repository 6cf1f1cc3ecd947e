/*
 * Writes force_black_v2 and waits on the force-black observer's callbacks until the last one
 * reports false. It then checks that force_black_v2 and force_black both read 0 and that the
 * observer's field is false. Reading with a default of -1 means a setting that was never written
 * fails the check instead of passing as 0. Because this runs off a notch device, the observer
 * clears the value it moves from v2 into v1.
 */
package com.miui.systemui.controller;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.provider.Settings;

import com.miui.systemui.Await;
import com.miui.systemui.MiuiDependency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForceBlackObserverTest {
    private final ContentResolver mResolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void v2IsMovedIntoV1WhichIsResetOffANotchDevice() {
        ForceBlackObserver observer = MiuiDependency.get(ForceBlackObserver.class);
        List<Boolean> seen = new ArrayList<>();
        ForceBlackObserver$Callback callback = seen::add;
        observer.addCallback(callback);

        Settings.Global.putInt(mResolver, "force_black_v2", 1);

        // The callbacks read the state when they run, so the last one tells the final state.
        Await.until(() -> seen.size() >= 2 && !seen.get(seen.size() - 1));
        assertEquals(0, Settings.Global.getInt(mResolver, "force_black_v2", -1));
        assertEquals(0, Settings.Global.getInt(mResolver, "force_black", -1));
        assertEquals(false, observer.mForceBlack);
    }
}
