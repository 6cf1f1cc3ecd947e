/*
 * Robolectric check that a BackdropBlurFrameLayout set as an activity's content reaches the
 * window, yet its binder reports it not user-visible, BlurManager's static layer collection stays
 * empty and the view keeps the DUMMY style.
 */
package com.miui.blur.sdk.backdrop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

        // The binder's attached flag can be true while the user-visible flag is false, and in that
        // state no blur layer is registered.
        assertTrue(view.mBlurViewBinder.mAttachedToWindow);
        assertFalse(view.mBlurViewBinder.mUserVisible);
        assertTrue(BlurManager.sBlurLayers.isEmpty());
        assertSame(BlurStyle.DUMMY, view.getBlurStyle());
    }
}
