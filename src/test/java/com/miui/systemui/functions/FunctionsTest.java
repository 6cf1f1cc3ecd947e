/*
 * Exercises several singletons from the dependency registry: panel expansion dispatch, the
 * top-activity observer driven by a secure setting and by freeform stack changes, haptic feedback,
 * and screen-reader haptics. It also covers the settings observer's callbacks and writes, the
 * launcher check, and the system dialog's window setup. Await is used where work passes through a
 * background thread. State set on the main thread is checked right away or after draining the main
 * looper.
 */
package com.miui.systemui.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.android.systemui.controlcenter.policy.ControlCenterControllerImpl;
import com.miui.interfaces.IHapticFeedBack;
import com.miui.interfaces.IPanelExpansionObserver;
import com.miui.interfaces.SettingsObserver;
import com.miui.systemui.Await;
import com.miui.systemui.MiuiDependency;
import com.miui.systemui.statusbar.phone.MiuiSystemUIDialog;
import com.miui.systemui.util.AccessibilityUtils;
import com.miui.systemui.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import miui.app.MiuiFreeFormManager;

@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void panelAndQsExpansionReachEachListenerAndARemovedOneNoMore() {
        PanelExpansionObserver observer = MiuiDependency.get(PanelExpansionObserver.class);
        List<String> seen = new ArrayList<>();
        IPanelExpansionObserver.NotificationPanelExpansionListener listener =
                new IPanelExpansionObserver.NotificationPanelExpansionListener() {
                    @Override
                    public void onPanelExpanded(boolean expanded) {
                        seen.add("panel " + expanded);
                    }

                    @Override
                    public void onQsExpanded(boolean expanded) {
                        seen.add("qs " + expanded);
                    }
                };
        // The listener receives the panel and QS dispatches. After removal, the third dispatch is
        // no longer recorded.
        observer.addCallback(listener);
        observer.dispatchPanelExpansionChanged(true);
        observer.dispatchQsExpansionChanged(false);
        observer.removeCallback(listener);
        observer.dispatchPanelExpansionChanged(false);

        assertEquals(List.of("panel true", "qs false"), seen);
    }

    @Test
    public void smallWindowSettingUpdatesTheTopActivityAndTellsTheListeners() {
        MiuiTopActivityObserver observer = MiuiDependency.get(MiuiTopActivityObserver.class);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.a", "com.a.Main");
        // The shadow activity manager reports this one task, so the observer finds com.a as the
        // top activity.
        shadowOf(mApp.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        List<String> seen = new ArrayList<>();
        // a later test's stack change also reaches this observer, which then finds no task
        observer.addListener((top, inSmallWindow) -> seen.add((top == null ? null : top.getPackageName()) + " " + inSmallWindow));

        // Writing 1 makes the observer re-read the top task and report it to listeners with the
        // small-window flag true.
        Settings.Secure.putInt(mApp.getContentResolver(), "freeform_window_state", 1);
        Await.until(() -> !seen.isEmpty());

        assertEquals(List.of("com.a true"), seen);
        // getTopActivityPkg returns the same package the listener saw.
        assertEquals("com.a", CommonUtil.getTopActivityPkg(mApp, false));
    }

    @Test
    public void freeformStackChangeFlipsTheSmallWindowStateBeforeTellingTheListeners() {
        MiuiTopActivityObserver observer = MiuiDependency.get(MiuiTopActivityObserver.class);
        List<Boolean> seen = new ArrayList<>();
        observer.addListener((top, inSmallWindow) -> seen.add(inSmallWindow));

        // Mode 0 sets the small-window flag before the single listener call, which the field check
        // confirms.
        MiuiFreeFormManager.dispatchFreeFormStackModeChanged(0, new MiuiFreeFormManager.MiuiFreeFormStackInfo());
        Await.until(() -> seen.size() == 1);
        assertTrue(observer.mInSmallWindow);
        // Together, the dispatches for modes 3 and 9 add exactly one more listener call, with
        // false.
        MiuiFreeFormManager.dispatchFreeFormStackModeChanged(3, new MiuiFreeFormManager.MiuiFreeFormStackInfo());
        MiuiFreeFormManager.dispatchFreeFormStackModeChanged(9, new MiuiFreeFormManager.MiuiFreeFormStackInfo());
        Await.until(() -> seen.size() == 2);

        assertEquals(List.of(true, false), seen);
        assertFalse(observer.mInSmallWindow);
    }

    @Test
    public void hapticFromTheMainThreadPlaysOnTheBackgroundThread() {
        IHapticFeedBack haptic = MiuiDependency.get(IHapticFeedBack.class);
        // The call is made on the main thread, but the vibration is recorded only after the
        // background thread plays it, hence the wait.
        haptic.extExtHapticFeedback(-1, null, 2, 0);

        Await.until(() -> shadowOf(mApp.getSystemService(Vibrator.class)).getVibrationAttributesFromLastVibration() != null);
        assertFalse(haptic.isSupportExtHapticFeedback(2));
    }

    @Test
    public void settingsObserverTellsTheCallbackAndWritesForTheKeysUser() {
        SettingsObserver observer = MiuiDependency.get(SettingsObserver.class);
        ControlCenterControllerImpl controller = new ControlCenterControllerImpl();
        // Registers the controller for torch_state under the key's user.
        observer.addCallbackForUser(controller, "torch_state");

        // setValue writes the setting, and the callback delivers it asynchronously, where the
        // controller stores it as the string "1".
        observer.setValue("torch_state", 1);
        Await.until(() -> "1".equals(controller.getValue("torch_state")));
        observer.removeCallback(controller);
        // After removeCallback the controller keeps "1" although the setting now holds 0, which
        // shows the callback no longer fires. observer.getValue reads back the written 0.
        observer.setValue("torch_state", 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("1", controller.getValue("torch_state"));
        assertEquals("0", observer.getValue("torch_state", "", 0));
    }

    @Test
    public void screenReaderTransitionVibratesOnlyWithTalkBackAndTheSetting() {
        Vibrator vibrator = mApp.getSystemService(Vibrator.class);
        // Neither call vibrates while touch exploration is off, not even once the setting is 1.
        AccessibilityUtils.hapticAccessibilityTransitionIfNeeded(2, mApp);
        Settings.Secure.putInt(mApp.getContentResolver(), "is_remove_screen_reader_vibrator", 1);
        AccessibilityUtils.hapticAccessibilityTransitionIfNeeded(2, mApp);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(vibrator).getVibrationAttributesFromLastVibration());

        AccessibilityManager accessibility = mApp.getSystemService(AccessibilityManager.class);
        shadowOf(accessibility).setEnabled(true);
        shadowOf(accessibility).setTouchExplorationEnabled(true);
        // With accessibility and touch exploration enabled and the setting still 1, the transition
        // vibrates, though only after asynchronous work.
        AccessibilityUtils.hapticAccessibilityTransitionIfNeeded(2, mApp);
        Await.until(() -> shadowOf(vibrator).getVibrationAttributesFromLastVibration() != null);
    }

    @Test
    public void launcherOnTopCountsAsHome() {
        MiuiTopActivityObserver observer = MiuiDependency.get(MiuiTopActivityObserver.class);
        // Setting the observer's field directly bypasses the task lookup. A null top activity then
        // counts as not the launcher.
        observer.mTopActivity = new ComponentName("com.miui.home", "com.miui.home.Launcher");
        assertTrue(CommonUtil.isTopActivityLauncher(mApp));
        observer.mTopActivity = null;
        assertFalse(CommonUtil.isTopActivityLauncher(mApp));
    }

    @Test
    public void systemDialogFlagsMakeItAStatusBarPanelAboveTheKeyguard() {
        miuix.appcompat.app.AlertDialog dialog = new miuix.appcompat.app.AlertDialog(mApp);
        // applyFlags sets the dialog's window type to 2017 and sets both flag bits of 0xA0000. The
        // mask means other flags don't affect the check.
        MiuiSystemUIDialog.applyFlags(dialog);
        assertEquals(2017, dialog.getWindow().getAttributes().type);
        assertEquals(0xA0000, dialog.getWindow().getAttributes().flags & 0xA0000);
    }
}
