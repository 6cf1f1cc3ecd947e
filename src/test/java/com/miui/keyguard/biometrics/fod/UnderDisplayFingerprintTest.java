/*
 * Checks the under-display fingerprint path on a simulated phone. The first test takes the manager
 * from the factory, checks that it is cached and that callbacks can be added and removed. The
 * other two build the animation view and the gradient text view directly, set their fields by hand
 * and draw them onto bitmap canvases.
 */
package com.miui.keyguard.biometrics.fod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.ServiceManager;

import com.android.keyguard.AwesomeLockScreen$4;
import com.miui.utils.configs.MiuiConfigs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * Jobs 22 and 23 on a phone with an under-display sensor: the factory picks the under-display
 * manager, and its animation view draws the frames. The configs are read in a class loader of
 * this test's own, after the sensor property is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.miui.utils.configs", "com.miui.keyguard.biometrics.fod"})
public class UnderDisplayFingerprintTest {
    @BeforeClass
    public static void underDisplaySensor() {
        ShadowSystemProperties.override("ro.hardware.fp.fod", "true");
    }

    @After
    public void forgetTheProcessSingleton() {
        MiuiFingerPrintFactory.sService = null;
    }

    @Test
    public void factoryPicksTheUnderDisplayManagerAndOnlyTheOwnerPublishesIt() {
        assertTrue(MiuiConfigs.GXZW_SENSOR);
        IFingerPrintManager manager = MiuiFingerPrintFactory.getFingerPrintManager();
        assertTrue(manager instanceof MiuiGxzwManager);
        // The factory hands back the same instance until sService is cleared, which the After
        // method does between tests.
        assertSame(manager, MiuiFingerPrintFactory.getFingerPrintManager());
        // this process is not the owner's system process, so the binder is not published
        assertNull(ServiceManager.getService("android.app.fod.ICallback"));
        // Touch down is counted once; after removeCallback, a further touch down must not reach
        // the lock screen, so the count stays 1.
        AwesomeLockScreen$4 lockScreen = new AwesomeLockScreen$4();
        manager.registerCallback(lockScreen);
        manager.notifyGxzwTouchDown();
        manager.notifyGxzwTouchUp();
        assertEquals(1, lockScreen.mTouchDownCount);
        manager.removeCallback(lockScreen);
        manager.notifyGxzwTouchDown();
        assertEquals(1, lockScreen.mTouchDownCount);
    }

    @Test
    public void animationViewCentresTheScaledFrameAndClears() {
        MiuiGxzwAnimationView view = new MiuiGxzwAnimationView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 200, 200);
        Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // A solid frame, so drawing it has visible content to place.
        frame.eraseColor(Color.RED);
        view.mBitmap = frame;
        view.mScale = 1.5f;
        view.mTranslateX = 10;
        // Value 2 of a Matrix is the x translation. A 100 px frame at scale 1.5 is 150 px wide,
        // centred in 200 px: (200 - 150) / 2 = 25. mTranslateX is not part of this matrix.
        assertEquals(25f, valueAt(view.configureDrawMatrix(frame, 1.5f), 2), 0f);
        Bitmap out = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        // Clearing after a draw drops the frame and zeroes the scale and the offset, so a stale
        // frame cannot be drawn again.
        view.clearAnimationSurface();
        assertNull(view.mBitmap);
        assertEquals(0f, view.mScale, 0f);
        assertEquals(0, view.mTranslateX);
    }

    @Test
    public void gradientTextSweepsUntilItPassesTheText() {
        com.miui.keyguard.biometrics.widget.GradientShaderTextView view =
                new com.miui.keyguard.biometrics.widget.GradientShaderTextView(RuntimeEnvironment.getApplication());
        view.setText("Press the sensor");
        view.layout(0, 0, 50, 20);
        // A gradient is set by hand with the animation flag, so draw advances the sweep without a
        // real animation running.
        view.mLinerGradient = new android.graphics.LinearGradient(0, 0, 10, 0, Color.WHITE, Color.GRAY,
                android.graphics.Shader.TileMode.CLAMP);
        view.mAnimation = true;
        // The sweep must pass whichever is wider, the view or the text.
        int width = Math.max(view.getWidth(), view.mTextWidth);
        int frames = 0;
        Canvas canvas = new Canvas(Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888));
        // The 100-frame cap stops the loop if mTranslate never advanced.
        while (view.mTranslate <= width && frames < 100) {
            view.draw(canvas);
            frames++;
        }
        // From 0, each draw adds mDelta until the value passes width: with width 50 and delta 10
        // the draws start at 0, 10, 20, 30, 40 and 50, six frames = 50 / 10 + 1.
        assertEquals(width / view.mDelta + 1, frames);
        int stopped = view.mTranslate;
        view.draw(canvas);
        // Once past the text, a draw no longer moves the sweep.
        assertEquals(stopped, view.mTranslate);
        // A size change restarts the sweep from 0.
        view.onSizeChanged(60, 20, 50, 20);
        assertEquals(0, view.mTranslate);
    }

    private static float valueAt(android.graphics.Matrix matrix, int index) {
        // getValues fills the nine entries row by row.
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }
}
