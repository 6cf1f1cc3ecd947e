// Stand-in for the phone maker's settings split-screen helper (miui.settings.splitlib.SplitUtils).
package miui.settings.splitlib;

import android.content.Context;
import android.content.Intent;

public class SplitUtils {
    /** The settings page opened beside the current one: a copy of the intent launched adjacent. */
    public static Intent getSettingsSplitActivityIntent(Context context, Intent intent, String fromPackage, boolean newTask) {
        Intent split = new Intent(intent);
        split.addFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
        if (newTask) {
            split.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return split;
    }
}
