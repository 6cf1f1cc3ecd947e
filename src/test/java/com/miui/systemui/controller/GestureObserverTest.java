/*
 * Checks the fsgesture broadcasts the gesture observer sends as panels, heads-ups and the keyguard
 * change state. Each test drives the shared dependency singletons. sent() then drains the main
 * looper and lists the matching broadcasts in order, so the expected list shows both which events
 * fire and which are suppressed.
 */
package com.miui.systemui.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.systemui.Dependency;
import com.android.systemui.controlcenter.phone.ControlPanelWindowManager;
import com.android.systemui.statusbar.policy.HeadsUpManager;
import com.android.systemui.statusbar.policy.KeyguardStateController;
import com.android.systemui.statusbar.policy.KeyguardStateControllerImpl;
import com.miui.systemui.MiuiDependency;
import com.miui.systemui.functions.PanelExpansionObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureObserverTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** The fsgesture broadcasts sent so far, as "typeFrom=isEnter". */
    private List<String> sent() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        // getBroadcastIntents returns every intent the app has sent so far, so other actions are
        // filtered out by their action string.
        for (Intent intent : shadowOf(mApp).getBroadcastIntents()) {
            if ("com.android.systemui.fsgesture".equals(intent.getAction())) {
                // A broadcast without isEnter is recorded as false.
                out.add(intent.getStringExtra("typeFrom") + "=" + intent.getBooleanExtra("isEnter", false));
            }
        }
        return out;
    }

    @Test
    public void expandedPanelsDisableGesturesUnlessAHeadsUpIsPinned() {
        MiuiDependency.get(PanelExpansionObserver.class).dispatchPanelExpansionChanged(true);
        Dependency.get(HeadsUpManager.class).setInPinnedMode(true);
        Dependency.get(ControlPanelWindowManager.class).dispatchExpandChange(true);

        // Three state changes yield only two broadcasts, an enter and then an exit, both of type
        // typefrom_status_bar_expansion.
        assertEquals(List.of("typefrom_status_bar_expansion=true", "typefrom_status_bar_expansion=false"), sent());
    }

    @Test
    public void keyguardShowingDisablesGesturesUntilTheBouncerShows() {
        KeyguardStateControllerImpl keyguard = (KeyguardStateControllerImpl) Dependency.get(KeyguardStateController.class);
        keyguard.notifyKeyguardState(true, false);
        keyguard.notifyPrimaryBouncerShowing(true);
        // Showing the bouncer twice still yields a single false, so a repeated identical state is
        // not broadcast again.
        keyguard.notifyPrimaryBouncerShowing(true);

        assertEquals(List.of("typefrom_keyguard=true", "typefrom_keyguard=false"), sent());
    }
}
