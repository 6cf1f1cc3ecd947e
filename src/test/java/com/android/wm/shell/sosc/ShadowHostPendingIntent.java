package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPendingIntent;

/** Answers PendingIntent.getIntent() as the activity manager would: with the intent it holds. */
@Implements(PendingIntent.class)
public class ShadowHostPendingIntent extends ShadowPendingIntent {
    @Implementation
    protected Intent getIntent() {
        return getSavedIntent();
    }
}
