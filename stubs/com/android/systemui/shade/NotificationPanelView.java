// Stand-in for the host's notification panel view.
package com.android.systemui.shade;

import android.content.Context;
import android.widget.FrameLayout;

public class NotificationPanelView extends FrameLayout {
    public NotificationPanelView(Context context) {
        super(context);
    }
}
