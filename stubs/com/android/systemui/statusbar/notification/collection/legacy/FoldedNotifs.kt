// Stand-in for the host system UI's extension that tells whether a user has folded notifications.
package com.android.systemui.statusbar.notification.collection.legacy

import com.android.systemui.statusbar.notification.collection.NotifPipeline

fun NotifPipeline.hasFoldedNotifs(userId: Int): Boolean = getFoldedCount(userId) > 0
