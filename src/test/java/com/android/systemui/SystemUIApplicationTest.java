/*
 * Checks under Robolectric that the application built from the manifest is a SystemUIApplication
 * and has stored itself in the static sContext that the split tests use.
 */
package com.android.systemui;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemUIApplicationTest {
    @Test
    public void startsFromTheManifest() {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SystemUIApplication);
        assertSame(app, SystemUIApplication.sContext);
    }
}
