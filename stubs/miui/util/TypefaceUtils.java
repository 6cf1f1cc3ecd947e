// Stand-in for the phone maker's Typeface.familyName field, which android-all lacks: read through this helper.
package miui.util;

import android.graphics.Typeface;

public class TypefaceUtils {
    /** The family names the typeface was made from; empty when the system does not say. */
    public static String[] familyNames(Typeface typeface) {
        String name = typeface != null ? typeface.getSystemFontFamilyName() : null;
        return name != null ? new String[] {name} : new String[0];
    }
}
