/*
 * Robolectric tests for the classic clock's content areas. Each test saves a clock setting through
 * ClockViewsTest.showClock, which makes the keyguard's MiuiClockController put a ClassicClockView
 * in place, then checks the texts, content descriptions and sizes of its areas. Weather and health
 * figures come from a JsonDataProvider registered under the authority of DataUtils' weather or
 * health URI. The view loads them away from the main thread, so tests poll until the bean is set.
 * Tests in native graphics mode also draw single widgets and check that their computed pieces stay
 * inside the widget and never overlap.
 */
package com.miui.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.android.systemui.SystemUIApplication;
import com.miui.clock.classic.ClassicClockView;
import com.miui.clock.classic.ClassicContentAreaView;
import com.miui.clock.classic.HealthMsgChartView;
import com.miui.clock.classic.HealthMsgTextView;
import com.miui.clock.classic.HumidityIconView;
import com.miui.clock.classic.SunMoveView;
import com.miui.clock.utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Jobs 8 to 10: the classic clock's content areas and the weather and health data they load. */
@RunWith(RobolectricTestRunner.class)
public class ClassicContentTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * Taken from the container held statically by SystemUIApplication, so every show call in this
     * class drives the same controller.
     */
    private final MiuiClockController mController = SystemUIApplication.getKeyguardClockContainer().mMiuiClockController;

    /**
     * Keeps classicLine1 at 201 and passes the other two codes through.
     */
    private ClassicClockView show(int line3, int line4) {
        return show(201, line3, line4);
    }

    private ClassicClockView show(int line1, int line3, int line4) {
        // The JSON is built by concatenation, so the codes must be plain integers; show(402, 401,
        // 402) yields
        // {"template":"classic","classicLine1":402,"classicLine2":300,"classicLine3":401,"classicLine4":402}.
        return (ClassicClockView) ClockViewsTest.showClock(mApp, mController, "{\"template\":\"classic\",\"classicLine1\":" + line1 + ","
                + "\"classicLine2\":300,\"classicLine3\":" + line3 + ",\"classicLine4\":" + line4 + "}");
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /** The queries run on a pool thread and post their result to the main thread. */
    private static void awaitData(ClassicClockView view, boolean weather) throws InterruptedException {
        // Polls at most 100 times, sleeping 20 ms and draining the main looper each time, so the
        // wait is bounded at roughly 2 s. On timeout it returns quietly and the caller's
        // assertions report the missing data. The flag chooses whether mWeatherBean or mHealthBean
        // is watched.
        for (int i = 0; i < 100 && (weather ? view.mWeatherBean : view.mHealthBean) == null; i++) {
            Thread.sleep(20);
            ClockViewsTest.idle();
        }
    }

    private void provide(String authority, String type, String json) {
        // Each call registers a fresh provider instance for the authority and stores the JSON in
        // its mJsonByType map under the type key. The tests treat that map as the provider's
        // answer for the type.
        JsonDataProvider provider = Robolectric.setupContentProvider(JsonDataProvider.class, authority);
        provider.mJsonByType.put(type, json);
    }

    /**
     * Draws the widget at the size the clock gave it: its pieces lie apart inside that size (to the
     * pixel the widgets drop when they size themselves). Tests using it draw with native graphics,
     * so texts have their real widths and heights.
     */
    private static void assertDrawnApart(View widget, List<RectF> pieces) {
        // Drawing comes first, so the fields read by the assertions reflect a full draw pass at
        // the widget's laid-out size.
        widget.draw(new Canvas(Bitmap.createBitmap(widget.getWidth(), widget.getHeight(), Bitmap.Config.ARGB_8888)));
        // The bounds extend one pixel past the right and bottom edges. RectF.contains counts edges
        // as inside, so a piece ending exactly at width + 1 still passes.
        RectF size = new RectF(0, 0, widget.getWidth() + 1, widget.getHeight() + 1);
        for (int i = 0; i < pieces.size(); i++) {
            assertTrue(widget + ": " + pieces.get(i) + " outside " + size, size.contains(pieces.get(i)));
            for (int j = i + 1; j < pieces.size(); j++) {
                // RectF.intersects is strict: two pieces that only share an edge count as apart.
                // Each pair is checked once, because j starts after i.
                assertFalse(widget + ": " + pieces.get(i) + " over " + pieces.get(j), RectF.intersects(pieces.get(i), pieces.get(j)));
            }
        }
    }

    /**
     * A text run's box runs from x to x + width across. Vertically it spans baseline + ascent to
     * baseline + descent, since ascent is negative. For example, baseline 50, ascent -30 and
     * descent 8 give top 20 and bottom 58.
     */
    private static RectF text(Paint paint, float x, float baseline, float width) {
        return new RectF(x, baseline + paint.ascent(), x + width, baseline + paint.descent());
    }

    private static RectF square(float x, float y, float side) {
        return new RectF(x, y, x + side, y + side);
    }

    @Test
    public void weatherAreaShowsTheLoadedAirQualityAndRain() throws Exception {
        provide(DataUtils.WEATHER_URI.getAuthority(), "1",
                "{\"aqi\":57,\"rainProbability\":45,\"temperature\":21,\"description\":\"Cloudy\"}");
        ClassicClockView view = show(402, 401, 402);
        awaitData(view, true);
        // Both slots given 402, classicLine1 and classicLine4, show the same "45%", so one loaded
        // bean feeds several areas. The 401 slot shows the figure 57 unformatted.
        assertEquals("45%", text(view.mTextArea));
        assertEquals("57", text(view.mContentArea1.mBigMsgView));
        assertEquals("45%", text(view.mContentArea2.mBigMsgView));
        assertTrue(view.mContentArea2.getContentDescription().toString().contains("45"));
        assertEquals(mApp.getResources().getDimensionPixelSize(R.dimen.clock_text_size_bold_lock_plus), view.mTimeView.getTextSize(), 0f);
        ClockViewsTest.assertPiecesApart(view);
    }

    @Test
    public void healthAreaShowsTheStepsAgainstTheGoal() throws Exception {
        // Two type keys are stored because the calories figure appears in the text area and the
        // steps figure in the first content area, and each comes from its own type.
        JsonDataProvider provider = Robolectric.setupContentProvider(JsonDataProvider.class, DataUtils.HEALTH_URI.getAuthority());
        provider.mJsonByType.put("500", "{\"stepCountNow\":4200,\"stepCountTarget\":8000}");
        provider.mJsonByType.put("502", "{\"caloriesNow\":123,\"caloriesTarget\":300}");
        ClassicClockView view = show(502, 500, 300);
        awaitData(view, false);
        assertEquals("123", text(view.mTextArea));
        ClassicContentAreaView steps = view.mContentArea1;
        assertEquals("4200", text(steps.mBigMsgView));
        assertEquals("/8000", text(steps.mRightBottomMsg));
        assertEquals(View.VISIBLE, steps.mTopHealthIcon.getVisibility());
        // The content description spells out both the current figure and the goal, not the slash
        // form shown on screen.
        assertEquals("4200 steps of a goal of 8000 steps", steps.getContentDescription().toString());
        ClockViewsTest.assertPiecesApart(view);
    }

    @Test
    public void twoHealthLinesKeepBothFiguresFresh() throws Exception {
        JsonDataProvider provider = Robolectric.setupContentProvider(JsonDataProvider.class, DataUtils.HEALTH_URI.getAuthority());
        provider.mJsonByType.put("500", "{\"stepCountNow\":100,\"stepCountTarget\":8000}");
        provider.mJsonByType.put("502", "{\"caloriesNow\":50,\"caloriesTarget\":300}");
        ClassicClockView view = show(500, 502);
        awaitData(view, false);
        assertEquals("100", text(view.mContentArea1.mBigMsgView));
        assertEquals("50", text(view.mContentArea2.mBigMsgView));
        // The provider's answers change after the first load, and the same codes are shown again
        // so the view must fetch fresh figures.
        provider.mJsonByType.put("500", "{\"stepCountNow\":900,\"stepCountTarget\":8000}");
        provider.mJsonByType.put("502", "{\"caloriesNow\":70,\"caloriesTarget\":300}");
        // Captured before the second show, so the identity check compares against the bean from
        // the first load.
        com.miui.clock.module.HealthBean first = view.mHealthBean;
        view = show(500, 502);
        // This loop waits for both new texts rather than for a non-null bean, because the bean is
        // already set from the first load. It uses the same 100 × 20 ms bound as awaitData.
        for (int i = 0; i < 100 && !("900".equals(text(view.mContentArea1.mBigMsgView)) && "70".equals(text(view.mContentArea2.mBigMsgView))); i++) {
            Thread.sleep(20);
            ClockViewsTest.idle();
        }
        // The bean reference stays the same while both displayed figures move to the new values.
        assertSame(first, view.mHealthBean);
        assertEquals("900", text(view.mContentArea1.mBigMsgView));
        assertEquals("70", text(view.mContentArea2.mBigMsgView));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sunAndHumidityWidgetsDrawTheWeather() throws Exception {
        // Times are minutes of the day: 360 is 6:00 and 361 is 6:01, as the descriptions in
        // sunTextFollowsTheTimeOfDay confirm. By the same arithmetic, 1110 is 18:30.
        provide(DataUtils.WEATHER_URI.getAuthority(), "1",
                "{\"humidity\":63,\"sunrise\":360,\"sunset\":1110,\"sunriseTomorrow\":361}");
        ClassicClockView view = show(403, 408);
        awaitData(view, true);
        assertNotNull(view.mContentArea1.mSunMoveView);
        String sun = view.mContentArea1.mSunMoveView.getDesc();
        // Only the prefix is fixed, because the full text depends on the moment the view uses as
        // now, and this test does not set it.
        assertTrue(sun, sun.startsWith("Sun"));
        assertNotNull(view.mContentArea2.mHumidityIconView);
        assertTrue(view.mContentArea2.getContentDescription().toString().contains("63"));
        assertEquals("63%", view.mContentArea2.mHumidityIconView.humidityString);

        ClockViewsTest.assertPiecesApart(view);
        HumidityIconView humidity = view.mContentArea2.mHumidityIconView;
        List<RectF> pieces = new ArrayList<>();
        // The pieces are the humidity text plus a grid of 12 dots in two rows of six. Dot i sits
        // in column i % 6 and row i / 6, and each cell steps by one diameter plus the spacing. For
        // example, i = 7 is column 1, row 1, at x = marginStart + 2·radius + hSpacing.
        pieces.add(text(humidity.mPaint, humidity.textMarginStart, humidity.textBaseLine, humidity.textWidth));
        for (int i = 0; i < 12; i++) {
            pieces.add(square(humidity.marginStart + i % 6 * (2 * humidity.radius + humidity.hSpacing),
                    humidity.marginTop + i / 6 * (2 * humidity.radius + humidity.vSpacing), 2 * humidity.radius));
        }
        assertDrawnApart(humidity, pieces);
        SunMoveView sunView = view.mContentArea1.mSunMoveView;
        // before sunrise the arrow starts the time's row; by day the time ends it
        for (int now : new int[]{300, 720}) {
            // initData is called directly, so the layout fields read next match the chosen moment
            // rather than the loaded weather.
            sunView.initData(360, 361, 1110, now);
            pieces.clear();
            // The arrow is drawn scaled, so its box side is the intrinsic width times mIconScale.
            // The time text starts after it, plus sunTimeTextMarginIcon.
            pieces.add(square(sunView.arrowPx, sunView.arrowMarginTop, sunView.mIconScale * sunView.mArrowIcon.getIntrinsicWidth()));
            pieces.add(text(sunView.mPaint, sunView.arrowPx + sunView.mIconScale * sunView.mArrowIcon.getIntrinsicWidth() + sunView.sunTimeTextMarginIcon,
                    sunView.sunTimeTextBaseLine, sunView.mPaint.measureText(sunView.sunTimeText)));
            // the horizon and the sun's three arcs, widened by the sun that rides them
            RectF path = new RectF(sunView.line2MarginStartX, sunView.line2MarginStartY,
                    sunView.line2MarginStartX + sunView.line2Long, sunView.line2MarginStartY);
            // These are the control values for three arcs. Arc i uses x[i], x[i+1] and x[i+2], so
            // neighbouring arcs share x[2] and x[4]. The right half mirrors the left about
            // line1Long; for example, x[4] = line1Long − line1P2x.
            float[] x = {0, sunView.line1P1x, sunView.line1P2x, sunView.line1P3x,
                    sunView.line1Long - sunView.line1P2x, sunView.line1Long - sunView.line1P1x, sunView.line1Long};
            float[] y = {sunView.p0y, sunView.p1y, sunView.p2y, sunView.p3y, sunView.p4y, sunView.p5y, sunView.p6y};
            for (int i = 0; i < 6; i += 2) {
                // Each arc is sampled 21 times, at t = 0, 0.05, …, 1. Each sample is shifted by
                // pointStartX in x and merged into the box that starts as the horizon line.
                for (int k = 0; k <= 20; k++) {
                    path.union(sunView.pointStartX + SunMoveView.getBezierCurveLocation(k / 20f, x[i], x[i + 1], x[i + 2]),
                            SunMoveView.getBezierCurveLocation(k / 20f, y[i], y[i + 1], y[i + 2]));
                }
            }
            // A negative inset grows the box by the sun radius on every side, so it covers the sun
            // disc wherever the disc sits on the path.
            path.inset(-sunView.sunRadius, -sunView.sunRadius);
            pieces.add(path);
            assertDrawnApart(sunView, pieces);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void healthChartAndTextDrawTheirPiecesApart() throws Exception {
        JsonDataProvider provider = Robolectric.setupContentProvider(JsonDataProvider.class, DataUtils.HEALTH_URI.getAuthority());
        String json = "{\"stepCountNow\":6100,\"stepCountTarget\":10000,\"caloriesNow\":240,\"caloriesTarget\":400,"
                + "\"standCountNow\":5,\"standCountTarget\":12}";
        // The same JSON, holding steps, calories and stand counts, is stored under both types, so
        // each widget finds whatever fields it reads.
        provider.mJsonByType.put("501", json);
        provider.mJsonByType.put("507", json);
        ClassicClockView view = show(501, 507);
        awaitData(view, false);
        ClockViewsTest.assertPiecesApart(view);
        HealthMsgChartView chart = view.mContentArea1.mHealthMsgChartView;
        assertEquals("6100", chart.now);
        List<RectF> pieces = new ArrayList<>();
        pieces.add(text(chart.mPaint, chart.textMarginStart, chart.topTextBaseLine, chart.mTotalTextWidth));
        pieces.add(text(chart.mPaint, chart.iconDescMarginStart, chart.bottomTextBaseLine, chart.mIconDescWidth));
        pieces.add(square(chart.iconMarginStart, chart.iconMarginTop, chart.iconTargetWidth));
        // The test expects 24 bars in one row. Bar i starts at lineMarginStart + i·(lineW +
        // lineInterval); with lineW 4 and lineInterval 2, bar 3 starts 18 px in.
        for (int i = 0; i < 24; i++) {
            float x = chart.lineMarginStart + i * (chart.lineW + chart.lineInterval);
            pieces.add(new RectF(x, chart.lineMarginTop, x + chart.lineW, chart.lineMarginTop + chart.lineH));
        }
        assertDrawnApart(chart, pieces);
        HealthMsgTextView rows = view.mContentArea2.mHealthMsgTextView;
        assertEquals("6100", rows.stepCount);
        // The three rows each pair an icon square with a text box. The widths are listed calories
        // first, then steps, then stand count, matching rows 1 to 3.
        float[] tops = {rows.icon1Top, rows.icon2Top, rows.icon3Top};
        float[] baselines = {rows.text1BaseLine, rows.text2BaseLine, rows.text3BaseLine};
        float[] widths = {rows.caloriesTotalWidth, rows.stepCountTotalWidth, rows.standCountTotalWidth};
        pieces.clear();
        for (int i = 0; i < 3; i++) {
            pieces.add(square(rows.iconLeft, tops[i], rows.mIconWH));
            pieces.add(text(rows.mPaint, rows.textLeft, baselines[i], widths[i]));
        }
        assertDrawnApart(rows, pieces);
    }

    @Test
    public void sunTextFollowsTheTimeOfDay() {
        ClassicClockView view = show(403, 408);
        com.miui.clock.classic.SunMoveView sun = view.mContentArea1.mSunMoveView;
        // At 300, before the 360 sunrise, the sunrise is announced. At 360 itself the text already
        // turns to sunset. At 1111, past the 1110 sunset, tomorrow's 361 (6:01) is given. All -1
        // values yield the no-data text.
        sun.initData(360, 361, 1110, 300);
        assertEquals("Sunrise at 6:00", sun.getDesc());
        sun.initData(360, 361, 1110, 360);
        assertTrue(sun.getDesc(), sun.getDesc().startsWith("Sunset at "));
        sun.initData(360, 361, 1110, 1111);
        assertEquals("Sunrise tomorrow at 6:01", sun.getDesc());
        sun.initData(-1, -1, -1, -1);
        assertEquals("No sunrise or sunset data", sun.getDesc());
        // A humidity of -1 is shown as a dash placeholder rather than a number.
        view.mContentArea2.mHumidityIconView.setHumidity(-1);
        assertEquals("--%", view.mContentArea2.mHumidityIconView.humidityString);
    }

    @Test
    public void missingWeatherAppLeavesThePlaceholders() throws Exception {
        // This test registers no weather provider. After a fixed 100 ms wait and one looper drain,
        // the bean stays null and the areas keep their placeholder texts.
        ClassicClockView view = show(401, 406);
        Thread.sleep(100);
        ClockViewsTest.idle();
        assertEquals(null, view.mWeatherBean);
        assertEquals("--", text(view.mContentArea1.mBigMsgView));
        assertEquals("--°", text(view.mContentArea2.mSomatosensoryMsg));
        assertEquals("Weather not updated", view.mContentArea1.getContentDescription().toString());
        ClockViewsTest.assertPiecesApart(view);
    }

    @Test
    public void timeAndDateAreasFormatTheCalendar() {
        ClassicClockView view = show(300, 206);
        // Only the shape of the time is checked, since it follows the real clock. The date area
        // must show the weekday name from the view's own calendar, upper-cased.
        assertTrue(text(view.mContentArea1.mTimeView).matches("\\d{1,2}:\\d{2}"));
        assertEquals(view.mCalendar.format(mApp, "EEEE").toUpperCase(), text(view.mContentArea2.mBigMsgView));
    }
}
