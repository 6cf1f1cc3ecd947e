/*
 * Robolectric tests of the clock views that the keyguard's MiuiClockController builds from the
 * saved clock-info setting, plus helpers the other clock tests share. showClock writes the JSON to
 * Settings.System, notifies its URI and drains the main looper, so the controller has reacted
 * before its mClockView is returned. assertPiecesApart lays a clock out 1080 px wide, walks its
 * view tree to collect the on-screen rectangle of each visible sized leaf, and fails if any two
 * intersect. The tests cover the small and plus classic clocks, their fallback when an app is
 * missing, and the blur entries kept in MiuiBlurUtils' static maps.
 */
package com.miui.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.systemui.SystemUIApplication;
import com.miui.clock.classic.ClassicClockSmallView;
import com.miui.clock.classic.ClassicPlusClockView;
import com.miui.clock.module.MiuiClassicClockInfoBase;
import com.miui.clock.utils.DeviceConfig;
import com.miui.clock.utils.MiuiBlurUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Jobs 5 to 7 and 18: the clock views the controller inflates for the saved clock. */
@RunWith(RobolectricTestRunner.class)
public class ClockViewsTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final MiuiClockController mController = SystemUIApplication.getKeyguardClockContainer().mMiuiClockController;

    static void idle() {
        // Runs the main-looper tasks due at the current clock time. Results posted later by pool
        // threads need another call, which is why the pollers in ClassicContentTest sleep and idle
        // repeatedly.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the clock as the editor would and lets the controller follow the setting. */
    static MiuiClockController$IClockView showClock(Application app, MiuiClockController controller, String json) {
        // The write is followed by an explicit notification on the setting's URI and a looper
        // drain, so the controller's reaction has run before mClockView is read. Callers cast the
        // result to the clock class their template should produce.
        Settings.System.putString(app.getContentResolver(), MiuiClockController.CLOCK_INFO, json);
        app.getContentResolver().notifyChange(Settings.System.getUriFor(MiuiClockController.CLOCK_INFO), null);
        idle();
        return controller.mClockView;
    }

    /** Lays the clock out at 1080 px wide: no two of its visible pieces overlap. */
    static void assertPiecesApart(View clock) {
        // Width is exactly 1080 px and height is unconstrained, so the clock takes its natural
        // height, which then bounds the layout.
        clock.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        clock.layout(0, 0, 1080, clock.getMeasuredHeight());
        // LinkedHashMap keeps the tree-walk order, so a failure message names the earlier view
        // first.
        Map<View, Rect> pieces = new LinkedHashMap<>();
        addPieces(clock, 0, 0, pieces);
        View[] views = pieces.keySet().toArray(new View[0]);
        for (int i = 0; i < views.length; i++) {
            for (int j = i + 1; j < views.length; j++) {
                // Rect.intersects is strict, so views that only touch along an edge pass. Each
                // pair is tested once.
                assertFalse(views[i] + " over " + views[j], Rect.intersects(pieces.get(views[i]), pieces.get(views[j])));
            }
        }
    }

    private static void addPieces(View view, int x, int y, Map<View, Rect> pieces) {
        // Adding each parent's left and top turns parent-relative positions into clock
        // coordinates. Translation and scrolling are not included.
        x += view.getLeft();
        y += view.getTop();
        // A view that is not VISIBLE prunes its whole subtree, because its children are not drawn
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addPieces(((ViewGroup) view).getChildAt(i), x, y, pieces);
            }
        } else if (view.getClass() != View.class && view.getWidth() > 0 && view.getHeight() > 0) {
            pieces.put(view, new Rect(x, y, x + view.getWidth(), y + view.getHeight()));
        }
    }

    private MiuiClockController$IClockView show(String json) {
        return showClock(mApp, mController, json);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The shadow package manager gets only a package name. No components come with it, which
        // is enough for a lookup by name.
        shadowOf(mApp.getPackageManager()).installPackage(info);
    }

    @Test
    public void smallClassicClockFallsBackWhenTheHealthAppIsMissing() {
        ClassicClockSmallView view = (ClassicClockSmallView) show(
                "{\"template\":\"classic_small\",\"classicLine1\":500,\"classicLine2\":302}");
        // Nothing is installed in this test, and the loaded info reports 201 instead of the saved
        // 500.
        MiuiClassicClockInfoBase info = (MiuiClassicClockInfoBase) view.getClockStyleInfo();
        assertEquals(201, info.classicLine1);
        // 302 (hour only) is shown as hour and minute when seconds are not shown
        assertTrue(((TextView) view.mTimeView).getText().toString().matches("\\d{1,2}:\\d{2}"));
        assertEquals(mApp.getResources().getDimensionPixelSize(R.dimen.clock_text_size_bold_lock_plus), view.mTimeView.getTextSize(), 0f);
        assertPiecesApart(view);
    }

    @Test
    public void smallClassicClockKeepsWeatherWhenTheWeatherAppIsInstalled() {
        install("com.miui.weather2");
        ClassicClockSmallView view = (ClassicClockSmallView) show(
                "{\"template\":\"classic_small\",\"classicLine1\":400,\"classicLine2\":300}");
        // With the package installed, the saved 400 survives in the loaded info.
        assertEquals(400, ((MiuiClassicClockInfoBase) view.getClockStyleInfo()).classicLine1);
    }

    @Test
    public void plusClockSplitsHourAndMinuteForLine72() {
        ClassicPlusClockView view = (ClassicPlusClockView) show("{\"template\":\"classic_plus\",\"classicLine2\":72,\"style\":23}");
        // Code 72 turns the second line visible and splits the time into two two-digit views with
        // equal digit widths. In the 300 case below, one view holds hour and minute, the second
        // line is hidden and the second view is empty.
        assertEquals(View.VISIBLE, view.mSecondLine.getVisibility());
        assertTrue(view.mTimeView.getText().toString().matches("\\d{2}"));
        assertTrue(view.mTimeView2.getText().toString().matches("\\d{2}"));
        assertTrue(view.mTimeView.mSameNumberWidth);
        // laid out, the two lines are read once, from the helper laid over them
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        assertFalse(view.mTimeView2.isImportantForAccessibility());
        assertEquals(view.findViewById(R.id.clock_plus_time2).getBottom(), view.mTimeDesc.getBottom());

        view = (ClassicPlusClockView) show("{\"template\":\"classic_plus\",\"classicLine2\":300,\"style\":23}");
        assertEquals(View.GONE, view.mSecondLine.getVisibility());
        assertTrue(view.mTimeView.getText().toString().matches("\\d{1,2}:\\d{2}"));
        assertEquals("", view.mTimeView2.getText().toString());
        assertFalse(view.mTimeView.mSameNumberWidth);
        assertNotNull(view.mTimeDesc.getContentDescription());
    }

    @Test
    public void glassBlurFollowsThePaletteBlurAndContrastSettings() {
        ClassicPlusClockView view = (ClassicPlusClockView) show(
                "{\"template\":\"classic_plus\",\"classicLine2\":300,\"autoPrimaryColor\":true,\"primaryColor\":-1}");
        Map<String, Integer> palette = new HashMap<>();
        palette.put("primary7", 0xFF112233);
        // setClockPalette is what applies the blur. The container gets a radius entry and the time
        // view a blend entry in MiuiBlurUtils' static maps, which the test reads back. The first
        // blend entry is -1 and the third is 1.
        mController.setClockPalette(1, true, palette);
        assertTrue(MiuiBlurUtils.sContainerBlurRadius.containsKey(view));
        int[] blend = MiuiBlurUtils.sMemberBlendColors.get(view.mTimeView);
        assertEquals(-1, blend[0]);
        assertEquals(1, blend[2]);

        // background blur switched off: pass blur is cleared and not set again
        Settings.Secure.putInt(mApp.getContentResolver(), DeviceConfig.BACKGROUND_BLUR_ENABLE, 0);
        // The settings change is announced on its URI and the looper drained, the same pattern
        // showClock uses, so the controller has acted before the maps are checked.
        mApp.getContentResolver().notifyChange(Settings.Secure.getUriFor(DeviceConfig.BACKGROUND_BLUR_ENABLE), null);
        idle();
        assertFalse(MiuiBlurUtils.sContainerBlurRadius.containsKey(view));
        assertNull(MiuiBlurUtils.sMemberBlendColors.get(view.mTimeView));

        // back on, then high text contrast on: nothing blurs
        Settings.Secure.putInt(mApp.getContentResolver(), DeviceConfig.BACKGROUND_BLUR_ENABLE, 1);
        mApp.getContentResolver().notifyChange(Settings.Secure.getUriFor(DeviceConfig.BACKGROUND_BLUR_ENABLE), null);
        idle();
        // Re-enabling blur restores the container entry without another palette call. With high
        // text contrast on, the next palette call removes it instead.
        assertTrue(MiuiBlurUtils.sContainerBlurRadius.containsKey(view));
        Settings.Secure.putInt(mApp.getContentResolver(), MiuiClockController.HIGH_TEXT_CONTRAST, 1);
        mApp.getContentResolver().notifyChange(Settings.Secure.getUriFor(MiuiClockController.HIGH_TEXT_CONTRAST), null);
        idle();
        assertTrue(mController.mAccessibilityHighTextEnabled);
        mController.setClockPalette(1, true, palette);
        assertFalse(MiuiBlurUtils.sContainerBlurRadius.containsKey(view));
    }

    @Test
    public void blurNeedsAnAutomaticPrimaryColor() {
        ClassicPlusClockView view = (ClassicPlusClockView) show(
                "{\"template\":\"classic_plus\",\"classicLine2\":300,\"primaryColor\":-16711936}");
        mController.setClockPalette(1, false, new HashMap<>());
        assertFalse(MiuiBlurUtils.sContainerBlurRadius.containsKey(view));
        assertEquals(0xFF00FF00, view.mTimeView.getCurrentTextColor());
    }
}
