package com.miui.blur.sdk.backdrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackdropBlurTest {
    @Test
    public void viewInAWindowJoinsNoHolderWhileTheDeviceDoesNotSample() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BackdropBlurFrameLayout view = new BackdropBlurFrameLayout(activity);
        activity.setContentView(view);

        assertTrue(view.mBlurViewBinder.mAttachedToWindow);
        assertFalse(view.mBlurViewBinder.mUserVisible);
        assertTrue(BlurManager.sBlurLayers.isEmpty());
        assertSame(BlurStyle.DUMMY, view.getBlurStyle());
        assertEquals(20_000_000, view.getRequestedSamplingPeriodNs());
    }

    @Test
    public void poolHandsBackTheNewestReleasedObjectAndRefusesDuplicatesAndOverflow() {
        SynchronizedPool pool = new SynchronizedPool();
        assertNull(pool.acquire());
        Matrix first = new Matrix();
        Matrix second = new Matrix();
        assertTrue(pool.release(first));
        assertFalse(pool.release(first));
        assertTrue(pool.release(second));
        assertSame(second, pool.acquire());
        assertSame(first, pool.acquire());
        for (int i = 0; i < 10; i++) {
            assertTrue(pool.release(new Matrix()));
        }
        assertFalse(pool.release(new Matrix()));
    }
}
