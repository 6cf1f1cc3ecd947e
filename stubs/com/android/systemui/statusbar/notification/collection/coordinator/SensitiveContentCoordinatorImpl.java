// Stand-in for the open-source system UI's sensitive content coordinator, the stage that masks locked apps.
package com.android.systemui.statusbar.notification.collection.coordinator;

import com.android.systemui.statusbar.notification.collection.listbuilder.pluggable.Pluggable;

public class SensitiveContentCoordinatorImpl extends Pluggable<SensitiveContentCoordinatorImpl> {
}
