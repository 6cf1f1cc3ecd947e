// Stand-in for the open-source system UI's ActivityStarter plugin interface.
package com.android.systemui.plugins;

import android.content.Intent;

public interface ActivityStarter {
    void startActivity(Intent intent, boolean dismissShade);
}
