// Stand-in for the phone maker's settings helpers (android.provider.MiuiSettings), absent from android-all.
package android.provider;

import android.content.ContentResolver;
import android.content.Context;

public class MiuiSettings {
    /** Global settings stored as 0/1. */
    public static class Global {
        public static boolean getBoolean(ContentResolver resolver, String name) {
            return Settings.Global.getInt(resolver, name, 0) != 0;
        }

        public static boolean putBoolean(ContentResolver resolver, String name, boolean value) {
            return Settings.Global.putInt(resolver, name, value ? 1 : 0);
        }
    }

    public static class Secure {
        /** Kid mode is on while the secure setting "green_kid_active" is 1 for the user. */
        public static boolean isGreenKidActive(ContentResolver resolver) {
            return Settings.Secure.getInt(resolver, "green_kid_active", 0) == 1;
        }
    }

    public static class System {
        /** Super power-save mode is on while the system setting "power_supersave_mode_open" is 1. */
        public static boolean isSuperSaveModeOpen(Context context, int userId) {
            return Settings.System.getIntForUser(context.getContentResolver(), "power_supersave_mode_open", 0, userId) != 0;
        }
    }
}
