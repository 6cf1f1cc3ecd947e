/*
 * Runs the side-fingerprint guide on a simulated tablet. The factory's manager is reset by
 * manager() to a state where the sensor is idle and nothing blocks the guide. Tests then flip the
 * update monitor's running state, lockout and bouncer flags, or dispatch wakefulness events. They
 * check whether the guide window is attached and where its image sits, idling the main looper
 * first since the changes are posted there.
 */
package com.miui.keyguard.biometrics.fod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;

import com.miui.systemui.interfacesmanager.InterfacesImplManager;
import com.miui.utils.configs.MiuiConfigs;

import miui.stub.MiuiStub$3;
import miui.stub.MiuiStub$4;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * Jobs 21 and 22 on a tablet: the factory picks the side-fingerprint guide, which follows the
 * fingerprint, bouncer and wakefulness callbacks of the host. The configs are read in a class
 * loader of this test's own, after the tablet property is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.miui.utils.configs"})
public class SideFingerprintGuideTest {
    @BeforeClass
    public static void tablet() {
        ShadowSystemProperties.override("ro.build.characteristics", "tablet");
    }

    /** The factory keeps its manager for the process; each test's start is a new process. */
    @After
    public void forgetTheProcessSingleton() {
        MiuiFingerPrintFactory.sService = null;
    }

    @Test
    public void factoryPicksTheSideGuideOnTablets() {
        assertTrue(MiuiConfigs.IS_PAD);
        IFingerPrintManager manager = MiuiFingerPrintFactory.getFingerPrintManager();
        assertTrue(manager instanceof BaseFingerPrintManager);
        // The guide exists only because MiuiConfigs saw the tablet property; on a phone the field
        // stays null.
        assertTrue(((BaseFingerPrintManager) manager).mSideFingerprintGuideView != null);
    }

    private BaseFingerPrintManager manager() {
        BaseFingerPrintManager manager = (BaseFingerPrintManager) MiuiFingerPrintFactory.getFingerPrintManager();
        MiuiStub$3 monitor = manager.mUpdateMonitor;
        // Biometric unlock allowed, no temporary lockout, no bouncer and no lockout view: none of
        // the conditions that hide the guide holds.
        monitor.mUnlockingWithBiometricAllowed = true;
        monitor.mFingerprintTemporarilyLockout = false;
        monitor.mPrimaryBouncerIsOrWillBeShowing = false;
        manager.setShowLockoutView(false);
        monitor.setFingerprintRunningState(false);
        // Runs the hide caused by stopping the sensor, so each test starts with the guide
        // detached.
        idle();
        return manager;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(MiuiSideFingerprintGuideView view) {
        // Adding and removing the guide window are posted, so isAttachedToWindow is read only
        // after the looper has run.
        idle();
        return view.isAttachedToWindow();
    }

    @Test
    public void guideFollowsTheFingerprintSensor() {
        BaseFingerPrintManager manager = manager();
        MiuiSideFingerprintGuideView view = manager.mSideFingerprintGuideView;
        manager.mUpdateMonitor.setFingerprintRunningState(true);
        assertTrue(shown(view));
        assertEquals(2015, view.mLayoutParams.type);
        assertEquals("broad_finger_guide", view.mLayoutParams.getTitle().toString());
        manager.mUpdateMonitor.setFingerprintRunningState(false);
        assertFalse(shown(view));
    }

    @Test
    public void lockoutAndDisallowedBiometricsHideTheGuide() {
        BaseFingerPrintManager manager = manager();
        MiuiSideFingerprintGuideView view = manager.mSideFingerprintGuideView;
        manager.mUpdateMonitor.setFingerprintRunningState(true);
        assertTrue(shown(view));
        manager.setShowLockoutView(true);
        assertFalse(shown(view));
        manager.setShowLockoutView(false);
        // Each blocking condition is tried alone, and the running state is sent again so the guide
        // re-evaluates with only that condition set.
        manager.mUpdateMonitor.mFingerprintTemporarilyLockout = true;
        manager.mUpdateMonitor.setFingerprintRunningState(true);
        assertFalse(shown(view));
        manager.mUpdateMonitor.mFingerprintTemporarilyLockout = false;
        manager.mUpdateMonitor.mUnlockingWithBiometricAllowed = false;
        manager.mUpdateMonitor.setFingerprintRunningState(true);
        assertFalse(shown(view));
    }

    @Test
    public void bouncerKeepsTheImageDownInPortrait() {
        BaseFingerPrintManager manager = manager();
        MiuiSideFingerprintGuideView view = manager.mSideFingerprintGuideView;
        manager.mUpdateMonitor.setFingerprintRunningState(true);
        idle();
        // With the bouncer hidden, the image is pushed up by its full height, out of its window.
        manager.mUpdateMonitor.setPrimaryBouncerShowing(false);
        assertEquals(-view.mGuideHeight, view.mFingerGuideImage.getTranslationY(), 0f);
        // The window sits against the right edge: with width 1600, guide 200 and margin 40, x is
        // 1360.
        assertEquals(view.mWidthPixels - view.mGuideWidth - view.mGuideMargin, view.mLayoutParams.x);
        manager.mUpdateMonitor.setPrimaryBouncerShowing(true);
        // A showing bouncer brings the image back to translation 0.
        assertEquals(0f, view.mFingerGuideImage.getTranslationY(), 0f);
    }

    @Test
    public void wakingUpSlidesTheImageInAndSleepSlidesItOut() {
        BaseFingerPrintManager manager = manager();
        MiuiSideFingerprintGuideView view = manager.mSideFingerprintGuideView;
        // The wakefulness dispatcher comes from the interfaces registry; its dispatch calls reach
        // the guide as an observer.
        MiuiStub$4 wakefulness = InterfacesImplManager.getImpl(MiuiStub$4.class);
        wakefulness.dispatchStartedWakingUp();
        // Waking starts a 300 ms show animation; idling 400 ms passes its end, so the image is at
        // 0 within half a pixel.
        assertEquals(300L, view.mGuideImageShowAnim.getDuration());
        assertTrue(view.mGuideImageShowAnim.isStarted());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(0f, view.mFingerGuideImage.getTranslationY(), 0.5f);
        // Going to sleep runs the hide animation back to minus the guide height, and after 400 ms
        // it must have stopped running.
        wakefulness.dispatchStartedGoingToSleep();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(-view.mGuideHeight, view.mFingerGuideImage.getTranslationY(), 0.5f);
        assertFalse(view.mGuideImageHideAnim.isRunning());
    }
}
